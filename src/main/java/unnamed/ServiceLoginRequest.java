/*
 * Builds a service-login request URL from the base URL, the path and the session id, adding one
 * login parameter for each entry queued with addEntry. The reply is parsed by a
 * ServiceResponseParser and handleInput ignores input, so entries must be added before
 * handleAction builds the URL.
 */
package unnamed;

import java.util.Vector;

public final class ServiceLoginRequest extends BaseRequest
{
  private String servicePath = "/API/service_login?";
  private Vector loginEntries = new Vector(0);

  public final void handleAction()
  {
    this.url = new StringBuffer(String.valueOf(getBaseUrl())).append(this.servicePath).toString();
    String str = this.url;
    this.url = new StringBuffer(String.valueOf(str)).append("sid=").append(getSessionId()).toString();

    // each login is encoded as its own query string and then encoded again as the value of "login"
    for (int i = 0; i < this.loginEntries.size(); i++) {
      String str2 = this.url;
      this.url = new StringBuffer(String.valueOf(str2)).append("&login=").toString();

      String str3 = "";

      LoginEntry entry = (LoginEntry)this.loginEntries.elementAt(i);
      // The service name is appended without encoding, unlike the other fields.
      str3 = new StringBuffer(String.valueOf(str3)).append("service=").append(entry.getService()).toString();
      str3 = new StringBuffer(String.valueOf(str3)).append("&id=").append(UrlCodec.encode(entry.getId())).toString();
      str3 = new StringBuffer(String.valueOf(str3)).append("&cred1=").append(UrlCodec.encode(entry.getCred1())).toString();

      // cred2 is left out when null or empty, so an entry for service S with id "bob" and cred1
      // "x" yields "service=S&id=bob&cred1=x" before the outer encoding.
      if ((entry.getCred2() != null) && (entry.getCred2().length() > 0)) {
        str3 = new StringBuffer(String.valueOf(str3)).append("&cred2=").append(UrlCodec.encode(entry.getCred2())).toString();
      }

      String str4 = this.url;
      this.url = new StringBuffer(String.valueOf(str4)).append(UrlCodec.encode(str3)).toString();
    }
  }
  public final void handleInput(String input) { }
  public final ServerResponse createConnection() { return new ServiceResponseParser();
  }

  public final void clearEntries()
  {
    this.loginEntries.removeAllElements();
  }

  public final void addEntry(String service, String id, String cred1, String cred2)
  {
    this.loginEntries.addElement(new LoginEntry(this, service, id, cred1, cred2));
  }
}
