/*
 * Manages the RSS source. Entries given to addEntry are grouped by category into ItemGroups of
 * ImageGroups, and a group counts as selected when isPaused() is true. addFeed and removeFeed
 * filter comma-separated names against that state, update the groups and enqueue server requests.
 * onResult applies the outcome, records the accepted names and saves the selection to the FEEDS
 * preference. onResponse merges feed list events into the selected groups and rebuilds feedItems,
 * a sorted and size-capped list of the entries of all unique selected groups.
 */
package unnamed;

import impl.StyleManager;
import java.util.Vector;

public final class RssService extends BaseHandler
	implements ServiceListener, ResultListener3, ActionSink, SimpleSession {

	/**
	 * Holds one ItemGroup per distinct category name. It is filled once by buildCategories and
	 * emptied by refresh8, and getUniqueItems and refresh8 lock on it.
	 */
	private Vector categories = new Vector(10);
	/**
	 * rebuildFeedItems replaces this object instead of refilling it, and getFeedItems hands out
	 * copies.
	 */
	private Vector feedItems = new Vector(50);

	private ModeView loader = null;
	private SessionManager2 rssManager = null;

	/**
	 * Comma-separated feed names that onResult recorded as accepted by the server.
	 */
	private StringBuffer selectedNames = new StringBuffer();

	/**
	 * Only returned by getMaxItems. rebuildFeedItems caps its list with the session's page size
	 * instead.
	 */
	private int maxItems = 200;
	/**
	 * Each element is a String[4]: {name, category, description, imageUrl}.
	 */
	private Vector rawEntries = new Vector(30);
	/**
	 * Distinct category names in the order first seen, in the same order as categories.
	 */
	private Vector categoryNames = new Vector(10);

	public RssService(SourceType cType, SessionManager2 rssManager) {
		this.type = cType;
		setChatId(this.type.getName());
		// The ModeView gets this service and its source type. It is registered with rssManager
		// only when a manager is given.
		loader = new ModeView(this, cType);
		loader.setService(cType);
		this.rssManager = rssManager;
		if (this.rssManager != null) {
			rssManager.addListener(cType, this);
		}
	}

	public final LoginManager getSession() {
		return loader;
	}

	public final SourceType getScreenId() {
		return loader.getService();
	}

	public void setListener(Mode messageSink) {
		super.setListener(messageSink);
	}

	/**
	 * Only empties the merged entry list.
	 */
	public final void connect() {
		if (feedItems != null) {
			synchronized (feedItems) {
				feedItems.removeAllElements();
			}
		}
	}

	public final int getMaxItems() {
		return this.maxItems;
	}

	/**
	 * Writes the descriptions of the paused unique groups, comma separated, to the FEEDS
	 * preference. Unpaused groups are left out.
	 */
	private void saveActiveFeeds() {
		Vector vector = getUniqueItems();
		ImageGroup group;
		String str = "";
		for(int i = 0; i < vector.size(); i++) {
			group = (ImageGroup) vector.elementAt(i);
			if (group.isPaused()) {
				str += group.getDescription();
				if (i != vector.size() - 1) {
					str += ",";
				}
			}
		}
		getPrefs().setValue(FeedStore.FEEDS, str);
	}

	public final boolean isCategoriesEmpty() {
		if (this.categories.size() < 1) {
			return true;
		}
		return false;
	}

	/**
	 * Calls getData on every group in every category, whether or not it is selected.
	 */
	public final void refreshAll() {
		for(int i = 0; i < this.categories.size(); i++) {
			ItemGroup item = (ItemGroup) this.categories.elementAt(i);
			Vector subItems = item.getItems();
			for(int j = 0; j < subItems.size(); j++) {
				ImageGroup group = (ImageGroup) subItems.elementAt(j);
				group.getData();
			}
		}
	}

	/**
	 * Sends event code 50 with the ONLINE label. It does nothing while no connection is bound.
	 */
	public final void requestFeeds(RefreshFlags flags, String feedName) {
		if (this.connection != null) {
			this.connection.onEvent(
				new ServiceMessage(50, flags, ConnectionState.ONLINE.toString(), feedName, this.loader.getService()),
				false);
		}
	}

	/**
	 * Each feed list event with a non-empty fid is matched by description to a group, and only
	 * selected groups take in its events.
	 */
	public final void onResponse(ServerResponse response, boolean isGroupedItem) {
		Vector entries;
		if (response instanceof FeedListLoader) {
			entries = ((FeedListLoader) response).getFeeds();
			if (entries != null) {
				for (int i = 0; i < entries.size(); i++) {
					EventList event = (EventList) entries.elementAt(i);
					String fid = event.getFid();
					if (fid != null && fid.length() > 0) {
						ImageGroup group = findItem(fid);
						if (group != null && group.isPaused()) {
							group.syncEntries(event.getEvents());
						}

					}
				}
			}
		}
		// The merged list is rebuilt after every response, and an article refresh requested after
		// every feed list response, whether or not any group changed.
		rebuildFeedItems();
		if (response instanceof FeedListLoader) {
			requestFeeds(RefreshFlags.REFRESH_NEWS_ARTICLE, ((FeedListLoader) response).getName());
		}
	}

	public final void requestImageSize() {
		SessionManager.connect().getScreen();
		int imageWidth = StyleManager.getProfileImageWidth(SourceType.RSS);
		SessionManager.connect().getScreen();
		int imageHeight = StyleManager.getProfileImageHeight(SourceType.RSS);
		// For example, a width of 80 and a height of 60 give "80x60".
		String imageDimensions = Integer.toString(imageWidth) + "x" + Integer.toString(imageHeight);
		sendMessage(SessionManager.connect().notifyDevice().relogin(), imageDimensions, null);
	}

	/**
	 * Returns the live vector, which may still be empty right after the image size request is
	 * sent.
	 */
	public final Vector getCategories() {
		if (isCategoriesEmpty()) {
			requestImageSize();
		}
		return this.categories;
	}

	public final void addEntry(String name, String category, String description, String imageUrl) {
		this.rawEntries.addElement(new String[] {
			name, category, description, imageUrl
		});
	}

	/**
	 * Works in two passes. For example, entries (A, news), (B, sport) and (C, news) give
	 * categoryNames [news, sport], and news holds {A, description, url} and {C, description, url}:
	 * three-element arrays with the category dropped. It returns at once if categories were built
	 * before.
	 */
	public final void buildCategories() {
		if (this.categories.size() > 0) {
			return;
		}
		boolean match = false;
		String[] entry;
		String[] next;
		ItemGroup item;
		Vector entries;
		for(int i = 0; i < this.rawEntries.size(); i++) {
			entry = (String[]) this.rawEntries.elementAt(i);
			match = false;
			for(int j = 0; j < this.categoryNames.size(); j++) {
				if (entry[1].equals((String) this.categoryNames.elementAt(j))) {
					match = true;
					break;
				}
			}
			if (match == false) {
				this.categoryNames.addElement(entry[1]);
			}
		}
		for(int i = 0; i < this.categoryNames.size(); i++) {
			entries = new Vector(this.rawEntries.size());
			for (int j = 0; j < this.rawEntries.size(); j++) {
				next = (String[]) this.rawEntries.elementAt(j);
				if (next[1].equals((String) this.categoryNames.elementAt(i))) {
					entries.addElement(new String[] {
						next[0], next[2], next[3]
					});
				}
			}
			item = new ItemGroup((String) this.categoryNames.elementAt(i), entries);
			this.categories.addElement(item);
		}
		logDebug((Object) new StringBuffer("Have categories size=").append(this.categories.size()).toString());
	}

	public final void refresh8() {
		ItemGroup item;
		synchronized (this.categories) {
			if (this.categories != null) {
				// Walks from the end, so removing an element does not shift the elements still to
				// be visited.
				for(int i = this.categories.size() - 1; i > -1; i--) {
					item = (ItemGroup) this.categories.elementAt(i);
					item.clearItems();
					this.categories.removeElementAt(i);
				}
			}
		}
		if (this.feedItems != null) {
			synchronized (this.feedItems) {
				this.feedItems.removeAllElements();
			}
		}
	}

	/**
	 * Creates the FeedStore on first use, bound to this handler's device.
	 */
	public final PrefKeys getPrefs() {
		if (this.prefs == null) {
			this.prefs = new FeedStore(notifyDevice());
		}
		return (PrefKeys) this.prefs;
	}

	public final void start() {
	}

	public final void stop() {
		loader.setActive(true);
		loader.loginWithCallback(null);
		loader.setStatus(ConnectionState.ONLINE);
	}

	/**
	 * First looks for a selected group among each category's enabled items. If it finds none, it
	 * falls back to a non-empty saved FEEDS value, so a stored selection counts even before
	 * categories are built.
	 */
	public final boolean hasSelection() {
		ItemGroup item;
		ImageGroup group;
		Vector subItems;
		for(int i = 0; i < this.categories.size(); i++) {
			item = (ItemGroup) this.categories.elementAt(i);
			subItems = item.getEnabledItems();
			for(int j = 0; j < subItems.size(); j++) {
				group = (ImageGroup) subItems.elementAt(j);
				if (group != null && group.isPaused()) {
					return true;
				}
			}
		}
		String activeFeeds = getPrefs().getValue(FeedStore.FEEDS);
		if (activeFeeds != null && activeFeeds.length() > 0) {
			return true;
		}
		return false;
	}

	public synchronized String getSelectedNames() {
		return this.selectedNames.toString();
	}

	public final void clearSelectedNames() {
		synchronized (this.selectedNames) {
			this.selectedNames.setLength(0);
		}
	}

	public final Vector getFeedItems() {
		return copyVector(this.feedItems);
	}

	void rebuildFeedItems() {
		if (this.feedItems != null) {
			this.feedItems.removeAllElements();
		}
		// A new vector is used, so copies already handed out by getFeedItems are unaffected.
		this.feedItems = new Vector(50);
		Vector vector = getUniqueItems();
		for(int i = 0; i < vector.size(); i++) {
			ImageGroup group = (ImageGroup) vector.elementAt(i);
			Vector entries = group.getEntries();
			for (int j = 0; j < entries.size(); j++) {
				this.feedItems.addElement(entries.elementAt(j));
			}
		}
		if (this.feedItems.size() > 1) {
			new InsertionSorter(new NumericComparator()).insertionSort(this.feedItems, 1);
		}
		int maxItems = ((LoginSession) SessionManager.connect().notifyDevice()).getMaxPageSize();
		// For example, 120 entries with a page size of 50 remove indices 119 down to 50, which
		// leaves 50.
		if (this.feedItems.size() > maxItems) {
			for(int i = this.feedItems.size() - 1; i >= maxItems; i--) {
				this.feedItems.removeElementAt(i);
			}
		}
	}

	/**
	 * Drops duplicates by description, and the first occurrence wins, so a feed listed in two
	 * categories appears once. Groups with an empty description or not selected are skipped.
	 */
	public final Vector getUniqueItems() {
		boolean found = false;
		Vector vector1 = new Vector(20);
		synchronized (this.categories) {
			for(int i = 0; i < this.categories.size(); i++) {
				ItemGroup item = (ItemGroup) this.categories.elementAt(i);
				Vector vector = item.getItems();
				if (vector != null) {
					for (int j = 0; j < vector.size(); j++) {
						String description = ((ImageGroup) vector.elementAt(j)).getDescription();
						if (description.length() > 0
							&& ((ImageGroup) vector.elementAt(j)).isPaused()) {
							found = false;
							for(int k = 0; k < vector1.size(); k++) {
								if (description.equals(((ImageGroup) vector1.elementAt(k)).getDescription())) {
									found = true;
									break;
								}
							}
							if (found == false) {
								vector1.addElement((ImageGroup) vector.elementAt(j));
							}
						}
					}
				}
			}
			return vector1;
		}
	}

	public final void addFeed(String feedId, ResponseListener2 callback) {
		boolean hasContent = false;
		StringBuffer append = new StringBuffer("RssService addFeed: ").append(feedId);
		RssAddRequest request = new RssAddRequest();
		// A missing session id, service name or feed id is answered with StatusMessage code 37,
		// and nothing is sent.
		if (request.getSessionId() == null
			|| request.getSessionId().length() < 1
			|| loader.getService().getName() == null
			|| loader.getService().getName().length() < 1
			|| feedId == null || feedId.length() < 1) {
			hasContent = true;
		}
		if (hasContent == true) {
			if (callback != null) {
				callback.onResponse(new StatusMessage(37, "", loader.getService()));
			}
			return;
		}
		// Keeps only known groups that are not yet selected. If none remain, the caller also gets
		// code 37.
		String filterNames = filterNames(feedId, false);
		if (filterNames == null) {
			if (callback != null) {
				callback.onResponse(new StatusMessage(37, "", loader.getService()));
			}
			return;
		}
		request.reset();
		request.setFeedId(filterNames);
		// Marks the groups selected before the server answers. onResult calls resume on them again
		// if the reply code is not 1.
		setActive(filterNames);
		request.setConnection((BaseHandler) SessionManager.connect().findBinding(loader.getService()));
		request.setListener(this);
		request.setAttachment(callback);
		RequestDispatcher.getInstance().enqueue(request);
	}

	public final void removeFeed(String feedId, ResponseListener2 callback) {
		boolean hasContent = false;
		RssRemoveRequest request = new RssRemoveRequest();
		if (request.getSessionId() == null
			|| request.getSessionId().length() < 1
			|| loader.getService().getName() == null
			|| loader.getService().getName().length() < 1
			|| feedId == null || feedId.length() < 1) {
			hasContent = true;
		}
		if (hasContent == true) {
			if (callback != null) {
				callback.onResponse(new StatusMessage(37, "", loader.getService()));
			}
			return;
		}
		// Keeps only groups that are currently selected.
		String filterNames = filterNames(feedId, true);
		if (filterNames == null) {
			if (callback != null) {
				callback.onResponse(new StatusMessage(37, "", loader.getService()));
			}
			return;
		}
		Vector vector = new Vector(5);
		Vector split = StringUtil.split(filterNames, ",");
		ImageGroup group;
		for(int i = 0; i < split.size(); i++) {
			group = findItem((String) split.elementAt(i));
			// Each group is shut down and resumed. The merged list and the saved preference are
			// then updated before the request is sent, so the local view changes without waiting
			// for the server.
			if (group != null && group.isPaused()) {
				group.shutdown();
				group.resume();
				vector.addElement(group);
			}
		}
		rebuildFeedItems();
		saveActiveFeeds();
		request.reset();
		request.setFeedId(filterNames);
		request.setConnection((BaseHandler) SessionManager.connect().findBinding(loader.getService()));
		request.setListener(this);
		request.setAttachment(callback);
		RequestDispatcher.getInstance().enqueue(request);
	}

	/**
	 * For example, with "a,b,c" where a is selected, b is not and c is unknown, isRemoval false
	 * returns "b" and true returns "a". It returns null when no name matches, and the trailing
	 * comma is cut off otherwise.
	 */
	private String filterNames(String feedId, boolean isRemoval) {
		String result = "";
		Vector vector = StringUtil.split(feedId, ",");
		ImageGroup group;
		for(int i = 0; i < vector.size(); i++) {
			group = findItem((String) vector.elementAt(i));
			if (group != null && group.isPaused() == isRemoval) {
				result += vector.elementAt(i) + ",";
			}
		}
		if (result.length() == 0) {
			return null;
		}
		return result.substring(0, result.length() - 1);
	}

	public final void onResult(BaseRequest event) {
		super.onResult(event);
		if (event instanceof RssAddRequest) {
			RssAddRequest add = (RssAddRequest) event;
			RssAddResponse response = (RssAddResponse) add.getConnection2();
			String feedNames = add.getFeedId();
			// Error code 1 is the success case. Any other code calls resume on each named group.
			if (response.getErrorCode() != 1) {
				Vector vector = StringUtil.split(feedNames, ",");
				ImageGroup group;
				for(int i = 0; i < vector.size(); i++) {
					group = findItem((String) vector.elementAt(i));
					if (group != null) {
						group.resume();
					}
				}
			}
			else {
				synchronized (this.selectedNames) {
					if (this.selectedNames.length() == 0) {
						this.selectedNames.append(feedNames);
					} else {
						this.selectedNames.append(",").append(feedNames);
					}
				}
				saveActiveFeeds();
			}
			if (add.getAttachment() != null) {
				StatusMessage message = new StatusMessage(response.getErrorCode(), response.getUserMessage(), add.getService());
				((ResponseListener2) add.getAttachment()).onResponse(message);
			}
			// Asks the platform manager for an "addRss" update after every add, whatever the
			// outcome.
			SessionManager2 manager = (SessionManager2) SessionManager.connect().findBinding(SourceType.PLATFORM);
			manager.requestUpdate("addRss", false, null);
		}
		else if (event instanceof RssRemoveRequest) {
			// A removal result is only forwarded to the callback, since the local state already
			// changed in removeFeed.
			RssRemoveRequest rm = (RssRemoveRequest) event;
			ServerResponse response = (RssRemoveResponse) rm.getConnection2();
			if (rm.getAttachment() != null) {
				StatusMessage message = new StatusMessage(
					response.getErrorCode(), response.getUserMessage(), rm.getService());
				((ResponseListener2) rm.getAttachment()).onResponse(message);
			}
		}
		else {
			// Other request types are only logged at error level.
			StringBuffer buffer = new StringBuffer();
			buffer.append("RssService.onCommResponse got an unexpected request type: ");
			buffer.append(event.getUrl());
			logAt(buffer.toString(), LevelType.ERROR);
			buffer.setLength(0);
		}
	}

	/**
	 * Searches every category in order and returns the first group whose description equals name,
	 * or null.
	 */
	private ImageGroup findItem(String name) {
		ImageGroup group;
		if (this.categories != null) {
			for(int i = 0; i < this.categories.size(); i++) {
				ItemGroup item = (ItemGroup) this.categories.elementAt(i);
				Vector vector = item.getItems();
				for (int j = 0; j < vector.size(); j++) {
					group = (ImageGroup) vector.elementAt(j);
					if (name.equals(group.getDescription())) {
						return group;
					}
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Clears the entries of every group but keeps the groups and their selection.
	 */
	public final void updateItems() {
		if (this.categories != null) {
			for (int i = 0; i < this.categories.size(); i++) {
				ItemGroup item = (ItemGroup) this.categories.elementAt(i);
				Vector vector = item.getItems();
				for (int j = 0; j < vector.size(); j++) {
					ImageGroup group = (ImageGroup) vector.elementAt(j);
					if (group != null) {
						group.clearEntries();
					}
				}
			}
		}
	}

	/**
	 * Marks each named group with pause(). Names that match no group are ignored.
	 */
	public final void setActive(String str) {
		Vector vector = StringUtil.split(str, ",");
		ImageGroup group;
		for(int i = 0; i < vector.size(); i++) {
			group = findItem((String) vector.elementAt(i));
			if (group != null) {
				group.pause();
			}
		}
	}

	/**
	 * Makes a shallow copy while holding the source's lock, so the copy matches one consistent
	 * state of any synchronized writer. The elements are shared with the source.
	 */
	private static Vector copyVector(Vector vector) {
		synchronized (vector) {
			Vector vector1;
			vector1 = new Vector(vector.size());
			for(int i = 0; i < vector.size(); i++) {
				vector1.addElement(vector.elementAt(i));
			}
			return vector1;
		}
	}
}
