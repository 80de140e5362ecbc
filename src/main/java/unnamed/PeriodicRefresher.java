package unnamed;

import java.util.Timer;

/**
 * Abstract class that specifies the basic functions of classes that refresh
 * information at a specified interval.
 */
public abstract class PeriodicRefresher extends RunnableTask {

    /**
     * Timer created when no interval timer is pending, fires after three intervals
     */
    private Timer delayTimer;

    /**
     * Refresh interval timer
     */
    private Timer intervalTimer;

    /**
     * The refresh interval (in milliseconds)
     */
    protected int refreshInterval;

    /**
     * Current data source
     */
    protected SourceType currentSource;

    /**
     * Attempt counter, reset on start
     */
    protected int attemptCount;

    /**
     * The listener to provide data to, set on calls to start
     */
    protected RefreshFlags callback;

    /**
     * Creates a new PeriodicRefresher
     */
    protected PeriodicRefresher() {
        super(false);
    }

    /**
     * Starts the refreshing of data: fetches the current source, then runs
     * right away or schedules the next refresh.
     *
     * @param callback the callback object to provide the data to be refreshed to
     * @param more     true to run immediately instead of scheduling
     */
    public final void start(RefreshFlags callback, boolean more) {
        // Reset states
        this.callback = callback;
        attemptCount = 0;

        // The current source is fetched with no custom object before running or scheduling.
        fetchData(currentSource, null);

        if (more) {
            // Runs on the caller's thread, not on a timer.
            run();
        } else {
            scheduleRefresh();
        }
    }

    /**
     * Schedules the data for refresh
     */
    protected final synchronized void scheduleRefresh() {
        Log.info("REFRESH - SET TIMER");

        // Cancel the pending interval timer, or create the delayed timer if there is none
        if (intervalTimer != null) {
            intervalTimer.cancel();
            intervalTimer = null;
        } else {
            delayTimer = new Timer();
            // Fires once after three intervals. Example: a 30000 ms interval gives 90000 ms.
            delayTimer.schedule(new RefreshTask3(this, this), 3 * refreshInterval);
        }

        // Create the interval timer to respond at every refresh interval
        intervalTimer = new Timer();
        // A one-shot schedule. Another refresh needs another call to scheduleRefresh.
        intervalTimer.schedule(new RefreshTask3(this, this), refreshInterval);
    }

    /**
     * Stops the scheduled refresh
     */
    protected final synchronized void cancelRefresh() {
        // Both timers are set to null, so a second call does nothing.
        if (intervalTimer != null) {
            intervalTimer.cancel();
            intervalTimer = null;
        }

        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }

    }

    /**
     * Implemented by derived classes
     */
    protected abstract void notifyDevice();

    /**
     * Fetch the data of the given source
     */
    public abstract void fetchData(SourceType src, Object customObj);
}
