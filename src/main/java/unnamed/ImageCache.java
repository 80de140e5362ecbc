/*
 * Singleton image cache that serves images from memory, then from a record store, then from the
 * network, all through one worker thread. fetchImage returns an in-memory hit at once or queues a
 * FetchRequest. The worker takes queued work in connect, with finished downloads ahead of priority
 * fetches and priority fetches ahead of normal ones. A fetch either loads the image from the
 * record store, starts one ImageRequest for its key, joins a download already pending for that
 * key, or is skipped. Finished ImageRequests come back through onResult and are decoded; they may
 * evict an entry, notify listeners and be persisted.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class ImageCache extends BaseAction implements Runnable, ResultListener3 {
	private static ImageCache instance = null;

	/**
	 * Decoded images by request key; staticImages holds IMAGES_RMS_STATIC_V1 entries and
	 * dynamicImages those of every other cache name.
	 */
	private Hashtable staticImages = null;
	private Hashtable dynamicImages = null;

	/**
	 * The constructor reads both dynamic limits from the device settings and sets each to the
	 * smaller of the two; the static limit is fixed at 100.
	 */
	private static int maxDynamicImages = 0;
	private static int maxDynamicRmsImages = 0;
	private static int maxStaticImages = 0;

	/**
	 * Map a key to its record index in the matching record store, so an image can be reloaded or
	 * deleted by index.
	 */
	private Hashtable staticRmsIndex = null;
	private Hashtable dynamicRmsIndex = null;
	/**
	 * Key to the Vector of extra listeners waiting on a download already started; an entry being
	 * present is what marks that download as in flight.
	 */
	private Hashtable pendingRequests = null;
	/**
	 * Key to the accessCounter value taken on that key's latest dynamic fetch; used to choose
	 * which dynamic image to evict.
	 */
	private Hashtable accessTimes = null;
	/**
	 * Keys whose download produced no image; a key marked FAILED here is not requested over the
	 * network again.
	 */
	private Hashtable failedUrls = null;

	/**
	 * When true, downloads go to the front of the dispatcher queue instead of the back.
	 */
	private boolean prioritizeDownloads = false;

	/**
	 * Work for the worker thread: priorityQueue and normalQueue hold FetchRequests, responseQueue
	 * holds finished requests; all three are guarded by this object's monitor.
	 */
	private Vector priorityQueue = null;
	private Vector normalQueue = null;
	private Vector responseQueue = null;

	/**
	 * Bit 0x01 blocks static downloads and bit 0x02 dynamic ones; for example a value of 3 blocks
	 * both and 2 blocks only dynamic.
	 */
	private int disabledFlags = 0;
	/**
	 * A logical clock, not wall time: each dynamic fetch takes the next value.
	 */
	private static long accessCounter = 0;

	/**
	 * Synchronized so that concurrent first calls create only one instance and so start only one
	 * worker thread.
	 */
	public static synchronized ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}

		return instance;
	}

	private ImageCache() {
		disabledFlags = SessionManager.connect().notifyDevice().getInitCount();
		maxDynamicImages = SessionManager.connect().notifyDevice().getRetryLimit();
		maxDynamicRmsImages = SessionManager.connect().notifyDevice().getRetryDelay();
		SessionManager.connect().notifyDevice();

		prioritizeDownloads = false;

		// For example, limits of 30 and 20 leave both dynamic limits at 20.
		maxDynamicImages = maxDynamicRmsImages = Math.min(maxDynamicImages, maxDynamicRmsImages);

		maxStaticImages = 100;
		staticImages = new Hashtable(maxStaticImages);
		staticRmsIndex = new Hashtable(maxStaticImages);
		dynamicImages = new Hashtable(maxDynamicImages);
		dynamicRmsIndex = new Hashtable(maxDynamicRmsImages);

		pendingRequests = new Hashtable(Math.max(maxDynamicImages, maxStaticImages));
		accessTimes = new Hashtable(Math.max(maxDynamicRmsImages, maxDynamicImages));
		failedUrls = new Hashtable(Math.max(maxDynamicImages, maxStaticImages));

		priorityQueue = new Vector(10);
		normalQueue = new Vector(10);
		responseQueue = new Vector(10);

		// The worker starts here and blocks in connect until some work is queued.
		Thread t = new Thread(this);
		t.start();

		// Stores under these three names are deleted on each construction; only the _V1 stores are
		// loaded afterwards.
		RecordStoreHelper.getInstance();
		RecordStoreHelper.deleteRecordStore("IMAGES_RS");

		RecordStoreHelper.getInstance();
		RecordStoreHelper.deleteRecordStore("IMAGES_RMS_STATIC");

		RecordStoreHelper.getInstance();
		RecordStoreHelper.deleteRecordStore("IMAGES_RMS_DYNAMIC");

		loadIndex("IMAGES_RMS_STATIC_V1");
		loadIndex("IMAGES_RMS_DYNAMIC_V1");
	}

	/**
	 * Replaces the whole index with what RecordStoreHelper reads for the store; any name other
	 * than the static one goes to the dynamic index.
	 */
	private void loadIndex(String cacheName) {
		if (cacheName.equals("IMAGES_RMS_STATIC_V1")) {
			synchronized (staticRmsIndex) {
				RecordStoreHelper.getInstance();
				staticRmsIndex = RecordStoreHelper.loadIndex(cacheName);
			}
		} else {
			synchronized (dynamicRmsIndex) {
				RecordStoreHelper.getInstance();
				dynamicRmsIndex = RecordStoreHelper.loadIndex(cacheName);
			}
		}
	}

	/**
	 * Non-priority form of the method below.
	 */
	public final Object fetchImage(String cacheName, String key, ResultListener listener, int width, int height,
			SourceType screenType) {
		return fetchImage(cacheName, key, listener, width, height, false, screenType);
	}

	/**
	 * Returns the in-memory image for key, or null after queueing a fetch whose image reaches
	 * listener later through onEvent.
	 */
	public final Object fetchImage(String cacheName, String key, ResultListener listener, int width, int height,
			boolean priority, SourceType screenType) {
		Object image = null;

		if (cacheName.equalsIgnoreCase("IMAGES_RMS_STATIC_V1")) {
			synchronized (staticImages) {
				image = staticImages.get(key);
			}
		} else {
			synchronized (dynamicImages) {
				image = dynamicImages.get(key);
			}

			// Only dynamic lookups stamp the key, on hit or miss, so the most recently requested
			// keys carry the highest counter values.
			synchronized (accessTimes) {
				if (accessTimes.get(key) != null) {
					accessTimes.remove(key);
				}

				accessTimes.put(key, new Long(accessCounter++));
			}
		}

		// A miss queues a request even when one for the same key is already queued; the worker
		// merges them through pendingRequests.
		if (image == null) {
			FetchRequest request = new FetchRequest(cacheName, key, listener, width, height, priority, screenType);
			enqueueRequest(request);
		}

		return image;
	}

	/**
	 * Drops a key from the record store, the memory map, the access stamps and the record index of
	 * the given cache.
	 */
	private void removeImage(String cacheName, String key) {
		int rmsIndex = getRmsIndex(cacheName, key);

		// An index of -1 means the key has no stored record, so nothing is deleted from the store.
		if (rmsIndex > -1) {
			RecordStoreHelper.getInstance();
			RecordStoreHelper.deleteRecord2(cacheName, rmsIndex);
		}

		if (cacheName.equalsIgnoreCase("IMAGES_RMS_STATIC_V1")) {
			synchronized (staticImages) {
				Object o = staticImages.get(key);

				if (o != null) {
					staticImages.remove(key);
				}
			}

			synchronized (staticRmsIndex) {
				staticRmsIndex.remove(key);
			}
		} else {
			synchronized (dynamicImages) {
				Object o = dynamicImages.get(key);

				if (o != null) {
					dynamicImages.remove(key);
				}
			}
		}

		synchronized (accessTimes) {
			Long time = (Long) accessTimes.get(key);

			if (time != null) {
				accessTimes.remove(key);
			}
		}

		if (cacheName.equals("IMAGES_RMS_STATIC_V1")) {
			synchronized (staticRmsIndex) {
				staticRmsIndex.remove(key);
			}
		} else {
			synchronized (dynamicRmsIndex) {
				dynamicRmsIndex.remove(key);
			}
		}
	}

	/**
	 * Returns the key's record index in the named store, or -1 when the index has no entry for it.
	 */
	private int getRmsIndex(String cacheName, String key) {
		Integer rmsIndex = null;

		if (cacheName.equals("IMAGES_RMS_STATIC_V1")) {
			synchronized (staticRmsIndex) {
				rmsIndex = (Integer) staticRmsIndex.get(key);
			}
		} else {
			synchronized (dynamicRmsIndex) {
				rmsIndex = (Integer) dynamicRmsIndex.get(key);
			}
		}

		if (rmsIndex != null) {
			return rmsIndex.intValue();
		} else {
			return -1;
		}
	}

	/**
	 * Hands a finished request to the worker through responseQueue and wakes it from its wait in
	 * connect.
	 */
	public final synchronized void onResult(BaseRequest request) {
		responseQueue.addElement(request);
		notifyAll();
	}

	/**
	 * Saves the raw downloaded bytes rather than the decoded image, and records the returned index
	 * so that later fetches can reload them.
	 */
	private void storeInRms(String cacheName, String key, byte[] image) {
		ImageRecord r = new ImageRecord(cacheName, key, image);

		RecordStoreHelper.getInstance();
		int index = RecordStoreHelper.saveRecord(r.getCacheName(), r.getKey(), r.getData());

		if (r.getCacheName().equals("IMAGES_RMS_STATIC_V1")) {
			synchronized (staticRmsIndex) {
				staticRmsIndex.put(r.getKey(), new Integer(index));
			}
		} else {
			synchronized (dynamicRmsIndex) {
				dynamicRmsIndex.put(r.getKey(), new Integer(index));
			}
		}
	}

	/**
	 * Worker loop; each item is either a finished download or a FetchRequest, and any Throwable is
	 * printed so that the loop continues.
	 */
	public final void run() {
		while (true) {
			try {
				Object gobj = connect();

				// connect returns null only when the wait is interrupted.
				if (gobj == null) {
					continue;
				}

				if (gobj instanceof BaseRequest) {
					BaseRequest request = (BaseRequest) gobj;
					ImageRequest image = (ImageRequest) request;

					// The raw bytes are decoded through the screen; a null result is handled below
					// as a failed download.
					BinaryResponse response = (BinaryResponse) image.getConnection2();

					byte[] data = response.getData();
					Object result = SessionManager.connect().getScreen().connect().createImage(data);

					SessionHandler service = SessionManager.connect().findBinding(request.getService());

					// A result whose service has no binding is dropped without notifying any
					// listener.
					if (service == null) {
						continue;
					}

					// Results are used only while the service session is ONLINE, or in every state
					// for RSS.
					if ((service.getSession().getStatus() == ConnectionState.ONLINE)
							|| (service.getScreenId() == SourceType.RSS)) {
						String cacheName = image.getPageTitle();
						boolean update = false;
						ResultListener listener = image.getCallback();
						String altText = image.getAltText();
						SourceType screenType = image.getService();

						if (result != null) {
							if (cacheName.equalsIgnoreCase("IMAGES_RMS_STATIC_V1")) {
								synchronized (staticImages) {
									// Static eviction removes whichever key the Hashtable
									// enumerates first.
									if (staticImages.size() >= maxStaticImages) {
										Enumeration keys = staticImages.keys();

										if (keys.hasMoreElements()) {
											removeImage(cacheName, (String) keys.nextElement());
										}
									}
								}
							} else if ((maxDynamicImages > 0) && (dynamicImages.size() > 1)
									&& (dynamicImages.size() >= maxDynamicImages)) {
								// evict one dynamic image chosen by its access order
								synchronized (accessTimes) {
									// Dynamic eviction needs a positive limit and more than one
									// image; it copies every stamp into Timestamped entries, sorts
									// them and removes the key that ends up last.
									Enumeration keys = accessTimes.keys();
									String url = null;
									long time = 0;
									Vector dataList = new Vector(accessTimes.size());

									while (keys.hasMoreElements()) {
										url = (String) keys.nextElement();
										time = ((Long) accessTimes.get(url)).longValue();
										dataList.addElement(new Timestamped(url, time));
									}

									InsertionSorter sorter;
									sorter = new InsertionSorter(new TimestampComparator());
									sorter.insertionSort(dataList, 1);
									Timestamped data2 = (Timestamped) dataList.elementAt(dataList.size() - 1);
									removeImage(cacheName, data2.getText());
								}
							}

							// Images are cached in memory only when the dynamic limit is positive;
							// with a limit of 0 neither map is updated.
							update = (maxDynamicImages > 0);
						} else {
							logAt("ERROR - FAILED DO DOWNLOAD THE IMAGE: " + altText, LevelType.ERROR);
							update = false;

							// fall back to a cached image whose middle key part matches
							if ((screenType == SourceType.TWITTER)
									&& (cacheName.equalsIgnoreCase("IMAGES_RMS_DYNAMIC_V1"))) {
								Enumeration keys = dynamicImages.keys();
								String keyParts = null;
								Vector altParts = null;

								altParts = StringUtil.split(altText, "|");

								if (altParts.size() == 3) {
									bubble: while (keys.hasMoreElements()) {
										keyParts = (String) keys.nextElement();

										if (keyParts == null) {
											break bubble;
										}

										Vector candidateParts = StringUtil.split(keyParts, "|");

										if ((candidateParts.size() == 3)
												&& (((String) candidateParts.elementAt(1))
														.equals((String) altParts.elementAt(1)))) {
											result = dynamicImages.get(keyParts);
											update = true;

											break bubble;
										}
									}
								}
							}

							// The key is marked failed even when a fallback image was found, so no
							// further download is tried for it.
							synchronized (failedUrls) {
								failedUrls.put(altText, "FAILED");
							}
						}

						if (update) {
							if (cacheName.equalsIgnoreCase("IMAGES_RMS_STATIC_V1")) {
								synchronized (staticImages) {
									staticImages.put(altText, result);
								}
							} else {
								synchronized (dynamicImages) {
									dynamicImages.put(altText, result);
								}
							}
						}

						// consumed turns true if the main listener or any waiting listener reports
						// isReady; only then are the bytes persisted.
						boolean consumed = false;

						// Waiting listeners are served only when the request carried a listener of
						// its own.
						if (listener != null) {
							listener.onEvent(altText, result);
							Vector l = null;

							synchronized (pendingRequests) {
								l = (Vector) pendingRequests.get(altText);

								if (l != null) {
									for (int i = 0; i < l.size(); i++) {
										ResultListener r = (ResultListener) l.elementAt(i);
										r.onEvent(altText, result);
										consumed |= r.isReady();
									}
								}
							}

							listener.onComplete();
							consumed |= listener.isReady();

							// the waiting listeners have been served
							if (result != null) {
								// After a failure, or when there is no listener, the pending entry
								// stays, so later fetches of the key join its list instead of
								// starting a download.
								pendingRequests.remove(altText);
							}
						}

						if (consumed && (result != null)) {
							if (cacheName.equalsIgnoreCase("IMAGES_RMS_STATIC_V1")) {
								storeInRms("IMAGES_RMS_STATIC_V1", altText, data);
							} else {
								synchronized (dynamicRmsIndex) {
									// Dynamic images are persisted only while the dynamic index
									// holds fewer than maxDynamicRmsImages entries.
									if (dynamicRmsIndex.size() < maxDynamicRmsImages) {
										storeInRms("IMAGES_RMS_DYNAMIC_V1", altText, data);
									}
								}
							}
						}
					}
				} else if (gobj instanceof FetchRequest) {
					FetchRequest request = (FetchRequest) gobj;
					SessionManager registry = SessionManager.connect();
					SessionHandler service = registry.findBinding(request.screenType);

					if (service == null) {
						continue;
					}

					if ((service.getSession().getStatus() == ConnectionState.ONLINE)
							|| (service.getScreenId() == SourceType.RSS)) {
						String cacheName = request.cacheName;
						String key = request.key;
						ResultListener callback = request.callback;
						int width = request.width;
						int height = request.height;
						boolean priority = request.priority;
						SourceType screenType = request.screenType;

						Object image = null;
						Vector l = null;

						// A non-null list means a download for this key is already in flight.
						synchronized (pendingRequests) {
							l = (Vector) pendingRequests.get(key);
						}

						int index = getRmsIndex(cacheName, key);

						// A stored record is tried first; a hit is put in memory and passed to the
						// callback at the end of this branch.
						if (index > -1) {
							RecordStoreHelper.getInstance();
							image = RecordStoreHelper.loadRecord(cacheName, index);
						}

						if (image != null) {
							logDebug(key + " image Found in the RMS");

							if (cacheName.equalsIgnoreCase("IMAGES_RMS_STATIC_V1")) {
								synchronized (staticImages) {
									staticImages.put(key, image);
								}
							} else {
								synchronized (dynamicImages) {
									dynamicImages.put(key, image);
								}
							}
						} else if (l == null) {
							// Flags are checked only when nothing is stored and no download is
							// pending; a blocked fetch is dropped without calling the callback.
							if (disabledFlags > 0) {
								if (cacheName.equalsIgnoreCase("IMAGES_RMS_STATIC_V1")) {
									if ((disabledFlags & 0x01) != 0) {
										logDebug("STATIC IMAGE DOWNLOAD DISABLED");
										continue;
									}
								} else {
									if ((disabledFlags & 0x02) != 0) {
										logDebug("DYNAMIC IMAGE DOWNLOAD DISABLED");
										continue;
									}
								}
							}

							SessionHandler rss = SessionManager.connect().findBinding(screenType);

							// No download while the service has no binding or its session is
							// OFFLINE.
							if ((rss == null) || (rss.getSession().getStatus() == ConnectionState.OFFLINE)) {
								continue;
							}

							// A key of three '|'-separated parts downloads its third part, so
							// x|y|z fetches z; any other key is used as the URL as it is.
							String url = key;
							Vector urlParts = StringUtil.split(key, "|");

							if (urlParts.size() == 3) {
								url = (String) urlParts.elementAt(2);
							}

							String imgAlreadyFailed = null;

							synchronized (failedUrls) {
								imgAlreadyFailed = (String) failedUrls.get(key);
							}

							if ((imgAlreadyFailed != null) && imgAlreadyFailed.equals("FAILED")) {
								logDebug(url + " IMAGE ALREADY FAILED TO DOWNLOAD");
								continue;
							}

							logDebug(url + " loading over the NETWORK");

							// The request carries the key as alt text and the cache name as page
							// title; the response branch reads them back from these fields.
							ImageRequest req = new ImageRequest();
							req.reset();
							req.setBaseUrl(AppSettings.getInstance().getValue(AppSettings.imageUrl));
							req.setImageUrl(url);
							req.setAltText(key);
							req.setPageTitle(cacheName);
							req.setWidth(width);
							req.setHeight(height);
							req.setCallback(callback);
							req.setResponder(this);
							req.setActive(priority);
							req.setScreenType(screenType);

							// An empty waiter list is registered before queueing, so fetches of
							// the same key that arrive before the reply join it rather than start
							// a second download.
							l = new Vector(3);

							synchronized (pendingRequests) {
								pendingRequests.put(key, l);
							}

							if (prioritizeDownloads) {
								RequestDispatcher.getInstance().enqueueFirst(req);
							} else {
								RequestDispatcher.getInstance().enqueue(req);
							}
						} else {
							// Later callers join the waiters and are served when the reply
							// arrives; the remove and put store the same Vector again.
							synchronized (pendingRequests) {
								l.addElement(callback);
								pendingRequests.remove(key);
								pendingRequests.put(key, l);
							}
						}

						// Only record-store hits reach the callback here; downloads report from
						// the response branch.
						if ((image != null) && (callback != null)) {
							callback.onEvent(key, image);
							callback.onComplete();
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Synchronized on this so it shares the monitor that connect waits on; notifyAll wakes the
	 * worker.
	 */
	private synchronized void enqueueRequest(FetchRequest request) {
		if (request.priority) {
			priorityQueue.addElement(request);
		} else {
			normalQueue.addElement(request);
		}

		notifyAll();
	}

	/**
	 * Blocks until any queue has work, then takes the oldest item from the response queue first,
	 * then the priority queue, then the normal queue; returns null if interrupted while waiting.
	 */
	private Object connect() {
		Object result = null;

		synchronized (this) {
			while ((priorityQueue.size() == 0) && (normalQueue.size() == 0) && (responseQueue.size() == 0)) {
				try {
					wait();
				} catch (InterruptedException e) {
					return null;
				}
			}

			if (responseQueue.size() > 0) {
				result = (BaseRequest) responseQueue.firstElement();
				responseQueue.removeElementAt(0);
			} else if (priorityQueue.size() > 0) {
				result = (FetchRequest) priorityQueue.firstElement();
				priorityQueue.removeElementAt(0);
			} else if (normalQueue.size() > 0) {
				result = (FetchRequest) normalQueue.firstElement();
				normalQueue.removeElementAt(0);
			}

			return result;
		}
	}

	/**
	 * Forgets the waiters for the request's key without notifying them, so the next fetch of that
	 * key can start a new download.
	 */
	public final void clearPending(ImageRequest request) {
		String key = request.getAltText();

		synchronized (pendingRequests) {
			pendingRequests.remove(key);
		}
	}
}
