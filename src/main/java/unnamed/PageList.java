/*
 * Lays out widgets as a vertical scrolling list and handles key focus over them. layoutPositions
 * sizes every child and stores each child's top in offsets, and connect turns that into totalSize.
 * setLayoutState clamps the scroll offset and finds the first and last visible children through
 * the binary search in computeEnd; paint then positions and draws those children. Focus lives in
 * focusedIndex and is shown by enabling only that child, and setItemsSelecting tries to keep focus
 * on the same text when the children are replaced. A framed list appends a back button and leaves
 * room at the bottom for the shared PagerBar.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

import impl.DeviceConfig;
import impl.StyleManager;

public final class PageList extends ScrollBar {
   /**
    * Holds the top of each child from layoutPositions, with one extra slot at itemCount holding
    * the total height; it stays null until the first layout.
    */
   private int[] offsets;
   /**
    * Set through getItemEnd; when nothing overflows, 1 centres the content in the view, 2 aligns
    * it to the bottom, and any other value aligns it to the top.
    */
   private int alignMode;
   /**
    * The hidden child that layoutPositions stretches to fill the height left below the others.
    */
   private Widget stretchItem = null;
   private Widget backButton = null;
   /**
    * When set, the largest child size is tracked in maxHeight and added to the width in connect.
    */
   private boolean fixedSize = false;
   private boolean framed = false;
   private int maxHeight = 0;
   /**
    * Caps the width in setWidth when above 0.
    */
   private int limit = 0;
   /**
    * Distance from the focused child's top to the scroll position, saved before the children are
    * replaced.
    */
   private int pageOffset = 0;
   private SoftKeyButton theme;
   private boolean drawMarker = true;
   private ShadowPainter overlay = new ShadowPainter();
   private int currentIndex;
   /**
    * -1 means the width is taken from the theme's bar style.
    */
   private int barWidth = -1;

   public PageList(SoftKeyButton theme) {
      this.theme = theme;
      theme.applyLayout(this);
      this.setVisible(true);
      this.circular = true;
      this.hidden = true;
      this.empty = true;
      // -1 means no child has focus.
      this.focusedIndex = -1;
   }

   public final void setChildren(Widget[] items) {
      this.setItemsSelecting(items, 0);
   }

   public final void setItemsSelecting(Widget[] items, int index) {
      int savedOffset = 0;
      String savedText = "";
      // Focus is kept by text only when key navigation is on and neither touch mode nor a carousel
      // item is active.
      if (this.visible && !TouchController.isTouchMode() && !StyleManager.hasCarouselItem()) {
         String text = "";
         this.currentIndex = this.visible ? this.focusedIndex : this.computeEnd(this.scrollPosition + this.innerHeight / 2);
         if (this.isInRange(this.currentIndex) && this.children != null) {
            int start = this.computeStart(this.currentIndex);
            this.pageOffset = this.scrollPosition - start;
            // The focused child may be any widget, including the back button.
            text = this.children[this.currentIndex].getText();
         }

         savedText = text;
         savedOffset = this.pageOffset;
      }

      if (this.framed) {
         // the back button is appended after the given items
         if (this.framed && items != null) {
            if (this.backButton == null) {
               this.backButton = new CompositeItem("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.gapRow : UiStyle.headerBox);
            }

            // The items are copied into an array one longer, so the caller's array is left
            // unchanged.
            Widget[] extended = new Widget[items.length + 1];

            int i;
            for(i = 0; i < items.length; ++i) {
               extended[i] = items[i];
            }

            extended[i] = this.backButton;
            items = extended;
         }
      }

      this.children = items;
      this.itemCount = items.length;
      this.empty = this.itemCount <= 0;

      for(int i = 0; i < this.itemCount; ++i) {
         if (this.fixedSize) {
            int size;
            if (items[i] instanceof ImageMenuItem) {
               size = ((ImageMenuItem)items[i]).computeHeight();
            } else {
               size = items[i].getWidth3();
            }

            if (this.maxHeight < size) {
               this.maxHeight = size;
            }
         }

         // Every child starts unfocused, and the first and last children are made visible.
         items[i].setEnabled(false);
         if (i == 0 || i == items.length - 1) {
            items[i].setVisible(true);
         }
      }

      if (this.visible && !TouchController.isTouchMode() && !StyleManager.hasCarouselItem()) {
         // Focus moves to the child that findFocusable gives for index.
         this.setPosition(this.findFocusable(index));
      } else if (this.isInRange(this.focusedIndex)) {
         // the kept focus stays on the item now at its index
         this.children[this.focusedIndex].setEnabled(true);
      }

      // connect must run before the saved text is matched, because computeStart below reads the
      // offsets that connect builds.
      this.connect();
      if (!savedText.equals("")) {
         if (savedText.equals("")) {
            this.moveFocus(1, 0);
            return;
         }

         int found = -1;
         if (this.children != null) {
            for(int i = 0; i < this.children.length; ++i) {
               if (this.children[i].getText().equals(savedText)) {
                  found = i;
                  break;
               }
            }
         }

         if (found >= 0) {
            // Scrolling to the found child's top plus the saved offset keeps the child at the same
            // place in the view, e.g. a view top 30 px into a child now at 400 scrolls to 430.
            this.setLayoutState(this.computeStart(found) + savedOffset);
            this.setPosition(found);
         } else {
            // With no match, the target is the old index, or the one before it when the old index
            // was the last, falling back to 0, or to -1 when nothing is in range.
            int target;
            if (this.currentIndex > -1) {
               if (this.currentIndex < this.itemCount - 1) {
                  target = this.isInRange(this.currentIndex + 1) ? this.currentIndex : 0;
               } else {
                  target = this.isInRange(this.currentIndex - 1) ? this.currentIndex - 1 : 0;
               }
            } else {
               target = this.isInRange(0) ? 0 : -1;
            }

            this.moveFocus(1, target);
         }

         // In touch mode, the refresh is put off by 1000 ms on a new Timer instead of
         // running now; the Timer ends after that run.
         if (TouchController.isTouchMode()) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
               public void run() {
                  timer.cancel();
                  new PollTask(PageList.this).run();
               }
            }, 1000L);
            return;
         }

         // Outside touch mode the refresh runs at once.
         this.refresh7();
      }
   }

   public final void layout(int x, int y, int width, int height) {
      this.setPosition(x, y);
      this.setSize(width, height);
   }

   /**
    * Nothing is laid out while either inner size is 0. overflow is cleared first so that
    * layoutPositions decides it again for the new content; the scroll then goes to the focused
    * child's top, or stays at scrollPosition when no child has focus.
    */
   public final void connect() {
      if (this.fixedSize) {
         this.setWidth(this.maxHeight + (this.clipX + this.clipW + this.getBarWidth()));
      }

      if (this.innerWidth != 0 && this.innerHeight != 0) {
         if (this.empty) {
            this.totalSize = 0;
            this.overflow = false;
         } else {
            this.overflow = false;
            this.layoutPositions(this.innerWidth, this.innerHeight);
            this.totalSize = this.computeStart(this.itemCount);
            this.setLayoutState(this.visible && this.hasFocus() ? this.computeStart(this.focusedIndex) : this.scrollPosition);
         }

         // Runs again so that innerWidth drops or keeps the bar room for the overflow just found.
         this.setWidth(this.width);
         this.updateScrollBar();
      }
   }

   /**
    * Room kept for the scroll bar; by default the width of the theme's bar.
    */
   public final void setScrollBarWidth(int width) {
      this.barWidth = width;
   }

   private int getBarWidth() {
      return this.barWidth >= 0 ? this.barWidth : this.theme.style.getWidth();
   }

   public final void setWrapAround(boolean circular) {
      this.circular = circular;
   }

   public final void setLimit(int limit) {
      this.limit = limit;
   }

   /**
    * Sets alignMode, which setLayoutState uses when nothing overflows.
    */
   public final void getItemEnd(int mode) {
      this.alignMode = mode;
   }

   public final void setWidth(int width) {
      super.setWidth(this.limit > 0 ? Math.min(this.limit, width) : width);
      // E.g. width 240 with clips of 5 and 5 and a 6 px bar gives innerWidth 224 when overflowing
      // and 230 otherwise.
      this.innerWidth = this.getWidth3() - (this.clipX + this.clipW + (this.overflow ? this.getBarWidth() : 0));
   }

   public final void setHeight(int height) {
      super.setHeight(height);
      // E.g. height 320 with clips 20 and 10 gives innerHeight 290; a framed list's view ends
      // above its pager bar.
      this.innerHeight = height - this.clipY - this.clipH - (this.framed ? PagerBar.getInstance().getHeight() : 0);
   }

   public final void enableFixedSize(boolean enabled) {
      this.fixedSize = enabled;
   }

   public final void setFramed(boolean framed) {
      this.framed = framed;
      if (framed) {
         this.updateScrollBar();
      }

   }

   public final boolean isFixedSize() {
      return this.fixedSize;
   }

   public final int notifyDevice() {
      return this.scrollOffset;
   }

   /**
    * True when position, once clamped, differs from the current scroll offset.
    */
   public final boolean isValidPosition(int position) {
      return this.scrollOffset != Utils.clamp(position, 0, this.totalSize - this.innerHeight);
   }

   /**
    * The offset is clamped by Utils.clamp between 0 and totalSize - innerHeight. Only an
    * overflowing list scrolls; otherwise scrollPosition stays 0 and top comes from alignMode, e.g.
    * totalSize 100 centred in a 300 view gives top -100 and drawOffset 100. Returns whether the
    * offset changed.
    */
   public final boolean setLayoutState(int position) {
      int previous = this.scrollOffset;
      this.scrollOffset = Utils.clamp(position, 0, this.totalSize - this.innerHeight);
      this.scrollPosition = 0;
      int top = 0;
      if (this.overflow) {
         this.scrollPosition = this.scrollOffset;
         top = this.scrollOffset;
      } else {
         switch(this.alignMode) {
         case 1:
            top = (this.totalSize - this.innerHeight) / 2;
            break;
         case 2:
            top = this.totalSize - this.innerHeight;
            break;
         default:
            top = 0;
         }
      }

      this.firstVisible = this.computeEnd(top);
      this.lastVisible = this.computeEnd(top + this.innerHeight - 1);
      // drawOffset is where the first visible child starts relative to the view top; it is 0 or
      // negative when the view is scrolled part way into that child.
      this.drawOffset = this.computeStart(this.firstVisible) - top;
      return previous != this.scrollOffset;
   }

   /**
    * Returns 0 before any layout; index may be itemCount, which gives the total height.
    */
   public final int computeStart(int index) {
      if (this.offsets == null) {
         return 0;
      } else {
         return this.offsets[index];
      }
   }

   /**
    * Returns the index of the child whose span holds position. E.g. offsets 0, 50, 120, 200 and
    * position 60: mid 2 moves low to 2, mid 3 moves high to 3, mid falls to 2, and the result is
    * child 1, which covers 50 to 119.
    */
   public final int computeEnd(int position) {
      if (this.offsets == null) {
         return 0;
      } else {
         // binary search over the item start offsets
         int[] starts = this.offsets;
         int high = this.itemCount + 1;
         int low = 1;
         int mid = (high + 1) / 2;

         while(mid > low) {
            if (starts[mid - 1] < position) {
               low = mid;
            } else {
               if (starts[mid - 1] <= position) {
                  break;
               }

               high = mid;
            }

            mid = (low + high) / 2;
         }

         return mid - 1;
      }
   }

   /**
    * Disables the old focused child, enables the new one when it is in range, and stores index
    * even when it is out of range, so -1 clears focus.
    */
   public final void setPosition(int index) {
      if (this.hasFocus()) {
         this.children[this.focusedIndex].setEnabled(false);
      }

      if (this.isInRange(index)) {
         this.children[index].setEnabled(true);
      }

      this.focusedIndex = index;
   }

   /**
    * Matches by identity, not equals. Returns false when not visible or in touch mode.
    */
   public final boolean selectItemRef(Widget item) {
      if (this.visible && !TouchController.isTouchMode() && this.children != null) {
         for(int i = 0; i < this.children.length; ++i) {
            if (this.children[i] == item) {
               this.setPosition(i);
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public final Widget getSelectedItem() {
      return !this.hasFocus() ? null : this.children[this.focusedIndex];
   }

   public final int getVisibleCount() {
      return this.focusedIndex;
   }

   public final int getItemSize(int index) {
      return this.children != null && this.isInRange(index) ? this.children[index].getHeight() : 0;
   }

   /**
    * offsets only grows, so it may be longer than itemCount + 1. A child is laid out again when
    * its width differs, in fixed size mode, or when the child is scrollable. Hidden children add
    * no height, and the last hidden child found is the one stretched.
    */
   private void layoutPositions(int width, int height) {
      if (this.offsets == null || this.itemCount + 1 > this.offsets.length) {
         this.offsets = new int[this.itemCount + 1];
      }

      int total = 0;
      int stretchIndex = -1;

      for(int index = 0; index < this.itemCount; ++index) {
         Widget item = this.children[index];
         boolean widthChanged = item.getWidth3() != width;
         if (item instanceof ScrollPane) {
            ScrollPane pane = (ScrollPane)item;
         }

         if (widthChanged || this.fixedSize || item.isScrollable()) {
            item.setWidth(width);
            item.connect();
         }

         this.offsets[index] = total;
         if (!item.hidden) {
            total += item.getHeight();
         } else {
            stretchIndex = index;
         }

         // The first time the total passes the height, the layout restarts narrower to leave room
         // for the scroll bar; the return leaves the rest to that call, and overflow being true
         // now stops any further restart.
         if (!this.overflow && total > height) {
            this.overflow = true;
            this.layoutPositions(this.getWidth3() - (this.clipX + this.clipW + this.getBarWidth()), height);
            return;
         }
      }

      this.offsets[this.itemCount] = total;
      if (this.isInRange(stretchIndex)) {
         // the hidden item takes the space left over below the others
         this.stretchItem = this.children[stretchIndex];
         // E.g. innerHeight 300 and total 220 give 80 px; if no space is left, the child keeps its
         // own height, and every later offset moves down by the stretch amount.
         int stretch = this.innerHeight - total;
         if (stretch <= 0) {
            stretch = this.stretchItem.getHeight();
         }

         this.stretchItem.setHeight(stretch);
         this.stretchItem.connect();
         // A child that ends up taller than asked is set again to the stretch amount minus the
         // excess.
         int excess = this.stretchItem.getHeight() - stretch;
         if (excess > 0) {
            this.stretchItem.setHeight(stretch - excess);
            this.stretchItem.connect();
         }

         if (stretch > 0) {
            for(int i = stretchIndex + 1; i <= this.itemCount; ++i) {
               this.offsets[i] += stretch;
            }

            if (!this.overflow && total + stretch > height) {
               this.overflow = true;
               this.layoutPositions(this.getWidth3() - (this.clipX + this.clipW + this.getBarWidth()), height);
            }
         }
      }

   }

   public final void setOverlayShown(boolean shown) {
      this.overlay.setShowTop(shown);
   }

   public final void setOverlayEnabled(boolean enabled) {
      this.overlay.setShowBottom(enabled);
   }

   /**
    * Children are positioned in one pass, with a theme separator drawn below each one but the
    * last. They are painted in a second pass, so each child is drawn over the separators.
    */
   public final void paint(Graphics g) {
      int slide = 0;
      // With the slide animation on, the list content is shifted sideways by offset.
      if (StyleManager.showSlideAnimation) {
         slide = this.offset;
      }

      this.theme.paint(g, this.getPosX(), this.getPosY(), this.getWidth3(), this.getHeight());
      if (!this.empty) {
         this.saveClip(g);
         // Drawing is clipped to the inner height, so partly visible children are cut at the view
         // edges.
         g.setClip(this.getPosX(), this.getPosY() + this.clipY, this.getWidth3(), this.innerHeight);
         int x = this.getPosX() + this.clipX + slide;
         int y = this.getPosY() + this.clipY + this.drawOffset;

         for(int index = this.firstVisible; index <= this.lastVisible; ++index) {
            Widget item = this.children[index];
            item.setPosition(x, y);
            y += item.getHeight();
            if (index < this.itemCount - 1) {
               this.theme.paintHighlight(g, this.getPosX() + slide, y, this.getWidth3());
            }
         }

         for(int index = this.firstVisible; index <= this.lastVisible; ++index) {
            this.children[index].paint(g);
         }

         if (this.overflow && this.drawMarker) {
            // Theme type 4 outside DeFrog draws arrows flagged by whether more children lie below
            // or above; otherwise a range marker is painted when there is content.
            if (this.theme.getType() == 4 && !StyleManager.themeName.equalsIgnoreCase("DeFrog")) {
               int up = 0;
               int down = 0;
               if (this.hasNext()) {
                  down = 1;
               }

               if (this.hasPrevious()) {
                  up = 1;
               }

               this.theme.style.draw(g, this.posX + this.getWidth3() / 2, this.getPosY() + this.clipY, this.innerHeight, up, down);
            } else if (this.totalSize > 0) {
               this.paintRange(g, this.theme.style);
            }
         }

         this.restoreClip(g);
      }

      if (this.framed) {
         this.updateScrollBar();
         PagerBar.getInstance().paint(g);
      }

      this.overlay.paint(g, this);
      if (this.isFocused() && this.offset != 0 && StyleManager.useTouchFeedback) {
         // Anchor 3 is Graphics.HCENTER | Graphics.VCENTER, which centres the arrow on the list,
         // shifted by half the slide offset.
         g.drawImage(StyleManager.sidewaysScrollArrowImage, this.getPosX() + (this.getWidth3() + (StyleManager.showSlideAnimation ? this.offset : 0)) / 2, this.getPosY() + this.getHeight() / 2, 3);
      }

   }

   /**
    * Keys 4 and 5 are answered by isEnabled for that key; any other key gives false.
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

   /**
    * True only when the focused child is a ReadyCheck that reports itself ready.
    */
   public final boolean isExpanded() {
      if (!this.empty && (this.visible || TouchController.isTouchMode()) && this.hasFocus() && this.children[this.focusedIndex] instanceof ReadyCheck) {
         return this.children[this.focusedIndex].isReady();
      } else {
         return false;
      }
   }

   /**
    * The focused item when it takes sideways moves itself, otherwise this list.
    */
   public final Listener getCurrentPage() {
      Widget item = this.getSelectedItem();
      return item instanceof Listener ? (Listener)item : this;
   }

   /**
    * Checks only the children in the visible range, and compares them by identity.
    */
   public final boolean containsVisible(Widget item) {
      for(int i = this.firstVisible; i <= this.lastVisible; ++i) {
         if (this.children[i] == item) {
            return true;
         }
      }

      return false;
   }

   public final boolean moveFocus(int direction, int target) {
      // next is the child after the focused one, wrapping to the start when circular or stopping
      // at the last, passed through findFocusable; it only serves to test for a visible
      // StateCheck.
      int next = this.findFocusable(this.circular ? Utils.wrapIndex(this.focusedIndex + 1, this.itemCount) : Math.min(this.focusedIndex + 1, this.itemCount - 1));
      boolean stateful = false;
      if (this.hasFocus() && this.children[this.focusedIndex] instanceof StateCheck && ((StateCheck)this.children[this.focusedIndex]).isVisible2()) {
         stateful = true;
      }

      if (next >= 0 && next < this.children.length && this.children[next] instanceof StateCheck && ((StateCheck)this.children[next]).isVisible2()) {
         stateful = true;
      }

      // The base class handles the move in touch mode, or when neither the current nor
      // the next item is a visible StateCheck.
      if (TouchController.isTouchMode()) {
         return super.moveFocus(direction, target);
      } else if (!stateful) {
         return super.moveFocus(direction, target);
      } else if (target >= -1 && target < this.itemCount) {
         // A focused GridLookup may take the move itself, or scroll within itself by indexAt,
         // before focus leaves it.
         if (this.hasFocus() && this.children[this.focusedIndex] instanceof GridLookup) {
            GridLookup grid = (GridLookup)this.children[this.focusedIndex];
            if (direction > 0 && grid.hitTest(direction, this.innerHeight)) {
               return true;
            }

            if (grid.isVisibleAt(direction)) {
               this.setLayoutState(this.scrollPosition + grid.indexAt(direction));
               return true;
            }
         }

         this.setPosition(target);
         if (direction != 0 && this.hasFocus()) {
            if (this.children[this.focusedIndex] instanceof GridLookup) {
               ((GridLookup)this.children[this.focusedIndex]).hitTest(direction, this.innerHeight);
            }

            if (direction > 0 && this.children[this.focusedIndex] instanceof GridLookup) {
               this.setLayoutState(this.computeStart(this.focusedIndex));
            } else if (direction > 0) {
               // Moving down scrolls so the child's bottom meets the view bottom, e.g. start 400,
               // size 60 and view 300 give offset 160; child 0 is always aligned this way.
               if (this.computeStart(this.focusedIndex) + this.getItemSize(this.focusedIndex) - this.innerHeight > 0 || this.focusedIndex == 0) {
                  this.setLayoutState(this.computeStart(this.focusedIndex) + this.getItemSize(this.focusedIndex) - this.innerHeight);
               }
            } else if (direction < 0) {
               // Moving up uses the same alignment unless the theme equals a SoftKeyButton built
               // with 2; that case aligns to the start plus the view height minus the total.
               if (!this.theme.equals(new SoftKeyButton(2))) {
                  this.setLayoutState(this.computeStart(this.focusedIndex) + this.getItemSize(this.focusedIndex) - this.innerHeight);
               } else if (this.computeStart(this.focusedIndex) + this.innerHeight - this.totalSize < 0 || this.focusedIndex == this.itemCount - 1) {
                  this.setLayoutState(this.computeStart(this.focusedIndex) + this.innerHeight - this.totalSize);
               }
            }

            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   public final void clearOverflow(boolean cleared) {
      this.overflow = false;
   }

   /**
    * Key visibility stays off unless DeviceConfig reports that keys are enabled.
    */
   public final void setVisible(boolean visible) {
      this.visible = visible && DeviceConfig.isKeysEnabled();
   }

   /**
    * Sizes the shared PagerBar to this list's width, less the bar room when the overflow marker is
    * drawn, and places the PagerBar along the list's bottom edge.
    */
   private void updateScrollBar() {
      if (this.framed) {
         PagerBar bar = PagerBar.getInstance();
         if (this.overflow && this.drawMarker) {
            bar.setWidth(this.width - this.getBarWidth());
         } else {
            bar.setWidth(this.width);
         }

         bar.setPosition(0, this.posY + this.height - bar.getHeight());
         bar.connect();
      }
   }
}
