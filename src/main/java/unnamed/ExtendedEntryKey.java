/*
 * Marker interface extending EntryKey that declares no further methods.
 */
package unnamed;

public abstract interface ExtendedEntryKey extends EntryKey {
}
