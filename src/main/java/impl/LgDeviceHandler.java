/*
 * Tracks whether the MIDlet is in the background and reports each change to SessionManager.
 * refresh2 registers a DisplayStateRelay once, and that relay then calls onStateChanged.
 * isInBackground reads the flag that onStateChanged sets.
 */
package impl;

import com.lge.midlet.MIDletStateRegistry;

import unnamed.BaseAction;
import unnamed.Mode;
import unnamed.SessionManager;

public final class LgDeviceHandler extends BaseAction implements Notifier {

    private static LgDeviceHandler instance;
    private boolean initialized;
    private boolean inBackground;

    public static LgDeviceHandler connect() {
        if (instance == null) {
            instance = new LgDeviceHandler();
        }
        return instance;
    }

    public final void refresh2() {
        // The flag stops repeated calls from registering a second listener.
        if (!initialized) {
            MIDletStateRegistry.addMIDletDisplayStateListener(new DisplayStateRelay(this));
            initialized = true;
            log("[LGU990] INITIALIZED");
            String launchParameters;
            if ((launchParameters = System.getProperty("launchparameters")) != null) {
                log("[LGU990] CALL-REQUEST: " + launchParameters);
                // Only obtains the BackgroundController singleton, creating it if needed; the
                // returned instance is not used here.
                BackgroundController.connect();
            }
        }
    }

    /**
     * State 1 marks the background and dispatches Mode.SECOND. State 0 marks the foreground and
     * dispatches Mode.THIRD. Any other value changes nothing.
     */
    public final void onStateChanged(int state) {
        if (state == 1) {
            inBackground = true;
            log("[LGU990] STATE-CHANGED: BACKGROUND");
            SessionManager.connect().dispatchEvent(Mode.SECOND);
        } else if (state == 0) {
            inBackground = false;
            log("[LGU990] STATE-CHANGED: FOREGROUND");
            SessionManager.connect().dispatchEvent(Mode.THIRD);
        }
    }

    public final boolean isInBackground() {
        log("[LGU990] IN BACKGROUND: " + inBackground);
        return inBackground;
    }

    public final void notifyDevice() {
    }
}
