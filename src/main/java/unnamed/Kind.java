/*
 * Three distinct instances act as constants compared by identity, and the login-state names are
 * aliases of them.
 */
package unnamed;

public final class Kind {

	public static final Kind first = new Kind();
	public static final Kind second = new Kind();
	public static final Kind third = new Kind();

	/** Readable names of the login states */
	public static final Kind LOGGED_OUT = first;
	public static final Kind LOGGED_IN = second;
	public static final Kind INITIAL = third;

	/**
	 * Private, so the three constants are the only instances that can exist.
	 */
	private Kind() {}

}
