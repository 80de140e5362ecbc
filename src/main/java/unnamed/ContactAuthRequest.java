/*
 * Builds the request URL for the contact authorization call by appending, in order, the endpoint
 * path and the sid, service, contact_name and accept parameters to the base URL, with accept sent
 * as 0. Input given to handleInput is ignored; createConnection hands the reply to a new
 * SessionToken.
 */
package unnamed;

public final class ContactAuthRequest extends BaseRequest {
   private String endpointPath = "/API/contact_auth?";
   private String contactName = "";
   private boolean acceptFlag = false;

   public final void handleAction() {
      this.url = new StringBuffer(String.valueOf(getBaseUrl())).append(this.endpointPath).toString();
      this.url = new StringBuffer(String.valueOf(this.url)).append("sid=").append(getSessionId()).toString();
      this.url = new StringBuffer(String.valueOf(this.url)).append("&service=").append(getService().getName()).toString();
      this.url = new StringBuffer(String.valueOf(this.url)).append("&contact_name=").append(this.contactName).toString();
      this.url = new StringBuffer(String.valueOf(this.url)).append("&accept=").toString();
      this.url = new StringBuffer(String.valueOf(this.url)).append("0").toString();
   }

   public final void handleInput(String data) {
   }

   /**
    * The reply is handled by a SessionToken.
    */
   public final ServerResponse createConnection() {
      return new SessionToken();
   }
}
