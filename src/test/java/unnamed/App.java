package unnamed;

import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Starts the backend stand-in and the app (impl.MainMIDlet in MicroEmulator, headless) in this
 * test JVM, as the README's commands do. Surefire gives each test class a JVM of its own, so each
 * class starts the app from scratch.
 */
final class App {
    static BackendServer backend;

    private App() {
    }

    static void start() throws Exception {
        start(false);
    }

    static void start(boolean push) throws Exception {
        start(push, "");
    }

    /** Starts with these JAD lines ("Name: value\n" each) in place of client.jad's of those names. */
    static void start(boolean push, String jadLines) throws Exception {
        backend = BackendServer.start(0, push);
        launch(backend.baseUrl(), "memory", jadLines);
    }

    /** Runs the app in this JVM against the stand-in at url, its record stores in "memory" or in "file"s. */
    static void launch(String url, String rms, String jadLines) throws Exception {
        String jad = new String(Files.readAllBytes(new File("client.jad").toPath()), "UTF-8")
                .replace("http://127.0.0.1:8765", url);
        for (String line : jadLines.split("\n")) {
            if (line.indexOf(':') > 0) {
                jad = jad.replaceAll("(?m)^" + line.substring(0, line.indexOf(':')) + ":.*(\\r?\\n|$)", "");
            }
        }
        jad = jad.trim() + "\n" + jadLines;
        File file = File.createTempFile("client", ".jad");
        file.deleteOnExit();
        Files.write(file.toPath(), jad.getBytes("UTF-8"));
        org.microemu.app.Headless.main(new String[] {"--resizableDevice", "240", "320", "--rms", rms,
                "--appclassloader", "system", "--propertiesjad", file.getPath(), "impl.MainMIDlet"});
    }

    /** A step of a run of the app in a JVM of its own. */
    interface Step {
        void run() throws Exception;
    }

    /**
     * The main of a run in a JVM of its own (args: stand-in URL, step): the app with its record
     * stores in files, then the first step or the next. Exit code 0 when the step went as it should.
     */
    static void runStep(String[] args, Step first, Step next) {
        try {
            launch(args[0], "file", "");
            (args[1].equals("first") ? first : next).run();
            System.exit(0);
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Runs main(stand-in URL, step) of the class in a new JVM, its home in this folder, up to its
     * end; fails with the end of its log if the step failed.
     */
    static void runInOwnJvm(Class<?> main, String url, File home, String step) throws Exception {
        File log = new File(home, step + ".log");
        Process p = new ProcessBuilder("java", "-Djava.awt.headless=true", "-Duser.home=" + home.getPath(), "-cp",
                System.getProperty("java.class.path"), main.getName(), url, step)
                .redirectErrorStream(true).redirectOutput(log).start();
        boolean ended = p.waitFor(120, java.util.concurrent.TimeUnit.SECONDS);
        if (!ended) {
            p.destroyForcibly();
        }
        if (!ended || p.exitValue() != 0) {
            java.util.List<String> lines = Files.readAllLines(log.toPath());
            fail("the " + step + " run failed:\n" + String.join("\n", lines.subList(Math.max(0, lines.size() - 30), lines.size())));
        }
    }

    static GameCanvas canvas() {
        return (GameCanvas) ServiceRegistry.getService("UiManager");
    }

    static ScreenBase screen() {
        GameCanvas canvas = canvas();
        return canvas == null ? null : canvas.getCurrentScreen();
    }

    /** Waits up to 20 s for the condition, failing with what was awaited. */
    static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // the app is still building what the condition reads
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the current screen is of the given class, and returns it. */
    static <T> T waitForScreen(Class<T> type) throws Exception {
        Object[] seen = new Object[1];
        waitUntil("screen " + type.getSimpleName() + " (now " + screen() + ")", () -> type.isInstance(seen[0] = screen()));
        settle();
        return type.cast(seen[0]);
    }

    /**
     * Waits until the app's action queue has run what was queued before: a screen is made current
     * before it is shown (onShow), on that queue.
     */
    static void settle() throws Exception {
        onQueue(() -> { });
    }

    /** Presses and releases a key on the app's canvas, as the phone's keypad does. */
    static void key(int code) {
        canvas().keyPressed(code);
        canvas().keyReleased(code);
    }

    /**
     * Presses and releases a key between two tasks of the app's action queue, for keys that move
     * through a list while news rebuilds it: the rebuilds run on that queue, and a key in the middle
     * of one finds the list half rebuilt.
     */
    static void keyBetweenTasks(int code) throws Exception {
        onQueue(() -> key(code));
    }

    /** Runs this on the app's action queue after what was queued before, and waits for it. */
    private static void onQueue(Runnable what) throws Exception {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        RuntimeException[] thrown = new RuntimeException[1];
        ActionQueue.getInstance().enqueue(new RunnableTask(false) {
            public void run() {
                try {
                    what.run();
                } catch (RuntimeException e) {
                    thrown[0] = e;
                } finally {
                    done.countDown();
                }
            }
        });
        if (!done.await(20, java.util.concurrent.TimeUnit.SECONDS)) {
            fail("timed out waiting for the app's action queue");
        }
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }

    /** Waits for the phone's text box (the app's text input), types the text and chooses OK. */
    static void typeInTextBox(String text) throws Exception {
        javax.microedition.lcdui.Display display = javax.microedition.lcdui.Display.getDisplay(impl.MainMIDlet.instance);
        waitUntil("the text box", () -> display.getCurrent() instanceof javax.microedition.lcdui.TextBox);
        javax.microedition.lcdui.TextBox box = (javax.microedition.lcdui.TextBox) display.getCurrent();
        box.setString(text);
        java.lang.reflect.Method commands = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
        java.lang.reflect.Method listener = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        for (Object command : (java.util.Vector<?>) commands.invoke(box)) {
            if (((javax.microedition.lcdui.Command) command).getCommandType() == javax.microedition.lcdui.Command.OK) {
                ((javax.microedition.lcdui.CommandListener) listener.invoke(box))
                        .commandAction((javax.microedition.lcdui.Command) command, box);
                waitUntil("the text box closed", () -> display.getCurrent() != box);
                return;
            }
        }
        fail("the text box has no OK command");
    }
}
