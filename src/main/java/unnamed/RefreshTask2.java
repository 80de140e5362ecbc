package unnamed;

/**
 * A task that refreshes the UI manager: it takes the popup on top away.
 **/
public final class RefreshTask2 extends RunnableTask {
    /**
     * Constructs a new refresh task.
     */
    public RefreshTask2() {
        super(false);
    }

    /**
     * Closes the popup on top and shows what lies under it: the "OK" of a message popup and the
     * timer of a popup that closes itself (ScheduledMessageTask) run this.
     */
    public final void run() {
        // The UI manager is looked up each time the task runs, not at construction.
        GameCanvas uiManager = getUiManager();
        uiManager.navigateBack();
    }

}
