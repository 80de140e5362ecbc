package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import backend.State;
import impl.LocalizedStrings;
import impl.StyleManager;

public class StartTest {

    /** The screens shown from the start up to Home, each once, in order. */
    private static final List<Class<?>> shown = new ArrayList<>();

    @BeforeClass
    public static void startApp() throws Exception {
        // the stand-in answers as slowly as a phone line, so the sign-in is still going on when the
        // splash ends
        System.setProperty("backend.delay", "2500");
        App.start();
        App.waitUntil("Home", () -> {
            ScreenBase s = App.screen();
            if (s != null && (shown.isEmpty() || shown.get(shown.size() - 1) != s.getClass())) {
                shown.add(s.getClass());
            }
            return s instanceof StatusScreen2;
        });
        App.backend.setDelay(0);
    }

    @Test
    public void startShowsTheSplashThenTheSignInProgressThenHome() throws Exception {
        assertEquals(Arrays.asList(ImageScreen.class, ProgressPopup.class, StatusScreen2.class), shown);
        assertEquals(1, App.backend.sessions().size());
        State.Session session = App.backend.sessions().get(0);
        assertEquals(session.sid(), AppSettings.getInstance().getValue(AppSettings.sid));
        assertNotNull(SessionManager.connect().findBinding(SourceType.FACEBOOK));
    }

    @Test
    public void homeShowsItsTwoPanelsAndTheMoreCommandOnTheRightSoftKey() throws Exception {
        StatusScreen2 home = App.waitForScreen(StatusScreen2.class);
        ChoiceItem bar = home.getContainer();
        assertEquals(LocalizedStrings.getString(276), bar.getRightAction().connect());
        // the right soft key's button takes the right half of the bar, at the bottom of the screen
        Rect right = new Rect();
        ((ViewGroup) bar.getContainer()).children[1].copyBoundsTo(right);
        assertTrue(right.left >= bar.getWidth3() / 2 - 2 && right.right > bar.getWidth3() - 4);
        assertEquals(320, bar.getPosY() + bar.getHeight());
        // update panel above, own-status panel below, each half of the list
        PageList list = (PageList) home.getActiveItem();
        Widget[] panels = list.getChildren();
        assertEquals(2, panels.length);
        assertTrue(panels[0].getHeight() > 0);
        assertEquals(panels[0].getHeight(), panels[1].getHeight());
        assertEquals(panels[0].getHeight(), list.computeStart(1));
    }

    @Test
    public void theCarouselShowsAnIconForEachOfferedServiceWithOneAndHome() throws Exception {
        StatusScreen2 home = App.waitForScreen(StatusScreen2.class);
        List<Integer> expected = new ArrayList<>();
        List<String> offered = App.backend.sessions().get(0).offeredServices();
        String[] withIcon = {"rss", null, "facebook", "home", null, "twitter", "myspace"};
        for (int network = 0; network < withIcon.length; network++) {
            if ("home".equals(withIcon[network]) || offered.contains(withIcon[network])) {
                expected.add(network);
            }
        }
        Carousel carousel = home.getCarousselManager().connect();
        assertTrue(home.getPageView().getChildren()[0] == carousel);
        List<Integer> slots = new ArrayList<>();
        for (int slot = 0; slot < carousel.itemCount; slot++) {
            assertNotNull(carousel.images[slot]);
            slots.add(home.getCarousselManager().getIconSlot(slot));
        }
        assertEquals(expected, slots);
    }

    @Test
    public void theMoreMenuOpensAndItsExitAsksInAPopupThatCancelCloses() throws Exception {
        StatusScreen2 home = App.waitForScreen(StatusScreen2.class);
        App.key(-7);
        HorizontalPanel menu = App.waitForScreen(HorizontalPanel.class);
        // the screen as the display keeps it, with the menu's soft keys on it
        Image screen = Image.createImage(240, 320);
        App.canvas().paint(screen.getGraphics());
        List<Widget> entries = Arrays.asList(((PageList) menu.getActiveItem()).getChildren());
        int exit = entries.indexOf(ActionCommand.helpCommand);
        assertTrue(exit >= 0);
        // the menu opens on its first entry
        for (int i = 0; i < exit; i++) {
            App.key(-2);
        }
        App.key(-6);
        PopupDialog popup = App.waitForScreen(PopupDialog.class);
        assertTrue(App.canvas().getTopLayer() == popup);
        App.key(-7);
        App.waitForScreen(StatusScreen2.class);
        assertNull(App.canvas().getTopLayer());
        // Home repaints its whole bar: no label is left where the menu's left command was
        App.canvas().paint(screen.getGraphics());
        ChoiceItem bar = home.getContainer();
        int[] left = new int[100 * bar.getHeight()];
        screen.getRGB(left, 0, 100, 10, bar.getPosY(), 100, bar.getHeight());
        for (int pixel : left) {
            assertEquals(0xFF000000 | StyleManager.genericColorBg, pixel);
        }
    }
}
