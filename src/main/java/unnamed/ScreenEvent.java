/*
 * Result listener type that adds nothing to ResultListener3.
 */
package unnamed;

public interface ScreenEvent extends ResultListener3 {
}
