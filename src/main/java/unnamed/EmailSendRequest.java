/*
 * Builds the request URL for sending an email. The setters fill the recipient, subject, body and
 * event fields. handleAction joins the base URL, endpoint path, session id, service name and
 * URL-encoded fields, then ends with a type parameter chosen from the two flags. reset clears
 * those fields and flags before the base reset, and createConnection supplies the object that
 * handles the reply.
 */
package unnamed;

public final class EmailSendRequest extends BaseRequest {

    private String endpointPath;
    private String toAddresses;
    private String ccAddresses;
    private String bccAddresses;
    private String subject;
    private String body;
    private String eventId;
    /**
     * Caller-owned object returned by getTag2; it is never put into the URL.
     */
    private Object tag2;
    /**
     * replyAll and newMessage select the type parameter; newMessage wins when both are set.
     */
    private boolean replyAll;
    private boolean newMessage;

    public EmailSendRequest() {
        endpointPath = "/API/email_send?";
        toAddresses = "";
        ccAddresses = "";
        bccAddresses = "";
        subject = "";
        body = "";
        eventId = "";
        tag2 = null;
        replyAll = false;
        newMessage = false;
    }

    /**
     * The response text is not processed here.
     */
    public final void handleInput(String s) {
    }

    public final void handleAction() {
        url = (new StringBuffer(String.valueOf(getBaseUrl()))).append(endpointPath).toString();
        url = (new StringBuffer(String.valueOf(url))).append("sid=").append(getSessionId()).toString();
        url = (new StringBuffer(String.valueOf(url))).append("&service=").append(getService().getName()).toString();
        // Every text field is encoded and always written, so an empty field still appears, for
        // example as "&to=".
        url = (new StringBuffer(String.valueOf(url))).append("&to=").append(UrlCodec.encode(toAddresses)).toString();
        url = (new StringBuffer(String.valueOf(url))).append("&cc=").append(UrlCodec.encode(ccAddresses)).toString();
        url = (new StringBuffer(String.valueOf(url))).append("&bcc=").append(UrlCodec.encode(bccAddresses)).toString();
        url = (new StringBuffer(String.valueOf(url))).append("&subject=").append(UrlCodec.encode(subject)).toString();
        url = (new StringBuffer(String.valueOf(url))).append("&body=").append(UrlCodec.encode(body)).toString();
        // evtid is added only for a non-empty event id, and the id is appended as given.
        if (!StringUtil.isEmpty(eventId)) {
            url = (new StringBuffer(String.valueOf(url))).append("&evtid=").append(eventId).toString();
        }
        // Example: newMessage true and replyAll true gives "&type=new_msg"; both false gives
        // "&type=reply".
        if (newMessage) {
            url = (new StringBuffer(String.valueOf(url))).append( "&type=new_msg").toString();
            return;
        }
        if (replyAll) {
            url = (new StringBuffer(String.valueOf(url))).append("&type=reply_all").toString();
            return;
        }
        url = (new StringBuffer(String.valueOf(url))).append( "&type=reply").toString();
    }

    /**
     * Returns a new PlaceholderScreenAlt on each call.
     */
    public final ServerResponse createConnection() {
        return new PlaceholderScreenAlt();
    }

    /**
     * Reset turns the two flags back off. tag2 survives reset.
     */
    public final void reset() {
        toAddresses = "";
        ccAddresses = "";
        bccAddresses = "";
        subject = "";
        body = "";
        eventId = "";
        newMessage = false;
        replyAll = false;
        super.reset();
    }

    public final void setTo(String s) {
        toAddresses = s;
    }

    public final void setSubject(String s) {
        subject = s;
    }

    public final void setBody(String s) {
        body = s;
    }

    public final void setEventId(String s) {
        eventId = s;
    }

    public final void setTag(Object obj) {
        tag2 = obj;
    }

    public final void setReplyAll(boolean flag) {
        replyAll = flag;
    }

    public final void setNewMessage(boolean flag) {
        newMessage = flag;
    }

    public final Object getTag2() {
        return tag2;
    }
}
