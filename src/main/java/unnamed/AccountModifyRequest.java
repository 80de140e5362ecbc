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
        this.url = new StringBuffer(String.valueOf(getBaseUrl())).append(this.modifyPath).toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("sid=").append(getSessionId()).toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("&bg_sms=").append(this.bgSms ? "1" : "0").toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("&notify=").append(UrlCodec.encode(this.extra)).toString();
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
