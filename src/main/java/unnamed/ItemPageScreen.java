package unnamed;

/**
 * Page 222: an item page like page 201, built afresh for each visit instead of shared.
 */
public final class ItemPageScreen extends ServiceDetailForm
{
	public final int getScreenType()
	{
		return 222;
	}
}
