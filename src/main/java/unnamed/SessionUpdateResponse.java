/*
 * Parses a session update reply in two phases. The first copies the top-level timestamps and
 * poller messages into the primary session handler, which the casts require to be a
 * SessionManager2. The second walks update_data, matches each entry's name to a known service
 * without regard to case, and builds a response object chosen by the matched binding's type. Each
 * such object parses the full entry text. The objects collect in items, which getItems returns
 * along with the stored update timestamps.
 */
package unnamed;

import java.util.Vector;

public final class SessionUpdateResponse extends ServerResponse {
    private String bg;
    private String fg;
    private String maxFg;
    private String lastUpdate;
    private String rssLastUpdate;
    private Vector items;
    private boolean compact;
    /**
     * compact is only passed on to the UserInfoResponse objects built for ImService entries.
     */
    public SessionUpdateResponse(final boolean compact) {
        bg = "";
        fg = "";
        maxFg = "";
        lastUpdate = "";
        rssLastUpdate = "";
        items = new Vector(20);
        this.compact = false;
        this.compact = compact;
    }
    public final void handleInput(final String text) {
        // Start time for both timing log lines: the first covers the top-level fields, the second
        // the whole parse.
        final long start = System.currentTimeMillis();
        parseResponse(text);
        if (response == null) {
            return;
        }
        bg = response.getString("bg");
        fg = response.getString("fg");
        lastUpdate = response.getString("last_update");
        rssLastUpdate = response.getString("rss_last_update");
        response.getString("cache");
        maxFg = response.getString("max_fg");
        Log.info(new StringBuffer("SessionUpdateResponse.parse 1st phase: ")
                .append(System.currentTimeMillis() - start).append(" milliseconds").toString());
        final SessionHandler sessionHandler = SessionManager.connect().findBinding(SourceType.PRIMARY);
        // An empty or missing last_update leaves the handler's earlier value in place.
        if (lastUpdate != null && lastUpdate.length() > 0) {
            ((SessionManager2) sessionHandler).setLastUpdate(lastUpdate);
        }
        // The handler gets bg while in the background and fg otherwise; max_fg and rss_last_update
        // are passed on in every case.
        if (((SessionManager2) sessionHandler).isBackground()) {
            ((SessionManager2) sessionHandler).setPollerMessage(bg);
        }
        else {
            ((SessionManager2) sessionHandler).setPollerMessage(fg);
        }
        ((SessionManager2) sessionHandler).setMaxFg(maxFg);
        ((SessionManager2) sessionHandler).setUpdateToken(rssLastUpdate);
        final String[] resultSet = response.getArray("update_data");
        response.close();
        response = null;
        for (int i = 0; i < resultSet.length; ++i) {
            final String item = resultSet[i];
            // Each entry is parsed only to read its name and then closed at once; handleInput gets
            // the full entry text.
            final JsonObject updateInternalObject = new JsonObject(item);
            SessionHandler buddy = null;
            // Entries with an empty name are skipped before any service is consulted.
            final String type = updateInternalObject.getString("name");
            updateInternalObject.close();
            if (type.length() == 0) {
                continue;
            }
            // The service list and each binding are looked up again for every entry;
            // equalsIgnoreCaseSafe lets an entry named "Chat" match a service named "chat".
            final SourceType[] services = SessionManager.connect().getStates();
            for (int j = 0; j < services.length; ++j) {
                final SourceType netType = services[j];
                final String localType = netType.getName();
                buddy = SessionManager.connect().findBinding(netType);
                if (!StringUtil.equalsIgnoreCaseSafe(type, localType)) {
                    continue;
                }
                // This case has no break, so the type checks below still run for the same binding;
                // the final break after them ends the search at the first service whose name
                // matches, even when its binding fits none of the types.
                if (buddy instanceof SessionManager2) {
                    final StatusResultScreen statusResultsForm = new StatusResultScreen();
                    statusResultsForm.setConnection((BaseHandler) buddy);
                    statusResultsForm.handleInput(item);
                    items.addElement(statusResultsForm);
                }
                if (buddy instanceof ImService) {
                    final UserInfoResponse userInfoResponse = new UserInfoResponse(compact);
                    userInfoResponse.setConnection((BaseHandler) buddy);
                    userInfoResponse.handleInput(item);
                    items.addElement(userInfoResponse);
                    break;
                }
                if (buddy instanceof ChatRoomList) {
                    final EventsResponse eventListResponse = new EventsResponse();
                    eventListResponse.setConnection((BaseHandler) buddy);
                    eventListResponse.handleInput(item);
                    items.addElement(eventListResponse);
                    break;
                }
                if (buddy instanceof RssService) {
                    final FeedListLoader feedListResponse = new FeedListLoader();
                    feedListResponse.setConnection((BaseHandler) buddy);
                    feedListResponse.handleInput(item);
                    items.addElement(feedListResponse);
                    break;
                }
                if (buddy instanceof ServiceSession) {
                    final UserProfile profileItemResponse = new UserProfile();
                    profileItemResponse.setConnection((BaseHandler) buddy);
                    profileItemResponse.handleInput(item);
                    items.addElement(profileItemResponse);
                    break;
                }
                break;
            }
        }
        Log.info(new StringBuffer("SessionUpdateResponse.parse total: ")
                .append(System.currentTimeMillis() - start).append(" milliseconds").toString());
    }
    public final void handleAction() {}
    public final String getLastUpdate() {
        return lastUpdate;
    }
    public final String getRssLastUpdate() {
        return rssLastUpdate;
    }
    /**
     * Returns the field itself; handleInput only appends, so entries from repeated calls on one
     * instance accumulate.
     */
    public final Vector getItems() {
        return items;
    }
}
