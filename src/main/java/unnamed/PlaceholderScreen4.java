package unnamed;

/**
 * Adds nothing to ServiceRequest; its behavior comes entirely from there.
 */
public final class PlaceholderScreen4 extends ServiceRequest
{
	public PlaceholderScreen4()
	{
		super();
	}
}
