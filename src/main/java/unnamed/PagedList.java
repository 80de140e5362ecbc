/*
 * Base of scrolling item lists whose rows come from an AbstractItemList. initItems reads the item
 * count, sizes the children array and sets the starting focus. connect then computes the total
 * height and whether it overflows the inner height, and scrolls through setLayoutState.
 * setLayoutState clamps the offset and derives the first and last visible rows and the draw offset
 * through computeStart and computeEnd. setWidth and setHeight keep innerWidth and innerHeight in
 * step; subclasses supply paint and may override getItemHeight.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class PagedList extends ScrollBar implements Indexable {

	   protected ItemRenderer scrollBar;
	   private AbstractItemList dataSource;
	   protected int[] itemHeights;
	   private String[] itemLabels;
	   /**
	    * Whether the focused row is kept in view.
	    */
	   protected boolean selectable = true;

	   public PagedList(AbstractItemList dataSource) {
		    this.itemHeights = new int[0];
	        this.itemLabels = new String[0];
	        this.dataSource = dataSource;
	        empty = true;
	        PagedList list = this;
	        list.setPosition(-1);
	   }

	   public final void initItems() {
		     // Focus starts at 0 only in key mode without a carousel item. Touch mode, a carousel
		     // or an empty list give -1 (nothing focused), which the recomputation below applies
		     // once the count is known.
		     int initial = !TouchController.isTouchMode() && !impl.StyleManager.hasCarouselItem()?0:-1;
		     PagedList list = this;
		     list.itemCount = this.dataSource.getItemCount();
		     list.empty = list.itemCount <= 0;
		     if(!list.empty) {
		       list.children = new CompositeItem2[this.itemCount];
		     } else {
		       list.children = null;
		     }

		     initial = this.itemCount <= 0?-1:(TouchController.isTouchMode() || impl.StyleManager.hasCarouselItem()?-1:initial);
		     list.setPosition(initial);
		     list.connect();
		}
	   public void connect() {
			if(this.empty) {
			     this.totalSize = 0;
			     this.overflow = false;
			  } else {
			     this.totalSize = this.computeStart(this.itemCount);
			     this.overflow = this.totalSize > this.innerHeight;
			     // With a focused row and selectable true, the list scrolls to that row's start so
			     // it stays in view; otherwise it keeps the saved scrollPosition.
			     this.setLayoutState(this.selectable && this.focusedIndex >= 0?this.computeStart(this.focusedIndex):this.scrollPosition);
			  }

			  // setWidth reads the overflow flag just set to decide whether to subtract the scroll
			  // bar width, so it must come after the overflow update.
			  this.setWidth(this.getWidth3());
		}

	    public final void setWidth(int width) {
		    super.setWidth(width);
		    this.innerWidth = this.overflow?width - this.scrollBar.getWidth():width;
	  }
	   public final void setHeight(int height) {
		     super.setHeight(height);
		     this.innerHeight = height - this.clipY - this.clipH;
	    }

	   public final int notifyDevice() {
	      return this.scrollOffset;
	   }

	   public final boolean setLayoutState(int position) {
	      int previous = this.scrollOffset;
	      // The upper bound is totalSize - innerHeight: totalSize 500, innerHeight 200 and
	      // position 350 clamp to 300. Only an overflowing list uses that offset as the base of
	      // the visible range; otherwise the base stays 0.
	      this.scrollOffset = Utils.clamp(position, 0, this.totalSize - this.innerHeight);
	      this.scrollPosition = 0;
	      int base = 0;
	      if(this.overflow) {
	         position = this.scrollOffset;
	         base = this.scrollPosition = position;
	      }

	      this.firstVisible = this.computeEnd(base);
	      this.lastVisible = this.computeEnd(base + this.innerHeight - 1);
	      if(!this.selectable || this.focusedIndex <= -1) {
	         this.drawOffset = this.computeStart(this.firstVisible) - base;
	      } else {
	         // The draw offset is shifted by getItemHeight(focused) - getItemHeight(focused - 1),
	         // with no shift for row 0. With the base getItemHeight, which returns 0, the shift is
	         // always 0.
	         int delta = this.getItemHeight(this.focusedIndex) - this.getItemHeight(this.focusedIndex - 1);
	         int adjustment = this.focusedIndex == 0?0:delta;
	         this.drawOffset = this.computeStart(this.firstVisible) - base - adjustment;
	      }

	      return previous != this.scrollOffset;
	   }

	   public int getItemHeight(int index) {
	      return 0;
	   }

	   public final int computeStart(int index) {
	      int start;
	      // start = index * getItemSize(0) + getItemHeight(index - 1). With item size 40 and the
	      // base getItemHeight, row 3 starts at 120.
	      return start = index * this.getItemSize(0) + (index == 0?0:this.getItemHeight(index - 1));
	   }

	   public final int computeEnd(int position) {
	      if(position <= 0) {
	         return 0;
	      } else {
	         // Reverses computeStart for uniform rows: position 130 with size 40 gives row 3.
	         // Positions at or past the total height give the last row, and a zero item size gives
	         // -1.
	         return position >= this.computeStart(this.itemCount)?this.itemCount - 1:(this.getItemSize(0) > 0?position / this.getItemSize(0):-1);
	      }
	   }

	   public final void setPosition(int index) {
	      // A repaint is requested only when the focus index actually changes.
	      boolean changed = index != this.focusedIndex;
	      this.focusedIndex = index;
	      if(changed) {
	         this.getUiManager().requestRepaint(false);
	      }

	   }

	   /**
	    * Returns the focused index, -1 when nothing is focused.
	    */
	   public final int getVisibleCount() {
	      return this.focusedIndex;
	   }

	   /**
	    * Only keys 4 and 5 defer to isEnabled; every other key gives false.
	    */
	   public final boolean isHidden(int key) {
	      switch(key) {
	      case 4:
	      case 5:
	         return this.isEnabled(key);
	      default:
	         return false;
	      }
	   }

	   public final boolean isExpanded() {
	      return this.dataSource.isMultiline();
	   }

	   public abstract void paint(Graphics graphics);
}
