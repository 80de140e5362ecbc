package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Minimise and exit, on a device that signs out before it exits (the MOTO family; the others,
 * DeviceConfig.skipExitWait, leave at once). MOTO keys: soft keys -21/-22, down -6, fire -20.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExitTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start(false, "DeviceName: MOTO/K1\n");
        App.waitForScreen(StatusScreen2.class);
    }

    static void menu(int index) throws Exception {
        App.key(-22);
        App.waitUntil("the main menu", () -> App.canvas().getTopLayer() instanceof HorizontalPanel);
        // made current and a layer before it is shown (onShow), on the app's queue
        App.settle();
        // the menu opens on its first entry
        for (int i = 0; i < index; i++) {
            App.key(-6);
        }
        App.key(-20);
    }

    @Test
    public void a_minimiseAsksFirst() throws Exception {
        menu(2);
        App.waitForScreen(PopupDialog.class);
        assertEquals(21, App.canvas().getPreviousScreen().getScreenType());
        App.key(-22);
        App.waitForScreen(StatusScreen2.class);
    }

    @Test
    public void b_exitEndsTheSessionAndTheApp() throws Exception {
        menu(3);
        App.waitForScreen(PopupDialog.class);
        assertEquals(22, App.canvas().getPreviousScreen().getScreenType());
        App.key(-21);
        App.waitUntil("session_end", () -> App.backend.sessions().get(0).isEnded());
        App.waitUntil("the app ended", () -> org.microemu.MIDletBridge.getMIDletContext(impl.MainMIDlet.instance) == null);
    }
}
