/*
 * On the first get the table builds a 32-entry nearest index from values2 and reuses it
 * afterwards, so v must be 0 to 31. Without values2, get returns 0.
 */
package unnamed;

public final class IndexedTable extends ClassifierData
{
  public int[] values2;
  private int[] index;

  public final int get(int v)
  {
    if (this.values2 != null) {
      if (this.index == null) {
        this.index = new int[32];
        ClassifierData.buildNearestIndex(this.values2, this.index);
      }
      return this.index[v];
    }
    return 0;
  }
}
