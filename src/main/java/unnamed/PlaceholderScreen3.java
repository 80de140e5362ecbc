package unnamed;

/**
 * Adds nothing to RssResponseBase and serves as a separate type.
 */
public final class PlaceholderScreen3 extends RssResponseBase {
}
