package unnamed;

/**
 * One article of a channel in session_update's feeds[].events: "evtid", "time" (seconds),
 * "title", "summary" (the short text) and "link" (the article's web address).
 */
public final class EventItem extends ServerResponse {
    private String eventId = "";
    private long time = 0L;
    private String title = "";
    private String summary = "";
    private String link = "";

    public final void setData(String data) {
        handleInput(data);
    }

    /**
     * When parsing yields no response, the fields keep their values. time is truncated from a
     * double.
     */
    public final void handleInput(String data) {
        parseResponse(data);

        if (response != null) {
            eventId = response.getString("evtid");
            time = (long) response.getDouble("time");
            title = response.getString("title");
            summary = response.getString("summary");
            link = response.getString("link");

            response.close();
            response = null;
        }
    }

    public final void handleAction() {
    }

    /**
     * The article's event id, which rss_desc_get sends as evtid.
     */
    public final String getName() {
        return eventId;
    }

    public final long getTimestamp() {
        return time;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getLink() {
        return link;
    }
}
