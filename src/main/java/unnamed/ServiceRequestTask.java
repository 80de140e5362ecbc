/*
 * Task that posts a status or sends a MySpace or Facebook action, showing a progress popup while
 * the request runs. As the ResponseListener2 for the request, it then replaces that popup with a
 * success or failure dialog. The action field chooses the session call for MySpace and Facebook,
 * and only the Twitter path checks the text.
 */
package unnamed;

import impl.LocalizedStrings;

public final class ServiceRequestTask extends RunnableTask implements ResponseListener2
{
	private int			action;
	private String		serviceUrl;
	private String		text1;
	private String		text2;
	private FeedItem	callback;
	private SourceType		service;

	public ServiceRequestTask(int action, String serviceUrl, String text1, String text2, Object obj, SourceType service)
	{
		super(false);
		this.action = action;
		this.serviceUrl = serviceUrl;
		this.text1 = text1;
		this.text2 = text2;
		this.service = service;
		if (obj instanceof FeedItem)
			this.callback = (FeedItem) obj;
	}

	/**
	 * Leaves action at 0, so a MySpace or Facebook task built here goes through sendAction.
	 */
	public ServiceRequestTask(String mesj, FeedItem post, SourceType service)
	{
		super(false);
		text2 = mesj;
		callback = post;
		this.service = service;
	}

	public final void run()
	{
		ServiceSession ts = ((ServiceSession) SessionManager.connect().findBinding(service));
		if (service == SourceType.TWITTER)
		{
			// An empty Twitter status shows error string 407 and sends nothing.
			if (text2 == null || text2.length() <= 0)
			{
				getUiManager().setCurrentScreen(
						(new PopupDialog(LocalizedStrings.getString(407), 2, new ChoiceItem(new ActionCommand2(LocalizedStrings
								.getString(250), new RefreshTask2()), null))));
				return;
			}
			// Without a binding the task does nothing visible. The popup goes up before the request
			// is sent, so that an answer, however fast, replaces it.
			if (ts != null)
			{
				getUiManager().setCurrentScreen(new ProgressPopup(LocalizedStrings.getString(554), new ChoiceItem(null, null)));
				ts.postStatus(callback, text2, this);
			}
		}
		else if ((service == SourceType.MYSPACE) || (service == SourceType.FACEBOOK))
		{
			if (ts != null)
			{
				getUiManager().setCurrentScreen(new ProgressPopup(LocalizedStrings.getString(647), new ChoiceItem(null, null)));
				if (action == 0)
					ts.sendAction(callback, text1, text2, this);
				else if (action == 1)
					ts.sendRequest(callback, text1, text2, this);
				else if (action == 2)
					ts.sendRaw(serviceUrl, text1, text2, this);
			}
		}
	}

	/**
	 * Success shows the server's message, or string 408 when it is empty, in a dialog of type 1
	 * whose RefreshCommand also owns the popup. Failure shows the message, or string 409, in a
	 * type 2 dialog with RefreshTask2.
	 */
	public final void onResponse(StatusMessage status)
	{
		String errorCode = status.getMessage();
		if (status.isSuccess())
		{
			if (errorCode == null || errorCode.length() == 0)
				errorCode = LocalizedStrings.getString(408);
			RefreshCommand swipe = new RefreshCommand();
			PopupDialog errorPopup = (new PopupDialog(errorCode, 1, new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(250),
					swipe), null)));
			errorPopup.updateSwipeActive(true);
			errorPopup.setOwner(swipe);
			getUiManager().setCurrentScreen(errorPopup);
		}
		else
		{
			if (errorCode == null || errorCode.length() == 0)
				errorCode = LocalizedStrings.getString(409);
			getUiManager().setCurrentScreen((new PopupDialog(errorCode, 2, new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(250),
					new RefreshTask2()), null))));
		}

	}

}
