/*
 * Parses a user-info server reply into account fields and two vectors. From the optional info
 * object it copies so, status, user_msg, pstnbalance and pstncurrency. Each {...} entry of the
 * contact array becomes a ContactEntry given this response's connection. Each chat entry becomes a
 * ChatRoomResponse that parses its own text through handleInput. The enabled flag is only stored
 * for callers.
 */
package unnamed;

import java.util.Vector;

public final class UserInfoResponse extends ServerResponse {
   private String so = "";
   private String status = "";
   private String userMsg = "";
   private String pstnBalance = "";
   private String pstnCurrency = "";
   private Vector contacts = new Vector(30);
   private Vector chats = new Vector(10);
   private boolean enabled = false;


   /**
    * enabled is fixed here and never changed by parsing.
    */
   public UserInfoResponse(boolean enabled) {
      this.enabled = enabled;
   }

   public final void handleInput(String data) {
      this.parseResponse(data);
      if(this.response == null) {
         return;
      } else {
         JsonValue info;
         // A missing info object leaves the five fields as they were, which is empty strings for a
         // new instance.
         if((info = this.response.getObject("info")) != null) {
            JsonObject infoObject;
            this.so = (infoObject = new JsonObject(info.toString())).getString("so");
            this.status = infoObject.getString("status");
            this.userMsg = infoObject.getString("user_msg");
            this.pstnBalance = infoObject.getString("pstnbalance");
            this.pstnCurrency = infoObject.getString("pstncurrency");
            infoObject.close();
         }

         // A missing array gives zero entries; neither vector is cleared, so repeated calls
         // accumulate items.
         String[] contactData = this.response.getArray("contact");

         int index;
         String entryData;
         ContactEntry contact;
         for(index = 0; index < contactData.length; ++index) {
            entryData = contactData[index];
            (contact = new ContactEntry()).setConnection(this.getConnection());
            contact.setData(entryData);
            this.contacts.addElement(contact);
         }

         // Chats go through handleInput rather than setData, so each entry is parsed as a full
         // response of its own.
         String[] chatData = this.response.getArray("chat");

         for(index = 0; index < chatData.length; ++index) {
            entryData = chatData[index];
            ChatRoomResponse chat;
            (chat = new ChatRoomResponse()).setConnection(this.getConnection());
            chat.handleInput(entryData);
            this.chats.addElement(chat);
         }

         // The parsed response is released only after both arrays are read, because getArray reads
         // from it.
         this.response.close();
         this.response = null;
      }
   }

   public final void handleAction() {
   }

   public final String getSo() {
      return this.so;
   }

   public final String getStatus3() {
      return this.status;
   }

   public final String getUserMsg() {
      return this.userMsg;
   }

   public final String getPstnBalance() {
      return this.pstnBalance;
   }

   public final Vector getContacts() {
      return this.contacts;
   }

   public final Vector getChats() {
      return this.chats;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }
}
