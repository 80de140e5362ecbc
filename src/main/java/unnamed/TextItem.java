package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text run inside a TextView. It is broken at spaces and line breaks into one PathNode per line
 * segment, whose slots hold the segment's start and length in text. Without its own style the run
 * takes the text appearance of the view.
 */
public class TextItem extends ViewItem {
	public String text;
	public FontInfo style;

	public TextItem(String text) {
		this(text, null);
	}

	public TextItem(String text, FontInfo style) {
		this.text = text != null ? text : "";
		this.style = style;
	}

	public final FontInfo resolveStyle(TextView view) {
		if (this.style != null) {
			return this.style;
		}
		FontInfo viewStyle = view.getStyle().textStyle;
		// A view whose text appearance is left empty (no font, no font parameters) draws with the
		// default one, as a view without any does.
		if (viewStyle.font == null && viewStyle.fontParams == null) {
			return UiStyle.rootBox;
		}
		return viewStyle;
	}

	/**
	 * The view's state, used to pick the colours; links override it.
	 */
	public int getStateIndex(TextView view) {
		return view.getState();
	}

	/**
	 * slots[0] is where the next segment starts.
	 */
	public final int[] getSizes() {
		return new int[3];
	}

	/**
	 * Measures the next segment from slots[0]. Bit 0 of the result ends the run, bit 1 closes the
	 * line. A segment that reaches a line break closes the line, and the break itself is skipped.
	 * A segment too wide for the rest of the line is cut after its last space; when there is none,
	 * the line is closed without a segment unless it is empty, in which case the text is cut at the
	 * last character that fits. lineLimit 0 (the last allowed line) cuts at characters only.
	 */
	public final int measureItems(int x, int maxWidth, int lineLimit, int[] slots, int[] widths, PathNode[] nodes, TextView view) {
		Font font = resolveStyle(view).getFont();
		int start = slots[0];
		int length = this.text.length();
		if (start >= length) {
			// empty text, or the empty line after a final line break
			nodes[0] = new PathNode(this, new int[]{start, 0, 0});
			widths[0] = 0;
			return 1;
		}
		int lineBreak = this.text.indexOf('\n', start);
		int end = lineBreak < 0 ? length : lineBreak;
		int available = maxWidth - x;
		int width = font.substringWidth(this.text, start, end - start);
		if (width <= available) {
			nodes[0] = new PathNode(this, new int[]{start, end - start, 0});
			widths[0] = width;
			if (lineBreak < 0) {
				slots[0] = length;
				return 1;
			}
			slots[0] = lineBreak + 1;
			return 2;
		}
		// the longest part that fits
		int fit = start;
		int fitWidth = 0;
		while (fit < end) {
			int w = font.charWidth(this.text.charAt(fit));
			if (fitWidth + w > available) {
				break;
			}
			fitWidth += w;
			fit++;
		}
		int cut = -1;
		if (lineLimit != 0) {
			int space = this.text.lastIndexOf(' ', fit);
			if (space >= start && space < end) {
				cut = space + 1;
			}
		}
		if (cut < 0) {
			if (x > 0 && lineLimit != 0) {
				return 2;
			}
			cut = fit;
			if (cut == start) {
				if (x > 0) {
					return 2;
				}
				cut = start + 1;
			}
		}
		nodes[0] = new PathNode(this, new int[]{start, cut - start, 0});
		widths[0] = font.substringWidth(this.text, start, cut - start);
		slots[0] = cut;
		return 2;
	}

	/**
	 * Called for the last segment of a line: a trailing space is not drawn or counted.
	 */
	public final void setParent(PathNode node) {
		int[] slots = node.slots;
		if (slots[1] > 0 && this.text.charAt(slots[0] + slots[1] - 1) == ' ') {
			slots[1]--;
		}
	}

	public final void layout(PathNode node, TextView view) {
		Font font = resolveStyle(view).getFont();
		node.rank = font.substringWidth(this.text, node.slots[0], node.slots[1]);
		node.size = font.getHeight();
	}

	public final int measureHeight(TextView view) {
		return resolveStyle(view).getFont().getBaselinePosition();
	}

	public final void paint(Graphics g, int x, int y, PathNode node, TextView view) {
		FontInfo info = resolveStyle(view);
		Font font = info.getFont();
		int state = getStateIndex(view);
		int left = x + node.start;
		int top = y + node.end;
		if (info.hasFillColor(state)) {
			g.setColor(info.getFillColor(state));
			g.fillRect(left, top, node.rank, node.size);
		}
		g.setFont(font);
		// a text appearance without colours draws in the default one
		g.setColor((info.advances != null ? info : UiStyle.rootBox).getAdvance(state));
		g.drawSubstring(this.text, node.slots[0], node.slots[1], left, top, Graphics.TOP | Graphics.LEFT);
		if (info.getFlag(state)) {
			int baseline = top + font.getBaselinePosition() + 1;
			g.drawLine(left, baseline, left + node.rank - 1, baseline);
		}
	}
}
