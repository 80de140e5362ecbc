package unnamed;

/**
 * One channel of the "rssfeeds" list in a service_url_get reply, an object with the keys "fid",
 * "category", "name" and "iconurl". RssService takes its four values as feed id, category,
 * display name and icon URL; a missing key reads as "".
 */
public final class RawFeedEntry {
    private String feedId = "";
    private String category = "";
    private String name = "";
    private String iconUrl = "";

    public RawFeedEntry(String json) {
        JsonObject object = new JsonObject(json);
        this.feedId = object.getString("fid");
        this.category = object.getString("category");
        this.name = object.getString("name");
        this.iconUrl = object.getString("iconurl");
        object.close();
    }

    /**
     * The feed id, which rss_add and rss_remove send as fid.
     */
    public final String getTitle() {
        return this.feedId;
    }

    /**
     * The category the channel is listed under.
     */
    public final String getLink() {
        return this.category;
    }

    /**
     * The name the channel is shown with.
     */
    public final String getDescription() {
        return this.name;
    }

    /**
     * The URL of the channel's icon.
     */
    public final String getTimestamp() {
        return this.iconUrl;
    }
}
