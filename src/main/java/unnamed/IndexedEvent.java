/*
 * Adds an integer index to Message2; the index stays -1 when built through the constructor that
 * takes only a string.
 */
package unnamed;

public final class IndexedEvent
extends Message2 {
    private int index = -1;

    public IndexedEvent(Mode mode, String string) {
        super(mode, string);
    }

    public IndexedEvent(Mode mode, int n) {
        super(mode);
        this.index = n;
    }

    public IndexedEvent(Mode mode, String string, int n) {
        super(mode, string);
        this.index = n;
    }

    public final int getIndex() {
        return this.index;
    }
}
