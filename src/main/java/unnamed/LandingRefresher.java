/*
 * Singleton refresher for the landing status screen that merges pending refresh requests and then
 * runs in two queued steps. scheduleWithReason records the source and flags; run first refreshes
 * the user's status, then re-enqueues itself to apply the stored source and flags to
 * StatusScreen2.
 */
package unnamed;

/**
 *
 * Refresh task for the landing page
 *
 */


public final class LandingRefresher
    extends PeriodicRefresher
{

    /**
     * Created lazily; notifyDevice clears the instance, so the next call builds a fresh one.
     */
    public static synchronized LandingRefresher connect()
    {
        if(instance == null)
            instance = new LandingRefresher();
        return instance;
    }

    protected final synchronized void notifyDevice()
    {
        Log.log("LANDING PAGE REFRESH - RESET INSTANCE", LevelType.INFO);
        instance = null;
        nextState = SourceType.UNKNOWN;
        callback = RefreshFlags.NONE;
    }

    public final void schedule(SourceType state, RefreshFlags action_callback, SourceType _attempts, int maxiumAttempts, boolean async)
    {
        scheduleWithReason(state, action_callback, _attempts, maxiumAttempts, async, "");
    }

    public final void scheduleWithReason(SourceType state, RefreshFlags action_callback, SourceType _attempts, int maxiumAttempts, boolean async, String refreshReason)
    {
        // Home reloads one source or all of them: news of a second source before the pending
        // refresh has run makes it reload all, so the first source's news is not lost.
        boolean secondSource = currentSource != null && currentSource != state;
        currentSource = state;
        // Flags from calls made before the refresh runs are unioned, so none are dropped.
        if(callback != null)
            callback = new RefreshFlags(callback.union(action_callback));
        else
            callback = action_callback;
        if(secondSource)
        {
            currentSource = SourceType.UNKNOWN;
            callback = RefreshFlags.NONE;
        }
        nextState = _attempts;
        reason = refreshReason;
        // attemptCount can only be lowered here: with attemptCount 1 and maxiumAttempts 0, run
        // restarts from the status refresh step.
        if(maxiumAttempts <= attemptCount)
            attemptCount = maxiumAttempts;
        // async queues this task on ActionQueue; otherwise scheduleRefresh from the base class is
        // used.
        if(async)
            ActionQueue.getInstance().enqueue(this);
        else
            scheduleRefresh();
    }

    private LandingRefresher()
    {
        refreshInterval = 3500;
        reason = "";
    }

    public final void run()
    {
        log((new StringBuffer()).append("Refresh Landing state ").append(attemptCount).toString());
        switch(attemptCount)
        {
        case 0: // '\0'
            StatusScreen2.getInstance().refreshMyStatus();
            break;

        case 1: // '\001'
            StatusScreen2.getInstance().setStatus(currentSource, callback, nextState);
            break;
        }
        // Only step 0 re-enqueues: it raises attemptCount to 1, so the next run does step 1 and
        // stops.
        if(attemptCount < 1)
        {
            attemptCount++;
            ActionQueue.getInstance().enqueue(this);
        }
        // A repaint is requested only while StatusScreen2 is the current screen.
        if(getUiManager().getCurrentScreen() instanceof StatusScreen2)
            getUiManager().requestRepaint(false);
    }

    public final void fetchData(SourceType state, Object source)
    {
    }

    private static LandingRefresher instance;
    private SourceType nextState;
    private String reason;
}
