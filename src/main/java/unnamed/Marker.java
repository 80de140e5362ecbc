package unnamed;

/**
 * A marker subtype of {@link SessionHandler}.
 **/
public interface Marker extends SessionHandler {
    // No declarations.
}
