/*
 * Parses a JSON reply that may hold an info object with status and user message, and an events
 * array. Each element of the array is parsed by its own EventResponse, and these are collected
 * into events in array order.
 */
package unnamed;

import java.util.Vector;

public final class EventsResponse extends ServerResponse {
	private String status = "";
	private String userMessage = "";
	private Vector events = new Vector(20);

	public final void handleInput(String response) {
		parseResponse(response);

		if (this.response == null) {
			return;
		}

		JsonValue infos = this.response.getObject("info");

		if (infos != null) {
			// The info value is parsed again from its text so that its fields can be read with
			// getString.
			JsonObject info = new JsonObject(infos.toString());
			status = info.getString("status");
			userMessage = info.getString("user_msg");
			info.close();
		}

		String[] allEvents = this.response.getArray("events");

		for (int i = 0; i < allEvents.length; i++) {
			String event = allEvents[i];

			// Each event is given this response's handler first, then its own text.
			EventResponse r = new EventResponse();
			r.setConnection(getConnection());
			r.handleInput(event);
			events.addElement(r);
		}

		// The parsed object is closed and cleared, so a later handleInput starts from a fresh
		// parse.
		this.response.close();
		this.response = null;
	}

	public final void handleAction() {
	}

	public final String getStatus2() {
		return status;
	}

	public final String getUserMessage2() {
		return userMessage;
	}

	public final Vector getEvents() {
		return events;
	}
}
