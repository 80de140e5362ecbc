package unnamed;

/**
 * Used to indicate a particular type of notification when returning a count.
 */
public final class NotificationType {
    /**
     * Constant type for a new message.
     */
    public static final NotificationType UNREAD_MESSAGES = new NotificationType(
            "unreadmsgs");

    /**
     * Constant type for a new wall post.
     */
    public static final NotificationType NEW_POSTS = new NotificationType(
            "newposts");

    /**
     * Constant type for a new poke.
     */
    public static final NotificationType NEW_POKES = new NotificationType(
            "newpokes");

    /**
     * Constant type for an upcoming event notification.
     */
    public static final NotificationType UPCOMING_EVENTS = new NotificationType(
            "upcomingevents");

    /**
     * Constant type for a pending friend request.
     */
    public static final NotificationType FRIEND_REQUESTS = new NotificationType(
            "friendrequests");

    /**
     * Constant type for a follow request.
     */
    public static final NotificationType FOLLOWERS = new NotificationType(
            "followers");

    /** Constant type for the new mail count. */
    private static NotificationType COUNT_NEW_MAIL = new NotificationType(
            "countnewmail");

    /** Constant type for the recently added friend URL. */
    private static NotificationType RECENTLY_ADDED_FRIEND_URL = new NotificationType(
            "recentlyaddedfriendurl");

    /** Constant type for the mail URL. */
    private static NotificationType MAIL_URL = new NotificationType("mailurl");

    /** Constant type for the comment URL. */
    private static NotificationType COMMENT_URL = new NotificationType(
            "commenturl");

    /**
     * Constant type for an unknown notification.
     */
    public static final NotificationType UNKNOWN = new NotificationType(
            "unkown");

    /**
     * The string value of the element.
     **/
    private String key = "";

    /**
     * Creates a new NotificationType, described by the specified string key.
     * 
     * @param _key
     *                A string describing the new type.
     **/
    private NotificationType(String _key) {
        // The constructor is private, so the constants below are the only instances. fromString
        // returns them, so identity comparison works.
        key = _key;
    }

    /**
     * Converts the NotificationType into a string, described by its key.
     * 
     * @return A string describing the the NotificationType.
     **/
    public final String toString() {
        return this.key;
    }

    /**
     * Converts a key values into a constant NotificationType type.
     * 
     * @param type
     *                The string key of a NotificationType.
     * @return NotificationType - one of the element's constants corresponding
     *         to the provided key, or an unknown NotificationType if not key is
     *         not recognized.
     **/
    public static NotificationType fromString(String type) {

        // Matching is case-insensitive. A null type throws NullPointerException.
        String t = type.toLowerCase();

        if (t.equals("unreadmsgs")) {
            return NotificationType.UNREAD_MESSAGES;
        }

        if (t.equals("newposts")) {
            return NotificationType.NEW_POSTS;
        }

        if (t.equals("newpokes")) {
            return NotificationType.NEW_POKES;
        }

        if (t.equals("upcomingevents")) {
            return NotificationType.UPCOMING_EVENTS;
        }

        // "friendsrequesturl" is accepted as an alias. toString on the result still gives
        // "friendrequests", not the alias.
        if (t.equals("friendrequests") || t.equals("friendsrequesturl")) {
            return NotificationType.FRIEND_REQUESTS;
        }

        if (t.equals("followers")) {
            return NotificationType.FOLLOWERS;
        }

        // The private constants are reachable only through this method.
        if (t.equals("countnewmail")) {
            return NotificationType.COUNT_NEW_MAIL;
        }

        if (t.equals("recentlyaddedfriendurl")) {
            return NotificationType.RECENTLY_ADDED_FRIEND_URL;
        }

        if (t.equals("mailurl")) {
            return NotificationType.MAIL_URL;
        }

        if (t.equals("commenturl")) {
            return NotificationType.COMMENT_URL;
        }

        // Unrecognised keys map to UNKNOWN, as does UNKNOWN's own key.
        return NotificationType.UNKNOWN;
    }
}
