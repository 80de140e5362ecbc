/*
 * Declares one private Vector field, initially null, and no methods.
 */
package unnamed;

import java.util.Vector;

public final class ItemCache
{
    private Vector items   = null;
}
