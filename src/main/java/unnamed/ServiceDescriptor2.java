/*
 * Abstract description of an item: id, URL, timestamp, title, and an image fetched with two int
 * arguments.
 */
package unnamed;

public abstract class ServiceDescriptor2 {

    public abstract String getId();

    public abstract String getUrl();

    public abstract long getTimestamp();

    public abstract Object getImage(int i, int j);

    public abstract String getTitle();
}
