package unnamed;

import java.util.Vector;

public final class ChatRoomList2 implements Actionable {
    private Vector rooms = new Vector(10);
    private ImService owner = null;

    public ChatRoomList2(ImService owner) {
        this.owner = owner;
    }

    /**
     * Only ChatCreateRequest results are handled; any other request type is logged and ignored.
     */
    public final void onResult(BaseRequest  bw1) {
        if((bw1 instanceof ChatCreateRequest)) {
	    ChatCreateRequest qz1 = (ChatCreateRequest) bw1;
	    ChatRoomList2 ow1 = this;
	    ChatIdFetcher gy1 = (ChatIdFetcher) qz1.getConnection2();
	    ChatCreateRequest qz2 = qz1;
	    // The attachment is the room only when the caller attached one; a listener is no room.
	    ChatRoom rk1 = qz2.getAttachment() instanceof ChatRoom ? (ChatRoom) qz2.getAttachment() : null;
	    if(gy1.getErrorCode() != 1) {
		ow1 .removeRoom( rk1);
	    } else {
	        ChatRoom rk2;
		if((rk2 = ow1 .findRoomByName( gy1.getChatId())) != null) {
		    ow1 .removeRoom( rk1);
		} else if(rk1 != null) {
		    rk1 .setRoomName( gy1.getChatId());
		}
	    }
	    if(qz1.getAttachment() != null) {
		new StatusMessage( gy1.getErrorCode(), gy1.getUserMessage(), qz1.getService());
	    }
	} else {
	    Log.info( "ChatRoomList.onCommResponse got an unexpected request type");
	}
    }
    
    public final Vector getRooms() {
        return rooms;
    }
    
    /**
     * ROOM_OPEN takes precedence over UPDATED, and NONE means no room is open and no room carried
     * events.
     */
    public final RefreshFlags updateChatList(UserInfoResponse  ao1) {
        int i = 0;
	boolean flag = false;

	Vector vector = ao1.getChats();
	for(int i1 = 0; i1 < vector .size(); i1++) {
            ChatRoom rk1;
	    ChatRoomResponse kc1 = (ChatRoomResponse) vector .elementAt( i1);
	    if((rk1 = findOrAddRoom( kc1)) == null) {
	        Log.info( "ChatRoomList.updateChatList couldnt add new room data");
		return RefreshFlags.UPDATED;
	    }
	    flag |= rk1.isOpen();
	    // Set when any room response carries events, even if every one of them was already seen.
	    i |= (kc1.getEvents() .size() > 0 ? 1 : 0);
	    Vector vector1 = kc1 .getMembers();
	    ChatRoom rk2 = rk1;
	    for(int i2 = 0; i2 < vector1.size(); i2++) {
	        UserInfoResponse2 it1 = (UserInfoResponse2) vector1.elementAt( i2);
		rk2 .addMember( new ChatMessage( it1.getUsername(), it1.getFullName(), "", PresenceStatus.UNKNOWN, ""));
	    }

	    Vector vector2 = kc1 .getEvents();
	    ChatRoom rk3 = rk1;
	    for(int i3 = 0; i3 < vector2.size(); i3++) {
	        ChatEvent pg1;
		int c = (pg1 = (ChatEvent) vector2.elementAt( i3)) .getType();
		ChatEvent pg2 = pg1;
		// Stops at the first event already present in the room, so later entries in this list are
		// not applied.
		if(rk3.hasMessageFrom( pg1.eventId)) {
		    break;
		}
		// Types 1 to 7 map to room actions; other types are skipped.
		if(c == 1) {
		    rk3.addChatMessage( pg1);
		} else if(c == 2) {
		    rk3.addJoinMessages( pg1);
		} else if(c == 3) {
		    rk3.addLeaveMessage( pg1);
		} else if(c == 4) {
		    rk3.updateMemberName( pg1);
		} else if(c == 5) {
		    rk3.addStatusMessage( pg1);
		} else if(c == 6) {
		    rk3.setRoomName( pg1.getUserMessage());
		} else if(c == 7) {
		    rk3.addSystemMessage( pg1);
		}
	    }
	}
	if(flag) {
	    return RefreshFlags.ROOM_OPEN;
	}
	if(i != 0) {
	    return RefreshFlags.UPDATED;
	}
	return RefreshFlags.NONE;
    }
    
    /**
     * Matches rooms by name against the room id, ignoring case. A new room stores its start in
     * milliseconds: "1200" gives 1200000. A null value, text that does not parse, or a value
     * beyond the int range leaves -1 and gives -1000.
     */
    private ChatRoom findOrAddRoom(ChatRoomResponse  kc1) {
        Object obj = null;
        String s = kc1 .getRoomId();
	String s1 = kc1 .getAdder();
	String s2 = kc1 .getChatName();
	String s3 = kc1 .getTopic();
	String s4 = kc1 .getStarted();

	for(int i = 0; i < rooms.size(); i++) {
	    ChatRoom k5;
	    if(StringUtil.compareIgnoreCase(( k5 = (ChatRoom) rooms.elementAt( i)).getRoomName(), s) == 0) {
		if(s1 != null) {
		    s1 .length();
		}
		if(s2 != null) {
		    s2 .length();
		}
		if(s3 != null) {
		    s3 .length();
		}
		if(s4 != null && s4 .length() > 0) {
		    String  s5 = new StringBuffer( String.valueOf( s4)).append( "000").toString();
		    ChatRoom rk1 = k5;
		    try { Integer .parseInt( s5); } 
		    catch(NumberFormatException _ex) { }
		}
		return k5;
	    }
	}
	long l = -1;
	try { l = Integer .parseInt( s4); } 
	catch(NumberFormatException _ex) { }

	// The 1000L keeps the product in long and avoids int overflow.
	ChatRoom rk1 = new ChatRoom( owner, s, s2, s3, s1, true, l * 1000L);
	rooms .addElement( rk1);
	return rk1;
    }
    
    /**
     * Removes by identity, first match only; null is ignored.
     */
    private void removeRoom(ChatRoom  rk1) {
        if(rk1 == null) {
	    return;
	}
	synchronized(rooms) {
	    for(int i = 0; i < rooms.size(); i++) {
	        ChatRoom rk2;
		if((rk2 = (ChatRoom) rooms .elementAt( i)) == rk1) {
		    rooms .removeElementAt( i);
		    return;
		}
	    }
	}
    }
    
    public final void clearRooms() {
        synchronized(rooms) {
	    // Each room is cleared before it is removed; walking backwards keeps the indices valid.
	    for(int i = rooms.size() - 1; i > -1; i--) {
	        ChatRoom rk1;
		(rk1 = (ChatRoom) rooms .elementAt( i)) .clear();
		rooms .removeElementAt( i);
	    }
	}
    }
    
    private ChatRoom findRoomByName(String  s) {
        synchronized(rooms) {
	    for(int i = rooms.size() - 1; i > -1; i--) {
	        ChatRoom rk1;
		if(StringUtil.equalsIgnoreCaseSafe((rk1 = (ChatRoom) rooms.elementAt( i)) .getRoomName(), s)) {
		    return rk1;
		}
	    }
	    return null;
	}
    }
    
}
