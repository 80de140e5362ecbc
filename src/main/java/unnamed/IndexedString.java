/*
 * Appends each constructed string to one shared static Vector and keeps its position; toString
 * looks it back up, and duplicate strings get separate entries.
 */
package unnamed;

import java.util.Vector;

public final class IndexedString {

    private int index;
    private static Vector values;

    public IndexedString(String s) {
        values.addElement(s);
        index = values.size() - 1;
    }

    public final String toString() {
        return (String) values.elementAt(index);
    }

    static {
        values = new Vector(10);
    }
}
