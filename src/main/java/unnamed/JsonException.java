package unnamed;

/**
 * Thrown when JSON text cannot be parsed or a value is missing or of the wrong kind.
 */
public final class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }
}
