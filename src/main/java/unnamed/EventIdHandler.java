/*
 * Parses a server reply and keeps its evtid value for getEventId; until a reply parses, the id
 * stays an empty string.
 */
package unnamed;

public final class EventIdHandler extends ServerResponse {
    private String eventId = "";

    public final void handleInput(String result) {
        parseResponse(result);
        if (this.response != null) {
            this.response.getString("service");
            this.eventId = this.response.getString("evtid");
            this.response.close();
            this.response = null;
        }
    }

    public final void handleAction() {
    }

    public final String getEventId() {
        return this.eventId;
    }
}
