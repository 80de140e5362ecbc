package unnamed;

/**
 * Sets the level of the "Logging" service; the entries of the LOG LEVEL menu carry it.
 */
public final class LogMessageTask extends RunnableTask {
	private LevelType level;

	public LogMessageTask(LevelType level) {
		super(false);
		this.level = level;
	}

	public final void run() {
		((AppLogger) ServiceRegistry.getService("Logging")).setLevel(this.level);
	}
}
