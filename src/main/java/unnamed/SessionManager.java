/*
 * Process-wide singleton that owns the per-service session handlers, the login session, the
 * settings and the data repository, and routes the sign-in, re-login and confirmation flows
 * through them. account and signInHelper stay null until initialize runs, so initialize must come
 * before the sign-in and listener methods. loadAccounts keeps the first handler as the core
 * SessionManager2 and rebuilds the others from the supportedServices setting. findBinding,
 * dispatchEvent, getStates and restartHandlers lock the accounts vector while they iterate.
 * saveAccountStates and restoreAccountStates carry each handler's connection across a relogin.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class SessionManager extends Gateway {
	/**
	 * Static guard so that settings are fetched only by the first instance constructed.
	 */
	private static boolean initialized = false;
	private ServiceBatchRunner signInHelper = null;
	private LoginSession account = null;
	private static SessionManager instance = null;
	private Vector accounts = new Vector(10);
	private DeviceNotifier screen = null;
	private SettingsStore2 settings = null;
	private ChatViewListener repository = null;
	private Hashtable savedStates = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized SessionManager connect() {
		if (instance == null) {
			instance = new SessionManager();
		}

		return instance;
	}

	private SessionManager() {
		if (!initialized) {
			initialized = true;
			this.settings = SettingsStore2.getInstance();
		}

	}

	public final LoginSession notifyDevice() {
		return this.account;
	}

	public final void dispatchEvent(Mode choice) {
		synchronized (this.accounts) {
			for (int i = 0; i < this.accounts.size(); ++i) {
				SessionHandler handler;
				(handler = (SessionHandler) this.accounts.elementAt(i)).setListener(choice);
			}

		}
	}

	/**
	 * Matches each handler's source type by reference and returns the first match, or null when no
	 * handler serves that type.
	 */
	public final SessionHandler findBinding(SourceType sourceType) {
		synchronized (this.accounts) {
			for (int i = 0; i < this.accounts.size(); ++i) {
				SessionHandler handler;
				SourceType type;
				if ((type = (handler = (SessionHandler) this.accounts.elementAt(i)).getScreenId()) == sourceType) {
					return handler;
				}
			}

			return null;
		}
	}

	/**
	 * Returns the source types in handler order, with index 0 from the first handler.
	 */
	public final SourceType[] getStates() {
		SourceType[] types = new SourceType[this.accounts.size()];
		synchronized (this.accounts) {
			for (int i = 0; i < this.accounts.size(); ++i) {
				SourceType type = ((SessionHandler) this.accounts.elementAt(i)).getScreenId();
				types[i] = type;
			}

			return types;
		}
	}

	public final void setScreen(DeviceNotifier screen) {
		this.screen = screen;
	}

	/**
	 * Saves each handler's non-null connection keyed by source type, then relogs and sends a login
	 * with 11 on the account; restoreAccountStates later hands the saved connections back.
	 */
	public final void saveAccountStates() {
		if (this.savedStates == null) {
			this.savedStates = new Hashtable(this.accounts.size());
		} else {
			this.savedStates.clear();
		}

		for (int i = 0; i < this.accounts.size(); ++i) {
			BaseHandler handler = (BaseHandler) this.accounts.elementAt(i);
			SourceType type = handler.getScreenId();
			ListenerManager connection;
			if ((connection = handler.getConnection()) != null) {
				this.savedStates.put(type, connection);
			}
		}

		// States are saved before relogin because relogin restarts every handler.
		this.relogin();
		this.account.sendLogin(11, null);
	}

	/**
	 * Acts only while a sid is stored; because the sid is cleared below, a second call just logs.
	 */
	public final void relogin() {
		AppSettings appSettings;
		if (!(appSettings = AppSettings.getInstance()).getValue(AppSettings.sid).equals("")) {
			this.restartHandlers();
			// Pending requests are dropped and the sid is cleared before the core handler's
			// polling is stopped, its last update is reset to "0" and its thread is paused.
			RequestDispatcher.getInstance().clearAll();
			appSettings.setValue(AppSettings.sid, "");
			SessionManager2 iskoot;
			(iskoot = (SessionManager2) this.findBinding(SourceType.ISKOOT)).setPolling(false);
			iskoot.setLastUpdate("0");
			iskoot.pauseThread();
			PushService.getInstance().notifyDevice();
			iskoot.getSyncController().notifyDevice();
		} else {
			this.log("relogin was called already");
		}

	}

	/**
	 * Does nothing unless saveAccountStates ran first. A type with no saved entry gets null from
	 * the table, so its callback is cleared.
	 */
	public final void restoreAccountStates() {
		if (this.savedStates != null) {
			for (int i = 0; i < this.accounts.size(); ++i) {
				BaseHandler handler = (BaseHandler) this.accounts.elementAt(i);
				SourceType type = handler.getScreenId();
				handler.setCallback((ListenerManager) this.savedStates.get(type));
			}

		}
	}

	/**
	 * A missing sid or an empty code drops the request. A non-null callback then hears status 37.
	 */
	public final void addNamedListener(String code, ResponseListener2 listener) {
		LoginSession session = this.account;
		// the caller's listener is forwarded to the request
		ResponseListener2 callback = listener;
		boolean invalid = false;
		MsisdnConfirmRequest request = new MsisdnConfirmRequest();
		if (request.getSessionId() != null && request.getSessionId().length() >= 1) {
			if (code == null || code.length() < 1) {
				invalid = true;
			}
		} else {
			invalid = true;
		}

		if (invalid) {
			if (callback != null) {
				callback.onResponse(new StatusMessage(37, "", SourceType.UNKNOWN));
			}

		} else {
			request.setCode(code);
			// The confirmation goes through the core ISKOOT handler.
			request.setConnection((BaseHandler) this.findBinding(SourceType.ISKOOT));
			request.setAttachment(callback);
			RequestDispatcher.getInstance().enqueue(request);
		}
	}

	/**
	 * With a stored account this sends a password change; otherwise it sends a login with 12.
	 */
	public final void addListener(ResponseListener2 listener) {
		if (LoginSession.hasStoredAccount()) {
			this.account.sendPasswordChange(listener);
		} else {
			this.account.sendLogin(12, listener);
		}

	}

	/**
	 * Handlers are restarted and session info is cleared only when the core session is inactive; a
	 * non-null listener receives status 1 in either case.
	 */
	public final void refreshConfiguration(ResponseListener2 listener) {
		SessionManager2 iskoot;
		if (!(iskoot = (SessionManager2) this.findBinding(SourceType.ISKOOT)).getSession().isActive()) {
			this.restartHandlers();
			LoginSession.clearSessionInfo();
		}

		this.log("=== Configuration ===\n" + this.settings.toText());
		if (listener != null) {
			listener.onResponse(new StatusMessage(1, "", SourceType.UNKNOWN));
		}

	}

	public final void removeListener(ResponseListener2 listener) {
		this.restartHandlers();
		connect().account.sendActivation(listener);
		this.log("=== Configuration ===\n" + this.settings.toText());
	}

	/**
	 * Tries these steps in order: a timed sign-in when preliminary checks are allowed, a live
	 * session sync, a batch sign-in of stored accounts, and finally a fresh login with 11. The
	 * first step that applies ends the flow.
	 */
	public final void signInAll(MessageListener3 listener) {
		DeviceNotifier currentScreen = this.screen;
		int handled = AppUtil.isPreliminaryCheckAllowed() && this.account.startTimedSignIn(listener) ? 1 : 0;
		if (handled == 0) {
			if (this.account.startSessionSync(listener)) {
				this.log("signInAll:: have live session - restorSession");
			} else {
				if (LoginSession.hasStoredAccount()) {
					this.log("signInAll:: have sid no iskoot- calling signInAll");
					this.signInHelper.start(this.accounts, listener);
					return;
				}

				this.log("signInAll:: have nothing - calling sessionCreate");
				this.account.sendLogin(11, listener);
			}

		}
	}

	/**
	 * Signs in the stored accounts of every service, one service_login per group of services that
	 * share a base URL; the listener hears the merged result.
	 */
	final void signInServices(MessageListener3 listener) {
		this.signInHelper.start(this.accounts, listener);
	}

	public final DeviceNotifier getScreen() {
		return this.screen;
	}

	/**
	 * Index 0 holds the core SessionManager2, which is created when the list is empty.
	 */
	public final void loadAccounts() {
		SessionManager2 iskoot;
		if (this.accounts != null && this.accounts.size() == 0) {
			iskoot = new SessionManager2();
			this.accounts.addElement(iskoot);
		} else {
			iskoot = (SessionManager2) this.accounts.elementAt(0);
		}

		String sid;
		// The other handlers are rebuilt only when a sid is stored and the core handler serves
		// ISKOOT.
		if ((sid = AppSettings.getInstance().getValue(AppSettings.sid)) != null && sid.length() > 0 && iskoot.getScreenId() == SourceType.ISKOOT) {
			Vector mailProviders = new Vector(5);

			int i;
			// Removes every handler above index 0, from back to front, and detaches its type from
			// the core handler, so repeated calls do not duplicate services.
			for (i = this.accounts.size() - 1; i >= 1; --i) {
				if (iskoot != null) {
					iskoot.removeListener(((BaseHandler) this.accounts.elementAt(i)).getScreenId());
				}

				this.accounts.removeElementAt(i);
			}

			String services = AppSettings.getInstance().getValue(AppSettings.supportedServices);
			// Entries are split on '#'; for example "im:chat:Chat#sn:social:Social" gives two
			// entries.
			Vector entries = StringUtil.split(services, "#");

			// each entry has the form kind:name:label
			for (i = 0; i < entries.size(); ++i) {
				Vector parts;
				// An entry that does not split into exactly three parts is skipped.
				if ((parts = StringUtil.split((String) entries.elementAt(i), ":")).size() == 3) {
					String kind = (String) parts.elementAt(0);
					String name = (String) parts.elementAt(1);
					String label = (String) parts.elementAt(2);
					if (kind != null && name != null) {
						// For "email:a,b:A,B" each provider is paired with the label at the same
						// position, and unknown providers and names beyond the shorter list are
						// dropped. An entry named after MAIL itself adds nothing.
						if (kind.equals("email")) {
							if (!name.equalsIgnoreCase(SourceType.MAIL.getName().toLowerCase())) {
								Vector providerNames = StringUtil.split(name, ",");
								Vector providerLabels = StringUtil.split(label, ",");

								for (int j = 0; j < providerNames.size() && j < providerLabels.size(); ++j) {
									String providerName = (String) providerNames.elementAt(j);
									String providerLabel = (String) providerLabels.elementAt(j);
									MailProvider provider;
									if ((provider = MailProvider.fromName(providerName)) != MailProvider.UNKNOWN) {
										provider.setLabel(providerLabel);
										mailProviders.addElement(provider);
									}
								}
							}
						} else if (kind.equals("im")) {
							// im and sn entries add an ImService or a ServiceSession for a known
							// source type and set its display name to the label.
							SourceType type;
							if ((type = SourceType.fromName(name)) != SourceType.UNKNOWN) {
								ImService service = new ImService(type, iskoot);
								type.setDisplayName(label);
								this.accounts.addElement(service);
							}
						} else if (kind.equals("sn")) {
							SourceType type;
							if ((type = SourceType.fromName(name)) != SourceType.UNKNOWN) {
								ServiceSession service = new ServiceSession(type, iskoot);
								type.setDisplayName(label);
								this.accounts.addElement(service);
							}
						} else if (name.equalsIgnoreCase(SourceType.RSS.getName().toLowerCase())) {
							RssService service = new RssService(SourceType.RSS, iskoot);
							SourceType.RSS.setDisplayName(label);
							this.accounts.addElement(service);
						}
					}
				}
			}

			// All collected providers share one ChatRoomList mail handler, appended after the
			// other handlers.
			if (mailProviders.size() >= 1) {
				ChatRoomList mailService = new ChatRoomList(SourceType.MAIL, iskoot, mailProviders);
				this.accounts.addElement(mailService);
			}

		}
	}

	/**
	 * Starts and refreshes every handler while holding the accounts lock.
	 */
	private void restartHandlers() {
		synchronized (this.accounts) {
			for (int i = 0; i < this.accounts.size(); ++i) {
				BaseHandler handler;
				(handler = (BaseHandler) this.accounts.elementAt(i)).start();
				handler.refresh8();
			}

		}
	}

	public final boolean hasCredentials() {
		return this.signInHelper.connect();
	}

	/**
	 * Progress is shown with a repaint request of true and hidden with false; without a screen
	 * nothing happens.
	 */
	public final void showProgress() {
		if (this.screen != null) {
			DeviceNotifier current;
			(current = this.screen).getUiManager().requestRepaint(true);
		}

	}

	public final void hideProgress() {
		if (this.screen != null) {
			DeviceNotifier current;
			(current = this.screen).getUiManager().requestRepaint(false);
		}

	}

	public final void refreshScreen() {
		if (this.screen != null) {
			this.screen.notifyDevice();
		}

	}

	/**
	 * Logged in means an ISKOOT handler exists and its getMaxFg value is not "0"; a null value
	 * counts as logged in.
	 */
	public final boolean isLoggedIn() {
		SessionManager2 iskoot;
		boolean loggedIn = (iskoot = (SessionManager2) connect().findBinding(SourceType.ISKOOT)) != null;
		String maxFg;
		if (loggedIn && (maxFg = iskoot.getMaxFg()) != null && maxFg.equals("0")) {
			loggedIn = false;
		}

		return loggedIn;
	}

	public final void initialize(PreferenceStore2 store, String appName) {
		// A null or empty app name falls back to a built-in default name.
		if (appName == null || appName.equals("")) {
			appName = "iSkootNotifier";
		}

		this.settings.load(store, appName);
		this.log("=== Configuration ===\n" + this.settings.toText());
		this.account = new LoginSession();
		this.loadAccounts();
		// The batch runner is created after loadAccounts, so hasCredentials and batch sign-in need
		// initialize to have finished.
		this.signInHelper = new ServiceBatchRunner();
	}

	/**
	 * Needs initialize to have created the account. Names the store DataRepository and restores
	 * its record list from the comma-separated dataRmsIndex setting when that setting is set.
	 */
	public final void setRepository(ChatViewListener repository) {
		this.repository = repository;
		this.repository.setStoreName("DataRepository");
		this.account.attachCacheListener();
		if (this.settings != null) {
			String index;
			if (!StringUtil.isEmpty(index = AppSettings.getInstance().getValue(AppSettings.dataRmsIndex))) {
				Vector entries = StringUtil.split(index, ",");
				this.repository.setRecords(entries);
			}
		}

	}

	public final ChatViewListener getRepository() {
		return this.repository;
	}

	/**
	 * False when no repository has been set.
	 */
	public final boolean hasRepositoryItems() {
		if (this.repository == null) {
			return false;
		} else {
			return this.repository.getRecordCount() > 0;
		}
	}
}
