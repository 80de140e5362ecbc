package unnamed;

/**
 * Adds nothing to RssResponseBase; its behavior comes entirely from there.
 */
public final class PlaceholderScreen4 extends RssResponseBase
{
	public PlaceholderScreen4()
	{
		super();
	}
}
