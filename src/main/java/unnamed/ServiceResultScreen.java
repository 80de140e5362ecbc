/*
 * Parses a server reply and reads its "service" field, keeping nothing, then closes and drops the
 * response.
 */
package unnamed;

public final class ServiceResultScreen extends ServerResponse
{
	public final void handleInput(String data)
	{
		parseResponse(data);

		if (response != null)
		{
			response.getString("service");
			response.close();
			response = null;
		}
	}

	public final void handleAction()
	{}
}
