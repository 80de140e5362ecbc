package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The main menu's app pages: settings, help and the debug log (EnableDebug is set).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppMenuTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start(false, "EnableDebug: true\n");
        App.waitForScreen(StatusScreen2.class);
    }

    /** Opens the main menu ("More") and chooses its entry at index. */
    static void menu(int index) throws Exception {
        App.key(-7);
        App.waitUntil("the main menu", () -> App.canvas().getTopLayer() instanceof HorizontalPanel);
        // made current and a layer before it is shown (onShow), on the app's queue
        App.settle();
        // the menu opens on its first entry
        for (int i = 0; i < index; i++) {
            App.key(-2);
        }
        App.key(-5);
    }

    /** Moves the focus down to the widget. */
    static void focus(ChatItem w) {
        for (int i = 0; i < 20 && !w.hasFocus(); i++) {
            App.key(-2);
        }
        assertTrue("focus on " + w, w.hasFocus());
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void a_settingsAreSavedSentAndKept() throws Exception {
        menu(1);
        PreferencesScreen prefs = App.waitForScreen(PreferencesScreen.class);
        for (String toggle : new String[] {"headerToggle", "autoPlayToggle", "notifyToggle", "soundToggle"}) {
            focus((ChatItem) field(prefs, toggle));
            App.key(-5);
        }
        App.key(-6);
        App.waitUntil("account_modify", () -> "0".equals(App.backend.users().get(0).registration().get("bg_sms")));
        AppSettings settings = AppSettings.getInstance();
        // bg_sms is kept when the server's answer comes back
        App.waitUntil("bg_sms kept after the answer", () -> "0".equals(settings.getValue(AppSettings.bgSms)));
        assertEquals("1", settings.getValue(AppSettings.audioAlert));
        assertEquals("0", settings.getValue(AppSettings.rememberMe));
        assertEquals("0", settings.getValue(AppSettings.autoSignin));
        // What the next start reads: the settings record in RMS.
        App.waitUntil("the settings stored", () -> {
            String stored = RmsStorage.connect().getString(-1);
            return stored.contains("audio_alert=1") && stored.contains("bg_sms=0") && stored.contains("remember_me=0")
                    && stored.contains("auto_signin=0");
        });
        App.waitForScreen(StatusScreen2.class);
    }

    /** Help opens a submenu: About, then Tips & Tricks; index chooses one. */
    static void help(int index) throws Exception {
        menu(4);
        App.waitUntil("the help menu", () -> App.canvas().getTopLayer() instanceof HorizontalPanel
                && App.canvas().getTopLayer().getCount() == 3);
        App.settle();
        // the menu opens on its first entry
        for (int i = 0; i < index; i++) {
            App.key(-2);
        }
        App.key(-5);
    }

    @Test
    public void b_helpShowsAboutAndTips() throws Exception {
        help(0);
        MainMenuScreen about = App.waitForScreen(MainMenuScreen.class);
        assertEquals(4, about.getScreenType());
        App.key(-6);
        App.waitForScreen(StatusScreen2.class);
        help(1);
        AboutScreen tips = App.waitForScreen(AboutScreen.class);
        assertEquals(26, tips.getScreenType());
        App.key(-6);
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void c_debugLogLevelShowAndClear() throws Exception {
        Log.info("debug log marker");
        // LOG LEVEL: its submenu starts at the level in force (all); one up is info, which leaves
        // out what is logged at "all" (Log.info).
        menu(5);
        App.waitUntil("the level menu", () -> App.canvas().getTopLayer() instanceof HorizontalPanel
                && App.canvas().getTopLayer().getCount() == 3);
        App.settle();
        App.key(-1);
        App.key(-5);
        App.waitUntil("level info", () -> Log.getLevel() == LevelType.INFO);
        Log.info("debug log left out");
        menu(6);
        App.waitUntil("the log", () -> FirstRunTest.display().getCurrent() instanceof Form);
        Form log = (Form) FirstRunTest.display().getCurrent();
        assertTrue(formText(log).contains("debug log marker"));
        assertFalse(formText(log).contains("debug log left out"));
        FirstRunTest.command(log, 0);
        App.waitUntil("back to the app", () -> FirstRunTest.display().getCurrent() == App.canvas());
        menu(7);
        App.waitUntil("the log cleared", () -> !formText(log).contains("debug log marker"));
    }

    static String formText(Form form) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            Item item = form.get(i);
            if (item instanceof StringItem) {
                out.append(((StringItem) item).getText());
            }
        }
        return out.toString();
    }
}
