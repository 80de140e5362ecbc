/*
 * Paints a bar inside a layout element's bounds as stacked colour bands: a solid fill, an optional
 * gradient band, a middle band and a top band at the very bottom. The constructor reads the theme
 * colours and band heights once. render then picks one of three five-colour sets from the current
 * service type. The margins rect is reused on every render call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import impl.StyleManager;
import impl.ScalableTable;
import impl.ColorIds;
import impl.DimenIds;

public final class BarPainter extends ElementRenderer
{
	private Rect margins;
	/**
	 * Each colour set is ordered fill, gradient start, gradient end, middle, top, and render
	 * indexes the sets by those positions.
	 */
	private int[] normalColors;
	private int[] warningColors;
	private int[] errorColors;
	private int[] currentColors;
	private int lowerBarHeight;
	private int middleBarHeight;
	private int topBarHeight;

	public BarPainter()
	{
		super();
		this.margins = new Rect();
		final ScalableTable theme = StyleManager.theme;
		this.normalColors = new int[] { theme.getColor(ColorIds.NORMAL_BAR_FILL), theme.getColor(ColorIds.NORMAL_BAR_GRADIENT_START), theme.getColor(ColorIds.NORMAL_BAR_GRADIENT_END), theme.getColor(ColorIds.NORMAL_BAR_MIDDLE), theme.getColor(ColorIds.NORMAL_BAR_TOP) };
		this.warningColors = new int[] { theme.getColor(ColorIds.WARNING_BAR_FILL), theme.getColor(ColorIds.WARNING_BAR_GRADIENT_START), theme.getColor(ColorIds.WARNING_BAR_GRADIENT_END), theme.getColor(ColorIds.WARNING_BAR_MIDDLE), theme.getColor(ColorIds.WARNING_BAR_TOP) };
		this.errorColors = new int[] { theme.getColor(ColorIds.ERROR_BAR_FILL), theme.getColor(ColorIds.ERROR_BAR_GRADIENT_START), theme.getColor(ColorIds.ERROR_BAR_GRADIENT_END), theme.getColor(ColorIds.ERROR_BAR_MIDDLE), theme.getColor(ColorIds.ERROR_BAR_TOP) };
		this.currentColors = this.normalColors;
		this.lowerBarHeight = theme.getSize(DimenIds.BAR_LOWER_HEIGHT);
		this.middleBarHeight = theme.getSize(DimenIds.BAR_MIDDLE_HEIGHT);
		this.topBarHeight = theme.getSize(DimenIds.BAR_TOP_HEIGHT);
	}

	public final void render(final Graphics graphics, final int n, final int n2, final LayoutElement layoutElement)
	{
		// The bounds are read as edges, so width is right minus left and height is bottom minus
		// top.
		layoutElement.copyBoundsTo(this.margins);
		final int n3 = n + this.margins.left;
		final int n4 = n2 + this.margins.top;
		final int n5 = this.margins.right - this.margins.left;
		final int n6 = this.margins.bottom - this.margins.top;
		final SourceType getCurrentServiceType;
		final int[] currentColors;
		// FACEBOOK uses the normal set, MYSPACE the warning set and TWITTER the error set. Any
		// other service falls back to currentColors, which the constructor points at the normal
		// set.
		if ((getCurrentServiceType = StyleManager.getCurrentServiceType()) == SourceType.FACEBOOK)
		{
			currentColors = this.normalColors;
		}
		else if (getCurrentServiceType == SourceType.MYSPACE)
		{
			currentColors = this.warningColors;
		}
		else if (getCurrentServiceType == SourceType.TWITTER)
		{
			currentColors = this.errorColors;
		}
		else
		{
			currentColors = this.currentColors;
		}
		int n7;
		if (StyleManager.useGradient)
		{
			// The fill gets whatever height the bands leave. Example: height 40, top 4, middle 2,
			// lower 6. With the gradient, the fill is 28 and the gradient spans 28 to 34; without
			// it, the fill is 34. Either way the middle band spans 34 to 36 and the top band 36 to
			// 40.
			n7 = n6 - this.topBarHeight - this.middleBarHeight - this.lowerBarHeight;
		}
		else
		{
			n7 = n6 - this.topBarHeight - this.middleBarHeight;
		}
		graphics.setColor(currentColors[0]);
		graphics.fillRect(n3, n4, n5, n7);
		if (StyleManager.useGradient)
		{
			PanelRenderer.drawGradientBox(graphics, currentColors[1], currentColors[2], n3, n4 + n7, n5, this.lowerBarHeight, 0, false);
		}
		graphics.setColor(currentColors[3]);
		graphics.fillRect(n3, n4 + n6 - this.topBarHeight - this.middleBarHeight, n5, this.middleBarHeight);
		graphics.setColor(currentColors[4]);
		graphics.fillRect(n3, n4 + n6 - this.topBarHeight, n5, this.topBarHeight);
	}
}
