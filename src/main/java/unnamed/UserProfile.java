/*
 * Parses a user's profile response and holds the result for its getters. handleInput reads the
 * optional "info" object into plain fields, a feeling record and a list of notification parsers.
 * It then rebuilds the event list from the top-level "events" array. Each nested item is parsed by
 * its own object that shares this response's connection.
 */
package unnamed;

import java.util.Vector;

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
    /**
     * Set true once an "info" object has been seen; no path sets it back to false.
     */
    private boolean infoLoaded = false;
    
    /**
     * If parseResponse leaves response null, nothing changes.
     */
    public final void handleInput(String jsonString) {
        parseResponse( jsonString);
	if(this .response == null) {
	    return;
	}
        JsonValue infoValue;
	// Without an "info" object, the profile fields keep their earlier values and only the events
	// are replaced.
	if((infoValue = response.getObject( "info")) != null) {
	    JsonObject info = new JsonObject( infoValue.toString());
	    infoLoaded = true;
	    serviceUrl = info.getString( "serviceurl");
	    status = info.getString( "status");
	    userMessage2 = info.getString( "user_msg");
	    mood = info.getString( "mood");
	    moodTime = info.getInt( "moodtime");
	    username = info.getString( "username");
	    userId = info.getString( "id");
	    key = info.getString( "key");
	    key2 = info.getString( "key2");
	    photoUrl = info.getString( "photourl");
	    JsonValue feelingValue;
	    // When "feeling_data" is absent, feelingData stays null or keeps its earlier value.
	    if((feelingValue = info.getObject( "feeling_data")) != null) {
	        feelingData = new ContactName();
		feelingData.handleInput( feelingValue.toString());
	    }
	    
	    String  notificationTexts[] = info.getArray( "notifications");
	    // Notifications are appended without clearing, so repeated calls add to the earlier list.
	    for(int i = 0; i < notificationTexts.length; i++) {
	        String  notificationText = notificationTexts[i];
		ItemParser notification;
		(notification = new ItemParser()) .setConnection( super.getConnection());
		notification .handleInput( notificationText);
		notifications .addElement( notification);
	    }
	    info .close();
	}
	String  eventTexts[] = response.getArray( "events");
	// Events, by contrast, are emptied first, so each call leaves only this response's events.
	events.removeAllElements();
	for(int i = 0; i < eventTexts.length; i++) {
	    String  eventText = eventTexts[i];
	    FeedEvent event;
	    (event = new FeedEvent()) .reset();
	    event .setConnection( super.getConnection());
	    event .handleInput( eventText);
	    events .addElement( event);
	}
	// Closing and nulling the parsed response releases it; the next call relies on parseResponse
	// to set it again.
	response .close();
	response = null;
    }
    
    public final void handleAction() {
        //nothing to do here
    }
    
    /**
     * Returns the "serviceurl" value from the info object.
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
    
    /**
     * Read with getInt, so the value stays within int range even though the field is a long.
     */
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
