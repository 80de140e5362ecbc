/*
 * Theme colours and border width are read once, when the class loads; paintBorderedRect fills the
 * area first so the border is drawn over the fill's outer edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import impl.ColorIds;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;

// Fills a rectangle and outlines it with a border of the themed width
public final class BorderPainter {

    private static int backgroundColor;
    private static int borderColor;
    private static int borderWidth;
    static {
        final ScalableTable theme = StyleManager.theme;
        backgroundColor = theme.getColor(ColorIds.borderedBackground);
        borderColor = theme.getColor(ColorIds.borderedBorder);
        borderWidth = theme.getSize(DimenIds.borderedBorderWidth);
    }

    public static void paintBorderedRect(final Graphics g, final int x, final int y, final int width, final int height) {
        g.setColor(backgroundColor);
        g.fillRect(x, y, width, height);

        // Paint border
        if (borderWidth > 0) {
            g.setColor(borderColor);
            for (int i = 1; i < 1 + borderWidth; ++i) {
                // drawRect covers width+1 by height+1 pixels, so each pass subtracts an odd amount
                // and steps in one pixel per side; with borderWidth 2, pass one spans x to
                // x+width-1 and pass two spans x+1 to x+width-2, which keeps the border inside the
                // fill.
                g.drawRect(x + i -1, y + i -1, width - (2 * i -1), height - (2 * i -1));
            }
        }
    }

    public static int getBorderWidth() {
        return borderWidth;
    }
}
