package unnamed;

public final class ContactAddRequest extends BaseRequest {
	private String endpoint = "/API/contact_add?";
	private String contactName = "";
	private String message = "";
	private String displayName = "";
	private ServiceDescriptor2 extraData = null;

	/**
	 * Contact name, message and display name are URL-encoded; sid and service name are appended as
	 * they are.
	 */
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
