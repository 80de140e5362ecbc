package unnamed;

/**
 * One queued image lookup of ImageCache: which cache store and key, who waits for the image, the
 * wanted size, whether it goes before the normal queue, and the service it belongs to.
 */
public final class FetchRequest {
    public final String cacheName;
    public final String key;
    public final ResultListener callback;
    public final int width;
    public final int height;
    public final boolean priority;
    public final SourceType screenType;

    public FetchRequest(String cacheName, String key, ResultListener callback, int width, int height, boolean priority,
            SourceType screenType) {
        this.cacheName = cacheName;
        this.key = key;
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.priority = priority;
        this.screenType = screenType;
    }
}
