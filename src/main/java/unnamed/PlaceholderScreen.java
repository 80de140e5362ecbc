package unnamed;

/**
 * Adds nothing to ServiceRequest; it exists only as a distinct type.
 */
public final class PlaceholderScreen extends ServiceRequest
{
	// No methods
}
