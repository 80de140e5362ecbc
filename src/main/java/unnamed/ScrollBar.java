package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class ScrollBar extends AbstractSelectableItem {

	protected int maxValue;
	protected int minValue;
	protected int pageSize;
	protected int step;
	protected boolean flagged;

	public abstract int computeEnd(int value);

	public abstract int computeStart(int value);

	public final void paintRange(Graphics g, ItemRenderer renderer) {
		// The thumb covers the same share of the track as contentWidth does of maxValue.
		int totalRangeRounded = renderer.getCellWidth(this.contentWidth);
		int thumbSize = Utils.divideFixed(totalRangeRounded
				* this.contentWidth, this.maxValue);

		int scaledRangeSize;
		if (thumbSize >= renderer.getHeight()) {
			scaledRangeSize = Utils.divideFixed(renderer.getCellHeight(this.layoutState)
					* totalRangeRounded, this.maxValue);
		} else {
			// Thumb is clamped to the renderer's minimum height
			thumbSize = renderer.getHeight();

			// Once the thumb is clamped, its offset is scaled over the track left after the thumb,
			// and the divisor is maxValue minus contentWidth.
			scaledRangeSize = Utils.divideFixed(renderer.getCellHeight(this.layoutState)
					* (totalRangeRounded - thumbSize), this.maxValue
					- this.contentWidth);
		}

		renderer.draw(g, getPosX() + getPaddingX(), getPosY()
				+ paddingY, totalRangeRounded, scaledRangeSize,
				thumbSize);
	}

}
