/*
 * Task that signs out of one service or all of them while a progress popup is shown, then reacts
 * to the resulting status. In silent mode, run only refreshes the configuration and onResponse
 * queues ActionTask(0). Otherwise, for ALL or null, run disconnects every bound service; for a
 * single target, it first registers itself as that session's listener and then disconnects it. In
 * both cases it then updates the background controller. onResponse wakes threads waiting on the
 * lock object if one was given. Otherwise it navigates to a page chosen by the binding left for
 * the target, clears that network's flag and, on status code 1, schedules a landing refresh.
 */
package unnamed;

import impl.BackgroundController;
import impl.LocalizedStrings;

public final class ServiceSwitchCommand
extends RunnableTask
implements ResponseListener2 {
    /**
     * When true, both run and onResponse take only the configuration-refresh path.
     */
    private boolean silent;
    /**
     * Optional monitor: when set, onResponse notifies its waiters instead of navigating.
     */
    private Object lock;
    /**
     * run treats null as ALL for the popup text and the sign-out loop.
     */
    private SourceType targetService;

    public ServiceSwitchCommand(boolean bl, SourceType sourceType) {
        this(bl, null, sourceType);
    }

    public ServiceSwitchCommand(Object object, SourceType sourceType) {
        // The SourceType argument is not kept; this constructor always signs out of everything.
        this(false, object, SourceType.ALL);
    }

    public ServiceSwitchCommand(boolean bl, Object object, SourceType sourceType) {
        super(false);
        this.silent = bl;
        this.lock = object;
        this.targetService = sourceType;
    }

    @Override
    public final void run() {
        // A null target is shown as ALL in the popup, whose text is localized string 54, a space,
        // and the display name.
        String string = (this.targetService == null ? SourceType.ALL : this.targetService).getDisplayName();
        String string2 = new StringBuffer(String.valueOf(LocalizedStrings.getString(54))).append(" ").append(string).toString();
        this.getUiManager().setCurrentScreen(new ProgressPopup(string2, null));
        // Silent mode only refreshes the configuration; its response queues the exit,
        // ActionTask(0), instead of navigating.
        if (this.silent) {
            SessionManager.connect().refreshConfiguration(this);
            return;
        }
        if (this.targetService == null || this.targetService == SourceType.ALL) {
            SourceType[] sourceTypeArray = SessionManager.connect().getStates();
            // Null slots in the states array are skipped.
            for (int n = 0; n < sourceTypeArray.length; n++) {
                SourceType sourceType = sourceTypeArray[n];
                if (sourceType != null) {
                    SessionManager.connect().findBinding(sourceType).connect();
                }
            }
            // After disconnecting every service, this command unregisters itself as a listener.
            SessionManager.connect().removeListener(this);
        } else {
            SessionHandler sessionHandler = SessionManager.connect().findBinding(this.targetService);
            // The sign-out request carries this listener, so onResponse() fires for it.
            sessionHandler.getSession().loginWithListener(this);
            sessionHandler.connect();
        }
        // Runs for both non-silent paths and passes the target as given, which may be null.
        BackgroundController.connect().applyState(false, this.targetService);
    }

    @Override
    public final void onResponse(StatusMessage statusMessage) {
        if (this.silent) {
            ActionQueue.getInstance().enqueue(new ActionTask(0));
            return;
        }
        // A caller waiting on lock is woken, and the rest of the handling is skipped.
        if (this.lock != null) {
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
            return;
        }
        // The page depends on the binding left for the target: no binding gives page 2 for ALL, a
        // ServiceSession gives page 27, and any other handler gives page 8.
        SessionHandler sessionHandler = SessionManager.connect().findBinding(this.targetService);
        if (sessionHandler == null) {
            ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.ALL, 0));
        } else if (sessionHandler instanceof ServiceSession) {
            ActionQueue.getInstance().enqueue(NavigationTask.createPage(27, this.targetService, 0));
        } else {
            ActionQueue.getInstance().enqueue(NavigationTask.createPage(8, this.targetService, 0));
        }
        AppUtil.connect().setFlagAndRefresh(ServiceIcons.indexOfNetwork(this.targetService), false);
        // Only status code 1 schedules the landing refresh for the target.
        if (statusMessage.getCode() == 1) {
            LandingRefresher.connect().schedule(SourceType.UNKNOWN, RefreshFlags.NONE, this.targetService, 0, true);
        }
    }
}
