package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import backend.State;

/**
 * First run of a user the server wants registered: the data-charges notice, the licence, the
 * registration, then the phone number's verification and its change in the settings.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FirstRunTest {

    @BeforeClass
    public static void startApp() throws Exception {
        // The stand-in asks an unregistered user to register (display_reg=1): the client's code 78.
        System.setProperty("backend.display_reg", "1");
        App.start();
    }

    static State.User user() {
        return App.backend.users().get(0);
    }

    /** Opens the text box of the focused field and types the text into it. */
    static void typeInField(String text) throws Exception {
        App.key(-5);
        App.typeInTextBox(text);
        App.waitUntil("the app again", () -> display().getCurrent() == App.canvas());
    }

    @Test
    public void a_theDataChargesNoticeThenTheLicence() throws Exception {
        ConfirmScreen charges = App.waitForScreen(ConfirmScreen.class);
        assertEquals(9, charges.getScreenType());
        App.key(-6);
        App.waitUntil("the licence", () -> ((BaseScreen2) App.screen()).getScreenType() == 10);
        App.settle();
        App.key(-6);
        App.waitForScreen(AccountScreen.class);
    }

    @Test
    public void b_anEmptyNumberIsRefused() throws Exception {
        AccountScreen page = App.waitForScreen(AccountScreen.class);
        assertNull(page.getContainer().getLeftAction());
        // The server refuses it too, and the page shows its message.
        ActionQueue.getInstance().enqueue(new RefreshEvent("", "1", "", 0));
        App.waitForScreen(PopupDialog.class);
        assertFalse(user().registration().containsKey("phone"));
        App.key(-7);
        App.waitForScreen(AccountScreen.class);
    }

    @Test
    public void c_registerSendsCountryNumberAndEmail() throws Exception {
        App.waitForScreen(AccountScreen.class);
        App.key(-4);
        typeInField("2025550123");
        App.key(-2);
        typeInField("me@example.com");
        App.key(-6);
        App.waitUntil("account_create", () -> user().registration().containsKey("phone"));
        assertEquals("2025550123", user().registration().get("phone"));
        assertEquals("1", user().registration().get("cc"));
        assertEquals("me@example.com", user().registration().get("email"));
        App.waitForScreen(PopupDialog.class);
        App.key(-6);
        App.waitForScreen(StatusScreen2.class);
        assertEquals("2025550123", AppSettings.getInstance().getValue(AppSettings.msisdn));
    }

    @Test
    public void d_verifyMyPhoneNumber() throws Exception {
        String code = user().registration().get("code");
        // After the sign-in the server asks to verify the number; "Refresh Now" fetches that.
        AppMenuTest.menu(0);
        App.waitForScreen(PopupDialog.class);
        App.key(-7);
        App.waitForScreen(ContactSelectScreen.class);
        App.key(-6);
        App.waitUntil("a new code", () -> !code.equals(user().registration().get("code")));
        assertEquals("2025550123", user().registration().get("phone"));
        // The code comes back by SMS ("#code"); SmsPushReceiver hands it on like this.
        SessionManager.connect().addNamedListener(user().registration().get("code"), null);
        App.waitUntil("the number verified", () -> user().isMsisdnVerified());
    }

    @Test
    public void e_settingsChangeMyPhoneNumber() throws Exception {
        App.waitForScreen(StatusScreen2.class);
        AppMenuTest.menu(1);
        PreferencesScreen prefs = App.waitForScreen(PreferencesScreen.class);
        ChatItem number = (ChatItem) AppMenuTest.field(prefs, "profileField");
        AppMenuTest.focus(number);
        App.key(-4);
        // Fewer than 10 digits is refused on the phone.
        typeInField("5550199");
        App.key(-6);
        App.waitForScreen(PopupDialog.class);
        App.key(-6);
        App.waitForScreen(PreferencesScreen.class);
        assertEquals("2025550123", user().registration().get("phone"));
        AppMenuTest.focus(number);
        App.key(-4);
        typeInField("2025550199");
        App.key(-6);
        App.waitUntil("the new number at the server", () -> "2025550199".equals(user().registration().get("phone")));
        assertFalse(user().isMsisdnVerified());
    }

    static Display display() {
        return Display.getDisplay(impl.MainMIDlet.instance);
    }

    /** Presses the displayable's command at index (in the order they were added). */
    static void command(Displayable d, int index) throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        Command c = (Command) ((java.util.Vector<?>) commands.invoke(d)).elementAt(index);
        ((CommandListener) listener.invoke(d)).commandAction(c, d);
    }
}
