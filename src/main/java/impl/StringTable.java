package impl;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

/**
 * Localized text of the application, keyed by message id.
 */
public abstract class StringTable {
	protected Hashtable entries = new Hashtable();

	static {
		new Date();
		Calendar.getInstance();
	}

	/**
	 * Returns null for an id not in this table, and getString then moves on to the next lower
	 * slot.
	 */
	public final String getValue(int messageId) {
            	String ret;
		return ret = (String) entries.get(new Integer(messageId));
	}
}
