package unnamed;

public final class ChatIdFetcher extends ResponseHandler
{
  private String chatId = "";

  /**
   * If parsing leaves no response, the previously read chatId stays unchanged. The response is
   * closed once chat_id is read.
   */
  public final void handleInput(String input) {
    parseResponse(input);
    if (this.response != null) {
      this.response.getValue("service");
      this.chatId = this.response.getValue("chat_id");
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
