package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.State;

/**
 * Private messages from the start, in one app (name order): Facebook's inbox and a thread; a new
 * message from a post's menu, and a reply (to the sender alone) shown at once in its thread; then
 * the rules: a reply-all goes to the sender and every other recipient, and a refused reply is
 * taken out of its thread again (last: it deletes the thread at the server).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MessagesTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_readTheInboxAndAThread() throws Exception {
        ItemListScreen thread = openThread(SourceType.FACEBOOK, "alice", "fb-t1");
        FeedItem item = (FeedItem) thread.current;
        App.waitUntil("the thread (email_thread_get)", () -> item.isCommentsFetched());
        assertEquals("fb_anna: Are you free for dinner on Friday? Ben is coming too.|fb_ben: Count me in. Shall we say 8?",
                messages(item));
        assertEquals("Dinner on Friday?", item.getText());
        assertEquals("fb_ben", ((CachedImageSource) item.getComments().elementAt(0)).getId());
        assertTrue(SocialFeedTest.user().user().event("facebook", "fb-t1").isRead());
        // the screen shows the thread: the subject, its recipients, a gap, the two messages, "Back"
        App.waitUntil("the messages on the screen", () -> thread.contentList.getChildren().length >= 5);
        assertEquals(6, thread.contentList.getChildren().length);
    }

    @Test
    public void b_sendAMessageAndReplyToItsSender() throws Exception {
        State.User user = SocialFeedTest.user().user();
        // "send message" in the menu of a MySpace post: a new message to its author
        SocialFeedTest.signIn(SourceType.MYSPACE, "bob");
        SocialFeedTest.carousel(SourceType.MYSPACE);
        FeedbackForm stream = SocialFeedTest.tab(-4, FeedbackForm.class);
        App.waitUntil("MySpace's stream", () -> SocialFeedTest.ids(stream.items).equals("ms-p2"));
        SocialFeedTest.choose(w -> "ms-p2".equals(w.getText()));
        PostingTest.menu(App.waitForScreen(ServiceDetailForm.class), "send message");
        ComposeScreen compose = App.waitForScreen(ComposeScreen.class);
        SocialFeedTest.choose(w -> w == compose.secondaryForm);
        type("The show");
        write("Count me in for Friday");
        App.waitUntil("the message at the server", () -> {
            for (State.Event thread : user.messages("myspace")) {
                if (thread.title().equals("The show") && thread.toIds().equals(List.of("ms_eve"))
                        && SocialFeedTest.last(thread.messages()).body().equals("Count me in for Friday")) {
                    return true;
                }
            }
            return false;
        });
        App.waitUntil("the post again, \"sent\" shown and gone", () -> App.screen() instanceof ServiceDetailForm
                && App.canvas().getTopLayer() == null);

        // "Reply", the left soft key of a Facebook thread: to its sender alone
        ItemListScreen thread = openThread(SourceType.FACEBOOK, "alice", "fb-t1");
        FeedItem item = (FeedItem) thread.current;
        App.waitUntil("the thread", () -> item.isCommentsFetched());
        App.key(-6);
        write("Friday works for me");
        App.waitUntil("the reply at the server", () -> "Friday works for me".equals(
                SocialFeedTest.last(user.event("facebook", "fb-t1").messages()).body()));
        assertEquals(List.of("fb_anna"), SocialFeedTest.last(user.event("facebook", "fb-t1").messages()).to());
        // shown in its thread at once, ahead of the server's copy
        assertTrue(messages(item).startsWith("alice: Friday works for me|"));
        App.waitUntil("the thread again", () -> App.screen() == thread && App.canvas().getTopLayer() == null);
        App.waitUntil("the reply drawn in the thread, sent today", () -> LaidOutTest.words(LaidOutTest.shown(((ChatItem) thread.contentList.getChildren()[3]).getContainer())).startsWith("alice Friday works for me Today at "));
    }

    @Test
    public void c_replyAllGoesToTheSenderAndEveryOtherRecipient() throws Exception {
        State.User user = SocialFeedTest.user().user();
        ItemListScreen band = openThread(SourceType.MYSPACE, "bob", "ms-t1");
        PostingTest.menu(band, "Reply All");
        write("Thursday it is");
        App.waitUntil("the reply-all at the server", () -> "Thursday it is".equals(
                SocialFeedTest.last(user.event("myspace", "ms-t1").messages()).body()));
        assertEquals(List.of("ms_dave", "ms_eve"), SocialFeedTest.last(user.event("myspace", "ms-t1").messages()).to());
        App.waitUntil("the thread again", () -> App.screen() == band && App.canvas().getTopLayer() == null);
    }

    @Test
    public void d_aRefusedReplyIsTakenOutOfItsThread() throws Exception {
        ItemListScreen thread = openThread(SourceType.FACEBOOK, "alice", "fb-t1");
        FeedItem item = (FeedItem) thread.current;
        App.waitUntil("the thread", () -> item.isCommentsFetched());
        // deleted at the server meanwhile (another device)
        SocialFeedTest.get("/API/email_delete?sid=" + SocialFeedTest.user().sid() + "&service=facebook&evtid=fb-t1");
        App.key(-6);
        write("Still on?");
        App.waitUntil("the server's reason", () -> SignInTest.popupText().contains("That message no longer exists."));
        assertFalse(messages(item).contains("Still on?"));
    }

    // ---- helpers

    /** Signs in, goes right through the service's tabs to its Inbox and opens the thread. */
    static ItemListScreen openThread(SourceType service, String login, String evtid) throws Exception {
        ServiceSession session = SocialFeedTest.signIn(service, login);
        App.waitUntil("the thread " + evtid + " at the client", () -> SocialFeedTest.ids(session.getNotifications()).contains(evtid));
        SocialFeedTest.carousel(service);
        OptionsScreen2 inbox = SocialFeedTest.tab(-4, OptionsScreen2.class);
        App.waitUntil("the thread " + evtid + " in the inbox", () -> SocialFeedTest.ids(inbox.getItems()).contains(evtid));
        for (int i = 0; i < 12 && !(inbox.getSelectedItem() != null && evtid.equals(((FeedItem) inbox.getSelectedItem()).getId())); i++) {
            App.keyBetweenTasks(-2);
        }
        App.keyBetweenTasks(-5);
        ItemListScreen thread = App.waitForScreen(ItemListScreen.class);
        assertEquals(evtid, thread.current.getId());
        return thread;
    }

    /** On the compose page: down to the message, type it and choose "Send". */
    static void write(String text) throws Exception {
        PostingTest.openInput();
        type(text);
        App.key(-6);
    }

    /** Types into the phone's text box, and waits until the app's screen is back. */
    static void type(String text) throws Exception {
        App.typeInTextBox(text);
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(impl.MainMIDlet.instance);
        App.waitUntil("the text box closed", () -> !(display.getCurrent() instanceof javax.microedition.lcdui.TextBox));
    }

    /** "sender id: text" of each message of the thread, in the client's order (a reply on its way first). */
    static String messages(FeedItem thread) {
        StringBuilder out = new StringBuilder();
        Vector<?> list = thread.getCommentList();
        for (int i = 0; list != null && i < list.size(); i++) {
            PendingRequest m = (PendingRequest) list.elementAt(i);
            out.append(i == 0 ? "" : "|").append(m.getRequest().getId()).append(": ").append(m.getMessage());
        }
        return out.toString();
    }
}
