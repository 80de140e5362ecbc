package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SignInTest {

    @BeforeClass
    public static void startApp() throws Exception {
        App.start();
        App.waitForScreen(StatusScreen2.class);
    }

    static List<String> texts(Object o) {
        List<String> out = new ArrayList<>();
        collect(o, out, new IdentityHashMap<>(), 0);
        return out;
    }

    private static void collect(Object o, List<String> out, IdentityHashMap<Object, Object> seen, int depth) {
        if (o == null || depth > 8 || seen.containsKey(o)) return;
        seen.put(o, o);
        if (o instanceof TextItem) { out.add(((TextItem) o).text); return; }
        if (o instanceof Object[]) { for (Object e : (Object[]) o) collect(e, out, seen, depth + 1); return; }
        if (o instanceof java.util.Vector) { for (Object e : (java.util.Vector<?>) o) collect(e, out, seen, depth + 1); return; }
        if (!o.getClass().getName().startsWith("unnamed.")) return;
        for (Class<?> c = o.getClass(); c != null && c.getName().startsWith("unnamed."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                try { f.setAccessible(true); collect(f.get(o), out, seen, depth + 1); } catch (Exception e) { }
            }
        }
    }

    static void show(String what) throws Exception {
        Thread.sleep(2500);
        ScreenBase s = App.screen();
        System.out.println("=== " + what + ": " + s + " " + texts(s));
    }

    @Test
    public void explore() throws Exception {
        show("home");
        App.key(-5);
        show("home after fire");
        App.key(-2);
        show("home after down");
        App.key(-5);
        SignInScreen2 form = App.waitForScreen(SignInScreen2.class);
        form.nameField.setText("alice");
        form.secretField.setText("");
        App.key(-6);
        show("empty password");
        App.key(-6);
        show("after ok");
        form = App.waitForScreen(SignInScreen2.class);
        form.nameField.setText("alice");
        form.secretField.setText("secret");
        App.key(-6);
        show("signed in");
        System.out.println("ACCOUNTS " + App.backend.sessions().get(0).accounts().keySet());
        App.key(-7);
        show("menu");
        App.key(-2);
        App.key(-5);
        show("after sign out");
        System.out.println("ACCOUNTS " + App.backend.sessions().get(0).accounts().keySet());
        App.key(-7);
        show("menu2");
        App.key(-5);
        show("refresh");
    }
}
