package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import backend.State;

public class FirstRunTest {

    @BeforeClass
    public static void startApp() throws Exception {
        System.setProperty("backend.display_reg", "1");
        App.start();
    }

    @Test
    public void firstRunShowsTheNoticesAndRegisters() throws Exception {
        ConfirmScreen charges = App.waitForScreen(ConfirmScreen.class);
        assertEquals(9, charges.getScreenType());
        App.key(-6);
        App.waitUntil("the licence", () -> ((BaseScreen2) App.screen()).getScreenType() == 10);
        App.key(-6);
        App.waitForScreen(AccountScreen.class);
        App.key(-4);
        App.key(-5);
        App.waitUntil("the number's text box", () -> display().getCurrent() instanceof TextBox);
        type("5550123");
        App.key(-6);
        App.waitUntil("account_create", () -> "5550123".equals(App.backend.users().get(0).registration().get("phone")));
        State.User user = App.backend.users().get(0);
        assertEquals("1", user.registration().get("cc"));
        String code = user.registration().get("code");
        PopupDialog done = App.waitForScreen(PopupDialog.class);
        System.out.println("POPUP " + done);
        App.key(-6);
        App.waitForScreen(StatusScreen2.class);
        App.key(-7);
        App.waitForScreen(HorizontalPanel.class);
        App.key(-2);
        App.key(-5);
        PopupDialog verify = App.waitForScreen(PopupDialog.class);
        System.out.println("VERIFY " + verify);
        App.key(-7);
        App.waitForScreen(ContactSelectScreen.class);
        App.key(-6);
        App.waitUntil("a new code", () -> !code.equals(App.backend.users().get(0).registration().get("code")));
        assertEquals("5550123", App.backend.users().get(0).registration().get("phone"));
        // The code comes back by SMS ("#code"); SmsPushReceiver hands it on like this.
        SessionManager.connect().addNamedListener(App.backend.users().get(0).registration().get("code"), null);
        App.waitUntil("the number verified", () -> App.backend.users().get(0).isMsisdnVerified());
    }

    static Display display() {
        return Display.getDisplay(impl.MainMIDlet.instance);
    }

    /** Puts the text in the open text box and presses its OK, as the user does. */
    static void type(String text) throws Exception {
        TextBox box = (TextBox) display().getCurrent();
        box.setString(text);
        command(box, 0);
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
