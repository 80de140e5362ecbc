package unnamed;

/**
 * A text with the stamp it was last used at. ImageCache sorts image keys by their access stamps
 * this way to find the least recently used one.
 */
public final class Timestamped {
    private final String text;
    private final long timestamp;

    public Timestamped(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }

    public final String getText() {
        return this.text;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
