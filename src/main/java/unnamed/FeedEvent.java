/*
 * Holds one feed event parsed from a JSON reply. handleInput runs parseResponse, copies the scalar
 * fields, maps the type to a FeedType, and fills the recipient, action, picture and link vectors,
 * building FeedEntry, BannerInfo and ContactName objects for nested data. The vectors are only
 * appended to, so reset must run before the object is reused for another event, or the old entries
 * stay. handleAction does nothing.
 */
package unnamed;

import java.util.Vector;

public final class FeedEvent extends ServerResponse {
   /**
    * Stays UNKNOWN until handleInput maps the reply's type through FeedType.fromString; read
    * through getCategory.
    */
   private FeedType category;
   public String eventId;
   public long timestamp;
   public String senderId;
   public String senderName;
   public String senderPic;
   public String eventIcon;
   public Vector actions;
   public String title;
   public String body;
   public int commentCount;
   public int likeCount;
   public FeedEntry attachment;
   public Vector recipients;
   public Vector pictures;
   public Vector links;
   public ContactName feeling;

   public FeedEvent() {
      this.category = FeedType.UNKNOWN;
      this.eventId = "";
      // -1 marks a timestamp not yet read from a reply.
      this.timestamp = -1L;
      this.senderId = "";
      this.senderName = "";
      this.senderPic = "";
      this.eventIcon = "";
      // These are initial capacities only; the vectors grow as handleInput adds entries.
      this.actions = new Vector(5);
      this.title = "";
      this.body = "";
      this.commentCount = 0;
      this.likeCount = 0;
      this.attachment = null;
      this.recipients = new Vector(5);
      this.pictures = new Vector(10);
      this.links = new Vector(5);
      this.feeling = null;
   }

   public final void handleInput(String data) {
      this.parseResponse(data);
      // When parseResponse leaves no response, every field keeps its current value.
      if (this.response != null) {
         this.eventId = this.response.getString("evtid");
         this.senderId = this.response.getString("sender_id");
         this.senderName = this.response.getString("sender_name");
         this.senderPic = this.response.getString("sender_pic");
         this.eventIcon = this.response.getString("event_icon");
         this.title = this.response.getString("title");
         this.body = this.response.getString("body");
         // The time value is read as a double and truncated, e.g. 1400000000.9 becomes 1400000000.
         this.timestamp = (long)this.response.getDouble("time");
         this.commentCount = this.response.getInt("comments");
         this.likeCount = this.response.getInt("likes");
         JsonValue attachmentData;
         // The nested object is turned back into text so that FeedEntry parses it with its own
         // handleInput.
         if ((attachmentData = this.response.getObject("attachment")) != null) {
            this.attachment = new FeedEntry();
            this.attachment.handleInput(attachmentData.toString());
         }

         String type;
         // The type is lowercased before FeedType.fromString, so "Photo" and "photo" map the same
         // way.
         if ((type = this.response.getString("type").toLowerCase()) == null || type.length() == 0) {
            type = "";
         }

         this.category = FeedType.fromString(type);
         String[] recipientEntries;
         if ((recipientEntries = this.response.getArray("to")).length > 0) {
            for(int i = 0; i < recipientEntries.length; ++i) {
               String entry;
               // Null or empty array entries are skipped; each other entry is its own JSON object,
               // whose sender_id and sender_name become a CachedImageSource with an empty third
               // argument.
               if ((entry = recipientEntries[i]) != null && entry.length() > 0) {
                  JsonObject recipient = new JsonObject(entry);
                  String id = recipient.getString("sender_id");
                  String name = recipient.getString("sender_name");
                  this.recipients.addElement(new CachedImageSource(id, name, ""));
                  recipient.close();
               }
            }
         }

         String[] actionEntries;
         if ((actionEntries = this.response.getArray("action")).length > 0) {
            for(int i = 0; i < actionEntries.length; ++i) {
               String entry;
               if ((entry = actionEntries[i]) != null && entry.length() > 0) {
                  JsonObject action = new JsonObject(entry);
                  String actionType = action.getString("type");
                  // Only the action's type string is kept, in the order the actions appear.
                  this.actions.addElement(actionType);
                  action.close();
               }
            }
         }

         String[] pictureEntries;
         if ((pictureEntries = this.response.getArray("pics")).length > 0) {
            for(int i = 0; i < pictureEntries.length; ++i) {
               String entry;
               if ((entry = pictureEntries[i]) != null && entry.length() > 0) {
                  // Each picture gets a fresh BannerInfo that shares this event's connection
                  // before it parses its entry; links below are built the same way.
                  BannerInfo picture = new BannerInfo();
                  picture.reset();
                  picture.setConnection(this.getConnection());
                  picture.handleInput(entry);
                  this.pictures.addElement(picture);
               }
            }
         }

         String[] linkEntries;
         if ((linkEntries = this.response.getArray("links")).length > 0) {
            for(int i = 0; i < linkEntries.length; ++i) {
               String entry;
               if ((entry = linkEntries[i]) != null && entry.length() > 0) {
                  BannerInfo link = new BannerInfo();
                  link.reset();
                  link.setConnection(this.getConnection());
                  link.handleInput(entry);
                  this.links.addElement(link);
               }
            }
         }

         JsonValue feelingData;
         if ((feelingData = this.response.getObject("feeling_data")) != null) {
            this.feeling = new ContactName();
            this.feeling.handleInput(feelingData.toString());
         }

         // The response is closed after every field is read, and it is dropped below in either
         // case, so a later call starts from a new parse.
         this.response.close();
      }

      this.response = null;
   }

   public final void handleAction() {
   }

   /**
    * Clears the scalar fields and empties the four vectors, keeping the vector objects themselves;
    * attachment and feeling are not touched here and change only when a later reply carries them.
    */
   public final void reset() {
      this.category = FeedType.UNKNOWN;
      this.eventId = "";
      this.timestamp = -1L;
      this.senderId = "";
      this.senderName = "";
      this.senderPic = "";
      this.eventIcon = "";
      this.title = "";
      this.body = "";
      this.commentCount = 0;
      this.likeCount = 0;
      this.actions.removeAllElements();
      this.recipients.removeAllElements();
      this.pictures.removeAllElements();
      this.links.removeAllElements();
   }

   public final FeedType getCategory() {
      return this.category;
   }
}
