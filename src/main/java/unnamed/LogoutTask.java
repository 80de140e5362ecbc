package unnamed;

import impl.LocalizedStrings;

public final class LogoutTask extends RunnableTask
{
	private SessionHandler	session;

	public LogoutTask(SessionHandler session)
	{
		super(false);
		this.session = session;
	}

	/**
	 * Shows progress, cancels the sign-in of the session, then queues navigation to page 27.
	 */
	public final void run()
	{
		getUiManager().setCurrentScreen(new ProgressPopup(LocalizedStrings.getString(53), null));

		session.getSession().logout();
		ActionQueue.getInstance().enqueue(NavigationTask.createPage(27, session.getScreenId(), 0));
	}
}
