/*
 * Lays out and draws a sequence of text items, wrapping them into lines within the given width,
 * with an optional line limit and ellipsis. onMeasure asks each ViewItem for pieces and chains the
 * returned PathNodes into one list across all lines. It also builds one ListNode per finished line
 * with that line's width and height. It must run before onLayout, which places each node using
 * those lines and the style's alignment. onDraw then clips to the padded box and paints the nodes
 * in list order.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextView extends LayoutElement {
	/**
	 * onMeasure replaces a null or empty array, or one whose first element is null, with a single
	 * empty TextItem.
	 */
	protected ViewItem[] textRuns;
	/**
	 * Head of the PathNode chain: child links forward, parent links back, and count holds the
	 * node's line index.
	 */
	protected PathNode firstLine;
	/**
	 * Head of the per-line ListNode chain; value is the line index and owner is the line's first
	 * PathNode.
	 */
	private ListNode firstBlock;
	private int contentWidth;
	private int contentHeight;
	private ProfileRef style;
	/**
	 * A value of 0 or less means no line limit.
	 */
	int maxLines;
	private boolean ellipsize;

	public TextView() {
		this(null);
	}

	public TextView(ProfileRef style) {
		if (style == null) {
			applyStyle(UiStyle.framePanel);
			return;
		}
		if (style.textStyle == null) {
			// This writes the default text style into the passed style object itself.
			style.textStyle = UiStyle.rootBox;
		}
		applyStyle(style);
	}

	private void applyStyle(ProfileRef style) {
		this.style = style;
		this.maxLines = style.position;
		this.ellipsize = style.active;
		this.skin = style.size;
	}

	public final void setRuns(ViewItem[] viewItemArr) {
		this.textRuns = viewItemArr;
	}

	public final void onMeasure(int widthSpec, int heightSpec) {
		int widthSize = widthSpec & 1073741823;
		int heightSize = heightSpec & 1073741823;
		boolean ellipsisAdded = false;
		boolean linePending = false;
		int totalWidth = 0;
		PathNode previousLine = null;
		ListNode previousBlock = null;
		int blockIdx = 0;
		boolean stopped = false;
		boolean lastRun = false;
		PathNode[] lineOut = new PathNode[1];
		int[] itemSize = new int[1];
		boolean done = false;
		int maxWidth = 0;
		int maxHeight = 0;
		switch (widthSpec & -1073741824) {
			case Integer.MIN_VALUE :
			case 1073741824 :
				// Exact and at-most modes both limit content to the size minus padding, and
				// unspecified leaves it unbounded; for example width 100 with paddings 4 and 6
				// gives 90.
				maxWidth = widthSize - this.style.paddingLeft - this.style.paddingRight;
				break;
			case 0 :
				maxWidth = Integer.MAX_VALUE;
				break;
		}
		switch (heightSpec & -1073741824) {
			case Integer.MIN_VALUE :
			case 1073741824 :
				maxHeight = heightSize - this.style.paddingTop - this.style.paddingBottom;
				break;
			case 0 :
				maxHeight = Integer.MAX_VALUE;
				break;
		}
		this.firstLine = null;
		this.firstBlock = null;
		this.contentWidth = 0;
		this.contentHeight = 0;
		// A size smaller than or equal to the padding makes measuring throw.
		if (maxWidth <= 0) {
			throw new RuntimeException("TextView: NOT ENOUGH WIDTH");
		} else if (maxHeight <= 0) {
			throw new RuntimeException("TextView: NOT ENOUGH HEIGHT");
		} else {
			if (this.textRuns == null
					|| this.textRuns.length == 0
					|| this.textRuns[0] == null) {
				this.textRuns = new ViewItem[]{new TextItem("")};
			}
			for (int runIndex = 0; runIndex < this.textRuns.length; runIndex++) {
				ViewItem viewItem = this.textRuns[runIndex];
				boolean finished = false;
				int[] itemSizes = viewItem.getSizes();
				while (!finished) {
					int lineLimit = maxWidth;
					// last allowed line: reserve room for the ellipsis
					if (this.maxLines > 0 && blockIdx == this.maxLines - 1) {
						if (this.ellipsize && !ellipsisAdded && (viewItem instanceof TextItem)) {
							int ellipsisWidth;
							FontInfo fontInfo;
							TextItem textItem = (TextItem) viewItem;
							if ((ellipsisWidth = (fontInfo = textItem.resolveStyle(this))
									.getFont().stringWidth("...")) > 0) {
								maxWidth -= ellipsisWidth;
								ellipsisAdded = true;
							}
						}
						lineLimit = 0;
						done = true;
					}
					itemSize[0] = 0;
					lineOut[0] = null;
					// The result holds flags: bit 1 means this run has no more pieces, and bit 2
					// that the current line is complete. itemSize receives the width used, and
					// lineOut receives any new node.
					int result = viewItem.measureItems(totalWidth, maxWidth, lineLimit, itemSizes,
							itemSize, lineOut, this);
					totalWidth += itemSize[0];
					finished = (result & 1) != 0;
					if (lineOut[0] != null) {
						PathNode pathNode = lineOut[0];
						if (previousLine == null) {
							this.firstLine = pathNode;
						} else {
							previousLine.child = pathNode;
							if (pathNode != null) {
								pathNode.parent = previousLine;
							}
						}
						// Tagging each node with its line index lets buildBlock and onLayout find
						// where one line ends and the next begins.
						lineOut[0].count = blockIdx;
						previousLine = lineOut[0];
					}
					linePending = true;
					if ((result & 2) != 0) {
						ListNode newBlock = buildBlock(previousLine, ellipsisAdded);
						linkBlock(previousBlock, newBlock);
						blockIdx++;
						previousBlock = newBlock;
						linePending = false;
						totalWidth = 0;
						// The height check comes after the line is added, so the last line kept
						// may go past maxHeight.
						if (done || ellipsisAdded || this.contentHeight >= maxHeight) {
							stopped = true;
							break;
						}
					}
				}
				if (runIndex == this.textRuns.length - 1) {
					lastRun = true;
				}
				if (stopped) {
					break;
				}
			}
			// A line still open when the runs are used up gets its block here.
			if (linePending && previousLine != null) {
				ListNode newBlock = buildBlock(previousLine, ellipsisAdded && !lastRun);
				linkBlock(previousBlock, newBlock);
			}
			// Exact mode takes the spec size, at-most caps content plus padding at that size, and
			// unspecified uses content plus padding; for example at-most 100 with content 70 and
			// paddings 10 gives 80.
			switch (widthSpec & -1073741824) {
				case Integer.MIN_VALUE :
					this.measuredWidth = Math.min(widthSize,
							this.contentWidth + this.style.paddingLeft + this.style.paddingRight);
					break;
				case 0 :
					this.measuredWidth = this.contentWidth + this.style.paddingLeft + this.style.paddingRight;
					break;
				case 1073741824 :
					this.measuredWidth = widthSize;
					break;
			}
			switch (heightSpec & -1073741824) {
				case Integer.MIN_VALUE :
					this.measuredHeight = Math.min(heightSize,
							this.contentHeight + this.style.paddingTop + this.style.paddingBottom);
					return;
				case 0 :
					this.measuredHeight = this.contentHeight + this.style.paddingTop + this.style.paddingBottom;
					break;
				case 1073741824 :
					this.measuredHeight = heightSize;
					break;
			}
		}
	}

	/**
	 * Takes the last node of a line and walks back through parent links while count matches. It
	 * lays out each node, sums rank into the width and takes the largest size as the height, then
	 * adds that height to contentHeight and widens contentWidth if needed. Example: nodes of rank
	 * 30 and 20 with sizes 12 and 14 give a block 50 wide and 14 high.
	 */
	private ListNode buildBlock(PathNode pathNode, boolean ellipsisAdded) {
		pathNode.item.setParent(pathNode);
		int lineWidth = 0;
		int lineHeight = Integer.MIN_VALUE;
		int lineIndex = pathNode.count;
		PathNode lastLine = pathNode;
		PathNode node = pathNode;
		TextItem template = null;
		// walk back through all nodes of this line
		do {
			// Walking backwards, template becomes the last text item on the line, and the ellipsis
			// copies its style.
			if (template == null && (node.item instanceof TextItem)) {
				template = (TextItem) node.item;
			}
			node.item.layout(node, this);
			lineWidth += node.rank;
			lineHeight = Math.max(lineHeight, node.size);
		} while ((node = node.parent) != null && node.count == lineIndex);
		if (ellipsisAdded && template != null) {
			TextItem ellipsis = new TextItem("...", template.style);
			int[] ellipsisSizes = new int[3];
			ellipsisSizes[1] = "...".length();
			ellipsisSizes[2] = 16;
			PathNode ellipsisNode = new PathNode(ellipsis, ellipsisSizes);
			lastLine.child = ellipsisNode;
			ellipsisNode.parent = lastLine;
			ellipsisNode.count = lineIndex;
			ellipsisNode.item.layout(ellipsisNode, this);
			lineWidth += ellipsisNode.rank;
		}
		ListNode block = new ListNode(lineIndex);
		block.width = lineWidth;
		block.height = lineHeight;
		// The walk stops at the previous line's last node, whose child is this line's first node;
		// a null node means this line starts the chain.
		if (node == null) {
			block.owner = this.firstLine;
		} else {
			block.owner = node.child;
		}
		this.contentWidth = Math.max(this.contentWidth, lineWidth);
		this.contentHeight += lineHeight;
		return block;
	}

	private void linkBlock(ListNode previous, ListNode block) {
		if (previous == null) {
			this.firstBlock = block;
			return;
		}
		previous.next = block;
	}

	public final void onLayout(int left, int top, int right, int bottom) {
		int widthSpace = (right - left) - this.style.paddingLeft - this.style.paddingRight;
		int heightSpace = (bottom - top) - this.style.paddingTop - this.style.paddingBottom;

		int y = top + this.style.paddingTop;
		// Bits 112 choose vertical placement: 16 centres the text block, 80 puts it at the bottom,
		// and other values leave it at the top. Example: heightSpace 50 and contentHeight 30
		// centre it with an offset of 10.
		switch (this.style.alignment & 112) {
			case 16 :
				y += (heightSpace - this.contentHeight) / 2;
				break;
			case 80 :
				y += heightSpace - this.contentHeight;
				break;
		}

		ListNode blockNode = this.firstBlock;
		// Expects onMeasure to have built at least one line, since firstBlock is used without a
		// null check.
		do {
			int x = left + this.style.paddingLeft;
			switch (this.style.alignment & 7) {
				case 1 :
					x += (widthSpace - blockNode.width) / 2;
					break;
				case 5 :
					x += widthSpace - blockNode.width;
					break;
			}

			int max_ascent = 0;
			PathNode lineNode = blockNode.owner;
			// The first pass finds the tallest item on this line so that the second pass can line
			// every item up against that height.
			do {
				max_ascent = Math.max(max_ascent, lineNode.item.measureHeight(this));
			} while ((lineNode = lineNode.child) != null && lineNode.count == blockNode.value);

			lineNode = blockNode.owner;
			do {
				lineNode.start = x;
				// start and end store the node's x and y; an item shorter than the tallest one
				// moves down by the difference.
				int lineY = y + max_ascent - lineNode.item.measureHeight(this);
				lineNode.end = lineY;
				x += lineNode.rank;
			} while ((lineNode = lineNode.child) != null && lineNode.count == blockNode.value);

			y += blockNode.height;
		} while ((blockNode = blockNode.next) != null);
	}

	public final void onDraw(Graphics graphics) {
		int width;
		int height;
		Point offsets = getView();
		width = this.right - this.left;
		height = this.bottom - this.top;
		if (this.style.hasFillColor(this.state)) {
			graphics.setColor(this.style.getFillColor(this.state));
			graphics.fillRect(offsets.x + this.left, offsets.y + this.top, width, height);
		}
		// The clip is saved before the background draws and restored at the end, so narrowing it
		// below does not affect later drawing.
		int[] clipBounds = saveClip(graphics);
		if (this.style.hasBackground()) {
			ProfileRef res = this.style;
			res.background.render(graphics, offsets.x, offsets.y, this);
		}
		int clipX = offsets.x + this.left;
		int clipY = offsets.y + this.top;
		int clipWidth = width;
		int clipHeight = height;

		// The text clip drops padding according to alignment: centred removes both sides, 3 only
		// the right, and 5 only the left. The vertical extent stays the full height.
		switch (this.style.alignment & 7) {
			case 1 :
				clipWidth -= this.style.paddingLeft + this.style.paddingRight;
				clipX += this.style.paddingLeft;
				break;
			case 3 :
				clipWidth -= this.style.paddingRight;
				break;
			case 5 :
				clipWidth -= this.style.paddingLeft;
				clipX += this.style.paddingLeft;
				break;
		}
		graphics.clipRect(clipX, clipY, clipWidth, clipHeight);
		PathNode pathNode = this.firstLine;
		while (true) {
			if (pathNode == null) {
				break;
			}
			ViewItem item;
			item = pathNode.item;
			item.paint(graphics, offsets.x, offsets.y, pathNode, this);
			pathNode = pathNode.child;
		}
		restoreClip(graphics, clipBounds);
	}

	/**
	 * Lines built by the last onMeasure.
	 */
	public final int getLineCount() {
		int count = 0;
		for (ListNode block = this.firstBlock; block != null; block = block.next) {
			count++;
		}
		return count;
	}

	/**
	 * The new limit takes effect on the next onMeasure.
	 */
	public final void setMaxLines(int lineCount) {
		this.maxLines = lineCount;
	}

	public final ProfileRef getStyle() {
		return this.style;
	}
}
