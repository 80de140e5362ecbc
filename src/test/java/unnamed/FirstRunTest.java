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
        PopupDialog done = App.waitForScreen(PopupDialog.class);
        System.out.println("POPUP " + done);
        App.key(-6);
        App.waitForScreen(StatusScreen2.class);
        System.out.println("NOW " + App.screen());
        Thread.sleep(3000);
        System.out.println("NOW " + App.screen());
    }

    static Display display() {
        return Display.getDisplay(impl.MainMIDlet.instance);
    }

    /** Puts the text in the open text box and presses its first command (OK), as the user does. */
    static void type(String text) throws Exception {
        TextBox box = (TextBox) display().getCurrent();
        box.setString(text);
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        Command ok = (Command) ((java.util.Vector<?>) commands.invoke(box)).elementAt(0);
        ((CommandListener) listener.invoke(box)).commandAction(ok, box);
    }
}
