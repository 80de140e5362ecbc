package unnamed;

/**
 * One entry of an IM service's contact[] list in session_update: "id", "name" (display name),
 * "group", "type" (a presence such as "online" or "away", or "authreq" for a request to be
 * authorised) and "msg" (the contact's status text).
 */
public final class ContactEntry extends ServerResponse {
    private String id = "";
    private String displayName = "";
    private String group = "";
    private String type = "";
    private String extra = "";

    public final void setData(String data) {
        handleInput(data);
    }

    /**
     * When parsing yields no response, the fields keep their values.
     */
    public final void handleInput(String data) {
        parseResponse(data);

        if (response != null) {
            id = response.getString("id");
            displayName = response.getString("name");
            group = response.getString("group");
            type = response.getString("type");
            extra = response.getString("msg");

            response.close();
            response = null;
        }
    }

    public final void handleAction() {
    }

    public final String getId() {
        return id;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getGroup() {
        return group;
    }

    public final String getType() {
        return type;
    }

    public final String getExtra() {
        return extra;
    }
}
