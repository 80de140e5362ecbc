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

		// The italic style is applied only on the first initialization.
		if (initialize)
		{
			ServiceDetails.applyStyle(OptionList.STYLE_ITALIC);
		}
	}

	public final void refreshFromService()
	{
		SocialNetworkService ss = (SocialNetworkService)
				SessionManager.connect().findBinding(sourceType);

		// The list refreshes only when the binding exists and its session is ONLINE.
		if ((ss != null) && (ss.getSession().getStatus() ==
				ConnectionState.ONLINE))
		{
			showQueue(ss.getOtherQueue());
			refreshList();
		}
	}

	/**
	 * The options command appears only on devices that are not pointer-only and only when the
	 * selected key resolves to an item.
	 */
	public final void notifyDevice()
	{
		if (!impl.DeviceConfig.isPointerOnly())
		{
			FeedItem item;
			if ((item = (FeedItem) findItem(selection.getSettingKey())) != null)
			{
				getChoice().setCommand(optionsCommand);
				return;
			}
			getChoice().setCommand((ActionCommand2) null);
		}
		else
		{
			getChoice().setCommand((ActionCommand2) null);
		}
	}
}
