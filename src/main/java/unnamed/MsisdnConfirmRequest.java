/*
 * Builds a confirmation URL from the base URL, the API path, the session id and the code set by
 * setCode. The reply body is ignored, and a PlaceholderScreen2 serves as the response object.
 */
package unnamed;

public final class MsisdnConfirmRequest extends BaseRequest
{
    private String apiPath     = "/API/account_msisdn_confirm?";
    private String  confirmCode   = "";

    public final void handleAction()
    {
        url = new StringBuffer(String.valueOf(getBaseUrl())).append(apiPath).toString();
        url = new StringBuffer(String.valueOf(url)).append("sid=").append(getSessionId()).toString();
        // If setCode was never called, the code parameter is sent empty.
        url = new StringBuffer(String.valueOf(url)).append("&code=").append(confirmCode).toString();
    }

    public final void handleInput(String rawText)
    {
    }

    public final ServerResponse createConnection()
    {
        return new PlaceholderScreen2();
    }

    public final void setCode(String code)
    {
        confirmCode = code;
    }
}
