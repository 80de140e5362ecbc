/*
 * Base run type for TextView content whose paint, layout and measuring methods do nothing and
 * report zero or null sizes; subclasses such as TextItem override them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ViewItem {
	public void paint(Graphics g, int width, int height, PathNode edit, TextView maxLines) {
	}

	public void layout(PathNode previousVersion, TextView targetView) {
	}

	public int measureHeight(TextView view) {
		return 0;
	}

	public int[] getSizes() {
		return null;
	}

	public void setParent(PathNode parent) {
	}

	public int measureItems(int maxWidth, int flags, int offset, int[] lineBreaks, int[] cursorRef, PathNode[] nodeRef, TextView maxLines) {
		return 0;
	}
}
