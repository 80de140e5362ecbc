package unnamed;

/**
 * Declares no members; all behaviour comes from ServiceRequest.
 */
public final class SimpleScreen extends ServiceRequest {
}
