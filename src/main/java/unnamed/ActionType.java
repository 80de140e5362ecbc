package unnamed;

/**
 * What a comment request or update is about: COMMENT and LIKE also name the two lists of an item
 * that are fetched (its comments and its likes). Fixed set of instances compared by identity;
 * toString() gives the action_type value sent to the server.
 */
public final class ActionType
{
	public static final ActionType UNKNOWN = new ActionType("unknown");
	public static final ActionType COMMENT = new ActionType("comment");
	public static final ActionType LIKE = new ActionType("like");
	public static final ActionType POKE = new ActionType("poke");
	public static final ActionType WRITE_ON_WALL = new ActionType("write_on_wall");

	private final String name;

	private ActionType(String name)
	{
		this.name = name;
	}

	public final String toString()
	{
		return this.name;
	}
}
