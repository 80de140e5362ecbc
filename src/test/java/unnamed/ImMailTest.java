package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImMailTest {

    @BeforeClass
    public static void startApp() throws Exception {
        // The code has no chooser for the mail provider: it takes the one a former sign-in left active.
        new PrefKeys("email.gmail").setValue(PrefKeys.LAST_ACTIVE_KEY, "1");
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    /**
     * Signs in to the service as its sign-in form does (no page of the code opens the form of an
     * IM or mail service): the name and password on its account, then the login.
     */
    static void signIn(SourceType type, String name, String password) throws Exception {
        LoginManager session = SessionManager.connect().findBinding(type).getSession();
        session.getConnection().setName(name);
        session.getConnection().setSender(password);
        ActionQueue.getInstance().enqueue(new RunnableTask(false) {
            public void run() {
                session.loginWithCallback(null);
            }
        });
    }

    /** AIM, signed in once for the tests that need it. */
    private static synchronized ImService aim() throws Exception {
        ImService aim = (ImService) SessionManager.connect().findBinding(SourceType.AOL);
        if (aim.getRoster().findBuddy("anna_b") == null) {
            signIn(SourceType.AOL, "me_aim", "secret");
            // buddies first, then chats, from the one update
            App.waitUntil("AIM buddies and chats", () -> aim.getRoster().findBuddy("anna_b") != null
                    && aim.getChatRoomList().getRooms().size() > 0);
        }
        return aim;
    }

    @Test
    public void signingInToImFillsBuddiesAndChatsFromSessionUpdate() throws Exception {
        ImService aim = aim();
        assertEquals("Anna", aim.getRoster().findBuddy("anna_b").getDisplayName());
        assertEquals(1, aim.getChatRoomList().getRooms().size());
        ChatRoom room = (ChatRoom) aim.getChatRoomList().getRooms().elementAt(0);
        assertEquals("r-aim-1", room.getRoomName());
        assertTrue(room.hasMessageFrom("anna_b"));
        assertEquals("me_aim", App.backend.sessions().get(0).account("aim").login());
        assertEquals(ConnectionState.ONLINE, aim.getSession().getStatus());
    }

    @Test
    public void aContactAskingToBeAuthorisedIsNoBuddyAndPresenceIsKept() throws Exception {
        ImService aim = aim();
        assertNull(aim.getRoster().findBuddy("newfriend42"));
        assertEquals(PresenceStatus.AWAY, aim.getRoster().findBuddy("ben_o").getStatus());
        assertEquals("Lunch", aim.getRoster().findBuddy("ben_o").getExtra());
    }

    @Test
    public void signingInToAnotherImServiceTakesTheActiveMarkFromTheFirst() throws Exception {
        ImService aim = aim();
        assertTrue(aim.isEnabled());
        signIn(SourceType.GTALK, "me@example.com", "secret");
        ImService gtalk = (ImService) SessionManager.connect().findBinding(SourceType.GTALK);
        App.waitUntil("Google Talk buddies", () -> gtalk.getRoster().findBuddy("carla.diaz@example.com") != null);
        assertTrue(gtalk.isEnabled());
        assertFalse(aim.isEnabled());
    }

    @Test
    public void signingInToMailFillsTheMailListFromSessionUpdate() throws Exception {
        signIn(SourceType.MAIL, "me@example.com", "secret");
        ChatRoomList mail = (ChatRoomList) SessionManager.connect().findBinding(SourceType.MAIL);
        App.waitUntil("the two seed mails", () -> MailMessage.instanceCount == 2);
        assertEquals("me@example.com", App.backend.sessions().get(0).account("email").login());
        assertEquals(ConnectionState.ONLINE, mail.getSession().getStatus());
        assertEquals(MailProvider.GMAIL, mail.detectMode());
    }
}
