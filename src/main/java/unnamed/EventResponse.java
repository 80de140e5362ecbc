/*
 * Reads one event's id, sender, title and time from a JSON response, then closes and drops the
 * parsed object.
 */
package unnamed;

public final class EventResponse extends ServerResponse {
	public String eventId = "";
	public long time = -1L;
	public String from = "";
	public String title = "";

	public final void handleInput(String text) {
		parseResponse(text);

		if (response != null) {
			eventId = response.getString("evtid");
			from = response.getString("from");
			title = response.getString("title");
			// The numeric time is truncated to a long. time stays -1 when no response was parsed.
			time = (long) response.getDouble("time");

			response.close();
			response = null;
		}
	}

	public final void handleAction() {
	}
}
