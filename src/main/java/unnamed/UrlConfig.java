package unnamed;

/** Response handler for the help and password URLs. */
public final class UrlConfig extends ServerResponse {
    private String helpUrl = "";
    private String passwordUrl = "";

    /** Constructs a new URL response handler. */
    public UrlConfig() {
    }

    /** Extracts the help and password URLs from the given data. */
    public final void handleInput(String rawData) {
        parseResponse(rawData);

        // If parsing leaves no response, both URLs keep their previous values.
        if (response != null) {

            helpUrl = response.getString("helpurl");
            passwordUrl = response.getString("passwordurl");
            // The parsed response is closed and cleared after use, so each call parses afresh.
            response.close();
            response = null;
        }
    }

    /**
     * This response handler does not need to perform an action once the data
     * has been parsed.
     */
    public final void handleAction() {
        // No-op.
    }

    /**
     * Gets the forgot password url.
     * 
     * @return The forgot password url.
     */
    public final String getPasswordUrl() {
        return passwordUrl;
    }

}
