package unnamed;

/**
 * A person of a social service (the author of an item, a recipient of a message, the writer of a
 * comment, a contact): id, name and picture URL. The picture is fetched once through the image
 * cache, on behalf of the service session the person belongs to.
 */
public final class CachedImageSource implements ResultListener
{
	private ServiceSession account = null;
	private String id = "";
	private String name = "";
	private String imageUrl = "";
	private Object image = null;

	public CachedImageSource(String id, String name, String imageUrl)
	{
		this.id = id;
		this.name = name;
		this.imageUrl = imageUrl;
	}

	public CachedImageSource(ServiceSession account, String id, String name, String imageUrl)
	{
		this(id, name, imageUrl);
		this.account = account;
	}

	/**
	 * Binds a person read from a reply to the session it came from, so its picture is fetched for
	 * that service and the service is told when it arrives.
	 */
	public final void setAccount(ServiceSession account)
	{
		this.account = account;
	}

	public final String getId()
	{
		return this.id;
	}

	public final String getName()
	{
		return this.name;
	}

	/**
	 * Returns the picture, or null while it is loading or when there is none. It is asked for at
	 * most once while it stays null; the cache key is "T|" + id + "|" + picture URL.
	 */
	public final Object getImage(int width, int height)
	{
		if (this.image == null && StringUtil.isNotEmpty(this.imageUrl))
		{
			String key = new StringBuffer("T|").append(this.id).append("|").append(this.imageUrl).toString();
			this.image = ImageCache.getInstance().fetchImage("IMAGES_RMS_DYNAMIC_V1", key, this, width, height,
					(this.account != null) ? this.account.getScreenId() : SourceType.UNKNOWN);
		}
		return this.image;
	}

	public final void onEvent(String key, Object value)
	{
		this.image = value;
	}

	/**
	 * Once a picture has arrived, the service rebuilds its lists (REFRESH_IMAGES, as an item's
	 * picture does) and repaints the one shown (REFRESH_EVENTS).
	 */
	public final void onComplete()
	{
		if (this.account != null && this.image != null)
		{
			this.account.notifyUpdate(new RefreshFlags(RefreshFlags.REFRESH_IMAGES.union(RefreshFlags.REFRESH_EVENTS)));
		}
	}

	public final boolean isReady()
	{
		return SessionManager.connect().notifyDevice().isImageLoadingEnabled();
	}
}
