/*
 * Task that acts on the DebugConsole singleton: mode 0 calls its connect and mode 1 calls
 * notifyDevice.
 */
package unnamed;

public final class ModeTask extends RunnableTask {
    private int mode;

    public ModeTask(int mode) {
        super(false);
        this.mode = mode;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                DebugConsole.getInstance().connect();
                return;
            case 1:
                DebugConsole.getInstance();
                DebugConsole.notifyDevice();
        }
    }
}
