package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SessionTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start(false, "DeviceName: MOTO/VA76\n");
        App.waitForScreen(StatusScreen2.class);
    }

    static List<String> entries() throws Exception {
        HorizontalPanel menu = (HorizontalPanel) App.canvas().getTopLayer();
        Field body = HorizontalPanel.class.getDeclaredField("body");
        body.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Widget w : ((Widget) body.get(menu)).getChildren()) {
            out.add(w.getText());
        }
        return out;
    }

    static void choose(String label) throws Exception {
        App.waitUntil("a menu", () -> App.canvas().getTopLayer() instanceof HorizontalPanel);
        HorizontalPanel menu = (HorizontalPanel) App.canvas().getTopLayer();
        Field body = HorizontalPanel.class.getDeclaredField("body");
        body.setAccessible(true);
        ScrollBar list = (ScrollBar) body.get(menu);
        int index = entries().indexOf(label);
        for (int i = 0; i < 20 && list.focusedIndex != index; i++) {
            System.out.println("focus " + list.focusedIndex + " want " + index);
            App.key(-2);
            Thread.sleep(100);
        }
        App.key(-5);
    }

    static void show(String what) throws Exception {
        Thread.sleep(2500);
        ScreenBase s = App.screen();
        System.out.println("=== " + what + ": " + s + " top=" + App.canvas().getTopLayer());
    }

    static void press(int index) {
        App.key(impl.KeyMapping.keyCodes[index]);
    }

    @Test
    public void explore() throws Exception {
        System.out.println("DEVICE " + impl.DeviceConfig.deviceModel + " skip=" + impl.DeviceConfig.skipExitWait);
        press(4);
        press(6);
        SignInScreen2 form = App.waitForScreen(SignInScreen2.class);
        form.nameField.setText("alice");
        form.secretField.setText("secret");
        press(0);
        show("signed in");
        ActionQueue.getInstance().enqueue(ActionCommand.create(81, SourceType.FACEBOOK));
        show("menu");
        choose("Exit Social Net");
        show("exit?");
        long t = System.currentTimeMillis();
        press(0);
        App.waitUntil("session end", () -> App.backend.sessions().get(0).isEnded());
        System.out.println("ENDED after " + (System.currentTimeMillis() - t));
        Thread.sleep(8000);
        System.out.println("T+" + (System.currentTimeMillis() - t) + " ended=" + App.backend.sessions().get(0).isEnded() + " accounts=" + App.backend.sessions().get(0).accounts().keySet());
        RmsStorage store = RmsStorage.connect();
        System.out.println("RMS " + store.getString(-1));
        java.lang.reflect.Method gi = org.microemu.app.Common.class.getDeclaredMethod("getInstance");
        gi.setAccessible(true);
        ((org.microemu.app.Common) gi.invoke(null)).initMIDlet(true);
        App.waitUntil("second session", () -> App.backend.sessions().size() == 2);
        show("restarted");
        Thread.sleep(5000);
        show("restarted");
        System.out.println("ACCOUNTS2 " + App.backend.sessions().get(1).accounts());
    }
}
