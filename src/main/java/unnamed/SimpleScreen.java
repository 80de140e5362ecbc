package unnamed;

/**
 * Declares no members; all behaviour comes from RssResponseBase.
 */
public final class SimpleScreen extends RssResponseBase {
}
