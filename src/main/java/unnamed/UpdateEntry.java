package unnamed;

import java.util.Vector;

/**
 * A Home row: one entry of a service's list (a FeedItem, or an RssEvent for RSS), kept with the
 * list it came from so that opening it can page through that list.
 */
public final class UpdateEntry
{
	private final Vector list;
	private final int index;
	private final SourceType sourceType;

	public UpdateEntry(Vector list, int index, SourceType sourceType)
	{
		this.list = list;
		this.index = index;
		this.sourceType = sourceType;
	}

	public final Object getItem()
	{
		return this.list.elementAt(this.index);
	}

	public final Vector getList()
	{
		return this.list;
	}

	public final SourceType getSourceType()
	{
		return this.sourceType;
	}

	/**
	 * The list a social item was filed under; UNKNOWN for RSS entries.
	 */
	public final FeedType getFeedType()
	{
		Object item = getItem();
		return (item instanceof FeedItem) ? ((FeedItem) item).getState() : FeedType.UNKNOWN;
	}

	public final long getTimestamp()
	{
		return ((EntryKey) getItem()).getTimestamp();
	}

	public final String getId()
	{
		return ((EntryKey) getItem()).getId();
	}
}
