/*
 * Base UI element holding position, size, a clip rectangle, flags for focus, enabled and visible,
 * and an optional array of child widgets. Most tree operations recurse into children. paint,
 * refresh3 and connect forward to each child, setEnabled(false) disables the whole subtree, and
 * findEditable returns the first AbstractSelectableItem found depth-first. layoutChildren stacks
 * non-hidden children top to bottom at full width and gives hidden-flagged children the height
 * left over. saveClip and restoreClip bracket drawing that changes the Graphics clip.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import impl.DeviceConfig;
import impl.StyleManager;

public class Widget extends ManagerAccess implements SwipeTarget {
	public Widget(){
	}
 
	public final String getText() {
		return text;
	}

	public final void setText(String s) {
		text = s;
	}

	public final boolean isFocused() {
		return focused;
	}

	public final void setFocused(boolean flag) {
		focused = flag;
	}

	public final void setHidden(boolean flag) {
		hidden = flag;
	}

	public final void setPosition(int i, int j) {
		posX = i;
		posY = j;
	}

	public final void setSize(int i, int j) {
		setWidth(i);
		setHeight(j);
	}

	public void setWidth(int i) {
		width = i;
	}

	public void setHeight(int i) {
		height = i;
	}

	/**
	 * Goes through the overridable setters, so a subclass that overrides setWidth or setHeight
	 * also sees layout calls.
	 */
	public void layout(int i, int j, int k, int l) {
		setPosition(i, j);
		setSize(k, l);
	}
 
 
	/**
	 * These four values form the clip rectangle that getBounds returns.
	 */
	public void setPadding(int i, int j, int k, int l) {
		clipX = i;
		clipY = j;
		clipW = k;
		clipH = l;
	}

	/**
	 * Returns a new array on each call, holding x, y, width and height of the clip rectangle.
	 */
	public final int[] getBounds() {
		int ai[] = new int[4];
		ai[0] = clipX;
		ai[1] = clipY;
		ai[2] = clipW;
		ai[3] = clipH;
		return ai;
	}

	/**
	 * On pointer-only devices the call is ignored and visible keeps its value.
	 */
	public void setVisible(boolean flag) {
		if (!DeviceConfig.isPointerOnly()) {
			visible = flag;
		}
	}

	/**
	 * Enabling affects only this widget; disabling cascades to every child and then to their own
	 * children.
	 */
	public void setEnabled(boolean flag) {
		enabled = flag;
		if (!enabled && children != null) {
			for (int i = 0; i < children.length; i++) {
				children[i].setEnabled(false);
			}

		}
	}

	public void setChildren(Widget awidget[]) {
		children = awidget;
	}

	public final int getPosX() {
		return posX;
	}

	public final int getPosY() {
		return posY;
	}

	public int getWidth3() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getHeightValue() {
		return height;
	}

	public final boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public final Widget[] getChildren() {
		return children;
	}

	/**
	 * Depth-first: this widget first, then each child's subtree in array order; returns null when
	 * nothing matches.
	 */
	public final AbstractSelectableItem findEditable() {
		if (this instanceof AbstractSelectableItem) {
			return (AbstractSelectableItem) this;
		}
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				AbstractSelectableItem abstractselectableitem1 = children[i].findEditable();
				if (abstractselectableitem1 != null) {
					return abstractselectableitem1;
				}
			}

		} else {
			return null;
		}
		return null;
	}

	public void refresh3() {
		Widget awidget[];
		int i;

		if (children != null) {
			awidget = children;
			for (i = 0; i < awidget.length; i++) {
				if (awidget[i] != null) {
					awidget[i].refresh3();
				}
			}

		}
	}
 
	/**
	 * Paints children in array order and skips null entries; the base widget draws nothing of its
	 * own.
	 */
	public void paint(Graphics g) {
		Widget awidget[];
		int i;
		
		if (children != null) {
			awidget = children;
			for (i = 0; i < awidget.length; i++) {
				if (awidget[i] != null) {
					awidget[i].paint(g);
				}
			}

		}
	}

	/**
	 * Does nothing if either size is zero. A widget with no children simply takes the full area
	 * and connects.
	 */
	public final void layoutChildren(int i, int j) {
		if (i != 0 && j != 0) 
		{
		
			if (children == null) {
				layout(0, 0, i, j);
				connect();
				return;
			}
			if (!hidden) {
				layout(0, 0, i, j);
			}
			int k = 0;
			Widget widget2;
			for (int l = 0; l < children.length; l++) {
				widget2 = children[l];
				// First pass: each non-hidden child gets the full width, is connected, and has its
				// height added to k.
				if (!widget2.hidden) {
					widget2.setWidth(i);
					widget2.connect();
					k += widget2.getHeight();
				}
			}
			// children flagged hidden get the height the others leave over
			int top = 0;
			// For example, j 300 with non-hidden children of 40 and 60 gives rest 200 to each
			// hidden-flagged child; rest never drops below zero.
			int rest = Math.max(0, j - k);
			for (int i1 = 0; i1 < children.length; i1++) {
				widget2 = children[i1];
				if (!widget2.hidden) {
					// Children stack downward from 0 in array order and keep their own x; top
					// advances by each child's height.
					widget2.setPosition(widget2.posX, top);
				} else {
					widget2.layout(widget2.posX, top, i, rest);
					widget2.connect();
				}
				top += widget2.getHeight();
			}

		}
	}

	public void connect() {
		
		if (children != null) 
		{
			for (int i = 0; i < children.length; i++) {
				children[i].connect();
			}

		}
	}

	public boolean isScrollable() {
		return false;
	}

	/**
	 * Records the current clip so that restoreClip can put it back after drawing changes it.
	 */
	protected final void saveClip(Graphics g) {
		savedClipX = g.getClipX();
		savedClipY = g.getClipY();
		savedClipW = g.getClipWidth();
		savedClipH = g.getClipHeight();
	}

	protected final void restoreClip(Graphics g) {
		g.setClip(savedClipX, savedClipY, savedClipW, savedClipH);
	}

	 
	/**
	 * Adds a per-character correction from DeviceConfig unless the correction is zero or the font
	 * is the small plain font. A correction of 1 on a 5-character string adds 5.
	 */
	public static int stringWidth(Font font, String s) {
		
		int i = font.stringWidth(s);
		if (DeviceConfig.stringWidthCorrection == 0) {
			return i;
		}
		if (font == StyleManager.fontPlainSmall) {
			return i;
		} else {
			return i + (s.length() * DeviceConfig.stringWidthCorrection);
		}
	}

	/**
	 * Half-open test: the left and top edges are inside, the right and bottom edges outside, so
	 * posX 10 with width 20 covers x 10 to 29.
	 */
	public final boolean contains(int i, int j) {
		if (posX <= i && i < posX + getWidth3() && posY <= j && j < posY + getHeight()) {
			return true;
		} else {
			return false;
		}
	}
 
	public boolean isReady() {
		return false;
	}

	public boolean handleSwipe(int i) {
		return false;
	}

  
	private String text;
	protected boolean visible;
	protected boolean enabled;
	private boolean focused;
	protected int posX;
	protected int posY;
	protected int width;
	protected int height;
	boolean hidden;
	protected int clipX;
	protected int clipY;
	protected int clipW;
	protected int clipH;
	private int savedClipX;
	protected int savedClipY;
	private int savedClipW;
	protected int savedClipH;
	protected Widget children[];
	private boolean unusedFlag;
 
	{     
		// Every widget starts not visible, disabled, unfocused and with empty text.
		visible = false;
		enabled = false;
		focused = false;
		text = "";
		unusedFlag = false;
	}

}
