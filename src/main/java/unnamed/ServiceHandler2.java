/*
 * Interface that adds no members to ResultListener3.
 */
package unnamed;

public interface ServiceHandler2 extends ResultListener3 {

}
