/*
 * Static drawing helpers for MIDP Graphics: a dimmed full-screen overlay, rounded frames built row
 * by row from small corner tables, two-layer popup panels, cached gradient strips tiled over a
 * box, and per-pixel image filters and rotation. drawPanel is built from two drawFrame calls, and
 * drawGradientBox from blendColor plus the two tiling methods. The only shared state is a reused
 * overlay row and a gradient cache keyed by colours and size, both static and with no locking.
 */
package unnamed;

import java.util.Hashtable;

import impl.StyleManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PanelRenderer {
    /**
     * Gradient strips made by drawGradientBox, keyed by colours, gradient length, direction and
     * mirroring; this class adds entries but never removes them.
     */
    private static Hashtable imageCache = new Hashtable(5);
    /**
     * One screen-wide row of the dimming colour, drawn again for every row of the overlay.
     */
    private static int[] rowBuffer;

    /**
     * Per shape, the inset in pixels of each corner row from the frame's side, top row first; the
     * row count is the corner's height.
     */
    private static final int[][] cornerOffsets = {
            { 0 },
            { 2, 1 },
            { 4, 2, 1, 1 },
            { 3, 1, 1, 0 },
            { 5, 3, 2, 1, 1, 0 }
    };

    /**
     * Per shape and corner row, how many outline pixels to draw at each side; a zero leaves that
     * row to the straight top or bottom edge.
     */
    private static final int[][] cornerWidths = {
            { 0 },
            { 0, 1 },
            { 0, 2, 1, 1 },
            { 0, 2, 3, 3 },
            { 0, 2, 4, 3, 2, 3 }
    };

    /**
     * Outline thickness per shape, used for the straight top, bottom and side edges.
     */
    private static final int[] cornerThickness = { 1, 1, 1, 2, 2 };

    /**
     * The top byte carries alphaDimming as alpha over alphaDimmingColor, and drawRGB with alpha
     * processing blends each row over what is already on screen. The buffer is filled only when
     * first made or when the screen gets wider, so it keeps the colour it was filled with then.
     */
    public static void drawBackground(Graphics g) {
        int w = StyleManager.getScreenWidth();
        int h = StyleManager.getScreenHeight();

        if (PanelRenderer.rowBuffer == null || PanelRenderer.rowBuffer.length < w) {
            PanelRenderer.rowBuffer = new int[w];
            final int col = StyleManager.alphaDimming << 24 | StyleManager.alphaDimmingColor;

            for (int i = 0; i < w; ++i) {
                PanelRenderer.rowBuffer[i] = col;
            }
        }

        for (int y = 0; y < h; ++y) {
            g.drawRGB(PanelRenderer.rowBuffer, 0, w, 0, y, w, 1, true);
        }
    }

    // traits: 0x1 outline, 0x2 solid fill, 0x4 vertical gradient, 0x8 gradient mirrored
    // around the middle, 0x10 square bottom corners
    public static void drawFrame(Graphics g, int x, int y, int w, int h, int traits, int shape, int[] palette) {
        // Bit 0x10 is read inverted: when it is clear, the bottom rows mirror the top corner
        // insets.
        final boolean doOutline = (traits
                & 0x1) == 0x1;
        final boolean doFillSolid = (traits
                & 0x2) == 0x2;
        final boolean doFillGradDown = (traits
                & 0x4) == 0x4;
        final boolean doFillGradSymmetric = (traits
                & 0x8) == 0x8;
        final boolean doBottomRounding = (traits
                & 0x10) != 0x10;
        final boolean needsFill = doFillSolid || doFillGradDown || doFillGradSymmetric;

        // Palette entries are read only for the traits that need them: 0 outline, 1 solid fill, 2
        // and 3 gradient ends. A vertical gradient runs from entry 3 at the top to entry 2; a
        // mirrored one from entry 2 at the edges to entry 3 at the middle. With both gradient bits
        // set, the mirrored colours and drawing apply.
        int colLine = 0x0;
        int colFillSolid = 0x0;
        int colFillGradStart = 0x0;
        int colFillGradEnd = 0x0;

        if (doOutline) {
            colLine = palette[0];
        }

        if (doFillSolid) {
            colFillSolid = palette[1];
        }

        if (doFillGradDown) {
            colFillGradStart = palette[3];
            colFillGradEnd = palette[2];
        }

        if (doFillGradSymmetric) {
            colFillGradStart = palette[2];
            colFillGradEnd = palette[3];
        }

        int startR = 0;
        int endR = 0;
        int startG = 0;
        int endG = 0;

        int startB = 0;
        int endB = 0;

        if (doFillGradDown | doFillGradSymmetric) {
            startR = (colFillGradStart >> 16 & 0xFF);
            endR = (colFillGradEnd >> 16 & 0xFF);

            startG = (colFillGradStart >> 8 & 0xFF);
            endG = (colFillGradEnd >> 8 & 0xFF);

            startB = (colFillGradStart & 0xFF);
            endB = (colFillGradEnd & 0xFF);
        }

        // Inset of the first corner row, used to shorten the straight top and bottom edges so they
        // meet the corners.
        final int dec = PanelRenderer.cornerOffsets[shape][0];

        for (int j = 0; j < h; ++j) {
            int xx = 0;
            int ww = 0;

            // Rows inside the top corner take inset and outline width from the tables; with
            // rounded bottoms the last rows reuse them counted from the bottom. Middle rows keep
            // inset 0 and no corner outline. For shape 2 and h = 10, row 8 uses entry 10 - 8 - 1 =
            // 1: inset 2, width 2.
            if (j < PanelRenderer.cornerOffsets[shape].length) {
                xx = PanelRenderer.cornerOffsets[shape][j];
                ww = PanelRenderer.cornerWidths[shape][j];
            }
            else if (doBottomRounding && j >= h - PanelRenderer.cornerOffsets[shape].length) {
                final int offsetCornerIndex = h - j - 1;
                xx = PanelRenderer.cornerOffsets[shape][offsetCornerIndex];
                ww = PanelRenderer.cornerWidths[shape][offsetCornerIndex];
            }

            if (needsFill) {
                // Only the top half is walked; each row also paints its mirror row h - j - 1 in
                // the same colour, so the two fades meet at the middle. Without bottom rounding
                // the mirror row spans the full width.
                if (doFillGradSymmetric) {
                    if (j <= h / 2) {
                        // The fade is a 16.16 fraction of the way to the middle: h = 20, j = 5
                        // gives (5 << 16) / 10 = 32768, one half, so each channel is start + (end
                        // - start) / 2.
                        final int fadePrc = (j << 16) / (h / 2);
                        final int r = startR + (fadePrc * (endR - startR) >> 16);
                        final int gg = startG + (fadePrc * (endG - startG) >> 16);
                        final int b = startB + (fadePrc * (endB - startB) >> 16);
                        g.setColor(r << 16 | gg << 8 | b);
                        // drawRect with zero height draws a one-pixel line covering width + 1
                        // pixels, hence w - 1 - 2 * inset to span the row exactly between the
                        // insets.
                        g.drawRect(x + xx, y + j, w - 1 - (xx << 1), 0);

                        if (doBottomRounding) {
                            g.drawRect(x + xx, y + h - j - 1, w - 1 - (xx << 1), 0);
                        }
                        else {
                            g.drawRect(x, y + h - j - 1, w - 1, 0);
                        }
                    }
                }
                else {
                    if (doFillGradDown) {
                        // Same fixed-point fade over the whole height, so the last row stops one
                        // step short of the end colour.
                        final int fadePrc = (j << 16) / h;
                        final int r = startR + (fadePrc * (endR - startR) >> 16);
                        final int gg = startG + (fadePrc * (endG - startG) >> 16);
                        final int b = startB + (fadePrc * (endB - startB) >> 16);
                        g.setColor(r << 16 | gg << 8 | b);
                    }
                    else {
                        g.setColor(colFillSolid);
                    }
                    g.drawRect(x + xx, y + j, w - 1 - (xx << 1), 0);
                }
            }
            // Corner outline pixels on both sides of the row: ww pixels starting at the left inset
            // and ww pixels ending at the right inset.
            if (doOutline && ww > 0) {
                g.setColor(colLine);
                g.drawRect(x + xx, y + j, ww - 1, 0);
                g.drawRect(x + w - xx - ww, y + j, ww - 1, 0);
            }
        }
        // Straight edges come after the rows so they sit on top of the fill: top (and bottom when
        // rounded) edges between the first-row insets, cornerThickness rows thick, then the left
        // and right edges between the corners.
        if (doOutline) {
            g.setColor(colLine);
            g.drawRect(x + dec, y, w - 1 - (dec << 1), PanelRenderer.cornerThickness[shape] - 1);

            int skip = PanelRenderer.cornerOffsets[shape].length;

            if (doBottomRounding) {
                skip = PanelRenderer.cornerOffsets[shape].length << 1;
                g.drawRect(x + dec, y - (PanelRenderer.cornerThickness[shape] - 1) + h - 1, w - 1 - (dec << 1), PanelRenderer.cornerThickness[shape] - 1);
            }
            g.drawRect(x, y + PanelRenderer.cornerOffsets[shape].length, PanelRenderer.cornerThickness[shape] - 1, h - skip - 1);
            g.drawRect(x - (PanelRenderer.cornerThickness[shape] - 1) + w - 1, y + PanelRenderer.cornerOffsets[shape].length, PanelRenderer.cornerThickness[shape] - 1, h - skip - 1);
        }
    }

    /**
     * Draws a filled, outlined frame of shape 3 in popup colours 0 and 1, then a thin shape 1
     * outline in popup colour 2, inset two pixels on every side.
     */
    public static void drawPanel(Graphics g, int x, int y, int w, int h) {
        int[] pal = new int[2];

        pal[0] = StyleManager.popupColors[0];
        pal[1] = StyleManager.popupColors[1];

        PanelRenderer.drawFrame(g,
                x,
                y,
                w,
                h,
                0x3, 3, pal);

        pal = new int[1];

        pal[0] = StyleManager.popupColors[2];

        PanelRenderer.drawFrame(g,
                x + 2,
                y + 2,
                w - 4,
                h - 4,
                0x1, 1, pal);
    }

    public static void drawGradientBox(Graphics g, int colTop, int colBottom, int x, int y, int w, int h, int vh, boolean mirrored) {
        // The key holds both colours, the length along the gradient, the direction and the mirror
        // flag; the cross length is left out because the strip is tiled along it.
        final StringBuffer sb = new StringBuffer();

        sb.append(colTop);
        sb.append(',');
        sb.append(colBottom);
        sb.append(',');

        sb.append(vh == 0 ? h : w);
        sb.append(',');
        sb.append(vh);
        sb.append(mirrored);

        final String key = sb.toString();
        Image img = null;

        // The gradient is rendered once into a narrow strip and cached, then tiled
        if (PanelRenderer.imageCache != null && PanelRenderer.imageCache.get(key) == null) {
            // A zero or negative height becomes 1 before the image is made.
            h = ((h <= 0) ? 1 : h);

            // For vh 0 the colour changes down the rows and the strip is at most 10 pixels wide,
            // to be tiled across; otherwise it changes across the columns and is at most 10 pixels
            // high, to be tiled down. pi is the length along the gradient.
            final int n = (vh == 0) ? Math.min(w, 10) : w;
            final int height = (vh == 1) ? Math.min(h, 10) : h;
            img = Image.createImage(n, height);
            final Graphics imgGraphics = img.getGraphics();
            final int pi = (vh == 0) ? h : w;

            if (!mirrored) {
                for (int i = 0; i < pi; ++i) {
                    imgGraphics.setColor(blendColor(colTop, colBottom, pi * (pi - 1 - i) / (pi - 1), pi));
                    if (vh == 0) {
                        imgGraphics.drawLine(0, i + 0, w + 0 - 1, i + 0);
                    }
                    else {
                        imgGraphics.drawLine(i + 0, 0, i + 0, h + 0 - 1);
                    }
                }
            }
            else {
                // pi2 is half the length; j runs up to and including pi2, so the pass at j = pi2
                // repaints the middle line or lines with a small colTop weight, 1 out of 5 when pi
                // = 10.
                final int pi2 = pi / 2;
                for (int j = 0; j <= pi2; ++j) {
                    // Weight is full at j = 0 and zero at j = pi2 - 1. Each line also paints
                    // its mirror line pi - 1 - j.
                    imgGraphics.setColor(blendColor(colTop, colBottom, pi2 * Math.abs(pi2 - 1 - j) / (pi2 - 1), pi2));
                    if (vh == 0) {
                        imgGraphics.drawLine(0, j + 0, w + 0 - 1, j + 0);
                        imgGraphics.drawLine(0, pi - 1 - j, w + 0 - 1, pi - 1 - j);
                    }
                    else {
                        imgGraphics.drawLine(j + 0, 0, j + 0, h + 0 - 1);
                        imgGraphics.drawLine(w - 1 - j, 0, w - 1 - j, h + 0 - 1);
                    }
                }
            }
            PanelRenderer.imageCache.put(key, img);
        }
        else {
            // Cache hit: the stored strip is reused.
            img = (Image) PanelRenderer.imageCache.get(key.toString());
        }
        // Tiles the strip along the box: across the width for vh 0, down the height otherwise.
        if (vh == 0) {
            PanelRenderer.tileImageH(g, img, x, y, w, 0, 0, img.getWidth(), img.getHeight());
        }
        else {
            PanelRenderer.tileImageV(g, img, x, y, h, 0, 0, img.getWidth(), img.getHeight());
        }
    }

    /**
     * Draws the sw-wide source region side by side until len is covered, cutting the last copy to
     * the remainder: len = 25, sw = 10 gives widths 10, 10 and 5 at offsets 0, 10 and 20. Anchor
     * 20 is TOP | LEFT.
     */
    public static void tileImageH(Graphics g, Image img, int cx, int cy, int len, int sx, int sy, int sw, int sh) {
        final int remain = len % sw;
        final boolean tail = remain != 0;
        final int n = len / sw + (tail ? 1 : 0);
        for (int i = 0; i < n; ++i) {
            g.drawRegion(img, sx, sy, (tail && i == n - 1) ? remain : sw, sh, 0, cx + i * sw, cy, 20);
        }
    }

    /**
     * The vertical counterpart: copies stacked sh pixels apart, the last cut to len % sh rows.
     */
    public static void tileImageV(Graphics g, Image img, int cx, int cy, int len, int sx, int sy, int sw, int sh) {
        final int remain = len % sh;
        final boolean tail = remain != 0;
        final int n = len / sh + (tail ? 1 : 0);
        for (int i = 0; i < n; ++i) {
            g.drawRegion(img, 0, sy, sw, (tail && i == n - 1) ? remain : sh, 0, cx, cy + i * sh, 20);
        }
    }

    /**
     * Mixes each channel as (col1 * t + col2 * (tt - t)) / tt, so t = tt gives col1 and t = 0
     * gives col2; red 200 and 100 with t = 1, tt = 4 give (200 + 300) / 4 = 125. The result's
     * alpha byte is zero.
     */
    private static int blendColor(int col1, int col2, int t, int tt) {
        int col3 = 0;
        final int tt_ = tt - t;

        col3 |= ((col1 >> 16 & 0xFF) * t + (col2 >> 16 & 0xFF) * tt_) / tt << 16;
        col3 |= ((col1 >> 8 & 0xFF) * t + (col2 >> 8 & 0xFF) * tt_) / tt << 8;
        col3 |= ((col1 & 0xFF) * t + (col2 & 0xFF) * tt_) / tt;

        return col3;
    }

    /**
     * Colour channels are copied unchanged and alpha is masked to its top two bits, since 0xC0 <<
     * 24 binds before the &: alpha 0xFF becomes 0xC0 and 0x3F becomes 0.
     */
    public static Image stripAlpha(Image src, int alpha) {
        if (src == null) {
            return null;
        }

        final int[] srcRGB = new int[src.getWidth() * src.getHeight()];
        final int[] dstRGB = new int[src.getWidth() * src.getHeight()];

        src.getRGB(srcRGB, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        for (int i = 0; i < srcRGB.length; ++i) {
            final int j = (srcRGB[i] & 0xFF0000) | (srcRGB[i] & 0xFF00) | (srcRGB[i] & 0xFF) | (srcRGB[i] & 0xFF000000 & 0xC0 << 24);
            dstRGB[i] = j;
        }

        final Image img = Image.createRGBImage(dstRGB, src.getWidth(), src.getHeight(), true);

        return img;
    }

    /**
     * Averages the three channels, then moves the result halfway to white, so black becomes 127
     * and white stays 255; each pixel keeps its source alpha.
     */
    public static Image toGrayscale(Image src, double alpha) {
        if (src == null) {
            return null;
        }

        final int[] srcRGB = new int[src.getWidth() * src.getHeight()];
        final int[] dstRGB = new int[src.getWidth() * src.getHeight()];

        src.getRGB(srcRGB, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        for (int i = 0; i < srcRGB.length; ++i) {
            final int r = srcRGB[i] >> 16 & 0xFF;
            final int g = srcRGB[i] >> 8 & 0xFF;
            final int b = srcRGB[i] & 0xFF;
            final int gray = (r + g + b) / 3;
            final int rr = (gray + 255) / 2;
            final int j = rr | rr << 8 | rr << 16 | (srcRGB[i] & 0xFF000000);
            dstRGB[i] = j;
        }

        final Image img = Image.createRGBImage(dstRGB, src.getWidth(), src.getHeight(), true);

        return img;
    }

    /**
     * Angles other than 90, 180 and 270 return the source itself. Rows are read one at a time and
     * the pixel at column j, row i goes to its rotated slot: 90 sends it to row j, column h - 1 -
     * i of an h-wide image (clockwise), 270 to row w - 1 - j, column i, and 180 reverses pixel
     * order. For 90 and 270 width and height swap.
     */
    public static Image rotateImage(Image src, int dir) {
        if (dir == 0) {
            return src;
        }
        if (dir == 180 || dir == 90 || dir == 270) {
            final int w = src.getWidth();
            final int h = src.getHeight();
            final int buffer[] = new int[w];
            final int rotated[] = new int[w * h];

            int index = 0;

            for (int i = 0; i < h; ++i) {
                src.getRGB(buffer, 0, w, 0, i, w, 1);
                for (int j = 0; j < w; ++j) {
                    index = ((dir == 90) ? (h - i - 1 + j * h) : ((dir == 270) ? (i + h * (w - j - 1)) : (w * h - (i * w + j) - 1)));
                    rotated[index] = buffer[j];
                }
            }
            if (dir == 90 || dir == 270) {
                return Image.createRGBImage(rotated, h, w, true);
            }
            return Image.createRGBImage(rotated, w, h, true);
        }
        else {
            return src;
        }
    }
}
