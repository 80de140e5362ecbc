/*
 * Mutable rectangle given by edges, with right and bottom exclusive.
 */
package unnamed;

public final class Rect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * Moves the rectangle without changing its size.
     */
    public final void offset(int dx, int dy) {
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;
    }

    /**
     * A rectangle with zero or negative width or height contains no point.
     */
    public final boolean contains(int x, int y) {
        if ((left < right) && (top < bottom))
            return (x >= left) && (x < right) && (y >= top) && (y < bottom);
        else
            return false;
    }
}
