package unnamed;

/**
 * Marks a list screen whose rows take the focus.
 */
public interface Focusable {
}
