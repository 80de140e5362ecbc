package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.State;

/**
 * Exit and start again: the exit ends the session, the next start signs the stored account in,
 * and the settings come back from RMS. The tests run in name order, each on what the one before
 * left. The device (MOTO/VA76) is one that waits at exit for the sign-out; the JAD's Nokia skips
 * it (DeviceConfig.skipExitWait).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SessionTest {

    @BeforeClass
    public static void startAndSignInToFacebook() throws Exception {
        App.start(false, "DeviceName: MOTO/VA76\n");
        SignInTest.openHomesStatusBox();
        SignInTest.fill("alice", "secret");
        App.waitUntil("facebook signed in", () -> session().account("facebook") != null);
        App.waitForScreen(FeedbackForm.class);
    }

    @Test
    public void a_exitFromTheMenuEndsTheSession() throws Exception {
        State.Session session = session();
        SocialFeedTest.carousel(SourceType.HOME);
        exit();
        long confirmed = System.currentTimeMillis();
        App.waitUntil("session_end", session::isEnded);
        // sent at once, not after destroyApp's 6 s wait
        assertTrue(System.currentTimeMillis() - confirmed < 3000);
        // the app forgets the session when the reply comes, a moment after the stand-in ended it
        App.waitUntil("the session ended in the app",
                () -> !((SessionManager2) SessionManager.connect().findBinding(SourceType.ISKOOT)).getSession().isActive());
        assertEquals("", AppSettings.getInstance().getValue(AppSettings.sid));
    }

    @Test
    public void b_aStartSignsInTheStoredAccountThenShowsHome() throws Exception {
        String stored = RmsStorage.connect().getString(-1);
        assertTrue(stored, section(stored, "facebook").contains("\nusername=alice\n"));
        assertTrue(stored, section(stored, "facebook").contains("\npassword=secret\n"));
        int sessions = App.backend.sessions().size();
        restart();
        App.waitUntil("session_create", () -> App.backend.sessions().size() == sessions + 1);
        App.waitUntil("service_login of the stored account", () -> session().account("facebook") != null);
        assertEquals("alice", session().account("facebook").login());
        App.waitForScreen(StatusScreen2.class);
        assertEquals(Kind.LOGGED_IN, SessionManager.connect().findBinding(SourceType.FACEBOOK).getSession().getLoginState());
    }

    @Test
    public void c_signInSettingsComeBackAfterARestart() throws Exception {
        // Home's "More", "Manage ...": "Sign me in automatically" off, "Remember me" kept on
        press(1);
        SignInTest.choose("Manage " + AppUtil.getAppName());
        PreferencesScreen settings = App.waitForScreen(PreferencesScreen.class);
        ToggleImageItem autoSignIn = (ToggleImageItem) field(settings, "soundToggle");
        ScrollBar list = (ScrollBar) field(settings, "settingsList");
        int index = java.util.Arrays.asList(list.getChildren()).indexOf(autoSignIn);
        // from "Audio Alert", four downs: the headings take no stop, and the row shows its focus
        for (int i = 0; i < 4; i++) {
            press(4);
        }
        assertEquals(index, list.focusedIndex);
        assertTrue(ShownTest.pixels(autoSignIn, impl.StyleManager.colorOrange) > 0);
        press(6);
        assertFalse(autoSignIn.isVisible3());
        press(0);
        App.waitUntil("saved", () -> "0".equals(AppSettings.getInstance().getValue(AppSettings.autoSignin)));
        App.waitForScreen(StatusScreen2.class);
        exit();
        App.waitUntil("session_end", () -> session().isEnded());
        int sessions = App.backend.sessions().size();
        restart();
        App.waitForScreen(StatusScreen2.class);
        assertEquals(sessions + 1, App.backend.sessions().size());
        assertEquals("0", AppSettings.getInstance().getValue(AppSettings.autoSignin));
        // remembered, not signed in: the form offers the name alone
        assertNull(session().account("facebook"));
        SignInScreen2 form = SignInTest.openHomesStatusBox();
        assertEquals("alice", form.nameField.notifyDevice());
        assertEquals("", form.secretField.notifyDevice());
    }

    /** Home's "More", "Exit", OK. */
    private static void exit() throws Exception {
        App.waitForScreen(StatusScreen2.class);
        press(1);
        SignInTest.choose("Exit " + AppUtil.getAppName());
        App.waitForScreen(PopupDialog.class);
        press(0);
    }

    /**
     * Starts the MIDlet again in this JVM, on the same RMS. What a new VM would not have is
     * forgotten first: the settings held in memory (they can only come back from RMS), the
     * service handlers (built anew from the settings) and the sign-in's first answer (which builds
     * the carousel's icons).
     */
    static void restart() throws Exception {
        Thread.sleep(500);
        ((Hashtable<?, ?>) field(SettingsStore2.getInstance(), "sections")).clear();
        ((Vector<?>) field(SessionManager.connect(), "accounts")).clear();
        Field firstRun = SignInScreen3.class.getDeclaredField("firstRun");
        firstRun.setAccessible(true);
        firstRun.set(null, true);
        GameCanvas before = App.canvas();
        Method common = org.microemu.app.Common.class.getDeclaredMethod("getInstance");
        common.setAccessible(true);
        ((org.microemu.app.Common) common.invoke(null)).initMIDlet(true);
        // the screens asked for from here on are those of the new start
        App.waitUntil("the new start's canvas", () -> App.canvas() != null && App.canvas() != before);
    }

    /** The lines of one section of the settings text, each line ending with a line break. */
    private static String section(String text, String name) {
        int start = text.indexOf("[" + name + "]\n");
        if (start < 0) {
            return "";
        }
        int end = text.indexOf("\n[", start + 1);
        return text.substring(start + name.length() + 2, end < 0 ? text.length() : end + 1);
    }

    static State.Session session() {
        return SignInTest.session();
    }

    static void press(int key) {
        App.key(impl.KeyMapping.keyCodes[key]);
    }

    static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
