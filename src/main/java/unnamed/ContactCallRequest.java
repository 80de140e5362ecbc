/*
 * Builds a contact-call URL from the callUrl setting, the session id and the service id, plus the
 * URL-encoded destination and source. The response object is a DialerConfig.
 */
package unnamed;

public final class ContactCallRequest extends BaseRequest {

    
    private String apiPath = "/API/contact_call?";

    private String destination = "";
    private String source = "";

    public final void handleAction() {
        
        
        // The base URL comes from the callUrl setting, not from getBaseUrl().
        this.url = AppSettings.getInstance().getValue(AppSettings.callUrl) + apiPath;
        this.url += "sid=" + getSessionId();
        this.url += "&service=" + getService().getId();
        this.url += "&dest=" + UrlCodec.encode(destination);
        this.url += "&src=" + UrlCodec.encode(source);
    }

    public final void handleInput(String inputSrc) {
    }

    public final ServerResponse createConnection() {
        return new DialerConfig();
    }
  
  
}
