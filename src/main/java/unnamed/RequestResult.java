package unnamed;

/**
 * Outcome of a chat request handed to a RequestListener: the internal code, the server's message
 * and the service.
 */
public final class RequestResult extends StatusMessage {

    public RequestResult(int code, String message, SourceType type) {
        super(code, message, type);
    }
}
