/*
 * Five distinct instances act as enumeration values; they carry no data and are compared by
 * identity.
 */
package unnamed;

public final class Mode
{
	public static final Mode NONE;
	public static final Mode FIRST;
	public static final Mode SECOND;
	public static final Mode THIRD;
	public static final Mode FOURTH;

	static
	{
		NONE = new Mode();
		FIRST = new Mode();
		SECOND = new Mode();
		THIRD = new Mode();
		FOURTH = new Mode();
	}
}
