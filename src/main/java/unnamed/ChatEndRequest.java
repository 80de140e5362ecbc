/*
 * Builds the GET URL that ends a chat. setChat stores the chat id and name, then handleAction
 * appends base URL, endpoint path, session id, service name, chat id and the URL-encoded chat name
 * to the inherited url field. The reply is parsed by the ChatEndResponse from createConnection,
 * and handleInput does nothing.
 */
package unnamed;

public final class ChatEndRequest
extends BaseRequest {
    private String endpointPath = "/API/chat_end?";
    private String chatId = "";
    private String chatName = "";

    /**
     * Call before handleAction; otherwise both parameters go out as empty strings.
     */
    public final void setChat(String chatId, String chatName) {
        this.chatId = chatId;
        this.chatName = chatName;
    }

    @Override
    public final void handleAction() {
        this.url = new StringBuffer().append(this.getBaseUrl()).append(this.endpointPath).toString();
        this.url = new StringBuffer().append(this.url).append("sid=").append(this.getSessionId()).toString();
        this.url = new StringBuffer().append(this.url).append("&service=").append(this.getService().getName()).toString();
        // The chat id is appended as given, while the chat name is URL-encoded.
        this.url = new StringBuffer().append(this.url).append("&chat_id=").append(this.chatId).toString();
        this.url = new StringBuffer().append(this.url).append("&chatname=").append(UrlCodec.encode(this.chatName)).toString();
    }

    @Override
    public final void handleInput(String string) {
    }

    @Override
    public final ServerResponse createConnection() {
        return new ChatEndResponse();
    }
}
