package unnamed;

public class ViewGroup extends LayoutElement implements Container {

    protected LayoutElement[] children;
    protected int childCount;
    protected LayoutParams params;

    /**
     * The parent is set before the skin check, so a rejected child still points at this group.
     * Storage is fixed at 12 slots; a thirteenth child throws ArrayIndexOutOfBoundsException.
     */
    public final void addChild(LayoutElement lr) {
        lr.setParent(this);
        if (lr.getSkin() == null) {
            throw new RuntimeException("VIEW [" + lr + "] IS MISSING LAYOUT-PARAMS");
        }
        if (children == null) {
            children = new LayoutElement[12];
        }
        children[childCount++] = lr;
    }

    /**
     * Bits reach every direct child; children that are groups pass them further down.
     */
    public final void setStateBits(int clearMask, int setMask) {
        super.setStateBits(clearMask, setMask);
        for (int i = 0; i < childCount; i++) {
            LayoutElement child = children[i];
            child.setStateBits(clearMask, setMask);
        }
    }

    public final void refresh5() {
        requestLayout();
    }

    public final void onInvalidate() {
        for (int i = 0; i < childCount; i++) {
            LayoutElement child = children[i];
            child.onInvalidate();
        }
    }

}
