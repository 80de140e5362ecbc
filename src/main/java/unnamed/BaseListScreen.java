/*
 * Abstract list screen: initialize runs the subclass setupViews, creates contentList, fills it
 * through updateSwipeActive and then sets the page children in a fixed order, with the list always
 * last. updateSwipeActive rebuilds the list only when the current service has a session binding.
 * An online session gets the footer and extra rows, and any other session gets one empty
 * CompositeItem. buildFeedRows turns the FeedItems in items into rows with a navigation action,
 * and each row's text is what selectItem searches for. clearFooterItem, and onLeave in touch mode,
 * use contentList without a null check, so initialize must have run first.
 */
package unnamed;

import impl.DeviceConfig;
import impl.StyleManager;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * hasFooterItem decides where footerItem goes: true puts it as the first row inside contentList,
 * false places it above the list as its own page child.
 */
public abstract class BaseListScreen extends BaseScreen2 implements CommandListener2 {
    
	/**
	 * Vector of FeedItem read by buildFeedRows; null and empty both count as nothing loaded for
	 * itemCount and needsLoadingScreen.
	 */
	protected Vector items;
	protected ChatItem footerItem;
	/**
	 * Null until initialize creates it.
	 */
	protected PageList contentList;
	protected LayoutParams account;
	/**
	 * showHeader and showSummary are fixed at construction and decide whether initialize adds
	 * topMenu and bottomMenu to the page.
	 */
	private boolean showHeader;
	protected boolean showSummary;
	
	public abstract void setupViews();
	public abstract void isLoadingStateActive();
	public abstract void loadItems();
	public abstract ChatItem[] getExtraItems();
	public abstract boolean hasFooterItem();
	public abstract void onCommand(Object obj);
	
	public BaseListScreen(SourceType currentService, boolean showHeader, boolean showSummary) {
		account = Layouts.create(StyleManager.themeName);
		this.currentService = currentService;
		this.showHeader = showHeader;
		this.showSummary = showSummary;
	}
	
	public final void initialize() {
		setupViews();
		refreshAll();
		// Created before updateSwipeActive, which writes its children.
		contentList = new PageList(new SoftKeyButton(1));
		updateSwipeActive(true);
		contentList.setWrapAround(true);
		contentList.setVisible(true);
		contentList.setOverlayShown(true);
		contentList.setOverlayEnabled(true);
		// Scrolling moves one line of body text at a time.
		contentList.setScrollStep(StyleManager.fontText.getHeight());
		Vector vector = new Vector();
		if (showHeader) {
			topMenu = getCarousselManager().connect();
			vector.addElement(topMenu);
		}
		if (showSummary) {
			bottomMenu = ServiceTabFactory.getInstance().getPolicy(currentService);
			vector.addElement(bottomMenu);
		}
		if (primaryMenu != null)
			vector.addElement(primaryMenu);
		// Only when updateSwipeActive does not place the footer inside the list; a null footer is
		// skipped either way.
		if (!hasFooterItem() && footerItem != null)
			vector.addElement(footerItem);
		vector.addElement(contentList);
		Widget[] aview = new Widget[vector.size()];
		vector.copyInto(aview);
		getPageView().setChildren(aview);
	}
	
	/**
	 * isLoadingStateActive runs first. The list is then rebuilt only if SessionManager has a
	 * binding for currentService; otherwise its children stay as they were. Both paths end with
	 * refreshAll and the base update.
	 */
	public final void updateSwipeActive(boolean flag) {
		isLoadingStateActive();
		SessionHandler session;
		int count;
		if ((session = SessionManager.connect().findBinding(currentService)) != null) {
			LoginManager connection;
			if ((connection = session.getSession()) != null && connection.getStatus() == ConnectionState.ONLINE) {
				ChatItem aview1[] = getExtraItems();
				boolean flag3;
				if (footerItem != null && hasFooterItem())
					flag3 = true;
				else
					flag3 = false;
				boolean flag5;
				if (aview1 != null && aview1.length > 0)
					flag5 = true;
				else
					flag5 = false;
				// Example: a footer with hasFooterItem true plus three extra rows gives count 4,
				// with the footer at index 0 and the extras at 1 to 3; with no footer the extras
				// start at 0. A count of 0 leaves the current children in place.
				if ((count = (flag3 ? 1 : 0) + (flag5 ? aview1.length : 0)) != 0) {
					Widget[] aview2 = new Widget[count];
					int i = flag3 ? 1 : 0;
					if (flag3)
						aview2[0] = footerItem;
					if (flag5)
						for (int j = 0; j < aview1.length; j++)
							aview2[i + j] = aview1[j];
					contentList.setChildren(aview2);
				}
			} else {
				// A session that is missing or not ONLINE replaces the list with one empty row and
				// moves focus to it.
				contentList.setChildren(new Widget[] {
											new CompositeItem()
										});
				contentList.moveFocus(1, 0);
			}
		}
		refreshAll();
		super.updateSwipeActive(flag);
	}

	public void initLayout(ScreenBase layoutmanager, boolean flag) {
		super.initLayout(layoutmanager, flag);
		// Only a true flag triggers the extra refresh after the base layout.
		if (flag)
			refreshAll();
	}

	/**
	 * The result depends on items alone; the session argument is not read.
	 */
	protected boolean needsLoadingScreen(SessionHandler session) {
		if (items == null || itemCount() == 0)
			return true;
		else
			return false;
	}

	/**
	 * Does nothing before initialize; on devices that are not pointer-only it also sends key
	 * command 4 after the reset.
	 */
	public final void resetPosition() {
		if (contentList != null) {
			contentList.setPosition(-1);
			contentList.setLayoutState(0);
			if (!DeviceConfig.isPointerOnly())
				onKeyCommand(4);
		}
	}

	/**
	 * Replaces every child of contentList, not only the footer row, with one empty row;
	 * contentList must already exist.
	 */
	public void clearFooterItem() {
		footerItem = null;
		CompositeItem composite = new CompositeItem();
		contentList.setChildren(new Widget[] {
									composite
								});
		getUiManager().requestRepaint(false);
	}
	
	/**
	 * One row per FeedItem of items: the author's picture, name, text and age. Choosing a row opens
	 * the item on page 201, which pages through items from there. Null while there are no items.
	 */
	protected final ChatItem[] buildFeedRows() {
		if (items == null)
			return null;
		// An empty items vector gives an empty array rather than null.
		ChatItem[] rows = new ChatItem[itemCount()];
		for (int i = 0; i < rows.length; i++) {
			// Every element must be a FeedItem, or the cast throws ClassCastException.
			FeedItem item = (FeedItem) items.elementAt(i);
			CompositeItem2 row = new CompositeItem2(UiTheme.iconChildrenI, UiTheme.replyFrameParams, UiTheme.iconPanelG, null, null, false, true, true, false, false, false);
			Image picture = (Image) item.getAccountInfo().getImage(StyleManager.getProfileImageWidth(currentService), StyleManager.getProfileImageHeight(currentService));
			if (picture == null)
				picture = StyleManager.getServiceIcon(currentService, true);
			row.setTextContent(picture);
			String name = item.getAccountInfo().getName();
			// Three runs: the name plus a space (a null name yields just " "), the text ending in
			// a newline, then the relative date.
			row.setItems(new ViewItem[] { new TextItem((name != null ? name : "") + " ", UiTheme.dialogFrameAlt), new TextItem(item.getText() + "\n"), new TextItem(AppUtil.formatRelativeDate(item.getTimestamp()), UiTheme.dialogTextFrame) });
			// This text is the key selectItem compares against.
			row.setText(Utils.describe(item));
			row.setAction(NavigationTask.createPageTyped(201, items, i, currentService, 1));
			row.setVisible(true);
			rows[i] = row;
		}
		return rows;
	}

	protected final int itemCount() {
		if (items == null)
			return 0;
		else
			return items.size();
	}

	/**
	 * Focus goes to the first row whose text equals Utils.describe(obj), or to index 0 when none
	 * match. A null object, a missing list or an empty description leaves focus alone.
	 */
	public final void selectItem(Object obj) {
		if (obj != null && contentList != null && contentList.getChildren() != null) {
			String s = Utils.describe(obj);
			if (!s.equals("")) {
				boolean flag = false;
				for (int i = 0; i < contentList.getChildren().length; i++) {
					String s1;
					if ((s1 = contentList.getChildren()[i].getText()).equals(s)) {
						contentList.moveFocus(1, i);
						flag = true;
						break;
					}
				}

				if (!flag)
					contentList.moveFocus(1, 0);
			}
		}
		if (TouchController.isTouchMode())
		{
			// In touch mode, RefreshTask4 runs once after one second on a new Timer thread,
			// which ends after that run.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run() {
					timer.cancel();
					new RefreshTask4(BaseListScreen.this).run();
				}
			}, 1000L);
		}
	}

	public final void onLeave(ScreenBase layoutmanager, boolean flag) {
		super.onLeave(layoutmanager, flag);
		// contentList must exist here, since touch mode resets its position without a null check.
		if (TouchController.isTouchMode())
			contentList.setPosition(-1);
	}
}
