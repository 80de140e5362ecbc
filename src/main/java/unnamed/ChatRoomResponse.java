/*
 * Parses a chat-room JSON response into room fields plus member and event lists. Each member and
 * event string is handed to its own parser object, which shares this response's connection. The
 * parsed JSON is closed and dropped after use, and when parsing yields nothing the previous values
 * stay.
 */
package unnamed;

import java.util.Vector;

public final class ChatRoomResponse extends ServerResponse {
	private Vector events = new Vector(5);
	private Vector members = new Vector(5);
	private String roomId = "";
	private String chatName = "";
	private String topic = "";
	private String adder = "";
	private String started = "";

	/**
	 * The lists are appended to and never cleared, so a second call adds to the members and events
	 * already held.
	 */
	public final void handleInput(String text) {
		parseResponse(text);

		if (response != null) {
			JsonObject rootObject = response;

			roomId = rootObject.getString("room_id");
			chatName = rootObject.getString("chatname");
			topic = rootObject.getString("topic");
			adder = rootObject.getString("adder");
			started = rootObject.getString("started");

			// This local array shadows the field, which is why the field is reached as
			// this.members below.
			String[] members = rootObject.getArray("members");
			for (int i = 0; i < members.length; i++) {
				String member = members[i];

				// Null or empty member strings are skipped; events have no such filter.
				if ((member != null) && (member.length() > 0)) {
					UserInfoResponse2 ui = new UserInfoResponse2();
					ui.setConnection(getConnection());
					ui.handleInput(member);
					this.members.addElement(ui);
				}
			}

			String[] eventObjects = response.getArray("events");
			for (int i = 0; i < eventObjects.length; i++) {
				ChatEvent chatEvent = new ChatEvent();
				chatEvent.reset();

				chatEvent.setConnection(getConnection());
				chatEvent.handleInput(eventObjects[i]);
				events.addElement(chatEvent);
			}

			response.close();
			response = null;
		}
	}

	public final void handleAction() {
	}

	public final String getRoomId() {
		return roomId;
	}

	public final String getChatName() {
		return chatName;
	}

	public final String getTopic() {
		return topic;
	}

	public final String getAdder() {
		return adder;
	}

	public final String getStarted() {
		return started;
	}

	public final Vector getEvents() {
		return events;
	}

	public final Vector getMembers() {
		return members;
	}
}
