package unnamed;

/**
 * Which services the Home updates list draws from.
 */
public final class SettingKeys {
	private SettingKeys() {
	}

	/**
	 * A service counts while the server offers it (its handler exists). UpdateList reads this once,
	 * when Home is first built, before any sign-in; whether it is signed in is checked on each
	 * update.
	 */
	public static boolean serviceEnabled(SourceType type) {
		return SessionManager.connect().findBinding(type) != null;
	}
}
