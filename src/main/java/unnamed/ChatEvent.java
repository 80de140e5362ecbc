/*
 * Turns one server chat event line into this reusable object. handleInput reads the lowercase
 * "type" field of the parsed response and, by prefix, sets a numeric type code, the event id,
 * sender, time and a payload whose field depends on the type. It then closes and drops the
 * response. For "newmember" events, each entry of the "newmembers" array is parsed into a
 * UserInfoResponse2 that shares this event's connection and is appended to newMembers. A type that
 * matches no prefix leaves every field as it was, so reset clears state between uses.
 */
package unnamed;

import java.util.Vector;

public final class ChatEvent extends ServerResponse {
	public ChatEvent(){
		type = 0;
		eventId = "";
		sender = "";
		payload = "";
		// -1 means no event time has been parsed yet.
		time = -1L;
		newMembers = new Vector(5);
	}
	
	public final void handleInput(String linedata) {
		parseResponse(linedata);
		if (response != null) {			
			String s = response.getString("type").toLowerCase();
			if (s == null || s.length() == 0) {				
				s = "";
			}
			// Matching uses startsWith, so any type beginning with "message" gets code 1. The
			// codes are message 1, newmember 2, leftmember 3, modmember 4, undelivered 5,
			// changeindex 6 and newtopic 7.
			if (s.startsWith("message")) {
				ChatEvent chatevent = this;
				chatevent.type = 1;
				chatevent.eventId = response.getString("evtid");
				chatevent.sender = response.getString("sender");
				// The time arrives as a double and is truncated to a long, so 1234.9 becomes 1234.
				chatevent.time = (long) response.getDouble("time");
				chatevent.payload = response.getString("body");
			} else if (s.startsWith("newtopic")) {
				ChatEvent chatevent1 = this;
				chatevent1.type = 7;
				chatevent1.eventId = response.getString("evtid");
				chatevent1.sender = response.getString("sender");
				chatevent1.time = (long) response.getDouble("time");
				chatevent1.payload = response.getString("newname");
			} else if (s.startsWith("newmember")) {
				ChatEvent chatevent1 = this;
				chatevent1.type = 2;
				chatevent1.eventId = response.getString("evtid");
				chatevent1.sender = response.getString("sender");
				chatevent1.time = (long) response.getDouble("time");
				// Each non-empty entry gets this event's handler, is parsed and appended; only reset
				// empties newMembers.
				String as[] = response.getArray("newmembers");
				for (int i = 0; i < as.length; i++) {
					String s1 = as[i];
					if (s1 != null && s1.length() > 0) {
						UserInfoResponse2 userinforesponse2 = new UserInfoResponse2();
						userinforesponse2.reset();
						userinforesponse2.setConnection(chatevent1.getConnection());
						userinforesponse2.handleInput(s1);
						chatevent1.newMembers.addElement(userinforesponse2);
					}
				}

			} else if (s.startsWith("leftmember")) {
				ChatEvent chatevent2 = this;
				chatevent2.type = 3;
				chatevent2.eventId = response.getString("evtid");
				chatevent2.sender = response.getString("sender");
				chatevent2.time = (long) response.getDouble("time");
				// A leftmember event carries no payload.
				chatevent2.payload = "";
			} else if (s.startsWith("undelivered")) {
				ChatEvent chatevent3 = this;
				chatevent3.type = 5;
				chatevent3.eventId = response.getString("evtid");
				chatevent3.sender = response.getString("sender");
				chatevent3.time = (long) response.getDouble("time");
				chatevent3.payload = response.getString("body");
			} else if (s.startsWith("modmember")) {
				ChatEvent chatevent4 = this;
				chatevent4.type = 4;
				chatevent4.eventId = response.getString("evtid");
				chatevent4.sender = response.getString("sender");
				chatevent4.time = (long) response.getDouble("time");
				chatevent4.payload = response.getString("newname");
			} else if (s.startsWith("changeindex")) {
				ChatEvent chatevent5 = this;
				chatevent5.type = 6;
				chatevent5.eventId = response.getString("evtid");
				chatevent5.sender = response.getString("sender");
				chatevent5.time = (long) response.getDouble("time");
				chatevent5.payload = response.getString("new_room_id");
			}
			// The parsed response is closed and cleared after every event, so the next handleInput
			// call starts from a fresh parse.
			response.close();
			response = null;
		}
	}

	public final void handleAction() {		
	}
	
	/**
	 * Restores the constructor defaults; newMembers is emptied in place rather than replaced.
	 */
	public final void reset() {
		type = 0;
		eventId = "";
		sender = "";
		payload = "";
		time = -1L;
		newMembers.removeAllElements();		
	}
	
	public final int getType() {
		return type;
	}
	
	/**
	 * The payload's meaning depends on type: body text, a new name or a new room id.
	 */
	public final String getUserMessage() {
		return payload;
	}

	private int type;
	public String eventId;
	public String sender;
	private String payload;
	public long time;
	public Vector newMembers;
}
