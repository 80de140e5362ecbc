package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.State;

/**
 * The rules the session jobs rest on: what "Remember me" and "Sign me in automatically" keep, a
 * session the server ended (rc 101), the poll interval (fg, bg), and a start on a session that
 * was not ended. The stand-in asks for a poll every second in the foreground and every 600 s in
 * the background. Tests run in name order; the last one exits and starts again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SessionRulesTest {

    @BeforeClass
    public static void startAndSignInToFacebook() throws Exception {
        System.setProperty("backend.fg", "1");
        System.setProperty("backend.bg", "600");
        App.start();
        SignInTest.openHomesStatusBox();
        SignInTest.fill("alice", "secret");
        App.waitForScreen(FeedbackForm.class);
    }

    @Test
    public void a_rememberMeAndAutoSignInKeepOrClearTheStoredAccount() throws Exception {
        try {
            // what the settings page's Save does: store both options, then LoginManager.refreshAll()
            assertStored("on", "on", "alice", "secret");
            assertStored("on", "0", "alice", "");
            assertStored("0", "0", "", "");
            // auto sign-in keeps both even without remember me
            assertStored("0", "on", "alice", "secret");
        } finally {
            assertStored("on", "on", "alice", "secret");
        }
    }

    private static void assertStored(String rememberMe, String autoSignIn, String name, String password) {
        AppSettings.getInstance().setValue(AppSettings.rememberMe, rememberMe.equals("on") ? "1" : "0");
        AppSettings.getInstance().setValue(AppSettings.autoSignin, autoSignIn.equals("on") ? "1" : "0");
        LoginManager.refreshAll();
        PrefKeys stored = ((BaseHandler) SessionManager.connect().findBinding(SourceType.FACEBOOK)).getPrefs();
        String options = "remember me " + rememberMe + ", auto sign-in " + autoSignIn;
        assertEquals(options, name, stored.getValue(PreferenceStore.USERNAME_KEY));
        assertEquals(options, password, stored.getValue(PreferenceStore.PASSWORD_KEY));
    }

    @Test
    public void b_aSessionTheServerEndedIsMadeAnewWithTheAccountsSignedInAgain() throws Exception {
        State.Session ended = SignInTest.session();
        try (InputStream in = new URL(App.backend.baseUrl() + "/API/session_end?sid=" + ended.sid()).openStream()) {
            in.readAllBytes();
        }
        // the next request (Refresh Now) gets rc 101
        App.key(-7);
        SignInTest.choose("Refresh Now");
        App.waitUntil("a new session", () -> SignInTest.session() != ended);
        App.waitUntil("service_login again", () -> SignInTest.session().account("facebook") != null);
        assertEquals(SignInTest.session().sid(), AppSettings.getInstance().getValue(AppSettings.sid));
        App.waitUntil("Facebook signed in", () -> SessionManager.connect().findBinding(SourceType.FACEBOOK)
                .getSession().getLoginState() == Kind.LOGGED_IN);
    }

    @Test
    public void c_pollsComeEveryFgSecondsAndEveryBgSecondsInTheBackground() throws Exception {
        int before = polls();
        Thread.sleep(3500);
        assertTrue("polls at fg=1 s: " + (polls() - before), polls() - before >= 2);
        // another application takes the screen
        App.canvas().hideNotify();
        try {
            // the next poll says so (bg=1), and its answer moves the one after to bg
            int hidden = polls();
            App.waitUntil("the poll in the background", () -> polls() > hidden);
            int last = polls();
            Thread.sleep(3000);
            assertEquals(last, polls());
        } finally {
            App.canvas().showNotify();
        }
    }

    private static int polls() {
        int n = 0;
        for (String reason : SignInTest.session().updateReasons()) {
            if (reason.isEmpty()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void d_aStartOnASessionThatWasNotEndedSignsInOnItAndPolls() throws Exception {
        State.Session session = SignInTest.session();
        State.Account account = session.account("facebook");
        // the JAD's Nokia exits without the sign-out (DeviceConfig.skipExitWait)
        SocialFeedTest.carousel(SourceType.HOME);
        App.key(-7);
        SignInTest.choose("Exit " + AppUtil.getAppName());
        App.waitForScreen(PopupDialog.class);
        App.key(-6);
        Thread.sleep(1000);
        assertFalse(session.isEnded());
        int sessions = App.backend.sessions().size();
        SessionTest.restart();
        App.waitUntil("service_login on the stored session", () -> session.account("facebook") != account);
        App.waitForScreen(StatusScreen2.class);
        assertEquals(sessions, App.backend.sessions().size());
        int before = polls();
        App.waitUntil("polls", () -> polls() >= before + 2);
    }
}
