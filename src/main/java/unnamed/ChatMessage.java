package unnamed;

/**
 * One IM contact: a buddy of the roster or a member of a chat room. The contact name starts as
 * the id and is replaced by the name the server confirms after contact_add.
 */
public final class ChatMessage {
    private String id = "";
    private String contactName = "";
    private String displayName = "";
    private String group = "";
    private PresenceStatus status = PresenceStatus.UNKNOWN;
    private String extra = "";

    public ChatMessage(String id, String displayName, String group, PresenceStatus status, String extra) {
        this.id = id;
        this.contactName = id;
        this.displayName = displayName;
        this.group = group;
        this.status = status;
        this.extra = extra;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.contactName;
    }

    public final void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getGroup() {
        return this.group;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final PresenceStatus getStatus() {
        return this.status;
    }

    public final void setStatus(PresenceStatus status) {
        this.status = status;
    }

    public final String getExtra() {
        return this.extra;
    }
}
