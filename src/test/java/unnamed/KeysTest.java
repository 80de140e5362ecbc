package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import impl.LocalizedStrings;
import impl.StyleManager;

/**
 * The phone has no touch screen: the carousel, the tabs, the sign-in form, MySpace's profile rows
 * and the menus work by its keys alone (-1 up, -2 down, -3 left, -4 right, -5 fire, -6 and -7 the
 * soft keys), in one app (name order: Facebook is signed in by b and used from then on).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class KeysTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_upFromHomesBoxesReachesTheCarouselWhoseKeysOpenEachService() throws Exception {
        StatusScreen2 home = App.waitForScreen(StatusScreen2.class);
        Carousel carousel = home.getCarousselManager().connect();
        Widget boxes = home.getPageView().getChildren()[1];
        assertEquals(0, focusPixels(carousel));
        assertTrue(focusPixels(boxes) > 0);
        App.key(-1);
        App.settle();
        // the carousel draws the focus, the boxes no longer
        assertTrue(focusPixels(carousel) > 0);
        assertEquals(0, focusPixels(boxes));
        App.key(-4);
        SignInTest.form(SourceType.TWITTER);
        App.key(-4);
        SignInTest.form(SourceType.MYSPACE);
        App.key(-3);
        SignInTest.form(SourceType.TWITTER);
        App.key(-3);
        App.waitForScreen(StatusScreen2.class);
        App.key(-3);
        SignInTest.form(SourceType.FACEBOOK);
        App.key(-3);
        RssCategoryScreen news = App.waitForScreen(RssCategoryScreen.class);
        App.waitUntil("the categories", () -> news.getCursor().itemCount > 0);
        // down gives the focus back to the page: its first category
        App.key(-2);
        App.settle();
        assertEquals(0, focusPixels(carousel));
        assertEquals(0, news.getCursor().getVisibleCount());
    }

    @Test
    public void b_theSignInFormOpensOnItsNameFieldAndOneDownReachesThePassword() throws Exception {
        // back to Home, then its box "My Facebook Status: Signed Out. Select this box to sign in."
        App.key(-1);
        App.key(-4);
        SignInTest.form(SourceType.FACEBOOK);
        App.key(-4);
        App.waitForScreen(StatusScreen2.class);
        // down from the carousel to the first box, down to the second
        App.key(-2);
        App.key(-2);
        App.key(-5);
        SignInScreen2 form = SignInTest.form(SourceType.FACEBOOK);
        assertTrue(focusPixels(form.nameGroup) > 0);
        App.key(-5);
        App.typeInTextBox("alice");
        App.key(-2);
        App.settle();
        assertEquals(0, focusPixels(form.nameGroup));
        assertTrue(focusPixels(form.secretGroup) > 0);
        App.key(-5);
        App.typeInTextBox("secret");
        App.key(-6);
        App.waitForScreen(FeedbackForm.class);
        assertEquals("alice", SignInTest.session().account("facebook").login());
    }

    @Test
    public void c_leftAndRightSwitchTheTabsAndTheStreamOffersItsMenu() throws Exception {
        FeedbackForm stream = App.waitForScreen(FeedbackForm.class);
        assertEquals(LocalizedStrings.getString(276), stream.getContainer().getRightAction().connect());
        App.key(-4);
        App.waitForScreen(OptionsScreen2.class);
        App.key(-4);
        App.waitForScreen(ContactScreen.class);
        App.key(-3);
        App.waitForScreen(OptionsScreen2.class);
        App.key(-3);
        App.waitForScreen(FeedbackForm.class);
        App.key(-7);
        App.waitForScreen(HorizontalPanel.class);
        App.key(-7);
        App.waitForScreen(FeedbackForm.class);
    }

    @Test
    public void d_afterATapTheFirstDownInAMenuFocusesItsFirstEntry() throws Exception {
        FeedbackForm stream = App.waitForScreen(FeedbackForm.class);
        int before = SignInTest.session().updateReasons().size();
        ChoiceItem bar = stream.getContainer();
        int x = bar.getWidth3() * 3 / 4;
        int y = bar.getPosY() + bar.getHeight() / 2;
        App.canvas().pointerPressed(x, y);
        App.canvas().pointerReleased(x, y);
        App.waitForScreen(HorizontalPanel.class);
        assertEquals("Refresh Now", SignInTest.entries().get(0));
        App.key(-2);
        App.key(-5);
        App.waitUntil("session_update initBy=manual", () -> SignInTest.session().updateReasons()
                .subList(before, SignInTest.session().updateReasons().size()).contains("manual"));
    }

    @Test
    public void e_mySpacesProfileRowsOpenByKeys() throws Exception {
        SocialFeedTest.carousel(SourceType.MYSPACE);
        SignInTest.fill("bob", "secret");
        ServiceScreen2 profile = App.waitForScreen(ServiceScreen2.class);
        App.waitUntil("the links", () -> profile.view.getChildren().length == 6);
        // the status field first, then "My profile"
        App.key(-2);
        App.key(-5);
        App.waitUntil("Launch Browser?", () -> SignInTest.popupText().contains("mobile website"));
        App.key(-7);
        App.waitForScreen(ServiceScreen2.class);
        // up to the status field, whose fire opens the status page
        App.key(-1);
        App.key(-5);
        App.waitForScreen(SaveFormScreen.class);
    }

    /** The pixels of the focus colour that the screen shows within the widget. */
    static int focusPixels(Widget w) {
        return ShownTest.pixels(w, StyleManager.colorOrangeRed);
    }
}
