/*
 * Paints header and box backgrounds in five variants, with one lazily created shared instance per
 * index. The first getInstance call reads every color and size from StyleManager.theme into static
 * fields and loads the glass image, so all instances draw from the same cached values. render
 * copies the element's bounds into a shared Rect, offsets them, and then branches on the variant:
 * nested outline rings, a bottom-aligned cap/main/footer stack, a bottom divider line, a
 * vertically tiled image, or a filled box with an inset frame.
 */
package unnamed;

import impl.ColorIds;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BorderStyle extends ElementRenderer
{
  /**
   * One slot per variant index 0..4, filled on demand by getInstance.
   */
  private static BorderStyle[] instances;
  /**
   * Stays null if loading the image throws, which variant 3 of render checks before tiling.
   */
  private static Image[] images;
  private int variant;
  private static int outlineColor;
  private static int innerColor;
  private static int outlineWidth;
  private static int innerWidth;
  private static int capImage;
  private static int capStyle;
  private static int mainColor;
  private static int footerColor;
  private static int capHeight;
  private static int mainHeight;
  private static int footerHeight;
  private static int dividerColor;
  private static int dividerHeight;
  /**
   * Scratch bounds reused by every render call instead of allocating a Rect per paint.
   */
  private static Rect tools;
  private static boolean initialized;
  private static int fillColor;
  private static int normalColor;
  private static int pressedColor;

  private BorderStyle(int variant)
  {
    this.variant = variant;
  }

  /**
   * Synchronized so the one-time theme read and the creation for each index happen once. An index
   * outside 0..4 throws ArrayIndexOutOfBoundsException from the cache array.
   */
  public static synchronized BorderStyle getInstance(int index)
  {
    if (!initialized) {
      instances = new BorderStyle[5];
      tools = new Rect();
      try {
        images = new Image[] { Image.createImage("/component/header/bg_glass.png") };
      }
      catch (Exception error) {
        error.printStackTrace();
      }
      ScalableTable theme = StyleManager.theme;
      outlineColor = theme.getColor(ColorIds.HEADER_OUTLINE);
      innerColor = theme.getColor(ColorIds.HEADER_INNER_OUTLINE);
      outlineWidth = theme.getSize(DimenIds.HEADER_OUTLINE_WIDTH);
      innerWidth = theme.getSize(DimenIds.HEADER_INNER_OUTLINE_WIDTH);
      capImage = theme.getColor(ColorIds.HEADER_CAP_TOP);
      capStyle = theme.getColor(ColorIds.HEADER_CAP_BOTTOM);
      mainColor = theme.getColor(ColorIds.HEADER_MAIN);
      footerColor = theme.getColor(ColorIds.HEADER_FOOTER);
      capHeight = theme.getSize(DimenIds.HEADER_CAP_HEIGHT);
      mainHeight = theme.getSize(DimenIds.HEADER_MAIN_HEIGHT);
      footerHeight = theme.getSize(DimenIds.HEADER_FOOTER_HEIGHT);
      dividerColor = theme.getColor(ColorIds.HEADER_DIVIDER);
      dividerHeight = theme.getSize(DimenIds.HEADER_DIVIDER_HEIGHT);
      fillColor = theme.getColor(ColorIds.BOX_FILL);
      normalColor = theme.getColor(ColorIds.BOX_NORMAL);
      pressedColor = theme.getColor(ColorIds.BOX_PRESSED);
      initialized = true;
    }
    if (instances[index] == null) {
      instances[index] = new BorderStyle(index);
    }
    return instances[index];
  }

  /**
   * componentHeight is added to the bounds' left edge and screenHeight to the top, so the two act
   * as x and y offsets. Bit 0 of the element state selects the pressed color in variant 4.
   */
  public final void render(Graphics g, int componentHeight, int screenHeight, LayoutElement mockElem)
  {
    int state = mockElem.getState();
    boolean isPressed = (state & 0x1) != 0;

    mockElem.copyBoundsTo(tools);
    int left = componentHeight + tools.left;
    int top = screenHeight + tools.top;
    int width = tools.right - tools.left;
    int height = tools.bottom - tools.top;

    switch (this.variant) {
    case 0:
      // the inner outline continues inward from where the outer one ended
      int i = 1;
      if (outlineWidth > 0) {
        g.setColor(outlineColor);
        for (; i < 1 + outlineWidth; i++) {
          // Each ring moves in one pixel per side. Because drawRect covers width+1 pixels, ring
          // i=1 spans exactly width. For example, outlineWidth 2 and innerWidth 1 give rects of
          // width-1, width-3 and width-5, starting at left, left+1 and left+2.
          g.drawRect(left + i - 1, top + i - 1, width - (2 * i - 1), height - (2 * i - 1));
        }
      }

      if (innerWidth > 0) {
        g.setColor(innerColor);
        int innerEnd = i + innerWidth;
        for (; i < innerEnd; i++)
          g.drawRect(left + i - 1, top + i - 1, width - (2 * i - 1), height - (2 * i - 1));
      }
      break;
    case 1:
      // The stack is bottom-aligned: with top 0, height 40, footerHeight 4 and mainHeight 20, main
      // starts at 16 and the footer fills 36..40.
      int mainTop = top + height - footerHeight - mainHeight;
      if (StyleManager.useGradient)
      {
        // The gradient cap sits directly above the main band, and mainTop ends at the same value.
        // Without gradients nothing is painted above mainTop.
        int capTop = mainTop - capHeight;

        PanelRenderer.drawGradientBox(g, capImage, capStyle, left, capTop, width, capHeight, 0, false);

        mainTop = capTop + capHeight;
      }

      g.setColor(mainColor);
      g.fillRect(left, mainTop, width, mainHeight);

      int footerTop = mainTop + mainHeight;
      g.setColor(footerColor);
      g.fillRect(left, footerTop, width, footerHeight);
      break;
    case 2:
      paintDivider(g, left, top, width, height);
      break;
    case 3:
      if ((images != null) && (images[0] != null)) {
        // Tiles the image down the full height, clipping each tile to the narrower of the area and
        // the image.
        PanelRenderer.tileImageV(g, images[0], left, top, height, 0, 0, Math.min(width, images[0].getWidth()), images[0].getHeight());
      }

      break;
    case 4:
      g.setColor(fillColor);
      g.fillRect(left, top, width, height);

      // The frame is inset horizontally by baseMargin plus doubleBaseMargin on each side, and
      // vertically by textGap at top and bottom.
      int boxLeft = left + MainLayout.baseMargin + MainLayout.doubleBaseMargin;
      int boxWidth = width - (MainLayout.baseMargin << 1) - (MainLayout.doubleBaseMargin << 1);
      int boxTop = top + UiStyle.textGap;
      int boxHeight = height - (UiStyle.textGap << 1);
      g.setColor(isPressed ? pressedColor : normalColor);
      DrawerArrow.drawFrame(g, boxLeft, boxTop, boxWidth, boxHeight);

      // The divider is added only on portrait screens whose pixel width is not 176.
      if ((StyleManager.screenPixelWidth != 176) && 
        (StyleManager.isPortrait()))
        paintDivider(g, left, top, width, height);
      break;
    }
  }

  /**
   * Fills a strip dividerHeight tall along the bottom edge of the given area.
   */
  private static void paintDivider(Graphics g, int x, int y, int w, int h)
  {
    g.setColor(dividerColor);
    g.fillRect(x, y + h - dividerHeight, w, dividerHeight);
  }
}
