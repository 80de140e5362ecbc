package unnamed;

/**
 * It has no members of its own. Everything comes from RssResponseBase.
 */
public final class BlankScreen extends RssResponseBase
{}
