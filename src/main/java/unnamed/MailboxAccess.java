package unnamed;

import java.util.Vector;

/**
 * Gives access to a message's subject, sender, body, timestamp and id. The load and status calls
 * report back through a ResponseListener2.
 */
public interface MailboxAccess extends ResultListener3 {

    // Sets the subject of this message
    void setName(String p1);

    // Returns the subject of this message
    String getSubject();

    // Sets the sender of this message
    void setSender(String p0);

    // Returns the sender of this message
    String getSender();

    void setStatus(PresenceStatus p1, ResponseListener2 p2);

    void loadWithListener(String p0, ResponseListener2 p1);

    void loadWithParams(String p0, NotificationItem p1, ResponseListener2 p2);

    String getBody();

    long getTimestamp();

    void setId(String p0);

    String getId();

    Object getCell(int p0, int p1);

    String getLabel();

    NotificationItem getSource();

    Vector getItems();

    int findIndex(String p0);

    Handler getState();

}
