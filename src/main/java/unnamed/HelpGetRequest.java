/*
 * Builds the help request URL from the base URL, the help_get path and the session id. Text input
 * is ignored, and a UrlConfig reads the response.
 */
package unnamed;

public final class HelpGetRequest extends BaseRequest
{
	private String	path	= "/API/help_get?";

	public final void handleAction()
	{
		url = new StringBuffer(String.valueOf(getBaseUrl())).append(path).toString();
		url = new StringBuffer(url).append("sid=").append(getSessionId()).toString();
	}

	public final void handleInput(String data)
	{
	}

	public final ServerResponse createConnection()
	{
		return new UrlConfig();
	}
}
