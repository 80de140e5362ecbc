/*
 * Holds an x, y point and four margins; the margins start at 0 and are set together by setMargins
 * in left, top, right, bottom order.
 */
package unnamed;

public final class Rect2 {
   public int x;
   public int y;
   public int marginLeft;
   public int marginTop;
   public int marginRight;
   public int marginBottom;

   public Rect2(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public final void setMargins(int left, int top, int right, int bottom) {
      this.marginLeft = left;
      this.marginTop = top;
      this.marginRight = right;
      this.marginBottom = bottom;
   }
}
