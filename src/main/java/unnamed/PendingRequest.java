package unnamed;

/**
 * One message of a thread or comment list (email_thread_get's messages[], or a comment just sent,
 * held with id "-1" until the server gives it one): its writer, id, time in milliseconds and text.
 */
public final class PendingRequest {
    private final CachedImageSource sender;
    private final String id;
    private final long timestamp;
    private final String message;

    public PendingRequest(String senderId, String senderName, String id, long timestamp, String message, String senderPic) {
        this.sender = new CachedImageSource(senderId, senderName, senderPic);
        this.id = id;
        this.timestamp = timestamp;
        this.message = message;
    }

    /** The writer of the message. */
    public final CachedImageSource getRequest() {
        return this.sender;
    }

    public final String getId() {
        return this.id;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getMessage() {
        return this.message;
    }
}
