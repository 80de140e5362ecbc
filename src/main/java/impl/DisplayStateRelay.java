/*
 * Forwards each display state change from the LG MIDlet registry to the LgDeviceHandler given at
 * construction.
 */
package impl;

import com.lge.midlet.MIDletDisplayStateListener;

final class DisplayStateRelay implements MIDletDisplayStateListener {

    private LgDeviceHandler handler;

    DisplayStateRelay(LgDeviceHandler handlerIn) {
        this.handler = handlerIn;
    }

    public final void stateChanged(int state) {
        handler.onStateChanged(state);
    }
}
