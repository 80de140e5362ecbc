/*
 * Parses a server reply and keeps its "desc" string, then closes and drops the parsed response;
 * without a reply the description stays empty.
 */
package unnamed;

public final class DescriptionScreen extends ServerResponse
{
	private String description = "";

	public final void handleInput(String data)
	{
		parseResponse(data);

		if (response != null)
		{
			description = response.getString("desc");
			response.close();
			response = null;
		}
	}

	public final void handleAction()
	{}

	public final String getDescription()
	{
		return description;
	}
}
