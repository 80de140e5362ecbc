package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Widget that hosts one LayoutElement tree, the container. It is the top of the tree's parent
 * chain, so the elements draw at this widget's position. connect measures the container at the
 * widget's width and takes its height from it; state bit 1 of the container shows the focus.
 */
public class ChatItem extends Widget implements Container, InputHandler, Indexable {
	protected LayoutElement container;
	private boolean focusable = true;
	private RunnableTask action;

	/**
	 * The element becomes the root of this widget's tree.
	 */
	public final void attachTo(LayoutElement element) {
		this.container = element;
		element.setParent(this);
	}

	public final LayoutElement getContainer() {
		return this.container;
	}

	public final Container getParent() {
		return null;
	}

	/**
	 * Origin of the element tree: the widget's position.
	 */
	public final Point getView() {
		return new Point(this.posX, this.posY);
	}

	/**
	 * An element of the tree changed its look.
	 */
	public void refresh5() {
		getUiManager().requestRepaint(false);
	}

	/**
	 * Task run when the item is chosen.
	 */
	public final void setAction(RunnableTask action) {
		this.action = action;
	}

	/**
	 * Choosing the item queues its task, if it has one.
	 */
	public boolean isReady() {
		if (this.action != null) {
			ActionQueue.getInstance().enqueue(this.action);
			return true;
		}
		return false;
	}

	public final void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public final boolean isFocusable() {
		return this.focusable;
	}

	public final boolean hasFocus() {
		return isEnabled();
	}

	/**
	 * Enabling is focusing: a focusable item shows it through state bit 1 of its container.
	 */
	public void setEnabled(boolean flag) {
		super.setEnabled(flag);
		if (this.focusable && this.container != null) {
			this.container.setStateBits(flag ? 1 : 0, 1);
		}
	}

	/**
	 * Measures the container at the width, inside its margins. A hidden item keeps the height it
	 * was given; any other takes the measured height. A container embedded in another item's tree
	 * is laid out by that item.
	 */
	public void connect() {
		super.connect();
		if (this.container == null || this.width <= 0 || this.container.getParent() != this) {
			return;
		}
		Rect2 skin = this.container.getSkin();
		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;
		if (skin != null) {
			left = skin.marginLeft;
			top = skin.marginTop;
			right = skin.marginRight;
			bottom = skin.marginBottom;
		}
		int heightSpec = this.hidden ? 1073741824 + Math.max(0, this.height - top - bottom) : 0;
		this.container.onMeasure(1073741824 + Math.max(0, this.width - left - right), heightSpec);
		int measured = this.container.getMeasuredHeight();
		if (!this.hidden) {
			this.height = measured + top + bottom;
		}
		this.container.setBounds(left, top, this.width - right, top + measured);
	}

	/**
	 * Measures and places the tree again after its content changed. A container embedded in
	 * another item's tree is laid out by the item at the top of that tree.
	 */
	public void refreshLayout() {
		Container top = this.container != null ? this.container.getParent() : this;
		while (top.getParent() != null) {
			top = top.getParent();
		}
		if (top instanceof ChatItem) {
			((ChatItem) top).connect();
		}
		refresh5();
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (this.container != null && this.container.getAlignment() == 0) {
			this.container.onDraw(g);
		}
	}

	/**
	 * Called once a frame; lets animated elements move on.
	 */
	public void refresh3() {
		super.refresh3();
		if (this.container != null) {
			this.container.onInvalidate();
		}
	}

	public boolean onPress(int x, int y) {
		return false;
	}

	public boolean onDrag(int x, int y) {
		return false;
	}

	public boolean onKey(int keyCode) {
		return false;
	}

	public boolean onRelease() {
		return false;
	}

	public boolean isEnabled(int key) {
		return false;
	}

	public boolean isHidden(int key) {
		return false;
	}
}
