/*
 * Builds the GET URL for the service comment endpoint from a session id, service name, action
 * type, client time and two optional ids. It supplies ServiceDetails as the object that handles
 * the reply. Setters must run before handleAction, because the URL is assembled from the fields at
 * that moment.
 */
package unnamed;

public final class CommentGetRequest extends BaseRequest {
	private String endpoint = "/API/service_comment_get?";
	private String service = "";
	private ActionType actionType = ActionType.UNKNOWN;
	private String eventId = "";
	private String friendId = "";
	private EntryKey listener = null;

	public final void handleAction() {
		url = getBaseUrl() + endpoint;

		url += "sid=" + getSessionId();
		url += "&service=" + service;
		url += "&action_type=" + actionType.toString();
		// Client time is sent in whole seconds, e.g. 5999 ms becomes 5.
		url += "&client_time=" + System.currentTimeMillis() / 1000;

		// Optional parameters are left out when empty, so a request with neither id ends at
		// client_time.
		if (!StringUtil.isEmpty(eventId)) {
			url += "&evtid=" + eventId;
		}
		if (!StringUtil.isEmpty(friendId)) {
			url += "&friend_id=" + friendId;
		}
	}

	public final void handleInput(String text) {
	}

	public final ServerResponse createConnection() {
		ServerResponse httpConn = new ServiceDetails();
		return httpConn;
	}

	/**
	 * Clears the query values but leaves the listener in place.
	 */
	public final void reset() {
		service = "";
		actionType = ActionType.UNKNOWN;
		eventId = "";
		friendId = "";
	}

	public final void setService(String service) {
		this.service = service;
	}

	public final void setActionType(ActionType actionType) {
		this.actionType = actionType;
	}
	public final void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public final void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	public final void setListener(EntryKey listener) {
		this.listener = listener;
	}

	public final EntryKey getListener() {
		return listener;
	}

	public final ActionType getActionType() {
		return actionType;
	}
}
