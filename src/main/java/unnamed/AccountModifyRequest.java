package unnamed;

/**
 * Changes the account's notification settings:
 * "<base>/API/account_modify?sid=<sid>&bg_sms=<0|1>&notify=<value>". bg_sms, as in account_create,
 * asks for SMS notices while the application is not running; notify carries the stored
 * NotifyMeWhenNotRunning setting, URL-encoded. The reply carries only rc and user_msg.
 */
public final class AccountModifyRequest extends BaseRequest {
    private String modifyPath = "/API/account_modify?";
    private boolean bgSms = false;
    private String extra = "";

    public final void handleAction() {
        this.url = getBaseUrl() + this.modifyPath;
        this.url += "sid=" + getSessionId();
        this.url += "&bg_sms=" + (this.bgSms ? "1" : "0");
        this.url += "&notify=" + UrlCodec.encode(this.extra);
    }

    public final void handleInput(String input) {
    }

    public final ServerResponse createConnection() {
        return new EmptyResponse();
    }

    public final void setBgSms(boolean bgSms) {
        this.bgSms = bgSms;
    }

    /** The NotifyMeWhenNotRunning setting; null is sent as empty. */
    public final void setExtra(String extra) {
        this.extra = extra == null ? "" : extra;
    }
}
