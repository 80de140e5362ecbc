package unnamed;

import impl.ColorIds;
import impl.ScalableTable;
import impl.StyleManager;
import javax.microedition.lcdui.Graphics;

/**
 * Paints an input or list row: a vertical gradient (or, without gradients, the upper colour) that
 * changes when the row has focus (state bit 1), over a one-pixel separator at the bottom. The
 * colours are read from the theme once, when the painter is made.
 */
public final class ItemBackground extends ElementRenderer {

    private Rect bounds;
    private int[] plainColors;
    private int[] focusedColors;
    private int lineColor;

    public ItemBackground() {
        bounds = new Rect();
        ScalableTable theme = StyleManager.theme;
        plainColors = new int[]{theme.getColor(ColorIds.TR_unsel_bk_upper), theme.getColor(ColorIds.TR_unsel_bk_lower)};
        focusedColors = new int[]{theme.getColor(ColorIds.TR_sel_bk_upper), theme.getColor(ColorIds.TR_sel_bk_lower)};
        lineColor = theme.getColor(ColorIds.TR_feeds_separator);
    }

    public final void render(Graphics g, int offsetX, int offsetY, LayoutElement element) {
        element.copyBoundsTo(bounds);
        int x = offsetX + bounds.left;
        int y = offsetY + bounds.top;
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top - 1;
        int[] colors = (element.getState() & 1) != 0 ? focusedColors : plainColors;

        if (StyleManager.useGradient) {
            PanelRenderer.drawGradientBox(g, colors[0], colors[1], x, y, width, height, 0, false);
        } else {
            g.setColor(colors[0]);
            g.fillRect(x, y, width, height);
        }
        g.setColor(lineColor);
        g.fillRect(x, y + height, width, 1);
    }
}
