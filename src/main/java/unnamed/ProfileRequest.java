package unnamed;

/**
 * Signs one service out: "<base>/API/service_logout?sid=<sid>&service=<name>". The counterpart of
 * ServiceLoginRequest; the reply carries only rc and user_msg.
 */
public final class ProfileRequest extends BaseRequest {
    private String logoutPath = "/API/service_logout?";
    private String serviceName = "";

    public final void handleAction() {
        this.url = new StringBuffer(String.valueOf(getBaseUrl())).append(this.logoutPath).toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("sid=").append(getSessionId()).toString();
        this.url = new StringBuffer(String.valueOf(this.url)).append("&service=").append(this.serviceName).toString();
    }

    public final void handleInput(String input) {
    }

    public final ServerResponse createConnection() {
        return new ProfileResponse();
    }

    public final void reset() {
        this.serviceName = "";
        super.reset();
    }

    /** The name of the service to sign out of. */
    public final void setUsername(String serviceName) {
        this.serviceName = serviceName;
    }
}
