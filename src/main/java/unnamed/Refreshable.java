/*
 * Contract for objects that can be told to refresh through refresh2.
 */
package unnamed;

public interface Refreshable {
	void refresh2();
}
