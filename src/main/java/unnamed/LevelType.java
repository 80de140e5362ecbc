package unnamed;

import java.util.Hashtable;

/**
 * Defines the type of logging allowed.
 */
public final class LevelType extends NamedItem {
	/** Contains the codes and values of all defined LevelTypes */
	private static final Hashtable registry = new Hashtable();
	/** Counts the names and numbers */
	public static int count = 0;
	
	/**
	 * Codes follow declaration order, 0 to 5; inserting a constant shifts the codes of all that
	 * follow.
	 */
	public static final LevelType UNKNOWN = new LevelType(count++, "unkown");
	public static final LevelType OFF = new LevelType(count++, "off");
	public static final LevelType ERROR = new LevelType(count++, "error");
	public static final LevelType CUSTOM = new LevelType(count++, "custom");
	public static final LevelType INFO = new LevelType(count++, "info");
	public static final LevelType ALL = new LevelType(count++, "all");
	
	private int code;
	
	/**
	 * Prevent instantiation outside the class
	 * @param _code the code of the level type
	 * @param _name the name of the level type
	 */
	private LevelType(final int _code, final String _name) {
		super(_code, _name); 
		code = _code;
	}
	
	/**
	 * Put the instance into the Hashtable with the knowledge to retrieve
	 * by _name and _code
	 * @param n the instance to register
	 */
	protected final void register(final NamedItem n) {
		// Names and Integer codes share one table, so a name and a code never collide as keys.
		registry.put(n.getName(), n);
		registry.put(new Integer(n.getId()), n);
	}
	
	/**
	 * Get the level type code
	 * @return an int representing the meaning of the level type
	 */
	public final int getCode() {
		return code;
	}
	
	/**
	 * Case insensitive search for the level type
	 * @return the LevelType if a match is found, UNKNOWN otherwise
	 */
	public static LevelType fromName(String name) {
		// Lower-cases the input, so lookup only finds names registered in lower case; a null name
		// throws.
		LevelType tmp = (LevelType) registry.get(name.toLowerCase());
		if (tmp == null) {
			tmp = UNKNOWN;
		}
		return tmp;
	}
	
	/**
	 * Search for the level type based on the code
	 * @param code is the type identifier
	 * @return the match or UNKNOWN if there is no match
	 */
	public static LevelType fromCode(final int code) {
		LevelType tmp = (LevelType) registry.get(new Integer(code));
		if (tmp == null) {
			tmp = UNKNOWN;
		}
		return tmp;
	}
}
