/*
 * Interface for objects that can be told to refresh themselves.
 */
package unnamed;

public abstract interface Refreshable2
{
  public abstract void refresh();
}
