/*
 * Interface with one boolean query, isVisible2, for implementors to answer.
 */
package unnamed;

public interface StateCheck {

    boolean isVisible2();
}
