/*
 * Keeps one shared ServiceDetailForm, created on the first connect, whose header shows the author
 * of the current feed item. Key 9 goes to the current screen when that screen is an
 * ItemNavigationScreen; otherwise the base form handles it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class SingletonScreen extends ServiceDetailForm
{
	private static SingletonScreen instance2;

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
	 * Builds primaryMenu from the author of the current item, which must be a FeedItem. A missing profile image
	 * falls back to the service icon.
	 */
	protected final void updatePageCounter()
	{
		int w = impl.StyleManager.getProfileImageWidth(currentService);
		int h = impl.StyleManager.getProfileImageHeight(currentService);
		Object temp = ((FeedItem) current).getAccountInfo().getImage(w, h);
		Image profileImage = (Image) temp;

		if (profileImage == null)
		{
			profileImage = impl.StyleManager.getServiceIcon(currentService, true);
		}

		String title = null;

		// Twitter headers show the account id; other services show the account name.
		if (currentService == SourceType.TWITTER)
		{
			title = ((FeedItem) current).getAccountInfo().getId();
		}
		else
		{
			title = ((FeedItem) current).getAccountInfo().getName();
		}

		String subtitle = "";

		// Only status items get a subtitle, the label of their listener reference; all others show
		// an empty second row.
		if (((FeedItem) current).getState() == FeedType.STATUS)
		{
			NotificationItem ref = ((FeedItem) current).getListenerRef();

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
		// The header gets two text rows, title then subtitle, beside the profile image and the
		// service's small icon.
		SingleSelectList[] rows = new SingleSelectList[2];
		rows[0] = new SingleSelectList(t1);
		rows[1] = new SingleSelectList(t2);
		Image icon = impl.StyleManager.getServiceSmallIcon(currentService);
		primaryMenu = new NavHeaderItem(profileImage, null, rows, icon, 0, true);
		primaryMenu.setCompact(false);
	}

	protected final ProfileHeaderItem createHeader()
	{
		return null;
	}

	public final boolean onKeyCommand(int key)
	{
		switch (key)
		{
			case 9:
			{
				TouchController t = getUiManager().getCurrentScreen();

				if (t instanceof ItemNavigationScreen)
				{
					// Returns whatever that screen does with the key, without asking the base
					// form.
					return t.dispatchKey(key);
				}

				break;
			}

			default:
				break;
		}

		return super.onKeyCommand(key);
	}
}
