package unnamed;

/**
 * One entry of a chat room's history. The type is 1 join, 2 leave, 3 system text, 4 chat message
 * or 6 status; the timestamp is in milliseconds.
 */
public final class HistoryItem {
    private final byte type;
    private final String sender;
    private final String message;
    private final long timestamp;

    /**
     * The event id is accepted for the caller's convenience but not kept: entries are found by
     * sender and timestamp.
     */
    public HistoryItem(String eventId, byte type, String sender, String message, long timestamp) {
        this.type = type;
        this.sender = sender;
        this.message = message;
        this.timestamp = timestamp;
    }

    public final byte getType() {
        return this.type;
    }

    public final String getSender() {
        return this.sender;
    }

    public final String getMessage() {
        return this.message;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
