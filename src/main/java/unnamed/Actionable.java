/*
 * Marker interface adding no members to ResultListener3.
 */
package unnamed;

public abstract interface Actionable extends ResultListener3 {
}
