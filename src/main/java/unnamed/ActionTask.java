/*
 * Scheduled task that runs one of two app actions: code 0 exits the app, code 1 connects, and any
 * other code does nothing.
 */
package unnamed;

public final class ActionTask extends RunnableTask {
    private int action;

    public ActionTask(int action) {
        super(false);
        this.action = action;
    }

    public final void run() {
        switch (action) {
            case 0: {
                AppExit.exitApp();
                return;
            }
            case 1: {
                AppExit.connect();
                break;
            }
        }
    }

}
