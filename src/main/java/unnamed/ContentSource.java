package unnamed;

/**
 * Marker type; it adds nothing to SessionHandler.
 */
public interface ContentSource extends SessionHandler
{
	// No methods
}
