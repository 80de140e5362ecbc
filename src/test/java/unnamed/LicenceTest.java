package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Registration asked for (display_reg=1) where the data-charges notice is switched off
 * (showDataChargesScreen=false): the licence comes first, and declining it leaves the app.
 */
public class LicenceTest {

    @BeforeClass
    public static void startApp() throws Exception {
        System.setProperty("backend.display_reg", "1");
        App.start(false, "showDataChargesScreen: false\n");
    }

    @Test
    public void withoutTheNoticeTheLicenceComesFirstAndDecliningLeaves() throws Exception {
        ConfirmScreen licence = App.waitForScreen(ConfirmScreen.class);
        assertEquals(10, licence.getScreenType());
        // its link "View EULA" opens focused, and shows it
        assertTrue(KeysTest.focusPixels((Widget) AppMenuTest.field(licence, "titleBar")) > 0);
        App.key(-7);
        App.waitUntil("the app ended", () -> org.microemu.MIDletBridge.getMIDletContext(impl.MainMIDlet.instance) == null);
        assertFalse(App.backend.users().get(0).registration().containsKey("phone"));
    }
}
