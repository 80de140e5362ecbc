/*
 * Exits the app when quick exit is set in the device settings; otherwise opens a confirmation
 * screen.
 */
package unnamed;

public final class LoginCheckTask extends RunnableTask
{
	public LoginCheckTask()
	{
		super(false);
	}

	public final void run()
	{
		if (SessionManager.connect().notifyDevice().isQuickExit())
		{
			AppExit.connect();
			return;
		}
		this.getUiManager().navigate(new ConfirmScreen2(1), 1);
	}
}
