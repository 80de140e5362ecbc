package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.State;

/**
 * Posting from the start, in one app (name order): my status on Facebook's stream, Twitter's
 * @reply, retweet and favourite from a tweet's menu, then the rules they rest on: a MySpace mood
 * goes with its status, the Compose tab refuses an empty tweet and clears itself after a tweet,
 * an empty reply is refused, and a refused update is undone (last: it signs Twitter out at the
 * server).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PostingTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_myStatusFromTheStreamIsPostedAndStaysInTheFeed() throws Exception {
        ServiceSession facebook = SocialFeedTest.signIn(SourceType.FACEBOOK, "alice");
        SocialFeedTest.carousel(SourceType.FACEBOOK);
        FeedbackForm stream = App.waitForScreen(FeedbackForm.class);
        App.waitUntil("the stream", () -> SocialFeedTest.ids(stream.items).equals("fb-p1 fb-p2"));
        // "What's on your mind?", the first row
        SocialFeedTest.choose(w -> w == stream.footerItem);
        MessagesTest.type("Off to the lake");
        State.User user = SocialFeedTest.user().user();
        App.waitUntil("the status at the server", () -> "Off to the lake".equals(user.mood("facebook")[0]));
        String evtid = SocialFeedTest.last(user.posts("facebook")).evtid();
        // the entry shown at once (id -1) takes the id the server gave it, in the stream and on the wall
        App.waitUntil("the post under its id", () -> SocialFeedTest.ids(stream.items).startsWith(evtid + " ")
                && SocialFeedTest.ids(facebook.getInbox()).contains(evtid));
        // the next update ("Refresh Now") brings the server's copy; the stream keeps one entry
        App.key(-7);
        SignInTest.choose("Refresh Now");
        App.waitUntil("the server's copy", () -> SocialFeedTest.ids(facebook.getRequests()).contains(evtid));
        assertEquals(evtid + " fb-p1 fb-p2", SocialFeedTest.ids(facebook.getSendQueue()));
        assertEquals("Off to the lake", facebook.getSession().getConnection().getBody());
    }

    @Test
    public void b_replyRetweetAndFavouriteATweet() throws Exception {
        State.User user = SocialFeedTest.user().user();
        ServiceDetailForm tweet = openTweet("tw-p1");
        menu(tweet, "@Reply");
        openInput();
        assertEquals("@tw_frank ", textBox());
        MessagesTest.type("@tw_frank make it four");
        App.waitUntil("the reply at the server", () -> "@tw_frank make it four".equals(SocialFeedTest.last(user.posts("twitter")).title()));
        App.waitUntil("the tweet again", () -> App.screen() == tweet);

        menu(tweet, "Retweet");
        openInput();
        String retweet = textBox();
        assertEquals("RT @tw_frank Coffee number three. It is going to be a long day.", retweet);
        MessagesTest.type(retweet);
        App.waitUntil("the retweet at the server", () -> retweet.equals(SocialFeedTest.last(user.posts("twitter")).title()));
        App.waitUntil("the tweet again", () -> App.screen() == tweet);

        menu(tweet, "Add to Favorites");
        App.waitUntil("the favourite at the server", () -> user.favorites("twitter").equals(List.of("tw-p1")));
        App.waitUntil("the confirmation", () -> SignInTest.popupText().contains("The update has been added to your favorites."));
        App.key(-6);
    }

    @Test
    public void c_aMySpaceMoodGoesWithItsStatusAndShowsOnTheProfile() throws Exception {
        ServiceSession myspace = SocialFeedTest.signIn(SourceType.MYSPACE, "bob");
        SocialFeedTest.carousel(SourceType.MYSPACE);
        ServiceScreen2 profile = App.waitForScreen(ServiceScreen2.class);
        App.waitUntil("the moods (service_info_get type=feeling)", () -> myspace.getSession().getConnection().getItems().size() == 3);
        // "What are you doing?", the status field: "Update Status & Mood"
        App.key(-5);
        SaveFormScreen form = App.waitForScreen(SaveFormScreen.class);
        SocialFeedTest.choose(w -> w == fieldOf(form, "typeSelector"));
        MessagesTest.type("Rehearsing tonight");
        SocialFeedTest.choose(w -> w == fieldOf(form, "listChooser"));
        SignInTest.choose("tired");
        App.waitUntil("the form again", () -> App.screen() == form);
        App.settle();
        App.key(-6);
        State.User user = SocialFeedTest.user().user();
        App.waitUntil("the status at the server", () -> "Rehearsing tonight".equals(user.mood("myspace")[0]));
        State.Event post = SocialFeedTest.last(user.posts("myspace"));
        assertEquals("tired", post.feeling()[1]);
        App.waitUntil("the post under its id in the status list", () -> SocialFeedTest.ids(myspace.getRequests()).startsWith(post.evtid() + " "));
        App.waitUntil("the profile", () -> App.screen() == profile);
        App.waitUntil("status and mood on the profile", () -> "bob\n(tired)".equals(text((TextView) SocialFeedTest.field(
                SocialFeedTest.field(profile, "headerItem"), "textView"))) && "Rehearsing tonight".equals(SocialFeedTest.text((TextView) SocialFeedTest.field(profile, "label"))));
    }

    @Test
    public void d_theComposeTabSendsNoEmptyTweetAndIsClearedAfterATweet() throws Exception {
        ChatScreen compose = composeTab();
        State.User user = SocialFeedTest.user().user();
        int before = user.posts("twitter").size();
        // "Tweet" with nothing typed, then down to the field, type, "Tweet"
        App.key(-6);
        App.key(-2);
        App.key(-5);
        MessagesTest.type("Sunny at last");
        App.key(-6);
        App.waitUntil("the tweet at the server", () -> "Sunny at last".equals(SocialFeedTest.last(user.posts("twitter")).title()));
        // the empty "Tweet" before it sent nothing
        assertEquals(before + 1, user.posts("twitter").size());
        TextInputScreen field = (TextInputScreen) SocialFeedTest.field(compose, "tweetField");
        App.waitUntil("the field emptied", () -> "".equals(field.notifyDevice()));
    }

    @Test
    public void e_anEmptyReplyIsRefused() throws Exception {
        State.User user = SocialFeedTest.user().user();
        int before = user.posts("twitter").size();
        ServiceDetailForm tweet = openTweet("tw-p2");
        menu(tweet, "@Reply");
        openInput();
        MessagesTest.type("");
        App.waitUntil("the refusal", () -> SignInTest.popupText().contains("Your message is empty"));
        App.key(-6);
        assertEquals(before, user.posts("twitter").size());
    }

    @Test
    public void f_aRefusedUpdateTakesItsEntryBackAndKeepsTheStatusBefore() throws Exception {
        composeTab();
        ServiceSession twitter = (ServiceSession) SessionManager.connect().findBinding(SourceType.TWITTER);
        String status = twitter.getSession().getConnection().getBody();
        assertEquals("Sunny at last", status);
        // signed out at the server (another device), so the next update is refused (rc 401)
        SocialFeedTest.get("/API/service_logout?sid=" + SocialFeedTest.user().sid() + "&service=twitter");
        App.key(-2);
        App.key(-5);
        MessagesTest.type("Nobody will read this");
        App.key(-6);
        App.waitUntil("the server's reason", () -> SignInTest.popupText().contains("You are not signed in to twitter."));
        assertFalse(SocialFeedTest.ids(twitter.getRequests()).contains("-1"));
        assertEquals(status, twitter.getSession().getConnection().getBody());
    }

    // ---- helpers

    /** Twitter's Compose tab, from its @Reply page (the carousel's). */
    static ChatScreen composeTab() throws Exception {
        SocialFeedTest.signIn(SourceType.TWITTER, "carol");
        SocialFeedTest.carousel(SourceType.TWITTER);
        return SocialFeedTest.tab(App.screen() instanceof ServiceStatusScreen ? -4 : -3, ChatScreen.class);
    }

    static Object fieldOf(Object o, String name) {
        try {
            return SocialFeedTest.field(o, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the view's runs, joined. */
    static String text(TextView view) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; view.textRuns != null && i < view.textRuns.length; i++) {
            out.append(((TextItem) view.textRuns[i]).text);
        }
        return out.toString();
    }

    /** Opens the tweet from Twitter's timeline (Updates) with the keys. */
    static ServiceDetailForm openTweet(String evtid) throws Exception {
        SocialFeedTest.signIn(SourceType.TWITTER, "carol");
        SocialFeedTest.carousel(SourceType.TWITTER);
        ServiceStatusScreen timeline = SocialFeedTest.tab(-3, ServiceStatusScreen.class);
        App.waitUntil("the tweet " + evtid, () -> SocialFeedTest.ids(timeline.getItems()).contains(evtid));
        for (int i = 0; i < 12 && !(timeline.getSelectedItem() != null && evtid.equals(((FeedItem) timeline.getSelectedItem()).getId())); i++) {
            App.keyBetweenTasks(-2);
        }
        App.keyBetweenTasks(-5);
        ServiceDetailForm page = App.waitForScreen(ServiceDetailForm.class);
        assertEquals(evtid, page.current.getId());
        return page;
    }

    /** Opens the screen's "Options" (left soft key) and chooses the entry. */
    static void menu(BaseScreen2 screen, String entry) throws Exception {
        App.waitUntil("the screen " + screen, () -> App.screen() == screen);
        // made current before it is shown (onShow), on the app's queue
        App.settle();
        App.key(-6);
        SignInTest.choose(entry);
    }

    /** On the compose page: down to the message and select it (the phone's text box opens). */
    static void openInput() throws Exception {
        ComposeScreen compose = App.waitForScreen(ComposeScreen.class);
        SocialFeedTest.choose(w -> w == compose.inputForm);
    }

    /** Waits for the phone's text box and returns its text. */
    static String textBox() throws Exception {
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(impl.MainMIDlet.instance);
        App.waitUntil("the text box", () -> display.getCurrent() instanceof javax.microedition.lcdui.TextBox);
        return ((javax.microedition.lcdui.TextBox) display.getCurrent()).getString();
    }
}
