package unnamed;

/**
 * Contains a set of static final members that represent the different presence
 * statuses supported by the API.
 **/
public final class PresenceStatus {
    /**
     * The numeric representation of this status.
     */
    private int code;

    /**
     * The user is online.
     */
    public static final PresenceStatus ONLINE = new PresenceStatus(0);

    /**
     * The user is set to DND status.
     */
    public static final PresenceStatus DND = new PresenceStatus(1);

    /**
     * The user is not available.
     */
    public static final PresenceStatus NA = new PresenceStatus(2);

    /**
     * The user is away.
     */
    public static final PresenceStatus AWAY = new PresenceStatus(3);

    /**
     * The user is offline in the API.
     */
    public static final PresenceStatus OFFLINE = new PresenceStatus(5);

    /**
     * The user is waiting for a friend confirmation.
     */
    public static final PresenceStatus PENDING = new PresenceStatus(6);

    /**
     * The user invisible to the chat (for the chat).
     */
    public static final PresenceStatus INVISIBLE = new PresenceStatus(7);

    /**
     * The user is offline from his/her phone.
     */
    private static PresenceStatus OFFLINE_PHONE = new PresenceStatus(9);

    /**
     * The user is idle.
     */
    private static PresenceStatus IDLE = new PresenceStatus(10);

    /**
     * The user's status is unknown.
     */
    public static final PresenceStatus UNKNOWN = new PresenceStatus(11);

    /**
     * Private constructor that takes a numeric representation of a status.
     * 
     * @param _newCode
     *                Numberic code to associate with a new PresenceStatus.
     */
    private PresenceStatus(int _newCode) {
        // Instances exist only as the constants below, so a status can be compared by identity or
        // by code.
        code = _newCode;
    }

    /**
     * Gets the presence status code.
     * 
     * @return The presence status code.
     */
    public final int getCode() {
        return code;
    }

    /**
     * Gets the string representation of this presence status.
     * 
     * @return A string representing this presence status.
     */
    public final String toString() {
        // Matching is by code. Every status that is not listed maps to the unknown text.
        if (code == PresenceStatus.ONLINE.code) {
            return "online";
        }

        if (code == PresenceStatus.DND.code) {
            return "dnd";
        }

        if (code == PresenceStatus.NA.code) {
            return "na";
        }

        if (code == PresenceStatus.AWAY.code) {
            return "away";
        }

        if (code == PresenceStatus.OFFLINE.code) {
            return "offline";
        }

        if (code == PresenceStatus.PENDING.code) {
            return "pending";
        }

        if (code == PresenceStatus.INVISIBLE.code) {
            return "invisible";
        }

        // OFFLINE_PHONE and IDLE are private, so callers obtain them only through fromString.
        if (code == PresenceStatus.OFFLINE_PHONE.code) {
            return "offlinephone";
        }

        if (code == PresenceStatus.IDLE.code) {
            return "idle";
        }

        if (code == PresenceStatus.UNKNOWN.code) {
            return "unkown";
        }

        return "unkown";
    }

    /**
     * Returns a PresenceStatus object for a given String representation.
     * 
     * @param _name
     *                It is the String used to retrieve a PresenceStatus
     *                object.
     * 
     * @return A PresenceStatus object that matches the given String.
     */
    public static PresenceStatus fromString(String _name) {
        // Matching is case-insensitive, so "Away" and "AWAY" both give AWAY. A null name throws
        // NullPointerException. Any unrecognised name, including the unknown text itself, returns
        // UNKNOWN. Every toString result maps back to its own constant.
        if (_name.equalsIgnoreCase("ONLINE")) {
            return PresenceStatus.ONLINE;
        }

        if (_name.equalsIgnoreCase("DND")) {
            return PresenceStatus.DND;
        }

        if (_name.equalsIgnoreCase("NA")) {
            return PresenceStatus.NA;
        }

        if (_name.equalsIgnoreCase("AWAY")) {
            return PresenceStatus.AWAY;
        }

        if (_name.equalsIgnoreCase("OFFLINE")) {
            return PresenceStatus.OFFLINE;
        }

        if (_name.equalsIgnoreCase("PENDING")) {
            return PresenceStatus.PENDING;
        }

        if (_name.equalsIgnoreCase("INVISIBLE")) {
            return PresenceStatus.INVISIBLE;
        }

        if (_name.equalsIgnoreCase("OFFLINEPHONE")) {
            return PresenceStatus.OFFLINE_PHONE;
        }

        if (_name.equalsIgnoreCase("IDLE")) {
            return PresenceStatus.IDLE;
        }

        return PresenceStatus.UNKNOWN;
    }
}
