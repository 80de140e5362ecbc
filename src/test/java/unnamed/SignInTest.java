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

    static void show(String what) throws Exception {
        Thread.sleep(2500);
        ScreenBase s = App.screen();
        System.out.println("=== " + what + ": " + s + " top=" + App.canvas().getTopLayer() + " " + texts(s));
        if (s instanceof BaseScreen2) { ChoiceItem c = ((BaseScreen2) s).getContainer(); System.out.println("   soft: " + (c == null ? null : (c.getLeftAction() == null ? null : c.getLeftAction().connect()) + " / " + (c.getRightAction() == null ? null : c.getRightAction().connect()))); }
    }

    @Test
    public void explore() throws Exception {
        Thread.sleep(1000);
        App.key(-1);
        show("up");
        App.key(-4);
        show("right");
        App.key(-5);
        show("fire");
        App.key(-4);
        show("right");
        App.key(-5);
        show("fire");
        ScreenBase s = App.screen();
        if (s instanceof SignInScreen2) System.out.println("FORM FOR " + ((SignInScreen2) s).serviceType);
    }
}
