package unnamed;

/**
 * The attachment of a social-network feed item (session_update events[].attachment): its icon,
 * link, header, caption and description, kept with the service it came from.
 */
public final class ContactEmailEntry {
    private final ServiceSession service;
    private final String iconUrl;
    private final String linkUrl;
    private final String header;
    private final String caption;
    private final String description;

    public ContactEmailEntry(ServiceSession service, String iconUrl, String linkUrl, String header, String caption,
            String description) {
        this.service = service;
        this.iconUrl = iconUrl;
        this.linkUrl = linkUrl;
        this.header = header;
        this.caption = caption;
        this.description = description;
    }
}
