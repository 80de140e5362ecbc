/*
 * Marker interface that adds no members to EntryKey.
 */
package unnamed;

public abstract interface ItemSelectionListener extends EntryKey
{
}
