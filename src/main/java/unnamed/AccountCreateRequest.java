/*
 * Builds the query URL for an account-creation call from the fields set through the setters. Each
 * text field is URL-encoded, while the session id, the fixed eula flag, the marketing flag and
 * bg_sms are added as they are. The response object is a DefaultScreen, and reset empties the
 * fields so the request can be filled again.
 */
package unnamed;

public final class AccountCreateRequest extends BaseRequest {

    private String apiPath = "/API/account_create?";

    private String userName = "";
    private String password = "";
    private String email = "";
    private String countryCode = "";
    private String phone = "";
    private String marketing = "";
    private String bgSms = "";

    
    //<editor-fold defaultstate="collapsed" desc="AbstractTask Lifecycle">
    public final void handleAction() {
        
        // Assigning rather than appending rebuilds the URL from scratch, so calling handleAction
        // twice does not repeat parameters.
        this.url = getBaseUrl() + apiPath;
        this.url += "name=" + UrlCodec.encode(this.userName);
        this.url += "&password=" + UrlCodec.encode(this.password);
        this.url += "&email=" + UrlCodec.encode(this.email);
        this.url += "&sid=" + getSessionId();
        this.url += "&cc=" + UrlCodec.encode(this.countryCode);
        this.url += "&phone=" + UrlCodec.encode(this.phone);
        this.url += "&eula=1";
        // After setMarketing this is "0" or "1"; if the setter was never called it is sent empty.
        this.url += "&market=" + this.marketing;

        // An empty bgSms is filled first from the stored setting and then, if that is also null or
        // empty, with "1". The chosen value stays in the field for later calls until reset.
        if (this.bgSms == null || this.bgSms.length() < 1) {this.bgSms = AppSettings.getInstance().getValue(AppSettings.bgSms);}
        if (this.bgSms == null || this.bgSms.length() < 1) {this.bgSms = "1";}
        
        this.url += "&bg_sms=" + this.bgSms;

    }

    public final void handleInput(String inputSrc) {
    }

    public final ServerResponse createConnection() {
        return new DefaultScreen();
    }
    //</editor-fold>

    
    public final void reset() {
        
        userName = "";
        password = "";
        email = "";
        countryCode = "";
        phone = "";
        marketing = "";
        bgSms = "";
    }
    
     public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setMarketing(boolean status) {
        
        this.marketing = "0";
        
        if (status) {this.marketing = "1";}
    }
}
