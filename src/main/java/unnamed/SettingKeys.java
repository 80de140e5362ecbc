package unnamed;

/**
 * Which services the Home updates list draws from.
 */
public final class SettingKeys {
	private SettingKeys() {
	}

	/**
	 * A service counts while its handler exists and is signed in (RSS: has channels).
	 */
	public static boolean serviceEnabled(SourceType type) {
		SessionHandler handler = SessionManager.connect().findBinding(type);
		return handler != null && handler.getSession().getLoginState() == Kind.LOGGED_IN;
	}
}
