package unnamed;

/**
 * Marker of the selectable list items; nothing is called through it.
 */
public interface AccountItem {
}
