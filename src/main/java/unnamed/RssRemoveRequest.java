/*
 * Builds the RSS-remove API URL from the base URL, session id and the feed id given to setFeedId;
 * an RssRemoveResponse handles the reply, and reset clears the feed id before the superclass
 * reset.
 */
package unnamed;

import java.util.Vector;

public final class RssRemoveRequest extends BaseRequest {

	private String removePath = "/API/rss_remove?";
	private String feedId = "";
	
	public RssRemoveRequest() {
		new Vector(5);
	}

	public final void handleInput(String inputData) {
		
	}

	public final void handleAction() {
		this.url = getBaseUrl() + this.removePath;
		this.url += "sid=" + getSessionId();
		this.url += "&fid=" + this.feedId;
	}

	public final ServerResponse createConnection() {
		return new RssRemoveResponse();
	}

	public final void reset() {
		this.feedId = "";
		super.reset();
	}
	
	public final void setFeedId(String id) {
		this.feedId = id;
	}
}
