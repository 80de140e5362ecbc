package unnamed;

/**
 * Receives a response with a flag marking it fatal.
 */
public interface ServiceListener {
	void onResponse(Response r, boolean fatal);
}
