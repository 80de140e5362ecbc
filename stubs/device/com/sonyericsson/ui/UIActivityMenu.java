/*
 * Stand-in for a Sony Ericsson handset API (com.sonyericsson.ui), which no registry serves. A
 * plain stand-in for the phone's activity menu: no device here shows the events added while the
 * app is hidden.
 */
package com.sonyericsson.ui;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class UIActivityMenu {
    private static UIActivityMenu instance;

    private UIActivityMenu() {
    }

    public static synchronized UIActivityMenu getInstance(MIDlet midlet) {
        if (instance == null) {
            instance = new UIActivityMenu();
        }
        return instance;
    }

    public void addEvent(String title, String text, String id, Image icon) {
    }
}
