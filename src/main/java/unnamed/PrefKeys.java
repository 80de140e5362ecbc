package unnamed;

/**
 * Preference store of one section; the keys of the stored username, password, base URL and last
 * active values are declared in PreferenceStore.
 */
public class PrefKeys extends PreferenceStore {
   public PrefKeys(String name) {
      super(name);
   }
}
