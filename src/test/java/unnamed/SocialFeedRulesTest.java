package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.State;

/**
 * The rules the social jobs rest on: a service's update lists keep one entry per (evtid, type) and
 * are cut to the page size, newest kept; Home merges them once per item and at most 25; an empty
 * comment is refused (by the client for Facebook, with the server's reason for MySpace). Name
 * order: the second test fills Facebook's stream with new posts.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialFeedRulesTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void b_updatesKeepOneEntryPerIdAndTypeAndTheNewestPageFull() throws Exception {
        ServiceSession facebook = SocialFeedTest.signIn(SourceType.FACEBOOK, "alice");
        ServiceSession myspace = SocialFeedTest.signIn(SourceType.MYSPACE, "bob");
        long now = System.currentTimeMillis() / 1000;
        // the same post twice (the second with its new comment count) and once on the wall; then
        // MySpace's news (a picture came) before Home's refresh has run
        update(facebook, event("x1", "stream", now, 0) + "," + event("x1", "stream", now, 3) + "," + event("x1", "wall", now, 0));
        myspace.notifyUpdate(RefreshFlags.REFRESH_IMAGES);
        assertEquals("x1 fb-p1 fb-p2", SocialFeedTest.ids(facebook.getSendQueue()));
        assertEquals(3, ((FeedItem) facebook.getSendQueue().elementAt(0)).getItemCount());
        assertEquals("x1 fb-p3", SocialFeedTest.ids(facebook.getInbox()));
        // Home lists the item once (its wall entry is already in the stream), and Facebook's news
        // is not lost to MySpace's
        UpdateList updates = UpdateList.notifyDevice();
        App.waitUntil("Home with x1", () -> homeIds().startsWith("x1 "));
        assertEquals(1, homeIds().split("x1 ", -1).length - 1);

        // 30 more posts: the stream keeps the newest page (25), newest first, and so does Home
        StringBuilder events = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            events.append(i == 0 ? "" : ",").append(event("n" + i, "stream", now + 100 + i, 0));
        }
        update(facebook, events.toString());
        Vector<?> stream = facebook.getSendQueue();
        assertEquals(25, stream.size());
        assertEquals("n29", ((FeedItem) stream.firstElement()).getId());
        assertEquals("n5", ((FeedItem) stream.lastElement()).getId());
        App.waitUntil("Home's 25", () -> homeIds().startsWith("n29 n28 ") && updates.getProgressText().endsWith("/25"));
    }

    @Test
    public void a_anEmptyCommentIsRefused() throws Exception {
        State.User user = SocialFeedTest.user().user();
        int before = user.comments("fb-p1").size();
        // Facebook, the item's comment list: without text there is no "Comment" command
        ServiceDetailForm page = SocialFeedTest.openItem("fb-p1", false);
        SocialFeedTest.chooseLink("COMMENTS");
        CommentScreen comments = App.waitForScreen(CommentScreen.class);
        App.waitUntil("the comments", () -> comments.items != null && comments.items.size() == before);
        assertNull(comments.getContainer().getLeftAction());
        App.key(-6);
        App.key(-7);
        App.waitUntil("the item again", () -> App.screen() == page);

        // Facebook, the item menu's "comment": an empty text goes back without sending
        App.key(-6);
        App.waitForScreen(HorizontalPanel.class);
        SocialFeedTest.choose(w -> "comment".equals(w.getText()));
        App.typeInTextBox("");
        App.waitUntil("the item again", () -> App.screen() == page);
        Thread.sleep(1000);
        assertEquals(before, user.comments("fb-p1").size());

        // MySpace sends it, and shows the server's refusal
        SocialFeedTest.signIn(SourceType.MYSPACE, "bob");
        FeedbackForm stream = SocialFeedTest.tab(-4, FeedbackForm.class);
        App.waitUntil("MySpace's stream", () -> SocialFeedTest.ids(stream.items).equals("ms-p2"));
        SocialFeedTest.choose(w -> "ms-p2".equals(w.getText()));
        App.waitForScreen(ServiceDetailForm.class);
        App.key(-6);
        App.waitForScreen(HorizontalPanel.class);
        SocialFeedTest.choose(w -> "comment".equals(w.getText()));
        App.typeInTextBox("");
        App.waitUntil("the refusal", () -> App.canvas().getTopLayer() instanceof PopupDialog
                && popupMessage().equals("Write a comment first."));
        assertTrue(user.comments("ms-p2").isEmpty());
        App.key(-7);
        App.waitUntil("the popup closed", () -> App.canvas().getTopLayer() == null);
    }

    private static String event(String evtid, String type, long time, int comments) {
        return "{\"evtid\":\"" + evtid + "\",\"type\":\"" + type + "\",\"sender_id\":\"fb_anna\",\"sender_name\":\"Anna Berg\","
                + "\"sender_pic\":\"\",\"event_icon\":\"\",\"title\":\"" + evtid + " title\",\"body\":\"\",\"time\":" + time
                + ",\"comments\":" + comments + ",\"likes\":0,\"to\":[],\"action\":[{\"type\":\"comment\"}],\"pics\":[],\"links\":[]}";
    }

    /** A session_update entry of the service, as SessionUpdateResponse hands it on. */
    private static void update(ServiceSession service, String events) {
        UserProfile profile = new UserProfile();
        profile.handleInput("{\"name\":\"" + service.getScreenId().getName() + "\",\"events\":[" + events + "]}");
        service.onResponse(profile, false);
    }

    /** The ids of Home's updates, in their order. */
    private static String homeIds() throws Exception {
        StringBuilder out = new StringBuilder();
        Vector<?> entries = (Vector<?>) SocialFeedTest.field(UpdateList.notifyDevice(), "items");
        synchronized (entries) {
            for (int i = 0; i < entries.size(); i++) {
                out.append(((UpdateEntry) entries.elementAt(i)).getId()).append(' ');
            }
        }
        return out.toString();
    }

    private static String popupMessage() throws Exception {
        SingleSelectList message = (SingleSelectList) SocialFeedTest.field(App.canvas().getTopLayer(), "messageItem");
        return SocialFeedTest.text(message.getModel());
    }
}
