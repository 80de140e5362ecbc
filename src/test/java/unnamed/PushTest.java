package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import backend.State;

/**
 * The server's nudges: a text on the SMS port and the lines of the HTTP push channel; and, as this
 * app has no mail provider chosen, the mail entry of an update for it.
 */
public class PushTest {

    static final String SMS_PORT = "5123";

    @BeforeClass
    public static void startApp() throws Exception {
        System.setProperty("backend.sms_port", SMS_PORT);
        App.start(true);
        App.waitForScreen(StatusScreen2.class);
    }

    /** The app's current session at the stand-in. */
    private static State.Session session() {
        return App.backend.session(AppSettings.getInstance().getValue(AppSettings.sid));
    }

    private static void waitForUpdate(String reason) throws Exception {
        App.waitUntil("session_update initBy=" + reason, () -> session().updateReasons().contains(reason));
    }

    static void sms(String text) throws Exception {
        App.waitUntil("SMS port open", () -> org.microemu.cldc.sms.Connection.isOpen(SMS_PORT));
        assertTrue(org.microemu.cldc.sms.Connection.deliver(SMS_PORT, text));
    }

    private static void push(String line) throws Exception {
        App.waitUntil("push line open", () -> session().isPushOpen());
        assertTrue(App.backend.queuePush(session().sid(), line));
    }

    @Test
    public void smsGcdBringsAnUpdate() throws Exception {
        sms("New updates: GCD");
        waitForUpdate("smsGcd");
    }

    @Test
    public void pushGcdLineBringsAnUpdate() throws Exception {
        push("GCD");
        waitForUpdate("pushGcd");
    }

    @Test
    public void smsWithACodeConfirmsThePhoneNumber() throws Exception {
        SessionManager.connect().notifyDevice().sendProfileUpdate("5550123", null);
        App.waitUntil("a code sent to the number", () -> session().user().registration().get("code") != null);
        sms("Your code is #" + session().user().registration().get("code"));
        App.waitUntil("the number confirmed", () -> session().user().isMsisdnVerified());
    }

    @Test
    public void pushBtlAndEndCloseTheLineAskForAnUpdateAndTheLineOpensAgain() throws Exception {
        push("BTL");
        waitForUpdate("pushBtl");
        push("END");
        waitForUpdate("pushEnd");
        // the line opens again when the requests are done, or, when the old line was still
        // closing then, with the next request: the poll (fg = 30 s)
        long end = System.currentTimeMillis() + 45000;
        while (!session().isPushOpen() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue("push line open again", session().isPushOpen());
    }

    @Test
    public void pushLogoffStartsANewSession() throws Exception {
        State.Session old = session();
        push("LOGOFF");
        App.waitUntil("a new session", () -> session() != null && session() != old);
        assertEquals(old.sid(), App.backend.sessions().get(App.backend.sessions().size() - 2).sid());
        App.waitUntil("push line of the new session", () -> session().isPushOpen());
        // The SMS port passes to the new session.
        for (int i = 0; i < 2; i++) {
            int before = session().updateReasons().size();
            sms("gcd");
            App.waitUntil("an update for the text", () -> session().updateReasons().size() > before);
        }
    }

    @Test
    public void mailWithoutAProviderGoesOfflineOnItsUpdate() throws Exception {
        ImMailTest.signIn(SourceType.MAIL, "me@example.com", "secret");
        ChatRoomList mail = (ChatRoomList) SessionManager.connect().findBinding(SourceType.MAIL);
        // the update the sign-in's answer asks for (a pushed GCD may bring one before it)
        waitForUpdate("serviceLogin");
        App.waitUntil("mail offline", () -> mail.getSession().getStatus() == ConnectionState.OFFLINE);
        assertEquals(0, MailMessage.instanceCount);
    }
}
