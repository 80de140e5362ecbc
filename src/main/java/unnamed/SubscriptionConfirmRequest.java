/*
 * Builds the subscription-confirm URL from the base URL, the path and the session id; an
 * EmptyResponse handles the reply, and handleInput ignores input.
 */
package unnamed;

public final class SubscriptionConfirmRequest extends BaseRequest
{
  private String confirmPath = "/API/subscription_confirm?";

  public final void handleAction()
  {
    this.url = new StringBuffer(String.valueOf(getBaseUrl())).append(this.confirmPath).toString();
    String str = this.url;
    this.url = new StringBuffer(String.valueOf(str)).append("sid=").append(getSessionId()).toString();
  }
  public final void handleInput(String input) { }

  public final ServerResponse createConnection() { return new EmptyResponse();
  }
}
