package unnamed;

/**
 * Declares no members, so it is a distinct type that behaves exactly as ServiceRequest.
 */
public final class PlaceholderScreen2 extends ServiceRequest {}
