/*
 * Orders chat entries by presence: statuses are folded into online or offline groups and sorted by
 * their codes, then by name ignoring case.
 */
package unnamed;

public final class CategoryComparator implements ObjectComparator {
    
    /**
     * Invisible and pending count as offline; do-not-disturb, not-available and away count as
     * online. Any other status keeps its own code.
     */
    private static PresenceStatus normalize(PresenceStatus category) {
        if (category == PresenceStatus.INVISIBLE) return PresenceStatus.OFFLINE;
        if (category == PresenceStatus.DND) return PresenceStatus.ONLINE;
        if (category == PresenceStatus.NA) return PresenceStatus.ONLINE;
        if (category == PresenceStatus.AWAY) return PresenceStatus.ONLINE;
        if (category == PresenceStatus.PENDING) return PresenceStatus.OFFLINE;
        return category;
    }
    
    public final int compare(Object o1, Object o2) {
        ChatMessage h1 = (ChatMessage) o1;
        ChatMessage h2 = (ChatMessage) o2;

        String name1 = h1.getName();
        PresenceStatus category1 = normalize(h1.getStatus());
        String name2 = h2.getName();
        PresenceStatus category2 = normalize(h2.getStatus());

        if (category1.getCode() > category2.getCode()) {
            return 1;
        }
        if (category1.getCode() < category2.getCode()) {
            return -1;
        }

        return StringUtil.compareIgnoreCase(name1, name2);
    }

    /**
     * Reports equality with any object, including null.
     */
    public final boolean equals(Object obj) {
        return true;
    }
}
