/*
 * Callback told of a state change, with a pending flag.
 */
package unnamed;

public interface StateChangeListener {
	void onStateChanged(boolean pending);
}
