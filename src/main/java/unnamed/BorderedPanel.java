/*
 * Renders a panel element as a gradient or flat fill with two border strips stacked along its
 * bottom edge. It uses theme colors and heights read once in the constructor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import impl.ColorIds;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;

public final class BorderedPanel extends ElementRenderer
{

	/**
	 * Scratch rectangle, refilled from the element on each render call.
	 */
	private Rect bounds;
	
	/**
	 * The start and end colors of the gradient fill, read from the theme.
	 */
	private int backgroundImage;
	private int backgroundIndex;
	private int backgroundColor;
	private int topBorderColor;
	private int bottomBorderColor;
	private int topBorderHeight;
	private int bottomBorderHeight;

	public BorderedPanel()
	{
		bounds					= new Rect();
		ScalableTable theme 	= StyleManager.theme;
		backgroundImage 		= theme.getColor( ColorIds.PANEL_GRADIENT_START );
		backgroundIndex 		= theme.getColor( ColorIds.PANEL_GRADIENT_END );
		backgroundColor 		= theme.getColor( ColorIds.PANEL_BACKGROUND );
		topBorderColor  		= theme.getColor( ColorIds.PANEL_TOP_BORDER );
		bottomBorderColor  	= theme.getColor( ColorIds.PANEL_BOTTOM_BORDER );
		topBorderHeight 		= theme.getSize( DimenIds.PANEL_TOP_BORDER_HEIGHT );
		bottomBorderHeight 	= theme.getSize( DimenIds.PANEL_BOTTOM_BORDER_HEIGHT );
	}

	public final void render( Graphics g, int offsetX, int offsetY, LayoutElement element )
	{
		
		element.copyBoundsTo( bounds );
		
		int x 		= offsetX + bounds.left;
		int y 		= offsetY + bounds.top;
		int width 	= bounds.right - bounds.left;
		int height 	= bounds.bottom - bounds.top;
		// The fill stops above both borders. For a height of 40 with top and bottom borders of 2
		// and 1, the fill covers rows 0 to 36, the top border rows 37 and 38, and the bottom
		// border row 39.
		int innerHeight = height - topBorderHeight - bottomBorderHeight;

		if ( StyleManager.useGradient )
		{
			PanelRenderer.drawGradientBox( g, backgroundImage, backgroundIndex, x, y, width, innerHeight, 0, false );
		}
		else
		{
			g.setColor( backgroundColor );
			g.fillRect( x, y, width, innerHeight );
		}
		
		g.setColor( topBorderColor );
		g.fillRect( x, y + height - topBorderHeight - bottomBorderHeight, width, topBorderHeight );
		
		g.setColor( bottomBorderColor );
		g.fillRect( x, y + height - bottomBorderHeight, width, bottomBorderHeight );
	
	}
	
}
