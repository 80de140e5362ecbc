package unnamed;

/**
 * Opens a new chat room with a contact. The reply (ChatIdFetcher) carries the chat_id of the new
 * room.
 */
public final class ChatCreateRequest extends BaseRequest {
    private String createPath = "/API/chat_create?";
    private String chatName = "";
    private String contactName = "";

    public final void setNames(String chatName, String contactName) {
        this.chatName = chatName;
        this.contactName = contactName;
    }

    /**
     * Builds base + "/API/chat_create?sid=…&service=<name>&chatname=<chatName>&contact_name=
     * <contactName>". Both names are URL-encoded.
     */
    public final void handleAction() {
        this.url = getBaseUrl() + this.createPath;
        this.url += "sid=" + getSessionId();
        this.url += "&service=" + getService().getName();
        this.url += "&chatname=" + UrlCodec.encode(this.chatName);
        this.url += "&contact_name=" + UrlCodec.encode(this.contactName);
    }

    public final void handleInput(String input) {
    }

    public final ServerResponse createConnection() {
        return new ChatIdFetcher();
    }
}
