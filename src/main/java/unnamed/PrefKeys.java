package unnamed;

/**
 * Preference store; the static keys name the stored username, password, base URL and last active
 * values.
 */
public class PrefKeys extends PreferenceStore {
   public static final IndexedString USERNAME_KEY;
   public static final IndexedString PASSWORD_KEY;
   public static final IndexedString BASE_URL_KEY;
   public static final IndexedString LAST_ACTIVE_KEY;

   public PrefKeys(String name) {
      super(name);
   }

   static {
      USERNAME_KEY = new IndexedString("username");
      PASSWORD_KEY = new IndexedString("password");
      BASE_URL_KEY = new IndexedString("base_url");
      LAST_ACTIVE_KEY = new IndexedString("last_active");
   }
}
