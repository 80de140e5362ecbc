package unnamed;

/**
 * It has no members of its own. Everything comes from ServiceRequest.
 */
public final class BlankScreen extends ServiceRequest
{}
