package unnamed;

import java.util.Vector;

import impl.LocalizedStrings;
import impl.StyleManager;

/**
 * The article page of the news (pages 403, 407 and 408): one article of a channel list, paged with
 * the previous and next keys. Its headline and text are shown, and the full text is fetched once
 * per article. One page is built and reused.
 */
public final class AccountGrid extends PagedScreen {
	private static AccountGrid shown;

	public static AccountGrid current() {
		if (shown == null) {
			shown = new AccountGrid();
		}
		return shown;
	}

	private AccountGrid() {
		this.leftCommand = new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(31, SourceType.RSS));
	}

	/**
	 * The page receives the article list and the position of the article to show.
	 */
	public final void onAction(int pageId, Object items, int index) {
		showPage((Vector) items, index, SourceType.RSS);
	}

	/**
	 * Returns the article shown, an RssEvent.
	 */
	public final Object getSelected() {
		return this.current;
	}

	/**
	 * With true, the article shown is laid out again; the full text has arrived.
	 */
	public final void setRefreshNeeded(boolean refresh) {
		if (refresh) {
			buildContent();
			resetSize();
			getUiManager().requestRepaint(true);
		}
	}

	protected final void buildContent() {
		RssEvent article = (RssEvent) this.current;
		SingleSelectList text = new SingleSelectList(Layouts.getBodyStyle(StyleManager.themeName));
		text.setItems(new ViewItem[] {
			new TextItem(article.getLink() + "\n", Layouts.getHeadingStyle(StyleManager.themeName)),
			new TextItem(article.getLastTitle())
		});
		PageList list = new PageList(Layouts.getListStyle(StyleManager.themeName, 1));
		list.setVisible(false);
		list.setScrollStep(StyleManager.fontText.getHeight());
		list.setChildren(new Widget[] { text });
		getPageView().setChildren(new Widget[] { this.primaryMenu, list });
		// The reply calls setRefreshNeeded when this article is still shown.
		if (!article.isSent()) {
			ActionQueue.getInstance().enqueue(new SignInScreen(article, 0));
		}
	}

	/**
	 * The entries of the article menu: open the full article in the browser, delete the article,
	 * or e-mail it (which only goes back). Other commands go to the pager.
	 */
	public final void onCommand(Object command) {
		RssEvent article = (RssEvent) this.current;
		if ("FULL_ARTICLE".equals(command)) {
			if (article.getSummary().length() > 0) {
				ActionQueue.getInstance().enqueue(new UrlTask(article.getSummary(), false));
			}
		} else if ("DELETE".equals(command)) {
			article.getCallback().removeEntry(article);
			getUiManager().showDefaultScreen();
			RssRefreshTask.connect().start(RefreshFlags.REFRESH_NEWS_ARTICLE, true);
		} else if ("EMAIL".equals(command)) {
			getUiManager().showDefaultScreen();
		} else {
			super.onCommand(command);
		}
	}

	public final int getScreenType() {
		return 407;
	}
}
