package unnamed;

import java.util.Vector;

/**
 * Parsed profile response. Every field keeps its "" or 0 default until an "info" object is
 * present.
 */
public final class UserProfile extends ServerResponse {
    private String serviceUrl = "";
    private String status = "";
    private String userMessage2 = "";
    private String mood = "";
    private long moodTime = 0;
    private String username = "";
    private String userId = "";
    private String key = "";
    private String key2 = "";
    private String photoUrl = "";
    private Vector events = new Vector(20);
    private Vector notifications = new Vector(10);
    private ContactName feelingData = null;
    private boolean infoLoaded = false;
    
    /**
     * If parseResponse leaves response null, nothing changes.
     */
    public final void handleInput(String s) {
        parseResponse( s);
	if(this .response == null) {
	    return;
	}
        JsonValue lo1;
	if((lo1 = response.getObject( "info")) != null) {
	    JsonObject at1 = new JsonObject( lo1.toString());
	    // Set only when "info" exists; it is set before any field is read.
	    infoLoaded = true;
	    serviceUrl = at1.getString( "serviceurl");
	    status = at1.getString( "status");
	    userMessage2 = at1.getString( "user_msg");
	    mood = at1.getString( "mood");
	    // "moodtime" is read as an int and widened to long.
	    moodTime = at1.getInt( "moodtime");
	    username = at1.getString( "username");
	    userId = at1.getString( "id");
	    key = at1.getString( "key");
	    key2 = at1.getString( "key2");
	    photoUrl = at1.getString( "photourl");
	    JsonValue lo2;
	    if((lo2 = at1.getObject( "feeling_data")) != null) {
	        feelingData = new ContactName();
		feelingData.handleInput( lo2.toString());
	    }
	    
	    // Notifications are appended and never cleared, so repeated parses add to them. Events are
	    // cleared on every parse.
	    String  as[] = at1.getArray( "notifications");
	    for(int i = 0; i < as.length; i++) {
	        String  s1 = as[i];
		ItemParser du1;
		(du1 = new ItemParser()) .setConnection( super.getConnection());
		du1 .handleInput( s1);
		notifications .addElement( du1);
	    }
	    at1 .close();
	}
	String  as[] = response.getArray( "events");
	events.removeAllElements();
	for(int i = 0; i < as.length; i++) {
	    String  s2 = as[i];
	    FeedEvent pv1;
	    (pv1 = new FeedEvent()) .reset();
	    pv1 .setConnection( super.getConnection());
	    pv1 .handleInput( s2);
	    events .addElement( pv1);
	}
	// Closed and nulled, so parsed data lives only in the fields.
	response .close();
	response = null;
    }
    
    public final void handleAction() {
        //nothing to do here
    }
    
    /**
     * Returns the "serviceurl" value from info.
     */
    public final String getDisplayName() {
        return serviceUrl;
    }
    
    public final String getStatus() {
        return status;
    }
    
    public final String getStatusMessage() {
        return userMessage2;
    }
    
    public final String getMood() {
        return mood;
    }
    
    public final long getMoodTime() {
        return moodTime;
    }
    
    public final String getUserId() {
        return userId;
    }
    
    public final ContactName getFeelingData() {
        return feelingData;
    }
    
    public final String getUsername() {
        return username;
    }
    
    public final String getKey() {
        return key;
    }
    
    public final String getSecondaryKey() {
        return key2;
    }
    
    public final String getPhotoUrl() {
        return photoUrl;
    }
    
    public final Vector getEvents() {
        return events;
    }
    
    public final Vector getNotifications() {
        return notifications;
    }
    
    public final boolean isInfoLoaded() {
        return infoLoaded;
    }
}
