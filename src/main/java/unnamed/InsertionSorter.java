package unnamed;

import java.util.Vector;

/** Utility class for sorting lists.  This class can be used as a generic insertion sorter
 * when a user provided comparator function is specified. */
public final class InsertionSorter
{
    // Stores the comparator function used to order list elements.
    private ObjectComparator comparator;

    /**
     * Creates an insertion sorter.
     * @param c The comparator function to use while sorting lists.
     */
    public InsertionSorter(ObjectComparator c) {
        comparator = c;
    }

    // Performs an insertion sort on the given list of items, using the specified comparator function.
    // The index indicates the first element to insert; null elements are skipped.
    public final void insertionSort(Vector collection, int start) {
        int size = collection.size();

        // Walk the collection from the starting point.
        for (int i = start; i < size; i++) {
            // Remember this entry.
            if (collection.elementAt(i) == null) {
                // A skipped null stays in place and can later be passed to the comparator as its
                // left operand.
                continue;
            }
            Object entry = collection.elementAt(i);

            // Scan back from this entry, and shuffle up any larger values.
            int j = i - 1;
            // The strict > keeps equal elements in their original order. For example, with keys
            // [2a, 1, 2b], 2b stops behind 2a.
            while ((j >= 0) && (comparator.compare(collection.elementAt(j), entry) > 0)) {
                collection.setElementAt(collection.elementAt(j), j + 1);
                j--;
            }

            // Reinsert the value into the collection.
            collection.setElementAt(entry, j + 1);
        }
    }
}
