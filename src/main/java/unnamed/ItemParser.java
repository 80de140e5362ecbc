/*
 * Parses a server notification reply, keeping its type as a NotificationType and its count as an
 * int.
 */
package unnamed;

public final class ItemParser extends ServerResponse {
    private NotificationType type = NotificationType.UNKNOWN;
    private int count = 0;

    public final void handleInput(String result) {
        parseResponse(result);
        if (this.response == null) {
            return;
        }
        this.response.getString("caption");
        this.response.getString("url");
        String typeStr = this.response.getString("type");
        String countStr = this.response.getString("count");
        String newStr = this.response.getString("new");
        this.type = NotificationType.fromString(typeStr);
        StringUtil.equalsIgnoreCaseSafe(newStr, "1");
        // A missing or non-numeric count throws NumberFormatException and leaves the previous
        // count, which starts at 0. The finally block closes and drops the response in both cases.
        try {
            this.count = Integer.parseInt(countStr);
        } catch (NumberFormatException ignored) {
        } finally {
            this.response.close();
            this.response = null;
        }
    }

    public final void handleAction() {
    }
}
