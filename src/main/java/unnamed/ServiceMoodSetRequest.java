/*
 * Builds the GET URL that sets a mood on a service. handleAction appends the endpoint path,
 * session id, the value from setServiceName as service, the URL-encoded value from setMood as
 * mood, and the flag as 1 or 0. It adds an encoded id only when a message id is set. Result,
 * timestamp and status are holders that callers write and read; the reply goes to an
 * EventIdHandler, and handleInput does nothing. reset clears the request fields and the result but
 * keeps timestamp and status.
 */
package unnamed;

public final class ServiceMoodSetRequest
extends BaseRequest {
    /**
     * Holds the endpoint path; the service value itself is kept in the field named mood.
     */
    private String serviceName = "/API/service_mood_set?";
    private String mood = "";
    private String chatIdField = "";
    private boolean flag = false;
    private String result = "";
    private String messageId = "";
    private long timestamp = 0L;
    private String status = "";

    @Override
    public final void handleAction() {
        this.url = new StringBuffer().append(this.getBaseUrl()).append(this.serviceName).toString();
        this.url = new StringBuffer().append(this.url).append("sid=").append(this.getSessionId()).toString();
        // The service parameter is read from the field named mood, which setServiceName fills.
        this.url = new StringBuffer().append(this.url).append("&service=").append(this.mood).toString();
        // The mood parameter is read from chatIdField, which setMood fills, and is URL-encoded.
        this.url = new StringBuffer().append(this.url).append("&mood=").append(UrlCodec.encode(this.chatIdField)).toString();
        this.url = new StringBuffer().append(this.url).append("&flag=").append(this.flag ? "1" : "0").toString();
        // The id parameter is left out when the message id is null or empty.
        if (this.messageId != null && this.messageId.length() > 0) {
            this.url = new StringBuffer().append(this.url).append("&id=").append(UrlCodec.encode(this.messageId)).toString();
        }
    }

    @Override
    public final void handleInput(String string) {
    }

    @Override
    public final ServerResponse createConnection() {
        return new EventIdHandler();
    }

    public final void reset() {
        this.mood = "";
        this.chatIdField = "";
        this.messageId = "";
        this.flag = false;
        this.result = "";
    }

    public final void setServiceName(String string) {
        this.mood = string;
    }

    public final void setMood(String string) {
        this.chatIdField = string;
    }

    public final void setMessageId(String string) {
        this.messageId = string;
    }

    public final void setFlag(boolean bl) {
        this.flag = bl;
    }

    public final void setResult(String string) {
        this.result = string;
    }

    public final void setTimestamp(long l) {
        this.timestamp = l;
    }

    public final void setStatus(String string) {
        this.status = string;
    }

    public final String getResult() {
        return this.result;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getStatus() {
        return this.status;
    }
}
