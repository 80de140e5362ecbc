/*
 * Base for screen types that report a count and can attempt a connection.
 */
package unnamed;

public abstract class AbstractItem extends ScreenBase {

    public abstract int getCount();
    
    public abstract boolean connect();
}
