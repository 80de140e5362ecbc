/*
 * A titled group of ImageGroup items. Each input row is a String array whose elements 2, 1 and 0
 * are passed, in that order, to the ImageGroup constructor along with this group. getEnabledItems
 * and clearItems both lock on the item Vector while they walk it.
 */
package unnamed;

import java.util.Vector;

public final class ItemGroup {
    private String title = "";
    private Vector items = new Vector(10);

    public final String getTitle() {
        return title;
    }

    /**
     * Returns a new Vector holding only the items whose isPaused() is true, in their original
     * order; the group's own Vector is not changed.
     */
    public final Vector getEnabledItems() {
        synchronized (items) {
            Vector result = new Vector(items.size());
            for (int i = 0; i < this.items.size(); i++) {
                if (((ImageGroup) this.items.elementAt(i)).isPaused()) {
                    result.addElement(this.items.elementAt(i));
                }
            }
            return result;
        }
    }

    /**
     * Returns the live Vector, not a copy, so callers see and share later changes.
     */
    public final Vector getItems() {
        return this.items;
    }

    /**
     * The number of channels in this category.
     */
    public final int getCount() {
        return this.items.size();
    }

    public ItemGroup(String title, Vector items) {
        this.title = title;
        for (int i = 0; i < items.size(); i++) {
            final String[] itemData = (String[]) items.elementAt(i);
            final ImageGroup item = new ImageGroup(itemData[2], itemData[1], itemData[0], new Vector(20), this);
            this.items.addElement(item);
        }
    }

    public final void clearItems() {
        synchronized (this.items) {
            if (this.items != null) {
                // Walks from the end so that each removal does not shift the indexes still to
                // visit. Every item is shut down before it is removed.
                for (int i = this.items.size() - 1; i > -1; i--) {
                    final ImageGroup btn = (ImageGroup) this.items.elementAt(i);
                    btn.shutdown();
                    this.items.removeElementAt(i);
                }
                return;
            }
        }
    }
}
