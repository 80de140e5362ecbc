package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The application's own service (SourceType.ISKOOT, element 0 of SessionManager). It polls the
 * server with session_update, keeps what the server says about polling (last_update,
 * rss_last_update, fg/bg, max_fg) and hands each update_data entry to the handler registered for
 * its service.
 */
public final class SessionManager2 extends BaseHandler {
	/** Poll interval in seconds used until the server sends fg or bg */
	private static final String DEFAULT_INTERVAL = "60";

	private LoginManager manager;

	/** ViewBinding per registered service */
	private Vector bindings = new Vector(10);

	private String lastUpdate;
	private String updateToken;
	private String pollerMessage = DEFAULT_INTERVAL;
	private String maxFg = "";

	/** Periodic polling is wanted */
	private boolean polling = false;
	/** Polling is held while the platform has the screen */
	private boolean stopped = false;
	private Timer timer = null;

	private SyncControl syncControl;

	public SessionManager2() {
		this.type = SourceType.ISKOOT;
		this.manager = new LoginManager(this, this.type);
		this.manager.setService(this.type);
		this.syncControl = new SyncControl(this);
		this.lastUpdate = AppSettings.getInstance().getValue(AppSettings.lastUpdate);
		if (this.lastUpdate.length() < 1) {
			this.lastUpdate = "0";
		}
		this.updateToken = AppSettings.getInstance().getValue(AppSettings.lastRssUpdate);
		// A stored sid is a session that was not ended, so the primary counts as signed in, polls
		// again once its first update is answered, and listens on the stored push line and SMS port.
		if (AppSettings.getInstance().getValue(AppSettings.sid).length() > 0) {
			this.manager.setLoggedIn(true);
			this.polling = true;
			startPush();
		}
	}

	/**
	 * Opens the HTTP push line and listens on the SMS port, where the stored settings give them.
	 */
	final void startPush() {
		if (AppSettings.getInstance().getValue(AppSettings.pushUrl).length() > 0) {
			PushService.getInstance().initPush();
			PushService.getInstance().connect();
		}
		if (AppSettings.getInstance().getValue(AppSettings.smsPort).length() > 0) {
			this.syncControl.start();
		}
	}

	public final LoginManager getSession() {
		return this.manager;
	}

	public final SyncControl getSyncController() {
		return this.syncControl;
	}

	/**
	 * Takes the session out of use; restartHandlers calls this before a new session.
	 */
	public final void start() {
		this.manager.setActive(false);
		this.manager.setLoggedIn(false);
	}

	public final void stop() {
		pauseThread();
	}

	/**
	 * A new session starts with a full update.
	 */
	public final void refresh8() {
		setLastUpdate("0");
		setUpdateToken("");
	}

	/**
	 * Signing out of everything stops the polling.
	 */
	public final void connect() {
		setPolling(false);
	}

	/**
	 * Mode.THIRD in the foreground, Mode.SECOND in the background (SessionManager.dispatchEvent).
	 */
	public final Mode getState() {
		return this.status;
	}

	public final boolean isBackground() {
		return this.status == Mode.SECOND;
	}

	/**
	 * Registers the handler that receives the update_data entries of the given service.
	 */
	public final void addListener(SourceType type, ServiceListener owner) {
		synchronized (this.bindings) {
			removeListener(type);
			this.bindings.addElement(new ViewBinding(this, type, owner));
		}
	}

	public final void removeListener(SourceType type) {
		synchronized (this.bindings) {
			for (int i = this.bindings.size() - 1; i >= 0; i--) {
				if (((ViewBinding) this.bindings.elementAt(i)).getType() == type) {
					this.bindings.removeElementAt(i);
				}
			}
		}
	}

	private ServiceListener findOwner(SourceType type) {
		synchronized (this.bindings) {
			for (int i = 0; i < this.bindings.size(); i++) {
				ViewBinding binding = (ViewBinding) this.bindings.elementAt(i);
				if (binding.getType() == type) {
					return binding.getOwner();
				}
			}
		}
		return null;
	}

	/**
	 * Sends a session_update. The reason goes to the server as initBy (for example "firstLogin",
	 * "manual", "serviceLogin", "addRss", "pushGcd"); an empty reason is a periodic poll. Without
	 * a sid nothing is sent and the listener gets code 37.
	 */
	public final void requestUpdate(String reason, boolean wakeup, ResponseListener2 listener) {
		SessionUpdateRequest request = new SessionUpdateRequest();
		if (request.getSessionId() == null || request.getSessionId().length() < 1) {
			if (listener != null) {
				listener.onResponse(new StatusMessage(37, "", this.type));
			}
			return;
		}
		request.setLastUpdate(this.lastUpdate);
		// Only the first update of a session asks for everything.
		if (!this.lastUpdate.equals("0")) {
			request.clearFull(false);
		}
		request.setRssLastUpdate(this.updateToken);
		// The channels added since the last update ask for all their articles (fullrss).
		RssService rss = (RssService) SessionManager.connect().findBinding(SourceType.RSS);
		if (rss != null) {
			request.setFullRss(rss.getSelectedNames());
			rss.clearSelectedNames();
		}
		request.setBackground(isBackground());
		request.setWakeup(wakeup);
		request.setPayload(reason);
		request.setConnection(this);
		request.setListener(this);
		request.setAttachment(listener);
		RequestDispatcher.getInstance().enqueue(request);
	}

	public final void onResult(BaseRequest request) {
		super.onResult(request);
		if (request instanceof SessionUpdateRequest) {
			SessionUpdateResponse response = (SessionUpdateResponse) request.getConnection2();
			if (response.getErrorCode() == 1) {
				dispatchUpdates(response, false);
			}
			if (request.getAttachment() != null) {
				((ResponseListener2) request.getAttachment()).onResponse(
						new StatusMessage(response.getErrorCode(), response.getUserMessage(), this.type));
			}
			scheduleNext();
		}
	}

	/**
	 * Hands every parsed update_data entry to its service; the primary's own entry is applied
	 * here. cacheOnly marks entries replayed from the cache.
	 */
	public final void dispatchUpdates(SessionUpdateResponse response, boolean cacheOnly) {
		Vector items = response.getItems();
		for (int i = 0; i < items.size(); i++) {
			ServerResponse item = (ServerResponse) items.elementAt(i);
			BaseHandler handler = item.getConnection();
			if (handler == this) {
				applyInfo((StatusResultScreen) item, cacheOnly);
			} else if (handler != null) {
				ServiceListener owner = findOwner(handler.getScreenId());
				if (owner != null) {
					owner.onResponse(item, cacheOnly);
				}
			}
		}
	}

	/**
	 * The primary's info: its status and a message for the user.
	 */
	private void applyInfo(StatusResultScreen info, boolean cacheOnly) {
		ConnectionState state = ConnectionState.fromString(info.getStatus4());
		if (state != ConnectionState.UNKNOWN) {
			this.manager.setStatus(state);
		}
		String message = info.getUserMessage3();
		boolean verify = info.isMsisdnVerified();
		if (this.connection != null && (verify || message != null && message.length() > 0)) {
			ServiceMessage event = new ServiceMessage(50, RefreshFlags.NONE, info.getStatus4(), message, this.type);
			// The server asks the user to verify the phone number.
			event.setRetryable(verify);
			this.connection.onEvent(event, cacheOnly);
		}
	}

	/**
	 * Turns periodic polling on or off.
	 */
	public final void setPolling(boolean polling) {
		this.polling = polling;
		if (polling) {
			scheduleNext();
		} else {
			pauseThread();
		}
	}

	/**
	 * Cancels the poll that is waiting, if any.
	 */
	public final synchronized void pauseThread() {
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	/**
	 * Holds polling while another application has the screen.
	 */
	public final void stopUpdates() {
		this.stopped = true;
		pauseThread();
	}

	public final void startUpdates() {
		this.stopped = false;
		scheduleNext();
	}

	/**
	 * Waits the current interval (fg or bg, in seconds), then polls.
	 */
	private synchronized void scheduleNext() {
		pauseThread();
		if (!this.polling || this.stopped) {
			return;
		}
		int seconds;
		try {
			seconds = Integer.parseInt(this.pollerMessage.trim());
		} catch (NumberFormatException e) {
			seconds = Integer.parseInt(DEFAULT_INTERVAL);
		}
		if (seconds < 1) {
			seconds = Integer.parseInt(DEFAULT_INTERVAL);
		}
		this.timer = new Timer();
		this.timer.schedule(new TimerTask() {
			public void run() {
				requestUpdate("", false, null);
			}
		}, seconds * 1000L);
	}

	/**
	 * The poll interval the server gave, in seconds; a poll already waiting is moved to it.
	 */
	public final void setPollerMessage(String interval) {
		if (interval == null || interval.length() < 1) {
			return;
		}
		this.pollerMessage = interval;
		if (this.timer != null) {
			scheduleNext();
		}
	}

	public final void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
		AppSettings.getInstance().setValue(AppSettings.lastUpdate, lastUpdate);
	}

	public final void setUpdateToken(String token) {
		this.updateToken = token;
		AppSettings.getInstance().setValue(AppSettings.lastRssUpdate, token);
	}

	public final String getMaxFg() {
		return this.maxFg;
	}

	public final void setMaxFg(String maxFg) {
		this.maxFg = maxFg;
	}
}
