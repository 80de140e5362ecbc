package unnamed;

import java.util.Hashtable;

/**
 * The kind of service a handler, screen or message belongs to. Fixed instances compared with ==.
 * getName() is the service name the server uses (session_create serviceurl[].service,
 * session_update update_data[].name, the service= parameter); getDisplayName() is the label shown,
 * which the server's display_name replaces.
 */
public final class SourceType extends NamedItem {
	/** Holds every type under its lower-case name */
	private static final Hashtable registry = new Hashtable();

	public static final SourceType UNKNOWN = new SourceType(0, "unknown", "");
	/** The application's own service: the session, polling and the Home page. */
	public static final SourceType ISKOOT = new SourceType(1, "primary", null);
	public static final SourceType FACEBOOK = new SourceType(2, "facebook", "Facebook");
	public static final SourceType MYSPACE = new SourceType(3, "myspace", "MySpace");
	public static final SourceType TWITTER = new SourceType(4, "twitter", "Twitter");
	public static final SourceType RSS = new SourceType(5, "rss", "News");
	public static final SourceType MAIL = new SourceType(6, "email", "Mail");
	public static final SourceType AOL = new SourceType(7, "aim", "AIM");
	public static final SourceType GTALK = new SourceType(8, "gtalk", "Google Talk");
	public static final SourceType MESSENGER = new SourceType(9, "messenger", "Messenger");
	/** Every service at once, as in signing out of all. */
	public static final SourceType ALL = new SourceType(10, "all", null);

	/** Other names of the application's own service */
	public static final SourceType APP = ISKOOT;
	public static final SourceType PRIMARY = ISKOOT;
	public static final SourceType CORE = ISKOOT;
	public static final SourceType PLATFORM = ISKOOT;
	public static final SourceType HOME = ISKOOT;
	public static final SourceType MAIN = ISKOOT;
	public static final SourceType NATIVE = ISKOOT;
	public static final SourceType GLOBAL = ISKOOT;
	public static final SourceType INTERNAL = ISKOOT;

	/** Other names of no service */
	public static final SourceType NONE = UNKNOWN;
	public static final SourceType DEFAULT = UNKNOWN;

	/** null stands for the application's name */
	private String displayName;

	private SourceType(int id, String name, String displayName) {
		super(id, name);
		this.displayName = displayName;
	}

	protected final void register(NamedItem item) {
		registry.put(item.getName(), item);
	}

	public final String getDisplayName() {
		if (displayName == null) {
			return AppUtil.getAppName();
		}
		return displayName;
	}

	/**
	 * The instances are shared constants, so a new label is seen by every user of that type.
	 */
	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public final String toString() {
		return getName();
	}

	/**
	 * Case-insensitive; an unknown name gives UNKNOWN.
	 */
	public static SourceType fromName(String name) {
		SourceType type = (SourceType) registry.get(name.toLowerCase());
		if (type == null) {
			type = UNKNOWN;
		}
		return type;
	}

	/**
	 * True for the instant-messaging services.
	 */
	public static boolean isConnected(SourceType type) {
		return type == AOL || type == GTALK || type == MESSENGER;
	}
}
