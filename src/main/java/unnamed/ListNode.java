/*
 * Singly linked node with an int value, size and owning PathNode.
 */
package unnamed;

public final class ListNode {
   public int value;
   public int width;
   public int height;
   public PathNode owner;
   public ListNode next;

   public ListNode(int value) {
      this.value = value;
   }
}
