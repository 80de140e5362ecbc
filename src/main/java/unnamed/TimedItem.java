package unnamed;

/**
 * Marks list entries that carry no time of their own; NumericComparator keeps their order.
 */
public interface TimedItem
{
}
