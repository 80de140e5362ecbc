/*
 * Callback that receives a command id together with the layout element that raised it.
 */
package unnamed;

public abstract interface ActionListener
{
  public abstract void onCommand(LayoutElement component, String id);
}
