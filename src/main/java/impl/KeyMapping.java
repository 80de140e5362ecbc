/*
 * Holds the key table and key-repeat settings in static fields. initKeyCodes must run first,
 * because the lookups read keyCodes and fail with NullPointerException while it is null.
 */
package impl;

public final class KeyMapping {
	public static int keyRepeatLimit;
	public static int maxKeyCode;
	public static int keyRepeatDelay;
	public static int keyRepeatCount;
	public static int keyPressCount;
	public static int keyReleaseCount;
	public static int[] keyCodes;			//keymap

	// index of the key code in the keymap, or the key code itself when it is not mapped
	public static int indexOfKey(int keyCode) {
		for (int i = 0; i < keyCodes.length; i++) {
			if (keyCode == keyCodes[i])
				return i;
		}
		return keyCode;
	}

	public static boolean isKeyNineSet() {
		// initKeyCodes fills only indices 0 to 8, so this check and isKeyTenSet return false until
		// index 9 or 10 is set elsewhere.
		if (keyCodes[9] != 0) {
			return true;
		}
		return false;
	}

	public static boolean isKeyTenSet() {
		if (keyCodes[10] != 0) {
			return true;
		}
		return false;
	}

	static void initKeyCodes() {
		int[] s = new int[12];
                s[0] = -6;
                s[1] = -7;
                s[2] = -3;
                s[3] = -4;
                s[4] = -2; 
                s[5] = -1;
                s[6] = -5;
                s[7] = -10;
                s[8] = -8;
	      	keyCodes = s;
		keyRepeatLimit = 4;
		// One past the largest char value: 65535 + 1 = 65536.
		maxKeyCode = '\uFFFF' + 1;
		keyRepeatDelay = 3;
		keyRepeatCount = 0;
	}
}
