/*
 * Draws a small scrollbar-like indicator: a rounded frame at the right edge of the given area, in
 * popup colours for type 0, in menu colours for type 1, and nothing for other types. Its margin
 * and height come from StyleManager values copied into statics when the class loads.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import impl.StyleManager;

public final class IndicatorItem
extends ItemRenderer {
    private static int defaultColorA = StyleManager.mainScrollbarMargin;
    private static int defaultColorB = StyleManager.mainScrollbarMinHeight;
    /**
     * The type given to the constructor.
     */
    private int indicatorType = 1;

    public IndicatorItem(int n) {
        this.indicatorType = n;
    }

    @Override
    public final int getWidth() {
        // Type 0 reserves 6 extra pixels and every other type 4, so the width is 12 or 10.
        int n = this.indicatorType == 0 ? 6 : 4;
        return 6 + n;
    }

    @Override
    public final void draw(Graphics graphics, int n, int n2, int n3, int n4, int n5) {
        if (this.indicatorType == 1) {
            // The frame ends at x = n, because its left edge is n minus getWidth. It starts
            // defaultColorA below n2 + n4, is 6 wide and n5 high.
            PanelRenderer.drawFrame(graphics, n - this.getWidth(), n2 + n4 + defaultColorA, 6, n5, 3, 1, StyleManager.menuRoundedScrollbarColors);
            return;
        }
        if (this.indicatorType == 0) {
            PanelRenderer.drawFrame(graphics, n - this.getWidth(), n2 + n4 + defaultColorA, 6, n5, 3, 1, StyleManager.popupRoundedScrollbarColors);
        }
    }

    @Override
    public final int getCellWidth(int n) {
        // Narrows the cell by defaultColorA on each side; e.g. a width of 100 with a margin of 5
        // gives 90.
        return n - 2 * defaultColorA;
    }

    @Override
    public final int getCellHeight(int n) {
        return n;
    }

    @Override
    public final int getHeight() {
        return defaultColorB;
    }
}
