package unnamed;

/**
 * Fetches one message of a mail or social-network inbox by its event id. The reply
 * (EmailResponse) holds its subject, sender, recipients and text.
 */
public final class EmailRequest extends BaseRequest {
    private String path = "/API/email_get?";
    private String eventId = "";

    /**
     * Builds base + "/API/email_get?sid=…&service=<name>&evtid=<eventId>", with the id appended
     * as is.
     */
    public final void handleAction() {
        this.url = getBaseUrl() + this.path;
        this.url += "sid=" + getSessionId();
        this.url += "&service=" + getService().getName();
        this.url += "&evtid=" + this.eventId;
    }

    public final void handleInput(String input) {
    }

    public final ServerResponse createConnection() {
        return new EmailResponse();
    }

    /**
     * Sets the event id of the message to fetch.
     */
    public final void setParameter(String eventId) {
        this.eventId = eventId;
    }
}
