/*
 * Keeps one merged list of at most 25 recent entries from the FACEBOOK, MYSPACE, TWITTER and RSS
 * sessions, plus a cursor that handleKey moves and the getCurrent methods read. update loads eight
 * slots (three lists each for FACEBOOK and MYSPACE, one each for TWITTER and RSS) from online
 * sessions, prunes old entries the fresh lists outdate, carries the remaining old entries back
 * into their slots, and merges all slots by newest head into items. The items Vector also serves
 * as the lock for these steps. The single instance comes from notifyDevice, and constructing it
 * runs reloadSettings and so a full rebuild.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class UpdateList
extends Widget
implements Listener {
    /**
     * Cursor into items; handleKey wraps it at both ends and update resets it to 0 when a rebuild
     * leaves it out of range.
     */
    private int index = 0;
    /**
     * Merged UpdateEntry list, rebuilt by update and synchronized on by the methods that walk it.
     */
    private Vector items = new Vector();
    /**
     * Single shared instance, created on first use by notifyDevice.
     */
    private static UpdateList instance;
    private static Image facebookIcon;
    private static Image rssIcon;
    private static Image twitterIcon;
    private static Image myspaceIcon;
    /**
     * Counts the four per-source flag indexes handed out in the static block, so slotEnabled has
     * length 4.
     */
    private static int typeCount;
    /**
     * Indexes 0 to 3 into slotEnabled, assigned in the static block.
     */
    private static final int facebookSlot;
    private static final int rssSlot;
    private static final int twitterSlot;
    private static final int myspaceSlot;
    /**
     * Per-source enable flags written by reloadSettings and checked first by each source branch of
     * update.
     */
    private boolean[] slotEnabled;
    /**
     * The instance initializers below draw slotA to slotH from this counter, so the one instance
     * gets 0 to 7, matching the eight-element slots array in update; the merge maps index ranges
     * back to sources, so A to C must stay FACEBOOK, D to F MYSPACE, G TWITTER and H RSS.
     */
    private static int slotCounter = 0;
    private final int slotA = slotCounter++;
    private final int slotB = slotCounter++;
    private final int slotC = slotCounter++;
    private final int slotD = slotCounter++;
    private final int slotE = slotCounter++;
    private final int slotF = slotCounter++;
    private final int slotG = slotCounter++;
    private final int slotH = slotCounter++;

    /**
     * slotEnabled must exist before reloadSettings writes into it.
     */
    private UpdateList() {
        this.slotEnabled = new boolean[typeCount];
        this.reloadSettings();
    }

    /**
     * Clearing items first leaves nothing to carry over; update with UNKNOWN, NONE, UNKNOWN then
     * sets reloadAll and allLists, so each enabled online source loads all its lists into a fresh
     * items.
     */
    public final void reloadSettings() {
        this.slotEnabled[facebookSlot] = SettingKeys.serviceEnabled(SourceType.FACEBOOK);
        this.slotEnabled[rssSlot] = SettingKeys.serviceEnabled(SourceType.MYSPACE);
        this.slotEnabled[twitterSlot] = SettingKeys.serviceEnabled(SourceType.TWITTER);
        this.slotEnabled[myspaceSlot] = SettingKeys.serviceEnabled(SourceType.RSS);
        Vector vector = this.items;
        synchronized (vector) {
            this.items.removeAllElements();
        }
        this.update(SourceType.UNKNOWN, RefreshFlags.NONE, SourceType.UNKNOWN);
    }

    /**
     * The first call constructs the instance, which also reads settings and builds the list; later
     * calls return the same object.
     */
    public static UpdateList notifyDevice() {
        if (instance == null) {
            instance = new UpdateList();
        }
        return instance;
    }

    /**
     * Key 2 steps back and key 3 forward, each wrapping around and returning true; key 6 opens the
     * cursor entry and returns false, as does every other key.
     */
    public final boolean handleKey(int n) {
        Vector vector = this.items;
        synchronized (vector) {
            if (this.items != null) {
                if (n == 2) {
                    if (this.index > 0) {
                        this.index--;
                    } else {
                        this.index = this.items.size() - 1;
                    }
                    return true;
                }
                if (n == 3) {
                    if (this.index < this.items.size() - 1) {
                        this.index++;
                    } else {
                        this.index = 0;
                    }
                    return true;
                }
                if (n == 6) {
                    if (this.entryCount() < 1) {
                        return false;
                    }
                    // Finds where the entry's item sits in its source list by the first matching
                    // id; that list and position go to the page navigation.
                    Vector vector2 = (Vector) ((UpdateEntry) this.items.elementAt(this.index)).getList();
                    Object object = ((UpdateEntry) this.items.elementAt(this.index)).getItem();
                    SourceType sourceType = ((UpdateEntry) this.items.elementAt(this.index)).getSourceType();
                    int n9 = -1;
                    String string = ((EntryKey) object).getId();
                    for (int n10 = 0; n10 < vector2.size(); n10++) {
                        if (string.equals(((EntryKey) vector2.elementAt(n10)).getId())) {
                            n9 = n10;
                            break;
                        }
                    }
                    if (object instanceof FeedItem) {
                        if (n9 >= -1) {
                            // FeedItems in state INBOX open page 212 and others page 201, both
                            // with the entry's own source type; RssEvents open page 408 under RSS.
                            if (((FeedItem) object).getState() == FeedType.INBOX) {
                                ActionQueue.getInstance().enqueue(NavigationTask.createPageTyped(212, vector2, n9, sourceType, 1));
                                return false;
                            }
                            ActionQueue.getInstance().enqueue(NavigationTask.createPageTyped(201, vector2, n9, sourceType, 1));
                        }
                        return false;
                    }
                    if (object instanceof RssEvent) {
                        ActionQueue.getInstance().enqueue(NavigationTask.createPageTyped(408, vector2, n9, SourceType.RSS, 1));
                    }
                    return false;
                }
            }
            return false;
        }
    }

    public final void update(SourceType sourceType, RefreshFlags flags, SourceType excludedType) {
        Vector vector = this.items;
        synchronized (vector) {
            // For update(FACEBOOK, NONE, UNKNOWN) reloadAll is 0 and wholeSource 1, so only
            // FACEBOOK loads, with all its lists. With a flag such as REFRESH_WALL instead of
            // NONE, allLists is 0 and only lists whose flag test holds load. Any excludedType
            // other than UNKNOWN, or all three at UNKNOWN/NONE, gives reloadAll 1: every enabled
            // source except the excluded one loads all lists.
            int reloadAll = excludedType == SourceType.UNKNOWN && (sourceType != SourceType.UNKNOWN || flags != RefreshFlags.NONE) ? 0 : 1;
            int wholeSource = sourceType != SourceType.UNKNOWN && flags == RefreshFlags.NONE && excludedType == SourceType.UNKNOWN ? 1 : 0;
            int allLists = reloadAll == 0 && wholeSource == 0 ? 0 : 1;
            boolean changed = false;
            Vector[] slots = new Vector[8];
            for (int i = 0; i < slots.length; i++) {
                slots[i] = null;
            }
            // Each source branch runs when the source is enabled, not excluded, and either
            // targeted or part of a full reload.
            if (this.slotEnabled[facebookSlot] && excludedType != SourceType.FACEBOOK && (sourceType == SourceType.FACEBOOK || reloadAll != 0)) {
                ServiceSession service = (ServiceSession) SessionManager.connect().findBinding(SourceType.FACEBOOK);
                if (service != null && service.getSession().getState() == ConnectionState.ONLINE) {
                    // A list loads when its REFRESH flag contains flags or allLists is set;
                    // setSlotList reports whether a non-empty list arrived, and pruneEntries then
                    // drops this source's older items.
                    if (RefreshFlags.REFRESH_STREAM.contains(flags) || allLists != 0) {
                        changed |= setSlotList(slots, this.slotA, service.getSendQueue());
                        this.pruneEntries(slots, this.slotA, SourceType.FACEBOOK, FeedType.STREAM);
                    }
                    if (RefreshFlags.REFRESH_WALL.contains(flags) || allLists != 0) {
                        changed |= setSlotList(slots, this.slotB, service.getInbox());
                        this.pruneEntries(slots, this.slotB, SourceType.FACEBOOK, FeedType.WALL);
                    }
                    if (RefreshFlags.REFRESH_INBOX.contains(flags) || allLists != 0) {
                        changed |= setSlotList(slots, this.slotC, service.getNotifications());
                        this.pruneEntries(slots, this.slotC, SourceType.FACEBOOK, FeedType.INBOX);
                    }
                    if (changed) {
                        // drop wall entries that are already listed in the stream with the same or a newer time
                        int first = this.slotA;
                        int second = this.slotB;
                        // The slots hold the very Vectors the session getters returned, so these
                        // removals act on those Vectors. A stream entry with id x at time 120
                        // removes a wall entry x at 100 or 120, but not one at 130.
                        if (slots.length != 0 && slots[first] != null && slots[second] != null
                                && slots[first].size() != 0 && slots[second].size() != 0) {
                            Vector firstList = slots[first];
                            Vector secondList = slots[second];
                            int size = firstList.size();
                            for (int i = 0; i < size; i++) {
                                EntryKey key = (EntryKey) firstList.elementAt(i);
                                for (int j = secondList.size() - 1; j >= 0; j--) {
                                    EntryKey other = (EntryKey) secondList.elementAt(j);
                                    if (key.getTimestamp() >= other.getTimestamp() && key.getId().equals(other.getId())) {
                                        secondList.removeElementAt(j);
                                    }
                                }
                            }
                        }
                    }
                } else if (excludedType == SourceType.UNKNOWN && reloadAll == 0) {
                    this.update(SourceType.UNKNOWN, RefreshFlags.NONE, SourceType.FACEBOOK);
                    return;
                }
            }
            if (this.slotEnabled[rssSlot] && excludedType != SourceType.MYSPACE && (sourceType == SourceType.MYSPACE || reloadAll != 0)) {
                ServiceSession service = (ServiceSession) SessionManager.connect().findBinding(SourceType.MYSPACE);
                if (service != null && service.getSession().getState() == ConnectionState.ONLINE) {
                    if (RefreshFlags.REFRESH_STREAM.contains(flags) || allLists != 0) {
                        changed |= setSlotList(slots, this.slotD, service.getSendQueue());
                        this.pruneEntries(slots, this.slotD, SourceType.MYSPACE, FeedType.STREAM);
                    }
                    if (RefreshFlags.REFRESH_STATUS.contains(flags) || allLists != 0) {
                        changed |= setSlotList(slots, this.slotE, service.getRequests());
                        this.pruneEntries(slots, this.slotE, SourceType.MYSPACE, FeedType.STATUS);
                    }
                    if (RefreshFlags.REFRESH_INBOX.contains(flags) || allLists != 0) {
                        changed |= setSlotList(slots, this.slotF, service.getNotifications());
                        this.pruneEntries(slots, this.slotF, SourceType.MYSPACE, FeedType.INBOX);
                    }
                } else if (excludedType == SourceType.UNKNOWN && reloadAll == 0) {
                    this.update(SourceType.UNKNOWN, RefreshFlags.NONE, SourceType.MYSPACE);
                    return;
                }
            }
            if (this.slotEnabled[twitterSlot] && excludedType != SourceType.TWITTER && (sourceType == SourceType.TWITTER || reloadAll != 0)) {
                ServiceSession service = (ServiceSession) SessionManager.connect().findBinding(SourceType.TWITTER);
                // TWITTER also requires getLoginState to be LOGGED_IN besides ONLINE, and loads
                // only its requests list, whatever the flags.
                if (service != null && service.getSession().getLoginState() == Kind.LOGGED_IN
                        && service.getSession().getState() == ConnectionState.ONLINE) {
                    changed |= setSlotList(slots, this.slotG, service.getRequests());
                    this.pruneEntries(slots, this.slotG, SourceType.TWITTER, FeedType.UNKNOWN);
                } else if (excludedType == SourceType.UNKNOWN && reloadAll == 0) {
                    this.update(SourceType.UNKNOWN, RefreshFlags.NONE, SourceType.TWITTER);
                    return;
                }
            }
            // RSS stays eligible even when excludedType is RSS, as long as the service has a
            // selection; it needs no online check, only hasSelection.
            RssService rssService = (RssService) SessionManager.connect().findBinding(SourceType.RSS);
            if (this.slotEnabled[myspaceSlot]
                    && (excludedType != SourceType.RSS || excludedType == SourceType.RSS && rssService != null && rssService.hasSelection())
                    && (sourceType == SourceType.RSS || reloadAll != 0)) {
                if (rssService != null && rssService.hasSelection()) {
                    changed |= setSlotList(slots, this.slotH, rssService.getFeedItems());
                    this.pruneEntries(slots, this.slotH, SourceType.RSS, FeedType.UNKNOWN);
                } else if (excludedType == SourceType.UNKNOWN && reloadAll == 0) {
                    this.update(SourceType.UNKNOWN, RefreshFlags.NONE, SourceType.RSS);
                    return;
                }
            }
            // With nothing fresh, a call with excludedType UNKNOWN leaves items untouched while a
            // rebuild excluding a source empties them; this return also skips the cursor reset at
            // the end.
            if (!changed) {
                if (excludedType != SourceType.UNKNOWN) {
                    this.items.removeAllElements();
                }
                return;
            }
            // carry the current entries of all sources except the excluded one into their slots
            while (this.items.size() > 0) {
                UpdateEntry entry = (UpdateEntry) this.items.elementAt(0);
                SourceType entryType = entry.getSourceType();
                if (entryType == SourceType.FACEBOOK) {
                    if (entryType != excludedType) {
                        if (entry.getFeedType() == FeedType.STREAM) {
                            this.addEntry(slots, this.slotA, entry);
                        } else if (entry.getFeedType() == FeedType.WALL) {
                            this.addEntry(slots, this.slotB, entry);
                        } else if (entry.getFeedType() == FeedType.INBOX) {
                            this.addEntry(slots, this.slotC, entry);
                        }
                    }
                } else if (entryType == SourceType.MYSPACE) {
                    if (entryType != excludedType) {
                        if (entry.getFeedType() == FeedType.STREAM) {
                            this.addEntry(slots, this.slotD, entry);
                        } else if (entry.getFeedType() == FeedType.STATUS) {
                            this.addEntry(slots, this.slotE, entry);
                        } else if (entry.getFeedType() == FeedType.INBOX) {
                            this.addEntry(slots, this.slotF, entry);
                        }
                    }
                } else if (entryType == SourceType.TWITTER) {
                    if (entryType != excludedType) {
                        this.addEntry(slots, this.slotG, entry);
                    }
                } else if (entryType == SourceType.RSS && entryType != excludedType) {
                    this.addEntry(slots, this.slotH, entry);
                }
                // Removing the head each pass drains items completely before the merge refills it.
                this.items.removeElementAt(0);
            }
            if (this.items.size() != 0) {
                this.items.removeAllElements();
            }
            int[] positions = new int[slots.length];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = 0;
            }
            // merge the slots newest first, at most 25 entries
            int best = 0;
            boolean done = false;
            int count = 0;
            String[] ids = new String[slots.length];
            // Each round compares the head of every slot and takes the largest timestamp, a tie
            // going to the later slot since the test is >=; empty slots count as -1. Example:
            // slotA heads 300 then 100 and slotG holds 200 give items A300, G200, A100, then all
            // heads are spent and the loop ends. The result is newest first overall only when each
            // slot is itself ordered newest first.
            while (!done) {
                long newest = -1L;
                for (int i = 0; i < slots.length; i++) {
                    long time = -1L;
                    String id = "";
                    if (slots[i] != null && positions[i] < slots[i].size()) {
                        if (i <= this.slotF) {
                            time = ((FeedItem) slots[i].elementAt(positions[i])).getTimestamp();
                            id = ((FeedItem) slots[i].elementAt(positions[i])).getId();
                        } else if (i == this.slotG) {
                            time = ((FeedItem) slots[i].elementAt(positions[i])).getTimestamp();
                            id = ((FeedItem) slots[i].elementAt(positions[i])).getId();
                        } else {
                            time = ((RssEvent) slots[i].elementAt(positions[i])).getTimestamp();
                            id = ((RssEvent) slots[i].elementAt(positions[i])).getId();
                        }
                    }
                    ids[i] = id;
                    if (time >= newest) {
                        newest = time;
                        best = i;
                    }
                }
                // count caps items at 25 even when slots hold more; the slot index range decides
                // the source type of the new entry.
                if (newest > -1L && best > -1 && count + 1 <= 25) {
                    SourceType type;
                    if (best <= this.slotC) {
                        type = SourceType.FACEBOOK;
                    } else if (best <= this.slotF) {
                        type = SourceType.MYSPACE;
                    } else if (best == this.slotG) {
                        type = SourceType.TWITTER;
                    } else {
                        type = SourceType.RSS;
                    }
                    // Each UpdateEntry is built from the slot Vector and the head position, after
                    // which that slot's head advances.
                    this.items.insertElementAt(new UpdateEntry(slots[best], positions[best], type), count);
                    count++;
                    positions[best]++;
                } else {
                    done = true;
                }
            }
            for (int i = 0; i < slots.length; i++) {
                slots[i] = null;
            }
        }
        // After a rebuild, a cursor past the end or at -1 moves back to the first entry.
        if (this.index < 0 || this.index >= this.entryCount()) {
            this.index = 0;
        }
    }

    /**
     * An old entry starts a new slot when its source loaded no fresh list; otherwise it is
     * appended unless the slot already holds the same id at a timestamp no newer than the entry's.
     * Entry x at 50 is skipped beside x at 40 or 50, but appended beside x at 60.
     */
    private void addEntry(Vector[] slots, int slot, UpdateEntry entry) {
        if (slots[slot] == null) {
            slots[slot] = new Vector(25);
            slots[slot].addElement(entry.getItem());
            return;
        }
        boolean found = false;
        for (int i = 0; i < slots[slot].size(); i++) {
            long time;
            String id;
            // Slots up to slotG hold FeedItems, while slotH holds RssEvents.
            if (slot <= this.slotG) {
                time = ((FeedItem) slots[slot].elementAt(i)).getTimestamp();
                id = ((FeedItem) slots[slot].elementAt(i)).getId();
            } else {
                time = ((RssEvent) slots[slot].elementAt(i)).getTimestamp();
                id = ((RssEvent) slots[slot].elementAt(i)).getId();
            }
            if (entry.getTimestamp() >= time && entry.getId().equals(id)) {
                found = true;
                break;
            }
        }
        if (!found) {
            slots[slot].addElement(entry.getItem());
        }
    }

    /**
     * A non-empty list is stored itself in the slot and reported as a change; a null or empty list
     * clears the slot and reports none.
     */
    private static boolean setSlotList(Vector[] arrvector, int n, Vector vector) {
        if (vector != null && vector.size() > 0) {
            arrvector[n] = new Vector(vector.size());
            Vector vector2 = vector;
            arrvector[n] = vector2;
            boolean bl = true;
            return bl;
        }
        arrvector[n] = null;
        return false;
    }

    // removes current entries of the source that are older than the oldest freshly loaded item
    private void pruneEntries(Vector[] arrvector, int n, SourceType sourceType, FeedType feedType) {
        if (arrvector.length != 0 && arrvector[n] != null && arrvector[n].size() != 0) {
            // The last element serves as the oldest fresh item: with its timestamp at 1000, a
            // matching items entry at 900 is removed and one at 1000 kept.
            EntryKey oldestKey = (EntryKey) arrvector[n].elementAt(arrvector[n].size() - 1);
            long oldest = oldestKey.getTimestamp();
            for (int i = this.items.size() - 1; i >= 0; i--) {
                long time = -1L;
                UpdateEntry entry = (UpdateEntry) this.items.elementAt(i);
                if (entry.getSourceType() == sourceType) {
                    // FACEBOOK and MYSPACE entries match only on the same feed type; TWITTER and
                    // RSS entries match on source alone. Unmatched entries keep time -1 and are
                    // never removed.
                    if ((sourceType == SourceType.MYSPACE || sourceType == SourceType.FACEBOOK) && entry.getFeedType() == feedType
                            || sourceType == SourceType.TWITTER || sourceType == SourceType.RSS) {
                        time = entry.getTimestamp();
                    }
                    if (time > -1L && time < oldest) {
                        this.items.removeElementAt(i);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the cursor is -1 or past the end, which the getCurrent methods turn into
     * their empty results.
     */
    private UpdateEntry currentEntry() {
        Vector vector = this.items;
        synchronized (vector) {
            if (this.index > -1 && this.index < this.items.size()) {
                return (UpdateEntry) this.items.elementAt(this.index);
            }
            return null;
        }
    }

    /**
     * An RssEvent supplies its tag as the image and a FeedItem its profile image at the source's
     * profile width; when neither yields one, the service icon is used, asked for with true only
     * for FeedItems.
     */
    public final Image getCurrentIcon() {
        Image image = null;
        boolean bl = false;
        UpdateEntry updateEntry = this.currentEntry();
        if (updateEntry == null) {
            return null;
        }
        SourceType sourceType = updateEntry.getSourceType();
        if (updateEntry.getItem() instanceof RssEvent) {
            image = (Image) ((RssEvent) updateEntry.getItem()).getTag();
        }
        if (updateEntry.getItem() instanceof FeedItem) {
            int size = StyleManager.getProfileImageWidth(sourceType);
            CachedImageSource profile = ((FeedItem) updateEntry.getItem()).getAccountInfo();
            if (profile != null) {
                image = (Image) profile.getImage(size, size);
            }
            bl = true;
        }
        if (image == null) {
            return StyleManager.getServiceIcon(sourceType, bl);
        }
        return image;
    }

    /**
     * TWITTER entries show the profile id and other FeedItems the profile name; RssEvents, missing
     * profiles and no entry give "".
     */
    public final String getCurrentSubtitle() {
        UpdateEntry updateEntry = this.currentEntry();
        if (updateEntry == null) {
            return "";
        }
        if (updateEntry.getItem() instanceof RssEvent) {
            return "";
        }
        if (updateEntry.getItem() instanceof FeedItem) {
            CachedImageSource profile = ((FeedItem) updateEntry.getItem()).getAccountInfo();
            if (profile == null) {
                return "";
            }
            if (updateEntry.getSourceType() == SourceType.TWITTER) {
                return profile.getId();
            }
            return profile.getName();
        }
        return "";
    }

    /**
     * With no entry the text is string 552; RssEvents show their link and FeedItems their text.
     */
    public final String getCurrentTitle() {
        UpdateEntry updateEntry = this.currentEntry();
        if (updateEntry == null) {
            return LocalizedStrings.getString(552);
        }
        if (updateEntry.getItem() instanceof RssEvent) {
            return ((RssEvent) updateEntry.getItem()).getLink();
        }
        if (updateEntry.getItem() instanceof FeedItem) {
            return ((FeedItem) updateEntry.getItem()).getText();
        }
        return "";
    }

    /**
     * The shown position is 1-based: index 2 of 5 entries gives "Update 3/5", and an empty list
     * gives "Update 0/0".
     */
    public final String getProgressText() {
        int n = this.entryCount();
        return new StringBuffer("Update ").append(n == 0 ? 0 : this.index + 1).append("/").append(n).toString();
    }

    /**
     * Picks one of the small icons loaded in the static block by the cursor entry's source; null
     * when the cursor is out of range.
     */
    public final Image getIconForType() {
        Vector vector = this.items;
        synchronized (vector) {
            if (this.items != null && this.index > -1 && this.index < this.items.size()) {
                SourceType sourceType = ((UpdateEntry) this.items.elementAt(this.index)).getSourceType();
                if (sourceType == SourceType.FACEBOOK) {
                    return facebookIcon;
                }
                if (sourceType == SourceType.TWITTER) {
                    return twitterIcon;
                }
                if (sourceType == SourceType.MYSPACE) {
                    return myspaceIcon;
                }
                if (sourceType == SourceType.RSS) {
                    return rssIcon;
                }
            }
            return null;
        }
    }

    /**
     * Counts items under their lock; handleKey, the cursor reset in update and getProgressText
     * rely on it.
     */
    private int entryCount() {
        Vector vector = this.items;
        synchronized (vector) {
            if (this.items == null) {
                return 0;
            }
            return this.items.size();
        }
    }

    /**
     * True only when at least two entries exist, so a single entry does not count.
     */
    public final boolean isActive() {
        Vector vector = this.items;
        synchronized (vector) {
            boolean bl = this.items != null && this.items.size() > 1;
            return bl;
        }
    }

    public final void setMode(int n) {
    }

    static {
        facebookIcon = StyleManager.getImage("service/sn_facebook_small.png");
        rssIcon = StyleManager.getImage("service/rss_small.png");
        twitterIcon = StyleManager.getImage("service/sn_twitter_small.png");
        myspaceIcon = StyleManager.getImage("service/sn_myspace_small.png");
        // The four flag indexes come out as 0 to 3 in declaration order, and the icons above load
        // once when the class initializes.
        typeCount = 0;
        facebookSlot = typeCount++;
        rssSlot = typeCount++;
        twitterSlot = typeCount++;
        myspaceSlot = typeCount++;
    }

}
