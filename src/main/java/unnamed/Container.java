/*
 * A node in a tree of containers, with a parent link, a view point and a refresh hook.
 */
package unnamed;

public abstract interface Container {
    public abstract Container getParent();

    public abstract Point getView();

    public abstract void refresh5();
}
