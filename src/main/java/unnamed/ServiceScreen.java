/*
 * An OptionsScreen for one service type. While that type's binding has an ONLINE session, refresh6
 * reloads the items from the binding's other queue and refreshes the cursor. notifyDevice offers
 * optionsCommand as the left command only on devices that are not pointer-only and only when an
 * item exists at the cursor's visible-count index; otherwise the left command is cleared.
 */
package unnamed;

public final class ServiceScreen extends OptionsScreen
{
	public ServiceScreen(SourceType stateType)
	{
		super(stateType);
	}

	public final void initLayout(ScreenBase prevScreen,
			boolean initialize)
	{
		super.initLayout(prevScreen, initialize);

		// Its tab (index 2) is marked in the tab bar only on the first initialization.
		if (initialize)
		{
			bottomMenu.setPage(2);
		}
	}

	public final void refresh6()
	{
		ServiceSession ss = (ServiceSession)
				SessionManager.connect().findBinding(currentService);

		if ((ss != null) && (ss.getSession().getStatus() ==
				ConnectionState.ONLINE))
		{
			setItems(ss.getOtherQueue());
			refreshCursor();
		}
	}

	public final void notifyDevice()
	{
		if (!impl.DeviceConfig.isPointerOnly())
		{
			FeedItem item;
			if ((item = (FeedItem) getItem(cursor.getVisibleCount())) != null)
			{
				getContainer().setLeftAction(optionsCommand);
				return;
			}
			getContainer().setLeftAction((ActionCommand2) null);
		}
		else
		{
			getContainer().setLeftAction((ActionCommand2) null);
		}
	}
}
