package unnamed;

/**
 * One per-service result of a batch reply (service_login "resp" entries, upload results): the
 * mapped result code, the server's message, the service and the id it returned.
 */
public final class ItemDescriptor
{
	private final int level;
	private final String title;
	private final SourceType type;
	private final String id;

	/**
	 * rc is the raw result code; it is mapped as ServerResponse maps "rc", so 0 and 1 give 1.
	 */
	public ItemDescriptor(String rc, String title, String service, String id)
	{
		this.level = ServerResponse.mapErrorCode(rc);
		this.title = title;
		this.type = SourceType.fromName(service);
		this.id = id;
	}

	public final int getLevel()
	{
		return this.level;
	}

	public final String getTitle()
	{
		return this.title;
	}

	public final SourceType getType()
	{
		return this.type;
	}

	public final String getId()
	{
		return this.id;
	}
}
