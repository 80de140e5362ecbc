/*
 * Parses a server reply, keeps its "fg" string, then closes and drops the response; with no parsed
 * reply the result stays empty.
 */
package unnamed;

public final class ResultScreen extends ServerResponse
{
	private String result = "";

	public final void handleInput(String data)
	{
		parseResponse(data);

		if (response != null)
		{
			response.getString("service");
			result = response.getString("fg");
			response.close();
			response = null;
		}
	}

	public final void handleAction()
	{}

	public final String getResult()
	{
		return result;
	}
}
