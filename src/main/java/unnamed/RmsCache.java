/*
 * Caches chat text in a MIDP record store named by storeName and does reads and writes on its own
 * worker thread. write, writeRecord and readRecord only enqueue IndexedEvents. run takes each
 * event in turn, calls writeRecordData or readIndex, and passes lines it reads to the
 * DataCacheSync callback. records holds record ids as strings in index order. A write appends to
 * the last record while that record is under 8000 bytes. Once the store holds maxRecords records,
 * the first-indexed records without RSS text are overwritten. Store access synchronizes on this,
 * and every write closes the store when it finishes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

public final class RmsCache extends LoggingBase implements ChatViewListener, Runnable {
	private RecordStore store;
	private String storeName;
	private MessageQueue queue;  
	private Thread thread;
	private static RmsCache instance;
	private Vector records;
	private int maxRecords;
	private String separator; 
	private DataCacheSync callback;
	private Vector freeRecords;
	private static Class cachedClass;	
	
	/**
	 * Returns the single shared instance, creating it and its worker thread on the first call.
	 */
	public static RmsCache getInstance() {
		if (cachedClass == null) {
			cachedClass = findClass("unnamed.RmsCache");
		}
		
		if (instance == null) {
			instance = new RmsCache();
		}
		
		return instance;
	}
	  
	/**
	 * The worker thread starts inside the constructor, so it takes from queue as soon as the
	 * instance exists; maxRecords is read only once, here.
	 */
	private RmsCache() {
		store = null;
		storeName = "";
		queue = new MessageQueue();
		thread = null;
		records = new Vector(1);
		maxRecords = AppUtil.getMaxCachedLines();
		separator = "\n";
		callback = null;
		freeRecords = new Vector(1);
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}
	 
	/**
	 * Only logs and closes any open store.
	 */
	public final void connect() {
		logDebug("cachingDone");
		closeStore();
	}

	public final void setCallback(DataCacheSync datacachesync) {
		callback = datacachesync;
	}
	
	/**
	 * Names compare case-insensitively, so a name that differs only in case keeps the current
	 * store and the old name. Any other change closes the store first. The method always returns
	 * true.
	 */
	public final boolean setStoreName(String s) {
		if (storeName.toLowerCase().compareTo(s.toLowerCase()) != 0) {
			closeStore();
			storeName = s;
		}
		return true;
	}
	
	/**
	 * Reports zero while the maximum cached line count is zero, even if records holds ids.
	 */
	public final int getRecordCount() {
		if (AppUtil.getMaxCachedLines() == 0) {
			return 0;
		}
		if (records == null) {
			return 0;
		}
		return records.size();
	}
    
	/**
	 * Stores the given vector by reference, so later writes add ids to the caller's vector.
	 */
	public final void setRecords(Vector vector) {
		records = vector;
	}
	
	/**
	 * Runs on the caller's thread. It drops queued events first. With flag true it deletes the
	 * whole store; with flag false it deletes each record whose text is not an RSS feed. The loop
	 * runs from the end so that removeElementAt does not shift entries still to be visited. The
	 * updated index goes to callback in both cases, so callback must already be set.
	 */
	public final void clearRmsData2(boolean flag) {
		synchronized (queue) {
			queue.clear();
		}
		if (!flag) {
			RmsCache rmscache = this;
			for (int i = records.size() - 1; i >= 0; i--) {
				int j = Integer.parseInt((String) records.elementAt(i));
				
				String s = rmscache.readRecordData(j, false);
				if (!isRssFeed(s)) {
					try {
						rmscache.deleteRecord(j);
						rmscache.records.removeElementAt(i);
					} catch (Exception exception) {
						rmscache.logError("impl.logic.RmsFile.clearRmsData()", exception, "Exception: Could'nt clear RMS ");
					}
				}
			}

			rmscache.logDebug("clearRmsData() done");
		} else {
			deleteStore();
		}
		callback.reportIndexUpdate(records);
	}
	
	/**
	 * Queues s for writing; cleanMessage returns "" while caching is disabled, and empty results
	 * are not queued.
	 */
	public final void write(String message) {
		String s;
		
		s = cleanMessage(message);
		if (!StringUtil.isEmpty(s)) {
			logDebug("write");
			queue.enqueue(new IndexedEvent(Mode.FOURTH, s));
		}
		
	}
	
	/**
	 * Like write, but with a target index: writeRecordData appends to the record at index i if one
	 * exists, otherwise it adds a new record at position min(i, size).
	 */
	public final void writeRecord(String message, int i) {
		String s;
		
		s = cleanMessage(message);
		if (!StringUtil.isEmpty(s)) {
			logDebug("writeRecord");
			queue.enqueue(new IndexedEvent(Mode.FOURTH, s, i));
		}
		
	}
	
	// marks msisdn_verify as 2 and empties the text of every "user_msg" value
	private String cleanMessage(String message) {
		int i;
		
		if (AppUtil.getMaxCachedLines() == 0) {
			return "";
		}
		
		message = StringUtil.replaceAll(message, "\"msisdn_verify\":\"1\"", "\"msisdn_verify\":\"2\"");
		String delims = "\"user_msg\":";
		i = 0;
		
		while (i < message.length()) {
			i = message.indexOf(delims, i);
			if (i >= message.length() || i == -1) {
				break;
			}
			
			// k lands just past the opening quote of the value. For "user_msg":"hi", k points at h
			// and l at the closing quote, so "hi" is cut out and "user_msg":"" remains. The value
			// must be a quoted string with a closing quote.
			int k = i + "\"user_msg\":".length() + 1;
			int l = message.indexOf("\"", k);
			String message1 = message.substring(0, k);
			String message2 = message.substring(l, message.length());
			message = message1 + message2;
			i = k;
		}
		return message;
	}
	
	/**
	 * Queues a read of index i; the worker then passes each line of that record to
	 * callback.onReadDone.
	 */
	public final void readRecord(int i) {
		if (AppUtil.getMaxCachedLines() == 0) {
			return;
		}
		logDebug("readRecord");
		queue.enqueue(new IndexedEvent(Mode.FIRST, i));
	}
	
	/**
	 * Maps index i to its record id and reads that record with flag true, so a store opened for
	 * the read stays open. Returns "" when there are no records.
	 */
	private String readIndex(int i) {
		String s = null;		
		if (records.size() == 0) {
			return "";
		}
		
		synchronized (this) {
			int j = Integer.parseInt((String) records.elementAt(i));
			s = readRecordData(j, true);
		}
		return s;
	}

	/**
	 * flag decides whether a store opened here stays open: true keeps it open, false closes it in
	 * finally. A store that was already open is left open. A failed open or read calls
	 * callback.connect and returns "".
	 */
	private String readRecordData(int i, boolean flag) {
		String s = null;
		int j = 0;
		s = "";
		
		synchronized (this) {
			if (store == null) {
				boolean flag1 = openStore();
				if (!flag1) {
					callback.connect();
					return "";
				}
				j = flag ? 1 : 0;
			} else {
				j = 1;
			}
					
			if (store != null) {
				try {
					logDebug("attempt to read: record[" + i + "]be ");
					byte abyte0[] = store.getRecord(i);
					ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
					DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
					s = datainputstream.readUTF();
					logDebug("read: record[" + i + "] af" + s);
					datainputstream.close();
					bytearrayinputstream.close();
				} catch (Exception exception) {
					logError("impl.logic.RmsFile.read()", exception, "Exception: RmsFile::read - fail to read records");

					callback.connect();
				} finally {
					if (j != 1) {
						closeStore();
					}
				}
				
				return s;
			}
			return s;

		}
		 
	}

	/**
	 * Position 0 does not count: text that starts with "rssfeeds" returns false.
	 */
	private static boolean isRssFeed(String s) {
		if (s.indexOf("rssfeeds") > 0) {
			return true;
		} else {
			return false;
		}	
	}

	/**
	 * Closes the store afterwards only if this call opened it. Failures are logged and rethrown as
	 * RuntimeException, which clearRmsData2 catches and logs.
	 */
	private void deleteRecord(int i) {
		
		synchronized (this) {
			boolean flag = false;
			if (store == null) {
				openStore();
				flag = false;
			} else {
				flag = true;
			}
			if (store != null) {
				try {
					store.deleteRecord(i);
				} catch (Exception exception) {
					logError("impl.logic.RmsFile.deleteRmsRecord()", exception, "Exception: Could'nt delete RMS Store");
					throw new RuntimeException(exception.getMessage());
				}
				finally {
					if (!flag) {
						closeStore();
					}
				}
			}
		} 
	}
	
	/**
	 * Closes and deletes the named store and empties records. Returns false when no name is set or
	 * deletion fails, and records stays unchanged in that case.
	 */
	private boolean deleteStore() {
		boolean flag = true;
		synchronized (this) {
			if (storeName == null || storeName.length() < 1) {
				flag = false;
			} else {
				if (store != null) {
					closeStore();
				}
				try {
					RecordStore.deleteRecordStore(storeName);
					records.removeAllElements();			
				}
				catch (Exception exception) {
					logError("impl.logic.RmsFile.deleteRmsData()", exception, "Exception: Could'nt delete RMS Store");
					flag = false;
				}
			}
		}
		return flag;
	}

	private void writeRecordData(int i, String s) {
		
		if (s == null) {
			return;
		}
		 
		try {
			
			synchronized(this){
				// openStore runs only when no store is open yet.
				boolean flag = store != null || openStore();
				if (!flag) {
					return;
				}
				int j = store.getNumRecords();
				logDebug("numOfRecs=" + j + " MAX_RECORDS=" + maxRecords);
				if (j >= maxRecords) {				
					// pick the oldest non-RSS records to be overwritten
					int k = j - maxRecords + 1;
					// k is how many records to free. With 52 records and maxRecords 50, k is 3,
					// and the scan from index 0 stops after 3 non-RSS ids or at the end of
					// records.
					int l = 0;
					freeRecords.removeAllElements();
					
					while (k > 0 && l < records.size()) {
						int j1 = Integer.parseInt((String) records.elementAt(l));
						int k1 = j1;
						
						String s1 = readRecordData(k1, false);
						if (!isRssFeed(s1)) {
							freeRecords.addElement(new Integer(j1));
							k--;
							logDebug("setAsAvail: Record [" + j1 + "/" + l + "] becuase was passed the MAX");
						}
						l++;
					}
				}
				// With a target index, an existing entry is appended to; otherwise a new record
				// goes in at min(i, size), so i 5 with 3 entries lands at position 3.
				if (i > -1) {
					if (i < records.size() && records.size() > 0) {
						int i1 = Integer.parseInt((String) records.elementAt(i));
						appendRecord(i1, s);						
					} else {
						int j2 = addNewRecord(s);
						records.insertElementAt(Integer.toString(j2), Math.min(i, records.size()));
						callback.reportIndexUpdate(records);
					}
				} else if (records.size() == 0) {
					int k2 = addNewRecord(s);
					records.addElement(Integer.toString(k2));
					callback.reportIndexUpdate(records);
				} else {
					int l2 = Integer.parseInt((String) records.elementAt(records.size() - 1));
					int i3 = store.getRecordSize(l2);
					boolean flag2 = false;
					// When the only record exists and the new text contains "update_data" after
					// position 0, a new record is started instead of appending.
					if (records.size() - 1 == 0 && s.indexOf("update_data") > 0) {
						flag2 = true;
					}
					
					// Appends to the last record while it is under 8000 bytes; otherwise starts a
					// new record and reports the grown index.
					if (i3 < 8000 && !flag2) {
						appendRecord(l2, s);						
					} else {
						int j3 = addNewRecord(s);
						records.addElement(Integer.toString(j3));
						callback.reportIndexUpdate(records);
					}
				}
				
			}
			
			logDebug("write: index=" + records.size());
			
		} catch (Exception e) {
			logError("impl.logic.RmsFile.writeRmsData()", e, "Exception: Could'nt write to RMS Store");
			callback.connect();
		} finally {
			// Closes the store after every write, whether this call or an earlier step opened it.
			synchronized (this) {
				closeStore();
			}
		}		
		
	}

	/**
	 * Worker loop: takes the next event and dispatches by mode. THIRD deletes the store, FIRST
	 * reads an index, and SECOND or FOURTH writes. Any Throwable is logged and the loop continues,
	 * so one failed event does not end the thread.
	 */
	public final void run() {
		while (true) {
			try {
				 
				RmsCache rmscache = this;
				
				IndexedEvent indexedevent = (IndexedEvent)queue.take();
				if (indexedevent != null) {
					Mode mode = indexedevent.getType();					
					if (mode == Mode.THIRD) {
						rmscache.deleteStore();						
					} else if (mode == Mode.FIRST) {
						int i = indexedevent.getIndex();
						RmsCache rmscache1 = rmscache;
						
						String s = rmscache.readIndex(i);
						Vector vector = StringUtil.split(s, rmscache1.separator);
						for (int j1 = 0; j1 < vector.size(); j1++) {
							String message = (String)vector.elementAt(j1);
							// Lines go out in record order with a countdown: for 3 lines the
							// second argument is 3, then 2, then 1.
							rmscache1.callback.onReadDone(i, vector.size() - j1, message);
						}
					} else if (mode == Mode.SECOND || mode == Mode.FOURTH) {
						rmscache.writeRecordData(indexedevent.getIndex(), indexedevent.getText());
					}
				}
				logDebug("run() m_queue size=" + queue.size());
				 
			} catch (Throwable throwable) {
				logError("CacheRms::run()", throwable, throwable.getMessage());
			}
		} 
	}
	
	/**
	 * Drops pending reads (FIRST events) and leaves queued writes and deletes in place.
	 */
	public final void notifyDevice() {
		synchronized (queue) {
			queue.removeByType(Mode.FIRST);
		}
	}


	/**
	 * Opens the named store, creating it if needed. With no name set, it returns false and leaves
	 * store untouched.
	 */
	private boolean openStore() {
		if (storeName == null || storeName.length() < 1) {
			return false;
		} 
		try {
			store = RecordStore.openRecordStore(storeName, true);
		} catch (Exception exception) {
			store = null;
			logError("impl.logic.RmsFile.openRmsFile()", exception, "Exception: Could'nt create/open RMS Store");
			return false;
		}
		logDebug("openRmsFile");
		return true;
	}
	
	/**
	 * store becomes null even if closing fails, so the next access opens it again.
	 */
	private void closeStore() {
		
		if (store == null) {
			return;
		}
		try {
			store.closeRecordStore();
		} catch (Exception exception) {
			logError("impl.logic.RmsFile.closeRmsFile()", exception, "Exception: Could'nt close RMS Store");
		} finally {
			store = null;
		}
		logDebug("closeRmsFile");
	}
	 
	/**
	 * Writes s as a UTF record and returns its id, or -1 if no store could be opened. A freed id
	 * from freeRecords is overwritten first and its entry is removed from records, so the caller
	 * adds the id again at its new position.
	 */
	private int addNewRecord(String s) {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
		boolean flag = false;
		int i = -1;
		
		synchronized (this) {
			 
			if (store == null) {
				openStore();
				flag = false;
			} else {
				flag = true;
			}
			if (store != null) {
				try {
					dataoutputstream.writeUTF(s);
					dataoutputstream.flush();
					byte abyte0[] = bytearrayoutputstream.toByteArray();
					if (freeRecords.size() > 0) {
						// reuse a record freed because the store is full
						i = ((Integer) freeRecords.firstElement()).intValue();
						freeRecords.removeElementAt(0);
						store.setRecord(i, abyte0, 0, abyte0.length);
						for (int j = 0; j < records.size(); j++) {
							int k = Integer.parseInt((String) records.elementAt(j));
							if (k == i) {
								records.removeElementAt(j);
								break;
							}
						}
						logDebug("reset record [" + i + "]" + s);
					} else {
						i = store.addRecord(abyte0, 0, abyte0.length);
						logDebug("addNewRecord [" + i + "] " + s);
					}
					dataoutputstream.close();
					bytearrayoutputstream.close();
				} catch (Exception exception) {
					logError("impl.logic.RmsFile.read()", exception, "Exception: RmsFile::read - fail to read records");
					throw new RuntimeException(exception.getMessage());
				} finally {
					if (!flag) {
						closeStore();
					}
				}
			}
		} 
		return i;
	}
	
	/**
	 * Rewrites record i as its old text, the separator and s. Nothing is written when the old text
	 * already contains s, so a repeated line adds nothing. Errors are only logged.
	 */
	private void appendRecord(int i, String s) {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
		boolean flag = false;
		
		
		synchronized (this) {
			 
			if (store == null) {
				openStore();
				flag = false;
			} else {
				flag = true;
			}
			if (store != null) {
				try {
					RmsCache rmscache = this;
					int j = i;
					String s1 = null;
					s1 = rmscache.readRecordData(j, false);
					if (s1.indexOf(s) != -1) {
						rmscache.logDebug("not appending data, we already have it");
						return;
					}
					dataoutputstream.writeUTF(s1 + separator + s);
					dataoutputstream.flush();
					byte abyte0[] = bytearrayoutputstream.toByteArray();
					store.setRecord(i, abyte0, 0, abyte0.length);
					dataoutputstream.close();
					bytearrayoutputstream.close();
				} catch (Exception exception) {
					logError("impl.logic.RmsFile.read()", exception, "Exception: RmsFile::read - fail to read records");
				} finally {
					if (!flag) {
						closeStore();
					}
				}
			}
		} 
		logDebug("appendRecord [" + i + "] " + s);
	}
	
	/**
	 * Wraps Class.forName and turns a missing class into a NoClassDefFoundError.
	 */
	static Class findClass(String s) {
		Class class1;
		
		try {
			class1 = Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		return class1;
	}

	 
}
