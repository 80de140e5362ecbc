/*
 * Defines a fixed set of connection state objects, so callers compare them with == and toString
 * gives each label. IDLE, CONNECTED, DISCONNECTED and ACTIVE are the same objects as UNKNOWN,
 * CONNECTING, LOGGED_OUT and ONLINE. fromString matches labels without regard to case, folds
 * LOGIN_RETRY and EMAIL_PERM_FAIL into LOGIN_FAIL, and maps any other text to UNKNOWN.
 */
package unnamed;

public final class ConnectionState {
	private String label;

	/**
	 * Private and reachable only through fromString("UNUSED").
	 */
	private static ConnectionState UNUSED = new ConnectionState("UNUSED");

	public static final ConnectionState UNKNOWN = new ConnectionState("UNKNOWN");
	public static final ConnectionState ONLINE = new ConnectionState("ONLINE");
	public static final ConnectionState OFFLINE = new ConnectionState("OFFLINE");
	public static final ConnectionState CONNECTING = new ConnectionState("CONNECTING");
	public static final ConnectionState LOGIN_FAIL = new ConnectionState("LOGIN_FAIL");
	public static final ConnectionState LOGGED_OUT = new ConnectionState("LOGGED_OUT");

	/** Other names of the states above, as the login code uses them */
	public static final ConnectionState IDLE = UNKNOWN;
	/**
	 * CONNECTED == CONNECTING holds, so its toString gives "CONNECTING".
	 */
	public static final ConnectionState CONNECTED = CONNECTING;
	public static final ConnectionState DISCONNECTED = LOGGED_OUT;
	public static final ConnectionState ACTIVE = ONLINE;

	private ConnectionState(String label) {
		this.label = label;
	}

	public String toString() {
		return this.label;
	}

	/**
	 * Calls equalsIgnoreCase on str, so a null argument throws NullPointerException. "UNKNOWN"
	 * itself has no branch and reaches UNKNOWN through the final else.
	 */
	public static ConnectionState fromString(String str) {
		if (str.equalsIgnoreCase("ONLINE")) {
			return ONLINE;
		} else if (str.equalsIgnoreCase("OFFLINE")) {
			return OFFLINE;
		} else if (str.equalsIgnoreCase("CONNECTING")) {
			return CONNECTING;
		} else if (str.equalsIgnoreCase("LOGIN_FAIL")) {
			return LOGIN_FAIL;
		} else if (str.equalsIgnoreCase("LOGGED_OUT")) {
			return LOGGED_OUT;
		} else if (str.equalsIgnoreCase("LOGIN_RETRY")) {
			return LOGIN_FAIL;
		} else if (str.equalsIgnoreCase("UNUSED")) {
			return UNUSED;
		} else if (str.equalsIgnoreCase("EMAIL_PERM_FAIL")) {
			return LOGIN_FAIL;
		} else {
			return UNKNOWN;
		}
	}
}
