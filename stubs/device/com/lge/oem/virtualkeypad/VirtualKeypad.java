/*
 * Stand-in for an LG handset API (com.lge.oem.virtualkeypad), which no registry serves. A plain
 * stand-in for the device's on-screen keypad: there is no such keypad here, so invoking it
 * shows nothing and no entry is ever completed.
 */
package com.lge.oem.virtualkeypad;

public class VirtualKeypad {
    public VirtualKeypad(String title, String text, int maxLength, int inputType) {
    }

    public void setVirtualKeypadListener(VirtualKeypadListener listener) {
    }

    public void invokeKeypad() {
    }

    public void destroyKeypad() {
    }
}
