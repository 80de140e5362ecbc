package unnamed;

/**
 * A photo attached to a feed item: its caption, the picture URL and the link to the full-size
 * picture. The image is fetched through the image cache and kept until release().
 */
public final class Item implements ResultListener
{
	private final ServiceSession service;
	private final String link;
	private final String caption;
	private final String url;
	private Object image = null;

	public Item(ServiceSession service, String link, String caption, String url)
	{
		this.service = service;
		this.link = link;
		this.caption = caption;
		this.url = url;
	}

	public final String getTitle()
	{
		return this.caption;
	}

	/**
	 * Returns the picture, or null while it is loading. fullSize asks for the linked full-size
	 * picture where there is one; priority puts the fetch ahead of the queued ones.
	 */
	public final Object loadImage(int width, int height, boolean priority, boolean fullSize)
	{
		String source = (fullSize && StringUtil.isNotEmpty(this.link)) ? this.link : this.url;
		if (this.image == null && StringUtil.isNotEmpty(source))
		{
			this.image = ImageCache.getInstance().fetchImage("IMAGES_RMS_DYNAMIC_V1", source, this, width, height,
					priority, (this.service != null) ? this.service.getScreenId() : SourceType.UNKNOWN);
		}
		return this.image;
	}

	/**
	 * Drops the picture; the next loadImage fetches it again.
	 */
	public final void release()
	{
		this.image = null;
	}

	public final void onEvent(String key, Object value)
	{
		this.image = value;
	}

	public final void onComplete()
	{
		if (this.service != null && this.image != null)
		{
			this.service.notifyUpdate(RefreshFlags.REFRESH_IMAGES);
		}
	}

	public final boolean isReady()
	{
		return SessionManager.connect().notifyDevice().isImageLoadingEnabled();
	}
}
