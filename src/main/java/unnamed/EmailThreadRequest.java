package unnamed;

public final class EmailThreadRequest extends BaseRequest {

    private String endpointPath = "/API/email_thread_get?";
    private String threadId = "";

    // Builds the request URL for the email thread.
    public final void handleAction() {
        // The path ends in "?", so sid is the first parameter, followed by service, evtid and
        // client_time.
        url = new StringBuffer(String.valueOf(getBaseUrl())).append(endpointPath).toString();
        String urlSId2 = url;
        url = new StringBuffer(String.valueOf(urlSId2)).append("sid=").append(getSessionId()).toString();
        String urlService2 = url;
        url = new StringBuffer(String.valueOf(urlService2)).append("&service=").append(getService().getName()).toString();
        String urlEvtId2 = url;
        url = new StringBuffer(String.valueOf(urlEvtId2)).append("&evtid=").append(threadId).toString();

        String urlClientSyncId2 = url;
        // client_time is in whole seconds. Example: 1500 ms is sent as 1.
        url = new StringBuffer(String.valueOf(urlClientSyncId2)).append("&client_time=").append((System.currentTimeMillis()) / 1000L).toString();
    }

    /**
     * No input handling needed.
     */
    public final void handleInput(String url) {
    }

    /**
     * Returns an instance of the parser of data from the response to the Email Thread request.
     */
    public final ServerResponse createConnection() {
        return new InboxParser();
    }

    /**
     * Re-initializes all Email Thread info.
     */
    public final void resetState() {
        // Clears the thread id to the empty string, so the next URL carries an empty evtid.
        setThreadId("");
        super.reset();
    }

    public final void setThreadId(String evtId) {
        threadId = evtId;
    }
}
