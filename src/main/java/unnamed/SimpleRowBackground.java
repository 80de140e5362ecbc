package unnamed;

import impl.ColorIds;
import impl.ScalableTable;
import impl.StyleManager;
import javax.microedition.lcdui.Graphics;

/**
 * Paints a row as a plain fill with a one-pixel separator along its bottom edge. The colours are
 * read from the theme once, when the painter is made.
 */
public final class SimpleRowBackground extends ElementRenderer {

    private Rect bounds;
    private int fillColor;
    private int lineColor;

    public SimpleRowBackground() {
        bounds = new Rect();
        ScalableTable theme = StyleManager.theme;
        fillColor = theme.getColor(ColorIds.TR_list_origin);
        lineColor = theme.getColor(ColorIds.TR_list_border);
    }

    public final void render(Graphics g, int offsetX, int offsetY, LayoutElement element) {
        element.copyBoundsTo(bounds);
        int x = offsetX + bounds.left;
        int y = offsetY + bounds.top;
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;

        g.setColor(fillColor);
        g.fillRect(x, y, width, height - 1);
        g.setColor(lineColor);
        g.fillRect(x, y + height - 1, width, 1);
    }
}
