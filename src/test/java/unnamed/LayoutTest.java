package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A list scrolls with the keys, and the rules the screens are laid out by: text wrapping in a
 * TextView, a list's focus movement and scroll position.
 */
public class LayoutTest {

    private static final int EXACT = 1073741824;

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void theFacebookStreamMarksItsTabAndScrollsWithTheKeysWhenItsPostsDoNotFit() throws Exception {
        App.key(-2);
        App.key(-5);
        App.waitForScreen(SignInScreen2.class);
        SignInTest.fill("alice", "secret");
        FeedbackForm stream = App.waitForScreen(FeedbackForm.class);
        // the tab of the page shown is marked, and drawn in another colour than the other tabs
        LayoutElement[] tabs = ((ViewGroup) stream.getBottomMenu().getContainer()).children;
        TextView shown = (TextView) tabs[0];
        TextView other = (TextView) tabs[1];
        assertEquals(8, shown.getState() & 8);
        assertTrue(shown.getStyle().textStyle.getAdvance(shown.getState()) != other.getStyle().textStyle.getAdvance(other.getState()));
        for (int i = 1; i <= 3; i++) {
            // the stream's "What's on your mind?" field, once the post before is sent
            App.settle();
            App.waitUntil("the stream", () -> App.screen() == stream);
            SocialFeedTest.choose(w -> w == stream.footerItem);
            MessagesTest.type("Status " + i + " of a few words");
        }
        PageList list = stream.contentList;
        App.waitUntil("more posts in the stream than fit", () -> list.isItemSelected(0));
        App.waitUntil("the top of the list", () -> list.notifyDevice() == 0);
        App.settle();
        App.waitUntil("the stream", () -> App.screen() == stream);
        int last = list.getChildren().length - 1;
        // the keys go between the app's tasks, which rebuild the stream as the posts' answers come
        while (list.getVisibleCount() != last) {
            int focused = list.getVisibleCount();
            App.keyBetweenTasks(-2);
            assertTrue(list.getVisibleCount() != focused);
        }
        // the last post is in view at the bottom, and the view can scroll back only
        assertEquals(list.computeStart(last + 1) - list.innerHeight, list.notifyDevice());
        assertTrue(list.isItemSelected(-1) && !list.isItemSelected(1));
        while (list.getVisibleCount() != 0) {
            App.keyBetweenTasks(-1);
        }
        assertEquals(0, list.notifyDevice());
    }

    @Test
    public void aTextViewWrapsAtSpacesAndBreaksAndCutsAWordTooLongForALine() {
        Font font = UiStyle.framePanel.textStyle.getFont();
        TextView view = new TextView();
        view.setRuns(new ViewItem[] {new TextItem("one two three\nfour")});
        view.onMeasure(EXACT + font.stringWidth("one two th"), 0);
        assertEquals(Arrays.asList("one two", "three", "four"), lines(view));
        assertEquals(3 * font.getHeight(), view.getMeasuredHeight());

        view.setRuns(new ViewItem[] {new TextItem("abcdefghij")});
        view.onMeasure(EXACT + font.stringWidth("abcd"), 0);
        List<String> cut = lines(view);
        assertEquals("abcdefghij", String.join("", cut));
        for (String line : cut) {
            assertTrue(font.stringWidth(line) <= font.stringWidth("abcd"));
        }
    }

    @Test
    public void aTextViewWithAMaximumOfLinesEndsItsLastLineWithAnEllipsis() {
        Font font = UiStyle.framePanel.textStyle.getFont();
        TextView view = lineLimitedView(2);
        view.setRuns(new ViewItem[] {new TextItem("one two three four five six")});
        int width = font.stringWidth("one two th");
        view.onMeasure(EXACT + width, 0);
        List<String> lines = lines(view);
        assertEquals(2, lines.size());
        assertEquals("one two", lines.get(0));
        assertTrue(lines.get(1).endsWith("..."));
        assertTrue(font.stringWidth(lines.get(1)) <= width);

        view.setRuns(new ViewItem[] {new TextItem("one two")});
        view.onMeasure(EXACT + width, 0);
        assertEquals(Arrays.asList("one two"), lines(view));
    }

    @Test
    public void aLastLineOfTwoRunsKeepsRoomForOneEllipsisOnly() {
        Font font = UiStyle.framePanel.textStyle.getFont();
        TextView view = lineLimitedView(1);
        // "one two three" and one ellipsis fit; room kept for a second ellipsis would cut "three"
        int width = font.stringWidth("one two three...") + 2;
        view.setRuns(new ViewItem[] {new TextItem("one two"), new TextItem(" three four")});
        view.onMeasure(EXACT + width, 0);
        assertEquals(Arrays.asList("one two three..."), lines(view));
    }

    @Test
    public void theFocusMovesWithTheKeysAndTheListScrollsItIntoView() {
        // five rows of 40 in a view of 100; the first row has the focus
        PageList list = list(40, 40, 40, 40, 40);
        assertEquals(0, list.getVisibleCount());
        assertTrue(list.isEnabled(4));
        assertEquals(1, list.getVisibleCount());
        assertEquals(0, list.notifyDevice());
        // row 2 ends at 120: its bottom comes to the bottom of the view
        assertTrue(list.isEnabled(4));
        assertEquals(2, list.getVisibleCount());
        assertEquals(20, list.notifyDevice());
        // row 1 is in view: the view stays; row 0 is not: its top comes to the top of the view
        assertTrue(list.isEnabled(5));
        assertEquals(20, list.notifyDevice());
        assertTrue(list.isEnabled(5));
        assertEquals(0, list.getVisibleCount());
        assertEquals(0, list.notifyDevice());
        // up from the first row of a wrapping list goes to the last, at the end of the list
        assertTrue(list.isEnabled(5));
        assertEquals(4, list.getVisibleCount());
        assertEquals(100, list.notifyDevice());

        list.setWrapAround(false);
        assertFalse(list.isEnabled(4));
        assertEquals(4, list.getVisibleCount());
    }

    @Test
    public void aRowTallerThanTheViewIsScrolledThroughBeforeTheFocusMovesOn() {
        PageList list = list(40, 250, 40);
        list.setScrollStep(30);
        list.isEnabled(4);
        assertEquals(1, list.getVisibleCount());
        assertEquals(40, list.notifyDevice());
        // 40 + 250 - 100 = 190 is where the tall row's end is in view
        int[] expected = {70, 100, 130, 160, 190};
        for (int i = 0; i < expected.length; i++) {
            assertTrue(list.isEnabled(4));
            assertEquals(1, list.getVisibleCount());
            assertEquals(expected[i], list.notifyDevice());
        }
        assertTrue(list.isEnabled(4));
        assertEquals(2, list.getVisibleCount());
        assertEquals(230, list.notifyDevice());
    }

    /** A list 240 by 100, without insets, of plain rows of these heights. */
    private static PageList list(int... heights) {
        PageList list = new PageList(new SoftKeyButton(1));
        list.setPadding(0, 0, 0, 0);
        list.layout(0, 0, 240, 100);
        Widget[] rows = new Widget[heights.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new Widget();
            rows[i].setHeight(heights[i]);
        }
        list.setChildren(rows);
        return list;
    }

    /** The text of each line the view's last measure made. */
    /** A text view in the frame panel's text style, limited to the given number of lines. */
    private static TextView lineLimitedView(int lines) {
        ProfileRef style = new ProfileRef();
        style.size = new Rect2(-2, -2);
        style.textStyle = UiStyle.framePanel.textStyle;
        style.position = lines;
        style.active = true;
        return new TextView(style);
    }

    private static List<String> lines(TextView view) {
        List<String> out = new ArrayList<>();
        StringBuilder line = null;
        int index = -1;
        for (PathNode node = view.firstLine; node != null; node = node.child) {
            if (node.count != index) {
                if (line != null) {
                    out.add(line.toString());
                }
                line = new StringBuilder();
                index = node.count;
            }
            String text = ((TextItem) node.item).text;
            line.append(text, node.slots[0], node.slots[0] + node.slots[1]);
        }
        if (line != null) {
            out.add(line.toString());
        }
        return out;
    }
}
