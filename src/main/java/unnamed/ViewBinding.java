package unnamed;

/**
 * Pairs a connection type with the listener that owns the view.
 */
final class ViewBinding {
   private ConnectionMode type = ConnectionMode.UNKNOWN;
   private ServiceListener owner = null;

   public ViewBinding(Preferences preferences, ConnectionMode type, ServiceListener owner) {
      this.type = type;
      this.owner = owner;
   }

   public final ConnectionMode getType() {
      return this.type;
   }

   public final ServiceListener getOwner() {
      return this.owner;
   }
}
