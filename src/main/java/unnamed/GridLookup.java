/*
 * Position queries: an id hit test, visibility, and the index at a position.
 */
package unnamed;

public interface GridLookup
{
	public abstract boolean hitTest(int id, int position);
	public abstract boolean isVisibleAt(int position);
	public abstract int indexAt(int position);
}
