package unnamed;

public class ViewGroup extends LayoutElement implements Container {

    protected LayoutElement[] children;
    protected int childCount;
    protected LayoutParams params;

    /**
     * The parent is set before the skin check, so a rejected child still points at this group.
     * Storage starts at 12 slots and doubles whenever it is full.
     */
    public final void addChild(LayoutElement lr) {
        lr.setParent(this);
        if (lr.getSkin() == null) {
            throw new RuntimeException("VIEW [" + lr + "] IS MISSING LAYOUT-PARAMS");
        }
        if (children == null) {
            children = new LayoutElement[12];
        } else if (childCount == children.length) {
            LayoutElement[] grown = new LayoutElement[childCount * 2];
            System.arraycopy(children, 0, grown, 0, childCount);
            children = grown;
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
