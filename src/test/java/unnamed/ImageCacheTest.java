package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import impl.StyleManager;

import backend.BackendServer;

/**
 * The pictures of a feed and the cached session_update across a restart: the app runs twice in a
 * JVM of its own each (NextStart below), with its record stores in files, against one stand-in.
 */
public class ImageCacheTest {

    /** The stand-in of the two runs of the restart test. */
    private static BackendServer backend;
    private static File home;

    @BeforeClass
    public static void start() throws Exception {
        // The app of this JVM gets its pictures in batches.
        System.setProperty("backend.max_img_batch_size", "50");
        System.setProperty("backend.max_img_batch_number", "10");
        App.start();
        System.clearProperty("backend.max_img_batch_size");
        System.clearProperty("backend.max_img_batch_number");
        backend = BackendServer.start(0, false);
        home = Files.createTempDirectory("phone").toFile();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Signs in to Facebook through its sign-in form (Home's box), which then opens the stream. */
    static void openFacebookStream() throws Exception {
        SignInTest.openHomesStatusBox();
        SignInTest.fill("alice", "secret");
        App.waitUntil("the stream", () -> App.screen() instanceof FeedbackForm);
    }

    @Test
    public void picturesWaitingTogetherComeInOneBatch() throws Exception {
        // Signed in to Facebook away from Home, whose rows would load the avatars at once.
        App.waitForScreen(StatusScreen2.class);
        AppMenuTest.help(1);
        App.waitForScreen(AboutScreen.class);
        ServiceSession facebook = (ServiceSession) SessionManager.connect().findBinding(SourceType.FACEBOOK);
        facebook.getSession().getConnection().setName("bob");
        facebook.getSession().getConnection().setSender("secret");
        facebook.getSession().loginWithCallback(null);
        App.waitUntil("stream and wall", () -> facebook.getSendQueue().size() + facebook.getInbox().size() >= 3);
        // Both download slots busy with slow answers: the pictures asked for meanwhile wait together.
        App.backend.setDelay(3000);
        SessionManager2 primary = (SessionManager2) SessionManager.connect().findBinding(SourceType.PRIMARY);
        primary.requestUpdate("manual", false, null);
        primary.requestUpdate("manual", false, null);
        Thread.sleep(500);
        Vector items = facebook.getSendQueue();
        for (int i = 0; i < facebook.getInbox().size(); i++) {
            items.addElement(facebook.getInbox().elementAt(i));
        }
        for (int i = 0; i < items.size(); i++) {
            ((FeedItem) items.elementAt(i)).getAccountInfo().getImage(48, 48);
        }
        App.waitUntil("every avatar of the stream", () -> {
            for (int i = 0; i < items.size(); i++) {
                if (((FeedItem) items.elementAt(i)).getAccountInfo().getImage(48, 48) == null) {
                    return false;
                }
            }
            return true;
        });
        App.backend.setDelay(0);
        assertTrue(App.backend.imageBatches() > 0);
    }

    /** Runs the app in a new JVM up to the end of the step; fails with the end of its log if the step failed. */
    private static void run(String step) throws Exception {
        App.runInOwnJvm(NextStart.class, backend.baseUrl(), home, step);
    }

    @Test
    public void feedPicturesAndTheCachedUpdateAreTakenFromRmsAtTheNextStart() throws Exception {
        run("first");
        List<String> fetched = backend.imageRequests();
        assertFalse(fetched.isEmpty());
        backend.setDelay(6000);
        run("next");
        List<String> again = backend.imageRequests().subList(fetched.size(), backend.imageRequests().size());
        for (String url : fetched) {
            assertFalse(url + " fetched again", again.contains(url));
        }
    }

    /** The app in a JVM of its own (args: stand-in URL, step). Exit code 0 when the step went as it should. */
    public static final class NextStart {
        public static void main(String[] args) {
            App.runStep(args, NextStart::first, NextStart::next);
        }

        private static ServiceSession facebook() {
            return (ServiceSession) SessionManager.connect().findBinding(SourceType.FACEBOOK);
        }

        private static int storedPictures() throws Exception {
            RecordStore rs = RecordStore.openRecordStore("IMAGES_RMS_DYNAMIC_V1", true);
            try {
                return rs.getNumRecords();
            } finally {
                rs.closeRecordStore();
            }
        }

        /** Opens the first photo of the stream's post with photos (fb-p1) from its page, and waits for it. */
        private static void openPhoto() throws Exception {
            FeedbackForm stream = App.waitForScreen(FeedbackForm.class);
            App.waitUntil("the post", () -> SocialFeedTest.ids(stream.items).contains("fb-p1"));
            SocialFeedTest.choose(w -> "fb-p1".equals(w.getText()));
            App.waitForScreen(ServiceDetailForm.class);
            SocialFeedTest.chooseLink("PHOTO0");
            Item photo = (Item) SocialFeedTest.field(App.waitForScreen(PagedItemScreen.class), "currentItem");
            App.waitUntil("the photo", () -> App.screen() instanceof PagedItemScreen
                    && photo.loadImage(StyleManager.defaultImageViewIconWidth, StyleManager.defaultImageViewIconHeight, false, true) != null);
        }

        /** Signs in to Facebook, opens its stream and a photo, whose pictures load and are kept. */
        private static void first() throws Exception {
            openFacebookStream();
            App.waitUntil("avatars kept in RMS", () -> storedPictures() >= 3);
            int avatars = storedPictures();
            openPhoto();
            App.waitUntil("the photo kept in RMS", () -> storedPictures() > avatars);
        }

        /**
         * The stand-in now answers after 6 s: the stream is back from the cache before any answer,
         * and its pictures come from RMS.
         */
        private static void next() throws Exception {
            long start = System.currentTimeMillis();
            App.waitUntil("the stream replayed", () -> facebook().getSendQueue().size() > 0);
            assertTrue("replayed before the first answer", System.currentTimeMillis() - start < 5000);
            App.waitForScreen(StatusScreen2.class);
            SocialFeedTest.carousel(SourceType.FACEBOOK);
            Vector items = facebook().getSendQueue();
            App.waitUntil("avatars", () -> ((FeedItem) items.elementAt(0)).getAccountInfo().getImage(48, 48) != null);
            openPhoto();
        }
    }
}
