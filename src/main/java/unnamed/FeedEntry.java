/*
 * Parses a server response and copies its icon, link, caption, description and header strings into
 * public fields. It then closes and drops the parsed response; if parsing yields nothing, the
 * fields keep their previous values.
 */
package unnamed;

/*
 * Container for Feed Entries
 */
public final class FeedEntry extends ServerResponse
{
	public String iconUrl = "";
	public String linkUrl = "";
	public String caption = "";
	public String description = "";
	public String header = "";

	//********** handleInput **********
	public final void handleInput(String data)
	{
                parseResponse(data);

		if(null != response)
		{
		        iconUrl = response.getString("icon");
			linkUrl = response.getString("link");
			caption = response.getString("caption");
			description = response.getString("desc");
			header = response.getString("header");

			// Closing and nulling the response means each handleInput call depends only on its own
			// parse.
			response.close();
			response = null;
		}
	}
	
	//********** handleAction **********
	public final void handleAction()
	{
	}

}
