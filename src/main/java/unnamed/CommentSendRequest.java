/*
 * Builds the URL for a comment-send API call on a service from fields set by the setters, and
 * hands replies to a ServiceHandler. The service, action type and event id are always sent. The
 * friend id and message are added only when non-empty. reset clears every field, so a reused
 * instance does not carry over values from the previous comment.
 */
package unnamed;

/*
 * Sends a comment on the specified Networking service
 */
public final class CommentSendRequest extends BaseRequest
{
	private String path = "/API/service_comment_send?";
	private String service = "";
	private String actionType = "";
	private String eventId = "";
	private String friendId = "";
	private String message = "";
	
	/********** PROTECTED METHODS ***********/
	/**********************************************************************************
	 * handleAction - This builds the request URL & API request
	 **********************************************************************************/
	//********** handleAction **********
	public final void handleAction()
	{
		// Rebuilds the inherited url field each time, starting from the base URL and the path that
		// ends in "?".
		url = new StringBuffer().append(getBaseUrl()).append(path).toString();
        url += ("sid=")+getSessionId();
        // These three parameters are sent even when empty, giving for example
        // "&service=&action_type=&evtid=".
        url += "&service="+service;
        url += "&action_type="+actionType;
        url += "&evtid="+eventId;
        
        // An empty or missing friend id leaves the parameter out entirely.
        if (!StringUtil.isEmpty(friendId))
        {
        	url += "&friend_id="+friendId;
        }
        
        if (!StringUtil.isEmpty(message))
        {
        	// Only the message is URL-encoded; the ids are appended as they are.
        	url += "&msg="+UrlCodec.encode(message);
        }
	}

	//********** handleInput **********
	public final void handleInput(String data)
	{
	}	
		
	//********** createConnection **********
	public final ServerResponse createConnection()
	{
		// The reply to this request is handled by a new ServiceHandler.
		return new ServiceHandler();
	}

	
	/********** PUBLIC METHODS ***********/
	//********** reset **********
	public final void reset()
	{		
		// Clears the fields so that optional ones such as the friend id and message drop out of
		// the next URL.
		service = "";
		actionType = "";
		eventId = "";
		friendId = "";
		message = "";
	}

	//********** setService **********
	public final void setService(String val)
	{
		service = val;
	}

	//********** setActionType **********
	public final void setActionType(String val)
	{
		actionType = val;
	}

	//********** setEventId **********
	public final void setEventId(String val)
	{
		eventId = val;
	}

	//********** setFriendId **********
	public final void setFriendId(String val)
	{
		friendId = val;
	}
	
	//********** setMessage **********
	public final void setMessage(String val)
	{
		message = val;
	}
}
