/*
 * Mutable node holding a view item, its slots and position numbers, linked to a parent and a child
 * node.
 */
package unnamed;

public final class PathNode {
    public ViewItem item;
    public int count;
    public int[] slots;
    public int start;
    public int end;
    public int rank;
    public int size;
    public PathNode parent;
    public PathNode child;
    
    public PathNode(ViewItem item, int[] slots) {
        this.item = item;
	this.slots = slots;
    }
}
