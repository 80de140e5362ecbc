/*
 * String-keyed wrapper over a Hashtable. get yields null for a missing key, and put throws
 * NullPointerException on a null key or value.
 */
package unnamed;

import java.util.Hashtable;

public final class PropertyStore {
   private Hashtable values = new Hashtable();


   public PropertyStore() {
      new Hashtable();
   }

   public final Object get(String key) {
      return this.values.get(key);
   }

   public final void put(String key, Object value) {
      this.values.put(key, value);
   }
}
