/*
 * Task that, when run, sends the UI manager back to the previous screen.
 */
package unnamed;

final class CloseTask extends RunnableTask {
    CloseTask(ListPanel window, boolean visible) {
        super(false);
    }

    public final void run() {
        getUiManager().returnToPrevious();
    }
}
