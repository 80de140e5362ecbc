/*
 * Builds the email_mark API URL from the base URL, session id, service name, event id and read
 * status. createConnection supplies the EmailMarkResponse that receives the result.
 */
package unnamed;

public final class EmailMarkRequest extends BaseRequest {
   private String path = "/API/email_mark?";
   private String eventId = "";
   private String readStatus = "";

   public final ServerResponse createConnection() {
      return new EmailMarkResponse();
   }

   public final void handleAction() {
      this.url = this.getBaseUrl() + this.path;
      this.url = this.url + "sid=" + this.getSessionId();
      this.url = this.url + "&service=" + this.getService().getName();
      this.url = this.url + "&evtid=" + this.eventId;
      this.url = this.url + "&read=" + this.readStatus;
   }

   public final void handleInput(String content) {}
}
