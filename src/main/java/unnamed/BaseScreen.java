/*
 * Base for screens that take a server reply as a string in handleInput and then act on it in
 * handleAction. It can hold one attached BaseHandler. The service and base URL come from that
 * handler when one is attached. Without one, they fall back to SourceType.UNKNOWN and the stored
 * base URL setting.
 */
package unnamed;

public abstract class BaseScreen {
    private BaseHandler connection = null;

    public abstract void handleInput(String input);

    public abstract void handleAction();

    /** The session id (sid) sent with every request. */
    public String getSessionId() {
        return AppSettings.getInstance().getValue(AppSettings.sid);
    }

    public void onData(byte[] data) {
    }

    /**
     * The service of the attached handler; SourceType.UNKNOWN with none attached.
     */
    public SourceType getService() {
        return this.connection == null ? SourceType.UNKNOWN : this.connection.getScreenId();
    }

    /**
     * A null argument is ignored, so the current handler stays attached; only detachConnection
     * clears it.
     */
    public final void setConnection(BaseHandler connection) {
        if (connection == null) {
            return;
        }
        this.connection = connection;
    }

    public final BaseHandler getConnection() {
        return this.connection;
    }

    public final void detachConnection() {
        this.connection = null;
    }

    public String getBaseUrl() {
        String displayName = "";
        if (this.connection != null) {
            displayName = this.connection.getName2();
        }
        // Uses the stored base URL setting when there is no handler, or when the handler's name is
        // null or empty.
        if (displayName == null || displayName.length() < 1) {
            displayName = AppSettings.getInstance().getValue(AppSettings.baseUrl);
        }
        return displayName;
    }
}
