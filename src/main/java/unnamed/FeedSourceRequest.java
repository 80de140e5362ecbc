package unnamed;

import java.util.Vector;

/**
 * Reads the service name, the URL list and the RSS feed list from a single response.
 */
public final class FeedSourceRequest extends ServerResponse {

    private String service = "";
    private Vector urlEntries = new Vector(0);
    private Vector feedEntries = new Vector(0);
    private boolean usingDisplayUrls = false;

    /**
     * Creates a Vector of blogs and rss feeds.
     */
    public final void handleInput(String input) {
        parseResponse(input);
        if (response != null) {
            service = response.getString("service");

            String[] currents = response.getArray("urls");
            // "display_urls" is read only when "urls" is empty. The flag is never set back to
            // false by a later call.
            if (currents.length == 0) {
                currents = response.getArray("display_urls");
                usingDisplayUrls = true;
            }

            for (int i = 0; i < currents.length; i++) {
                String sourceDir2 = currents[i];
                ContentItem sourceDirItem = new ContentItem(sourceDir2, usingDisplayUrls);
                // Entries are appended. Parsing a second response adds to the earlier lists
                // instead of replacing them.
                urlEntries.addElement(sourceDirItem);
            }

            String[] rssfeeds = response.getArray("rssfeeds");
            for (int i = 0; i < rssfeeds.length; i++) {
                String currentsCopy = rssfeeds[i];
                RawFeedEntry sourceDirItemDirCopy3 = new RawFeedEntry(currentsCopy);
                feedEntries.addElement(sourceDirItemDirCopy3);
            }

            // The parsed response is disposed here, so the fields above hold the only copy of the
            // data.
            response.close();
            response = null;
        }
    }

    /**
     * No action to perform.
     */
    public final void handleAction() {
    }

    /**
     * Returns the service type.
     */
    public final SourceType getServiceInfo() {
        return SourceType.fromName(service);
    }

    /**
     * Returns the list of URLs.
     */
    public final Vector getUrlEntries() {
        return urlEntries;
    }

    /**
     * Returns the list of RSS feeds.
     */
    public final Vector getFeedEntries() {
        return feedEntries;
    }

    /**
     * Returns whether the entries were read from "display_urls" because "urls" was empty.
     */
    public final boolean isDisplayUrls() {
        return usingDisplayUrls;
    }
}
