/*
 * Layout element that shows a single Image or one cell of a SpriteSheet inside a styled box.
 * setContent records the content's natural size. onMeasure adds padding to that size, onLayout
 * places the content by the style's alignment, and onDraw paints the fill, the background and then
 * the clipped content. While animating, each onInvalidate moves to the next sprite cell.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageElement extends LayoutElement
{
	private Object			content;

	private Image			image;
	private SpriteSheet		sprite;

	private int				contentX;
	private int				contentY;
	private int				contentWidth;
	private int				contentHeight;

	private boolean			animating;
	private int				frameIndex;
	private IndexedTable	style;

	public ImageElement(Object content)
	{
		this(content, null);
	}

	public ImageElement(IndexedTable styl)
	{
		this(null, styl);
	}

	/**
	 * A null style falls back to UiStyle.rowBox, so style is never null after construction and the
	 * measure, layout and draw methods can read it directly.
	 */
	public ImageElement(Object content, IndexedTable style)
	{
		setContent(content);

		if (style == null)
		{
			applyStyle(UiStyle.rowBox);
		}
		else
		{
			applyStyle(style);
		}
	}

	private void applyStyle(IndexedTable style)
	{
		this.style = style;
		skin = style.size;
	}

	/**
	 * Images take their full size and sprite sheets the size of one cell. Any other content, or
	 * null, measures 0 by 0 and is not drawn by onDraw.
	 */
	public final void setContent(Object content)
	{
		this.content = content;

		if (content != null)
		{
			if (content instanceof Image)
			{
				this.image = (Image) this.content;
				this.contentWidth = image.getWidth();
				this.contentHeight = image.getHeight();
				return;
			}
			if (content instanceof SpriteSheet)
			{
				this.sprite = (SpriteSheet) this.content;
				this.contentWidth = sprite.getCellWidth();
				this.contentHeight = sprite.getCellHeight();
				return;
			}
		}

		this.contentWidth = 0;
		this.contentHeight = 0;
	}

	public final void onMeasure(int avw, int avh)
	{
		// Example: a 32-pixel-wide image with 4 pixels of padding on each side asks for 40, which
		// resolveSize then fits against the available width.
		int w = contentWidth + style.paddingLeft + style.paddingRight;
		int h = contentHeight + style.paddingTop + style.paddingBottom;
		this.measuredWidth = LayoutElement.resolveSize(w, avw);
		this.measuredHeight = LayoutElement.resolveSize(h, avh);
	}

	public final void onLayout(int left, int top, int right, int bottom)
	{
		int w = right - left;
		int h = bottom - top;
		int uw = w - this.style.paddingLeft - this.style.paddingRight;
		int uh = h - this.style.paddingTop - this.style.paddingBottom;

		this.contentX = left + this.style.paddingLeft;
		// Horizontal bits: 1 centres and 5 aligns right; anything else stays at the left padding.
		// Example: 50 usable pixels and 30-pixel content centred gives an offset of 10.
		switch (this.style.alignment & 7)
		{
			case 1:
				this.contentX += (uw - this.contentWidth) / 2;
				break;
			case 5:
				this.contentX += uw - this.contentWidth;
				break;
			default:
				break;
		}

		this.contentY = top + this.style.paddingTop;
		// Vertical bits: 16 centres and 80 aligns to the bottom; anything else stays at the top
		// padding.
		switch (this.style.alignment & 112)
		{
			case 16:
				this.contentY += (uh - this.contentHeight) / 2;
				break;
			case 80:
				this.contentY += uh - this.contentHeight;
				break;
			default:
				break;
		}
	}

	public final void onDraw(Graphics g)
	{
		Point viewLocation = getView();
		int w = this.right - this.left;
		int h = this.bottom - this.top;

		if (this.style.hasFillColor(this.state))
		{
			g.setColor(this.style.getFillColor(this.state));
			g.fillRect(viewLocation.x + this.left, viewLocation.y + this.top, w, h);
		}

		int[] oldClip = LayoutElement.saveClip(g);

		// The background is drawn before the clip is narrowed to the element's rectangle, so it is
		// limited only by the clip that was in force on entry.
		if (this.style.hasBackground())
		{
			this.style.background.render(g, viewLocation.x, viewLocation.y, this);

		}

		g.clipRect(viewLocation.x + this.left, viewLocation.y + this.top, w, h);

		if (this.content != null)
		{
			int cx = viewLocation.x + this.contentX;
			int cy = viewLocation.y + this.contentY;

			if (this.content instanceof Image)
			{
				// Anchor 20 is Graphics.TOP | Graphics.LEFT, so the content's top-left corner
				// lands on cx, cy.
				g.drawImage(this.image, cx, cy, 20);
			}
			else if (content instanceof SpriteSheet)
			{
				// When not animating, the style maps the current state to a cell index.
				int cellIndex = this.animating ? this.frameIndex : this.style.get(this.state);
				this.sprite.drawCell(g, cellIndex, cx, cy, 20);
			}
		}

		LayoutElement.restoreClip(g, oldClip);
	}

	/**
	 * Reports the content rectangle in the same coordinates as left and top, without the view
	 * offset that onDraw adds.
	 */
	public final void getBounds(Rect outRect)
	{
		outRect.left = contentX;
		outRect.top = contentY;
		outRect.right = contentX + contentWidth;
		outRect.bottom = contentY + contentHeight;
	}

	public final void setAnimating(boolean animating)
	{
		this.animating = animating;
	}

	public final void onInvalidate()
	{
		if (animating && content instanceof SpriteSheet)
		{
			// Wraps around the cell count: with 4 cells, frame 3 goes back to 0. A layout is then
			// requested so that the new frame is drawn.
			frameIndex = (frameIndex + 1) % this.sprite.getCellCount();
			requestLayout();
		}
	}
}
