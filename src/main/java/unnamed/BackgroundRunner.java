package unnamed;

/**
 * Thread that runs Config.refreshCache for one target.
 */
final class BackgroundRunner extends Thread {
	private Config target;

	BackgroundRunner(Config target) {
		this.target = target;
	}

	public final void run() {
		Config.refreshCache(target);
	}
}
