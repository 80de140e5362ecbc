package unnamed;

import java.util.Vector;

/**
 * The account and configuration of the session that SessionManager hands out. StartAppScreen
 * fills it from the JAD; it creates the session (session_create), signs the services in
 * (service_login, one request per group of services sharing a base URL), ends the session
 * (session_end) and keeps the user's account settings. What session_create returns is stored in
 * AppSettings, where the requests read it (sid, base_url, image_url, push_url, ...).
 *
 * The setter names come from the callers; the fields say what each one holds.
 */
public final class LoginSession implements ResultListener3 {
	private String version = "";
	private String productId = "";
	private String device = "";
	private String language = "EN";
	private boolean preload = false;
	/** Capability versions sent as cap=chat:N,push:N,myspace:N,fb:N,twitter:N */
	private int chatCap = 0;
	private int pushCap = 0;
	private int myspaceCap = 0;
	private int fbCap = 0;
	private int twitterCap = 0;
	private String carrier = "";
	private String carrierDeviceId = "";
	private boolean cacheEnabled = false;
	private int disableImageDownload = 0;
	private int maxRmsImages = 0;
	private int maxMemoryImages = 0;
	private boolean quickExit = false;
	private boolean verified = false;
	private int pageSize = 25;
	private int maxPageSize = 25;
	private boolean saveImagesToRms = false;

	/** Replays the cached session_update at start-up */
	private DataCacheSync cacheSync = null;
	/** Hears the sign-in result once the cache replay is done */
	private MessageListener3 restoreListener = null;
	/** The services of the service_login group in flight, and the batch that waits for it */
	private Vector groupMembers = null;
	private ServiceBatchRunner groupRunner = null;
	/** The phone number of the account_create in flight */
	private String pendingPhone = "";

	/**
	 * Starts the request thread and the thread that hands finished requests to their listeners.
	 */
	public LoginSession() {
		new HttpRequestThread(RequestDispatcher.getInstance()).startThread();
		new HttpResponseThread(RequestQueue.getInstance()).begin();
	}

	public final void setMsisdn(String version) {
		this.version = version;
	}

	public final void setUserName(String productId) {
		this.productId = productId;
	}

	public final void setPassword(String device) {
		this.device = device;
	}

	public final void setLanguage(String language) {
		this.language = language;
	}

	public final void setSecureMode(boolean preload) {
		this.preload = preload;
	}

	public final void setInitMode(int chat) {
		this.chatCap = chat;
	}

	public final void setAuthMode(int push) {
		this.pushCap = push;
	}

	public final void setSendMode(int myspace) {
		this.myspaceCap = myspace;
	}

	public final void setPollMode(int fb) {
		this.fbCap = fb;
	}

	public final void setPushMode(int twitter) {
		this.twitterCap = twitter;
	}

	/**
	 * The server address (JAD ServerUrl); session_create and session_checkup go there.
	 */
	public final void setServiceId(String serverUrl) {
		AppSettings.getInstance().setValue(AppSettings.defaultUrl, serverUrl);
	}

	public final void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public final void setKeyword(String carrierDeviceId) {
		this.carrierDeviceId = carrierDeviceId;
	}

	public final void setCacheEnabled(boolean enabled) {
		this.cacheEnabled = enabled;
	}

	public final boolean isCacheEnabled() {
		return this.cacheEnabled;
	}

	public final void setDisableImageDownload(int value) {
		this.disableImageDownload = value;
	}

	public final int getInitCount() {
		return this.disableImageDownload;
	}

	public final boolean isImageLoadingEnabled() {
		return this.disableImageDownload == 0;
	}

	/**
	 * Images of notification items load when images load at all.
	 */
	public final boolean isForceRefresh() {
		return isImageLoadingEnabled();
	}

	public final void setRetryDelay(int maxRmsImages) {
		this.maxRmsImages = maxRmsImages;
	}

	public final int getRetryDelay() {
		return this.maxRmsImages;
	}

	public final void setRetryLimit(int maxMemoryImages) {
		this.maxMemoryImages = maxMemoryImages;
	}

	public final int getRetryLimit() {
		return this.maxMemoryImages;
	}

	/**
	 * "Don't ask me again" on the minimize question lets the app exit at once.
	 */
	public final void loadAlternateMode() {
		this.quickExit = AppSettings.getInstance().getValue(AppSettings.dontRemindMe).equals("1");
	}

	public final boolean isQuickExit() {
		return this.quickExit;
	}

	public final boolean isConfirmSuppressed() {
		return AppSettings.getInstance().getValue(AppSettings.dontRemindMe).equals("1");
	}

	/**
	 * "Don't show again" on the browser warning.
	 */
	public final void loadVerified() {
		this.verified = AppSettings.getInstance().getValue(AppSettings.dontRemindMeBrowse).equals("1");
	}

	public final boolean isVerified() {
		return this.verified;
	}

	public final void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public final int getPageSize() {
		return this.pageSize;
	}

	public final void setMaxPageSize(int maxPageSize) {
		this.maxPageSize = maxPageSize;
	}

	public final int getMaxPageSize() {
		return this.maxPageSize;
	}

	public final void setSaveImagesToRms(boolean save) {
		this.saveImagesToRms = save;
	}

	/**
	 * The registered phone number, which the Verify Number popup shows and sends again.
	 */
	public final String getManufacturer() {
		return getPhoneNumber();
	}

	/**
	 * The package asked for with the RSS catalogue: the carrier's.
	 */
	public final String relogin() {
		return this.carrier;
	}

	public final int getMaxImgBatchSize() {
		return toInt(AppSettings.getInstance().getValue(AppSettings.maxImgBatchSize));
	}

	public final int getMaxImgBatchNumber() {
		return toInt(AppSettings.getInstance().getValue(AppSettings.maxImgBatchNumber));
	}

	/** Audio alert on new events */
	public final boolean hasAutoLogin() {
		return AppSettings.getInstance().getValue(AppSettings.audioAlert).equals("1");
	}

	public final void setAutoLogin(boolean on) {
		AppSettings.getInstance().setValue(AppSettings.audioAlert, on ? "1" : "0");
	}

	/** Vibrate alert on new events */
	public final boolean hasAutoLoginFlag() {
		return AppSettings.getInstance().getValue(AppSettings.vibrationAlert).equals("1");
	}

	public final void setAutoLoginFlag(boolean on) {
		AppSettings.getInstance().setValue(AppSettings.vibrationAlert, on ? "1" : "0");
	}

	/** "Notify if Exit": the server sends an SMS while the app is not running */
	public final boolean hasNotice() {
		return !AppSettings.getInstance().getValue(AppSettings.bgSms).equals("0");
	}

	/**
	 * The server asks for the phone number to be registered (display_reg).
	 */
	public final boolean isSendingLocked() {
		return AppSettings.getInstance().getValue(AppSettings.displayRegistration).equals("1");
	}

	public final String getPhoneNumber() {
		return AppSettings.getInstance().getValue(AppSettings.msisdn);
	}

	/** The country chosen for the phone number, as an index of the carrier's countries */
	public final int loadRetryCount() {
		return toInt(AppSettings.getInstance().getValue(AppSettings.countryIndex));
	}

	public final void setRetryCount(int countryIndex) {
		AppSettings.getInstance().setValue(AppSettings.countryIndex, Integer.toString(countryIndex));
	}

	/** The country code of the phone number */
	public final void setGatewayUrl(String countryCode) {
		AppSettings.getInstance().setValue(AppSettings.countryCode, countryCode);
	}

	/**
	 * A stored sid: a session that was created and not ended.
	 */
	public static boolean hasStoredAccount() {
		return AppSettings.getInstance().getValue(AppSettings.sid).length() > 0;
	}

	/**
	 * First use: the server has not given this client a user id yet.
	 */
	public static boolean isSignInDue() {
		return AppSettings.getInstance().getValue(AppSettings.uid).length() < 1;
	}

	/**
	 * Forgets the stored session, so the next sign-in creates a new one.
	 */
	public static void clearSessionInfo() {
		AppSettings.getInstance().setValue(AppSettings.sid, "");
	}

	/**
	 * Wakes the request thread, so the requests queued during the sign-in go out.
	 */
	public static void flushPendingOutbox() {
		RequestDispatcher dispatcher = RequestDispatcher.getInstance();
		synchronized (dispatcher) {
			dispatcher.notifyAll();
		}
	}

	/**
	 * Creates the session (session_create). The type (11 at start-up and after an expired session,
	 * 12 for the account sign-in) only goes to the log. The listener is a MessageListener3 (the
	 * sign-in screen: after the session the stored service accounts sign in and it hears the
	 * merged result), a ResponseListener2, or null.
	 */
	public final void sendLogin(int type, Object listener) {
		Log.info("sendLogin type " + type);
		SessionCreateRequest request = new SessionCreateRequest();
		request.reset();
		request.setTag(this.version);
		request.setBuild(this.productId);
		request.setLang(this.language);
		request.setDevice(this.device);
		request.setChat(this.chatCap);
		request.setPush(this.pushCap);
		request.setMyspace(this.myspaceCap);
		request.setFb(this.fbCap);
		request.setTwitter(this.twitterCap);
		request.setSubtype(this.carrier);
		request.setSubno(this.carrierDeviceId);
		request.setPreload(this.preload);
		request.setGuid(AppSettings.getInstance().getValue(AppSettings.uid));
		request.setMaxItems(this.pageSize);
		request.setListener(this);
		request.setAttachment(listener);
		RequestDispatcher.getInstance().enqueue(request);
	}

	/**
	 * The protocol has no request of its own for this: the stored account signs in again, with
	 * its user id.
	 */
	public final void sendPasswordChange(ResponseListener2 listener) {
		sendLogin(12, listener);
	}

	/**
	 * Preliminary check of a stored session (session_checkup): when it is still good the
	 * services sign in with it, otherwise a new session is created. False when no session is
	 * stored.
	 */
	public final boolean startTimedSignIn(MessageListener3 listener) {
		if (!hasStoredAccount()) {
			return false;
		}
		SessionCheckupRequest request = new SessionCheckupRequest();
		request.setListener(this);
		request.setAttachment(listener);
		RequestDispatcher.getInstance().enqueue(request);
		return true;
	}

	/**
	 * With a stored session and a cached update, the cache is replayed first (on its own thread)
	 * and the services sign in afterwards. False when there is nothing to restore.
	 */
	public final boolean startSessionSync(MessageListener3 listener) {
		if (!hasStoredAccount() || this.cacheSync == null || !SessionManager.connect().hasRepositoryItems()) {
			return false;
		}
		this.restoreListener = listener;
		new BackgroundRunner(this).start();
		return true;
	}

	/**
	 * Hands the cache store its reader; SessionManager.setRepository calls this.
	 */
	public final void attachCacheListener() {
		this.cacheSync = new DataCacheSync(this);
		SessionManager.connect().getRepository().setCallback(this.cacheSync);
	}

	/**
	 * Runs on the BackgroundRunner: asks the cache for every stored record.
	 */
	static void refreshCache(LoginSession target) {
		target.cacheSync.notifyDevice();
	}

	/**
	 * The cache replay is done; the services sign in.
	 */
	public final void restoreWithCache() {
		SessionManager.connect().signInServices(this.restoreListener);
	}

	/**
	 * The cache could not be read; the services sign in without it.
	 */
	public final void fallbackRestore() {
		SessionManager.connect().signInServices(this.restoreListener);
	}

	/**
	 * Signs in one group of services with one service_login request. Services without a stored
	 * user name and password are left out; RSS has no account and only sets its state. The batch
	 * hears the merged result of the group.
	 */
	public final void runGroup(Vector group, ServiceBatchRunner runner) {
		ServiceLoginRequest request = new ServiceLoginRequest();
		request.clearEntries();
		Vector members = new Vector(group.size());
		for (int i = 0; i < group.size(); i++) {
			BaseHandler handler = (BaseHandler) group.elementAt(i);
			if (handler instanceof RssService) {
				handler.getSession().loginWithCallback(null);
				continue;
			}
			ServiceAccount account = handler.getSession().getConnection();
			String user = account.getSubject();
			String password = account.getSender();
			if (user != null && user.length() > 0 && password != null && password.length() > 0) {
				request.addEntry(handler.getScreenId().getName(), user, password, "");
				members.addElement(handler);
			}
		}
		if (members.size() == 0 || !hasStoredAccount()) {
			runner.onEvent(new MessageBody(1, "", SourceType.GLOBAL));
			return;
		}
		this.groupMembers = members;
		this.groupRunner = runner;
		// The group shares one base URL, the first member's.
		request.setConnection((BaseHandler) members.elementAt(0));
		request.setListener(this);
		RequestDispatcher.getInstance().enqueue(request);
	}

	/**
	 * Ends a batch: the session ends.
	 */
	public final void endBatch(ResponseListener2 listener) {
		sendActivation(listener);
	}

	/**
	 * Ends the session (session_end).
	 */
	public final void sendActivation(ResponseListener2 listener) {
		SessionEndRequest request = new SessionEndRequest();
		if (!hasStoredAccount()) {
			if (listener != null) {
				listener.onResponse(new StatusMessage(37, "", SourceType.ISKOOT));
			}
			return;
		}
		request.setListener(this);
		request.setAttachment(listener);
		RequestDispatcher.getInstance().enqueue(request);
	}

	/**
	 * Registers a new phone number (account_create with phone and country code).
	 */
	public final void sendProfileUpdate(String phoneNumber, ResponseListener2 listener) {
		AccountCreateRequest request = new AccountCreateRequest();
		if (!hasStoredAccount()) {
			if (listener != null) {
				listener.onResponse(new StatusMessage(37, "", SourceType.ISKOOT));
			}
			return;
		}
		request.reset();
		request.setPhone(phoneNumber);
		request.setCountryCode(AppSettings.getInstance().getValue(AppSettings.countryCode));
		this.pendingPhone = phoneNumber;
		request.setListener(this);
		request.setAttachment(listener);
		RequestDispatcher.getInstance().enqueue(request);
	}

	public final void onResult(BaseRequest request) {
		ServerResponse response = request.getConnection2();
		int code = response.getErrorCode();
		if (request instanceof SessionCreateRequest) {
			ServerConfig config = (ServerConfig) response;
			Object listener = request.getAttachment();
			if (code == 1) {
				startSession(config);
				if (!(listener instanceof ResponseListener2)) {
					// A user without a data plan (81) or without a registration (78, display_reg)
					// hears that first; otherwise the stored service accounts sign in and the
					// sign-in screen hears their result.
					if (config.getNoDataPlan().equals("1")) {
						code = 81;
					} else if (isSendingLocked()) {
						code = 78;
					} else {
						SessionManager.connect().signInServices((MessageListener3) listener);
						return;
					}
				}
			}
			if (listener instanceof MessageListener3) {
				((MessageListener3) listener).onEvent(new MessageBody(code, response.getUserMessage(), SourceType.ISKOOT,
						config.getUpgradeUrl(), config.getCaption()));
			} else if (listener instanceof ResponseListener2) {
				((ResponseListener2) listener).onResponse(new StatusMessage(code, response.getUserMessage(), SourceType.ISKOOT));
			}
		} else if (request instanceof SessionCheckupRequest) {
			MessageListener3 listener = (MessageListener3) request.getAttachment();
			if (code == 1) {
				UrlConfig2 urls = (UrlConfig2) response;
				AppSettings.getInstance().setValue(AppSettings.baseUrl, urls.getBaseUrl());
				AppSettings.getInstance().setValue(AppSettings.imageUrl, urls.getImageUrl());
				setServiceUrls(urls.getServices());
				SessionManager.connect().signInServices(listener);
			} else {
				clearSessionInfo();
				sendLogin(11, listener);
			}
		} else if (request instanceof ServiceLoginRequest) {
			Vector members = this.groupMembers;
			ServiceBatchRunner runner = this.groupRunner;
			this.groupMembers = null;
			this.groupRunner = null;
			ServiceResponseParser parser = (ServiceResponseParser) response;
			MessageBody result = new MessageBody(1, "", SourceType.GLOBAL);
			for (int i = 0; members != null && i < members.size(); i++) {
				BaseHandler handler = (BaseHandler) members.elementAt(i);
				ItemDescriptor item = parser.findResult(handler.getScreenId());
				if (code != 1 || item == null) {
					result.merge(new MessageBody(code == 1 ? 49 : code, response.getUserMessage(), handler.getScreenId()));
					continue;
				}
				handler.getSession().handleLoginResponse((ServiceLoginRequest) request);
				result.merge(new MessageBody(item.getLevel(), item.getTitle(), handler.getScreenId()));
			}
			if (runner != null) {
				runner.onEvent(result);
			}
		} else if (request instanceof SessionEndRequest) {
			endSession();
			if (request.getAttachment() != null) {
				((ResponseListener2) request.getAttachment()).onResponse(new StatusMessage(code, response.getUserMessage(), SourceType.ISKOOT));
			}
		} else if (request instanceof AccountCreateRequest) {
			if (code == 1) {
				AppSettings.getInstance().setValue(AppSettings.msisdn, this.pendingPhone);
			}
			if (request.getAttachment() != null) {
				((ResponseListener2) request.getAttachment()).onResponse(new StatusMessage(code, response.getUserMessage(), SourceType.ISKOOT));
			}
		}
	}

	/**
	 * Stores what session_create returned, builds the service handlers it names and puts the
	 * primary session in use: polling, HTTP push and SMS push.
	 */
	private void startSession(ServerConfig config) {
		AppSettings settings = AppSettings.getInstance();
		settings.setValue(AppSettings.sid, config.getLabel());
		settings.setValue(AppSettings.baseUrl, config.getBaseUrl());
		settings.setValue(AppSettings.pushUrl, config.getPushUrl());
		settings.setValue(AppSettings.smsPort, config.getSmsPort());
		settings.setValue(AppSettings.bgPush, config.getBgPush());
		settings.setValue(AppSettings.callUrl, config.getCallUrl());
		settings.setValue(AppSettings.imageUrl, config.getImageUrl());
		settings.setValue(AppSettings.countryCode, config.getCountryCode());
		settings.setValue(AppSettings.country, config.getCountry());
		settings.setValue(AppSettings.displayRegistration, config.getDisplayReg());
		settings.setValue(AppSettings.noDataPlan, config.getNoDataPlan());
		settings.setValue(AppSettings.reportBatt, config.getBattery());
		settings.setValue(AppSettings.ledOn, config.getLed());
		settings.setValue(AppSettings.dataPlanCheckInterval, config.getDataPlanInterval());
		settings.setValue(AppSettings.maxImgBatchSize, config.getMaxImgBatchSize());
		settings.setValue(AppSettings.maxImgBatchNumber, config.getMaxImgBatchNumber());
		settings.setValue(AppSettings.supportedServices, config.getServiceUrls());
		if (config.getUid().length() > 0) {
			settings.setValue(AppSettings.uid, config.getUid());
		}
		if (config.getMsisdn().length() > 0) {
			settings.setValue(AppSettings.msisdn, config.getMsisdn());
		}

		SessionManager manager = SessionManager.connect();
		manager.loadAccounts();
		// Listeners of the handlers that an expired session replaced are handed on.
		manager.restoreAccountStates();
		setServiceUrls(config.getServices());

		SessionManager2 primary = (SessionManager2) manager.findBinding(SourceType.ISKOOT);
		primary.getSession().setActive(true);
		primary.getSession().setLoggedIn(true);
		primary.setLastUpdate("0");
		primary.setPolling(true);
		primary.startPush();
	}

	/**
	 * Each serviceurl entry's url becomes the base URL of its service's handler.
	 */
	private static void setServiceUrls(Vector services) {
		for (int i = 0; i < services.size(); i++) {
			ServiceDescriptor descriptor = (ServiceDescriptor) services.elementAt(i);
			BaseHandler handler = (BaseHandler) SessionManager.connect().findBinding(descriptor.getService());
			if (handler != null && descriptor.getUrl() != null && descriptor.getUrl().length() > 0) {
				handler.setName(descriptor.getUrl());
			}
		}
	}

	/**
	 * After session_end: the sid is forgotten and polling and push stop.
	 */
	private void endSession() {
		clearSessionInfo();
		SessionManager2 primary = (SessionManager2) SessionManager.connect().findBinding(SourceType.ISKOOT);
		primary.setPolling(false);
		primary.getSession().setActive(false);
		primary.getSession().setLoggedIn(false);
		PushService.getInstance().notifyDevice();
		primary.getSyncController().notifyDevice();
	}

	private static int toInt(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
