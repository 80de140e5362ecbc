/*
 * Status message with no behavior beyond its superclass constructor.
 */
package unnamed;

public final class TypedScreen extends StatusMessage {
  public TypedScreen(int type, String text, SourceType service) {
    super(type, text, service);
  }
}
