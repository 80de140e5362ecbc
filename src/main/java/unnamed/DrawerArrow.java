/*
 * Draws drawer elements in one of three styles, chosen by the type each cached instance was made
 * with. getInstance keeps one instance per type and, on its first call, loads the four shared
 * images and derives the arrow inset and arrow area width from the touch-arrow image. render
 * copies the element's bounds into a static scratch rectangle, which every instance shares. It
 * then paints a framed bar with two arrows (type 0), a clipped separator (type 1) or a focus
 * outline around an image element (type 2).
 */
package unnamed;

import impl.DeviceConfig;
import impl.StyleManager;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DrawerArrow extends ElementRenderer {
	private static int backgroundColor = 0xFFFFFF;
	private static int borderColor = 0xCCCCCC;
	private static int highlightColor = 0xFF7200;
	private static int arrowInset = 0;
	private static int arrowAreaWidth = 0;
	private static Rect scratchRect = new Rect();
	private static Image[] arrowImages;
	/**
	 * Types index this array, so they must be 0 to 3. render has no case for type 3 and draws
	 * nothing for it.
	 */
	private static DrawerArrow[] instances = new DrawerArrow[4];
	// Read last: reading UiStyle can start UiStyle's own set-up, which already calls getInstance.
	private static int paddingX = UiStyle.baseSize;
	private static int paddingY = UiStyle.textGap;
	private static int focusInset = UiStyle.borderWidth;
	private int type;

	public static DrawerArrow getInstance(int type) {
		if (instances[type] == null) {
			instances[type] = new DrawerArrow(type);
		}
		if (arrowImages == null) {
			arrowImages = new Image[] {
				StyleManager.getImage("component/form/horizontal_separator.png"),
				StyleManager.getImage("component/drawer/arrow.png"),
				StyleManager.getImage("component/drawer/arrow_touch.png"),
				StyleManager.getImage("component/drawer/arrow_focused.png")
		};
			// The inset is a third of the touch-arrow width.
			arrowInset = arrowImages[2].getWidth() / 3;
			// + binds tighter than <<, so this is (width + inset) * 2. For example, a width of 12
			// gives inset 4 and area (12 + 4) << 1 = 32.
			arrowAreaWidth = arrowImages[2].getWidth() + arrowInset << 1;
		}
		return instances[type];
	}

	private DrawerArrow(int type) { this.type = type; }

	public final void render(Graphics g, int offsetX, int offsetY, LayoutElement element) {
		int flags;
		// Bit 0 of the element state marks a touched element.
		boolean isTouched = ((flags = element.getState()) & 1) != 0;
		element.copyBoundsTo(scratchRect);
		int originX = offsetX + scratchRect.left;
		int originY = offsetY + scratchRect.top;
		int arrowWidth = scratchRect.right - scratchRect.left;
		int arrowHeight = scratchRect.bottom - scratchRect.top;
		int offsetX2;
		int paddingY2;
		switch (this.type) {

		case 0:
			g.setColor(backgroundColor);
			g.fillRect(originX, originY, arrowWidth, arrowHeight);
			paddingY2 = originY + paddingY;
			int arrowHeightNoPadding = arrowHeight - (paddingY << 1);
			g.setColor(isTouched ? highlightColor : borderColor);
			// offsetY is reused to hold paddingX. The frame is inset by paddingX on the left and
			// right and by paddingY on the top and bottom.
			drawFrame(g, originX + (offsetY = paddingX), paddingY2,
					arrowWidth - (offsetY << 1), arrowHeightNoPadding);
			// Image 3 is used when touched, image 2 on pointer devices, and image 1 otherwise.
			byte arrowIndex = isTouched ? 3 : (byte) (DeviceConfig.isPointerEnabled() ? 2 : 1);
			// Anchor 10 is VCENTER|RIGHT. The left arrow is drawn unrotated, and the right one
			// uses anchor 6 (VCENTER|LEFT) with transform 2, the MIDP mirror transform.
			drawImageRegion(g, arrowImages[arrowIndex], originX + paddingX + arrowInset, paddingY2
					+ arrowHeightNoPadding / 2, 10, 0);
			drawImageRegion(g, arrowImages[arrowIndex], originX + arrowWidth - paddingX - arrowInset,
					paddingY2 + arrowHeightNoPadding / 2, 6, 2);
			// The bottom separator is drawn only in portrait and only when the screen width is not
			// 176.
			if (StyleManager.screenPixelWidth != 176 && StyleManager.isPortrait()) {
				drawTopSeparator(g, originX, originY + arrowHeight);
			}
			return;

		case 1:
			// The clip trims one pixel from each side, so the separator drawn from x 0 shows only
			// within the element.
			g.clipRect(originX + 1, originY, arrowWidth - 2, arrowHeight);
			drawTopSeparator(g, 0, originY + arrowHeight);
			return;

		case 2:
			((ImageElement) element).getBounds(scratchRect);
			scratchRect.offset(offsetX, offsetY);
			offsetX2 = focusInset;
			paddingY2 = focusInset;
			// The rectangle grows by focusInset on every side, so the outline sits just outside
			// the image.
			scratchRect.left -= offsetX2;
			scratchRect.top -= paddingY2;
			scratchRect.right += offsetX2;
			scratchRect.bottom += paddingY2;
			g.setColor(borderColor);
			g.drawRect(scratchRect.left, scratchRect.top, scratchRect.right - scratchRect.left - 1,
					scratchRect.bottom - scratchRect.top - 1);
			break;
		}

	}

	private static void drawTopSeparator(Graphics g, int x, int y) {
		// Anchor 20 is TOP|LEFT, so the separator image ends exactly at y.
		g.drawImage(arrowImages[0], x, y - arrowImages[0].getHeight(), 20);
	}

	public static void drawFrame(Graphics g, int x, int y, int width, int height) {
		// drawRect covers width + 1 by height + 1 pixels, so 1 is subtracted to keep the outline
		// within the given size.
		g.drawRect(x, y, width - 1, height - 1);
	}

	private static void drawImageRegion(Graphics g, Image image, int x,
			int y, int anchor, int rotation) {
		if (rotation == 0) {
			g.drawImage(image, x, y, anchor);
		} else
			g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), rotation, x, y, anchor);
	}

	public static int getArrowWidth() {
		// This returns 0 until getInstance has loaded the images.
		return (arrowImages != null && arrowImages.length > 3) ? arrowAreaWidth : 0;
	}
}
