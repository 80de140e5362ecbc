/*
 * Interface that adds no members to ResultListener3.
 */
package unnamed;

public interface ServiceObserver extends ResultListener3 {

}
