package unnamed;

import java.util.Vector;

/**
 * Keeps the sorted buddy list and the pending authorization requests for one session. It also
 * handles add and remove results.
 */
public final class BuddyList implements Callback {

    private Vector authRequests = new Vector(10);
    private Vector buddies = new Vector(50);
    private BaseHandler session = null;

    // Sets the session associated with this list.
    public BuddyList(BaseHandler my) {
        session = my;
    }

    /**
     * Process the buddy manipulation responses (add/remove)
     *
     * @param request the Request that triggered this call
     */
    public final void onResult(BaseRequest request) {
        if (request instanceof ContactAddRequest) {
            ContactAddRequest add = (ContactAddRequest) request;
            ContactResponse2 addResult;
            addResult = ((ContactResponse2) add.getConnection2());

            // Any error code other than 1 takes the failure branch. Only 1 reaches the success
            // path.
            if (addResult.getErrorCode() != 1) {
                removeBuddy(add.getContact().getId());
            } else {
                ChatMessage temp = add.getContact();
                String contactName = addResult.getContactName();
                removeBuddy(temp.getId());

                temp.setContactName(contactName);
                addBuddy(temp);
            }

            // Notify the attached listener
            if (add.getAttachment() != null) {
                StatusMessage status = new StatusMessage(addResult.getErrorCode(),
                        addResult.getUserMessage(), add.getService());
                ((ResponseListener2) add.getAttachment()).onResponse(status);
            }

        } else if (request instanceof ContactRemoveRequest) {
            ContactRemoveRequest remove = (ContactRemoveRequest) request;
            ServerResponse removeResult;
            removeResult = remove.getConnection2();
            if (removeResult.getErrorCode() != 1) {
                // Removal failed, re-insert the buddy
                ChatMessage temp = remove.getContact();
                addBuddy(temp);
            }

            // Notify the attached listener
            if (remove.getAttachment() != null) {
                StatusMessage status = new StatusMessage(removeResult.getErrorCode(),
                        removeResult.getUserMessage(), remove.getService());
                ((ResponseListener2) remove.getAttachment()).onResponse(status);
            }

        } else {
            // The message names onCommResponse, but it is logged from onResult.
            Log.info("BuddyList.onCommResponse got a request of an unexpected class");
        }
    }

    /**
     * Search the current buddy list by the user id
     *
     * @param id the id to look for
     * @return the buddy instance, or null if not found
     */
    public final ChatMessage findBuddy(String id) {
        ChatMessage buddy = null;

        for (int i = 0; i < buddies.size(); i++) {
            buddy = (ChatMessage) buddies.elementAt(i);
            // The comparison ignores case, and the first match in list order is returned.
            if (StringUtil.compareIgnoreCase(buddy.getId(), id) == 0) {
                return buddy;
            }
        }

        return null;
    }

    /**
     * Removes the current authorization requests
     */
    public final void clearAuthRequests() {
        synchronized (authRequests) {
            authRequests.removeAllElements();
        }
    }

    /**
     * Removes any current buddy contacts
     */
    public final void clearBuddies() {
        synchronized (buddies) {
            buddies.removeAllElements();
        }
    }

    /**
     * Updates the buddy list with the given information.
     *
     * @param info the user information
     * @return true if the information contained contacts
     */
    public final boolean updateBuddyList(UserInfoResponse info) {
        boolean changed = false;

        // When set, the contacts replace the whole list. Otherwise they are merged into the
        // existing entries.
        if (info.isEnabled()) {
            clearBuddies();
        }

        // Walks the pending authorization requests without changing them
        synchronized (authRequests) {
            for (int i = authRequests.size() - 1; i > -1; i--) {
                BuddyAuthHandler currentReq = null;
                currentReq = (BuddyAuthHandler) authRequests.elementAt(i);
            }
        }

        Vector contacts = info.getContacts();
        // True whenever the response had any contacts, even if every one of them matched
        // unchanged.
        if (contacts.size() > 0) {
            changed = true;
        }

        for (int i = 0; i < contacts.size(); i++) {
            ContactEntry c = (ContactEntry) contacts.elementAt(i);
            String type = c.getType();

            // "authreq" entries become requests only for an ImService session. In any other
            // session they fall through and are treated as buddies.
            if ((StringUtil.compareIgnoreCase(type, "authreq") == 0)
                    && (session instanceof ImService)) {
                // New authorization request
                BuddyAuthHandler req = new BuddyAuthHandler((ImService) session, c.getId(),
                        c.getDisplayName(), c.getGroup(), c.getExtra());

                synchronized (authRequests) {
                    authRequests.addElement(req);
                }
            } else {
                String myId = "";
                if (session != null) {
                    // myId stays "" without a session. A contact is then never skipped as the own
                    // account.
                    myId = session.getSession().getConnection().getSubject();
                }

                // Do not add the user's own account
                if (!StringUtil.equalsIgnoreCaseSafe(myId, c.getId())) {
                    PresenceStatus status = PresenceStatus.fromString(type);

                    ChatMessage buddy = new ChatMessage(c.getId(),
                            c.getDisplayName(),
                            c.getGroup(),
                            status,
                            c.getExtra());

                    String name = buddy.getName();
                    String id = buddy.getId();
                    String group = buddy.getGroup();
                    PresenceStatus buddyStatus = buddy.getStatus();
                    String extra = buddy.getExtra();

                    boolean needsUpdate = true;

                    // Search for an existing contact with the same id
                    boolean found = false;
                    if (id != null) {
                        for (int i3 = 0; i3 < buddies.size(); i3++) {
                            ChatMessage buddyInst2;
                            if ((buddyInst2 = (ChatMessage) buddies.elementAt(i3)) == null) {
                                // A null element ends the search, so entries after it are not
                                // checked.
                                break;
                            }

                            String instancedId = buddyInst2.getId().toLowerCase();
                            if (StringUtil.compareIgnoreCase(instancedId, id) == 0) {
                                found = true;
                                break;
                            }
                        }
                    }

                    if (found) {
                        ChatMessage currBuddy = findBuddy(id);

                        // A group of a single space means "keep the current group" and does not
                        // count as a change. The status is compared by reference.
                        boolean unchanged = (StringUtil.compareIgnoreCase(currBuddy.getName(), name) == 0
                                && (StringUtil.compareIgnoreCase(group, " ") == 0
                                || StringUtil.compareIgnoreCase(currBuddy.getGroup(), group) == 0)
                                && currBuddy.getStatus() == buddyStatus
                                && StringUtil.compareIgnoreCase(currBuddy.getExtra(), extra) == 0);

                        if (unchanged) {
                            needsUpdate = false;
                        } else {
                            // Remove the buddy to add the new data
                            removeBuddy(currBuddy.getId());
                        }
                    }

                    if (needsUpdate) {
                        addBuddy(buddy);
                    }

                    // Update the matching members of the chat rooms
                    if (session instanceof ImService) {
                        String buddyId = buddy.getId();
                        String newBuddyGroup = buddy.getGroup();
                        PresenceStatus newBuddyStatus = buddy.getStatus();
                        ChatRoomList2 rooms = ((ImService) session).getChatRoomList();
                        Vector currentRooms = rooms.getRooms();
                        for (int i2 = 0; i2 < currentRooms.size(); i2++) {
                            ChatMessage[] members = ((ChatRoom) (currentRooms.elementAt(i2))).listMembers();

                            for (int j = 0; j < members.length; j++) {
                                ChatMessage temp = (ChatMessage) members[j];

                                if (StringUtil.compareIgnoreCase(temp.getId(), buddyId) == 0) {
                                    temp.setGroup(newBuddyGroup);
                                    temp.setStatus(newBuddyStatus);
                                }
                            }
                        }
                    }
                }
            }
        }
        return changed;
    }

    /**
     * Remove a buddy from the list
     *
     * @param id the id of the buddy to remove
     */
    private void removeBuddy(String id) {
        synchronized (buddies) {
            ChatMessage currentBuddy = null;
            for (int i = 0; i < buddies.size(); i++) {
                currentBuddy = (ChatMessage) buddies.elementAt(i);

                if (StringUtil.compareIgnoreCase(currentBuddy.getId(), id) == 0) {
                    buddies.removeElementAt(i);
                    return;
                }
            }
        }
    }

    /**
     * Adds a new buddy to the list as given by sorting method.
     *
     * @param buddy the buddy to add
     */
    private void addBuddy(ChatMessage buddy) {
        // Only the new last element is out of order, so one insertion pass puts it in place.
        // Social network sessions sort numerically, and all others sort by category.
        buddies.addElement(buddy);
        InsertionSorter sorter = null;
        if (!(session instanceof ServiceSession)) {
            sorter = new InsertionSorter(new CategoryComparator());
        } else {
            sorter = new InsertionSorter(new NumericComparator());
        }
        sorter.insertionSort(buddies, buddies.size() - 1);

        if (session instanceof ServiceSession) {
            SessionManager sm = SessionManager.connect();

            /*
             * Check to see if the number of contacts has reached
             * the maximum number of items allowed in a single
             * page for that service.
             */
            int pageSize = ((LoginSession) (sm.notifyDevice())).getMaxPageSize();
            // Example: with a page size of 20 and 21 buddies, index 20 is removed, which is the
            // last in sort order.
            if (buddies.size() >= pageSize) {

                /*
                 * remove all the contacts greater than or equal to the max
                 * page size
                 */
                for (int i = buddies.size() - 1; i >= pageSize; i--) {
                    buddies.removeElementAt(i);
                }
            }
        }
    }
}
