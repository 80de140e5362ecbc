package unnamed;

/**
 * An entry of a list that is told apart by its id, sorted by its timestamp and marked read once
 * it has been opened.
 */
public interface EntryKey
{
	String getId();

	long getTimestamp();

	void markRead();
}
