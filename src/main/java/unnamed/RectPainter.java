package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws rectangle outlines in the current colour of the graphics.
 */
public final class RectPainter {

    private RectPainter() {
    }

    /**
     * Outlines the box of width by height pixels whose top-left corner is x, y. drawRect covers one
     * pixel more than its size, so the sizes are reduced by one to stay inside the box.
     */
    public static void drawFrame(Graphics g, int x, int y, int width, int height) {
        g.drawRect(x, y, width - 1, height - 1);
    }
}
