package unnamed;

/**
 * Runs the SMS push receiver of the primary session while the server gives an SMS port.
 */
public final class SyncControl {
	private final SessionManager2 session;
	private SmsPushReceiver receiver = null;

	SyncControl(SessionManager2 session) {
		this.session = session;
	}

	/**
	 * Starts listening on the SMS port; a receiver already running is kept.
	 */
	final synchronized void start() {
		if (this.receiver == null) {
			this.receiver = new SmsPushReceiver(this.session);
			this.receiver.startListening();
		}
	}

	/**
	 * Stops the receiver, as when the session ends.
	 */
	public final synchronized void notifyDevice() {
		if (this.receiver != null) {
			this.receiver.stopListening();
			this.receiver = null;
		}
	}
}
