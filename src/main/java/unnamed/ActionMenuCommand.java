/*
 * Builds and shows a popup menu for the current page mode. The mode is passed to the base command
 * with a fixed RSS source and kept in pageMode. run checks whether the mail network is loaded,
 * then builds a HorizontalPanel of menu items for modes 30 to 32, or obtains one from connect()
 * for modes 33 and 34. It makes it the current screen through the UI manager. A DELETE or EMAIL
 * entry is a null slot when nothing is selected or mail is unavailable.
 */
package unnamed;

/*
 * This command puts up the menu
 */
public final class ActionMenuCommand extends ActionCommand
{
	/**
	 * Picks the menu branch in run; set once by the constructor.
	 */
	private int pageMode;
	/**
	 * Shared by every instance because it is static; it is built once when the class loads.
	 */
	private static ImageMenuItem pageItem = new ImageMenuItem(new ScreenLoader(400, 1),impl.LocalizedStrings.getString(77));
	private static final SourceType defaultSource = SourceType.RSS;

	private ActionMenuCommand(int _mode)
	{
		super(_mode, defaultSource);
		pageMode = _mode;
	}
	
	/**
	 * The second argument is not stored; construction goes through the private constructor with
	 * the mode alone.
	 */
	public ActionMenuCommand(int _mode, Object o)
	{
		this(_mode);
	}

	/*
	 * POPUP THE MENU
	 */
	public final void run()
	{
		// Stays null for any mode outside 30 to 34, in which case run shows nothing.
		HorizontalPanel pop = null;

		//see if the mail service is available
		final boolean canEmail = getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.MAIL));

		//build proper menu
		switch (pageMode)
		{
			case 30:
				// The selected group decides whether a DELETE entry is offered; with no selection
				// that slot is null.
				ImageGroup g = (ImageGroup) ArticlesScreen.getInstance().getSelectedItem();
				pop = new HorizontalPanel(new ImageMenuItem[]
				{
					(pageMode == 30) ? pageItem : null,
					(g == null) ? null : new ImageMenuItem("DELETE", impl.LocalizedStrings.getString(83)),
					feedbackCommand,
					logoutCommand,
					infoCommand,
					helpCommand,
					pollCommand
				});
				break;

			case 31:
				pop = new HorizontalPanel(new ImageMenuItem[]
				{
					AppUtil.isViewRssInBrowser() ? new ImageMenuItem("FULL_ARTICLE", impl.LocalizedStrings.getString(82)) : null,
					new ImageMenuItem("DELETE", impl.LocalizedStrings.getString(80)),
					canEmail ? new ImageMenuItem("EMAIL", impl.LocalizedStrings.getString(81)) : null,
				}, true);
				break;

			case 32:
				// With no selected event both DELETE and EMAIL are null slots, while DELETE_ALL
				// and DELETE_CHANNEL are always offered.
				RssEvent temp = (RssEvent) RssEventsListScreen.getInstance().getSelectedItem();
				pop = new HorizontalPanel(new ImageMenuItem[]
				{
					(temp == null) ? null : new ImageMenuItem("DELETE", impl.LocalizedStrings.getString(80)),
					new ImageMenuItem("DELETE_ALL", impl.LocalizedStrings.getString(78)),
					new ImageMenuItem("DELETE_CHANNEL", impl.LocalizedStrings.getString(83)),
					(temp != null && canEmail) ? new ImageMenuItem("EMAIL", impl.LocalizedStrings.getString(81)) : null,
				}, true);
				break;

			case 33:
			case 34:
				// Modes 33 and 34 share one case and get their panel from connect() instead of
				// building one here.
				pop = connect();
		}

		//ok, show the menu if one is selected
		if (pop != null)
		{
			getUiManager().setCurrentScreen(pop);
		}
	}
}
