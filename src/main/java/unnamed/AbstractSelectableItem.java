/*
 * Abstract base for a selectable widget that also serves as a Listener and an AccountItem. It
 * holds layout numbers (content size, scroll offset, item count, offset) and a selection flag for
 * subclasses, and leaves positioning, refresh, activation and expansion to them.
 */
package unnamed;

public abstract class AbstractSelectableItem
extends Widget
implements Listener,
AccountItem {
    protected int widthValue;
    protected int contentWidth;
    protected int contentHeight;
    protected int scrollOffset;
    protected int layoutState;
    protected boolean selected = false;
    protected int itemCount;
    /**
     * Set to true by markDirty whatever its argument, and read back by isActive; nothing here
     * resets it to false.
     */
    private boolean dirty = false;
    protected int offset;

    public abstract void setPosition(int position);

    public abstract void refresh7();

    public final void setPadding(int n, int n2, int n3, int n4) {
        super.setPadding(n, n2, n3, n4);
        // Computed from this.height as it stands after super.setPadding, minus the second and
        // fourth arguments. Height 100, n2 10, n4 20 gives 70.
        this.contentWidth = this.height - n2 - n4;
    }

    public abstract void setActive(boolean active);

    public abstract int notifyDevice();

    public abstract boolean isExpanded();

    /**
     * Stores n in every case and returns true only when it differs from the previous state; e.g.
     * with state 2, setLayoutState(2) returns false and setLayoutState(3) returns true.
     */
    public boolean setLayoutState(int n) {
        int n2 = this.layoutState;
        this.layoutState = n;
        if (n2 != n) {
            return true;
        }
        return false;
    }

    public final void setItemCount(int n) {
        this.itemCount = n;
    }

    /**
     * The index is ignored: every index reports the same single selected flag.
     */
    public boolean isItemSelected(int n) {
        return this.selected;
    }

    /**
     * Writes the offset field.
     */
    public final void setMode(int n) {
        this.offset = n;
    }

    public final void markDirty(boolean bl) {
        this.dirty = true;
    }

    public final boolean isActive() {
        return this.dirty;
    }
}
