package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.BackendServer;

/**
 * The rules the news jobs rest on: which articles an update brings (rss_last_update, fullrss),
 * the merged article list, the full text of an article the server no longer has, a removal the
 * server refuses, and the catalogue and chosen channels kept in RMS for the next start. The tests
 * run in name order in one app.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RssRulesTest {

    /** The stand-in of the two runs of the restart test. */
    private static BackendServer backend;
    private static File home;

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
        App.waitUntil("the news catalogue", () -> !RssTest.rss().isCategoriesEmpty());
        backend = BackendServer.start(0, false);
        home = Files.createTempDirectory("phone").toFile();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void a_aChannelAddedLaterComesInFullWhileDeletedArticlesStayDeleted() throws Exception {
        RssTest.subscribe("News", "World News");
        RssEventsListScreen world = RssTest.openChannel("World News");
        RssTest.pick(world, "Storm season starts early", false);
        RssTest.press(1);
        SignInTest.choose("Delete Article");
        App.waitUntil("the article deleted", () -> RssTest.rss().getFeedItems().size() == 2);

        // fullrss names City Desk alone; the update after it (rss_last_update) brings nothing again
        RssTest.subscribe("News", "City Desk");
        App.waitUntil("City Desk's articles", () -> RssTest.rss().getFeedItems().size() == 4);
        int sent = SignInTest.session().updateReasons().size();
        RssTest.primary().requestUpdate("manual", false, null);
        App.waitUntil("the update", () -> SignInTest.session().updateReasons().size() > sent);
        Thread.sleep(500);
        assertEquals(Arrays.asList("Summit ends with a joint statement", "Museum reopens after renovation"),
                RssTest.rows(RssTest.openChannel("World News")));
    }

    @Test
    public void b_theNewsIconShowsTheArticlesOfAllChannelsNewestFirst() throws Exception {
        ArticleScreen all = RssTest.rssTab(-3, ArticleScreen.class);
        App.waitUntil("four articles", () -> all.getItemCount() == 4);
        assertEquals(Arrays.asList("New bike lanes on Main Street", "Summit ends with a joint statement",
                "Library extends its opening hours", "Museum reopens after renovation"), RssTest.rows(all));
    }

    @Test
    public void c_anArticleTheServerNoLongerHasSaysSoAndKeepsItsSummary() throws Exception {
        RssEvent gone = new RssEvent("a-gone", System.currentTimeMillis(), "Withdrawn story", "Its summary.",
                App.backend.baseUrl() + "/web/rss/world/9", null, null);
        Vector list = new Vector();
        list.addElement(gone);
        ActionQueue.getInstance().enqueue(NavigationTask.createPageTyped(403, list, 0, SourceType.RSS, 1));
        App.waitUntil("the server's reason", () -> SignInTest.popupText().contains("That article is no longer available."));
        assertEquals("Its summary.", gone.getLastTitle());
        RssTest.press(1); // OK
    }

    @Test
    public void d_aRemovalTheServerRefusesIsShownAndTheChannelAndItsArticlesAreDroppedAnyway() throws Exception {
        // City Desk is dropped from another phone of the user (a session of its own) before this one removes it
        String other = call("session_create?guid=" + AppSettings.getInstance().getValue(AppSettings.uid));
        call("rss_remove?sid=" + other.replaceAll(".*\"sid\":\"([^\"]*)\".*", "$1") + "&fid=local");
        ArticlesScreen channels = RssTest.rssTab(-4, ArticlesScreen.class);
        RssTest.pick(channels, "City Desk", false);
        RssTest.press(1); // More
        SignInTest.choose("Remove Channel");
        App.waitUntil("the server's reason", () -> SignInTest.popupText().contains("You are not subscribed to that channel."));
        assertEquals(Arrays.asList("world"), SignInTest.session().subscriptions());
        assertEquals(1, RssTest.rss().getUniqueItems().size());
        assertEquals("world", ((ImageGroup) RssTest.rss().getUniqueItems().elementAt(0)).getDescription());
        RssTest.press(1); // OK
        // page 402 again, without City Desk
        App.waitUntil("page 402 with World News alone", () -> App.canvas().getTopLayer() == null && App.screen() == channels
                && channels.getCursor().itemCount == 1 && RssTest.rows(channels).equals(Arrays.asList("World News")));
        // and City Desk's articles are gone from the articles page
        ArticleScreen all = SocialFeedTest.tab(-3, ArticleScreen.class);
        App.waitUntil("World News' articles alone", () -> RssTest.rows(all).equals(
                Arrays.asList("Summit ends with a joint statement", "Museum reopens after renovation")));
    }

    @Test
    public void e_theCatalogueAndTheChosenChannelsAreTakenFromRmsAtTheNextStart() throws Exception {
        run("first");
        backend.setDelay(6000);
        run("next");
    }

    /** Calls the stand-in's API as another client would, and returns its reply. */
    private static String call(String command) throws Exception {
        try (InputStream in = new URL(App.backend.baseUrl() + "/API/" + command).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Runs the app in a new JVM up to the end of the step; fails with the end of its log if the step failed. */
    private static void run(String step) throws Exception {
        App.runInOwnJvm(NextStart.class, backend.baseUrl(), home, step);
    }

    /**
     * The app in a JVM of its own, with its record stores in files and the reply cache on (args:
     * stand-in URL, step).
     */
    public static final class NextStart {
        public static void main(String[] args) {
            App.runStep(args, NextStart::first, NextStart::next);
        }

        /** Chooses World News; the catalogue reply is kept in RMS and the choice in the settings. */
        private static void first() throws Exception {
            App.waitForScreen(StatusScreen2.class);
            App.waitUntil("the news catalogue", () -> !RssTest.rss().isCategoriesEmpty());
            RssTest.subscribe("News", "World News");
            App.waitUntil("the choice saved", () -> "world".equals(RssTest.rss().getPrefs().getValue(FeedStore.FEEDS)));
            Thread.sleep(1000);
        }

        /**
         * The stand-in now answers after 6 s: the categories are back from RMS before any answer,
         * with World News chosen, so the news icon opens the articles page.
         */
        private static void next() throws Exception {
            long start = System.currentTimeMillis();
            App.waitUntil("the catalogue from RMS", () -> !RssTest.rss().isCategoriesEmpty());
            assertTrue("before the first answer", System.currentTimeMillis() - start < 5000);
            assertEquals(1, RssTest.rss().getUniqueItems().size());
            assertEquals("world", ((ImageGroup) RssTest.rss().getUniqueItems().elementAt(0)).getDescription());
            assertTrue(RssTest.rss().hasSelection());
        }
    }
}
