package unnamed;

public class ServiceRequest extends ServerResponse {

    /**
     * Parses the input string as a server response; the service field is read but not kept.
     */
    public final void handleInput(String url) {
        parseResponse(url);
        if (response != null) {
            // The value is read and discarded. Only the parse and the close have an effect.
            response.getString("service");

            response.close();
            response = null;
        }
    }

    /**
     * No implementation
     */
    public final void handleAction() {
    }
}
