package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScratchNokTest {
    @BeforeClass
    public static void s() throws Exception {
        System.setProperty("backend.fg", "2");
        App.start();
        SignInScreen2 form = SignInTest.openHomesStatusBox();
        form.nameField.setText("alice");
        form.secretField.setText("secret");
        App.key(-6);
        App.waitForScreen(FeedbackForm.class);
    }

    @Test
    public void t() throws Exception {
        App.canvas().showDefaultScreen();
        App.waitForScreen(StatusScreen2.class);
        App.key(-7);
        SignInTest.choose("Exit " + AppUtil.getAppName());
        App.waitUntil("Exit?", () -> App.screen() instanceof PopupDialog);
        App.key(-6);
        Thread.sleep(3000);
        System.out.println("DBG after exit sessions=" + App.backend.sessions().size() + " ended=" + SignInTest.session().isEnded() + " reasons=" + SignInTest.session().updateReasons());
        Field f = SettingsStore2.class.getDeclaredField("sections");
        f.setAccessible(true);
        ((Hashtable<?, ?>) f.get(SettingsStore2.getInstance())).clear();
        Method common = org.microemu.app.Common.class.getDeclaredMethod("getInstance");
        common.setAccessible(true);
        ((org.microemu.app.Common) common.invoke(null)).initMIDlet(true);
        for (int i = 0; i < 12; i++) {
            Thread.sleep(1000);
            SessionManager2 p = (SessionManager2) SessionManager.connect().findBinding(SourceType.ISKOOT);
            StringBuilder b = new StringBuilder();
            for (String n : new String[] {"polling", "stopped", "pollerMessage", "timer"}) { Field g = SessionManager2.class.getDeclaredField(n); g.setAccessible(true); b.append(n).append('=').append(g.get(p)).append(' '); }
            System.out.println("DBG state " + b + " bg=" + p.isBackground());
            System.out.println("DBG t" + i + " " + App.screen() + " sessions=" + App.backend.sessions().size() + " accounts=" + SignInTest.session().accounts().keySet() + " reasons=" + SignInTest.session().updateReasons());
        }
    }
}
