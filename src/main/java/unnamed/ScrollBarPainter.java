package unnamed;

import javax.microedition.lcdui.Graphics;

import impl.StyleManager;

/**
 * Scroll bar of the DeFrog theme: a thin track line along the right edge and a knob on it, inside
 * the main scroll bar margins.
 */
public final class ScrollBarPainter extends ItemRenderer {

    public final int getWidth() {
        return StyleManager.mainScrollbarWidth;
    }

    /**
     * x is the right edge, y the top of the bar; the knob starts offset below the track's top.
     */
    public final void draw(Graphics g, int x, int y, int track, int offset, int knob) {
        int left = x - getWidth();
        int top = y + StyleManager.mainScrollbarMargin;
        g.setColor(StyleManager.mainScrollbarColorBorder);
        g.drawLine(left + getWidth() / 2, top, left + getWidth() / 2, top + track - 1);
        int knobLeft = left + StyleManager.mainScrollbarSpacing;
        int knobWidth = getWidth() - 2 * StyleManager.mainScrollbarSpacing;
        g.setColor(StyleManager.mainScrollbarColorKnob);
        g.fillRect(knobLeft, top + offset, knobWidth, knob);
        g.setColor(StyleManager.mainScrollbarColorBorder);
        g.drawRect(knobLeft, top + offset, knobWidth - 1, knob - 1);
    }

    public final int getHeight() {
        return StyleManager.mainScrollbarMinHeight;
    }

    public final int getCellWidth(int length) {
        return length - 2 * StyleManager.mainScrollbarMargin;
    }

    public final int getCellHeight(int position) {
        return position;
    }
}
