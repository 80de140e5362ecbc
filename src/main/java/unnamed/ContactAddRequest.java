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
		url = getDisplayName();
		url += endpoint;
		url += "sid=" + getLabel();
		url += "&service=" + getStatus().getName();
		url += "&contact_name=" + UrlUtil.encode(contactName);
		url += "&msg=" + UrlUtil.encode(message);
		url += "&dname=" + UrlUtil.encode(displayName);
	}

	public final void handleInput(String input) {
	}

	public final Response createConnection() {
		return new ContactResponse2();
	}
}
