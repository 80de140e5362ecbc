package unnamed;

/**
 * Adds nothing to ServiceRequest and serves as a separate type.
 */
public final class PlaceholderScreen3 extends ServiceRequest {
}
