/*
 * Paints the background of a bar as three strips stacked top to bottom: a main fill area, a thin
 * separator and a bottom line. The constructor reads every colour and size once from the current
 * theme. render then picks a colour set from the current service type and draws into the element's
 * bounds.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import impl.ColorIds;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;

public final class BarBackground extends ElementRenderer {
    
    private Rect bounds = new Rect();
    /**
     * Each colour set has four entries: 0 is the flat fill, 1 and 2 are the gradient's top and
     * bottom, and 3 is the separator.
     */
    private int[] colorsLight;
    private int[] colorsHighlight;
    private int[] colorsDark;
    /**
     * Fallback set for service types not matched in render. It is only ever assigned colorsLight,
     * so those types use the light colours.
     */
    private int[] colorsCurrent;
    private int lineColor;
    private int separatorHeight;
    private int bottomBarHeight;

    public BarBackground() {
        ScalableTable theme = StyleManager.theme;
        colorsLight = new int[] {
            theme.getColor(ColorIds.barLightFill),
            theme.getColor(ColorIds.barLightGradientTop),
            theme.getColor(ColorIds.barLightGradientBottom),
            theme.getColor(ColorIds.barLightSeparator),
        };
        colorsHighlight = new int[] {
            theme.getColor(ColorIds.barHighlightFill),
            theme.getColor(ColorIds.barHighlightGradientTop),
            theme.getColor(ColorIds.barHighlightGradientBottom),
            theme.getColor(ColorIds.barHighlightSeparator),
        };
        colorsDark = new int[] {
            theme.getColor(ColorIds.barDarkFill),
            theme.getColor(ColorIds.barDarkGradientTop),
            theme.getColor(ColorIds.barDarkGradientBottom),
            theme.getColor(ColorIds.barDarkSeparator),
        };
        colorsCurrent = colorsLight;
        lineColor = theme.getColor(ColorIds.barLine);
        separatorHeight = theme.getSize(DimenIds.barSeparatorHeight);
        bottomBarHeight = theme.getSize(DimenIds.barBottomLineHeight);
    }

    public final void render(Graphics g, int x, int y, LayoutElement element) {
        // Bounds are relative to the element, so they are shifted by the passed origin before
        // drawing.
        element.copyBoundsTo(bounds);

        x += bounds.left;
        y += bounds.top;
        int w = bounds.right - bounds.left;
        int h = bounds.bottom - bounds.top;

        int[] colors;
        final SourceType type = StyleManager.getCurrentServiceType();

        if (type == SourceType.FACEBOOK)
            colors = colorsLight;
        else if (type == SourceType.TWITTER)
            colors = colorsHighlight;
        else if (type == SourceType.MYSPACE)
            colors = colorsDark;
        else
            colors = colorsCurrent;

        h -= bottomBarHeight + separatorHeight;
        // The theme flag picks a vertical gradient between entries 1 and 2 or a flat fill with
        // entry 0.
        if (StyleManager.useGradient) {
            PanelRenderer.drawGradientBox(g, colors[1], colors[2], x, y, w, h, 0, false);
        } else {
            g.setColor(colors[0]);
            g.fillRect(x, y, w, h);
        }

        g.setColor(colors[3]);
        g.fillRect(x, y + h, w, separatorHeight);
        g.setColor(lineColor);
        g.fillRect(x, y + h + separatorHeight, w, bottomBarHeight);
    }
}
