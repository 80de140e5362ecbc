/*
 * Builds the email-delete API URL from the base URL, session id, service name and event id, and
 * createConnection supplies an EmailDeleteResponse to parse the reply.
 */
package unnamed;

public final class EmailDeleteRequest extends BaseRequest
{

  private String emailDeletePath = "/API/email_delete?";

  private String eventId = "";

  private MailMessage message = null;

  public final void handleAction()
  {
    url = getBaseUrl() + emailDeletePath;

    url = url + "sid=" + getSessionId();
    url += "&service=" + getService().getName();
    // eventId starts empty and no method here assigns it, so evtid is sent with an empty value.
    url += "&evtid=" + eventId;
  }

  public final void handleInput(String input)
  {
  }

  public final MailMessage getMessage() {
    return message;
  }

  public final ServerResponse createConnection() {
    return new EmailDeleteResponse();
  }
}
