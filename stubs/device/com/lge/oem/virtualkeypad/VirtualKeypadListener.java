/*
 * Stand-in for an LG handset API (com.lge.oem.virtualkeypad), which no registry serves: told
 * with the text when the user completes an entry on the on-screen keypad.
 */
package com.lge.oem.virtualkeypad;

public interface VirtualKeypadListener {
    void virtualKeypadCompleted(String text);
}
