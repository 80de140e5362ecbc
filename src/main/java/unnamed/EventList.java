/*
 * Parses a server reply listing events. From the optional info object it keeps the fid. Each
 * top-level {...} entry of the events array becomes an EventItem that shares this response's
 * connection and is appended to a vector.
 */
package unnamed;

import java.util.Vector;

public final class EventList extends ServerResponse {
   private String fid = "";
   private Vector events = new Vector(20);


   public final void handleInput(String data) {
      this.parseResponse(data);
      if(this.response == null) {
         return;
      } else {
         JsonValue info;
         // The info value is reparsed from its text so that JsonObject's lookups, which return
         // defaults instead of throwing, can be used.
         if((info = this.response.getObject("info")) != null) {
            JsonObject infoObject;
            (infoObject = new JsonObject(info.toString())).getString("iconurl");
            infoObject.getString("name");
            this.fid = infoObject.getString("fid");
            infoObject.getString("url");
            infoObject.close();
         }

         // getArray gives an empty array when the key is missing or holds no objects, so the loop
         // then runs zero times.
         String[] eventData = this.response.getArray("events");
         int count = eventData.length;

         for(int index = 0; index < count; ++index) {
            String entryData = eventData[index];
            EventItem event;
            (event = new EventItem()).setConnection(this.getConnection());
            event.setData(entryData);
            // Nothing clears the vector, so a second handleInput call adds its events after the
            // first call's events.
            this.events.addElement(event);
         }

         this.response.close();
         this.response = null;
      }
   }

   public final void handleAction() {
   }

   public final String getFid() {
      return this.fid;
   }

   public final Vector getEvents() {
      return this.events;
   }
}
