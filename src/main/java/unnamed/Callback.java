package unnamed;

/**
 * Adds no members; it only narrows ResultListener3 to its own type.
 */
public interface Callback extends ResultListener3 {
}
