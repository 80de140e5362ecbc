/*
 * Builds the rss_add API URL from the base URL, session id and feed id. reset empties the feed id
 * before the base reset, and createConnection supplies the response.
 */
package unnamed;

public final class RssAddRequest extends BaseRequest {
	private String path = "/API/rss_add?";
	private String feedId = "";

	public final ServerResponse createConnection() { return new RssAddResponse(); }

	public final void reset() {
		this.feedId = "";
		super.reset();
	}

	public final void handleAction() {
		this.url = this.getBaseUrl() + this.path;
		this.url = url + "sid=" + this.getSessionId();
		this.url = url + "&fid=" + feedId;
	}

	public final void handleInput(String content) {}

	public final void setFeedId(String feedId) { this.feedId = feedId; }

	public final String getFeedId() { return this.feedId; }
}
