/*
 * Background loop that pulls requests from a shared dispatcher queue and downloads each one,
 * either on this thread or on a new thread, limited by a ScrollRange counter. The loop runs until
 * stopThread clears the running flag and notifies threads waiting on the queue's monitor. When the
 * counter's count is above 1, each request runs as a RequestTask on its own thread, and startIndex
 * counts the requests in flight. Otherwise the download runs inline, one request at a time.
 */
package unnamed;

import impl.DeviceConfig;

public final class HttpRequestThread extends Thread {
	private RequestDispatcher queue;
	private boolean running = true;
	private ScrollRange threadCounter = null;

	public HttpRequestThread(RequestDispatcher queue) {
		this.queue = queue;
	}

	public final void startThread() {
		this.running = true;
		this.start();
	}

	public final void stopThread() {
		this.running = false;
		// notifyAll is only legal while holding the queue's monitor, so the lock is taken here.
		// running is cleared first so the woken loop sees false and exits.
		synchronized (this.queue) {
			this.queue.notifyAll();
		}
	}

	public final void run() {
		this.threadCounter = new ScrollRange(this, 3);

		while (this.running) {
			try {
				BaseRequest request;
				if ((request = this.queue.next()) != null) {
					if (this.threadCounter.count > 1) {
						ScrollRange counter = this.threadCounter;
						// waits until the number of parallel requests drops below the limit
						while (counter.startIndex + 1 >= counter.count) {
							try {
								Log.log("HttpRequestThread: waiting for a free thread, current parallel requests are: " + counter.startIndex, LevelType.CUSTOM);
								Thread.sleep(1000L);
							} catch (InterruptedException e) {
							}
						}

						// Claims a slot once the wait ends; with count 3 the wait ends when
						// startIndex is 1 or less. The counter is handed to RequestTask together
						// with the request.
						counter.startIndex++;
						Log.log("HttpRequestThread: got a free thread, current parallel requests are: " + counter.startIndex, LevelType.CUSTOM);
						RequestTask task = new RequestTask(counter, request);
						Thread thread = null;

						// Creating a thread is retried every second until start succeeds, so the
						// request is not dropped when the platform cannot create a thread.
						do {
							try {
								thread = new Thread(task);
								Log.info("HttpRequestThread: performing a download request, current parallel requests are: " + counter.startIndex);
								thread.start();
							} catch (Throwable e) {
								thread = null;

								try {
									Log.info("HttpRequestThread: got exception trying to create a thread. Sleeping...");
									Thread.sleep(1000L);
								} catch (InterruptedException e1) {
								}
							}
						} while (thread == null);
					} else {
						performDownloadFor(this, request);
					}
				}
			} catch (Throwable e) {
				// Any failure is logged and the loop goes on to the next request instead of ending
				// the thread.
				Log.error("HttpRequestThread", e, null);
			}
		}

	}

	private static void performDownload(BaseRequest request) {
		SessionManager.connect().getScreen();
		HttpDownloader downloader = new HttpDownloader(DeviceConfig.forceFullscreen, request);
		downloader.connect();
		Log.info("HttpRequestThread: download request has finished");
	}

	static void performDownloadFor(HttpRequestThread thread, BaseRequest request) {
		performDownload(request);
	}
}
