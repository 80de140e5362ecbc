/*
 * Reads and writes string settings in the shared SettingsStore2 under one category chosen by the
 * subclass, keyed by an IndexedString's text.
 */
package unnamed;

import java.util.Hashtable;

public class PreferenceStore {
	public static final IndexedString USERNAME_KEY = new IndexedString("username");
	public static final IndexedString PASSWORD_KEY = new IndexedString("password");
	public static final IndexedString BASE_URL_KEY = new IndexedString("base_url");
	public static final IndexedString LAST_ACTIVE_KEY = new IndexedString("last_active");

	private String category = "General";
	private SettingsStore2 store = null;

	protected PreferenceStore(String category) {
		store = SettingsStore2.getInstance();
		this.category = category;
	}

	public final void setValue(IndexedString key, String value) {
		// A null value is ignored, which leaves any stored value in place.
		if (value != null) {
			store.put(category, key.toString(), value);
		}
	}

	public final void setValues(Hashtable data) {
		store.putAll(category, data);
	}

	public final String getValue(IndexedString key) {
		String result = store.get(category, key.toString());

		// A missing key reads as an empty string, never as null.
		if (result == null) {
			result = "";
		}

		return result;
	}
}
