package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.FontManagerImpl;
import org.microemu.device.j2se.J2SEDeviceDisplay;

import impl.StyleManager;

/**
 * Where the focus is, and what the user types, show on the screen, and a page shows nothing of the
 * screen before it; walked by the keys alone, in one app (name order: MySpace, then Facebook, then
 * the news).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShownTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_theFocusedRowFieldAndListShowTheirFocus() throws Exception {
        // MySpace's sign-in form, by the carousel
        SocialFeedTest.carousel(SourceType.MYSPACE);
        SignInTest.fill("bob", "secret");
        ServiceScreen2 profile = App.waitForScreen(ServiceScreen2.class);
        App.waitUntil("the links", () -> profile.view.getChildren().length == 6);
        // the status field shows the focus, the header in its row no frame of its own
        assertTrue(KeysTest.focusPixels(profile.view.getChildren()[0]) > 0);
        assertEquals(0, pixels(profile.view.getChildren()[0], StyleManager.colorOrange));
        // down from the status field to the row "My profile": it is framed, the next row not
        App.key(-2);
        App.settle();
        Widget[] rows = profile.view.getChildren();
        assertTrue(pixels(rows[1], StyleManager.colorOrange) > 0);
        assertEquals(0, pixels(rows[2], StyleManager.colorOrange));
        // up to the status field, whose fire opens the status page: its field, one down its moods
        App.key(-1);
        App.key(-5);
        SaveFormScreen page = App.waitForScreen(SaveFormScreen.class);
        Widget field = (Widget) AppMenuTest.field(page, "typeSelector");
        Widget moods = (Widget) AppMenuTest.field(page, "listChooser");
        assertTrue(pixels(field, StyleManager.colorOrangeRed) > 0);
        assertEquals(0, pixels(moods, StyleManager.colorOrangeRed));
        App.key(-2);
        App.settle();
        assertEquals(0, pixels(field, StyleManager.colorOrangeRed));
        assertTrue(pixels(moods, StyleManager.colorOrangeRed) > 0);
    }

    @Test
    public void b_aTypedCommentShowsInItsField() throws Exception {
        // Facebook's sign-in form, by the carousel
        SocialFeedTest.carousel(SourceType.FACEBOOK);
        SignInTest.fill("alice", "secret");
        BaseListScreen stream = App.waitForScreen(FeedbackForm.class);
        App.waitUntil("the stream", () -> SocialFeedTest.ids(stream.items).contains("fb-p1"));
        SocialFeedTest.choose(w -> "fb-p1".equals(w.getText()));
        App.waitForScreen(ServiceDetailForm.class);
        SocialFeedTest.chooseLink("COMMENTS");
        CommentScreen comments = App.waitForScreen(CommentScreen.class);
        App.waitUntil("the comments", () -> comments.items != null && comments.items.size() == 2);
        // each comment stands below its name, across the row, and the age ends within the row
        for (int i = 1; i <= 2; i++) {
            ViewGroup row = (ViewGroup) ((ChatItem) comments.contentList.getChildren()[i]).getContainer();
            assertTrue(((ViewGroup) row.children[1]).children[2].right <= row.right);
            assertEquals(((ViewGroup) row.children[1]).children[0].left, ((ViewGroup) row.children[1]).children[1].left);
        }
        App.key(-2);
        App.key(-5);
        App.typeInTextBox("Lovely!");
        App.settle();
        MaskableTextItem input = (MaskableTextItem) AppMenuTest.field(comments, "player");
        assertEquals("Lovely!", laidOut(input.getTextView()));
        // and the field keeps its focus
        assertTrue(KeysTest.focusPixels(comments.contentList.getChildren()[0]) > 0);
    }

    @Test
    public void c_aPageShowsNothingOfTheScreenBefore() throws Exception {
        // back to the item and the stream, up to the carousel, left to the news' categories
        App.key(-7);
        App.waitForScreen(ServiceDetailForm.class);
        App.key(-7);
        App.waitForScreen(FeedbackForm.class);
        for (int i = 0; i < 10 && !StyleManager.hasCarouselItem(); i++) {
            App.key(-1);
        }
        // the frames of the carousel's focus animation on the phone's screen draw the stream's tabs
        // as a cleared screen does (text anti-aliased as in the emulator's window thickens when
        // drawn over itself)
        ((FontManagerImpl) DeviceFactory.getDevice().getFontManager()).setAntialiasing(true);
        Widget streamTabs = App.canvas().getPreviousScreen().getBottomMenu();
        Thread.sleep(600);
        Image cleared = Image.createImage(240, 320);
        synchronized (App.canvas()) {
            paint(cleared);
            Image phone = ((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayImage();
            assertArrayEquals(rgb(cleared, streamTabs), rgb(phone, streamTabs));
        }
        App.key(-3);
        RssCategoryScreen categories = App.waitForScreen(RssCategoryScreen.class);
        App.waitUntil("the categories drawn", () -> categories.getCursor().getChildren() != null
                && categories.getCursor().getChildren()[0] != null);
        // what the screen shows: the categories' one tab "Select a category", then the next pages
        Image screen = Image.createImage(240, 320);
        paint(screen);
        RssTest.pick(categories, "News");
        ItemSelectScreen channels = App.waitForScreen(ItemSelectScreen.class);
        RssTest.pick(channels, "World News");
        App.waitUntil("World News marked", () -> App.canvas().getTopLayer() == null && App.screen() == channels
                && "Unmark".equals(channels.getContainer().getLeftAction().connect()));
        RssTest.press(1); // Back
        App.waitForScreen(RssCategoryScreen.class);
        RssTest.press(0); // Done
        ArticlesScreen chosen = App.waitForScreen(ArticlesScreen.class);
        paint(screen);
        // the tabs Articles and Channels read as they do on a blank screen
        Image blank = Image.createImage(240, 320);
        paint(blank);
        Widget tabs = chosen.getBottomMenu();
        assertArrayEquals(rgb(blank, tabs), rgb(screen, tabs));
    }

    /** Paints the whole app over what the image shows, as the canvas paints a new screen. */
    static void paint(Image image) {
        GameCanvas canvas = App.canvas();
        synchronized (canvas) {
            canvas.requestRepaint(true);
            canvas.paint(image.getGraphics());
        }
    }

    static int[] rgb(Image image, Widget w) {
        int[] pixels = new int[w.getWidth3() * w.getHeight()];
        image.getRGB(pixels, 0, w.getWidth3(), w.getPosX(), w.getPosY(), w.getWidth3(), w.getHeight());
        return pixels;
    }

    /** The pixels of the colour that the screen shows within the widget. */
    static int pixels(Widget w, int colour) {
        Image screen = Image.createImage(240, 320);
        paint(screen);
        int count = 0;
        for (int pixel : rgb(screen, w)) {
            if ((pixel & 0xFFFFFF) == colour) {
                count++;
            }
        }
        return count;
    }

    /** The text as the view has laid it out in lines. */
    static String laidOut(TextView view) {
        StringBuilder out = new StringBuilder();
        for (PathNode line = view.firstLine; line != null; line = line.child) {
            out.append(((TextItem) line.item).text, line.slots[0], line.slots[0] + line.slots[1]);
        }
        return out.toString();
    }
}
