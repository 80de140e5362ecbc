package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;

import backend.State;

public class StartTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
    }

    @Test
    public void startShowsTheSplashThenCreatesASessionAndShowsHome() throws Exception {
        App.waitForScreen(ImageScreen.class);
        App.waitUntil("session_create at the stand-in", () -> App.backend.sessions().size() == 1);
        App.waitForScreen(StatusScreen2.class);
        State.Session session = App.backend.sessions().get(0);
        assertEquals(session.sid(), AppSettings.getInstance().getValue(AppSettings.sid));
        assertNotNull(SessionManager.connect().findBinding(SourceType.FACEBOOK));
    }
}
