package unnamed;

import java.util.Vector;

/**
 * The StatusMessage results of a batch reply, one per entry.
 */
public final class StatusMessageList extends Vector
{
}
