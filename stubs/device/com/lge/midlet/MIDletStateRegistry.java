/*
 * Stand-in for an LG handset API (com.lge.midlet), which no registry serves. A plain stand-in:
 * it keeps the listeners, and no device here changes the display state.
 */
package com.lge.midlet;

import java.util.Vector;

public final class MIDletStateRegistry {
    private static final Vector listeners = new Vector();

    private MIDletStateRegistry() {
    }

    public static void addMIDletDisplayStateListener(MIDletDisplayStateListener listener) {
        listeners.addElement(listener);
    }
}
