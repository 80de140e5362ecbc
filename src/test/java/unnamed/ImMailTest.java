/*
 * Runs the IM and mail sign-in paths against the app's backend, all in one app started once.
 * signIn fills a session's connection and queues its login. send hands a request to the dispatcher
 * with a handler and the test's listener. Each test then polls, through App.waitUntil, until the
 * listener, the roster, the chat list or the once-a-second poll shows the result. The AIM sign-in
 * is shared through aim(), and any state a test leaves, such as Google Talk taking the active
 * mark, stays for the tests that run after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImMailTest {

    /**
     * Both settings are made before App.start so the starting app reads them; the tests begin only
     * once the status screen is up.
     */
    @BeforeClass
    public static void startApp() throws Exception {
        // The code has no chooser for the mail provider: it takes the one a former sign-in left active.
        new PrefKeys("email.gmail").setValue(PrefKeys.LAST_ACTIVE_KEY, "1");
        // a poll every second brings back what the chat requests changed
        System.setProperty("backend.fg", "1");
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    /**
     * Signs in to the service as its sign-in form does (no page of the code opens the form of an
     * IM or mail service): the name and password on its account, then the login.
     */
    static void signIn(SourceType type, String name, String password) throws Exception {
        // The password goes in through setSender, as the code shows.
        LoginManager session = SessionManager.connect().findBinding(type).getSession();
        session.getConnection().setName(name);
        session.getConnection().setSender(password);
        // The login is queued, not run on the calling thread, so signIn returns before the session
        // is online and every caller must wait for its effect.
        ActionQueue.getInstance().enqueue(new RunnableTask(false) {
            public void run() {
                // With a null callback, the outcome is seen only through the roster, chat list or
                // session state.
                session.loginWithCallback(null);
            }
        });
    }

    /** AIM, signed in once for the tests that need it. */
    private static synchronized ImService aim() throws Exception {
        ImService aim = (ImService) SessionManager.connect().findBinding(SourceType.AOL);
        // The buddy anna_b serves as the mark that AIM is already signed in, so only the first
        // call per app signs in.
        if (aim.getRoster().findBuddy("anna_b") == null) {
            signIn(SourceType.AOL, "me_aim", "secret");
            // buddies first, then chats, from the one update
            App.waitUntil("AIM buddies and chats", () -> aim.getRoster().findBuddy("anna_b") != null
                    && aim.getChatRoomList().getRooms().size() > 0);
        }
        return aim;
    }

    /** Sends a request of the service with its handler and the listener the handler tells. */
    private static void send(ImService service, BaseRequest request, ResultListener3 handler, Object listener) {
        // The handler gets the answer, and the listener rides along as the attachment for the
        // handler to tell. The request is filled before enqueue so the dispatcher never sees it
        // half-set.
        request.setConnection(service);
        request.setListener(handler);
        request.setAttachment(listener);
        RequestDispatcher.getInstance().enqueue(request);
    }

    @Test
    public void signingInToImFillsBuddiesAndChatsFromSessionUpdate() throws Exception {
        ImService aim = aim();
        assertEquals("Anna", aim.getRoster().findBuddy("anna_b").getDisplayName());
        assertEquals(1, aim.getChatRoomList().getRooms().size());
        // Index 0 is the one room the previous line proves exists.
        ChatRoom room = (ChatRoom) aim.getChatRoomList().getRooms().elementAt(0);
        assertEquals("r-aim-1", room.getRoomName());
        assertTrue(room.hasMessageFrom("anna_b"));
        assertEquals("me_aim", App.backend.sessions().get(0).account("aim").login());
        assertEquals(ConnectionState.ONLINE, aim.getSession().getStatus());
        // pstnbalance 1000, in cents
        assertEquals("10.00", ((CreditDisplay) aim.getSession().getConnection().getState()).getCreditDisplay());
    }

    @Test
    public void aRefusedContactRemovalPutsTheBuddyBackAndAnAddedOneTakesTheServersName() throws Exception {
        ImService aim = aim();
        // The listener is called from the app's threads while the test polls the size, so the list
        // must allow concurrent reads and adds.
        List<StatusMessage> heard = new CopyOnWriteArrayList<>();
        ContactRemoveRequest remove = new ContactRemoveRequest();
        remove.setContact(new ChatMessage("ghost_9", "Ghost", "Buddies", PresenceStatus.UNKNOWN, ""));
        send(aim, remove, aim.getRoster(), (ResponseListener2) heard::add);
        App.waitUntil("the removal's answer", () -> heard.size() == 1);
        assertEquals("ghost_9 is not in your list.", heard.get(0).getMessage());
        // After the refusal the buddy is still there with its old display name.
        assertEquals("Ghost", aim.getRoster().findBuddy("ghost_9").getDisplayName());

        ContactAddRequest add = new ContactAddRequest();
        add.setContact(new ChatMessage("zoe_k", "Zoe", "Buddies", PresenceStatus.UNKNOWN, ""), "Hi Zoe");
        send(aim, add, aim.getRoster(), (ResponseListener2) heard::add);
        App.waitUntil("the add's answer", () -> heard.size() == 2);
        assertTrue(heard.get(1).isSuccess());
        // The buddy is found under the name the server gave back.
        assertEquals("zoe_k", aim.getRoster().findBuddy("zoe_k").getName());
    }

    @Test
    public void aCallTheServerRefusesReachesItsListenerAsAFailure() throws Exception {
        ImService aim = aim();
        List<StatusMessage> heard = new CopyOnWriteArrayList<>();
        // nothing sets the number to call, so the server refuses it
        send(aim, new ContactCallRequest(), new CallSetupHandler(aim), (ResponseListener2) heard::add);
        App.waitUntil("the call's answer", () -> heard.size() == 1);
        assertTrue(heard.get(0) instanceof FailureResponse);
        assertEquals("No one to call.", heard.get(0).getMessage());
    }

    @Test
    public void chatRequestsReachTheServerWithTheirRoomContactAndText() throws Exception {
        ImService aim = aim();
        List<StatusMessage> heard = new CopyOnWriteArrayList<>();
        ChatCreateRequest create = new ChatCreateRequest();
        // Only the second name is given.
        create.setNames("", "ben_o");
        send(aim, create, aim.getChatRoomList(), (ResponseListener2) heard::add);
        App.waitUntil("the new chat's answer", () -> heard.size() == 1);
        assertTrue(heard.get(0).isSuccess());
        // The new chat's id is read from the request once its answer has come back.
        String chatId = ((ChatIdFetcher) create.getConnection2()).getChatId();
        // Two rooms are expected: the seeded r-aim-1 plus the new one, which lands at index 1.
        App.waitUntil("the new chat in the list", () -> aim.getChatRoomList().getRooms().size() == 2);
        assertEquals(chatId, ((ChatRoom) aim.getChatRoomList().getRooms().elementAt(1)).getRoomName());

        ChatRoom room = (ChatRoom) aim.getChatRoomList().getRooms().elementAt(0);
        ChatSendRequest message = new ChatSendRequest();
        message.setChat("r-aim-1", "", "On my way");
        send(aim, message, room, (RequestListener) heard::add);
        ChatTopicRequest topic = new ChatTopicRequest();
        topic.setTopic("r-aim-1", "Band practice", "r-aim-1");
        send(aim, topic, room, (RequestListener) heard::add);
        // heard already holds the create's answer, so three means both new answers arrived.
        App.waitUntil("the message's and topic's answers", () -> heard.size() == 3);
        assertTrue(heard.get(1).isSuccess() && heard.get(2).isSuccess());
        // The sent text shows up only after a poll brings the room back.
        App.waitUntil("the message back from the server", () -> room.hasMessageFrom("me_aim"));
    }

    @Test
    public void aContactAskingToBeAuthorisedIsNoBuddyAndPresenceIsKept() throws Exception {
        ImService aim = aim();
        // A contact that only asks to be authorised gets no buddy entry.
        assertNull(aim.getRoster().findBuddy("newfriend42"));
        assertEquals(PresenceStatus.AWAY, aim.getRoster().findBuddy("ben_o").getStatus());
        assertEquals("Lunch", aim.getRoster().findBuddy("ben_o").getExtra());
    }

    @Test
    public void signingInToAnotherImServiceTakesTheActiveMarkFromTheFirst() throws Exception {
        ImService aim = aim();
        assertTrue(aim.isEnabled());
        // signIn returns at once, so the next lines wait for a Google Talk buddy before checking
        // the marks.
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
        // MailMessage.instanceCount is a static count, so reaching 2 means both seed mails were
        // built.
        App.waitUntil("the two seed mails", () -> MailMessage.instanceCount == 2);
        assertEquals("me@example.com", App.backend.sessions().get(0).account("email").login());
        assertEquals(ConnectionState.ONLINE, mail.getSession().getStatus());
        // The provider comes from the pref startApp set before the app started.
        assertEquals(MailProvider.GMAIL, mail.detectMode());
    }
}
