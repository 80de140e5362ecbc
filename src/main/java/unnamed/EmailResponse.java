package unnamed;

/**
 * The reply to email_get: "subject", "sender", the comma-separated recipient ids "to", "cc" and
 * "bcc", and the message text "body". A missing key reads as "".
 */
public final class EmailResponse extends ServerResponse {
    private String subject = "";
    private String sender = "";
    private String recipientIds = "";
    private String ccIds = "";
    private String bccIds = "";
    private String content = "";

    /**
     * When parsing yields no response, the fields keep their values.
     */
    public final void handleInput(String data) {
        parseResponse(data);

        if (response != null) {
            subject = response.getString("subject");
            sender = response.getString("sender");
            recipientIds = response.getString("to");
            ccIds = response.getString("cc");
            bccIds = response.getString("bcc");
            content = response.getString("body");

            response.close();
            response = null;
        }
    }

    public final void handleAction() {
    }

    public final String getSubject() {
        return subject;
    }

    public final String getSender() {
        return sender;
    }

    public final String getRecipientIds() {
        return recipientIds;
    }

    public final String getCcIds() {
        return ccIds;
    }

    public final String getBccIds() {
        return bccIds;
    }

    public final String getContent() {
        return content;
    }
}
