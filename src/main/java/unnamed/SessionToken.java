package unnamed;

/**
 * Reply to contact_auth: the poll interval the server wants next ("fg").
 */
public final class SessionToken extends ServerResponse {
	private String sessionKey = "";

	public final void handleInput(String data) {
		parseResponse(data);
		if (response != null) {
			this.sessionKey = response.getString("fg");
			response.close();
			response = null;
		}
	}

	public final void handleAction() {
	}

	public final String getSessionKey() {
		return this.sessionKey;
	}
}
