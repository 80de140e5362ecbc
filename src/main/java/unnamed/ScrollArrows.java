/*
 * Draws up and down arrows above and below a range, both made by rotating one header image; it
 * reports zero size and returns the given height as cell width and height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScrollArrows extends ItemRenderer
{
	public static Image arrowDown;
	public static Image arrowUp;
	private static int minHeight;

	static
	{
		arrowDown = PanelRenderer.rotateImage(
			impl.StyleManager.getImage("component/header/navigate_right.png"), 90);
		arrowUp = PanelRenderer.rotateImage(
			impl.StyleManager.getImage("component/header/navigate_right.png"), 270);
		minHeight = impl.StyleManager.genericMarginV;
	}

	public final int getWidth()
	{
		return 0;
	}

	public final int getHeight()
	{
		return 0;
	}

	/**
	 * Draws within a column one arrow wide, centred on x; each arrow sits at least minHeight
	 * outside the range. Example: top 50, height 100, an arrow 10 high and minHeight 12 give a
	 * column from 38 to 162, with the down arrow at 152. The caller's clip is restored afterwards.
	 */
	public final void draw(Graphics g, int x, int top, int height, int up, int down)
	{
		int clip[] = new int[] { g.getClipX(), g.getClipY(), g.getClipWidth(),
			g.getClipHeight() };

		int iw = arrowUp.getWidth();
		int ih = arrowUp.getHeight();
		int itop = top - Math.max(ih, minHeight);
		int ibot = top + height + Math.max(ih, minHeight);
		int ix = x - iw / 2;
		int clipHeight = ibot - itop;

		g.setClip(ix, itop, iw, clipHeight);

		if (up != 0)
		{
			g.drawImage(arrowUp, ix, itop, Graphics.TOP | Graphics.LEFT);
		}

		if (down != 0)
		{
			g.drawImage(arrowDown, ix, ibot - ih, Graphics.TOP | Graphics.LEFT);
		}

		g.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	public final int getCellWidth(int h)
	{
		return h;
	}

	public final int getCellHeight(int h)
	{
		return h;
	}
}
