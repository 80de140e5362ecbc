/*
 * Empty subclass of LoggingBase that adds no fields or methods.
 */
package unnamed;

public class BaseAction
  extends LoggingBase
{
}
