package unnamed;

/**
 * A task that refreshes the UI manager.
 **/
public final class RefreshTask2 extends RunnableTask {
    /**
     * Constructs a new refresh task.
     */
    public RefreshTask2() {
        super(false);
    }

    /**
     * Refresh the screen: the screen under the popup is shown again, without the popup (the "OK"
     * of a message popup runs this).
     */
    public final void run() {
        // The UI manager is looked up each time the task runs, not at construction.
        GameCanvas uiManager = getUiManager();
        uiManager.returnToPrevious();
    }

}
