/*
 * Places one image inline among text runs, with padding taken from a style table, or from
 * UiStyle.rowBoxB when none is given. measureItems fits the image on a line and marks its slots,
 * layout turns those slots into a size, and paint draws the image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageItem extends ViewItem {
   private Image icon;
   private IndexedTable style;

   public ImageItem(Image icon, IndexedTable style) {
      if (style == null) {
         style = UiStyle.rowBoxB;
      }

      this.icon = icon;
      this.style = style;
   }

   public final int[] getSizes() {
      return new int[2];
   }

   public final void paint(Graphics g, int x, int y, PathNode node, TextView view) {
      // Left padding applies only when slot 0 is 0; anchor 20 is Graphics.TOP | Graphics.LEFT.
      int indent = node.slots[0] == 0 ? this.style.paddingLeft : 0;
      g.drawImage(this.icon, x + node.start + indent, y + node.end - this.style.paddingTop, 20);
   }

   public final void layout(PathNode node, TextView view) {
      int width = this.icon.getWidth();
      width += node.slots[0] == 0 ? this.style.paddingLeft : 0;
      node.rank = width += node.slots[1] == 0 ? this.style.paddingRight : 0;
      node.size = this.icon.getHeight();
   }

   /**
    * E.g. icon 30 wide, left 2, right 4, maxWidth 100: at x 50, widths becomes 36 and the result
    * is 1; at x 80 the image needs 112 but is under 100 wide, so the result is 2; an icon wider
    * than that is cut to maxWidth - x and the result is 7.
    */
   public final int measureItems(int x, int maxWidth, int unused, int[] slots, int[] widths, PathNode[] nodes, TextView view) {
      int left = this.style.paddingLeft;
      int right = this.style.paddingRight;
      if (x == 0) {
         slots[0] = 1;
         left = 0;
      }

      widths[0] = left + this.icon.getWidth();
      if (x + widths[0] + right <= maxWidth) {
         widths[0] += right;
         nodes[0] = new PathNode(this, new int[]{slots[0], slots[1]});
         return 1;
      } else if (x + widths[0] > maxWidth && widths[0] < maxWidth) {
         return 2;
      } else {
         widths[0] = maxWidth - x;
         nodes[0] = new PathNode(this, new int[]{slots[0], 1});
         return 7;
      }
   }

   public final void setParent(PathNode node) {
      node.slots[1] = 1;
   }

   public final int measureHeight(TextView view) {
      return this.icon.getHeight();
   }
}
