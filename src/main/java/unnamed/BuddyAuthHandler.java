/*
 * Handles the answer to a contact authorization request. It takes the session key from the
 * request's connection and gives it to the poller of the APP session binding. It then forwards the
 * server's error code and message, tagged with the listener's screen id, to the ResponseListener2
 * attached to the request, if there is one.
 */
package unnamed;

public final class BuddyAuthHandler implements ScreenListener
{
	private boolean authorized = false;
	private ImService listener = null;

	public BuddyAuthHandler(ImService listener, String contact, String username, String groupId, String sid)
	{
		authorized = false;
		this.listener = listener;
	}

	public final void onResult(BaseRequest com)
	{
		// Only ContactAuthRequest results are handled; anything else is just logged.
		if (com instanceof ContactAuthRequest)
		{
			BaseRequest bg = (ContactAuthRequest) com;
			SessionToken token = (SessionToken) bg.getConnection2();
			ServerResponse response = token;
			String key = token.getSessionKey();
			// The APP binding must exist and be a SessionManager2; otherwise this cast or the next
			// call throws.
			SessionManager2 h = (SessionManager2) SessionManager.connect().findBinding(SourceType.APP);
			h.setPollerMessage(key);

			if (bg.getAttachment() != null)
			{
				StatusMessage status = new StatusMessage(response.getErrorCode(), response.getUserMessage(), listener.getScreenId());
				((ResponseListener2) bg.getAttachment()).onResponse(status);
			}
			return;
		}
		Log.info("BuddyAuthorization.onCommResponse coudlnt parse data. It got an unidentified type of IskRequest");
	}
}
