package unnamed;

/**
 * Outcome of a request as handed to listeners: an internal code (ServerResponse.mapErrorCode, 1 =
 * success, 37 = missing parameters), the server's user message and the service it concerns.
 */
public class StatusMessage {
    private int code;
    private String message;
    private SourceType type;

    public StatusMessage(int code, String message, SourceType type) {
        this.code = code;
        this.message = message;
        this.type = type;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final SourceType getType() {
        return this.type;
    }

    /**
     * True when the code is 1, i.e. the request succeeded (callers show "sent" or refresh on it).
     */
    public final boolean isSuccess() {
        return this.code == 1;
    }
}
