/*
 * Base element for a measure, layout and draw pass. A parent passes packed width and height specs
 * to onMeasure, which subclasses use to set measuredWidth and measuredHeight. setBounds then
 * stores the box and calls onLayout, and onDraw paints. The base hooks do nothing. Elements form a
 * tree through parent, which supplies the drawing offset in getView and receives requestLayout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class LayoutElement {
	protected Rect2 skin;
	private Container parent;
	protected int measuredWidth;
	protected int measuredHeight;
	protected int left;
	protected int top;
	protected int right;
	protected int bottom;
	protected ClassifierData border;
	protected int state;
	/**
	 * Bits 2 and 3 (mask 12) hold the alignment; setAlignment keeps all other bits.
	 */
	private int flags = 0;

	public final void setParent(Container container) {
		this.parent = container;
	}

	public final Container getParent() {
		return this.parent;
	}

	public void onMeasure(int widthSpec, int heightSpec) {
	}

	public final void setBounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		onLayout(left, top, right, bottom);
	}

	public void onLayout(int left, int top, int right, int bottom) {
	}

	public final void copyBoundsTo(Rect rect) {
		rect.left = this.left;
		rect.top = this.top;
		rect.right = this.right;
		rect.bottom = this.bottom;
	}

	public final int getMeasuredWidth() {
		return this.measuredWidth;
	}

	public final int getMeasuredHeight() {
		return this.measuredHeight;
	}

	public void onDraw(Graphics graphics) {
	}

	public final void setSkin(Rect2 rect2) {
		this.skin = rect2;
	}

	public final Rect2 getSkin() {
		return this.skin;
	}

	public final int getAlignment() {
		return this.flags & 12;
	}

	public final void setAlignment(int alignment) {
		int mask = 12;
		int oldFlags = this.flags;
		// -13 is ~12, so only the alignment bits change; for example flags 3 with alignment 4
		// gives 7.
		this.flags = (alignment & 12) | (this.flags & -13);
		if ((oldFlags ^ this.flags) != 0) {
		}
	}

	/**
	 * The top two bits of spec are a mode and the low 30 bits a size. For example, size 150 with
	 * Integer.MIN_VALUE|100 gives 100; mode 1073741824 with 100 gives 100 whatever the size; mode
	 * 0 gives 150.
	 */
	public static int resolveSize(int size, int spec) {
		int measureSpec = spec;
		switch (spec & -1073741824) {
			case Integer.MIN_VALUE :
				return Math.min(spec & 1073741823, size);
			case 0 :
				return size;
			case 1073741824 :
				return spec & 1073741823;
			default :
				return size;
		}
	}

	public static int[] saveClip(Graphics graphics) {
		return new int[]{graphics.getClipX(), graphics.getClipY(), graphics.getClipWidth(),
				graphics.getClipHeight()};
	}

	public static void restoreClip(Graphics graphics, int[] iArr) {
		graphics.setClip(iArr[0], iArr[1], iArr[2], iArr[3]);
	}

	public void setStateBits(int bits, int mask) {
		// Bits inside mask take their value from bits, and bits outside mask keep their old state.
		this.state = (bits & mask) | (this.state & (mask ^ -1));
	}

	public final int getState() {
		return this.state;
	}

	public final ClassifierData getBorder() {
		return this.border;
	}

	/**
	 * Delegates up the parent chain, and the element with no parent returns a new Point.
	 */
	public final Point getView() {
		if (this.parent == null) {
			return new Point();
		}
		return this.parent.getView();
	}

	public void onInvalidate() {
	}

	public final void requestLayout() {
		if (this.parent != null) {
			this.parent.refresh5();
		}
	}
}
