/*
 * Entry in an RSS event feed that holds its name, timestamp, link, title text and summary, plus a
 * read flag and a tag; getId returns the name. send queues an RssDescRequest for an event id
 * through the shared RequestDispatcher, with this object as the result listener and the caller's
 * listener as the attachment. onResult later stores a returned description in lastTitle and
 * forwards the status to that listener.
 */
package unnamed;

public final class RssEvent implements ResultListener3, ChatListener, EntryKey {
	private String name = "";
	private long timestamp = 0L;
	private String link = "";
	private String lastTitle = "";
	private String summary = "";
	private Object tag = null;
	private ImageGroup callback = null;
	private boolean enabled = true;
	private boolean sent = false;

	public RssEvent(String name, long timestamp, String link, String lastTitle, String summary, Object tag, ImageGroup callback) {
		this.name = name;
		this.timestamp = timestamp;
		this.link = link;
		this.lastTitle = lastTitle;
		this.summary = summary;
		this.tag = tag;
		this.callback = callback;
	}

	public final String getName() {
		return this.name;
	}

	public final String getId() {
		return this.name;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final String getLink() {
		return this.link;
	}

	public final String getLastTitle() {
		return this.lastTitle;
	}

	public final String getSummary() {
		return this.summary;
	}

	public final ImageGroup getCallback() {
		return this.callback;
	}

	/**
	 * Resets the text fields and timestamp under the object's lock; tag, callback and the enabled
	 * and sent flags are kept.
	 */
	public final void clear() {
		synchronized (this) {
			this.name = "";
			this.timestamp = 0L;
			this.link = "";
			this.lastTitle = "";
			this.summary = "";
		}
	}

	public final void markRead() {
		// Only clears enabled; nothing in this class sets it back.
		this.enabled = false;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final void setTag(Object tag) {
		this.tag = tag;
	}

	public final Object getTag() {
		return this.tag;
	}

	/**
	 * A missing session id or an empty id reports status 37 to the listener, if there is one, and
	 * leaves sent unchanged.
	 */
	public final void send(String eventId, ResponseListener2 listener) {
		boolean invalid = false;
		// The request is built first because its session id decides whether the call is valid.
		RssDescRequest request = new RssDescRequest();

		if (request.getSessionId() != null && request.getSessionId().length() >= 1) {
			if (eventId == null || eventId.length() < 1) {
				invalid = true;
			}
		} else {
			invalid = true;
		}

		if (invalid) {
			if (listener != null) {
				listener.onResponse(new StatusMessage(37, "", SourceType.RSS));
			}

		} else {
			// sent is set before the request is queued, so isSent reports true even if the request
			// later fails.
			this.sent = true;
			request.reset();
			SessionManager manager = SessionManager.connect();
			RssService service = (RssService) manager.findBinding(SourceType.RSS);
			request.setEventId(eventId);
			request.setConnection(service);
			request.setListener(this);
			// The caller's listener travels as the attachment and receives the result in onResult.
			request.setAttachment(listener);
			RequestDispatcher.getInstance().enqueue(request);
		}
	}

	public final boolean isSent() {
		return this.sent;
	}

	public final void onResult(BaseRequest request) {
		if (request instanceof RssDescRequest) {
			if (request == null) {
				return;
			}

			DescriptionScreen response;
			// getConnection2 holds the parsed response; without one the listener hears nothing.
			if ((response = (DescriptionScreen) request.getConnection2()) == null) {
				return;
			}

			String description;
			// lastTitle changes only on error code 1 with a non-empty description; other codes
			// still reach the listener.
			if (response.getErrorCode() == 1 && (description = response.getDescription()) != null && description.length() > 0) {
				this.lastTitle = description;
			}

			if (request.getAttachment() != null) {
				// The status carries the response's code and user message and the request's
				// service.
				StatusMessage message = new StatusMessage(response.getErrorCode(), response.getUserMessage(), request.getService());
				((ResponseListener2) request.getAttachment()).onResponse(message);
			}
		} else {
			Log.info("RssEvent.onCommResponse got an unexpected request type");
		}

	}
}
