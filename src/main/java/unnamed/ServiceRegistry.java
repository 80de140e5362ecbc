/*
 * Static key-value lookup backed by one PropertyStore created at class load. getService and
 * setService use it directly without locking.
 */
package unnamed;

public final class ServiceRegistry
{
  private static PropertyStore registry = new PropertyStore();

  public static synchronized PropertyStore getRegistry()
  {
    // The field is set at class load, and nothing in this class sets it to null.
    if (registry == null) {
      throw new IllegalStateException("No service registry installed");
    }
    return registry;
  }

  public static Object getService(String key) {
    return registry.get(key);
  }

  public static void setService(String key, Object value) {
    registry.put(key, value);
  }
}
