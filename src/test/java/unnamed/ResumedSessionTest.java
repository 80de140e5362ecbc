package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

import backend.BackendServer;
import backend.State;

/**
 * A restart with the record stores kept resumes the stored session; it listens on the stored SMS
 * port and push line as the new session did.
 */
public class ResumedSessionTest {

    @Test
    public void aResumedSessionTakesSmsAndPush() throws Exception {
        System.setProperty("backend.sms_port", PushTest.SMS_PORT);
        BackendServer backend = BackendServer.start(0, true);
        File home = Files.createTempDirectory("resumed").toFile();
        App.runInOwnJvm(Restart.class, backend.baseUrl(), home, "first");
        State.Session session = backend.sessions().get(0);
        CompletableFuture<Void> next = CompletableFuture.runAsync(() -> {
            try {
                App.runInOwnJvm(Restart.class, backend.baseUrl(), home, "next");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        App.waitUntil("an update for the text", () -> session.updateReasons().contains("smsGcd"));
        App.waitUntil("push line open", session::isPushOpen);
        assertTrue(backend.queuePush(session.sid(), "GCD"));
        App.waitUntil("an update for the push line", () -> session.updateReasons().contains("pushGcd"));
        assertTrue(new File(home, "checked").createNewFile());
        next.get();
        assertEquals("the stored session resumed", 1, backend.sessions().size());
    }

    /** The app in a JVM of its own, with its record stores in files (args: stand-in URL, step). */
    public static final class Restart {
        public static void main(String[] args) {
            App.runStep(args, Restart::first, Restart::next);
        }

        private static void first() throws Exception {
            App.waitForScreen(StatusScreen2.class);
            App.waitUntil("SMS port open", () -> org.microemu.cldc.sms.Connection.isOpen(PushTest.SMS_PORT));
        }

        /** Sends "gcd" to the SMS port and stays up until the test has seen both updates. */
        private static void next() throws Exception {
            App.waitForScreen(StatusScreen2.class);
            PushTest.sms("gcd");
            App.waitUntil("the test's check", () -> new File(System.getProperty("user.home"), "checked").exists());
        }
    }
}
