/*
 * Immutable pairing of a source type with its owning ServiceListener; they default to UNKNOWN and
 * null.
 */
package unnamed;

final class ViewBinding {
   private SourceType type = SourceType.UNKNOWN;
   private ServiceListener owner = null;

   public ViewBinding(SessionManager2 preferences, SourceType type, ServiceListener owner) {
      this.type = type;
      this.owner = owner;
   }

   public final SourceType getType() {
      return this.type;
   }

   public final ServiceListener getOwner() {
      return this.owner;
   }
}
