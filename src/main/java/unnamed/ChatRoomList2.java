/*
 * Keeps the chat rooms of one IM service in step with the server. updateChatList merges a
 * user-info response into the list: it finds or creates each room by id, then replays that room's
 * new events into it. onResult settles a room created locally once the create request returns: the
 * room takes the server's chat id, or is dropped on error or when the id is a duplicate. Removal,
 * clearing and name lookup lock the rooms vector, but findOrAddRoom walks it without a lock.
 */
package unnamed;

import java.util.Vector;

public final class ChatRoomList2 implements Actionable {
    private Vector rooms = new Vector(10);
    private ImService owner = null;

    public ChatRoomList2(ImService owner) {
        this.owner = owner;
    }

    /**
     * Error code 1 means success. On success the room is named after the server's chat id. If a
     * room with that name already exists, the new room is dropped as a duplicate.
     */
    public final void onResult(BaseRequest  request) {
        if((request instanceof ChatCreateRequest)) {
	    ChatCreateRequest createRequest = (ChatCreateRequest) request;
	    ChatIdFetcher fetcher = (ChatIdFetcher) createRequest.getConnection2();
	    // The attachment is the room only when the caller attached one; a listener is no room.
	    ChatRoom room = createRequest.getAttachment() instanceof ChatRoom ? (ChatRoom) createRequest.getAttachment() : null;
	    if(fetcher.getErrorCode() != 1) {
		removeRoom( room);
	    } else {
		if(findRoomByName( fetcher.getChatId()) != null) {
		    removeRoom( room);
		} else if(room != null) {
		    room .setRoomName( fetcher.getChatId());
		}
	    }
	    // The listener hears every outcome, success or not, with the fetcher's code and message.
	    if(createRequest.getAttachment() instanceof ResponseListener2) {
		((ResponseListener2) createRequest.getAttachment()).onResponse( new StatusMessage( fetcher.getErrorCode(), fetcher.getUserMessage(), createRequest.getService()));
	    }
	} else {
	    Log.info( "ChatRoomList.onCommResponse got an unexpected request type");
	}
    }
    
    /**
     * Returns the live vector, so changes made by callers alter this list.
     */
    public final Vector getRooms() {
        return rooms;
    }
    
    /**
     * Returns ROOM_OPEN when any listed room is open, otherwise UPDATED when any room carried
     * events, otherwise NONE. An open room wins even when no room had events.
     */
    public final RefreshFlags updateChatList(UserInfoResponse  response) {
        int hasEvents = 0;
	boolean anyOpen = false;

	Vector chats = response.getChats();
	for(int i1 = 0; i1 < chats .size(); i1++) {
            ChatRoom room;
	    ChatRoomResponse roomResponse = (ChatRoomResponse) chats .elementAt( i1);
	    if((room = findOrAddRoom( roomResponse)) == null) {
	        Log.info( "ChatRoomList.updateChatList couldnt add new room data");
		return RefreshFlags.UPDATED;
	    }
	    anyOpen |= room.isOpen();
	    hasEvents |= (roomResponse.getEvents() .size() > 0 ? 1 : 0);
	    Vector members = roomResponse .getMembers();
	    for(int i2 = 0; i2 < members.size(); i2++) {
	        UserInfoResponse2 member = (UserInfoResponse2) members.elementAt( i2);
		room .addMember( new ChatMessage( member.getUsername(), member.getFullName(), "", PresenceStatus.UNKNOWN, ""));
	    }

	    Vector events = roomResponse .getEvents();
	    for(int i3 = 0; i3 < events.size(); i3++) {
	        ChatEvent event;
		int type = (event = (ChatEvent) events.elementAt( i3)) .getType();
		// The first event that the room already holds ends the loop, so later events in this
		// response are not applied.
		if(room.hasMessageFrom( event.eventId)) {
		    break;
		}
		// Types 1 to 7 each map to one room update; any other type is ignored.
		if(type == 1) {
		    room.addChatMessage( event);
		} else if(type == 2) {
		    room.addJoinMessages( event);
		} else if(type == 3) {
		    room.addLeaveMessage( event);
		} else if(type == 4) {
		    room.updateMemberName( event);
		} else if(type == 5) {
		    room.addStatusMessage( event);
		} else if(type == 6) {
		    room.setRoomName( event.getUserMessage());
		} else if(type == 7) {
		    room.addSystemMessage( event);
		}
	    }
	}
	if(anyOpen) {
	    return RefreshFlags.ROOM_OPEN;
	}
	if(hasEvents != 0) {
	    return RefreshFlags.UPDATED;
	}
	return RefreshFlags.NONE;
    }
    
    /**
     * An existing room matches when its name equals roomId, ignoring case. Otherwise a new room is
     * added, with the start time read as whole seconds and stored in milliseconds.
     */
    private ChatRoom findOrAddRoom(ChatRoomResponse  roomResponse) {
        String roomId = roomResponse .getRoomId();
	String adder = roomResponse .getAdder();
	String chatName = roomResponse .getChatName();
	String topic = roomResponse .getTopic();
	String started = roomResponse .getStarted();

	for(int i = 0; i < rooms.size(); i++) {
	    ChatRoom room;
	    if(StringUtil.compareIgnoreCase(( room = (ChatRoom) rooms.elementAt( i)).getRoomName(), roomId) == 0) {
		if(adder != null) {
		    adder .length();
		}
		if(chatName != null) {
		    chatName .length();
		}
		if(topic != null) {
		    topic .length();
		}
		if(started != null && started .length() > 0) {
		    String  startedMillis = new StringBuffer( String.valueOf( started)).append( "000").toString();
		    try { Integer .parseInt( startedMillis); } 
		    catch(NumberFormatException _ex) { }
		}
		return room;
	    }
	}
	// A null or non-numeric start stays -1 and is stored as -1000, while "120" is stored as
	// 120000.
	long startedSeconds = -1;
	try { startedSeconds = Integer .parseInt( started); } 
	catch(NumberFormatException _ex) { }

	ChatRoom room = new ChatRoom( owner, roomId, chatName, topic, adder, true, startedSeconds * 1000L);
	rooms .addElement( room);
	return room;
    }
    
    /**
     * Compares by identity and removes only the first match; a null room is ignored.
     */
    private void removeRoom(ChatRoom  room) {
        if(room == null) {
	    return;
	}
	synchronized(rooms) {
	    for(int i = 0; i < rooms.size(); i++) {
		if(rooms .elementAt( i) == room) {
		    rooms .removeElementAt( i);
		    return;
		}
	    }
	}
    }
    
    public final void clearRooms() {
        synchronized(rooms) {
	    // Runs from the end, so removing index i never shifts entries still to be visited.
	    for(int i = rooms.size() - 1; i > -1; i--) {
		((ChatRoom) rooms .elementAt( i)) .clear();
		rooms .removeElementAt( i);
	    }
	}
    }
    
    private ChatRoom findRoomByName(String  name) {
        synchronized(rooms) {
	    // Searching from the end returns the most recently added room when names repeat.
	    for(int i = rooms.size() - 1; i > -1; i--) {
	        ChatRoom room;
		if(StringUtil.equalsIgnoreCaseSafe((room = (ChatRoom) rooms.elementAt( i)) .getRoomName(), name)) {
		    return room;
		}
	    }
	    return null;
	}
    }
    
}
