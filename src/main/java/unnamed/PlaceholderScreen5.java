/*
 * Declares a ServiceRequest subtype with no members of its own.
 */
package unnamed;

public final class PlaceholderScreen5 extends ServiceRequest {
}
