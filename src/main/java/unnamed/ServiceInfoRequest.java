package unnamed;

/**
 * Asks a service for one kind of information (type "feeling": the moods offered to the user).
 * The reply is a TimelineResponse.
 */
public final class ServiceInfoRequest extends BaseRequest
{
	private final String endpoint = "/API/service_info_get?";
	private String service = "";
	private String type = "";

	public final void handleAction()
	{
		url = getBaseUrl() + endpoint;
		url += "sid=" + getSessionId();
		url += "&service=" + service;
		url += "&type=" + type;
	}

	public final void handleInput(String text)
	{
	}

	public final ServerResponse createConnection()
	{
		return new TimelineResponse();
	}

	public final void reset()
	{
		service = "";
		type = "";
	}

	public final void setService(String service)
	{
		this.service = service;
	}

	public final void setType(String type)
	{
		this.type = type;
	}
}
