/*
 * Callback that receives the StatusMessage produced when a request or input check finishes.
 */
package unnamed;

public interface ResponseListener2 {
	void onResponse(StatusMessage message);
}
