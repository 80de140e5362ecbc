/*
 * Keeps the settings for a virtual keypad and opens it on show, registering a KeypadListener that
 * reads the helper's keypad and target screen through the static accessors. The screen is null
 * until setListener is called.
 */
package unnamed;

import com.lge.oem.virtualkeypad.VirtualKeypad;

public final class KeypadHelper {
	private VirtualKeypad keypad;
	private String title = "";
	private String hint = "";
	private int maxLength = 0;
	private int inputType = 0;
	private TextInputScreen screen = null;

	public KeypadHelper(String title, String hint, int maxLength, int inputType) {
		this.title = title;
		this.hint = hint;
		this.maxLength = maxLength;
		this.inputType = inputType;
	}

	final void show() {
		// A new keypad is built on each show call, replacing any earlier one.
		this.keypad = new VirtualKeypad(this.title, this.hint, this.maxLength, this.inputType);
		this.keypad.setVirtualKeypadListener(new KeypadListener(this));
		this.keypad.invokeKeypad();
	}

	public final void setListener(TextInputScreen screen) {
		this.screen = screen;
	}

	// accessors used by the keypad listener
	static TextInputScreen getListener(KeypadHelper helper) {
		return helper.screen;
	}

	static VirtualKeypad getKeypad(KeypadHelper helper) {
		return helper.keypad;
	}
}
