package unnamed;

/**
 * Adds the RSS feed in message when flag is true, removes it when false, and gets the server's
 * reply through onResponse.
 */
public final class SendAction extends RunnableTask implements ResponseListener2
{
	private boolean flag;
	private String message;
	private ItemGroup target = null;
	private SourceType screenId;

	public SendAction(boolean f, String url, ItemGroup s)
	{
		super(false);

		flag = f;
		message = url;
		target = s;
		screenId = SourceType.RSS;
	}

	public final void run()
	{
		SessionManager registry = SessionManager.connect();
		RssService service = (RssService) registry.findBinding(SourceType.RSS);

		// With no bound RSS service or no target group, no request is sent.
		if (service == null)
		{
			return;
		}

		if (target == null)
		{
			return;
		}

		if (flag)
		{
			ItemGroup item = target;
			String url = message;
			SendAction action = this;

			// The request passes this object as the listener, so onResponse receives the outcome.
			SessionManager registry2 = SessionManager.connect();
			RssService service2 = (RssService) registry2.findBinding(SourceType.RSS);

			if (service2 != null)
			{
				service2.addFeed(url, action);
			}
		}
		else
		{
			ItemGroup source = target;
			String url = message;
			SendAction action = this;

			SessionManager registry2 = SessionManager.connect();
			RssService service2 = (RssService) registry2.findBinding(SourceType.RSS);

			if (service2 != null)
			{
				service2.removeFeed(url, action);
			}

		}
	}

	public final void onResponse(StatusMessage event)
	{
		// The progress popup is closed for every reply, even one that ends at the code 15 check; at
		// once, so that it is not the error popup below that gets closed.
		getUiManager().returnToPrevious();

		if (event.getCode() == 15)
		{
			return;
		}

		if (event.isSuccess())
		{
			SessionManager registry2 = SessionManager.connect();
			RssService service2 = (RssService) registry2.findBinding(SourceType.RSS);

			if (service2.hasSelection())
			{
				ListenerManager.connect().registerForUpdates(screenId);

				// While channels stay selected, only a removal shows page 402 and schedules a
				// landing refresh. An addition only registers for updates.
				if (!flag)
				{
					ActionQueue.getInstance().enqueue(NavigationTask.createPage(402, SourceType.RSS, 1));
					LandingRefresher.connect().scheduleWithReason(SourceType.UNKNOWN, RefreshFlags.NONE, screenId, 1,
							true, message);
				}
			}
			else
			{
				ActionQueue.getInstance().enqueue(NavigationTask.createPage(400, SourceType.RSS, 1));
				LandingRefresher.connect().scheduleWithReason(SourceType.UNKNOWN, RefreshFlags.NONE, screenId, 1, true,
						message);
			}

			// Every fatal reply marks the news-channel refresh as pending, whichever branch ran.
			RssRefreshTask connect = RssRefreshTask.connect();
			connect.start(RefreshFlags.REFRESH_NEWS_CHANNELS, true);
		}
		else
		{
			// A refused removal has dropped the channel here too (RssService.removeFeed): its
			// articles go from the pages and from Home as after one that succeeds.
			if (!flag)
			{
				LandingRefresher.connect().scheduleWithReason(SourceType.UNKNOWN, RefreshFlags.NONE, screenId, 1, true,
						message);
				RssRefreshTask.connect().start(RefreshFlags.REFRESH_NEWS_CHANNELS, true);
			}
			String msg = null;

			// A null or empty server message is replaced by localized string 131.
			if (event.getMessage() == null || event.getMessage().length() == 0)
			{
				msg = impl.LocalizedStrings.getString(131);
			}
			else
			{
				msg = event.getMessage();
			}

			int type = 2;

			String title = impl.LocalizedStrings.getString(250);
			ChoiceItem command = new ChoiceItem(null, new ActionCommand2(title, new EmptyScreen()));

			getUiManager().setCurrentScreen(new PopupDialog(msg, type, command));
		}
	}
}
