/*
 * Request for the description of one RSS event, identified by its event id.
 */
package unnamed;

public final class RssDescRequest extends BaseRequest {
   private String rssPath = "/API/rss_desc_get?";
   private String eventId = "";

   /**
    * Example: base B, session S and event E give B/API/rss_desc_get?sid=S&evtid=E.
    */
   public final void handleAction() {
      this.url = (new StringBuffer(String.valueOf(this.getBaseUrl()))).append(this.rssPath).toString();
      String current = this.url;
      this.url = (new StringBuffer(String.valueOf(current))).append("sid=").append(this.getSessionId()).toString();
      current = this.url;
      this.url = (new StringBuffer(String.valueOf(current))).append("&evtid=").append(this.eventId).toString();
   }

   public final void handleInput(String input) {
   }

   public final ServerResponse createConnection() {
      return new DescriptionScreen();
   }

   /**
    * Clears the event id, then runs the inherited reset.
    */
   public final void reset() {
      this.eventId = "";
      super.reset();
   }

   public final void setEventId(String eventId) {
      this.eventId = eventId;
   }
}
