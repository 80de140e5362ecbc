/*
 * A PrefKeys store built from a name, also defining the shared FEEDS key.
 */
package unnamed;

public final class FeedStore extends PrefKeys {

    public static final IndexedString FEEDS = new IndexedString("feeds");

    public FeedStore(String name) {
        super(name);
    }
}
