/*
 * Parses a server reply and keeps its "chat_id" value, then closes and drops the parsed response;
 * until a reply parses, the id stays empty.
 */
package unnamed;

public final class ChatIdFetcher extends ServerResponse
{
  private String chatId = "";

  public final void handleInput(String input) {
    parseResponse(input);
    if (this.response != null) {
      this.response.getString("service");
      this.chatId = this.response.getString("chat_id");
      this.response.close();
      this.response = null;
    }
  }

  public final void handleAction()
  {
  }

  public final String getChatId() {
    return this.chatId;
  }
}
