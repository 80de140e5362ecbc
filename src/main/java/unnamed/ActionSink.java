package unnamed;

/**
 * Tag interface extending SessionHandler.
 */
public interface ActionSink extends SessionHandler {

} // interface ActionSink
