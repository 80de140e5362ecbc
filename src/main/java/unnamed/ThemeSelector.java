/*
 * Picks which color set backs the inherited advances field before each lookup, then delegates to
 * FontInfo. The choice depends on whether the style manager reports a carousel item and, if not,
 * on the current service type. The field is reassigned on every call.
 */
package unnamed;

import impl.StyleManager;

public final class ThemeSelector
		extends FontInfo
{

	public int[] defaultSet;

	public int[] altSet;

	public int[] thirdSet;

	public int[] fourthSet;

	public int[] offlineSet;

	public int[] fallbackSet;

	public final int getAdvance(final int index)
	{
		if (StyleManager.hasCarouselItem())
		{
			// The offline set is used as is, without the fallback applied below.
			advances = this.offlineSet;
			return super.getAdvance(index);
		} else
		{
			final SourceType type = StyleManager.getCurrentServiceType();
			if (type == SourceType.FACEBOOK)
			{
				advances = this.defaultSet;
			} else if (type == SourceType.TWITTER)
			{
				advances = this.altSet;
			} else if (type == SourceType.MYSPACE)
			{
				advances = this.thirdSet;
			} else if (type == SourceType.RSS)
			{
				advances = this.fourthSet;
			} else if (type == SourceType.ISKOOT)
			{
				advances = null;
			} else if (type == SourceType.MAIL)
			{
				advances = null;
			} else
			{
				advances = this.fallbackSet;
			}
			// ISKOOT, MAIL and unmatched types all end up with the fallback set.
			if (advances == null)
			{
				advances = this.fallbackSet;
			}
			return super.getAdvance(index);
		}
	}
}
