/*
 * Builds the session checkup URL from the default URL in AppSettings rather than getBaseUrl,
 * followed by the session_checkup path and the session id. Text input is ignored, and a UrlConfig2
 * reads the response.
 */
package unnamed;

public final class SessionCheckupRequest extends BaseRequest
{
	private String	path	= "/API/session_checkup?";

	public final void handleAction()
	{
		url = new StringBuffer(String.valueOf(AppSettings.getInstance().getValue(AppSettings.defaultUrl))).append(path).toString();
		url = new StringBuffer(url).append("sid=").append(getSessionId()).toString();
	}

	public final void handleInput(String data)
	{
	}

	public final ServerResponse createConnection()
	{
		return new UrlConfig2();
	}
}
