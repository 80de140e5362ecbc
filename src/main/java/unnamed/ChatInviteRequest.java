/*
 * Builds the chat-invite API URL from the base URL, session id, service name, chat id and the
 * URL-encoded chat and contact names; a ChatInviteResponse handles the reply, and handleInput
 * ignores input.
 */
package unnamed;

public final class ChatInviteRequest extends BaseRequest {

	private String invitePath = "/API/chat_invite?";
	private String chatId = "";
	private String chatName = "";
	private String contactName = "";
	private long startTime2 = -1;	
		
	public ChatInviteRequest() {
		
	}

	public final void handleInput(String inputData) {
	}

	public final void handleAction() {
		// The query is appended in a fixed order after the path's trailing '?'; only the two names
		// are encoded, so chatId goes in as it is.
		this.url = getBaseUrl() + this.invitePath;
		this.url += "sid=" + getSessionId();
		this.url += ("&service=" + getService().getName());
		this.url += "&chat_id=" + this.chatId;
		this.url += "&chatname=" + UrlCodec.encode(this.chatName);
		this.url += "&contact_name=" + UrlCodec.encode(this.contactName);
	}

	public final ServerResponse createConnection() {
		return new ChatInviteResponse();
	}
	
	public final String getContactName() {
		return this.contactName;
	}
	
	public final long getStartTime() {
		return this.startTime2;
	}
}
