/*
 * Builds the URL for a chat-send API call from the base URL, session id, service name, chat id,
 * and the encoded chat name and message. setChat must be called before handleAction, or empty
 * strings are sent. Replies go to a ResultScreen.
 */
package unnamed;

/*
 * This sends a chat to the server
 */
public final class ChatSendRequest extends BaseRequest
{
	/**
	 * Ends in "?", so handleAction can append the query parameters straight after it.
	 */
	private String path = "/API/chat_send?";
	private String chatId = "";
	private String chatName = "";
	private String msg = "";
	
	public final void setChat(String chatId, String chatName, String msg)
	{
		this.chatId = chatId;
		this.chatName = chatName;
		this.msg = msg;
	}
	
	/********** PROTECTED METHODS ***********/
	/**********************************************************************************
	 * handleAction - This builds the request URL & API request
	 **********************************************************************************/
	//********** handleAction **********
	public final void handleAction()
	{
		// Writes to the inherited url field; each call rebuilds it from scratch.
		url = new StringBuffer().append(getBaseUrl()).append(path).toString();
            	url += ("sid=")+getSessionId();
            	url += "&service="+getService().getName();
            	url += "&chat_id="+chatId;            	
            
            	// Only the chat name and the message are URL-encoded; the session id, service name
            	// and chat id are appended as they are.
            	url += "&chatname="+UrlCodec.encode(chatName);            	
            	url += "&msg="+UrlCodec.encode(msg);
	}
	
	//********** handleInput **********
	public final void handleInput(String data)
	{
	}
	
	/**
	 * Returns the message as set, not the encoded form.
	 */
	public final String getMessage()
	{
		return msg;
	}	
		
	//********** createConnection **********
	public final ServerResponse createConnection()
	{
		// The reply to this request is handled by a new ResultScreen.
		return new ResultScreen();
	}	
}
