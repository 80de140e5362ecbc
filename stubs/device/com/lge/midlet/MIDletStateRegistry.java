/*
 * Stand-in for an LG handset API (com.lge.midlet), which no registry serves. A plain stand-in:
 * no device here changes the display state, so no listener is ever told.
 */
package com.lge.midlet;

public final class MIDletStateRegistry {
    private MIDletStateRegistry() {
    }

    public static void addMIDletDisplayStateListener(MIDletDisplayStateListener listener) {
    }
}
