/*
 * Fixed set of feed kinds, each carrying the lowercase name that toString returns; fromString maps
 * a name back to its constant.
 */
package unnamed;

public final class FeedType {
    
    public static final FeedType WALL = new FeedType("wall");
    public static final FeedType STATUS = new FeedType("status");
    public static final FeedType STREAM  = new FeedType("stream");
    public static final FeedType INBOX = new FeedType("inbox");
    public static final FeedType REPLY = new FeedType("reply");
    public static final FeedType UNKNOWN = new FeedType("unknown");
    private String name;
    
    private FeedType(String s) {
	name = s;
    }
    
    public final String toString() {
	return name;
    }
    
    /**
     * Matching ignores case, so "Wall" gives WALL; any other text, including "unknown", gives
     * UNKNOWN. s must not be null.
     */
    public static FeedType fromString(String s) {
		String lcs = s.toLowerCase();
		if (lcs.equals("wall"))
			return WALL;
		if (lcs.equals("status"))
			return STATUS;
		if (lcs.equals("stream"))
			return STREAM;
		if (lcs.equals("inbox"))
			return INBOX;
		if (lcs.equals("reply"))
			return REPLY;
		else
			return UNKNOWN;
    }
}
