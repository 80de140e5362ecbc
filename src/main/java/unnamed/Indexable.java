/*
 * Per-index enabled and hidden checks; ScrollBar passes key codes to isEnabled.
 */
package unnamed;

public interface Indexable {
    boolean isEnabled(int index);
    boolean isHidden(int index);
}
