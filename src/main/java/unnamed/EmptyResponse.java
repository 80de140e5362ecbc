package unnamed;

/**
 * Adds no members to ServiceRequest.
 */
public final class EmptyResponse extends ServiceRequest {
}
