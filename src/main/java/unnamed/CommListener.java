package unnamed;

/**
 * Marks the mail service. Nothing is called through it.
 */
public interface CommListener {
}
