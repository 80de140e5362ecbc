package unnamed;

/**
 * Sets the presence of an IM service:
 * "<base>/API/status_set?sid=<sid>&service=<name>&status=<status>&msg=<message>". The status is a
 * PresenceStatus name (online, away, dnd, ...) and the message, URL-encoded, its text; the service
 * name and status are sent as they are. The reply carries only rc and user_msg.
 */
public final class StatusSetRequest extends BaseRequest {
    private String statusPath = "/API/status_set?";
    private String serviceName = "";
    private String status = "";
    private String message = "";

    public final void handleAction() {
        this.url = new StringBuffer(String.valueOf(getBaseUrl())).append(this.statusPath).toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("sid=").append(getSessionId()).toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("&service=").append(this.serviceName).toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("&status=").append(this.status).toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("&msg=").append(UrlCodec.encode(this.message)).toString();
    }

    public final void handleInput(String input) {
    }

    public final ServerResponse createConnection() {
        return new ServiceResultScreen();
    }

    public final void reset() {
        this.serviceName = "";
        this.status = "";
        this.message = "";
        super.reset();
    }

    public final void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
