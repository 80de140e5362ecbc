/*
 * Paints a theme background for a layout element in three horizontal bands: a top band topHeight
 * tall in colors[0], then a band bottomHeight tall in colors[1], then the rest. That last band is
 * a gradient from colors[2] to colors[3], or a flat colors[4] fill. The constructor reads all
 * palettes and band heights from the theme once, and render picks a palette from the element's
 * state and the current service type.
 */
package unnamed;

import impl.ColorIds;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;
import javax.microedition.lcdui.Graphics;

public final class ThemeBackgroundPainter extends ElementRenderer {

    /**
     * Scratch rectangle overwritten by each render call.
     */
    private Rect bounds;
    private int[] colorsNormal;
    private int[] colorsGroup;
    private int[] colorsPrivate;
    private int[] colorsFeed;
    private int[] colorsAlternate;
    private int[] colorsSpecial;
    private int[] colorsCompact;
    private int[] colorsPlain;
    /**
     * The same array as colorsAlternate, so services without their own palette get ISKOOT's
     * colors.
     */
    private int[] colorsDefault;
    private int topHeight;
    private int bottomHeight;

    public ThemeBackgroundPainter() {
        bounds = new Rect();
        ScalableTable gsstyle = StyleManager.theme;
        // In every palette, index 0 is the top band, 1 the second band, 2 and 3 the gradient ends
        // and 4 the flat fill.
        colorsNormal = (new int[] { gsstyle.getColor(ColorIds.normalColor1), gsstyle.getColor(ColorIds.normalColor2), gsstyle.getColor(ColorIds.normalColor3), gsstyle.getColor(ColorIds.normalColor4), gsstyle.getColor(ColorIds.normalColor5) });
        colorsGroup = (new int[] { gsstyle.getColor(ColorIds.groupColor1), gsstyle.getColor(ColorIds.groupColor2), gsstyle.getColor(ColorIds.groupColor3), gsstyle.getColor(ColorIds.groupColor4), gsstyle.getColor(ColorIds.groupColor5) });
        colorsPrivate = (new int[] { gsstyle.getColor(ColorIds.privateColor1), gsstyle.getColor(ColorIds.privateColor2), gsstyle.getColor(ColorIds.privateColor3), gsstyle.getColor(ColorIds.privateColor4), gsstyle.getColor(ColorIds.privateColor5) });
        colorsFeed = (new int[] { gsstyle.getColor(ColorIds.feedColor1), gsstyle.getColor(ColorIds.feedColor2), gsstyle.getColor(ColorIds.feedColor3), gsstyle.getColor(ColorIds.feedColor4), gsstyle.getColor(ColorIds.feedColor5) });
        colorsAlternate = (new int[] { gsstyle.getColor(ColorIds.alternateColor1), gsstyle.getColor(ColorIds.alternateColor2), gsstyle.getColor(ColorIds.alternateColor3), gsstyle.getColor(ColorIds.alternateColor4), gsstyle.getColor(ColorIds.alternateColor5) });
        colorsSpecial = (new int[] { gsstyle.getColor(ColorIds.specialColor1), gsstyle.getColor(ColorIds.specialColor2), gsstyle.getColor(ColorIds.specialColor3), gsstyle.getColor(ColorIds.specialColor4), gsstyle.getColor(ColorIds.specialColor5) });
        colorsCompact = (new int[] { gsstyle.getColor(ColorIds.compactColor1), gsstyle.getColor(ColorIds.compactColor2), gsstyle.getColor(ColorIds.compactColor3), gsstyle.getColor(ColorIds.compactColor4), gsstyle.getColor(ColorIds.compactColor5) });
        colorsPlain = (new int[] { gsstyle.getColor(ColorIds.plainColor1), gsstyle.getColor(ColorIds.plainColor2), gsstyle.getColor(ColorIds.plainColor3), gsstyle.getColor(ColorIds.plainColor4), gsstyle.getColor(ColorIds.plainColor5) });
        colorsDefault = colorsAlternate;
        topHeight = gsstyle.getSize(DimenIds.topHeight);
        bottomHeight = gsstyle.getSize(DimenIds.bottomHeight);
    }

    public final void render(Graphics g, int i, int j, LayoutElement view) {
        int k = view.getState();
        view.copyBoundsTo(bounds);
        // Element bounds are relative, so i and j shift them to drawing coordinates.
        int x = i + bounds.left;
        int y = j + bounds.top;
        int w = bounds.right - bounds.left;
        int h = bounds.bottom - bounds.top;
        int colors[];
        // The service palette applies only when state bit 1 is set; otherwise colorsPlain is used.
        // Example: state 3 on TWITTER gives colorsGroup, while state 2 on any service gives
        // colorsPlain.
        if ((k & 1) != 0) {
            SourceType gscontext;
            if ((gscontext = StyleManager.getCurrentServiceType()) == SourceType.FACEBOOK) {
                colors = colorsNormal;
            } else if (gscontext == SourceType.TWITTER) {
                colors = colorsGroup;
            } else if (gscontext == SourceType.MYSPACE) {
                colors = colorsPrivate;
            } else if (gscontext == SourceType.RSS) {
                colors = colorsFeed;
            } else if (gscontext == SourceType.ISKOOT) {
                colors = colorsAlternate;
            } else if (gscontext == SourceType.MAIL) {
                colors = colorsSpecial;
            } else if (SourceType.isConnected(gscontext)) {
                colors = colorsCompact;
            } else {
                colors = colorsDefault;
            }
        } else {
            colors = colorsPlain;
        }
        g.setColor(colors[0]);
        g.fillRect(x, y, w, topHeight);
        g.setColor(colors[1]);
        g.fillRect(x, y + topHeight, w, bottomHeight);
        // Example: a height of 50 with bands of 4 and 2 leaves a body 44 high that starts 6 below
        // the top.
        h -= topHeight + bottomHeight;
        y += topHeight + bottomHeight;
        // StyleManager.useGradient chooses between the gradient and the flat fill.
        if (StyleManager.useGradient) {
            PanelRenderer.drawGradientBox(g, colors[2], colors[3], x, y, w, h, 0, false);
        } else {
            g.setColor(colors[4]);
            g.fillRect(x, y, w, h);
        }
    }
}
