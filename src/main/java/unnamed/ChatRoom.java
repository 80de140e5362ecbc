package unnamed;

import impl.LocalizedStrings;

import java.util.Vector;

/**
 * A ChatRoom represents a single chat conversation.  It caches conversation history,
 * and maintains a list of participants.
 */
public final class ChatRoom implements ServiceObserver
{
    // Largest number of entries kept in the history.
    private static final int MAX_HISTORY = 200;

    // Holds the id for this chat conversation.
    private String roomName = "";

    // Stores the list of members for this conversation.
    private Vector members = new Vector(5);

    // Stores a history of prior mesages in the conversation.
    private Vector history = new Vector(20);

    // If false, the conversation is closed.
    private boolean open = true;

    /**
     * Running total of message.getBytes() lengths for chat text in the history. addChatMessage
     * adds to it, and removeMessageByTime subtracts only for entries of type 4 or 5.
     */
    private int historyBytes = 0;

    /**
     * Counts chat messages from senders other than the current user. This class only ever
     * increments it, and clear() leaves it unchanged.
     */
    private int unreadCount = 0;

    /**
     * May be null. The username lookups then fall back to the empty string, but addSystemMessage,
     * addMessageEntry, addJoinMessages, addLeaveMessage and resolveName dereference it directly.
     */
    private ImService session = null;

    //  Creates the conversation.
    ChatRoom(ImService session, String roomName, String caption, String user, String displayName, boolean startupMode, long time) {
        this.roomName = roomName;
        this.open = true;
        this.session = session;
    }

    // Gets the sorted list of members, without the current user.
    public final ChatMessage[] listMembers() {
        // The comparator decides the order. Sorting runs on a private copy, so the members vector
        // is never reordered.
        InsertionSorter sorter = new InsertionSorter(new CategoryComparator());
        Vector results = null;
        Vector myMembers = null;

        // Get the list of members.
        synchronized (members) {
            // The filtered copy is built under the lock so that the sort and the array copy can
            // run without holding it.
            myMembers = new Vector(members.size());
            String myName = "";
            if (session != null) {
                myName = session.getSession().getConnection().getSubject();
            }
            for (int i = 0; i < members.size(); i++) {
                ChatMessage m = (ChatMessage)members.elementAt(i);
                // Skip the current user.
                if (StringUtil.compareIgnoreCase(m.getName(), myName) == 0) {
                    continue;
                }
                myMembers.addElement(m);
            }
        }
        results = myMembers;

        // Start index 1 sorts the whole vector, because element 0 alone is already a sorted run.
        sorter.insertionSort(results, 1);
        ChatMessage[] entries = new ChatMessage[results.size()];
        results.copyInto(entries);
        return entries;
    }

    /**
     * Error code 1 is treated as success in every branch. Each branch applies its local side effects
     * before notifying the listener.
     */
    public final void onResult(BaseRequest _r) {
        if (_r instanceof ChatEndRequest) {
            ChatEndRequest request = (ChatEndRequest)_r;
            ChatEndResponse response = (ChatEndResponse)request.getResponse();
            if (response.getErrorCode() == 1) {
                open = false;
            }
            if (request.getListener() != null) {
                RequestResult result = new RequestResult(response.getErrorCode(), response.getUserMessage(), request.getRequestId());
                ((RequestListener)request.getListener()).onRequestComplete(result);
            }
        } else if (_r instanceof ChatInviteRequest) {
            ChatInviteRequest request = (ChatInviteRequest)_r;
            ChatInviteResponse response = (ChatInviteResponse)request.getResponse();
            // On failure, drop the invited member and the entry added for the invite.
            if (response.getErrorCode() != 1) {
                String name = request.getContactName();
                long timeStamp = request.getStartTime();
                // The member is dropped first. The invite's history entry is then found only by
                // exact timestamp equality.
                removeMember(name);
                removeMessageByTime(timeStamp);
            }
            if (request.getListener() != null) {
                RequestResult result = new RequestResult(response.getErrorCode(), response.getUserMessage(), request.getRequestId());
                ((RequestListener)request.getListener()).onRequestComplete(result);
            }
        } else if (_r instanceof ChatSendRequest) {
            ChatSendRequest request = (ChatSendRequest)_r;
            ResultScreen response = (ResultScreen)request.getResponse();
            // A failed send is recorded as a status entry with id "-1", attributed to the current
            // user and holding the unsent text.
            if (response.getErrorCode() != 1) {
                addMessageEntry("-1", session.getSession().getConnection().getSubject(), request.getMessage(), System.currentTimeMillis());
            } else {
                String reply = response.getResult();
                // The reply carries the poll interval the server wants next.
                SessionManager2 local = (SessionManager2)SessionManager.connect().findBinding(SourceType.NATIVE);
                local.setPollerMessage(reply);
            }
            if (request.getListener() != null) {
                RequestResult result = new RequestResult(response.getErrorCode(), response.getUserMessage(), request.getRequestId());
                ((RequestListener)request.getListener()).onRequestComplete(result);
            }
        } else if (_r instanceof ChatTopicRequest) {
            ChatTopicRequest request = (ChatTopicRequest)_r;
            ChatTopicResponse response = (ChatTopicResponse)request.getResponse();
            // On failure, restore the previous name.
            if (response.getErrorCode() != 1) {
                setRoomName(request.getPreviousTopic());
            }
            if (request.getListener() != null) {
                RequestResult result = new RequestResult(response.getErrorCode(), response.getUserMessage(), request.getRequestId());
                ((RequestListener)request.getListener()).onRequestComplete(result);
            }
        } else {
            // Unknown request types reach no listener.
            Log.info("ChatRoom.onCommResponse got an unexpected request");
        }
    }

    // Determines if the chat is active.
    public final boolean isOpen() {
        return open;
    }

    public final String getRoomName() {
        return roomName;
    }

    public final void setRoomName(String value) {
        roomName = value;
    }

    /**
     * Names are matched case-insensitively. Only the display name of an existing member is
     * refreshed, and the rest of the passed object is discarded.
     */
    public final void addMember(ChatMessage member) {
        // Ensure this is not the caller's account.
        String myName = "";
        if (session != null) {
            myName = session.getSession().getConnection().getSubject();
        }
        if (StringUtil.compareIgnoreCase(member.getName(), myName) == 0) {
            return;
        }

        synchronized (members) {
            // If this is an existing member, just update the info.
            for (int i = 0; i < members.size(); i++) {
                ChatMessage current = (ChatMessage)members.elementAt(i);
                if (StringUtil.compareIgnoreCase(current.getName(), member.getName()) == 0) {
                    current.setDisplayName(member.getDisplayName());
                    return;
                }
            }

            // Otherwise, add this member to the list.
            members.addElement(member);
        }
    }

    /**
     * Each lock is taken and released in turn, never nested. historyBytes and unreadCount keep
     * their values.
     */
    public final void clear() {
        synchronized (members) {
            members.removeAllElements();
        }
        synchronized (history) {
            history.removeAllElements();
        }
    }

    /**
     * Removes only the first case-insensitive match. addMember keeps names unique, so one match is
     * enough. An unknown name does nothing.
     */
    private void removeMember(String name) {
        synchronized (members) {
            // Find the member with the given name.
            int index = -1;
            for (int i = 0; i < members.size(); i++) {
                ChatMessage member = (ChatMessage)members.elementAt(i);
                if (StringUtil.compareIgnoreCase(member.getName(), name) == 0) {
                    index = i;
                    break;
                }
            }

            // If we found the member, remove them from the list.
            if (index != -1) {
                members.removeElementAt(index);
            }
        }
    }

    // Adds a chat message entry to this conversation.  A history event is created to hold this data.
    public final void addChatMessage(ChatEvent ce) {
        String msgId = ce.eventId;
        String serverId = ce.sender;
        String message = ce.getUserMessage();
        // Scaling by 1000 puts event times on the same scale as the System.currentTimeMillis value
        // used for failed sends. For example, 42 becomes 42000.
        long timeStamp = ce.time * 1000;

        synchronized (history) {
            // If our history buffer is full, remove the oldest entry.
            if (history.size() >= MAX_HISTORY) {
                history.removeElementAt(0);
            }

            // Create a chat history event representing this entry.
            HistoryItem hi = new HistoryItem(msgId, (byte) 4, serverId, message, timeStamp);
            history.addElement(hi);

            // Counts encoded bytes in the platform default charset, not characters. For example,
            // "hi" adds 2 under a single-byte charset.
            historyBytes += message.getBytes().length;
        }

        // Messages from other users increment the unread count.
        String myName = "";
        if (session != null) {
            myName = session.getSession().getConnection().getSubject();
        }
        // Only senders that differ from the current username, ignoring case, raise the unread
        // count.
        if (!StringUtil.equalsIgnoreCaseSafe(serverId, myName)) {
            unreadCount++;
        }
    }

    // Adds a system message entry to the conversation, prefixed with the sender's display name.
    public final void addSystemMessage(ChatEvent ce) {
        String msgId = ce.eventId;
        String serverId = ce.sender;
        String message = ce.getUserMessage();
        long timeStamp = ce.time * 1000;

        // Resolve the sender's display name.
        String name = resolveName(serverId);
        // Only the formatted text is stored. System entries do not affect historyBytes or
        // unreadCount.
        message = LocalizedStrings.getStringWithTwoArgs(437, name, message);

        synchronized (history) {
            // If our history buffer is full, remove the oldest entry.
            if (history.size() >= MAX_HISTORY) {
                history.removeElementAt(0);
            }

            // Create a system history event representing this entry.
            HistoryItem hi = new HistoryItem(msgId, (byte) 3, serverId, message, timeStamp);
            history.addElement(hi);
        }
    }

    // Adds a status message to the conversation.
    public final void addStatusMessage(ChatEvent ce) {
        String msgId = ce.eventId;
        String serverId = ce.sender;
        String message = ce.getUserMessage();
        long timeStamp = ce.time * 1000;

        addMessageEntry(msgId, serverId, message, timeStamp);
    }

    /**
     * Shared by status events and failed sends. It adds a type 6 entry and leaves historyBytes and
     * unreadCount untouched.
     */
    private void addMessageEntry(String msgId, String serverId, String message, long timestamp) {
        // Prefix the status message with some descriptive text.
        message = LocalizedStrings.getStringWithArg(443, message);

        synchronized (history) {
            // If our history buffer is full, remove the oldest entry.
            if (history.size() >= MAX_HISTORY) {
                history.removeElementAt(0);
            }

            // Create a status history entry, and add it to the history list.
            HistoryItem hi = new HistoryItem(msgId, (byte) 6, serverId, message, timestamp);
            history.addElement(hi);
        }
    }

    // Adds a group of members to the chat room.  A history event is added for each person.
    public final void addJoinMessages(ChatEvent ce) {
        // All entries from one event share msgId, sender and timestamp, so removeMessageByTime
        // would match only the first of them.
        Vector addedUsers = ce.newMembers;

        for (int i = 0; i < addedUsers.size(); i++) {
            UserInfoResponse2 ui = ((UserInfoResponse2)addedUsers.elementAt(i));
            String msgId = ce.eventId;
            String name = ui.getUsername();
            String displayName = ui.getFullName();
            String serverId = ce.sender;
            long timeStamp = ce.time * 1000;

            // Ensure this is not the user's account.
            String myName = "";
            if (session != null) {
                myName = session.getSession().getConnection().getSubject();
            }
            // The current user gets neither a join entry nor a member record.
            if (StringUtil.equalsIgnoreCaseSafe(name, myName)) {
                continue;
            }

            // If no display name was supplied, but there was an older one, use the old one.
            if (displayName == null || displayName.length() == 0) {
                // resolveName returns the raw name when the roster has no match.
                displayName = resolveName(name);
            }

            // Resolve the name of the sender.
            String senderName = resolveName(serverId);

            // Prefix the join message with some descriptive text.
            String message = LocalizedStrings.getStringWithTwoArgs(436, senderName, displayName);

            // The history lock is released before addMember takes the members lock, so the two are
            // never held together.
            synchronized (history) {
                // If our history buffer is full, remove the oldest entry.
                if (history.size() >= MAX_HISTORY) {
                    history.removeElementAt(0);
                }

                // Create a join history event.
                HistoryItem hi = new HistoryItem(msgId, (byte) 1, serverId, message, timeStamp);

                // Add the event to the end of the list.
                history.addElement(hi);
            }

            // Add the entry to the contacts list.
            addMember(new ChatMessage(name, displayName, "", PresenceStatus.ONLINE, ""));
        }
    }

    // Adds a leave message to the conversation.  This will also update the member's list, if necessary.
    public final void addLeaveMessage(ChatEvent ce) {
        // The resolved name is used only for the text. The raw ce.sender is stored as the sender
        // and used to remove the member.
        String serverId = resolveName(ce.sender);

        // Prefix the message with some descriptive text.
        String body = LocalizedStrings.getStringWithArg(438, serverId);

        synchronized (history) {
            // If our history buffer is full, remove the oldest entry.
            if (history.size() >= MAX_HISTORY) {
                history.removeElementAt(0);
            }

            // Create a leave event to hold this data.
            HistoryItem hi = new HistoryItem(ce.eventId, (byte) 2, ce.sender, body, ce.time * 1000);

            // Add the event to the end of the list.
            history.addElement(hi);
        }

        // Remove the entry from the list.
        removeMember(ce.sender);
    }

    // Updates the name of a member in the contact list.
    public final void updateMemberName(ChatEvent ce) {
        // The new display name comes from the event's message text. An unknown sender changes
        // nothing.
        synchronized (members) {
            // Find the user entry, and update their name with any recent changes.
            for (int i = 0; i < members.size(); i++) {
                ChatMessage info = (ChatMessage)members.elementAt(i);
                if (StringUtil.compareIgnoreCase(info.getName(), ce.sender) == 0) {
                    info.setDisplayName(ce.getUserMessage());
                    break;
                }
            }
        }
    }

    // Indicates if any messages have been received from this servicename.
    public final boolean hasMessageFrom(String name) {
        // Scans entries of every type against the stored raw sender, not the resolved display
        // name.
        synchronized (history) {
            for (int i = 0; i < history.size(); i++) {
                HistoryItem hi = (HistoryItem)history.elementAt(i);
                if (StringUtil.equalsIgnoreCaseSafe(hi.getSender(), name)) {
                    return true;
                }
            }
            return false;
        }
    }

    // Removes the first history event which has the given timestamp.
    private void removeMessageByTime(long timeStamp) {
        // Only the first entry with an exactly equal timestamp, in milliseconds, is removed.
        synchronized (history) {
            for (int i = 0; i < history.size(); i++) {
                HistoryItem hi = (HistoryItem)history.elementAt(i);
                long entryTime = hi.getTimestamp();
                if (entryTime == timeStamp) {
                    if (hi.getType() == 4 || hi.getType() == 5) {
                        String message = hi.getMessage();
                        historyBytes -= message.getBytes().length;
                    }

                    // Remove the event from the history list.
                    history.removeElementAt(i);
                    break;
                }
            }
        }
    }

    // Attempts to resolve a name to a user's display name using the user's roster.
    // If a displayable name cannot be found, then the raw name will be used instead.
    private String resolveName(String name) {
        // Requires a non-null session.
        String displayName = name;

        // If we can resolve their name, replace it.  Otherwise leave it as is.
        ChatMessage roster = session.getRoster().findBuddy(name);
        // The roster's display name replaces the raw name.
        if (roster != null) {
            displayName = roster.getDisplayName();
        }

        return displayName;
    }
}
