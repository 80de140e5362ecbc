/*
 * Stand-in for an LG handset API (com.lge.midlet), which no registry serves: told when the
 * MIDlet goes to the background (1) or the foreground (0).
 */
package com.lge.midlet;

public interface MIDletDisplayStateListener {
    void stateChanged(int state);
}
