/*
 * Parses a server reply whose "resp" array holds one JSON text per chat, turns each into an
 * ItemDescriptor and collects them in a vector that getEntries returns; handleAction does nothing.
 */
package unnamed;

import java.util.Vector;

public final class ChatEntriesResponse extends ServerResponse {

	private Vector entries = new Vector(0);
	
	public ChatEntriesResponse() {
		
	}

	public final void handleInput(String e) {
		this.parseResponse(e);
		if (this.response != null) {
			JsonObject json = null;
			// Each element is a JSON string of its own, parsed and closed after four fields are
			// read; "rc" becomes the chat id, "user_msg" the name, "service" the type and "evtid"
			// the contact id.
			String[] chats = this.response.getArray("resp");
			for (int i = 0; i < chats.length; i++) {
				String chat = chats[i];
				json = new JsonObject(chat);
				String type = json.getString("service");
				String chatId = json.getString("rc");
				String chatName = json.getString("user_msg");
				String contactId = json.getString("evtid");
				entries.addElement(new ItemDescriptor(chatId, chatName, type, contactId));
				json.close();				
			}
			this.response.close();
			this.response = null;
		}
	}

	public final void handleAction() {
		
	}
	
	public final Vector getEntries() {
		return this.entries;
	}

}
