/*
 * Paints top and bottom drop shadows for a content panel, from two images shared by all instances
 * or, when the theme turns images off, from two drawFrame calls per edge. Each painter starts both
 * flags from the theme's shadow setting and can change them separately.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import impl.StyleManager;

public final class ShadowPainter {

    private static Image topShadow = StyleManager.getImage("component/form/top_drop_shadow.png");
    private static Image bottomShadow = StyleManager.getImage("component/form/bottom_drop_shadow.png");

    private boolean showTop = Layouts.showsShadows(StyleManager.themeName);
    private boolean showBottom = Layouts.showsShadows(StyleManager.themeName);

    public final void setShowTop(final boolean value) {
        showTop = value;
    }

    public final void setShowBottom(final boolean value) {
        showBottom = value;
    }

    public final void paint(final Graphics g, final Widget contentPanel) {
        // Draw top and bottom drop shadows
        if (showTop) {
            if (StyleManager.useDropShadowImages) {
                PanelRenderer.tileImageH(g, topShadow, contentPanel.getPosX(), contentPanel.getPosY(),
                        contentPanel.getWidth3(), 0, 0, topShadow.getWidth(), topShadow.getHeight());
            } else {
                // The fallback passes 4 to drawFrame when gradients are on and 2 otherwise; the
                // second call is one pixel lower, so for a panel at y=10 the colours start at rows
                // 10 and 11.
                final int shadowHeight = StyleManager.useGradient ? 4 : 2;
                PanelRenderer.drawFrame(g, contentPanel.getPosX(), contentPanel.getPosY(), contentPanel.getWidth3(),
                        1, shadowHeight, 0, StyleManager.separatorGradientColor1);
                PanelRenderer.drawFrame(g, contentPanel.getPosX(), contentPanel.getPosY() + 1, contentPanel.getWidth3(),
                        1, shadowHeight, 0, StyleManager.separatorGradientColor2);
            }
        }
        if (showBottom) {
            if (StyleManager.useDropShadowImages) {
                // The image's top sits at posY + height - image height, so its bottom meets the
                // panel's bottom edge; with height 50 and a 6-pixel image, it starts 44 pixels
                // down.
                PanelRenderer.tileImageH(g, bottomShadow, contentPanel.getPosX(), contentPanel.getPosY()
                        + contentPanel.getHeight() - bottomShadow.getHeight(), contentPanel.getWidth3(), 0, 0,
                        bottomShadow.getWidth(), bottomShadow.getHeight());
            } else {
                final int shadowHeight = StyleManager.useGradient ? 4 : 2;
                // Mirrors the top: with y=10 and height 50, colour one is at row 59 and colour two
                // at row 58, which keeps colour one on the outer edge.
                PanelRenderer.drawFrame(g, contentPanel.getPosX(), contentPanel.getPosY() + contentPanel.getHeight() - 1, contentPanel.getWidth3(),
                        1, shadowHeight, 0, StyleManager.separatorGradientColor1);
                PanelRenderer.drawFrame(g, contentPanel.getPosX(), contentPanel.getPosY() + contentPanel.getHeight() - 2, contentPanel.getWidth3(),
                        1, shadowHeight, 0, StyleManager.separatorGradientColor2);
            }
        }
    }
}
