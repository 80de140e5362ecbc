package unnamed;

/**
 * Adds no behaviour. The distinct type is what RssRemoveRequest creates.
 */
public final class RssRemoveResponse extends ServiceRequest {}
