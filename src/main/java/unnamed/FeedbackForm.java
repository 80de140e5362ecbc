/*
 * List screen that combines a text input row with the service's send queue. setupViews builds the
 * input from a themed form layout and places it in the footer. loadItems and getExtraItems supply
 * the queued entries as rows. onStateChanged turns a confirmed, non-empty text into a ConnectTask
 * on the shared ActionQueue.
 */
package unnamed;

import impl.LocalizedStrings;

public class FeedbackForm extends BaseListScreen implements StateChangeListener
{
	private TextInputScreen navigator;
	private MaskableTextItem list;

	public FeedbackForm(SourceType service, boolean showHeader, boolean showFooter)
	{
		super(service, true, true);
		// The service's menu, as on its inbox.
		setContainer(new ChoiceItem(null, new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(81, currentService))));
	}

	/**
	 * The first value returned by buildForm must be a ProfileRef, because its position places the
	 * input. The theme name picks which layout the footer composite uses.
	 */
	public void setupViews()
	{
		ProfileRef ref;

		Object[] tempValues;
		tempValues = Layouts.buildForm(impl.StyleManager.themeName);
		ref = (ProfileRef) tempValues[0];

		String prompt = LocalizedStrings.getString(582);

		navigator = new TextInputScreen(6, 500, ref.position, prompt, this, prompt, "");

		list = new MaskableTextItem(tempValues, navigator);

		list.setVisible(true);

		if ("DeFrog".equalsIgnoreCase(impl.StyleManager.themeName))
			footerItem = new CompositeItem(MainLayout.inputRowB);
		else
			footerItem = new CompositeItem(UiTheme.iconParamsC);

		((CompositeItem) footerItem).addChild(list);
	}

	public final void isLoadingStateActive()
	{
	}

	/**
	 * Leaves items unchanged when the current service has no binding.
	 */
	public final void loadItems()
	{
		ServiceSession service = null;
		if ((service = ((ServiceSession) SessionManager.connect().findBinding(currentService))) != null)
		{
			items = service.getSendQueue();
		}
	}

	/**
	 * The text is read before the field is cleared, since clearing first would lose it. Both
	 * confirm and cancel empty the field. Only a non-empty message is queued.
	 */
	public final void onStateChanged(boolean state)
	{
		if (state)
		{
			String message = navigator.notifyDevice();
			navigator.setText("");

			if (message != null && message.length() > 0)
			{
				ActionQueue.getInstance().enqueue(new ConnectTask(message, null, currentService));
			}
		}
		else
		{
			navigator.setText("");
		}
	}

	/**
	 * The bottom menu page is reset only on forward navigation and only when showSummary is set.
	 * The page depends on the service, and other services keep their page.
	 */
	public final void initLayout(ScreenBase display, boolean forward)
	{
		super.initLayout(display, forward);
		if (forward)
		{
			if (currentService == SourceType.FACEBOOK)
			{
				if (showSummary == true)
				{
					bottomMenu.setPage(0);
				}
			}
			else if (currentService == SourceType.MYSPACE)
			{
				if (showSummary == true)
				{
					bottomMenu.setPage(OptionList.ORIENT_RIGHT);
				}
			}
		}
	}

	/**
	 * The input is the first row of the list, above the stream.
	 */
	public final boolean hasFooterItem()
	{
		return true;
	}

	/**
	 * Reloads the send queue on every call, so the rows reflect the queue as it is at that moment.
	 */
	public final ChatItem[] getExtraItems()
	{
		loadItems();
		return buildFeedRows();
	}

	public final void onCommand(Object command)
	{
	}

	public final int getScreenType()
	{
		return 202;
	}
}
