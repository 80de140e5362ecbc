package unnamed;

/**
 * Renames a chat room. The room keeps the new name at once; the previous one is kept so that a
 * failed reply can restore it.
 */
public final class ChatTopicRequest extends BaseRequest {
    private String topicPath = "/API/chat_topic?";
    private String chatId = "";
    private String topic = "";
    private String previousTopic = "";

    public final void setTopic(String chatId, String topic, String previousTopic) {
        this.chatId = chatId;
        this.topic = topic;
        this.previousTopic = previousTopic;
    }

    /**
     * Builds base + "/API/chat_topic?sid=…&service=<name>&chat_id=<chatId>&chatname=<topic>".
     * Only the topic is URL-encoded.
     */
    public final void handleAction() {
        this.url = getBaseUrl() + this.topicPath;
        this.url += "sid=" + getSessionId();
        this.url += "&service=" + getService().getName();
        this.url += "&chat_id=" + this.chatId;
        this.url += "&chatname=" + UrlCodec.encode(this.topic);
    }

    public final void handleInput(String input) {
    }

    public final ServerResponse createConnection() {
        return new ChatTopicResponse();
    }

    public final String getPreviousTopic() {
        return this.previousTopic;
    }
}
