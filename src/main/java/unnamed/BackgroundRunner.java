package unnamed;

/**
 * Thread that runs LoginSession.refreshCache for one target.
 */
final class BackgroundRunner extends Thread {
	private LoginSession target;

	BackgroundRunner(LoginSession target) {
		this.target = target;
	}

	public final void run() {
		LoginSession.refreshCache(target);
	}
}
