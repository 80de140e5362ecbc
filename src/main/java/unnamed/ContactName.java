/*
 * Parses a JSON reply into the public id, name and url fields, then closes and drops the parsed
 * object.
 */
package unnamed;

public final class ContactName extends ServerResponse {
	public String id = "";
	public String name = "";
	public String url = "";

	public final void handleAction() {
	}

	public final void handleInput(String input) {
		parseResponse(input);

		// If parsing left no object, the three fields keep their earlier values, which start as
		// empty strings.
		if (response != null) {
			id = response.getString("id");
			name = response.getString("name");
			url = response.getString("url");
			response.close();
			response = null;
		}
	}
}
