package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the screens of each social service, built on first use and kept until the service is
 * reset (signed out or disabled), so a tab keeps its list and position while the user moves
 * between the service's tabs:
 * <ul>
 * <li>primary handler (page 8): Home for HOME, the profile for MYSPACE;</li>
 * <li>main view: the stream (FACEBOOK, MYSPACE);</li>
 * <li>secondary service (page 202): the status list (MYSPACE status, TWITTER updates); FACEBOOK,
 * which has none, lands on its stream;</li>
 * <li>sync handler (pages 102, 208): the TWITTER @reply list;</li>
 * <li>feed handler, service handler (page 303): the inbox (FACEBOOK, MYSPACE);</li>
 * <li>banner handler (page 221): the FACEBOOK wall;</li>
 * <li>stream handler and alt stream handler (page 214): the photo viewer, plain and DeFrog.</li>
 * </ul>
 * A role the service does not have gives null.
 */
public final class ServiceCache
{
	private static ServiceCache instance = null;

	/** Screens by service name and role. */
	private final Hashtable screens = new Hashtable();

	private ServiceCache()
	{
	}

	public static synchronized ServiceCache getInstance()
	{
		if (instance == null)
		{
			instance = new ServiceCache();
		}
		return instance;
	}

	/**
	 * Drops every screen kept for the service; the next request builds them again.
	 */
	public final synchronized void reset(SourceType service)
	{
		String prefix = service.getName() + "|";
		Enumeration keys = this.screens.keys();
		Vector stale = new Vector();
		while (keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			if (key.startsWith(prefix))
			{
				stale.addElement(key);
			}
		}
		for (int i = 0; i < stale.size(); i++)
		{
			this.screens.remove(stale.elementAt(i));
		}
	}

	public final synchronized BaseScreen2 getPrimaryHandler(SourceType service)
	{
		if (service == SourceType.HOME)
		{
			return StatusScreen2.getInstance();
		}
		if (service == SourceType.MYSPACE)
		{
			BaseScreen2 screen = lookup(service, "profile");
			return screen != null ? screen : store(service, "profile", new ServiceScreen2(service));
		}
		return null;
	}

	public final synchronized BaseScreen2 getMainView(SourceType service)
	{
		if (service == SourceType.FACEBOOK || service == SourceType.MYSPACE)
		{
			BaseScreen2 screen = lookup(service, "stream");
			if (screen == null)
			{
				FeedbackForm stream = new FeedbackForm(service, true, true);
				stream.initialize();
				screen = store(service, "stream", stream);
			}
			return screen;
		}
		return null;
	}

	public final synchronized BaseScreen2 getSecondaryService(SourceType service)
	{
		if (service == SourceType.FACEBOOK)
		{
			return getMainView(service);
		}
		BaseScreen2 screen = lookup(service, "status");
		if (screen == null)
		{
			if (service == SourceType.MYSPACE)
			{
				screen = store(service, "status", new StatusScreen(service));
			}
			else if (service == SourceType.TWITTER)
			{
				screen = store(service, "status", new ServiceStatusScreen(service));
			}
		}
		return screen;
	}

	public final synchronized BaseScreen2 getSyncHandler(SourceType service)
	{
		if (service != SourceType.TWITTER)
		{
			return null;
		}
		BaseScreen2 screen = lookup(service, "reply");
		return screen != null ? screen : store(service, "reply", new ServiceScreen(service));
	}

	public final synchronized BaseScreen2 getFeedHandler(SourceType service)
	{
		if (service == SourceType.FACEBOOK || service == SourceType.MYSPACE)
		{
			BaseScreen2 screen = lookup(service, "inbox");
			return screen != null ? screen : store(service, "inbox", new OptionsScreen2(service));
		}
		return null;
	}

	/**
	 * Page 303 is the inbox as well.
	 */
	public final BaseScreen2 getServiceHandler(SourceType service)
	{
		return getFeedHandler(service);
	}

	public final synchronized BaseScreen2 getBannerHandler(SourceType service)
	{
		if (service != SourceType.FACEBOOK)
		{
			return null;
		}
		BaseScreen2 screen = lookup(service, "wall");
		if (screen == null)
		{
			ContactScreen wall = new ContactScreen(service);
			wall.initialize();
			screen = store(service, "wall", wall);
		}
		return screen;
	}

	public final synchronized BaseScreen2 getStreamHandler(SourceType service)
	{
		BaseScreen2 screen = lookup(service, "photo");
		return screen != null ? screen : store(service, "photo", new PagedItemScreen(service));
	}

	public final synchronized BaseScreen2 getAltStreamHandler(SourceType service)
	{
		BaseScreen2 screen = lookup(service, "photoAlt");
		return screen != null ? screen : store(service, "photoAlt", new ItemNavigationScreen(service));
	}

	private BaseScreen2 lookup(SourceType service, String role)
	{
		return (BaseScreen2) this.screens.get(service.getName() + "|" + role);
	}

	private BaseScreen2 store(SourceType service, String role, BaseScreen2 screen)
	{
		this.screens.put(service.getName() + "|" + role, screen);
		return screen;
	}
}
