package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import backend.State;

public class PushTest {

    private static final String SMS_PORT = "5123";

    @BeforeClass
    public static void startApp() throws Exception {
        System.setProperty("backend.sms_port", SMS_PORT);
        App.start(true);
        App.waitForScreen(StatusScreen2.class);
    }

    private static State.Session session() {
        return App.backend.sessions().get(App.backend.sessions().size() - 1);
    }

    private static void waitForUpdate(String reason) throws Exception {
        App.waitUntil("session_update initBy=" + reason, () -> session().updateReasons().contains(reason));
    }

    @Test
    public void smsGcdBringsAnUpdate() throws Exception {
        App.waitUntil("SMS port open", () -> org.microemu.cldc.sms.Connection.isOpen(SMS_PORT));
        assertTrue(org.microemu.cldc.sms.Connection.deliver(SMS_PORT, "New updates: GCD"));
        waitForUpdate("smsGcd");
    }

    @Test
    public void pushGcdLineBringsAnUpdate() throws Exception {
        App.waitUntil("push line open", () -> session().isPushOpen());
        assertTrue(App.backend.queuePush(session().sid(), "GCD"));
        waitForUpdate("pushGcd");
    }
}
