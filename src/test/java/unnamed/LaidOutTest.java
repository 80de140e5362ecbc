package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * What the pages lay out and draw after a walk by keys, in one app (name order): Tips & Tricks,
 * MySpace's profile after a new status, its "My Comments" page.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaidOutTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        addMyCommentsLink();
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
        // up to the carousel, right past Twitter to MySpace, and its sign-in by keys
        StatusScreen2 home = App.waitForScreen(StatusScreen2.class);
        Carousel carousel = home.getCarousselManager().connect();
        for (int i = 0; i < 3 && KeysTest.focusPixels(carousel) == 0; i++) {
            App.key(-1);
            App.settle();
        }
        App.key(-4);
        SignInTest.form(SourceType.TWITTER);
        App.key(-4);
        SignInTest.form(SourceType.MYSPACE);
        App.key(-5);
        App.key(-5);
        App.typeInTextBox("bob");
        App.key(-2);
        App.key(-5);
        App.typeInTextBox("secret");
        App.key(-6);
        ServiceScreen2 profile = App.waitForScreen(ServiceScreen2.class);
        App.waitUntil("the links", () -> profile.view.getChildren().length >= 5);
        ChatItem preview = (ChatItem) profile.view.getChildren()[0];
        // the status field, then the status text in the phone's text box, and "Save"
        App.key(-5);
        App.waitForScreen(SaveFormScreen.class);
        App.key(-5);
        App.typeInTextBox("feeling fine");
        App.key(-6);
        App.waitUntil("the new status and mood on the profile", () -> App.screen() == profile
                && words(shown(preview.getContainer())).startsWith("bob (happy) What are you doing? feeling fine "));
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

    /**
     * The stand-in's MySpace menu (service_url_get package=display) gets a "My Comments" entry, the
     * profile row that opens page 216.
     */
    @SuppressWarnings("unchecked")
    private static void addMyCommentsLink() throws Exception {
        Path file = Files.createTempFile("link", ".txt");
        file.toFile().deleteOnExit();
        Files.writeString(file, "[link]\nservice = myspace\npackage = display\ncaption = My Comments\n"
                + "url = {base}/web/myspace/comments\nimage_url = {base}/pic/link/blog.png\norder = 5\n");
        Object catalogue = field(field(App.backend, "state"), "cat");
        Method read = catalogue.getClass().getDeclaredMethod("read", Path.class);
        read.setAccessible(true);
        ((List<Object>) field(catalogue, "links")).addAll((List<Object>) read.invoke(null, file));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
