/*
 * Builds the request URL for a service-URL query from the base URL, a fixed path and the session
 * id, then adds optional service, package and imagesize parameters. The setters fill these three
 * options and reset blanks them. createConnection supplies a FeedSourceRequest for the response.
 */
package unnamed;

public final class ServiceUrlBuilder extends BaseRequest
{
	private String path;
	private String serviceName;
	private String packageName;
	private String imageSize;

	public ServiceUrlBuilder()
	{
		path = "/API/service_url_get?";
		serviceName = "";
		packageName = "";
		imageSize = "";
	}

	public final void handleInput(String result)
	{
		// No inputs
	}

	public final void handleAction()
	{
		// The url is rebuilt from the base URL on every call, so repeated calls do not pile up
		// parameters.
		url = (new StringBuffer(String.valueOf(getBaseUrl()))).append(
				path).toString();
		url = (new StringBuffer(String.valueOf(url))).append("sid=").append(
				getSessionId()).toString();

		// Each option is added only when it is non-null and non-empty, always in the order
		// service, package, imagesize. Example: with only service "x" set, the result is the base
		// URL, then "/API/service_url_get?sid=", the session id, then "&service=x".
		if ((serviceName != null) && (serviceName.length() > 0))
		{
			url = (new StringBuffer(String.valueOf(url))).append("&service=").append(
					serviceName).toString();
		}

		if ((packageName != null) && (packageName.length() > 0))
		{
			url = (new StringBuffer(String.valueOf(url))).append("&package=").append(
					packageName).toString();
		}

		if ((imageSize != null) && (imageSize.length() > 0))
		{
			url = (new StringBuffer(String.valueOf(url))).append("&imagesize=").append(
					imageSize).toString();
		}
	}

	public final void reset()
	{
		serviceName = "";
		packageName = "";
		imageSize = "";
	}

	public final void setService(String service)
	{
		serviceName = service;
	}

	public final void setImageSize(String size)
	{
		imageSize = size;
	}

	public final void setPackageName(String flavor)
	{
		packageName = flavor;
	}

	public final ServerResponse createConnection()
	{
		return new FeedSourceRequest();
	}
}
