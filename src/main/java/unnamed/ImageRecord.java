package unnamed;

/**
 * The downloaded bytes of one image, with the record store and key it is saved under.
 */
public final class ImageRecord {
    private final String cacheName;
    private final String key;
    private final byte[] data;

    public ImageRecord(String cacheName, String key, byte[] data) {
        this.cacheName = cacheName;
        this.key = key;
        this.data = data;
    }

    public final String getCacheName() {
        return this.cacheName;
    }

    public final String getKey() {
        return this.key;
    }

    public final byte[] getData() {
        return this.data;
    }
}
