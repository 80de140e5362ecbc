/*
 * Paints a horizontal bar of five colour bands over a layout element, using a palette chosen by
 * the service currently shown. The constructor reads the four band heights and eight five-colour
 * palettes from the theme once. render copies the element's bounds into a reused Rect and fills
 * the bands from the top down. The top three bands are measured from the element's top, and the
 * last two from its bottom.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ColorBarPainter extends ElementRenderer
{
	/**
	 * Reused by every render call, which overwrites it with the current element's bounds.
	 */
	private Rect bounds;
	/**
	 * Each palette holds five colours in paint order: top band, upper half, lower half, band above
	 * the bottom, and bottom band.
	 */
	private int[] defaultColors;
	private int[] twitterColors;
	private int[] myspaceColors;
	private int[] rssColors;
	private int[] iskootColors;
	private int[] mailColors;
	private int[] flaggedColors;
	private int[] alternateColors;
	private int[] fallbackColors;
	/**
	 * Pixel heights read from the theme in the constructor only; later theme changes do not reach
	 * an existing painter.
	 */
	private int topBandHeight;
	private int trackHeight;
	private int lowerBandHeight;
	private int bottomBandHeight;

	public ColorBarPainter()
	{
		bounds = new Rect();
		impl.ScalableTable theme = impl.StyleManager.theme;

		topBandHeight = theme.getSize(impl.DimenIds.BAR_TOP_HEIGHT);
		trackHeight = theme.getSize(impl.DimenIds.BAR_TRACK_HEIGHT);
		lowerBandHeight = theme.getSize(impl.DimenIds.BAR_LOWER_HEIGHT);
		bottomBandHeight = theme.getSize(impl.DimenIds.BAR_BOTTOM_HEIGHT);

		this.defaultColors = new int[] {
			theme.getColor(impl.ColorIds.DEFAULT_BAR_TOP), theme.getColor(impl.ColorIds.DEFAULT_BAR_UPPER),
			theme.getColor(impl.ColorIds.DEFAULT_BAR_LOWER), theme.getColor(impl.ColorIds.DEFAULT_BAR_EDGE),
			theme.getColor(impl.ColorIds.DEFAULT_BAR_BOTTOM)
		};

		this.twitterColors = new int[] {
			theme.getColor(impl.ColorIds.TWITTER_BAR_TOP), theme.getColor(impl.ColorIds.TWITTER_BAR_UPPER),
			theme.getColor(impl.ColorIds.TWITTER_BAR_LOWER), theme.getColor(impl.ColorIds.TWITTER_BAR_EDGE),
			theme.getColor(impl.ColorIds.TWITTER_BAR_BOTTOM)
		};

		this.myspaceColors = new int[] {
			theme.getColor(impl.ColorIds.MYSPACE_BAR_TOP), theme.getColor(impl.ColorIds.MYSPACE_BAR_UPPER),
			theme.getColor(impl.ColorIds.MYSPACE_BAR_LOWER), theme.getColor(impl.ColorIds.MYSPACE_BAR_EDGE),
			theme.getColor(impl.ColorIds.MYSPACE_BAR_BOTTOM)
		};

		this.rssColors = new int[] {
			theme.getColor(impl.ColorIds.RSS_BAR_TOP), theme.getColor(impl.ColorIds.RSS_BAR_UPPER),
			theme.getColor(impl.ColorIds.RSS_BAR_LOWER), theme.getColor(impl.ColorIds.RSS_BAR_EDGE),
			theme.getColor(impl.ColorIds.RSS_BAR_BOTTOM)
		};

		this.iskootColors = new int[] {
			theme.getColor(impl.ColorIds.ISKOOT_BAR_TOP), theme.getColor(impl.ColorIds.ISKOOT_BAR_UPPER),
			theme.getColor(impl.ColorIds.ISKOOT_BAR_LOWER), theme.getColor(impl.ColorIds.ISKOOT_BAR_EDGE),
			theme.getColor(impl.ColorIds.ISKOOT_BAR_BOTTOM)
		};

		this.mailColors = new int[] {
			theme.getColor(impl.ColorIds.MAIL_BAR_TOP), theme.getColor(impl.ColorIds.MAIL_BAR_UPPER),
			theme.getColor(impl.ColorIds.MAIL_BAR_LOWER), theme.getColor(impl.ColorIds.MAIL_BAR_EDGE),
			theme.getColor(impl.ColorIds.MAIL_BAR_BOTTOM)
		};

		this.flaggedColors = new int[] {
			theme.getColor(impl.ColorIds.FLAGGED_BAR_TOP), theme.getColor(impl.ColorIds.FLAGGED_BAR_UPPER),
			theme.getColor(impl.ColorIds.FLAGGED_BAR_LOWER), theme.getColor(impl.ColorIds.FLAGGED_BAR_EDGE),
			theme.getColor(impl.ColorIds.FLAGGED_BAR_BOTTOM)
		};

		this.alternateColors = new int[] {
			theme.getColor(impl.ColorIds.ALTERNATE_BAR_TOP), theme.getColor(impl.ColorIds.ALTERNATE_BAR_UPPER),
			theme.getColor(impl.ColorIds.ALTERNATE_BAR_LOWER), theme.getColor(impl.ColorIds.ALTERNATE_BAR_EDGE),
			theme.getColor(impl.ColorIds.ALTERNATE_BAR_BOTTOM)
		};

		// The same array as alternateColors, not a copy.
		fallbackColors = alternateColors;
	}

	public final void render(Graphics g, int viewX, int viewY,
			LayoutElement element)
	{
		element.copyBoundsTo(bounds);

		// The bounds are relative to the view, so the view origin shifts them into Graphics
		// coordinates.
		int x = viewX + bounds.left;
		int y = viewY + bounds.top;
		int width = bounds.right - bounds.left;
		int height = bounds.bottom - bounds.top;

		// alternateColors is used whenever a carousel item is present; otherwise the current
		// service type picks the palette.
		int[] colors = alternateColors;

		if (!impl.StyleManager.hasCarouselItem())
		{
			SourceType icon;
			if ((icon = impl.StyleManager.getCurrentServiceType()) ==
					SourceType.FACEBOOK)
			{
				colors = defaultColors;
			}
			else if (icon == SourceType.TWITTER)
			{
				colors = twitterColors;
			}
			else if (icon == SourceType.MYSPACE)
			{
				colors = myspaceColors;
			}
			else if (icon == SourceType.RSS)
			{
				colors = rssColors;
			}
			else if (icon == SourceType.ISKOOT)
			{
				colors = iskootColors;
			}
			else if (icon == SourceType.MAIL)
			{
				colors = mailColors;
			}
			else if (SourceType.isConnected(icon))
			{
				colors = flaggedColors;
			}
			else
			{
				colors = fallbackColors;
			}
		}

		g.setColor(colors[0]);
		g.fillRect(x, y, width, topBandHeight);

		// The two halves split trackHeight, not the element height. The upper fill starts below
		// the top band, so the top band and the upper half together cover exactly halfHeight.
		// Example: with trackHeight 20 and top band 2, the top band covers rows 0 to 2, the upper
		// half 2 to 10, and the lower half 10 to 20.
		int halfHeight = trackHeight / 2;

		g.setColor(colors[1]);
		g.fillRect(x, y + topBandHeight, width,
				halfHeight - topBandHeight);

		g.setColor(colors[2]);
		g.fillRect(x, y + halfHeight, width, halfHeight);

		// Anchored to the element's bottom edge. Example: with height 30, bottom band 2 and lower
		// band 3, this band covers y+25 to y+28 and the bottom band covers y+28 to y+30.
		g.setColor(colors[3]);
		g.fillRect(x, y + height - bottomBandHeight - lowerBandHeight, width,
				lowerBandHeight);

		g.setColor(colors[4]);
		g.fillRect(x, y + height - bottomBandHeight, width, bottomBandHeight);
	}
}
