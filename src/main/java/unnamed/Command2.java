package unnamed;

/**
 * Marks the owner of a popup that offers a "don't ask again" option row.
 */
public interface Command2 {
}
