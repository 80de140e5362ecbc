/*
 * Restores app data from a cached record store. notifyDevice asks the repository to read each
 * record, and onReadDone parses each result either as RSS feed sources or as a session update,
 * then dispatches it. After the last record, the repository is connected and the login session is
 * restored with the cache. Running out of memory while parsing calls connect, which sets
 * errorReported to halt further reads and processing, restores without the cache and clears the
 * store. reportIndexUpdate saves the record index list as a comma-separated setting.
 */
package unnamed;

import java.util.Vector;

public final class DataCacheSync extends BaseAction {

	private LoginSession store = null;
		
	/**
	 * Record count taken by notifyDevice; onReadDone compares resourceIndex + 1 against it to spot
	 * the last record.
	 */
	private int recordTotal = 0;
	
	private boolean errorReported = false;
	
	public DataCacheSync(LoginSession store_param) {
		logDebug("BenchMark caching begin");
		this.store = store_param;
	}
	
	public final void reportIndexUpdate(Vector records) {
		// Joins the ids with commas and no trailing separator, e.g. ["a","b","c"] gives "a,b,c".
		String data = "";
		
		for (int i = 0; i < records.size(); i++) {
			String recordId = (String)records.elementAt(i);
			data += recordId;
			if (i != records.size() - 1) {
				data += ",";
			}
		}
		
		AppSettings.getInstance().setValue(AppSettings.dataRmsIndex, data);
		
		StringBuffer buf = new StringBuffer();
		buf.append("indexing update: ");
		buf.append(data);
		
		logAt(buf.toString(), LevelType.ERROR);
		
		buf.setLength(0);
	}

	/**
	 * Sets errorReported before anything else, so pending onReadDone calls and the notifyDevice
	 * request loop stop. Then it restores without the cache and deletes the cache store.
	 */
	public final void connect() {
		logAt("errorInDataCache dropping the cache", LevelType.ERROR);
		this.errorReported = true;
		
		// stop using the cache and restore without it
		this.store.fallbackRestore();
		
		// drop the whole cache store
		if (SessionManager.connect().getRepository() != null) {
			ChatViewListener repo = SessionManager.connect().getRepository();
			repo.clearRmsData2(true);
		}
	}
	
	public final void onReadDone(int resourceIndex, int resourceType, String response) {
		
		if (this.errorReported) {
			logAt("readDone: returning because an error was reported", LevelType.ERROR);
			return;
		}
		
		logDebug("BenchMark (2) readDone: [" + resourceIndex + " part:" + resourceType + "] m_recordTotal=" + this.recordTotal);
		
		final String m_data = response;
		final DataCacheSync base = this;
		
		final SessionManager2 manager = (SessionManager2)SessionManager.connect().findBinding(SourceType.PRIMARY);
		
		base.logDebug("BenchMark (3a) parseData: begin");
		
		if (m_data == null || m_data.length() < 1) {
			base.logAt("error: cached data came back null", LevelType.ERROR);
		} else if (m_data.indexOf("rssfeeds") > 0) {
			
			// Data whose "rssfeeds" marker appears after position 0 is taken as a feed-source
			// list; a match at index 0 falls through to the session-update branch.
			base.logDebug("BenchMark (3b) parseData: begin");
			
			final FeedSourceRequest request = new FeedSourceRequest();
			request.handleInput(m_data);
			BaseHandler.handleResult(request);

			RssService service = ((RssService)SessionManager.connect().findBinding(SourceType.RSS));
			String feedIds = service.getPrefs().getValue(FeedStore.FEEDS);
			service.setActive(feedIds);
			service.refreshAll();
			
		} else {
		
			base.logDebug("BenchMark (3c) parseData: begin");
			
			final SessionUpdateResponse slurp = new SessionUpdateResponse(false);
		
			base.logDebug("BenchMark (3) parseData: begin");
			// An OutOfMemoryError drops the cache, and the partly filled response is not
			// dispatched.
			try {
				slurp.handleInput(m_data);
			} catch (OutOfMemoryError error) {
				base.logAt("(****) OutOfMemory in parsing!", LevelType.ERROR);
				error.printStackTrace();
				this.connect();
				return;
			}
			base.logDebug("BenchMark (4) parseData: done");
		
			manager.dispatchUpdates(slurp, true);
			manager.setLastUpdate(slurp.getLastUpdate());
			manager.setUpdateToken(slurp.getRssLastUpdate());
		}
			
		// Completion needs both the last index and resourceType 1, e.g. with recordTotal 3 only a
		// call with index 2 and type 1 restores with the cache.
		if (resourceIndex + 1 == this.recordTotal && resourceType == 1) {
			logDebug("BenchMark caching complete");
			
			if (SessionManager.connect().getRepository() != null) {
				SessionManager.connect().getRepository().connect();
			}
			
			this.store.restoreWithCache();
		}

	}

	public final void notifyDevice() {
		if (SessionManager.connect().getRepository() == null) {
			return;
		}
		
		// The count is read once; errorReported is checked before each read, so once connect has
		// run no further reads are requested.
		this.recordTotal = SessionManager.connect().getRepository().getRecordCount();
		
		for (int item = 0; item < this.recordTotal; item++) {
			logDebug("BenchMark (1) requestRead: [" + item + "]");
			
			if (this.errorReported) {
				return;
			}
			
			SessionManager.connect().getRepository().readRecord(item);
		}
	}
}
