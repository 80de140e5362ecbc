package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

/**
 * Page 216, "My Comments": the comments left on the user's own profile, one row each (author,
 * text, age). They are asked for when the page is built and arrive as the service's feed entries;
 * the screen is refreshed when they do.
 */
public final class FeedListScreen extends BaseListScreen
{
	public FeedListScreen(SourceType service)
	{
		super(service, false, false);
		primaryMenu = Layouts.createHeader(StyleManager.themeName, currentService, LocalizedStrings.getString(595));
		// "Back" on the right soft key, as on the comment and like pages (215, 220)
		setContainer(new ChoiceItem(null, new ActionCommand2(LocalizedStrings.getString(385), new RefreshCommand())));
		initialize();
		ServiceSession session = (ServiceSession) SessionManager.connect().findBinding(currentService);
		if (session != null)
		{
			String self = ((SettingsStore) session.getSession().getConnection()).loadAccount();
			session.sendRequest(ActionType.COMMENT, null, self, null);
		}
	}

	public final void setupViews()
	{
	}

	public final void isLoadingStateActive()
	{
	}

	public final void loadItems()
	{
		ServiceSession session = (ServiceSession) SessionManager.connect().findBinding(currentService);
		if (session != null)
		{
			items = session.getFeedEntries();
		}
	}

	public final boolean hasFooterItem()
	{
		return false;
	}

	/**
	 * One row per SessionRecord; null while there are none.
	 */
	public final ChatItem[] getExtraItems()
	{
		loadItems();
		if (items == null)
		{
			return null;
		}
		ChatItem[] rows = new ChatItem[itemCount()];
		for (int i = 0; i < rows.length; i++)
		{
			SessionRecord record = (SessionRecord) items.elementAt(i);
			CompositeItem2 row = new CompositeItem2(
					"DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.chipRowAlt : UiTheme.iconParamsN,
					null, null, null, UiTheme.iconParamsO, false, false, true, true, false, false);
			TextView author = new TextView();
			author.setRuns(new ViewItem[] { new TextItem(record.getDetails().getName(), UiTheme.blankFrame) });
			TextView text = new TextView(UiTheme.iconPanelU);
			text.setRuns(new ViewItem[] { new TextItem(record.getText()) });
			TextView age = new TextView();
			age.setRuns(new ViewItem[] { new TextItem(AppUtil.timeAgo(record.getTimestamp()), UiTheme.selectedFrame) });
			row.addMenus(new TextView[] { author, text, age });
			row.setEnabled(true);
			rows[i] = row;
		}
		return rows;
	}

	public final void onCommand(Object command)
	{
	}

	public final int getScreenType()
	{
		return 216;
	}
}
