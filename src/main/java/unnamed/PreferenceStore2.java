/*
 * Contract for a preference store: boolean reads, reads of a string by int key, key checks and
 * saving.
 */
package unnamed;

public interface PreferenceStore2 {
	public boolean getBoolean(String key);

	public void save();
	
	public boolean containsKey(String key);

	public String getString(int key);

}
