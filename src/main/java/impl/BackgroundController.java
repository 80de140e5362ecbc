/*
 * Keeps one shared on/off flag and clears cached service data when a source is switched off.
 * applyState changes the flag only for the ISKOOT source and, on disable, resets ServiceCache
 * entries, while notifyDevice reads the flag back.
 */
package impl;

import unnamed.ManagerAccess;
import unnamed.ServiceCache;
import unnamed.SessionHandler;
import unnamed.SessionManager;
import unnamed.ServiceSession;
import unnamed.SourceType;

public class BackgroundController extends ManagerAccess {

    private boolean enabled;
    private static BackgroundController instance;

    public static BackgroundController connect() {
        if (instance == null) {
            instance = new BackgroundController();
        }
        return instance;
    }

    /**
     * Enabling only stores the flag. Disabling ISKOOT walks every state SessionManager reports and
     * resets the cache by screen id for each binding that is a ServiceSession. Disabling any other
     * source resets the cache for that source alone, and only when its binding is a
     * ServiceSession.
     */
    public final void applyState(boolean isEnabled, SourceType source) {
        if (source == SourceType.ISKOOT) {
            enabled = isEnabled;
        }
        if (!isEnabled) {
            if (source == SourceType.ISKOOT) {
                SessionHandler sknSession = null;
                SourceType[] connectedNets = SessionManager.connect().getStates();
                for (int i = 0; i < connectedNets.length; i++) {
                    sknSession = SessionManager.connect().findBinding(connectedNets[i]);
                    if (!(sknSession instanceof ServiceSession)) {
                        continue;
                    }
                    ServiceCache.getInstance().reset(sknSession.getScreenId());
                }
            } else {
                SessionHandler snSession = SessionManager.connect().findBinding(source);
                if (!(snSession instanceof ServiceSession)) {
                    return;
                }
                ServiceCache.getInstance().reset(source);
            }
        }

    }

    public final boolean notifyDevice() {
        return enabled;
    }
}
