/*
 * Singleton periodic task that refreshes the RSS screens, one per run. fetchData marks what is
 * stale, and each run handles one step, bumps attemptCount and re-enqueues itself until step 3.
 * After the last step it may flag the RSS network for refresh while another service is shown.
 * notifyDevice drops the singleton so that the next connect builds a new one.
 */
package unnamed;

public final class RssRefreshTask extends PeriodicRefresher {
	private boolean feedsDirty = false;
	private boolean listDirty = false;
	private boolean fullDirty = false;
	private static RssRefreshTask instance;

	public static synchronized RssRefreshTask connect() {
		if (instance == null) {
			instance = new RssRefreshTask();
		}
		return instance;
	}

	protected final synchronized void notifyDevice() {
		Log.info("RSS REFRESH - RESET INSTANCE");
		// The static field is cleared under the class lock, the same lock connect holds, so
		// connect sees either the old instance or null and then makes a new one.
		synchronized (RssRefreshTask.class) {
			instance = null;
		}
	}

	private RssRefreshTask() {
		Log.info("RSS REFRESH - CTOR");
		this.refreshInterval = 3500;
	}

	public final void fetchData(SourceType callback, Object param) {
		Log.info("RSS REFRESH - SET FLAGS");
		// The flags follow the inherited callback field; the callback argument is not read. A
		// channel refresh marks all three flags, while an article refresh leaves fullDirty clear.
		if (RefreshFlags.REFRESH_NEWS_CHANNELS.contains(this.callback)) {
			this.feedsDirty = true;
			this.listDirty = true;
			this.fullDirty = true;
		} else if (RefreshFlags.REFRESH_NEWS_ARTICLE.contains(this.callback)) {
			this.listDirty = true;
			this.feedsDirty = true;
		}
	}

	public final void run() {
		boolean refreshed = false;
		logDebug(new StringBuffer("Refresh rss state ").append(this.attemptCount).toString());
		// Steps run in order from 0 to 3, one per queue pass. Step 3 refreshes the category screen
		// whatever the flags.
		switch (this.attemptCount) {
			case 0 :
				if (this.listDirty) {
					ArticlesScreen.getInstance().updateSwipeActive(true);
				}
				break;
			case 1 :
				if (this.feedsDirty) {
					RssEventsListScreen.getInstance().updateSwipeActive(true);
					refreshed = true;
				}
				break;
			case 2 :
				if (this.feedsDirty) {
					ArticleScreen.getInstance().updateSwipeActive(true);
					refreshed = true;
				}
				break;
			case 3 :
				RssCategoryScreen.getInstance().updateSwipeActive(true);
				refreshed = true;
				break;
			default :
				break;
		}
		// Example: at attemptCount 0 the task enqueues itself again with 1; at 3 nothing is
		// enqueued, so the chain ends.
		if (this.attemptCount < 3) {
			this.attemptCount++;
			ActionQueue.getInstance().enqueue(this);
		} else if (this.fullDirty
				&& getUiManager().getPreviousScreen().getCurrentService() != SourceType.RSS) {
			// fullDirty is cleared only here, so it stays set while RSS is the shown service.
			AppUtil.connect().setFlagAndRefresh(ServiceIcons.indexOfNetwork(SourceType.RSS),
					true);
			this.fullDirty = false;
		}
		// A repaint is requested only after a feed screen refresh while RSS is shown. Step 0 never
		// counts.
		if (refreshed && getUiManager().getPreviousScreen().getCurrentService() == SourceType.RSS) {
			getUiManager().requestRepaint(false);
		}
	}
}
