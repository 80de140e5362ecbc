package unnamed;

/**
 * Adds no members to RssResponseBase.
 */
public final class EmptyResponse extends RssResponseBase {
}
