/*
 * Response holding one service's description: its type, URL, family and display name. The fields
 * keep UNKNOWN and empty strings until handleInput parses a response. If parsing produces no
 * response, they stay at these defaults.
 */
package unnamed;

public final class ServiceDescriptor extends ServerResponse
{
	private SourceType	service;
	private String		url;
	private String		family;
	private String		displayName;

	public ServiceDescriptor()
	{
		super();
		service = SourceType.UNKNOWN;
		url = "";
		family = "";
		displayName = "";
	}

	public final void handleInput(String data)
	{
		parseResponse(data);
		if (response == null)
			return;
		service = SourceType.fromName(response.getString("service"));
		url = response.getString("url");
		family = response.getString("family");
		displayName = response.getString("display_name");

		// The parsed response is closed and dropped once read, so it is not read again.
		response.close();
		response = null;
	}

	public final void handleAction()
	{
	}

	public final SourceType getService()
	{
		return service;
	}

	public final String getUrl()
	{
		return url;
	}

	public final String getFamily()
	{
		return family;
	}

	public final String getDisplayName2()
	{
		return displayName;
	}
}
