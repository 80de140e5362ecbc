package unnamed;

/**
 * Result of a sign-in (session create or service logins) handed to a MessageListener3: the
 * internal code (1 = success), the server's message, the service, and for session_create the
 * link offered with an error: title holds its URL (upg_url) and description its caption.
 */
public final class MessageBody {
    private int code;
    private String message;
    private SourceType source;
    private String title = "";
    private String description = "";

    public MessageBody(int code, String message, SourceType source) {
        this.code = code;
        this.message = message;
        this.source = source;
    }

    public MessageBody(int code, String message, SourceType source, String title, String description) {
        this(code, message, source);
        this.title = title;
        this.description = description;
    }

    public final int getResultCode() {
        return this.code;
    }

    /** Same as getResultCode(). */
    public final int getStatus() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMessage() {
        return this.message;
    }

    /** Same as getMessage(). */
    public final String getBody() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final SourceType getSource() {
        return this.source;
    }

    /**
     * Folds another result into this one: the first failure met replaces a success, so a batch
     * that starts at code 1 ends with the code, message and service of its first failed member.
     */
    public final void merge(MessageBody other) {
        if (other != null && this.code == 1 && other.code != 1) {
            this.code = other.code;
            this.message = other.message;
            this.source = other.source;
        }
    }
}
