package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * What the pages lay out and draw after a walk by keys, in one app (name order): Tips & Tricks,
 * MySpace's profile after a new status, its "My Comments" page, a Facebook thread.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaidOutTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void a_tipsAndTricksLaysOutAllItsTextAndScrollsByKeys() throws Exception {
        // Home's "More", Help, Tips & Tricks: every line of its text is laid out, and down scrolls it
        App.key(-7);
        SignInTest.choose("Help");
        SignInTest.choose("Tips & Tricks");
        AboutScreen tips = App.waitForScreen(AboutScreen.class);
        PageList list = (PageList) tips.getPageView().getChildren()[1];
        TextView text = ((SingleSelectList) list.getChildren()[0]).getModel();
        StringBuilder all = new StringBuilder();
        for (ViewItem run : text.textRuns) {
            if (run instanceof TextItem) {
                all.append(((TextItem) run).text).append(' ');
            }
        }
        assertEquals(words(all.toString()), words(shown(text)));
        assertTrue(list.isItemSelected(1));
        // the first down gives the text the focus, the next ones scroll through it
        for (int i = 0; i < 3 && list.notifyDevice() == 0; i++) {
            App.key(-2);
        }
        assertTrue(list.notifyDevice() > 0);
        App.key(-6);
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void b_mySpacesProfileShowsTheNewStatusAndMoodAfterSave() throws Exception {
        // MySpace's sign-in form, by the carousel
        SocialFeedTest.carousel(SourceType.MYSPACE);
        SignInTest.fill("bob", "secret");
        ServiceScreen2 profile = App.waitForScreen(ServiceScreen2.class);
        App.waitUntil("the links", () -> profile.view.getChildren().length == 6);
        ChatItem preview = (ChatItem) profile.view.getChildren()[0];
        // the status field, then the status text in the phone's text box, and "Save"
        App.key(-5);
        App.waitForScreen(SaveFormScreen.class);
        App.key(-5);
        App.typeInTextBox("feeling fine, rehearsing with the band tonight, then packing the van for the long drive to the festival on Saturday morning");
        App.key(-6);
        // a long status reads within its two lines, the second ending in "..."
        App.waitUntil("the new status and mood on the profile", () -> App.screen() == profile
                && shown(preview.getContainer()).matches("bob\n\\(happy\\)\nWhat are you doing\\?\nfeeling fine, [^\n]+\n[^\n]+\\.\\.\\.\n(?s).*"));
    }

    @Test
    public void c_myCommentsOffersBackOnItsRightSoftKey() throws Exception {
        // down to the last row, "My Comments"; its page draws "Back", which goes back to the profile
        ServiceScreen2 profile = App.waitForScreen(ServiceScreen2.class);
        for (int i = 0; i < 8 && profile.view.getVisibleCount() != 5; i++) {
            App.key(-2);
        }
        App.key(-5);
        FeedListScreen comments = App.waitForScreen(FeedListScreen.class);
        assertEquals("Back", words(shown(comments.getContainer().getContainer())));
        App.key(-7);
        assertTrue(App.waitForScreen(ServiceScreen2.class) == profile);
    }

    @Test
    public void d_aFacebookThreadShowsWholeMessagesAndScrollsTheLastAboveThePagerBar() throws Exception {
        // Facebook's sign-in form by the carousel, its Inbox and thread
        SocialFeedTest.carousel(SourceType.FACEBOOK);
        SignInTest.fill("alice", "secret");
        App.waitForScreen(FeedbackForm.class);
        App.key(-4);
        OptionsScreen2 inbox = App.waitForScreen(OptionsScreen2.class);
        App.waitUntil("the thread", () -> inbox.getItems() != null && inbox.getItems().size() > 0);
        App.key(-2);
        // its row: the sender's name, and the subject on the line below
        App.waitUntil("the row drawn", () -> inbox.getCursor().getChildren()[0] != null);
        assertTrue(shown(((ChatItem) inbox.getCursor().getChildren()[0]).getContainer()).startsWith("Anna Berg\nDinner on Friday?\n"));
        App.key(-5);
        ItemListScreen thread = App.waitForScreen(ItemListScreen.class);
        App.waitUntil("its messages", () -> ((FeedItem) thread.current).isCommentsFetched());
        // "Reply", a third message, and the thread again from the inbox
        App.key(-6);
        ComposeScreen compose = App.waitForScreen(ComposeScreen.class);
        SocialFeedTest.choose(w -> w == compose.inputForm);
        App.typeInTextBox("Friday works for me, see you all there at eight");
        App.key(-6);
        App.waitUntil("the thread again", () -> App.screen() == thread && App.canvas().getTopLayer() == null);
        App.key(-7);
        App.waitForScreen(OptionsScreen2.class);
        App.key(-5);
        ItemListScreen again = App.waitForScreen(ItemListScreen.class);
        App.waitUntil("three messages", () -> again.contentList.getChildren().length == 7);
        App.settle();
        StringBuilder messages = new StringBuilder();
        for (int i = 3; i < 6; i++) {
            messages.append(shown(((ChatItem) again.contentList.getChildren()[i]).getContainer()));
        }
        // each message whole, its age after it
        String shown = words(messages.toString());
        assertTrue(shown, shown.contains("Anna Berg Are you free for dinner on Friday? Ben is coming too. "));
        assertTrue(shown, shown.contains("Ben Okafor Count me in. Shall we say 8? "));
        assertTrue(shown, shown.contains("alice Friday works for me, see you all there at eight "));
        // down to the end of the thread: the last message is drawn whole above the pager bar
        Widget last = again.contentList.getChildren()[5];
        for (int i = 0; i < 8 && again.contentList.getVisibleCount() != 6; i++) {
            App.key(-2);
        }
        App.settle();
        ShownTest.paint(Image.createImage(240, 320));
        assertTrue(again.contentList.notifyDevice() > 0);
        assertTrue(last.getPosY() + last.getHeight() <= PagerBar.getInstance().getPosY());
    }

    /** The text of the TextViews the element draws, each laid-out line ended by a newline. */
    static String shown(LayoutElement element) {
        StringBuilder out = new StringBuilder();
        if (element.getAlignment() != 0) {
            return "";
        }
        if (element instanceof TextView) {
            int line = 0;
            for (PathNode node = ((TextView) element).firstLine; node != null; node = node.child) {
                if (node.count != line) {
                    out.append('\n');
                    line = node.count;
                }
                if (node.item instanceof TextItem) {
                    out.append(((TextItem) node.item).text, node.slots[0], node.slots[0] + node.slots[1]);
                }
            }
            return out.append('\n').toString();
        }
        if (element instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) element).childCount; i++) {
                out.append(shown(((ViewGroup) element).children[i]));
            }
        }
        return out.toString();
    }

    /** The words of the text, one space apart. */
    static String words(String text) {
        return text.trim().replaceAll("\\s+", " ");
    }
}
