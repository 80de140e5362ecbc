/*
 * Reports the outcome of a contact call request to the listener attached to that request, and logs
 * an error for any other request type. The connection's error code and user message are always
 * wrapped in a FailureResponse.
 */
package unnamed;

public final class CallSetupHandler extends BaseAction implements ServiceHandler2
{

    private ImService callSession = null;

    private boolean responsePending = false;

    public CallSetupHandler(ImService session)
    {
	super();
	this.callSession = session;
    }

    /**
     * Handles a response; only call responses are expected here.
     */
    public final void onResult(BaseRequest request)
    {
	if (request instanceof ContactCallRequest)
	{
	    ContactCallRequest parseReq = (ContactCallRequest) request;
	    DialerConfig dialerReq = (DialerConfig) parseReq.getConnection2();
	    // Without an attachment the result is dropped silently; with one, it must be a
	    // ResponseListener2 or the cast throws.
	    if (parseReq.getAttachment() != null)
	    {
		((ResponseListener2) parseReq.getAttachment()).onResponse(new FailureResponse(dialerReq.getErrorCode(), dialerReq.getUserMessage(), parseReq.getService()));
	    }
	}
	else
	{
	    log("CallSetup.onCommResponse got a response from an unexpected class", LevelType.ERROR);
	}
    }
}
