/*
 * Timer task that, when it fires, logs, puts its RunnableTask on the ActionQueue, then notifies
 * and cancels its PeriodicRefresher. All of this happens while it holds the task's monitor, so
 * other code that synchronizes on the same task waits for the hand-off.
 */
package unnamed;

import java.util.TimerTask;

final class RefreshTask3
extends TimerTask {
    private RunnableTask target;
    private PeriodicRefresher refresher;

    public RefreshTask3(PeriodicRefresher periodicRefresher, RunnableTask runnableTask) {
        this.refresher = periodicRefresher;
        this.target = runnableTask;
    }

    @Override
    public final void run() {
        synchronized (this.target) {
            Log.log("REFRESH - RUN TASK", LevelType.ALL);
            ActionQueue.getInstance().enqueue(this.target);
            this.refresher.notifyDevice();
            this.refresher.cancelRefresh();
        }
    }
}
