/*
 * Builds the contact_add API URL from the session id, the service name and the URL-encoded id,
 * message and display name taken in by setContact, and has the reply parsed by a ContactResponse2.
 */
package unnamed;

public final class ContactAddRequest extends BaseRequest {
	private String endpoint = "/API/contact_add?";
	private String contactName = "";
	private String message = "";
	private String displayName = "";
	private ChatMessage extraData = null;

	/** The buddy to add, under its id and display name, with the message that goes with the request. */
	public final void setContact(ChatMessage buddy, String message) {
		// The whole buddy object is kept so that getContact can hand it back once the request has
		// been made.
		this.extraData = buddy;
		this.contactName = buddy.getId();
		this.displayName = buddy.getDisplayName();
		this.message = message;
	}

	public final ChatMessage getContact() {
		return extraData;
	}

	public final void handleAction() {
		url = getBaseUrl();
		url += endpoint;
		url += "sid=" + getSessionId();
		url += "&service=" + getService().getName();
		url += "&contact_name=" + UrlCodec.encode(contactName);
		url += "&msg=" + UrlCodec.encode(message);
		url += "&dname=" + UrlCodec.encode(displayName);
	}

	public final void handleInput(String input) {
	}

	public final ServerResponse createConnection() {
		return new ContactResponse2();
	}
}
