/*
 * Marker interface extending EntryKey with no members of its own.
 */
package unnamed;

public interface ChatObserver extends EntryKey {
}
