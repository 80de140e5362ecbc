package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The news jobs from the start, in one app and in name order: picking a category and a channel,
 * deleting articles and removing the channel, then reading an article with its full text and
 * opening it in the browser (which ends the app on this phone, so it comes last).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RssTest {

    /** The URLs the app asked the phone to open. */
    static final List<String> opened = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startApp() throws Exception {
        org.microemu.app.ui.Message.addListener((level, title, text, e) -> {
            String prefix = "MIDlet requests that the device handle the following URL: ";
            if (text != null && text.startsWith(prefix)) {
                opened.add(text.substring(prefix.length()));
            }
        });
        App.start();
        App.waitForScreen(StatusScreen2.class);
        App.waitUntil("the news catalogue", () -> !rss().isCategoriesEmpty());
    }

    @Test
    public void a_pickingACategoryAndAChannelSubscribesAndBringsItsArticles() throws Exception {
        RssCategoryScreen categories = openRss(RssCategoryScreen.class);
        App.waitUntil("the categories drawn", () -> categories.getCursor().getHeight() > 0
                && categories.getCursor().getChildren() != null && categories.getCursor().getChildren()[0] != null);
        pick(categories, "News");
        ItemSelectScreen channels = App.waitForScreen(ItemSelectScreen.class);
        assertEquals(Arrays.asList("World News", "City Desk"), rows(channels));
        pick(channels, "World News"); // Mark
        App.waitUntil("rss_add", () -> SignInTest.session().subscriptions().contains("world"));
        App.waitUntil("the channel's articles", () -> rss().getFeedItems().size() == 3);
        assertTrue(SignInTest.session().updateReasons().contains("addRss"));
        // the reply closes the progress popup and shows the list again, from its own thread
        App.waitUntil("the progress popup closed, the channels again with Unmark", () -> App.canvas().getTopLayer() == null
                && App.screen() == channels && "Unmark".equals(channels.getContainer().getLeftAction().connect()));
        // the left soft key follows the focus: Mark on City Desk, Unmark on World News again
        App.keyBetweenTasks(impl.KeyMapping.keyCodes[4]);
        assertEquals("City Desk", rows(channels).get(channels.getCursor().getVisibleCount()));
        assertEquals("Mark", channels.getContainer().getLeftAction().connect());
        App.keyBetweenTasks(impl.KeyMapping.keyCodes[5]);
        assertEquals("Unmark", channels.getContainer().getLeftAction().connect());
        press(1); // Back
        App.waitForScreen(RssCategoryScreen.class);
        press(0); // Done
        ArticlesScreen subscribed = App.waitForScreen(ArticlesScreen.class);
        assertEquals(Arrays.asList("World News"), rows(subscribed));
        // the Articles tab (405): each row drawn fits the height the list steps by
        ArticleScreen all = SocialFeedTest.tab(-3, ArticleScreen.class);
        App.waitUntil("its rows drawn", () -> all.getCursor().getChildren() != null && all.getCursor().getChildren()[2] != null);
        for (Widget row : all.getCursor().getChildren()) {
            assertTrue(row.getHeight() + " in " + all.getCursor().getItemSize(0), row.getHeight() <= all.getCursor().getItemSize(0));
        }
        // the picture takes its own width, the title the rest of the row
        String first = LaidOutTest.words(LaidOutTest.shown(((ChatItem) all.getCursor().getChildren()[0]).getContainer()));
        assertTrue(first, first.startsWith("Summit ends with a joint"));
    }

    @Test
    public void b_deletingArticlesIsLocalAndRemovingTheChannelUnsubscribes() throws Exception {
        RssEventsListScreen articles = openChannel("World News");
        // the header with the channel's picture and name is laid out above the list
        assertTrue(articles.primaryMenu.getHeight() > 0 && articles.primaryMenu.getHeight() <= articles.getCursor().getPosY());
        pick(articles, "Storm season starts early", false);
        press(1); // Options
        SignInTest.choose("Delete Article");
        App.waitUntil("the article deleted", () -> rows(articles).size() == 2);
        assertEquals(Arrays.asList("Summit ends with a joint statement", "Museum reopens after renovation"), rows(articles));
        // kept deleted: the next update does not bring it back
        int answered = SignInTest.session().updateReasons().size();
        primary().requestUpdate("manual", false, null);
        App.waitUntil("the update", () -> SignInTest.session().updateReasons().size() > answered);
        Thread.sleep(500);
        assertEquals(2, rss().getFeedItems().size());

        press(1);
        SignInTest.choose("Delete All Articles");
        App.waitUntil("every article deleted", () -> rows(articles).isEmpty());
        assertEquals(0, rss().getFeedItems().size());
        assertEquals(Arrays.asList("world"), SignInTest.session().subscriptions());

        press(1);
        SignInTest.choose("Remove Channel");
        App.waitUntil("rss_remove", () -> SignInTest.session().subscriptions().isEmpty());
        // nothing chosen any more: the categories again
        App.waitForScreen(RssCategoryScreen.class);
        assertFalse(rss().hasSelection());
    }

    @Test
    public void c_readingAnArticleFetchesItsFullTextAndOpensItInTheBrowser() throws Exception {
        subscribe("Sports", "Football Today");
        RssEventsListScreen articles = openChannel("Football Today");
        assertEquals(Arrays.asList("Late goal settles the derby", "Transfer window closes"), rows(articles));
        pick(articles, "Late goal settles the derby");
        AccountGrid page = App.waitForScreen(AccountGrid.class);
        RssEvent article = (RssEvent) page.getSelected();
        assertEquals("a-football-1", article.getId());
        // rss_desc_get: the full text replaces the summary
        App.waitUntil("the full text", () -> article.getLastTitle()
                .equals("A header in the 89th minute decided the match in front of a full stadium."));
        press(0); // More
        SignInTest.choose("View in Browser");
        App.waitUntil("Launch Browser?", () -> SignInTest.popupText().contains("send you to a mobile website"));
        press(0); // OK
        App.waitUntil("the article's page opened", () -> opened.contains(App.backend.baseUrl() + "/web/rss/football/1"));
    }

    static RssService rss() {
        return (RssService) SessionManager.connect().findBinding(SourceType.RSS);
    }

    static SessionManager2 primary() {
        return (SessionManager2) SessionManager.connect().findBinding(SourceType.PRIMARY);
    }

    static void press(int key) {
        App.key(impl.KeyMapping.keyCodes[key]);
    }

    /** The carousel's news icon. */
    static <T> T openRss(Class<T> page) throws Exception {
        SocialFeedTest.carousel(SourceType.RSS);
        return App.waitForScreen(page);
    }

    /** The news icon, its tab: left Articles (page 405), right Channels (402). */
    static <T> T rssTab(int key, Class<T> page) throws Exception {
        SocialFeedTest.carousel(SourceType.RSS);
        return SocialFeedTest.tab(key, page);
    }

    /**
     * Subscribes to a channel as job a does: categories, the category, Mark, Back, Done. With a
     * channel chosen already, the categories are reached from the Channels tab's "Add Channel".
     */
    static void subscribe(String category, String channel) throws Exception {
        if (rss().hasSelection()) {
            rssTab(-4, ArticlesScreen.class);
            press(1); // More
            SignInTest.choose("Add Channel");
        } else {
            openRss(RssCategoryScreen.class);
        }
        pick(App.waitForScreen(RssCategoryScreen.class), category);
        ItemSelectScreen channels = App.waitForScreen(ItemSelectScreen.class);
        pick(channels, channel);
        // the reply closes the progress popup and shows the list again, from its own thread
        App.waitUntil(channel + "'s articles", () -> articles(channel) > 0 && App.canvas().getTopLayer() == null
                && App.screen() == channels && "Unmark".equals(channels.getContainer().getLeftAction().connect()));
        press(1);
        App.waitForScreen(RssCategoryScreen.class);
        press(0);
        App.waitForScreen(ArticlesScreen.class);
    }

    /** The number of articles of a chosen channel, 0 when it is not chosen. */
    static int articles(String channel) {
        for (int i = 0; i < rss().getUniqueItems().size(); i++) {
            ImageGroup group = (ImageGroup) rss().getUniqueItems().elementAt(i);
            if (group.getDisplayName().equals(channel)) {
                return group.getEntries().size();
            }
        }
        return 0;
    }

    /** The news icon, its Channels tab, the channel (404). */
    static RssEventsListScreen openChannel(String channel) throws Exception {
        pick(rssTab(-4, ArticlesScreen.class), channel);
        return App.waitForScreen(RssEventsListScreen.class);
    }

    /** The first text of each row of a list screen. */
    static List<String> rows(AbstractItemList list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getItemCount(); i++) {
            out.add(((TextItem) list.getRowTexts(i)[0]).text.trim());
        }
        return out;
    }

    static void pick(AbstractItemList list, String row) throws Exception {
        pick(list, row, true);
    }

    /** Waits for the row, moves the focus to it with the up and down keys, and selects it (fire) if asked. */
    static void pick(AbstractItemList list, String row, boolean select) throws Exception {
        App.waitUntil("row " + row + " (now " + rows(list) + ")", () -> rows(list).contains(row) && !list.getCursor().empty);
        int index = rows(list).indexOf(row);
        // the keys go between the app's tasks, which rebuild the list when news comes in
        for (int i = 0; i < 20 && list.getCursor().getVisibleCount() != index; i++) {
            App.keyBetweenTasks(impl.KeyMapping.keyCodes[list.getCursor().getVisibleCount() < index ? 4 : 5]);
        }
        assertEquals(row, rows(list).get(list.getCursor().getVisibleCount()));
        if (select) {
            App.keyBetweenTasks(impl.KeyMapping.keyCodes[6]);
        }
    }
}
