package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.State;

/**
 * Signing in to one service from its form, a refused sign-in, signing out of it, and refresh now,
 * in one app (the tests run in name order: the later ones need Facebook signed in).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SignInTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_signInToFacebookFromHomesBox() throws Exception {
        openHomesStatusBox();
        fill("alice", "secret");
        App.waitForScreen(FeedbackForm.class);
        assertEquals("alice", session().account("facebook").login());
        LoginManager facebook = SessionManager.connect().findBinding(SourceType.FACEBOOK).getSession();
        assertEquals(Kind.LOGGED_IN, facebook.getLoginState());
        assertTrue(((BaseHandler) SessionManager.connect().findBinding(SourceType.FACEBOOK)).isEnabled());
    }

    @Test
    public void b_aWrongOrEmptyPasswordIsRefusedWithItsReason() throws Exception {
        SocialFeedTest.carousel(SourceType.TWITTER);
        SignInScreen2 form = form(SourceType.TWITTER);
        fill("bob", "wrong");
        App.waitUntil("the server's refusal", () -> popupText().contains("Twitter:\nWrong user name or password."));
        assertNull(session().account("twitter"));
        assertEquals(Kind.INITIAL, SessionManager.connect().findBinding(SourceType.TWITTER).getSession().getLoginState());
        // the form is kept, without the password
        App.key(-6);
        App.waitUntil("the form again", () -> App.canvas().getTopLayer() == null && App.screen() == form);
        assertEquals("", form.secretField.notifyDevice());

        // an empty password is refused by the account itself (code 37), before any request
        assertEquals("bob", form.nameField.notifyDevice());
        App.key(-6);
        App.waitUntil("the refusal", () -> popupText().contains("Twitter:\nWe couldn't sign you in"));
        assertNull(session().account("twitter"));
        App.key(-6);
    }

    @Test
    public void c_refreshNowFromTheMenuAsksForAnUpdate() throws Exception {
        int before = session().updateReasons().size();
        openFacebooksMenu();
        choose("Refresh Now");
        App.waitUntil("session_update initBy=manual",
                () -> session().updateReasons().subList(before, session().updateReasons().size()).contains("manual"));
    }

    @Test
    public void d_signOutOfFacebookFromItsMenu() throws Exception {
        openFacebooksMenu();
        ScreenBase before = App.screen();
        choose("Sign out Facebook");
        App.waitUntil("service_logout", () -> session().account("facebook") == null);
        // page 27, the form again
        App.waitUntil("Facebook's form after the sign-out", () -> App.screen() != before
                && App.screen() instanceof SignInScreen2 && ((SignInScreen2) App.screen()).serviceType == SourceType.FACEBOOK);
        SignInScreen2 form = (SignInScreen2) App.screen();
        // remembered: the name is offered again
        assertEquals("alice", form.nameField.notifyDevice());
        SessionHandler facebook = SessionManager.connect().findBinding(SourceType.FACEBOOK);
        assertEquals(Kind.LOGGED_OUT, facebook.getSession().getLoginState());
        // a signed-out service is not signed in again at the next start
        assertFalse(((BaseHandler) facebook).isEnabled());
        assertFalse(session().isEnded());
    }

    /** Facebook's Inbox tab, then its "More": the menu with Facebook's own entries. */
    private static void openFacebooksMenu() throws Exception {
        SocialFeedTest.carousel(SourceType.FACEBOOK);
        SocialFeedTest.tab(-4, OptionsScreen2.class);
        App.key(-7);
    }

    /**
     * On a sign-in form, its name field focused: types the name, down, the password, and "Sign in"
     * (the device's fire, down and left soft keys).
     */
    static void fill(String name, String password) throws Exception {
        int[] keys = impl.KeyMapping.keyCodes;
        App.key(keys[6]);
        App.typeInTextBox(name);
        App.key(keys[4]);
        App.key(keys[6]);
        App.typeInTextBox(password);
        App.key(keys[0]);
    }

    static State.Session session() {
        return App.backend.sessions().get(App.backend.sessions().size() - 1);
    }

    /**
     * Home: down to the box "My Facebook Status: Signed Out. Select this box to sign in.", select
     * it; Facebook's sign-in form.
     */
    static SignInScreen2 openHomesStatusBox() throws Exception {
        StatusScreen2 home = App.waitForScreen(StatusScreen2.class);
        Field field = StatusScreen2.class.getDeclaredField("mainLayout");
        field.setAccessible(true);
        ScrollBar boxes = (ScrollBar) field.get(home);
        App.waitUntil("the box", () -> {
            if (boxes.focusedIndex != 1) {
                App.key(impl.KeyMapping.keyCodes[4]);
            }
            return boxes.focusedIndex == 1;
        });
        App.key(impl.KeyMapping.keyCodes[6]);
        return form(SourceType.FACEBOOK);
    }

    /** Waits until the service's sign-in form is shown (made current, then shown on the app's queue). */
    static SignInScreen2 form(SourceType service) throws Exception {
        SignInScreen2[] form = new SignInScreen2[1];
        App.waitUntil(service + "'s sign-in form", () -> App.screen() instanceof SignInScreen2
                && (form[0] = (SignInScreen2) App.screen()).serviceType == service);
        App.settle();
        return form[0];
    }

    /** The labels of the open menu, top to bottom. */
    static List<String> entries() throws Exception {
        List<String> out = new ArrayList<>();
        for (Widget entry : menuList().getChildren()) {
            out.add(entry.getText());
        }
        return out;
    }

    private static ScrollBar menuList() throws Exception {
        Field body = HorizontalPanel.class.getDeclaredField("body");
        body.setAccessible(true);
        return (ScrollBar) body.get(App.canvas().getTopLayer());
    }

    /** Waits for a menu, moves down to the entry and selects it (the device's down and fire keys). */
    static void choose(String label) throws Exception {
        App.waitUntil("a menu with " + label,
                () -> App.canvas().getTopLayer() instanceof HorizontalPanel && entries().contains(label));
        // made current and a layer before it is shown (onShow), on the app's queue
        App.settle();
        ScrollBar list = menuList();
        int index = entries().indexOf(label);
        for (int i = 0; i < 20 && list.focusedIndex != index; i++) {
            App.key(impl.KeyMapping.keyCodes[4]);
        }
        assertEquals(index, list.focusedIndex);
        App.key(impl.KeyMapping.keyCodes[6]);
    }

    /** The text of the popup shown, "" when none. */
    static String popupText() {
        StringBuilder out = new StringBuilder();
        Object top = App.canvas().getTopLayer();
        if (top instanceof PopupDialog) {
            texts(top, out, new IdentityHashMap<>(), 0);
        }
        return out.toString();
    }

    private static void texts(Object o, StringBuilder out, IdentityHashMap<Object, Object> seen, int depth) {
        if (o == null || depth > 6 || seen.put(o, o) != null) {
            return;
        }
        if (o instanceof TextItem) {
            out.append(((TextItem) o).text).append('\n');
        } else if (o instanceof Object[]) {
            for (Object e : (Object[]) o) {
                texts(e, out, seen, depth + 1);
            }
        } else if (o.getClass().getName().startsWith("unnamed.")) {
            for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        try {
                            texts(f.get(o), out, seen, depth + 1);
                        } catch (IllegalAccessException e) {
                            throw new AssertionError(e);
                        }
                    }
                }
            }
        }
    }
}
