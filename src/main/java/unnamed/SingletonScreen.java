package unnamed;

import javax.microedition.lcdui.Image;

public final class SingletonScreen extends ServiceDetailForm
{
	private static SingletonScreen instance2;

	/**
	 * Builds one instance on the first call and returns it after that.
	 */
	public static ServiceDetailForm connect()
	{
		if (instance2 == null)
		{
			instance2 = new SingletonScreen();
		}

		return instance2;
	}

	protected SingletonScreen()
	{}

	/**
	 * Builds navHeader from the profile of feed, which must be a FeedItem. A missing profile image
	 * falls back to the service icon.
	 */
	protected final void updatePageCounter()
	{
		int w = impl.StyleManager.getProfileImageWidth(serviceType);
		int h = impl.StyleManager.getProfileImageHeight(serviceType);
		Object temp = ((FeedItem) feed).getProfile().getImage(w, h);
		Image profileImage = (Image) temp;

		if (profileImage == null)
		{
			profileImage = impl.StyleManager.getServiceIcon(serviceType, true);
		}

		String title = null;

		// Twitter shows the user name. Every other service shows the display name.
		if (serviceType == ConnectionMode.TWITTER)
		{
			title = ((FeedItem) feed).getProfile().getUserName();
		}
		else
		{
			title = ((FeedItem) feed).getProfile().getDisplayName();
		}

		// The subtitle stays empty unless the item is a STATUS with a listener reference.
		String subtitle = "";

		if (((FeedItem) feed).getState() == RequestType.STATUS)
		{
			ContactInfo ref = ((FeedItem) feed).getListenerRef();

			if (ref != null)
			{
				subtitle = ref.getLabel();
			}
		}

		TextView t1 = new TextView();
		t1.setRuns(new ViewItem[] { new TextItem(title,
			MainLayout.headerTitle) });

		TextView t2 = new TextView();
		t2.setRuns(new ViewItem[] { new TextItem(subtitle,
			MainLayout.headerSubtitle) });
		Row[] rows = new Row[2];
		rows[0] = new Row(t1);
		rows[1] = new Row(t2);
		Image icon = impl.StyleManager.getServiceSmallIcon(serviceType);
		navHeader = new NavHeaderItem(profileImage, null, rows, icon, 0, true);
		navHeader.setCompact(false);
	}

	protected final ProfileHeaderItem createHeader()
	{
		return null;
	}

	public final boolean onKeyCommand(int key)
	{
		switch (key)
		{
			// Key 9 goes to the touch controller only when it is an ItemNavigationScreen. Its
			// answer is then returned without asking super.
			case 9:
			{
				TouchController t = getScreen().getTouchController();

				if (t instanceof ItemNavigationScreen)
				{
					return t.handleKey(key);
				}

				break;
			}

			default:
				break;
		}

		return super.onKeyCommand(key);
	}
}
