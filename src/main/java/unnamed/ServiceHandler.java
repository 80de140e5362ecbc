/*
 * Parses a server reply and reads its service field without keeping it, then closes and drops the
 * response.
 */
package unnamed;

public final class ServiceHandler extends ServerResponse {
    public final void handleInput(String result) {
        parseResponse(result);
        if (this.response != null) {
            this.response.getString("service");
            this.response.close();
            this.response = null;
        }
    }

    public final void handleAction() {
    }
}
