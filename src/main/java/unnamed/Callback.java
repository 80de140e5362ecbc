package unnamed;

/**
 * Adds no members; it only narrows ResponseHandler to its own type.
 */
public interface Callback extends ResponseHandler {
}
