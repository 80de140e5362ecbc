package unnamed;

import impl.StyleManager;
import javax.microedition.lcdui.Graphics;

/**
 * Base of the scrolling lists: items stacked from pixel offset 0 to totalSize, a view innerHeight
 * high scrolled to scrollOffset, and one focused item that moves with the up and down keys. The
 * visible items run from firstVisible to lastVisible, the first one starting drawOffset from the
 * top of the view. A press focuses the item under it, and a release on it chooses that item.
 */
public abstract class ScrollBar extends AbstractSelectableItem implements Indexable, InputHandler {

	protected int minValue;
	protected int pageSize;
	/**
	 * How far the view scrolls within an item too tall for it; 0 means a third of the view.
	 */
	protected int step;
	protected boolean flagged;
	protected boolean empty;
	protected boolean circular;
	protected int focusedIndex = -1;
	protected int firstVisible;
	protected int lastVisible;
	protected int totalSize;
	protected int innerWidth;
	protected int innerHeight;
	protected boolean overflow;
	protected int scrollPosition;
	protected int drawOffset;

	public abstract int computeEnd(int value);

	public abstract int computeStart(int value);

	public abstract int getItemSize(int index);

	public final void setScrollStep(int step) {
		this.step = step;
	}

	public final boolean isInRange(int index) {
		return index >= 0 && index < this.itemCount;
	}

	public final boolean hasFocus() {
		return isInRange(this.focusedIndex);
	}

	/**
	 * More content below the view.
	 */
	public final boolean hasNext() {
		return this.overflow && this.scrollOffset < this.totalSize - this.innerHeight;
	}

	/**
	 * More content above the view.
	 */
	public final boolean hasPrevious() {
		return this.overflow && this.scrollOffset > 0;
	}

	/**
	 * Whether the view can scroll: mode 1 down, -1 up, 0 either way.
	 */
	public final boolean isItemSelected(int mode) {
		if (mode > 0) {
			return hasNext();
		}
		if (mode < 0) {
			return hasPrevious();
		}
		return hasNext() || hasPrevious();
	}

	public final void setActive(boolean active) {
		this.selected = active;
	}

	/**
	 * Items that are not ChatItems, and rows not built yet, take the focus; ChatItems only when
	 * focusable.
	 */
	private boolean isFocusable(int index) {
		if (this.children == null || this.children[index] == null || !(this.children[index] instanceof ChatItem)) {
			return true;
		}
		return ((ChatItem) this.children[index]).isFocusable();
	}

	/**
	 * The first focusable item from index on, wrapping to the start in a circular list; -1 when
	 * there is none.
	 */
	public final int findFocusable(int index) {
		return findFocusable(index, 1);
	}

	private int findFocusable(int index, int direction) {
		for (int n = 0; n < this.itemCount; n++) {
			int i = index + n * direction;
			if (this.circular) {
				i = Utils.wrapIndex(i, this.itemCount);
			} else if (!isInRange(i)) {
				return -1;
			}
			if (isFocusable(i)) {
				return i;
			}
		}
		return -1;
	}

	private int getStepSize() {
		return this.step > 0 ? this.step : Math.max(1, this.innerHeight / 3);
	}

	/**
	 * Scrolls on through a focused item that does not fit the view; false once its end is in view.
	 */
	private boolean scrollWithinFocused(int direction) {
		if (!hasFocus()) {
			return false;
		}
		int start = computeStart(this.focusedIndex);
		int end = start + getItemSize(this.focusedIndex);
		if (direction > 0 && end > this.scrollOffset + this.innerHeight) {
			return setLayoutState(Math.min(this.scrollOffset + getStepSize(), end - this.innerHeight));
		}
		if (direction < 0 && start < this.scrollOffset) {
			return setLayoutState(Math.max(this.scrollOffset - getStepSize(), start));
		}
		return false;
	}

	/**
	 * Focuses target and scrolls it into view. With nothing to focus the view scrolls one step in
	 * the direction instead.
	 */
	public boolean moveFocus(int direction, int target) {
		if (!isInRange(target)) {
			if (direction > 0 && hasNext()) {
				return setLayoutState(this.scrollOffset + getStepSize());
			}
			if (direction < 0 && hasPrevious()) {
				return setLayoutState(this.scrollOffset - getStepSize());
			}
			return false;
		}
		setPosition(target);
		int start = computeStart(target);
		int end = start + getItemSize(target);
		if (start < this.scrollOffset || end - start > this.innerHeight) {
			setLayoutState(start);
		} else if (end > this.scrollOffset + this.innerHeight) {
			setLayoutState(end - this.innerHeight);
		}
		return true;
	}

	/**
	 * The focused item gets the key first. Then down (4) and up (5) scroll through a focused item
	 * taller than the view or move the focus, and fire (6) chooses the focused item.
	 */
	public boolean isEnabled(int key) {
		if (this.empty) {
			return false;
		}
		if (hasFocus() && this.children != null && this.children[this.focusedIndex] instanceof Indexable
				&& ((Indexable) this.children[this.focusedIndex]).isEnabled(key)) {
			return true;
		}
		switch (key) {
			case 4:
				return scrollWithinFocused(1) || moveFocus(1, findFocusable(this.focusedIndex + 1, 1));
			case 5:
				return scrollWithinFocused(-1) || moveFocus(-1, findFocusable(this.focusedIndex < 0 ? this.itemCount - 1 : this.focusedIndex - 1, -1));
			case 6:
				return isExpanded();
			default:
				return false;
		}
	}

	/**
	 * Index of the item drawn at screen y, or -1.
	 */
	private int indexAt(int y) {
		if (this.empty) {
			return -1;
		}
		int index = computeEnd(computeStart(this.firstVisible) - this.drawOffset + y - getPosY() - this.clipY);
		return isInRange(index) ? index : -1;
	}

	public boolean onPress(int x, int y) {
		int index = indexAt(y);
		if (index >= 0 && isFocusable(index)) {
			setPosition(index);
			return true;
		}
		return false;
	}

	/**
	 * TouchController calls this for a release inside the list: the focused item is chosen.
	 */
	public boolean onDrag(int x, int y) {
		return hasFocus() && indexAt(y) == this.focusedIndex && isExpanded();
	}

	public boolean onKey(int keyCode) {
		return false;
	}

	public boolean onRelease() {
		return false;
	}

	/**
	 * After a switch between keys and pointer: with keys in use a visible list focuses its first
	 * focusable item on screen, unless the top menu has the focus; with the pointer it drops the
	 * focus. A list that is not visible leaves its focus to its screen.
	 */
	public void refresh7() {
		if (this.visible && !TouchController.isTouchMode()) {
			if (StyleManager.hasCarouselItem()) {
				return;
			}
			if (!hasFocus() && !this.empty) {
				int index = findFocusable(this.firstVisible);
				if (index >= 0) {
					setPosition(index);
					getUiManager().requestRepaint(false);
				}
			}
		} else if (this.visible && hasFocus()) {
			setPosition(-1);
			getUiManager().requestRepaint(false);
		}
	}

	/**
	 * Draws the scroll bar at the right edge of the content, inside the insets.
	 */
	public final void paintRange(Graphics g, ItemRenderer renderer) {
		// The thumb covers the same share of the track as innerHeight does of totalSize.
		int totalRangeRounded = renderer.getCellWidth(this.innerHeight);
		int thumbSize = Utils.divideFixed(totalRangeRounded
				* this.innerHeight, this.totalSize);

		int scaledRangeSize;
		if (thumbSize >= renderer.getHeight()) {
			scaledRangeSize = Utils.divideFixed(renderer.getCellHeight(this.scrollOffset)
					* totalRangeRounded, this.totalSize);
		} else {
			// Thumb is clamped to the renderer's minimum height
			thumbSize = renderer.getHeight();

			// Once the thumb is clamped, its offset is scaled over the track left after the thumb,
			// and the divisor is totalSize minus innerHeight.
			scaledRangeSize = Utils.divideFixed(renderer.getCellHeight(this.scrollOffset)
					* (totalRangeRounded - thumbSize), this.totalSize
					- this.innerHeight);
		}

		renderer.draw(g, getPosX() + getWidth3() - this.clipW, getPosY()
				+ this.clipY, totalRangeRounded, scaledRangeSize,
				thumbSize);
	}

}
