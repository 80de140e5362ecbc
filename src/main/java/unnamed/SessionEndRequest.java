package unnamed;

/**
 * A request to the server indicating the session is finished.
 */
public final class SessionEndRequest extends BaseRequest {
	private String sessionEndPath;
	
	/**
	 * Constructor for SessionEndRequest
	 */
	public SessionEndRequest() {
		// The path ends with "?", so sid becomes the first query parameter.
		sessionEndPath = "/API/session_end?"; 
	}
	
	/**
	 * Constructs the URL that will be sent to the server, carrying the sid.
	 */
	public final void handleAction() {
		url = new StringBuffer().append(getBaseUrl()).append(sessionEndPath).toString();
		// Produces <base url>/API/session_end?sid=<session id>, with the session id appended
		// exactly as returned.
		url = new StringBuffer().append(url).append("sid=").append(getSessionId()).toString();
	}
	
	// we don't need to add any code here
	public final void handleInput(String input) {}
	
	/**
	 * Creates the response handler for this request.
	 * @return a new ResultPane
	 */
	public final ServerResponse createConnection() {
		return new ResultPane();
	}
}
