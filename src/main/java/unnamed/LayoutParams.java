/*
 * Adds an orientation to layout data; LinearLayout stacks children vertically when it is 1.
 */
package unnamed;

public final class LayoutParams extends ClassifierData
{
    public int  orientation;
}
