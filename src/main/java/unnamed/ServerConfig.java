/*
 * Parses the server's configuration reply into string settings and a list of service descriptors.
 * handleInput runs parseResponse and copies each named key into its field. It then parses every
 * "serviceurl" entry into a ServiceDescriptor and builds serviceUrls as one "#"-joined summary of
 * them. Finally it closes and drops the parsed response. The getters only return stored fields,
 * and all of them start as empty strings before any reply is parsed.
 */
package unnamed;

import java.util.Vector;

public final class ServerConfig extends ServerResponse
{
	private String sessionId;
	private String baseUrl;
	private String pushUrl;
	private String upgradeUrl;
	private String caption;
	private String smsPort;
	private String bgPush;
	private String inNumber;
	private String inName;
	private String callUrl;
	private String imageUrl;
	private String msisdn;
	private String countryCode;
	private String country;
	/**
	 * One "family:name:display" triple per usable service, joined with "#".
	 */
	private String serviceUrls;
	private String uid;
	private String displayReg;
	private String noDataPlan;
	private String battery;
	private String led;
	private String dataPlanInterval;
	private String maxImgBatchSize;
	private String maxImgBatchNumber;
	/**
	 * Every parsed descriptor, including those left out of serviceUrls; it is not cleared between
	 * parses, so a second handleInput appends to it.
	 */
	private Vector services;

	public ServerConfig()
	{
		this.sessionId = "";
		this.baseUrl = "";
		this.pushUrl = "";
		this.upgradeUrl = "";
		this.caption = "";
		this.smsPort = "";
		this.bgPush = "";
		this.inNumber = "";
		this.inName = "";
		this.callUrl = "";
		this.imageUrl = "";
		this.msisdn = "";
		this.countryCode = "";
		this.country = "";
		this.serviceUrls = "";
		this.uid = "";
		this.displayReg = "";
		this.noDataPlan = "";
		this.battery = "";
		this.led = "";
		this.dataPlanInterval = "";
		this.maxImgBatchSize = "";
		this.maxImgBatchNumber = "";
		this.services = new Vector(0);
	}

	public final void handleAction()
	{
	}

	@Override
	public final void handleInput(final String s)
	{
		this.parseResponse(s);
		// When parseResponse leaves no response, every field keeps its previous value.
		if (this.response != null)
		{
			this.sessionId = this.response.getString("sid");
			this.baseUrl = this.response.getString("baseurl");
			this.pushUrl = this.response.getString("pushurl");
			this.upgradeUrl = this.response.getString("upg_url");
			this.caption = this.response.getString("caption");
			this.smsPort = this.response.getString("smsport");
			this.bgPush = this.response.getString("bg_push");
			this.inNumber = this.response.getString("in_num");
			this.inName = this.response.getString("in_name");
			this.callUrl = this.response.getString("callurl");
			this.imageUrl = this.response.getString("imageurl");
			this.msisdn = this.response.getString("msisdn");
			this.countryCode = this.response.getString("cc");
			this.country = this.response.getString("country");
			this.uid = this.response.getString("uid");
			this.displayReg = this.response.getString("display_reg");
			this.noDataPlan = this.response.getString("no_data_plan");
			this.battery = this.response.getString("batt");
			this.led = this.response.getString("led");
			this.dataPlanInterval = this.response.getString("data_plan_interval");
			this.maxImgBatchSize = this.response.getString("max_img_batch_size");
			this.maxImgBatchNumber = this.response.getString("max_img_batch_number");
			final String[] d = this.response.getArray("serviceurl");
			ServiceDescriptor serviceDescriptor = null;
			// serviceUrls is rebuilt from scratch on each parse, unlike services.
			this.serviceUrls = "";
			for (int i = 0; i < d.length; ++i)
			{
				final String input = d[i];
				(serviceDescriptor = new ServiceDescriptor()).handleInput(input);
				final String family = serviceDescriptor.getFamily();
				final String displayName2 = serviceDescriptor.getDisplayName2();
				// Entries without a family or a service are still added to services but contribute
				// nothing to the string.
				if (family != null && serviceDescriptor.getService() != null)
				{
					// Non-email entries write the family, the service name and the display name;
					// email entries write the family and then the display name twice. Example: a
					// "chat" entry named X with display Y, followed by an email entry with display
					// Z, gives "chat:X:Y#email:Z:Z".
					if (!family.equals("email"))
					{
						this.serviceUrls = new StringBuffer(String.valueOf(this.serviceUrls)).append(family).append(":").append(serviceDescriptor.getService().getName()).append(":").append(displayName2).toString();
						// A "#" follows each written entry except the entry at the last index.
						if (i < d.length - 1)
						{
							this.serviceUrls = new StringBuffer(String.valueOf(this.serviceUrls)).append("#").toString();
						}
					}
					else
					{
						this.serviceUrls = new StringBuffer(String.valueOf(this.serviceUrls)).append(family).append(":").append(serviceDescriptor.getDisplayName2()).append(":").append(serviceDescriptor.getDisplayName2()).toString();
						if (i < d.length - 1)
						{
							this.serviceUrls = new StringBuffer(String.valueOf(this.serviceUrls)).append("#").toString();
						}
					}
				}
				this.services.addElement(serviceDescriptor);
			}
			// Closing and dropping the response releases it; the parsed values remain in the
			// fields.
			this.response.close();
			this.response = null;
		}
	}

	/**
	 * The label is the session id read from "sid".
	 */
	public final String getLabel()
	{
		return this.sessionId;
	}

	public final String getBaseUrl()
	{
		return this.baseUrl;
	}

	public final String getPushUrl()
	{
		return this.pushUrl;
	}

	public final String getUpgradeUrl()
	{
		return this.upgradeUrl;
	}

	public final String getCaption()
	{
		return this.caption;
	}

	public final String getSmsPort()
	{
		return this.smsPort;
	}

	public final String getBgPush()
	{
		return this.bgPush;
	}

	public final String getInNumber()
	{
		return this.inNumber;
	}

	public final String getInName()
	{
		return this.inName;
	}

	public final String getCallUrl()
	{
		return this.callUrl;
	}

	public final String getImageUrl()
	{
		return this.imageUrl;
	}

	public final String getServiceUrls()
	{
		return this.serviceUrls;
	}

	public final Vector getServices()
	{
		return this.services;
	}

	public final String getMsisdn()
	{
		return this.msisdn;
	}

	public final String getCountryCode()
	{
		return this.countryCode;
	}

	public final String getCountry()
	{
		return this.country;
	}

	public final String getUid()
	{
		return this.uid;
	}

	public final String getBattery()
	{
		return this.battery;
	}

	public final String getDisplayReg()
	{
		return this.displayReg;
	}

	public final String getNoDataPlan()
	{
		return this.noDataPlan;
	}

	public final String getLed()
	{
		return this.led;
	}

	public final String getDataPlanInterval()
	{
		return this.dataPlanInterval;
	}

	public final String getMaxImgBatchSize()
	{
		return this.maxImgBatchSize;
	}

	public final String getMaxImgBatchNumber()
	{
		return this.maxImgBatchNumber;
	}
}
