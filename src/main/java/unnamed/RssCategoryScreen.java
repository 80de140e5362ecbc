/*
 * Singleton list screen for RSS news categories. It lists the category groups held by the RSS
 * service, gives each row a title and an icon matched to its category name, and handles commands.
 * Choosing a row that has items queues a navigation to page 401 with that group. Done is offered
 * only when the RSS service has a selection, and it queues a ScreenLoader for page 402 with the
 * service's unique items. Icons and the shared commands are built once in the static initializer.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;
import impl.StyleManager;

public class RssCategoryScreen extends AbstractItemList implements CommandListener2, Focusable, MenuSource {
	/**
	 * Left command offered in non-touch mode while nothing is selected; onCommand matches its id
	 * "CHOOSE".
	 */
	private static ActionCommand2 chooseCommand;
	private static Image entertainmentIcon;
	private static Image financeIcon;
	private static Image newsIcon;
	private static Image politicsIcon;
	private static Image sportsIcon;
	private static Image technologyIcon;
	/**
	 * Per-instance left command with id "DONE", offered once the RSS service has a selection.
	 */
	private final ActionCommand2 doneCommand;
	/**
	 * Right command installed by activate.
	 */
	private static ActionCommand2 cancelCommand;
	/**
	 * Single screen created lazily by getInstance.
	 */
	private static RssCategoryScreen instance;
	/**
	 * Filled by getInstance through Class.forName; a missing class is rethrown as
	 * NoClassDefFoundError.
	 */
	private static Class loadedClass;

	/**
	 * Creates the screen on the first call and returns that same screen on each later call.
	 */
	public static RssCategoryScreen getInstance() {
		if (loadedClass == null) {
			Class found;
			try {
				found = Class.forName("unnamed.RssCategoryScreen");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}

			loadedClass = found;
		}

		if (instance == null) {
			if (loadedClass == null) {
				Class found;
				try {
					found = Class.forName("unnamed.RssCategoryScreen");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}

				loadedClass = found;
			}

			RssCategoryScreen screen = new RssCategoryScreen();
			instance = screen;
			if (loadedClass == null) {
				Class found;
				try {
					found = Class.forName("unnamed.RssCategoryScreen");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}

				loadedClass = found;
			}
		}

		return instance;
	}

	/**
	 * Builds the page from the carousel manager's top menu, an option list placed below it, and
	 * the list cursor, then sizes the screen.
	 */
	protected RssCategoryScreen() {
		this.doneCommand = new ActionCommand2(LocalizedStrings.getString(267), "DONE");
		this.currentService = SourceType.RSS;
		this.setContainer(new ChoiceItem(null, null));
		this.topMenu = this.getCarousselManager().connect();
		this.bottomMenu = new OptionList(1, 1, this);
		this.bottomMenu.setPage(0);
		// The bottom menu starts on page 0 at a y equal to the top menu height, so the two menus
		// do not overlap.
		this.bottomMenu.setPosition(0, this.topMenu.getHeight());
		this.getPageView().setChildren(new Widget[]{this.topMenu, this.bottomMenu, this.cursor});
		this.resetSize();
	}

	public final Object[] getLabels() {
		return new String[]{LocalizedStrings.getString(245)};
	}

	public final BaseScreen2[] getMenuItems() {
		// The menu consists only of the shared instance.
		return new BaseScreen2[]{getInstance()};
	}

	public final OptionList getBottomMenu() {
		return this.bottomMenu;
	}

	public final String getRowTitle(int row) {
		return null;
	}

	public final TextView[] scrollActive(int row) {
		return null;
	}

	public final int connect() {
		return 11;
	}

	/**
	 * The left command is Done when the RSS service exists and has a selection. Otherwise it is
	 * Choose outside touch mode, and there is no left command in touch mode.
	 */
	public final void notifyDevice() {
		RssService service;
		if ((service = (RssService) SessionManager.connect().findBinding(SourceType.RSS)) != null && service.hasSelection()) {
			super.setLeftCommand(this.doneCommand);
		} else if (!TouchController.isTouchMode()) {
			super.setLeftCommand(chooseCommand);
		} else {
			super.setLeftCommand((ActionCommand2) null);
		}

	}

	public final void activate() {
		super.setRightCommand(cancelCommand);
	}

	public final int getScreenType() {
		return 400;
	}

	public final void onCommand(Object command) {
		// Commands are compared by reference with the same string literals used as command ids
		// above. Java interns equal literals, so the ids from chooseCommand and doneCommand match.
		if ((String) command == "CHOOSE") {
			// CHOOSE opens the selected category through isMultiline; its result is ignored here.
			this.isMultiline();
		} else {
			SessionManager manager;
			RssService service;
			// DONE only queues page 402 when the service reports a selection.
			if ((String) command == "DONE" && (service = (RssService) (manager = SessionManager.connect()).findBinding(SourceType.RSS)).hasSelection()) {
				ActionQueue.getInstance().enqueue(new ScreenLoader(402, service.getUniqueItems(), 2));
			}
		}

	}

	/**
	 * On each swipe-state change the list is refilled from the RSS service's categories and kept
	 * as it is when the service has none. The cursor and the left command are then refreshed.
	 */
	public final void updateSwipeActive(boolean active) {
		super.updateSwipeActive(active);
		SessionManager manager;
		RssService service = (RssService) (manager = SessionManager.connect()).findBinding(SourceType.RSS);
		Vector categories;
		if ((categories = service.getCategories()) != null) {
			this.setItems(categories);
		}

		this.refreshCursor();
		this.notifyDevice();
	}

	/**
	 * Returns true and queues page 401 only when the selected group has at least one item; no
	 * selection or an empty group returns false.
	 */
	public final boolean isMultiline() {
		ItemGroup group;
		if ((group = (ItemGroup) this.getSelectedItem()) != null && group.getItems() != null && !group.getItems().isEmpty()) {
			ActionQueue.getInstance().enqueue(NavigationTask.createPageWithData(401, group, SourceType.RSS, 1));
			return true;
		} else {
			return false;
		}
	}

	public final ScrollableListView getCursor() {
		return this.cursor;
	}

	public final boolean isReady() {
		return true;
	}

	public final boolean usesIcons() {
		return false;
	}

	public final ViewItem[] getRowTexts(int row) {
		// A missing group or a null title yields an empty text run rather than null.
		String title = "";
		ItemGroup group;
		if ((group = (ItemGroup) this.getItem(row)) != null) {
			title = group.getTitle();
		}

		if (title == null) {
			title = "";
		}

		return new ViewItem[]{new TextItem(title)};
	}

	public final Image getRowImage(int row) {
		ItemGroup group;
		// The title is compared case-insensitively with each NewsCategory name in turn and the
		// first match wins. No match, no group or no title falls back to the generic RSS icon.
		if ((group = (ItemGroup) this.getItem(row)) != null && group.getTitle() != null) {
			if (group.getTitle().equalsIgnoreCase(NewsCategory.ENTERTAINMENT.toString())) {
				return entertainmentIcon;
			}

			if (group.getTitle().equalsIgnoreCase(NewsCategory.FINANCE.toString())) {
				return financeIcon;
			}

			if (group.getTitle().equalsIgnoreCase(NewsCategory.NEWS.toString())) {
				return newsIcon;
			}

			if (group.getTitle().equalsIgnoreCase(NewsCategory.POLITICS.toString())) {
				return politicsIcon;
			}

			if (group.getTitle().equalsIgnoreCase(NewsCategory.SPORTS.toString())) {
				return sportsIcon;
			}

			if (group.getTitle().equalsIgnoreCase(NewsCategory.TECHNOLOGY.toString())) {
				return technologyIcon;
			}
		}

		return StyleManager.rssIcon;
	}

	public final ProfileRef getFontStyle() {
		// The "DeFrog" theme uses an alternate list item style.
		return "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.listItemAlt : UiTheme.inputPanel;
	}

	static {
		// Built when the class loads, so the images and localized labels are read once, before any
		// instance exists.
		chooseCommand = new ActionCommand2(LocalizedStrings.getString(252), "CHOOSE");
		entertainmentIcon = StyleManager.getImage("service/rss/category_entertainment.png");
		financeIcon = StyleManager.getImage("service/rss/category_finance.png");
		newsIcon = StyleManager.getImage("service/rss/category_news.png");
		politicsIcon = StyleManager.getImage("service/rss/category_politics.png");
		sportsIcon = StyleManager.getImage("service/rss/category_sports.png");
		technologyIcon = StyleManager.getImage("service/rss/category_technology.png");
		cancelCommand = new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(34, SourceType.RSS));
	}
}
