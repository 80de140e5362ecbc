/*
 * Marker interface that extends EntryKey and adds no members.
 */
package unnamed;

public interface ContentListener extends EntryKey {
}
