package unnamed;

/**
 * One link of a service's link menu (MySpace profile rows): caption, target URL, icon and sort
 * order. The icon is fetched once through the image cache; its arrival repaints the link images
 * of the service.
 */
public final class ContactItem implements ResultListener
{
	private final String caption;
	private String url;
	private final String imageUrl;
	private final boolean staticImage;
	private final int order;
	private final ServiceSession service;
	private Object image = null;

	/**
	 * kind is the page kind the link was listed under; staticImage keeps the icon in the static
	 * image store instead of the dynamic one.
	 */
	public ContactItem(ScreenType kind, String caption, String url, String imageUrl, boolean staticImage, int order,
			ServiceSession service)
	{
		this.caption = caption;
		this.url = url;
		this.imageUrl = imageUrl;
		this.staticImage = staticImage;
		this.order = order;
		this.service = service;
	}

	public final String getName()
	{
		return this.caption;
	}

	public final String getUrl()
	{
		return this.url;
	}

	public final void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * Links sort by their order, lowest first.
	 */
	public final long getSortKey()
	{
		return this.order;
	}

	/**
	 * Returns the icon, or null while it is loading or when the link has none.
	 */
	public final Object getImage(int width, int height)
	{
		if (this.image == null && StringUtil.isNotEmpty(this.imageUrl))
		{
			this.image = ImageCache.getInstance().fetchImage(
					this.staticImage ? "IMAGES_RMS_STATIC_V1" : "IMAGES_RMS_DYNAMIC_V1",
					this.imageUrl, this, width, height,
					(this.service != null) ? this.service.getScreenId() : SourceType.UNKNOWN);
		}
		return this.image;
	}

	public final void onEvent(String key, Object value)
	{
		this.image = value;
	}

	public final void onComplete()
	{
		if (this.service != null && this.image != null)
		{
			this.service.notifyUpdate(RefreshFlags.REFRESH_LINK_IMAGE);
		}
	}

	public final boolean isReady()
	{
		return SessionManager.connect().notifyDevice().isImageLoadingEnabled();
	}
}
