/*
 * Supplies a menu's label objects and the screens its items lead to.
 */
package unnamed;

public interface MenuSource
{

	Object[] getLabels();

	BaseScreen2[] getMenuItems();
}
