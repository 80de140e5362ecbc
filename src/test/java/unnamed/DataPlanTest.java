package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A user without a data plan: session_create says no_data_plan=1 (the stand-in's switch), the
 * client's code 81. The page's link opens in the browser after the "Launch Browser?" warning.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DataPlanTest {
    /** The URLs the app asked the device to open (MicroEmulator only reports them). */
    static final List<String> opened = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startApp() throws Exception {
        System.setProperty("backend.no_data_plan", "1");
        // Registered before the app starts so that no request is missed; only messages with the
        // prefix count, and the prefix is stripped to leave the URL.
        org.microemu.app.ui.Message.addListener((level, title, text, error) -> {
            String prefix = "MIDlet requests that the device handle the following URL: ";
            if (text != null && text.startsWith(prefix)) {
                opened.add(text.substring(prefix.length()));
            }
        });
        App.start();
    }

    @Test
    public void a_code81ShowsTheDataPlanPageWithItsLink() throws Exception {
        InfoScreen page = App.waitForScreen(InfoScreen.class);
        assertEquals(11, page.getScreenType());
        // The page keeps its link in the private field "message", so reflection reads it.
        Field link = InfoScreen.class.getDeclaredField("message");
        link.setAccessible(true);
        assertEquals(App.backend.baseUrl() + "/web/dataplan", link.get(page));
        assertEquals("1", AppSettings.getInstance().getValue(AppSettings.noDataPlan));
    }

    @Test
    public void b_theLinkOpensInTheBrowserAfterTheWarning() throws Exception {
        App.waitForScreen(InfoScreen.class);
        App.key(-6);
        PopupDialog warning = App.waitForScreen(PopupDialog.class);
        // Nothing may reach the browser until the warning is confirmed.
        assertTrue(opened.isEmpty());
        // "Don't show again", then OK.
        Field option = PopupDialog.class.getDeclaredField("optionRow");
        option.setAccessible(true);
        ToggleImageItem dontShow = (ToggleImageItem) option.get(warning);
        assertNotNull(dontShow);
        // Moves down at most 10 times until the option row has focus; fire then ticks it.
        for (int i = 0; i < 10 && !dontShow.hasFocus(); i++) {
            App.key(-2);
        }
        App.key(-5);
        assertTrue(dontShow.isVisible3());
        App.key(-6);
        App.waitUntil("the browser asked for the link", () -> !opened.isEmpty());
        assertEquals(App.backend.baseUrl() + "/web/dataplan", opened.get(0));
        assertEquals("1", AppSettings.getInstance().getValue(AppSettings.dontRemindMeBrowse));
        // Leaving for the browser ends the app.
        App.waitUntil("the app ended", () -> org.microemu.MIDletBridge.getMIDletContext(impl.MainMIDlet.instance) == null);
    }
}
