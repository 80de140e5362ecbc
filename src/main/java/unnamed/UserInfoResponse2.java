/*
 * Parses a JSON reply for the user's username and full name, then closes the parsed response;
 * reset restores both to empty.
 */
package unnamed;

public final class UserInfoResponse2 extends ServerResponse {
	private String username = "";
	private String fullName = "";
	
	public UserInfoResponse2() {
	}

	public final void handleInput(String e) {
		this.parseResponse(e);
		if (this.response != null) {
			this.username = this.response.getString("username");
			this.fullName = this.response.getString("fullname");
			
			
			this.response.close();
			this.response = null;
		}
	}

	public final void handleAction() {
		
	}
	
	public final void reset() {
		this.username = "";
		this.fullName = "";
	}

	public final String getUsername() {
		return username;
	}

	public final String getFullName() {
		
				// A full name that came back as the text "null" is changed to empty on first read
				// and stays that way.
				if ("null".equals(this.fullName)) {
					this.fullName = "";
				}	
		return fullName;
	}
	
	
}
