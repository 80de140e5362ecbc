package unnamed;

/**
 * Told the outcome of a chat request (end, invite, send, topic) by the ChatRoom that handled it.
 */
public interface RequestListener {
    void onRequestComplete(RequestResult result);
}
