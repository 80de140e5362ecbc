/*
 * Holds one mail message's subject, sender, recipient, timestamp and read flag, plus id lists for
 * recipients, cc and bcc. Getters never return null, and setters ignore empty input. onResult
 * takes finished EmailRequest or EmailMarkRequest objects. It merges the details from a successful
 * EmailRequest into this message and passes a StatusMessage to the listener attached to the
 * request. The static instanceCount tracks messages created and not yet marked read.
 */
package unnamed;

import java.util.Vector;

public final class MailMessage
  implements ResultListener3, ChatObserver
{
  private String subject = "";
  private String sender = "";
  private String recipient = "";
  private long timestamp = 0L;
  private Vector recipientIds = new Vector(0);
  private Vector ccIds = new Vector(0);
  private Vector bccIds = new Vector(0);
  private boolean unread = true;
  /**
   * The constructor adds one and the first markRead on an unread message subtracts one. With three
   * messages created and one read, the count is 2. Nothing here resets it.
   */
  public static int instanceCount = 0;

  public MailMessage(ChatRoomList mail, String subject, String recipient, String sender, long timestamp) {
    this.subject = subject;
    this.recipient = recipient;
    this.sender = sender;
    this.timestamp = timestamp;
    this.unread = true;
    instanceCount += 1;
  }

  /**
   * A null field is returned as "", so callers can concatenate without null checks.
   */
  public final String getSubject() { return this.subject == null ? "" : this.subject;
  }

  public final String getSender() {
    return this.sender == null ? "" : this.sender;
  }
  public final String getRecipient() { return this.recipient == null ? "" : this.recipient;
  }

  /**
   * The subject holds the event id the message was listed under.
   */
  public final String getId() {
    return getSubject();
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final boolean isUnread() {
    return this.unread;
  }

  public final void markRead() {
    // The guard makes repeated markRead calls decrement instanceCount only once per message.
    if (this.unread) {
      this.unread = false;
      instanceCount -= 1;
    }
  }

  public final void setRecipient(String recipient) {
    // Null or empty values are ignored, so the previous recipient is kept. setSender follows the
    // same rule, and setTimestamp ignores zero or negative values.
    if ((recipient != null) && (recipient.length() > 0))
      this.recipient = recipient;
  }

  public final void setSender(String sender)
  {
    if ((sender != null) && (sender.length() > 0))
      this.sender = sender;
  }

  public final void setTimestamp(long ts) {
    if (ts > 0L)
      this.timestamp = ts;
  }

  public final void onResult(BaseRequest email)
  {
    if ((email instanceof EmailRequest)) {
      EmailRequest request = (EmailRequest)email;
      EmailResponse emailListConn;
      if ((request != null) && ((emailListConn = (EmailResponse)request.getConnection2()) != null)) {
        // Details are merged only when the error code is 1. The listener below is notified
        // whatever the code is.
        if (emailListConn.getErrorCode() == 1) {
          String tmpSubject = emailListConn.getSubject();
          String sender = emailListConn.getSender();
          int tid = tmpSubject == null ? -1000 : tmpSubject.length();
          if ((sender != null) && (sender.length() > 0))
            this.sender = sender;
          // The ids arrive comma-separated and are appended to the existing lists, so a second
          // successful response adds the same ids again rather than replacing them.
          Vector recipientIds = StringUtil.split(emailListConn.getRecipientIds(), 
            ",");
          Vector ccIds = StringUtil.split(emailListConn.getCcIds(), 
            ",");
          Vector bccIds = StringUtil.split(emailListConn.getBccIds(), 
            ",");

          for (int i = 0; i < recipientIds.size(); i++) {
            String id = (String)recipientIds.elementAt(i);
            this.recipientIds.addElement(id);
          }
          for (int i = 0; i < ccIds.size(); i++) {
            String id = (String)ccIds.elementAt(i);
            this.ccIds.addElement(id);
          }
          for (int i = 0; i < bccIds.size(); i++) {
            String id = (String)bccIds.elementAt(i);
            this.bccIds.addElement(id);
          }
        }

        // The attachment must be a ResponseListener2, or the cast throws. Without an attachment
        // the status is dropped.
        if (request.getAttachment() != null) {
          StatusMessage statusMsg = new StatusMessage(emailListConn.getErrorCode(), 
            emailListConn.getUserMessage(), request.getService());
          ResponseListener2 caller = (ResponseListener2)request.getAttachment();
          caller.onResponse(statusMsg);
        }
      }
    } else if ((email instanceof EmailMarkRequest)) {
      EmailMarkRequest request = (EmailMarkRequest)email;
      EmailMarkResponse emailMarkConn;
      // For mark requests the status is forwarded only when both the response and the attachment
      // are present. Nothing in this message changes.
      if ((request != null) && ((emailMarkConn = (EmailMarkResponse)request.getConnection2()) != null) && 
        (request.getAttachment() != null)) {
        StatusMessage statusMsg = new StatusMessage(emailMarkConn.getErrorCode(), 
          emailMarkConn.getUserMessage(), request.getService());
        ResponseListener2 caller = (ResponseListener2)request.getAttachment();
        caller.onResponse(statusMsg);
      }
    }
    else Log.info("MailMessage.onCommResponse got an unexpected request type");
  }
}
