/*
 * Builds the URL for an image upload request: session id, album id, caption, data and size
 * parameters, then an optional list of target services. Text input is ignored, and a
 * ChatEntriesResponse reads the answer.
 */
package unnamed;

import java.util.Vector;

public final class ImageUploadRequest extends BaseRequest
{
	private String	path			= "/API/service_image_upload?";
	private Vector	serviceIds	= new Vector( 0 );
	private String	albumId		= "";
	private String	caption		= "";
	private byte[]	imageData	= null;
	private int		size		= 0;

	public final void handleAction()
	{
		url = new StringBuffer(String.valueOf(getBaseUrl())).append(path).toString();
		url = new StringBuffer(url).append("sid=").append(getSessionId()).toString();
		url = new StringBuffer(url).append("&aid=").append(albumId).toString();
		url = new StringBuffer(url).append("&caption=").append(caption).toString();
		url = new StringBuffer(url).append("&data=").append((Object) null).toString();
		url = new StringBuffer(url).append("&size=").append(0).toString();

		// With no service ids the service parameter is left out. Otherwise the ids follow it,
		// separated by commas with none after the last one, so three ids produce two commas.
		if (serviceIds.size() > 0)
		{
			url = new StringBuffer(url).append("&service=").toString();

			for (int i = 0; i < serviceIds.size(); i++)
			{
				url = new StringBuffer(url).append(serviceIds.elementAt(i)).toString();
				if (i < serviceIds.size() - 1)
				{
					url = new StringBuffer(url).append(",").toString();
				}
			}
		}
	}

	public final void handleInput(String data)
	{
	}

	public final ServerResponse createConnection()
	{
		return new ChatEntriesResponse();
	}
}
