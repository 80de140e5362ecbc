package unnamed;

/**
 * Instant-messaging service (family "im" in supported_services): its sign-in, buddy list and
 * chat rooms, fed by the IM entries of session_update.
 */
public final class ImService extends BaseHandler implements ServiceListener {
	private LoginManager controller;
	private BuddyList roster;
	private ChatRoomList2 rooms;

	public ImService(SourceType type, SessionManager2 session) {
		this.type = type;
		setChatId(type.getName());
		this.controller = new DeviceSettings(this, type);
		this.controller.setService(type);
		this.roster = new BuddyList(this);
		this.rooms = new ChatRoomList2(this);
		// Registered last, once the lists exist, because updates reach them.
		if (session != null) {
			session.addListener(type, this);
		}
	}

	public final LoginManager getSession() {
		return this.controller;
	}

	public final BuddyList getRoster() {
		return this.roster;
	}

	public final ChatRoomList2 getChatRoomList() {
		return this.rooms;
	}

	public final void start() {
		this.controller.setLoggedIn(false);
	}

	/**
	 * A stored password puts the session back to signed in and CONNECTING.
	 */
	public final void stop() {
		String password = this.controller.getConnection().getSender();
		if (StringUtil.isNotEmpty(password)) {
			this.controller.setLoggedIn(true);
			this.controller.setStatus(ConnectionState.CONNECTING);
		}
	}

	/**
	 * Drops the buddies, the authorization requests and the chat rooms.
	 */
	public final void refresh8() {
		this.roster.clearBuddies();
		this.roster.clearAuthRequests();
		this.rooms.clearRooms();
	}

	/**
	 * Signing out locally: the lists are emptied and the account state reset.
	 */
	public final void connect() {
		refresh8();
		this.controller.getConnection().reset();
	}

	/**
	 * Applies the IM entry of a session_update: status, buddies, chats and credit, then tells the
	 * service listener what changed.
	 */
	public final void onResponse(ServerResponse data, boolean cacheOnly) {
		if (!(data instanceof UserInfoResponse)) {
			return;
		}
		UserInfoResponse info = (UserInfoResponse) data;
		ConnectionState state = ConnectionState.fromString(info.getStatus3());
		if (state != ConnectionState.UNKNOWN) {
			this.controller.setStatus(state);
		}
		if (state == ConnectionState.OFFLINE || state == ConnectionState.LOGIN_FAIL || state == ConnectionState.LOGGED_OUT) {
			this.controller.setLoggedIn(false);
			refresh8();
		}
		RefreshFlags flags = RefreshFlags.NONE;
		if (this.roster.updateBuddyList(info)) {
			flags = new RefreshFlags(flags.union(RefreshFlags.REFRESH_BUDDIES));
		}
		flags = new RefreshFlags(flags.union(this.rooms.updateChatList(info)));
		((CreditDisplay) this.controller.getConnection().getState()).handleBalance(info);
		if (this.connection != null) {
			this.connection.onEvent(new ServiceMessage(50, flags, info.getStatus3(), info.getUserMsg(), this.type), cacheOnly);
		}
	}
}
