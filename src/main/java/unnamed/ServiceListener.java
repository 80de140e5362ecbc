/*
 * Callback given a ServerResponse together with a fatal flag.
 */
package unnamed;

public interface ServiceListener {
	void onResponse(ServerResponse r, boolean fatal);
}
