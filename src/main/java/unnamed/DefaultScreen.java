package unnamed;

/**
 * Reply of account_create. Only its rc and user_msg matter.
 */
public final class DefaultScreen extends ServiceRequest {
}
