/*
 * Lists RSS entries taken from the RSS service binding and acts on the selected one. One shared
 * instance is built on the first getInstance call. Its constructor wires a top menu, the RSS
 * bottom tab policy and the cursor into the page view. updateSwipeActive reloads the rows, and
 * getRowTexts, getRowImage and createItem render each row. notifyDevice and activate set the soft
 * keys, and deleting entries reloads the list and schedules the landing and RSS refreshes.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;
import impl.StyleManager;

/**
 * Shows the RSS entries as a list. Each row shows the entry's link, then its last title. Choose,
 * delete, delete-all, email and full-article commands all arrive in onCommand().
 */
public class ArticleScreen extends AbstractItemList implements CommandListener2, Focusable
{
	/**
	 * Left soft-key command; its action string "CHOOSE" is the one onCommand tests for, and
	 * notifyDevice decides when it is shown.
	 */
	private static ActionCommand2 chooseCommand;
	/**
	 * Right soft-key command set by activate; the row container is also built with it.
	 */
	private static ActionCommand2 closeCommand;
	private SourceType pageType = SourceType.RSS;
	private static ArticleScreen instance;
	private static Class cachedClass = null;

	/**
	 * Creates the shared screen on the first call and returns that same object on every later
	 * call.
	 */
	public static ArticleScreen getInstance()
	{
		if (cachedClass == null)
		{
			cachedClass = ArticleScreen.class;
		}
		if (ArticleScreen.instance == null)
		{
			if (cachedClass == null)
			{
				cachedClass = ArticleScreen.class;
			}
			ArticleScreen.instance = new ArticleScreen();
			if (cachedClass == null)
			{
				cachedClass = ArticleScreen.class;
			}
		}
		return ArticleScreen.instance;
	}

	protected ArticleScreen()
	{
		final ArticleScreen article = this;
		article.pageType = SourceType.RSS;
		// The static commands already exist here, because the static block finishes during class
		// initialization, before getInstance can construct an instance.
		article.setContainer(new ChoiceItem(null, closeCommand));
		article.topMenu = article.getCarousselManager().connect();
		ServiceTabFactory.getInstance();
		article.bottomMenu = ServiceTabFactory.getPolicy(article.pageType);
		article.bottomMenu.setPage(0);
		// The top menu is connected before the bottom menu because the bottom menu is placed
		// directly below it, at the top menu's height.
		article.bottomMenu.setPosition(0, article.topMenu.getHeight());
		article.getPageView().setChildren(new Widget[] { article.topMenu, article.bottomMenu, article.cursor });
		this.resetSize();
	}

	public final void initLayout(final ScreenBase screenBase, final boolean b)
	{
		super.initLayout(screenBase, b);
		// Every layout pass returns the bottom tabs to their first page, just as the constructor
		// does.
		this.bottomMenu.setPage(0);
	}

	public final void onLeave(final ScreenBase screenBase, final boolean b)
	{
		super.onLeave(screenBase, b);
	}

	@Override
	public final String getRowTitle(final int n)
	{
		return null;
	}

	@Override
	public final int connect()
	{
		return 11;
	}

	public final void onCommand(final Object o)
	{
		final RssEvent rssEvent;
		// With no selected entry, every command, CHOOSE included, is ignored.
		if ((rssEvent = (RssEvent) this.getSelectedItem()) == null)
		{
			return;
		}
		if ((String) o == "CHOOSE")
		{
			// Choosing opens the article page through isMultiline, and its boolean result is not
			// used here.
			this.isMultiline();
			return;
		}
		if (((String) o).equalsIgnoreCase("DELETE"))
		{
			// Delete removes the entry through the entry's own callback and returns to the default
			// screen. It then reloads rows from the RSS service via updateSwipeActive, schedules
			// the landing refresh for this screen's source type and starts the RSS refresh.
			rssEvent.getCallback().removeEntry(rssEvent);
			this.getUiManager().showDefaultScreen();
			this.updateSwipeActive(false);
			LandingRefresher.connect().schedule(this.pageType, RefreshFlags.NONE, SourceType.UNKNOWN, 1, false);
			RssRefreshTask.connect().start(RefreshFlags.REFRESH_NEWS_ARTICLE, true);
			return;
		}
		if (((String) o).equalsIgnoreCase("DELETE_ALL"))
		{
			final RssService rssService;
			// Delete-all only touches the service and list when an RSS binding exists; the
			// navigation and both refreshes run either way.
			if ((rssService = (RssService) SessionManager.connect().findBinding(SourceType.RSS)) != null)
			{
				rssService.updateItems();
				this.setItems((Vector) null);
				this.refreshCursor();
			}
			this.getUiManager().showDefaultScreen();
			LandingRefresher.connect().schedule(this.pageType, RefreshFlags.NONE, SourceType.UNKNOWN, 1, false);
			RssRefreshTask.connect().start(RefreshFlags.REFRESH_NEWS_ARTICLE, true);
			return;
		}
		if (((String) o).equalsIgnoreCase("EMAIL"))
		{
			// Email only returns to the default screen.
			this.getUiManager().showDefaultScreen();
			return;
		}
		if (((String) o).equalsIgnoreCase("FULL_ARTICLE"))
		{
			final String summary;
			// The summary is queued as a URL task only when it is non-empty; otherwise nothing
			// happens.
			if ((summary = rssEvent.getSummary()).length() > 0)
			{
				ActionQueue.getInstance().enqueue(new UrlTask(summary, false));
			}
		}
	}

	public final boolean isMultiline()
	{
		RssEvent rssEvent;
		// Returns true only when an entry is selected and the page task was queued, and false when
		// nothing is selected.
		if ((rssEvent = (RssEvent) this.getSelectedItem()) != null)
		{
			// Hands the whole item list and the selected row to the article page (407), not only the
			// selected entry.
			ActionQueue.getInstance().enqueue(NavigationTask.createPageTyped(407, this.items, this.cursor.getVisibleCount(), SourceType.RSS, 1));
			return true;
		}
		return false;
	}

	@Override
	public final IndexedTable getLayout()
	{
		return StyleRegistry.findLayout(StyleManager.themeName);
	}

	@Override
	public final Image getRowImage(final int n)
	{
		// Uses the image stored as the entry's tag and falls back to the theme's RSS icon; a
		// missing entry gives no image.
		final Image rssIcon = StyleManager.rssIcon;
		RssEvent rssEvent;
		if ((rssEvent = (RssEvent) this.getItem(n)) == null)
		{
			return null;
		}
		Image image;
		if ((image = (Image) rssEvent.getTag()) == null)
		{
			image = rssIcon;
		}
		return image;
	}

	@Override
	public final TextView[] scrollActive(final int n)
	{
		return null;
	}

	@Override
	public final void updateSwipeActive(final boolean b)
	{
		// Rows always come fresh from the RSS service binding; with no rows, the base class's
		// swipe handling is skipped.
		this.setItems(((RssService) SessionManager.connect().findBinding(SourceType.RSS)).getFeedItems());
		this.refreshCursor();
		if (this.getItemCount() == 0)
		{
			return;
		}
		super.updateSwipeActive(b);
	}

	@Override
	public final String[] getLoadingSteps()
	{
		return BaseScreen2.loadingTexts;
	}

	@Override
	public final boolean isReady()
	{
		return true;
	}

	@Override
	public final boolean usesIcons()
	{
		return false;
	}

	@Override
	public final SourceType getCurrentService()
	{
		return SourceType.RSS;
	}

	@Override
	public final void notifyDevice()
	{
		// The choose key appears only when there is at least one row, outside touch mode, and with
		// no top menu or a disabled one; otherwise the left key is cleared.
		if (this.getItemCount() != 0 && !TouchController.isTouchMode() && (!this.hasTopMenu() || !this.topMenu.isEnabled()))
		{
			this.setLeftCommand(ArticleScreen.chooseCommand);
			return;
		}
		this.setLeftCommand((ActionCommand2) null);
	}

	@Override
	public final void activate()
	{
		this.setRightCommand(ArticleScreen.closeCommand);
	}

	public final ViewItem[] getRowTexts(final int n)
	{
		// s starts empty, so the null check below always takes its first branch: the first text is
		// the link plus a newline, or just "\n" when the row has no entry. Example: link "L" with
		// last title "T" gives the texts "L\n" and "T"; a null last title gives an empty second
		// text.
		String s = "";
		final RssEvent rssEvent;
		if ((rssEvent = (RssEvent) this.getItem(n)) != null)
		{
			s = new StringBuffer(String.valueOf(s)).append(rssEvent.getLink()).toString();
		}
		String string;
		if (s != null)
		{
			string = new StringBuffer(String.valueOf(s)).append("\n").toString();
		}
		else
		{
			string = "";
		}
		final String s2 = string;
		String lastTitle = "";
		final RssEvent rssEvent2;
		if ((rssEvent2 = (RssEvent) this.getItem(n)) != null)
		{
			lastTitle = rssEvent2.getLastTitle();
		}
		String string2;
		if (lastTitle != null)
		{
			string2 = lastTitle;
		}
		else
		{
			string2 = "";
		}
		return new ViewItem[] { new TextItem(s2), new TextItem(string2) };
	}

	public final ChatItem createItem(final int n)
	{
		// The base row is kept and only its container state changes: a disabled entry passes 16 as
		// the first argument of setStateBits and an enabled one passes 0, both with 16 as the
		// second argument.
		final ChatItem dragSlider = super.createItem(n);
		final RssEvent rssEvent;
		if ((rssEvent = (RssEvent) this.getItem(n)) != null)
		{
			final ChatItem textView = dragSlider;
			if (rssEvent.isEnabled())
			{
				textView.getContainer().setStateBits(0, 16);
			}
			else
			{
				textView.getContainer().setStateBits(16, 16);
			}
		}
		return dragSlider;
	}

	@Override
	public final int getScreenType()
	{
		return 405;
	}

	@Override
	public final ProfileRef getFontStyle()
	{
		return StyleRegistry.findStyle(StyleManager.themeName);
	}

	static
	{
		// The choose command's action string must stay "CHOOSE" to match onCommand; both labels
		// come from localized string ids.
		ArticleScreen.chooseCommand = new ActionCommand2(LocalizedStrings.getString(266), "CHOOSE");
		ArticleScreen.closeCommand = new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(33, SourceType.RSS));
	}
}
