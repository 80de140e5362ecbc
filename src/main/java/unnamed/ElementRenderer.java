package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Hook for custom drawing. ImageElement calls it before clipping to its box.
 */
public class ElementRenderer
{
	/**
	 * Renders the given element onto the graphics. The default implementation draws nothing.
	 * 
	 * @param g
	 *            graphics object to draw with
	 * @param x
	 *            the x coordinate of the view within the device coordinate space
	 * @param y
	 *            the y coordinate of the view within the device coordinate space
	 * @param element
	 *            the element to render
	 */
	public void render(Graphics g, int x, int y, LayoutElement element)
	{
	}
}
