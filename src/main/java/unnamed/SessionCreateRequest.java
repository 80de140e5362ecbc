/*
 * Builds the session-create API URL from fields set through the setters, and createConnection
 * returns a ServerConfig to parse the reply. handleAction reads the fields, so the setters must
 * run before it. reset restores every field to its default so the object can be reused.
 */
package unnamed;

public final class SessionCreateRequest extends BaseRequest {

	private String sessionCreatePath = "/API/session_create?";

	private String guid = "";
	private String lang = "EN";
	private int push = 0;
	private int chat = 0;
	private int myspace  = 0;
	private int fb = 0;
	private int twitter = 0;
	private String build = "";
	private String device = "";
	private String subtype = "";
	private String subno = "";
	private String baseUrl = "";
	private int maxItems = 10;
	private boolean preload = false;
	private String imei = "";
	private String pin = "";
	private boolean dataPlanAdded = false;


	public SessionCreateRequest() {}

	public void handleAction()
	{
		// The capability flags are joined into one value. chat 1, fb 1 and the others 0 give
		// "chat:1,push:0,myspace:0,fb:1,twitter:0", which is URL-encoded into cap.
		String services = "chat:" + chat + ",push:" + push + ",myspace:" + myspace + ",fb:" + fb+ ",twitter:" + twitter;
		// The fallback is stored in the field, so later calls reuse it until setBaseUrl or reset
		// changes it.
		if(baseUrl == null || baseUrl.length() < 1)
			baseUrl = AppSettings.getInstance().getValue(AppSettings.defaultUrl);

		url = baseUrl + sessionCreatePath;

		// build and lang are appended as given, while device, cap, subtype and subno are encoded.
		url += "ver=" + getTag();
		url += "&build=" + build;
		url += "&lang=" + lang;
		url += "&device=" + UrlCodec.encode(device);
		url += "&cap=" + UrlCodec.encode(services);				
		url += "&subtype=" + UrlCodec.encode(subtype);
		url += "&subno=" + UrlCodec.encode(subno);
		if (preload)
		{
			url += "&preload=1";
		}
		else
		{
			url += "&preload=0";
		}
		// Without a guid, create_uid=1 is sent in its place.
		if (guid == null || guid.length() < 1)
			url += "&create_uid=1";
		else
			url += "&guid=" + guid;

		// An empty or null imei or pin is left out of the URL.
		if(imei != null && imei.length() > 0)
			url += "&imei=" + imei;
		if(pin != null && pin.length() > 0)
			url += "&pin=" + pin;
		if(dataPlanAdded)
			url += "&data_plan_add=1";

	}

	public void handleInput(String input)
	{
	}

	public ServerResponse createConnection()
	{
		return new ServerConfig();
	}


	public void reset()
	{
		guid = "";
		lang = "EN";
		push = 0;
		chat = 0;
		myspace = 0;
		fb = 0;
		twitter = 0;

		build = "";
		device = "";
		subtype = "";
		subno = "";
		maxItems = 10;
		baseUrl = "";

		imei = "";
		pin = "";
		preload = false;
		dataPlanAdded = false;
	}

	public void setPreload(boolean p)
	{
		preload = p;
	}

	/**
	 * maxItems is not part of the URL. It is only stored and read back through getMaxItems.
	 */
	public void setMaxItems(int maxItems)
	{
		this.maxItems = maxItems;
	}

	public void setBuild(String build)
	{
		this.build = build;
	}

	public void setDevice(String device)
	{
		this.device = device;
	}

	public void setLang(String lang)
	{
		this.lang = lang;
	}

	public void setGuid(String guid)
	{
		this.guid = guid;
	}

	public void setPush(int push)
	{
		this.push = push;
	}

	public void setChat(int chat)
	{
		this.chat = chat;
	}

	public void setMyspace(int myspace)
	{
		this.myspace = myspace;
	}

	public void setTwitter(int twitter)
	{
		this.twitter = twitter;
	}

	public void setFb(int fb)
	{
		this.fb = fb;
	}


	public void setSubtype(String subtype)
	{
		this.subtype = subtype;
	}

	public void setSubno(String subno)
	{
		this.subno = subno;
	}

	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public void setPin(String pin)
	{
		this.pin = pin;
	}

	public int getMaxItems()
	{
		return maxItems;
	}
	
	public void markDataPlanAdded(boolean m)
	{
		dataPlanAdded = m;
	}
	
	public boolean isDataPlanAdded()
	{
		return dataPlanAdded;
	}


}
