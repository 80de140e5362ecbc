/*
 * Singleton periodic refresher that records, per social network, which views need refreshing and
 * refreshes them when run. Each network has one bit (Facebook 1, MySpace 2, Twitter 4) in several
 * masks. setState and fetchData set bits from the RefreshFlags callback, and run walks the three
 * bits, marks cached views and the screen for refresh, clears each bit it handles and repaints
 * when the screen belongs to that network. An offline network has its bits cleared instead. Once a
 * network has no view bits left, run flags its tab and may notify the user.
 */
package unnamed;

import java.util.Vector;

public final class SnRefreshManager extends PeriodicRefresher {

	
	private static SnRefreshManager instance = null;
	
	public static synchronized SnRefreshManager connect() {
		if (instance == null)
			instance = new SnRefreshManager();
		return instance; 
	}
	/**
	 * Event data queued by fetchData for REFRESH_EVENTS; run compares it with the ItemListScreen's
	 * current item and then empties it, always under the vector's own lock.
	 */
	private Vector pendingEntries = new Vector(0);
	// Bit flags for each SN
	private static int FLAG_FIRST = 1; // 2^0
	private static int FLAG_SECOND	= 2; // 2^1
	private static int FLAG_THIRD 	= 4; // 2^2
	/**
	 * View masks: a network's bit in each of these means one kind of cached view awaits refresh in
	 * run, which clears the bit once done.
	 */
	private int dataMask;
	private int featureMask;
	private int pendingMask;
	private int syncMask;
	private int listMask;
	/**
	 * Set together with most view bits; once the views are done, run uses it to flag the network's
	 * tab.
	 */
	private int activeMask;
	/**
	 * Set for reply, inbox and wall refreshes; run uses it to notify the user unless the network's
	 * stateMask bit is set.
	 */
	private int fallbackMask;
	private int rssMask;
	private int chatMask;
	private int resetMask;
	// Set per SN from the sync flag passed to setState
	private int stateMask;
	
	
	private SnRefreshManager() {
		this.refreshInterval = 3500;
	}
	
	/**
	 * Drops the singleton so the next connect builds one with empty masks. This object keeps
	 * its own masks.
	 */
	protected final synchronized void notifyDevice() {
		Log.log("SN ACTION REFRESH - RESET INSTANCE", LevelType.ALL);
		instance = null;
	}
	
	/**
	 * Maps the network to its bit and sets or clears it, e.g. mask 5 (Facebook and Twitter) with
	 * Twitter and false gives 5 & ~4 = 1. Any other network gives flag 0, so the mask comes back
	 * unchanged.
	 */
	private static synchronized int updateMask(int curMask, SourceType sn, boolean newVal) {
		int flag = 0;
		if (sn == SourceType.FACEBOOK)
			flag = FLAG_FIRST;
		else if (sn == SourceType.MYSPACE)
			flag = FLAG_SECOND;
		else if (sn == SourceType.TWITTER)
			flag = FLAG_THIRD;
		if (newVal)
			return curMask | flag;
		else
			return curMask & ~flag;			
	}
	
	public synchronized final void setState(RefreshFlags flag, SourceType sn, boolean sync,
			boolean stopRefresh, Object data)
	{
		// The flags are stored as the callback that fetchData reads next.
		this.callback = flag;		
		ServiceSession handler = (ServiceSession)SessionManager.connect().findBinding(sn);		
		// An offline network has every bit cleared except its chatMask and stateMask bits, and
		// nothing is scheduled.
		if (handler != null && handler.getSession().getState() != ConnectionState.ONLINE) {
			this.activeMask = updateMask(this.activeMask, sn, false);
			this.fallbackMask = updateMask(this.fallbackMask, sn, false);
			this.dataMask = updateMask(this.dataMask, sn, false);
			this.featureMask = updateMask(this.featureMask, sn, false);
			this.pendingMask = updateMask(this.pendingMask, sn, false);
			this.syncMask = updateMask(this.syncMask, sn, false);
			this.listMask = updateMask(this.listMask, sn, false);
			this.rssMask = updateMask(this.rssMask, sn, false);
			this.resetMask = updateMask(this.resetMask, sn, false);
			return;
		}
		// The sync flag goes into stateMask before the bits are set; then the refresher is either
		// queued on the ActionQueue with the singleton dropped and the timer cancelled, or left to
		// run at the next scheduled refresh.
		this.stateMask = updateMask(this.stateMask, sn, sync);		
		fetchData(sn, data);
		if (stopRefresh) {
			ActionQueue.getInstance().enqueue(this);
			notifyDevice();
			cancelRefresh();
		}
		else {
			scheduleRefresh();
		}
	}
	/**
	 * Stream, reply, inbox, wall and status each set their own view bit plus activeMask, and
	 * reply, inbox and wall also set fallbackMask. Profile sets the sync and data bits for
	 * Facebook but chatMask for the others. Link-image sets chatMask only for MySpace. Events set
	 * four view bits and queue non-null data, and images set resetMask.
	 */
	public synchronized final void fetchData(SourceType sn, Object data) {
		ServiceSession handler = (ServiceSession)SessionManager.connect().findBinding(sn);		
		// Offline networks are skipped here without clearing any bits, unlike in setState.
		if (handler != null && handler.getSession().getState() != ConnectionState.ONLINE) {
			return;
		}
		if (RefreshFlags.REFRESH_STREAM.contains(this.callback)) {
			this.dataMask = updateMask(this.dataMask, sn, true);
			this.activeMask = updateMask(this.activeMask, sn, true);
		}
		if (RefreshFlags.REFRESH_REPLY.contains(this.callback)) {
			this.featureMask = updateMask(this.featureMask, sn, true);
			this.activeMask = updateMask(this.activeMask, sn, true);
			this.fallbackMask = updateMask(fallbackMask, sn, true);
		}
		if (RefreshFlags.REFRESH_INBOX.contains(this.callback)) {
			this.pendingMask = updateMask(this.pendingMask, sn, true);
			this.activeMask = updateMask(this.activeMask, sn, true);
			this.fallbackMask = updateMask(fallbackMask, sn, true);
		}
		if (RefreshFlags.REFRESH_WALL.contains(this.callback)) {
			this.syncMask = updateMask(this.syncMask, sn, true);
			this.activeMask = updateMask(this.activeMask, sn, true);
			this.fallbackMask = updateMask(fallbackMask, sn, true);
		}
		if (RefreshFlags.REFRESH_STATUS.contains(this.callback)) {
			this.listMask = updateMask(this.listMask, sn, true);
			this.activeMask = updateMask(this.activeMask, sn, true);
		}
		if (RefreshFlags.REFRESH_PROFILE.contains(this.callback)) {
			if (sn == SourceType.FACEBOOK) {
				this.syncMask = updateMask(this.syncMask, sn, true);
				this.dataMask = updateMask(this.dataMask, sn, true);
			}
			else {
				this.chatMask = updateMask(this.chatMask, sn, true);
			}
		}
		if (RefreshFlags.REFRESH_LINK_IMAGE.contains(this.callback)) {
			if (sn == SourceType.MYSPACE) {
				this.chatMask = updateMask(this.chatMask, sn, true);
			}
		}
		if (RefreshFlags.REFRESH_EVENTS.contains(this.callback)) {
			this.rssMask = updateMask(this.rssMask, sn, true);
			this.syncMask = updateMask(this.syncMask, sn, true);
			this.dataMask = updateMask(this.dataMask, sn, true);
			this.listMask = updateMask(this.listMask, sn, true);
			if (data != null)  {
				synchronized (this.pendingEntries) {
					this.pendingEntries.addElement(data);	
				}				
			}
		}
		if (RefreshFlags.REFRESH_IMAGES.contains(this.callback))
			this.resetMask = updateMask(this.resetMask, sn, true);
	}
		
	/**
	 * Inverse of updateMask's mapping; any value other than 1, 2 or 4 yields UNKNOWN.
	 */
	private static SourceType snFromFlag(int flag) {
		if (flag == FLAG_FIRST)
			return SourceType.FACEBOOK;
		if (flag == FLAG_SECOND)
			return SourceType.MYSPACE;
		if (flag == FLAG_THIRD)
			return SourceType.TWITTER;
		return SourceType.UNKNOWN;
	}
	
	public final synchronized void run() {
		boolean updateUI = false;
		// The previous screen from the UI manager is the one tested against the screen types below
		// and compared with the network before repainting.
		final BaseScreen2 screen = getUiManager().getPreviousScreen();
		// The flag doubles 1, 2, 4 and stops at 8, so each network is visited once per run.
		for (int flag = SnRefreshManager.FLAG_FIRST; flag <= SnRefreshManager.FLAG_THIRD; flag = flag << 1) {
			ServiceSession handler = (ServiceSession)SessionManager.connect().findBinding(snFromFlag(flag));		
			if (handler != null && handler.getSession().getState() != ConnectionState.ONLINE) {
				this.activeMask = updateMask(this.activeMask, snFromFlag(flag), false);
				this.fallbackMask = updateMask(this.fallbackMask, snFromFlag(flag), false);
				this.dataMask = updateMask(this.dataMask, snFromFlag(flag), false);
				this.featureMask = updateMask(this.featureMask, snFromFlag(flag), false);
				this.pendingMask = updateMask(this.pendingMask, snFromFlag(flag), false);
				this.syncMask = updateMask(this.syncMask, snFromFlag(flag), false);
				this.listMask = updateMask(this.listMask, snFromFlag(flag), false);
				this.rssMask = updateMask(this.rssMask, snFromFlag(flag), false);
				this.resetMask = updateMask(this.resetMask, snFromFlag(flag), false);
				continue;
			}
			// Each block below refreshes the cached view for its mask if one exists, sets updateUI
			// when the screen has that view's type, and then clears the bit.
			logDebug("RefreshSnAction " + snFromFlag(flag).getDisplayName() + " sn state ");
			// set when the current item list must be checked against the pending entries
			boolean checkPending = false;
			if ((this.dataMask & flag) > 0) {
				BaseScreen2 vp = null;
				if ((vp = ServiceCache.getInstance().getMainView(snFromFlag(flag))) != null) {
					vp.updateSwipeActive(true);
					if (screen instanceof FeedbackForm)
						updateUI = true;
				}
				if (screen instanceof ServiceDetailForm) {
					screen.updateSwipeActive(true);
					updateUI = true;
				}
				this.dataMask = updateMask(this.dataMask, snFromFlag(flag), false);
			}
			if ((this.featureMask & flag) > 0) {
				BaseScreen2 vp = null;
				if ((vp = ServiceCache.getInstance().getSyncHandler(snFromFlag(flag))) != null) {
					vp.updateSwipeActive(true);
					if (screen instanceof OptionsScreen)
						updateUI = true;
				}
				this.featureMask = updateMask(this.featureMask, snFromFlag(flag), false);
			}
			if ((this.pendingMask & flag) > 0) {
				BaseScreen2 vp = null;
				if ((vp = ServiceCache.getInstance().getFeedHandler(snFromFlag(flag))) != null) {
					vp.updateSwipeActive(true);
					if (screen instanceof OptionsScreen2)
						updateUI = true;
				}
				if (screen instanceof ItemListScreen) {
					checkPending = true;
				}
				this.pendingMask = updateMask(this.pendingMask, snFromFlag(flag), false);
			}
			if ((this.syncMask & flag) > 0) {
				BaseScreen2 vp = null;
				if ((vp = ServiceCache.getInstance().getBannerHandler(snFromFlag(flag))) != null) {
					vp.updateSwipeActive(true);
					if (screen instanceof ContactScreen)
						updateUI = true;
				}
				if (screen instanceof ServiceDetailForm) {
					screen.updateSwipeActive(true);
					updateUI = true;
				}
				this.syncMask = updateMask(this.syncMask, snFromFlag(flag), false);
			}
			if ((this.listMask & flag) > 0) {
				BaseScreen2 vp = null;
				if ((vp = ServiceCache.getInstance().getSecondaryService(snFromFlag(flag))) != null) {
					vp.updateSwipeActive(true);
					if (screen instanceof ListPanel)
						updateUI = true;
				}
				this.listMask = updateMask(this.listMask, snFromFlag(flag), false);
			}
			if ((this.chatMask & flag) > 0) {
				BaseScreen2 vp = null;
				if ((vp = ServiceCache.getInstance().getPrimaryHandler(snFromFlag(flag))) != null) {
					vp.updateSwipeActive(true);
					if (screen instanceof AbstractScreen)
						updateUI = true;
				}
				// A MySpace chat refresh also refreshes a FeedListScreen or SaveFormScreen that is
				// on display.
				if (snFromFlag(flag) == SourceType.MYSPACE) {
					if (screen instanceof FeedListScreen) {
						((FeedListScreen)screen).updateSwipeActive(true);
						updateUI = true;
					}
					else if (screen instanceof SaveFormScreen) {
						((SaveFormScreen)screen).updateSwipeActive(true);
						updateUI = true;
					}
				}
				this.chatMask = updateMask(this.chatMask, snFromFlag(flag), false);
			}
			if ((this.rssMask & flag) > 0) {
				// Only the first matching screen type is acted on; an ItemListScreen is left to
				// the pending-entry check below.
				if (screen instanceof CommentScreen) {
					((CommentScreen)screen).updateSwipeActive(true);
					StatusScreen2.getInstance().updateSwipeActive(true);
					updateUI = true;
				}
				else if (screen instanceof LikeListScreen) {
					((LikeListScreen)screen).updateSwipeActive(true);
					StatusScreen2.getInstance().updateSwipeActive(true);
					updateUI = true;
				}
				else if (screen instanceof ItemListScreen) {
					checkPending = true;
				}
				else if (screen instanceof FeedListScreen) {
					((FeedListScreen)screen).updateSwipeActive(true);
					updateUI = true;
				}
				this.rssMask = updateMask(this.rssMask, snFromFlag(flag), false);
			}
			if ((this.resetMask & flag) > 0) {
				// The reset bit refreshes every cached view of the network, the stream view only
				// under a PagedItemScreen, and the current screen if it is Refreshable2.
				if (ServiceCache.getInstance().getPrimaryHandler(snFromFlag(flag)) != null)
					ServiceCache.getInstance().getPrimaryHandler(snFromFlag(flag)).updateSwipeActive(true);
				if (ServiceCache.getInstance().getSecondaryService(snFromFlag(flag)) != null)
					ServiceCache.getInstance().getSecondaryService(snFromFlag(flag)).updateSwipeActive(true);
				if (ServiceCache.getInstance().getBannerHandler(snFromFlag(flag)) != null)
					ServiceCache.getInstance().getBannerHandler(snFromFlag(flag)).updateSwipeActive(true);
				if (ServiceCache.getInstance().getMainView(snFromFlag(flag)) != null)
					ServiceCache.getInstance().getMainView(snFromFlag(flag)).updateSwipeActive(true);
				if (ServiceCache.getInstance().getFeedHandler(snFromFlag(flag)) != null)
					ServiceCache.getInstance().getFeedHandler(snFromFlag(flag)).updateSwipeActive(true);
				if (screen instanceof PagedItemScreen) {
					if (ServiceCache.getInstance().getStreamHandler(snFromFlag(flag)) != null)
						ServiceCache.getInstance().getStreamHandler(snFromFlag(flag)).updateSwipeActive(true);
				}
				if (ServiceCache.getInstance().getSyncHandler(snFromFlag(flag)) != null)
					ServiceCache.getInstance().getSyncHandler(snFromFlag(flag)).updateSwipeActive(true);				
				if (getUiManager().getCurrentScreen() instanceof Refreshable2) {
					((Refreshable2) getUiManager().getCurrentScreen()).refresh();
				}
				if (screen instanceof ItemListScreen) {
					checkPending = true;
				}				
				if (screen instanceof ServiceDetailForm || screen instanceof SaveFormScreen ||
					screen instanceof CommentScreen || screen instanceof FeedListScreen) {
					screen.updateSwipeActive(true);
					updateUI = true;
				}		
				this.resetMask = updateMask(this.resetMask, snFromFlag(flag), false);
			}
			
			// A pending entry whose description matches the list's current item marks the screen
			// for refresh; the queue is emptied whether or not one matched.
			if (screen instanceof ItemListScreen && checkPending) {
				String mainWallId = Utils.describe(((ItemListScreen)screen).getCurrent());					
				synchronized (this.pendingEntries) {
					for (int index = 0; index < this.pendingEntries.size(); index++) {
						FeedItem e = (FeedItem)this.pendingEntries.elementAt(index);
						String id = Utils.describe(e);
						if (id.equals(mainWallId)) {
							screen.updateSwipeActive(true);
							updateUI = true;
							break;
						}
					}
					this.pendingEntries.removeAllElements();
				}
			}
			// Runs only once no per-screen bit is left for this network. activeMask and
			// fallbackMask are cleared here once acted on.
			if (((this.featureMask | this.pendingMask | this.dataMask | this.syncMask | this.rssMask | 
					this.listMask | this.chatMask | this.resetMask) & flag) == 0) {
				
				
				if ((this.activeMask & flag) > 0) {
					// The tab flag is raised only when another service's screen is shown, but the
					// bit is cleared in either case.
					if (screen.getCurrentService() != snFromFlag(flag))
						AppUtil.connect().setFlagAndRefresh(ServiceIcons.indexOfNetwork(snFromFlag(flag)), true);
					this.activeMask = updateMask(this.activeMask, snFromFlag(flag), false);
				}
				if ((this.fallbackMask & flag) > 0) {
					// User notification is skipped when setState was last given sync true for this
					// network.
					if ((this.stateMask & flag) == 0) {
						ListenerManager.connect();
						ListenerManager.notifyUser();
					}
					this.fallbackMask = updateMask(this.fallbackMask, snFromFlag(flag), false);
				}
			}
			// A repaint is forced only when the changed screen belongs to this network. updateUI
			// is reset so the next network starts clean.
			if (updateUI && screen.getCurrentService() == snFromFlag(flag))
				getUiManager().requestRepaint(true);
			updateUI = false;
		}
	}
}
