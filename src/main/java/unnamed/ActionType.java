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

	/**
	 * Other names, those UpdateTask uses; its strings tell which is which (605 "Liking..." for a
	 * post, 606 "Poking..." for a feed, 607 "Posting to Wall..." for an entry, 608 "Posting
	 * Comment..." for a status update).
	 */
	public static final ActionType NONE = UNKNOWN;
	public static final ActionType STATUS = COMMENT;
	public static final ActionType POST = LIKE;
	public static final ActionType FEED = POKE;
	public static final ActionType ENTRY = WRITE_ON_WALL;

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
