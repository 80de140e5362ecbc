package unnamed;

import impl.StyleManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Paints the frame decoration of a component. There is one shared instance per style id, and the
 * images are shared by all styles.
 */
public final class FrameStyle extends ElementRenderer {

    /**
     * Counter used to number the styles
     */
    private static int styleCount = 0;
    /**
     * Bottom separator line, framed when state bit 1 is set
     */
    public static final int styleSeparator = styleCount++;
    /**
     * Filled background with bottom image, double frame on wide screens
     */
    public static final int styleHeaderDark = styleCount++;
    /**
     * Bottom image with concentric outline rectangles
     */
    public static final int styleOutline = styleCount++;
    /**
     * Rounded frame
     */
    public static final int styleRounded = styleCount++;
    /**
     * Bottom separator line only
     */
    public static final int styleBottomLine = styleCount++;
    /**
     * Patterned header colors (top bar)
     */
    public static final int styleTopBar = styleCount++;
    /**
     * Patterned header colors (bottom bar)
     */
    public static final int styleBottomBar = styleCount++;
    /**
     * Only sets a debug color
     */
    private static int styleDebug = styleCount++;
    /**
     * Frame above the bottom image
     */
    public static final int styleBorderImage = styleCount++;
    /**
     * Bottom image, framed above it when state bit 1 is set on a row (an element within a row,
     * such as a profile header, leaves the focus to the row's own marks)
     */
    public static final int styleBottomImage = styleCount++;
    /**
     * Separator line in the middle
     */
    public static final int styleMidLine = styleCount++;
    /**
     * One shared instance per style
     */
    private static FrameStyle[] instances = new FrameStyle[styleCount];
    /**
     * Element border
     */
    private static int borderColor = StyleManager.colorOrange;
    /**
     * Separation line
     */
    private static int lineColor = StyleManager.colorGray217;
    /**
     * Element background
     */
    private static int backgroundColor = StyleManager.rgb(243, 243, 243);
    /**
     * Separator line width
     */
    public static int lineWidth = 1;
    /**
     * Number of outline rectangles
     */
    private static int outlineWidth = 2;
    /**
     * Graphic style for the screen
     */
    private int styleId;
    /**
     * Temporal variable to avoid the creation of objects in memory
     */
    private static Rect bounds = new Rect();
    /**
     * Separator and header background images
     */
    private static Image[] images;

    /**
     * Returns the shared instance for the given style, loading the images on first use.
     *
     * @param style Drawing style
     */
    public static FrameStyle getInstance(int style) {
        // Create the item if it does not exist
        if (instances[style] == null) {
            // The style must be in 0..styleCount-1, since it indexes the array directly.
            instances[style] = new FrameStyle(style);
        }

        // The images load once for all styles. If loading throws, images stays null and the next
        // getInstance call tries again.
        if (images == null) {
            try{
                images = new Image[]{Image.createImage("/component/form/horizontal_separator.png"),
                            Image.createImage("/component/header/bg_dark.png"),
                            Image.createImage("/component/header/bg_bright.png")                            
                        };
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return instances[style];
    }

    /**
     * Create a new format with the specified style
     *
     * @param style Drawing style
     */
    private FrameStyle(int style) {
        this.styleId = style;
    }

    /**
     * Paints the decoration of the given component in this style.
     *
     * @param g      graphics to use to paint
     * @param myx    the x coordinate in the graphics context
     * @param myy    the y coordinate in the graphics context
     * @param source the component with the information to paint
     */
    public final void render(Graphics g, int myx, int myy, LayoutElement source) {
        int state = source.getState();

        // The static rect is shared by every instance, so render calls must not run at the same
        // time.
        Rect b = bounds;
        source.copyBoundsTo(bounds);
        // The component's bounds are relative to the given origin.
        int x = myx + b.left;
        int y = myy + b.top;
        int width = b.right - b.left;
        int height = b.bottom - b.top;

        if (styleId == styleSeparator) {
            // Single separation line at the bottom
            g.setColor(lineColor);
            // The line takes the last lineWidth rows. The frame below stops above it.
            g.fillRect(x, y + height - lineWidth, width, lineWidth);
            // Bit value 1 of the state turns on the border.
            if ((state & 1) != 0) {
                g.setColor(borderColor);
                RectPainter.drawFrame(g, x, y, width, height - lineWidth);
            }
        } else if (styleId == styleHeaderDark) {
            g.setColor(backgroundColor);
            g.fillRect(x, y, width, height);

            // The x passed is ignored. The image is always drawn at screen x 0 with its bottom
            // edge at y+height.
            drawBottomBar(g, 0, y + height);

            if ((state & 1) != 0) {
                g.setColor(borderColor);
                RectPainter.drawFrame(g, x, y, width, height - images[0].getHeight());
                // On screens at least 240 pixels wide, a second frame one pixel inside gives a
                // two-pixel border.
                if (StyleManager.screenPixelWidth >= 240) {
                    RectPainter.drawFrame(g, x + 1, y + 1, width - 2, height - images[0].getHeight() - 2);
                }
            }

        } else if (styleId == styleOutline) {
            drawBottomBar(g, 0, y + height);

            if ((state & 1) != 0) {
                g.setColor(borderColor);

                int img0Height = images[0].getHeight();
                // Concentric rectangles
                for (int extraShrink = 1; extraShrink <= outlineWidth; extraShrink++) {
                    // drawRect covers w+1 pixels. With an outlineWidth of 2, the rects are width-1
                    // wide at x and width-3 wide at x+1, so both stay inside the bounds.
                    g.drawRect(x + extraShrink - 1, y + extraShrink - 1, width - (extraShrink * 2 - 1), height - img0Height - (extraShrink * 2 - 1));
                }
            }

        } else if (styleId == styleRounded) {
            if ((state & 1) != 0) {
                g.setColor(borderColor);
                PanelRenderer.drawFrame(g, x, y, width, height, 1, 2, new int[]{borderColor});
            }

        } else if (styleId == styleBottomLine) {
            // Single separation line at the bottom
            g.setColor(lineColor);
            g.fillRect(x, y + height - lineWidth, width, lineWidth);

        } else if (styleId == styleBottomImage) {
            drawBottomBar(g, 0, y + height);
            if ((state & 1) != 0 && source.getParent() instanceof ChatItem) {
                g.setColor(borderColor);
                RectPainter.drawFrame(g, x, y, width, height - images[0].getHeight());
            }
        } else if (styleId == styleTopBar) {
            // The top and bottom bar styles currently paint the same colors.
            drawPatterned(g, StyleManager.headerColorsTitleBox, x, y, width, height);
        } else if (styleId == styleBottomBar) {
            drawPatterned(g, StyleManager.headerColorsTitleBox, x, y, width, height);

        } else if (styleId == styleDebug) {
            // Only sets the color and draws nothing.
            g.setColor(0xFF00FF);

        } else if (styleId == styleBorderImage) {
            if ((state & 1) != 0) {
                g.setColor(borderColor);
                RectPainter.drawFrame(g, x, y, width, height - images[0].getHeight());
            }

        } else if (styleId == styleMidLine) {
            // Single separation line at the middle
            g.setColor(lineColor);
            // The line sits at half height, rounded down. Example: a height of 41 puts it at y+20.
            g.fillRect(x, y + height / 2, width, lineWidth);
        }
    }

    /**
     * Dibuja la imagen separadora con su borde inferior en y
     */
    private static void drawBottomBar(Graphics g, int x, int y) {

        // Only the vertical position matters. The image is always left-aligned at 0.
        g.drawImage(images[0], 0, y - images[0].getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Dibuja un rectangulo con los colores dados
     */
    private static void drawPatterned(Graphics g, int[] c, int x, int y, int w, int h) {
        PanelRenderer.drawFrame(g, x, y, w, h, StyleManager.useGradient ? 4 : 2, 0, c);
    }
}
