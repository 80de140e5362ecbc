package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.net.URL;
import java.util.Vector;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.State;

/**
 * The social networks from the start, in one app (name order): Home's latest updates and my
 * status, reading a stream, wall, profile and timeline through the carousel and the tabs, opening
 * an item with its photos, comments and likes, and commenting, liking, poking and writing on a
 * wall.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialFeedTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_emptyHomesLeftKeyLeavesItsUpdatesAtTheNewest() throws Exception {
        // left on Home before any update has come, then the first updates: select opens the newest
        App.key(-3);
        signIn(SourceType.FACEBOOK, "alice");
        carousel(SourceType.HOME);
        UpdateList updates = UpdateList.notifyDevice();
        App.waitUntil("Home's updates", () -> updates.getProgressText().startsWith("Update 1/"));
        App.key(-5);
        App.waitForScreen(ServiceDetailForm.class);
        App.key(-7);
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_homeShowsTheLatestUpdatesNewestFirstAndMyStatus() throws Exception {
        ServiceSession facebook = signIn(SourceType.FACEBOOK, "alice");
        // my status, set at the server, comes with the next update ("Refresh Now")
        get("/API/service_mood_set?sid=" + user().sid() + "&service=facebook&mood=Hiking%20today&flag=0");
        App.key(-7);
        SignInTest.choose("Refresh Now");
        carousel(SourceType.HOME);
        StatusScreen2 home = App.waitForScreen(StatusScreen2.class);
        UpdateList updates = UpdateList.notifyDevice();
        // the stream's, the inbox's and the wall's items, newest first; right shows the next
        App.waitUntil("Home's updates", () -> updates.getProgressText().equals("Update 1/4"));
        assertEquals("Anna Berg", updates.getCurrentSubtitle());
        assertEquals("Back from the mountains, photos soon!", updates.getCurrentTitle());
        App.key(-4);
        assertEquals("Update 2/4", updates.getProgressText());
        assertEquals("Dinner on Friday?", updates.getCurrentTitle());
        App.waitUntil("my status on Home", () -> text((TextView) field(home, "myStatusText")).contains("Hiking today"));
        // left, back to the newest, and select: its page
        App.key(-3);
        App.key(-5);
        ServiceDetailForm page = App.waitForScreen(ServiceDetailForm.class);
        assertEquals("fb-p1", page.current.getId());
        assertEquals(ConnectionState.ONLINE, facebook.getSession().getState());
    }

    @Test
    public void b_readAStreamWallProfileAndTimelineThroughTheCarouselAndTheTabs() throws Exception {
        signIn(SourceType.FACEBOOK, "alice");
        carousel(SourceType.FACEBOOK);
        FeedbackForm stream = App.waitForScreen(FeedbackForm.class);
        App.waitUntil("the stream", () -> ids(stream.items).equals("fb-p1 fb-p2"));
        ContactScreen wall = tab(-4, ContactScreen.class);
        App.waitUntil("the wall", () -> ids(wall.items).equals("fb-p3"));

        signIn(SourceType.MYSPACE, "bob");
        ServiceScreen2 profile = App.waitForScreen(ServiceScreen2.class);
        assertEquals(SourceType.MYSPACE, profile.getCurrentService());
        FeedbackForm myStream = tab(-4, FeedbackForm.class);
        App.waitUntil("MySpace's stream", () -> ids(myStream.items).equals("ms-p2"));
        StatusScreen statuses = tab(-4, StatusScreen.class);
        App.waitUntil("MySpace's statuses", () -> ids(statuses.getItems()).equals("ms-p1"));

        // over a slow line: frank_ng's picture arrives after his row is drawn, and is then drawn in it
        App.backend.setDelay(2000);
        signIn(SourceType.TWITTER, "carol");
        ServiceScreen replies = App.waitForScreen(ServiceScreen.class);
        App.waitUntil("the @replies", () -> ids(replies.getItems()).equals("tw-r1"));
        App.waitUntil("the picture in the row", () -> replies.getCursor().getChildren()[0] != null && field(field(
                replies.getCursor().getChildren()[0], "textElement"), "content") != impl.StyleManager.getServiceIcon(SourceType.TWITTER, true));
        App.backend.setDelay(0);
        ServiceStatusScreen timeline = tab(-3, ServiceStatusScreen.class);
        App.waitUntil("the timeline", () -> ids(timeline.getItems()).equals("tw-p1 tw-p2"));
        // a long tweet (set at the server, then "Refresh Now"): each row drawn fits the height the list steps by
        get("/API/service_mood_set?sid=" + user().sid() + "&service=twitter&mood=" + "RT%20@tw_frank%20Coffee%20number%20three."
                + "%20It%20is%20going%20to%20be%20a%20long%20day.%20Same%20here,%20and%20a%20second%20cup%20after%20lunch,%20then%20a%20walk");
        App.key(-7);
        SignInTest.choose("Refresh Now");
        App.waitUntil("its row drawn", () -> timeline.getItems().size() == 3 && timeline.getCursor().getChildren()[2] != null);
        for (Widget row : timeline.getCursor().getChildren()) {
            assertTrue(row.getHeight() + " in " + timeline.getCursor().getItemSize(0), row.getHeight() <= timeline.getCursor().getItemSize(0));
        }
    }

    @Test
    public void c_openAnItemWithItsPhotosCommentsAndLikes() throws Exception {
        ServiceDetailForm page = openItem("fb-p1", false);
        chooseLink("PHOTO0");
        PagedItemScreen photo = App.waitForScreen(PagedItemScreen.class);
        App.waitUntil("the photo", () -> App.backend.imageRequests().toString().contains("fb_anna_peak.png"));
        // once arrived, the photo (200x200) is laid out whole, not in its placeholder's strip
        App.waitUntil("the photo laid out whole", () -> ((PageList) field(photo, "contentPane")).getChildren()[0].getHeight() >= 200);
        App.key(-7);
        App.waitUntil("the item again", () -> App.screen() == page);

        chooseLink("COMMENTS");
        CommentScreen comments = App.waitForScreen(CommentScreen.class);
        App.waitUntil("the comments (service_comment_get)",
                () -> texts(comments.items).equals("Can't wait to see them!|Which trail did you take?"));
        App.key(-7);
        App.waitUntil("the item again", () -> App.screen() == page);

        chooseLink("LIKES");
        LikeListScreen likes = App.waitForScreen(LikeListScreen.class);
        App.waitUntil("the likes", () -> String.valueOf(likes.items).equals("[Carla Diaz]"));
    }

    @Test
    public void d_commentLikePokeAndWriteOnAWall() throws Exception {
        State.User user = user().user();
        ServiceDetailForm page = openItem("fb-p1", false);
        chooseLink("COMMENTS");
        CommentScreen comments = App.waitForScreen(CommentScreen.class);
        App.waitUntil("the comments", () -> comments.items != null && comments.items.size() == 2);
        // down to the input, select it, type, then "Comment"
        App.key(-2);
        App.key(-5);
        App.typeInTextBox("Lovely!");
        App.key(-6);
        App.waitUntil("the comment at the server", () -> last(user.comments("fb-p1")).text().equals("Lovely!"));
        App.waitUntil("the comment under its item", () -> texts(comments.items).startsWith("Lovely!|"));

        App.key(-7);
        App.waitUntil("the item again", () -> App.screen() == page);
        chooseLink("LIKES");
        LikeListScreen likes = App.waitForScreen(LikeListScreen.class);
        App.waitUntil("the likes", () -> likes.items != null && likes.items.size() == 1);
        App.key(-6);
        App.waitUntil("the like at the server", () -> user.likes("fb-p1").contains("alice"));
        App.waitUntil("the like in the list", () -> likes.items.contains("alice"));

        openItem("fb-p3", true);
        App.key(-6);
        App.waitForScreen(HorizontalPanel.class);
        choose(w -> "poke".equals(w.getText()));
        App.waitUntil("the poke at the server", () -> user.pokes("facebook").contains("fb_carla"));

        App.waitUntil("the item again", () -> App.screen() instanceof ServiceDetailForm);
        App.key(-6);
        App.waitForScreen(HorizontalPanel.class);
        choose(w -> "write on wall".equals(w.getText()));
        PostScreen post = App.waitForScreen(PostScreen.class);
        // the text field shows the focus, Carla's header above it no frame of its own
        assertEquals(0, ShownTest.pixels((Widget) field(post, "inputPanel"), impl.StyleManager.colorOrange));
        App.key(-2);
        App.key(-5);
        App.typeInTextBox("Cake it is!");
        App.key(-6);
        App.waitUntil("the post on Carla's wall", () -> {
            for (State.Event e : user.posts("facebook")) {
                if (e.type().equals("wall") && e.title().equals("Cake it is!") && e.toIds().contains("fb_carla")) {
                    return true;
                }
            }
            return false;
        });
    }

    // ---- helpers, also used by SocialFeedRulesTest

    /** Signs in to the service from its sign-in form (the carousel's icon), unless it is online. */
    static ServiceSession signIn(SourceType service, String login) throws Exception {
        ServiceSession session = (ServiceSession) SessionManager.connect().findBinding(service);
        if (session.getSession().getState() != ConnectionState.ONLINE) {
            carousel(service);
            SignInTest.form(service);
            SignInTest.fill(login, "secret");
            App.waitUntil(service + " online with its items", () -> session.getSession().getState() == ConnectionState.ONLINE
                    && session.getSendQueue().size() + session.getRequests().size() > 0);
        }
        return session;
    }

    /**
     * The carousel by the device's keys: Back (the soft key so named, else the right one) from
     * pages without it, up to it, left or right to the service (away and back when a page of no
     * icon is shown), each slide's page awaited, and down to the service's page.
     */
    static void carousel(SourceType service) throws Exception {
        int[] keys = impl.KeyMapping.keyCodes;
        ServiceIcons icons = (ServiceIcons) ServiceRegistry.getService("CarousselManager");
        Carousel carousel = icons.connect();
        App.waitUntil("no menu or popup", () -> App.canvas().getTopLayer() == null);
        while (!App.canvas().getPreviousScreen().hasTopMenu()) {
            BaseScreen2 page = App.canvas().getPreviousScreen();
            ActionCommand2 left = page.getContainer().getLeftAction();
            App.key(keys[left != null && "Back".equals(left.connect()) ? 0 : 1]);
            App.waitUntil("the page before " + page, () -> App.canvas().getPreviousScreen() != page);
            App.settle();
        }
        for (int i = 0; i < 30 && !carousel.isEnabled(); i++) {
            App.keyBetweenTasks(keys[5]);
        }
        assertTrue("the carousel's focus", carousel.isEnabled());
        int n = carousel.itemCount;
        int to = icons.getSlot(ServiceIcons.indexOfNetwork(service));
        for (int i = 0; i < n && shownSlot() != to; i++) {
            int at = (Integer) field(carousel, "selectedIndex");
            int next = at != to && (to - at + n) % n > n / 2 ? (at + n - 1) % n : (at + 1) % n;
            App.key(keys[next == (at + 1) % n ? 3 : 2]);
            App.waitUntil("the page of the carousel's slot " + next,
                    () -> field(carousel, "selectedIndex").equals(next) && shownSlot() == next);
            App.settle();
        }
        App.key(keys[4]);
    }

    /** The carousel's slot of the service of the page shown, -1 for a service without an icon. */
    private static int shownSlot() {
        BaseScreen2 page = App.canvas().getPreviousScreen();
        SourceType service = page instanceof StatusScreen2 ? SourceType.HOME : page.getCurrentService();
        return ((ServiceIcons) ServiceRegistry.getService("CarousselManager")).getSlot(ServiceIcons.indexOfNetwork(service));
    }

    /** Presses the key (left -3, right -4) that switches the tabs until the page is of the class. */
    static <T> T tab(int key, Class<T> page) throws Exception {
        for (int i = 0; i < 4 && !page.isInstance(App.screen()); i++) {
            ScreenBase before = App.screen();
            App.key(key);
            App.waitUntil("the next tab after " + before, () -> App.screen() != before);
            App.settle();
        }
        return App.waitForScreen(page);
    }

    /** Opens a Facebook item from the stream, or from the wall, with the keys. */
    static ServiceDetailForm openItem(String evtid, boolean wall) throws Exception {
        signIn(SourceType.FACEBOOK, "alice");
        carousel(SourceType.FACEBOOK);
        BaseListScreen list = wall ? tab(-4, ContactScreen.class) : tab(-3, FeedbackForm.class);
        App.waitUntil("the item " + evtid, () -> ids(list.items).contains(evtid));
        choose(w -> evtid.equals(w.getText()));
        ServiceDetailForm page = App.waitForScreen(ServiceDetailForm.class);
        assertEquals(evtid, page.current.getId());
        return page;
    }

    /**
     * Moves the focus of the screen's list to the first row that matches, and selects it: down the
     * list and back up, again while the list is rebuilt by news coming in (the keys go between the
     * app's tasks, which rebuild it).
     */
    static void choose(Predicate<Widget> row) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; System.currentTimeMillis() < end; i++) {
            Widget selected = ((PageList) App.screen().getActiveItem()).getSelectedItem();
            if (selected != null && row.test(selected)) {
                App.keyBetweenTasks(-5);
                return;
            }
            App.keyBetweenTasks(i % 24 < 12 ? -2 : -1);
            Thread.sleep(50);
        }
        fail("no such row on " + App.screen());
    }

    /** Selects the link of the item page that carries the action. */
    static void chooseLink(String action) throws Exception {
        choose(w -> w instanceof SingleSelectList && ((SingleSelectList) w).getModel().textRuns[0] instanceof LinkItem
                && action.equals(((LinkItem) ((SingleSelectList) w).getModel().textRuns[0]).url));
    }

    static State.Session user() {
        return App.backend.sessions().get(0);
    }

    static void get(String path) throws Exception {
        try (InputStream in = new URL(App.backend.baseUrl() + path).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    static String ids(Vector<?> items) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; items != null && i < items.size(); i++) {
            out.append(i == 0 ? "" : " ").append(((EntryKey) items.elementAt(i)).getId());
        }
        return out.toString();
    }

    static String texts(Vector<?> records) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; records != null && i < records.size(); i++) {
            out.append(i == 0 ? "" : "|").append(((SessionRecord) records.elementAt(i)).getText());
        }
        return out.toString();
    }

    static String text(TextView view) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; view.textRuns != null && i < view.textRuns.length; i++) {
            out.append(((TextItem) view.textRuns[i]).text);
        }
        return out.toString();
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static <T> T last(java.util.List<T> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
