/*
 * Draws a widget's border and background, with colour tables chosen by the current service type.
 * render first calls the inherited per-state helpers; leftWidth and rightWidth swap in a colour or
 * width table for the active service along the way. It then maps the side and corner style pair to
 * one of five corner shapes and passes everything to drawBorder. drawBorder paints row by row: a
 * flat or vertically blended fill narrowed by per-row corner insets, then edge pixels inside the
 * corners, then the top bar and both side bars. The bounds Rect is reused, so concurrent render
 * calls would share it.
 */
package unnamed;

import impl.StyleManager;
import javax.microedition.lcdui.Graphics;

public final class BorderPainter3 extends BorderPainter2 {

    /**
     * Always true here, so corner insets apply and the top bar is part of the edge.
     */
    private static boolean enabled = true;
    private static boolean disabled = false;
    /**
     * Overwritten by copyBoundsTo on every render before its fields are read.
     */
    private Rect bounds = new Rect();
    /**
     * Tables that leftWidth stores in leftStyles, one per service type; the two fallback tables
     * cover carousel, unmatched and null cases.
     */
    public int[] defaultColors;
    public int[] onlineColors;
    public int[] homeColors;
    public int[] statusColors;
    public int[] fallbackColors;
    public int[] fallbackColors2;
    /**
     * Counterparts that rightWidth stores in rightStyles, chosen by the same service-type rules.
     */
    public int[] defaultWidths;
    public int[] onlineWidths;
    public int[] homeWidths;
    public int[] statusWidths;
    public int[] fallbackWidths;
    public int[] fallbackWidths2;

    /**
     * Stores the table for the current service in leftStyles, then returns super.leftWidth(i).
     * With a carousel item present, fallbackColors is used as is. Otherwise HOME, MAIL and
     * connected types, like any per-service table that is null, end on fallbackColors2. Example:
     * service MAIL picks null, which becomes fallbackColors2.
     */
    protected final int leftWidth(int i) {
        if (StyleManager.hasCarouselItem()) {
            leftStyles = fallbackColors;
        } else {
            SourceType temp;
            if ((temp = StyleManager.getCurrentServiceType()) == SourceType.FACEBOOK) {
                leftStyles = defaultColors;
            } else if (temp == SourceType.TWITTER) {
                leftStyles = onlineColors;
            } else if (temp == SourceType.MYSPACE) {
                leftStyles = homeColors;
            } else if (temp == SourceType.RSS) {
                leftStyles = statusColors;
            } else if (temp == SourceType.HOME) {
                leftStyles = null;
            } else if (temp == SourceType.MAIL) {
                leftStyles = null;
            } else if (SourceType.isConnected(temp)) {
                leftStyles = null;
            } else {
                leftStyles = fallbackColors;
            }
            if (leftStyles == null) {
                leftStyles = fallbackColors2;
            }
        }
        return super.leftWidth(i);
    }

    /**
     * Same selection as leftWidth, but using the width tables and rightStyles before returning
     * super.rightWidth(i).
     */
    protected final int rightWidth(int i) {
        if (StyleManager.hasCarouselItem()) {
            rightStyles = fallbackWidths;
        } else {
            SourceType temp;
            if ((temp = StyleManager.getCurrentServiceType()) == SourceType.FACEBOOK) {
                rightStyles = defaultWidths;
            } else if (temp == SourceType.TWITTER) {
                rightStyles = onlineWidths;
            } else if (temp == SourceType.MYSPACE) {
                rightStyles = homeWidths;
            } else if (temp == SourceType.RSS) {
                rightStyles = statusWidths;
            } else if (temp == SourceType.HOME) {
                rightStyles = null;
            }
            else if (temp == SourceType.MAIL) {
                rightStyles = null;
            }
            else if (SourceType.isConnected(temp)) {
                rightStyles = null;
            }
            else {
                rightStyles = fallbackWidths;
            }
            if (rightStyles == null) {
                rightStyles = fallbackWidths2;
            }
        }
        return super.rightWidth(i);
    }

    /**
     * Collects three flags and four values from the inherited per-state queries. drawBorder reads
     * the flags as edge, fill and gradient switches, and the values as edge, fill, gradient-start
     * and gradient-end colours.
     */
    public final void render(Graphics g, int x, int y, LayoutElement uiwidget) {
        int state = uiwidget.getState();
        boolean flags[] = {
            hasLeft(state), hasRight(state), hasBottom(state)
        };
        int colors[] = {
            leftWidth(state), rightWidth(state), topWidth(state), bottomWidth(state)
        };
        int sideIndex = borderStyle(state);
        int cornerIndex = cornerStyle(state);
        // Style stays 0 unless both indexes are 1 or 2: sides 1 give style 1 or 2 and sides 2 give
        // 3 or 4, by corner. Example: sideIndex 2 with cornerIndex 1 gives style 3.
        int style = 0;
        if (sideIndex == 1) {
            if (cornerIndex == 1) {
                style = 1;
            } else if (cornerIndex == 2) {
                style = 2;
            }
        } else if (sideIndex == 2) {
            if (cornerIndex == 1) {
                style = 3;
            } else if (cornerIndex == 2) {
                style = 4;
            }
        }
        // Bounds are relative to (x, y); the width and height passed on are the right-left and
        // bottom-top spans.
        uiwidget.copyBoundsTo(bounds);
        drawBorder(g, x + bounds.left, y + bounds.top, bounds.right - bounds.left, bounds.bottom - bounds.top, flags, colors, style);
    }

    /**
     * style indexes cornerSizes, cornerOffsets and cornerThickness, so it must lie within their
     * outer lengths. cornerOffsets[style] needs at least as many entries as cornerSizes[style].
     */
    private static void drawBorder(Graphics g, int x, int y, int width, int height, boolean flags[], int colors[], int style) {
        boolean drawEdge = flags[0];
        boolean fill = flags[1];
        boolean gradient = flags[2];
        boolean drawFill = fill | gradient;
        int edgeColor = colors[0];
        int fillColor = colors[1];
        int startColor = colors[2];
        int endColor = colors[3];
        int startRed = 0;
        int endRed = 0;
        int startGreen = 0;
        int endGreen = 0;
        int startBlue = 0;
        int endBlue = 0;
        // Channels are unpacked only for a gradient; a plain fill uses fillColor unchanged.
        if (gradient) {
            startRed = startColor >> 16 & 0xff;
            endRed = endColor >> 16 & 0xff;
            startGreen = startColor >> 8 & 0xff;
            endGreen = endColor >> 8 & 0xff;
            startBlue = startColor & 0xff;
            endBlue = endColor & 0xff;
        }
        // cornerRows is how many top rows get a corner inset. thickness is one less than the bar
        // width because drawRect covers one extra pixel.
        int cornerWidth = cornerSizes[style][0];
        int cornerRows = cornerSizes[style].length;
        int thickness = cornerThickness[style] - 1;
        for (int row = 0; row < height; row++) {
            int inset;
            int edge;
            // Rows past the corner table run full width and get no edge pixels.
            if (!enabled || row >= cornerRows) {
                inset = 0;
                edge = 0;
            } else {
                inset = cornerSizes[style][row];
                edge = cornerOffsets[style][row];
            }
            if (drawFill) {
                if (gradient) {
                    // 16.16 fixed-point position of this row between the gradient ends
                    int ratio = (row << 16) / height;
                    // Example: height 20 and row 10 give ratio 32768, so a red ramp from 0 to 200
                    // yields 0 + (32768*200 >> 16) = 100.
                    int red = startRed + ((ratio * (endRed - startRed)) >> 16);
                    int green = startGreen + ((ratio * (endGreen - startGreen)) >> 16);
                    int blue = startBlue + ((ratio * (endBlue - startBlue)) >> 16);
                    g.setColor(red << 16 | green << 8 | blue);
                } else {
                    g.setColor(fillColor);
                }
                // drawRect with height 0 paints one row of width+1 pixels, so width - 1 - 2*inset
                // covers exactly width - 2*inset. With width 100 and inset 3 the row spans x+3
                // through x+96.
                g.drawRect(x + inset, y + row, width - 1 - (inset << 1), 0);
            }
            if (drawEdge && edge > 0) {
                g.setColor(edgeColor);
                // Each call paints edge pixels: the first starts at the left inset and the second
                // ends just inside the right inset.
                g.drawRect(x + inset, y + row, edge - 1, 0);
                g.drawRect((x + width) - inset - edge, y + row, edge - 1, 0);
            }
        }

        if (drawEdge) {
            int offset = 0;
            g.setColor(edgeColor);
            if (enabled) {
                // The top bar spans between the corner widths and is thickness+1 rows tall; offset
                // then shortens the side bars by the corner rows.
                g.drawRect(x + cornerWidth, y, width - 1 - (cornerWidth << 1), thickness);
                offset += cornerRows;
            }
            // Side bars start below the corner rows and reach the last row. Each is thickness+1
            // pixels wide, and the right one ends at x+width-1.
            g.drawRect(x, y + cornerRows, thickness, height - offset - 1);
            g.drawRect((x - thickness) + width - 1, y + cornerRows, thickness, height - offset - 1);
        }
    }
}
