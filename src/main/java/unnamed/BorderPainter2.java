package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a bordered box row by row: rounded or square corners, an optional fill or vertical
 * gradient, and an outline, all chosen per element state.
 */
public class BorderPainter2
		extends ElementRenderer {

	// Corner shapes, one entry per table index: for each edge row, the inset of
	// that row and the width of the outline segment drawn in it.
	// The table index is chosen from the border style and the corner style.
	protected static int[][] cornerSizes;
	/**
	 * Entries must be at least as long as the matching cornerSizes entry, whose length sets the
	 * number of corner rows.
	 */
	protected static int[][] cornerOffsets;
	// Outline thickness per table index.
	protected static int[] cornerThickness;

	static {
		// Indexes 0 and 5 have a single row with inset 0, which gives square corners.
		int[][] sizes = new int[6][];
		sizes[0] = new int[1];
		int[] s1 = new int[2];
		s1[0] = 2;
		s1[1] = 1;
		sizes[1] = s1;
		int[] s2 = new int[4];
		s2[0] = 4;
		s2[1] = 2;
		s2[2] = 1;
		s2[3] = 1;
		sizes[2] = s2;
		int[] s3 = new int[4];
		s3[0] = 3;
		s3[1] = 1;
		s3[2] = 1;
		sizes[3] = s3;
		int[] s4 = new int[6];
		s4[0] = 5;
		s4[1] = 3;
		s4[2] = 2;
		s4[3] = 1;
		s4[4] = 1;
		sizes[4] = s4;
		sizes[5] = new int[1];
		cornerSizes = sizes;

		int[][] offsets = new int[6][];
		offsets[0] = new int[1];
		int[] o1 = new int[2];
		o1[1] = 1;
		offsets[1] = o1;
		int[] o2 = new int[4];
		o2[1] = 2;
		o2[2] = 1;
		o2[3] = 1;
		offsets[2] = o2;
		int[] o3 = new int[4];
		o3[1] = 2;
		o3[2] = 3;
		o3[3] = 3;
		offsets[3] = o3;
		int[] o4 = new int[6];
		o4[1] = 2;
		o4[2] = 4;
		o4[3] = 3;
		o4[4] = 2;
		o4[5] = 3;
		offsets[4] = o4;
		offsets[5] = new int[1];
		cornerOffsets = offsets;

		// One less than this value is passed to drawRect as the strip size, and drawRect covers
		// one pixel more than its size, so 1 gives 1-pixel strips and 2 gives 2-pixel strips.
		int[] thickness = new int[6];
		thickness[0] = 1;
		thickness[1] = 1;
		thickness[2] = 1;
		thickness[3] = 2;
		thickness[4] = 2;
		thickness[5] = 2;
		cornerThickness = thickness;
	}

	// Per-state colors: outline, fill, gradient start and gradient end.
	public int[] leftStyles;
	public int[] rightStyles;
	public int[] topStyles;
	public int[] bottomStyles;

	// Per-state border style and corner style, used to pick the table index.
	public int[] borderStyles;
	public int[] cornerStyles;

	// Per-state flags for outline, fill and gradient.
	public boolean[] leftVisible;
	public boolean[] rightVisible;
	public boolean[] bottomVisible;

	// Mapping from state to array index; indexTable caches its expansion.
	// When an array has length 1, its single value is used for all states.
	public int[] indexSource;
	private int[] indexTable;

	public BorderPainter2() {
	}

	private int lookupIndex(int state) {
		if (indexTable == null) {
			// The table has 32 slots, so states must stay in 0..31. It is built on the first
			// lookup only, so replacing indexSource later has no effect.
			indexTable = new int[32];
			ClassifierData.buildNearestIndex(indexSource, indexTable);
		}
		return indexTable[state];
	}

	// If the array has only 1 element, it is a "default" value for all states
	// Otherwise, return the value at the index of the current state
	private int pickValue(int[] arr, int state) {
		if (arr.length == 1) {
			return arr[0];
		}
		return arr[lookupIndex(state)];
	}

	private boolean pickFlag(boolean[] flags, int state) {
		if (flags.length == 1) {
			return flags[0];
		}
		return flags[lookupIndex(state)];
	}

	/**
	 * An explicit flag array wins; without one, the outline is on whenever outline colors are set.
	 */
	protected final boolean hasLeft(int state) {
		if (leftVisible != null) {
			return pickFlag(leftVisible, state);
		}
		if (leftStyles != null) {
			return true;
		}
		return false;
	}

	protected int leftWidth(int state) {
		if (leftStyles != null) {
			return pickValue(leftStyles, state);
		}
		return 0;
	}

	protected final boolean hasRight(int state) {
		if (rightVisible != null) {
			return pickFlag(rightVisible, state);
		}
		if (rightStyles != null) {
			return true;
		}
		return false;
	}

	protected int rightWidth(int state) {
		if (rightStyles != null) {
			return pickValue(rightStyles, state);
		}
		return 0;
	}

	protected final boolean hasBottom(int state) {
		if (bottomVisible != null) {
			return pickFlag(bottomVisible, state);
		}
		// Without flags, the gradient is on only when both start and end colors are set.
		if (topStyles != null && bottomStyles != null) {
			return true;
		}
		return false;
	}

	protected final int topWidth(int state) {
		if (topStyles != null) {
			return pickValue(topStyles, state);
		}
		return 0;
	}

	protected final int bottomWidth(int state) {
		if (bottomStyles != null) {
			return pickValue(bottomStyles, state);
		}
		return 0;
	}

	protected final int borderStyle(int state) {
		if (borderStyles != null) {
			return pickValue(borderStyles, state);
		}
		return 0;
	}

	protected final int cornerStyle(int state) {
		if (cornerStyles != null) {
			return pickValue(cornerStyles, state);
		}
		return 0;
	}

	public void render(Graphics g, int paintOffsetX, int paintOffsetY, LayoutElement elem) {
		int state = elem.getState();
		boolean leftBit = hasLeft(state);
		boolean rightBit = hasRight(state);
		boolean bottomBit = hasBottom(state);
		boolean[] visibility = {leftBit, rightBit, bottomBit};

		int leftWidth = leftWidth(state);
		int rightWidth = rightWidth(state);
		int topWidth = topWidth(state);
		int bottomWidth = bottomWidth(state);
		int[] widths = {leftWidth, rightWidth, topWidth, bottomWidth};

		int bs = borderStyle(state);
		int cs = cornerStyle(state);
		// Map border style / corner style to a table index:
		// 1/1 -> 1, 1/2 -> 2, 2/1 -> 3, 2/2 -> 4,
		// border style above 2 -> 5, anything else -> 0
		int tableIndex = 0;
		// Border style -1 draws nothing.
		if (bs == -1) {
			return;
		}
		if (bs == 1) {
			if (cs == 1) {
				tableIndex = 1;
			} else if (cs == 2) {
				tableIndex = 2;
			}
		} else if (bs == 2) {
			if (cs == 1) {
				tableIndex = 3;
			} else if (cs == 2) {
				tableIndex = 4;
			}
		} else if (bs > 2) {
			tableIndex = 5;
		}

		Rect bounds = new Rect();
		elem.copyBoundsTo(bounds);

		Rect2 avail = elem.getSkin();
		int maxH = avail.y;
		int maxW = avail.x;
		// A non-positive maximum means no limit. Example: bounds 40 high with avail.y 30 gives 30;
		// with avail.y 0 it gives 40.
		int boxH = maxH > 0 ? maxH : Integer.MAX_VALUE;
		int heightRemaining = bounds.bottom - bounds.top;
		int height = Math.min(heightRemaining, boxH);

		int boxW = maxW > 0 ? maxW : Integer.MAX_VALUE;
		int widthRemaining = bounds.right - bounds.left;
		int width = Math.min(widthRemaining, boxW);

		int destX = paintOffsetX + bounds.left;
		int destY = paintOffsetY + bounds.top;
		drawBorder(g, destX, destY, width, height, visibility, widths, tableIndex);
	}

	private static void drawBorder(Graphics g, int x, int y, int width, int height, boolean[] visibility, int[] widths, int tableIndex) {
		boolean leftBit = visibility[0];
		boolean rightBit = visibility[1];
		boolean bottomBit = visibility[2];
		// A row is filled when fill or gradient is on. The gradient color takes priority over the
		// fill color.
		boolean rightBottom = rightBit | bottomBit;

		int leftWidth = widths[0];
		int rightWidth = widths[1];
		int topWidth = widths[2];
		int bottomWidth = widths[3];

		// With a gradient, the fill color runs from the start color to the end color
		int colorR1 = 0, colorR2 = 0;
		int colorG1 = 0, colorG2 = 0;
		int colorB1 = 0, colorB2 = 0;
		if (bottomBit) {
			// Start and end colors are unpacked as 0xRRGGBB.
			colorR1 = topWidth >> 16 & 0xFF;
			colorR2 = bottomWidth >> 16 & 0xFF;
			colorG1 = topWidth >> 8 & 0xFF;
			colorG2 = bottomWidth >> 8 & 0xFF;
			colorB1 = topWidth & 0xFF;
			colorB2 = bottomWidth & 0xFF;
		}

		int cornerLen = cornerSizes[tableIndex][0];
		int cornerCount = cornerSizes[tableIndex].length;

		// Each pixel row is filled between its corner insets;
		// the outline along the straight edges is drawn after the loop
		int gradientThickness = cornerThickness[tableIndex] - 1;

		for (int row = 0; row < height; row++) {
			int inset = 0;
			int cornerInset = 0;

			// Top corner rows read the table directly and bottom rows mirror it. Example with
			// index 2 and height 10: row 9 uses entry 0 (inset 4) and row 7 uses entry 2 (inset
			// 1). When the box is shorter than two corner heights, the top branch wins.
			if (row < cornerCount) {
				inset = cornerSizes[tableIndex][row];
				cornerInset = cornerOffsets[tableIndex][row];
			} else if (row >= height - cornerCount) {
				int bottomRow = height - row - 1;
				inset = cornerSizes[tableIndex][bottomRow];
				cornerInset = cornerOffsets[tableIndex][bottomRow];
			}

			// Fill the row
			if (rightBottom) {
				if (bottomBit) {
					// t is the row's share of the height in 16.16 fixed point, from 0 up to just
					// under 65536, so the last row stops short of the end color. Example: height
					// 4, row 2 gives t 32768, halfway. Height 0 skips the loop, so this never
					// divides by zero.
					int t = (row << 16) / height;
					int r = colorR1 + (t * (colorR2 - colorR1) >> 16);
					int gr = colorG1 + (t * (colorG2 - colorG1) >> 16);
					int b = colorB1 + (t * (colorB2 - colorB1) >> 16);
					g.setColor(r << 16 | gr << 8 | b);
				} else {
					g.setColor(rightWidth);
				}
				// Height 0 draws one pixel row of width - 2 * inset pixels. Example: width 20,
				// inset 4 covers x+4 to x+15.
				g.drawRect(x + inset, y + row, width - 1 - (inset << 1), 0);
			}

			// Outline segments of the rounded corners
			if (leftBit && cornerInset > 0) {
				g.setColor(leftWidth);
				g.drawRect(x + inset, y + row, cornerInset - 1, 0);
				// Each segment is cornerInset pixels wide. The right one mirrors the left and ends
				// at x + width - inset - 1.
				g.drawRect(x + width - inset - cornerInset, y + row, cornerInset - 1, 0);
			}
		}

		// Outline along the top, bottom, left and right edges
		if (leftBit) {
			g.setColor(leftWidth);
			// The top and bottom strips are shortened by the first-row inset, and the side strips
			// skip the corner rows. The bottom and right strips shift back by the extra thickness
			// so they end on the last row and column.
			g.drawRect(x + cornerLen, y, width - 1 - (cornerLen << 1), gradientThickness);
			g.drawRect(x + cornerLen, y - gradientThickness + height - 1, width - 1 - (cornerLen << 1), gradientThickness);
			g.drawRect(x, y + cornerCount, gradientThickness, height - (cornerCount << 1) - 1);
			g.drawRect(x - gradientThickness + width - 1, y + cornerCount, gradientThickness, height - (cornerCount << 1) - 1);
		}
	}
}
