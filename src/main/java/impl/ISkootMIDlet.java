/*
 * Runs initApp on each startApp until one call returns without an exception, printing any failure;
 * once initialized, further startApp calls go to onRestart instead.
 */
package impl;

import javax.microedition.midlet.MIDlet;

public abstract class ISkootMIDlet extends MIDlet {
    private boolean initialized;

    protected final void startApp() {
        if(!initialized) {
            try {
                initApp();
                initialized = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onRestart();
        }
    }

    protected abstract void initApp();

    public void onRestart() {}

    public void pauseApp() {}

    public void destroyApp(boolean unconditional) {}
}
