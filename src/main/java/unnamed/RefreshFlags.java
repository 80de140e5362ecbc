/*
 * Wraps an int bitmask of refresh reasons. Each constant holds one distinct power of two, from 1
 * up to 262144, except NONE, which holds 0. union combines two masks into an int, contains tests
 * whether one mask is a subset of another, and toString lists the name of each set bit.
 */
package unnamed;

public final class RefreshFlags {

    private int flags = 0;
    public static final RefreshFlags NONE = new RefreshFlags(0);
    public static final RefreshFlags REFRESH_BUDDIES = new RefreshFlags(1);
    public static final RefreshFlags REFRESH_NEWS_ARTICLE = new RefreshFlags(2);
    public static final RefreshFlags REFRESH_NEWS_CHANNELS = new RefreshFlags(4);
    public static final RefreshFlags REFRESH_EMAIL = new RefreshFlags(8);
    public static final RefreshFlags REFRESH_IM_CHAT_ROOM = new RefreshFlags(16);
    public static final RefreshFlags REFRESH_IM_CHAT_MESSAGE = new RefreshFlags(32);
    public static final RefreshFlags REFRESH_PROFILE = new RefreshFlags(64);
    public static final RefreshFlags REFRESH_IMAGES = new RefreshFlags(128);
    public static final RefreshFlags REFRESH_FEELING_IMAGE = new RefreshFlags(256);
    public static final RefreshFlags REFRESH_LINK_IMAGE = new RefreshFlags(512);
    public static final RefreshFlags REFRESH_STATUS = new RefreshFlags(1024);
    public static final RefreshFlags REFRESH_STREAM = new RefreshFlags(2048);
    public static final RefreshFlags REFRESH_WALL = new RefreshFlags(4096);
    public static final RefreshFlags REFRESH_INBOX = new RefreshFlags(8192);
    public static final RefreshFlags REFRESH_OTHER = new RefreshFlags(16384);
    public static final RefreshFlags REFRESH_EVENTS = new RefreshFlags(32768);
    public static final RefreshFlags REFRESH_REPLY = new RefreshFlags(65536);
    /** Chat rooms changed (ChatRoomList2.updateChatList). */
    public static final RefreshFlags UPDATED = new RefreshFlags(131072);
    /** An open chat room received events. */
    public static final RefreshFlags ROOM_OPEN = new RefreshFlags(262144);


    /**
     * Any int is accepted, so a combined mask can be wrapped again with new
     * RefreshFlags(a.union(b)).
     */
    public RefreshFlags(int flags) {
        this.flags = flags;
    }

    // true when every bit of this flag set is also set in rh
    public final boolean contains(RefreshFlags rh) {
        // Example: REFRESH_EMAIL.contains(new RefreshFlags(8 | 16)) is true, but the reverse is
        // false. NONE contains every mask because 0 & x is 0. A null rh throws
        // NullPointerException.
        if( (rh.flags & this.flags) == this.flags)
            return true;
        
        return false;
    }
    
    public final int union(RefreshFlags rh){
        // The result is a raw int rather than a RefreshFlags, and it is 0 only when both masks are
        // empty.
        return this.flags | rh.flags;
    }
    
    public final String toString(){
        
        // A zero mask, which includes NONE, prints as UNKNOWN.
        if( this.flags == 0 )
            return "UNKNOWN";
        
        // Names are appended in a fixed order, and every name after REFRESH_BUDDIES carries a
        // leading space. Flags 8 | 4096 (4104) give " REFRESH_EMAIL REFRESH_WALL". A mask holding
        // only unnamed bits, such as 524288, gives an empty string.
        String s = "";
        
        if( REFRESH_BUDDIES.contains(this) )
            s += "REFRESH_BUDDIES";

        if( REFRESH_NEWS_ARTICLE.contains(this) )
            s += " REFRESH_NEWS_ARTICLE";
        
        if( REFRESH_NEWS_CHANNELS.contains(this) )
            s += " REFRESH_NEWS_CHANNELS";
        
        if( REFRESH_EMAIL.contains(this) )
            s += " REFRESH_EMAIL";
        
        if( REFRESH_IM_CHAT_ROOM.contains(this) )
            s += " REFRESH_IM_CHAT_ROOM";
        
        if( REFRESH_IM_CHAT_MESSAGE.contains(this) )
            s += " REFRESH_IM_CHAT_MESSAGE";
        
        if( REFRESH_PROFILE.contains(this) )
            s += " REFRESH_PROFILE";
        
        if( REFRESH_IMAGES.contains(this) )
            s += " REFRESH_IMAGES";
        
        if( REFRESH_FEELING_IMAGE.contains(this) )
            s += " REFRESH_FEELING_IMAGE";
        
        if( REFRESH_LINK_IMAGE.contains(this) )
            s += " REFRESH_LINK_IMAGE";
        
        if( REFRESH_STATUS.contains(this) )
            s += " REFRESH_STATUS";
        if( REFRESH_STREAM.contains(this) )
            s += " REFRESH STREAM";
        if( REFRESH_WALL.contains(this) )
            s += " REFRESH_WALL";
        if( REFRESH_INBOX.contains(this) )
            s += " REFRESH_INBOX";
        if( REFRESH_EVENTS.contains(this) )
            s += " REFRESH_EVENTS";
        if( REFRESH_OTHER.contains(this) )
            s += " REFRESH_OTHER";
        if( REFRESH_REPLY.contains(this) )
            s += " REFRESH_REPLY";
        if( UPDATED.contains(this) )
            s += " UPDATED";
        if( ROOM_OPEN.contains(this) )
            s += " ROOM_OPEN";
        
            
        return s;
    }
}
