/*
 * A result listener that holds an id, a label and a detail string. onEvent keeps the last payload
 * it receives. onComplete sends a refresh message through the MYSPACE binding's connection, but
 * only if a payload has arrived and that connection exists. isReady reports the force-refresh flag
 * of the session manager's notifier.
 */
package unnamed;

public final class NotificationItem implements ResultListener
{
	private String label;
	private String detail;
	private String id;
	private Object payload;
	private int timeout;

	public NotificationItem(String id, String label, String uriTemplate)
	{
		this.label = "";
		this.detail = "";
		this.id = "";
		this.payload = null;
		this.timeout = 40;
		this.id = id;
		this.label = label;
		this.detail = uriTemplate;
	}

	public final String getLabel()
	{
		return label;
	}

	public final String getId()
	{
		return id;
	}

	public final void onEvent(String actionEvent, Object resetTime)
	{
		payload = resetTime;
	}

	public final void onComplete()
	{
		BaseHandler mySpaceService;

		// The binding is looked up and its connection checked before the payload.
		if (((mySpaceService = (BaseHandler) SessionManager.connect()
				.findBinding(SourceType.MYSPACE)).getConnection() != null) &&
				(payload != null))
		{
			ServiceMessage request = new ServiceMessage(50,
					RefreshFlags.REFRESH_FEELING_IMAGE, "", "", mySpaceService
					.getScreenId());
			ListenerManager transport = mySpaceService.getConnection();
			transport.onEvent(request, false);
		}
	}

	public final boolean isReady()
	{
		return SessionManager.connect().notifyDevice().isForceRefresh();
	}
}
