package unnamed;

import javax.microedition.lcdui.Graphics;

import impl.ColorIds;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;

/**
 * Pre-defined styles for ScrollRow strip.
 */
public final class HighlightBarStyle extends SoftKeyButton
{
    // Highlight Bar
    private int bgColor;
    private int highlightColor;
    private int underlineColor;
    private int underlineHeight;

    /**
     * Constructs strip of specified style.
     * 
     * @param type Component style.
     */
    public HighlightBarStyle(int type)
    {
        super(type);

        ScalableTable theme = StyleManager.theme;

        bgColor = theme.getColor(ColorIds.barBackground);
        highlightColor = theme.getColor(ColorIds.barHighlight);
        underlineColor = theme.getColor(ColorIds.barUnderline);
        underlineHeight = theme.getSize(DimenIds.barUnderlineHeight);
    }

    /**
     * Lays out and formats pager component.
     * 
     * @param component Pager component to format.
     */
    public final void applyLayout(PageList component)
    {
        if (type == 1)
        {
            style = SoftKeyButton.styles[0];
            component.setPadding(0, StyleManager.useDropShadowImages ? 0 : 2,
                                 0, StyleManager.useDropShadowImages ? 0 : 2);
        }
        else if (type == 2)
        {
            style = SoftKeyButton.styles[1];
            component.setPadding(0, 0, 0, 0);
        }
        else if (type == 3)
        {
            style = SoftKeyButton.styles[1];
            component.setPadding(0, 0, 0, 0);
        }
        else if (type == 4)
        {
            style = SoftKeyButton.styles[2];
            component.setPadding(StyleManager.genericMarginH, 0,
                                  StyleManager.genericMarginH, 0);
            component.getItemEnd(1);
        }
    }

    /**
     * Draws background for strip.
     * 
     * @param g Buffer to draw into.
     * @param x Horizontal offset within <code>Buffer</code> of area to
     *        draw at.
     * @param y Vertical offset within <code>Buffer</code> of area to
     *        draw at.
     * @param w Number of pixels wide to draw.
     * @param h Number of pixels tall to draw.
     */
    public final void paintFill(Graphics g,
                                           int x,
                                           int y,
                                           int w,
                                           int h)
    {
        g.setColor(bgColor);
        g.fillRect(x, y, w, h);
    }

    /**
     * Draws border for a pager item.
     * 
     * @param g Buffer to draw into.
     * @param x Horizontal offset within <code>Buffer</code> of item.
     * @param y Vertical offset within <code>Buffer</code> of item.
     * @param w Number of pixels wide of the item the highlight bar to draw.
     * @param h Number of pixels tall of the item the highlight bar to draw.
     */
    public final void paintBorder(Graphics g,
                                           int x,
                                           int y,
                                           int w,
                                           int h)
    {
        g.setColor(highlightColor);
        g.fillRect(x, y, w, h);
    }

    /**
     * Draws border for a pager item.
     * 
     * @param g Buffer to draw into.
     * @param x Horizontal offset within <code>Buffer</code> of item.
     * @param y Vertical offset within <code>Buffer</code> of item.
     * @param w Number of pixels wide of the item the bracket to draw.
     * @param h Number of pixels tall of the item the bracket to draw.
     */
    public final void paintFrame(Graphics g,
                                            int x,
                                            int y,
                                            int w,
                                            int h)
    {
        // The frame is drawn identically to the border.
        paintBorder(g, x, y, w, h);
    }

    /**
     * Highlights the selected item.
     * 
     * @param g Buffer to draw into.
     * @param x Horizontal offset within <code>Buffer</code> of item.
     * @param y Vertical offset within <code>Buffer</code> of item.
     * @param w Number of pixels wide of the item the bracket to draw.
     */
    public final void paintHighlight(Graphics g,
                                                int x,
                                                int y,
                                                int w)
    {
        // Only types 2 and 3 get an underline, and it is drawn just above y. With y=40 and a
        // height of 3, it covers rows 37 to 39.
        if ((type == 2)
            || (type == 3))
        {
            g.setColor(underlineColor);
            g.fillRect(x, y - underlineHeight, w, underlineHeight);
        }
    }
}
