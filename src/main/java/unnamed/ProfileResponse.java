package unnamed;

/**
 * Reply of service_logout (ProfileRequest). Only its rc and user_msg matter.
 */
public final class ProfileResponse extends ServiceRequest {
}
