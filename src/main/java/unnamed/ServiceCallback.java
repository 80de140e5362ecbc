package unnamed;

/**
 * Marks the social-network handler.
 */
public interface ServiceCallback {
}
