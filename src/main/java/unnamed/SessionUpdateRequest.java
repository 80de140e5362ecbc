/*
 * Builds the session_update URL from the session id, the encoded fullRss, the last update marker,
 * the client clock in seconds and the bg, full and wakeup flags. rss_last_update, batt and
 * data_plan_add are added only when set. The reply goes to a SessionUpdateResponse that is told
 * whether the update is full.
 */
package unnamed;

public final class SessionUpdateRequest extends BaseRequest {
	private String endpoint = "/API/session_update?";
	private boolean full = true;
	private boolean background = false;
	private boolean wakeup = false;

	private String fullRss = "";
	private String lastUpdate = "";
	private String rssLastUpdate = "";
	private int battery = -1;
	private boolean dataPlanAdded = false;

	/**
	 * Appends the message to lastError and allows a retry only while the base class's time-window
	 * check passes.
	 */
	public final boolean shouldRetry(String msg) {
		lastError = lastError + " retry:" + msg;

		return super.isWithinTimeWindow();
	}

	public final void handleAction() {
		url = getBaseUrl();
		url += endpoint;
		url += "sid=" + getSessionId();
		url += "&fullrss=" + UrlCodec.encode(fullRss);
		url += "&last_update=" + lastUpdate;

		// Whole seconds: 1700000000123 ms is sent as 1700000000.
		url += "&client_time=" + (System.currentTimeMillis() / 1000L);

		url += "&bg=";

		if (background) {
			url += "1";
		} else {
			url += "0";
		}

		url += "&full=";

		if (full) {
			url += "1";
		} else {
			url += "0";
		}

		url += "&wakeup=";

		if (wakeup) {
			url += "1";
		} else {
			url += "0";
		}

		if (!StringUtil.isEmpty(rssLastUpdate)) {
			url += "&rss_last_update=" + rssLastUpdate;
		}

		// -1 stands for unset, so a battery level of 0 is still sent.
		if (battery > -1) {
			url += "&batt=" + battery;
		}

		if (dataPlanAdded) {
			url += "&data_plan_add=1";
		}
	}

	public final void handleInput(String input) {
	}

	public final ServerResponse createConnection() {
		// The response takes the full flag as it stands when this is called.
		return new SessionUpdateResponse(full);
	}

	public final String getLastUpdate() {
		return lastUpdate;
	}

	/**
	 * Sets full to false whatever the argument, so the URL then sends full=0.
	 */
	public final void clearFull(boolean f) {
		full = false;
	}

	public final void setBackground(boolean b) {
		background = b;
	}

	public final void setFullRss(String r) {
		fullRss = r;
	}

	public final void setLastUpdate(String l) {
		lastUpdate = l;
	}

	public final void setRssLastUpdate(String s) {
		rssLastUpdate = s;
	}

	/**
	 * The payload shares the lastError field that shouldRetry appends to, so retry messages end up
	 * in it.
	 */
	public final void setPayload(String payload) {
		lastError = payload;
	}

	public final String getPayload() {
		return lastError;
	}

	public final boolean isBackground() {
		return background;
	}

	public final void setWakeup(boolean w) {
		wakeup = w;
	}

	public final void setBattery(int batt) {
		battery = batt;
	}

	public final void markDataPlanAdded(boolean dataPlanAdded) {
		this.dataPlanAdded = dataPlanAdded;
	}

	public final boolean isDataPlanAdded() {
		return dataPlanAdded;
	}
}
