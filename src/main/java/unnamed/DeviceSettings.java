/*
 * A LoginManager that swaps in a ServiceAccount connection for SourceType.AOL. After a successful
 * login it disables every enabled binding whose type SourceType.isConnected accepts, and only then
 * runs the base success handling.
 */
package unnamed;

public final class DeviceSettings extends LoginManager
{
	public DeviceSettings(BaseHandler webServices,
			SourceType delegateType)
	{
		super(webServices, delegateType);

		if (delegateType == SourceType.AOL)
		{
			this.connection = new ServiceAccount(delegateType,
					webServices.getPrefs());
		}
	}

	protected final void onLoginSuccess()
	{
		SourceType[] states = SessionManager.connect().getStates();

		for (int i = 0; i < states.length; ++i)
		{
			SourceType next;
			if (!SourceType.isConnected((next = states[i])))
			{
				continue;
			}

			BaseHandler ss = (BaseHandler)
					SessionManager.connect().findBinding(next);
			if (ss.isEnabled())
			{
				ss.setEnabled(false);
			}
		}

		super.onLoginSuccess();
	}
}
