/*
 * Parses a reply that holds only the base URL, the image URL and the "serviceurl" entries. Each
 * entry becomes a ServiceDescriptor appended to services, and the parsed response is then closed
 * and dropped.
 */
package unnamed;

import java.util.Vector;

public final class UrlConfig2 extends ServerResponse
{
	private String baseUrl;
	private String imageUrl;
	private Vector services;

	public UrlConfig2()
	{
		this.baseUrl = "";
		this.imageUrl = "";
		this.services = new Vector(0);
	}

	@Override
	public final void handleAction()
	{
	}

	@Override
	public final void handleInput(final String s)
	{
		this.parseResponse(s);
		if (this.response != null)
		{
			this.baseUrl = this.response.getString("baseurl");
			this.imageUrl = this.response.getString("imageurl");
			final String[] d = this.response.getArray("serviceurl");
			ServiceDescriptor serviceDescriptor = null;
			// Every entry is kept, with no filtering by family; services is only appended to and
			// never cleared.
			for (int i = 0; i < d.length; ++i)
			{
				(serviceDescriptor = new ServiceDescriptor()).handleInput(d[i]);
				this.services.addElement(serviceDescriptor);
			}
			this.response.close();
			this.response = null;
		}
	}

	public final String getBaseUrl()
	{
		return this.baseUrl;
	}

	public final String getImageUrl()
	{
		return this.imageUrl;
	}

	public final Vector getServices()
	{
		return this.services;
	}
}
