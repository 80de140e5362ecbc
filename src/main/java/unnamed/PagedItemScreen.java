/*
 * Shows one attachment of a feed item with a "position of count" header, and lets keys step back
 * and forward through the item's attachment list. loadItem rebuilds the whole page each time it is
 * called: it finds the item's 1-based position, builds the header, image and title panel, and
 * swaps them into the page view. refreshImage fills the image with the item's picture or an
 * animated placeholder, and onKeyCommand reloads through loadItem with the neighbouring
 * attachment. Closing releases every attachment and enqueues a RefreshCommand.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class PagedItemScreen extends BaseScreen2 implements CommandListener2 {
	private ActionCommand2 backCommand = new ActionCommand2(
			LocalizedStrings.getStringWithArg(248), "BACK");
	private Item currentItem;
	private FeedItem thread;
	/**
	 * -1 until loadItem runs, then the 1-based index of currentItem in items, or 0 when it is not
	 * found or there is no list.
	 */
	private int position = -1;
	private Vector items = null;
	private ImageElement imageView = null;
	private TextView textView = null;
	private PageList contentPane = null;
	private boolean showNav;

	public PagedItemScreen(SourceType service) {
		super();
		this.currentService = service;
	}

	public final void loadItem(FeedItem thread, Item currentItem) {
		// If either argument is null, the screen is left unchanged.
		if (thread != null && currentItem != null) {
			this.thread = thread;
			this.currentItem = currentItem;
			PagedItemScreen self = this;
			if (StyleManager.isSmallScreen()) {
				self.topMenu = self.getCarousselManager().connect();
				self.topMenu.setVisible(true);
			}
			Image serviceIcon = StyleManager.getServiceIcon(self.currentService, false);

			SessionHandler sessionHandler;
			LoginManager sessionImpl;

			if ((sessionHandler = SessionManager.connect()
					.findBinding(self.currentService)) != null
					&& (sessionImpl = sessionHandler.getSession()) != null
					&& sessionImpl.getStatus() == ConnectionState.ONLINE) {
				// items is only replaced while the service's session is online; otherwise the list
				// from an earlier call stays.
				self.items = self.thread.getAttachments();
			}
			int count = self.items != null ? self.items.size() : 0;
			// Example: with five attachments and currentItem third, the loop sets position 3.
			self.position = 0;
			for (int i = 0; i < count; i++) {
				if (((Item) self.items.elementAt(i)).equals(self.currentItem)) {
					self.position = i + 1;
					break;
				}
			}
			// which navigation arrows to show: 1 = back, 2 = forward, 3 = both
			int arrows = 0;
			// For position 3 of 5 neither of the first two cases matches, so arrows is 3. With a
			// single attachment, or with position 0, arrows stays 0.
			if (self.position == 1 && count > 1) {
				arrows = 2;
			} else if (self.position == count && count > 1) {
				arrows = 1;
			} else if (self.position > 1 && self.position < count && count > 1) {
				arrows = 3;
			}
			// The header reads as the position, the localized word, then the count, for example 3,
			// the word, then 5.
			String str = new StringBuffer(String.valueOf(String.valueOf(self.position)))
					.append(" ").append(LocalizedStrings.getStringWithArg(614)).append(" ")
					.append(String.valueOf(count)).toString();
			self.primaryMenu = new NavHeaderItem(null, str, null, arrows, !StyleManager.isSmallScreen());
			if (!StyleManager.isSmallScreen()) {
				self.primaryMenu.setCompact(false);
				self.primaryMenu.setCenterImage(serviceIcon);
				self.primaryMenu.setRightImage(serviceIcon);
			}
			self.primaryMenu.setCompact(StyleManager.isSmallScreen());
			self.setContainer(new ChoiceItem(null, self.backCommand));
			self.imageView = new ImageElement(UiTheme.imageViewStyle);
			self.textView = new TextView(UiTheme.iconPanelP);
			// This runs before contentPane is replaced, so on a reload it refreshes the previous
			// pane. On the first load contentPane is still null and no repaint is requested from
			// here.
			self.refreshImage();
			CompositeItem panel = new CompositeItem(UiTheme.iconParamsI);
			panel.addChild(self.imageView);
			panel.addChild(self.textView);
			self.contentPane = new PageList(new SoftKeyButton(1));
			self.contentPane.setVisible(true);
			self.contentPane.setChildren(new Widget[]{panel});
			self.contentPane.setVisible(false);
			self.contentPane.setScrollStep(StyleManager.textLineSpacing);
			if (StyleManager.useDeFrogTheme) {
				// With this theme the pager bar shows the same position and count, and showNav
				// makes isFullscreen return true.
				PagerBar.getInstance().setPage(self.position, count);
				self.showNav = true;
				self.contentPane.setFramed(self.showNav);
			}
			if (StyleManager.isSmallScreen()) {
				self.getPageView().setChildren(new Widget[]{self.topMenu, self.primaryMenu,
						self.contentPane});
			} else {
				self.getPageView()
						.setChildren(new Widget[]{self.primaryMenu, self.contentPane});
			}
			resetSize();
			getUiManager().requestRepaint(false);
		}
	}

	private void refreshImage() {
		Image image;
		// A null result means there is no picture yet, so an animated tiled placeholder is shown
		// instead.
		if ((image = (Image) this.currentItem.loadImage(StyleManager.defaultImageViewIconWidth,
				StyleManager.defaultImageViewIconHeight, false, true)) != null) {
			this.imageView.setContent(image);
		} else {
			this.imageView.setContent(new SpriteSheet(ProgressPopup.createTiledBackground()));
			this.imageView.setAnimating(true);
		}
		this.textView.setRuns(new ViewItem[]{new TextItem(this.currentItem.getTitle())});
		// contentPane is null before the first build and after isLoadingStateActive; then only the
		// views are updated, with no repaint.
		if (this.contentPane != null) {
			this.contentPane.getChildren()[0].connect();
			this.contentPane.connect();
			getUiManager().requestRepaint(false);
		}
	}

	public final void updateSwipeActive(boolean active) {
		refreshImage();
	}

	public final boolean onKeyCommand(int keyCode) {
		switch (keyCode) {
			case 2 :
				// Key 2 goes back: position is 1-based, so the previous item sits at index
				// position-2. At position 1 or 0 nothing loads, but the key is still consumed.
				if (this.items != null && this.position >= 2) {
					loadItem(this.thread, (Item) this.items.elementAt(this.position - 2));
				}
				return true;
			case 3 :
				// Key 3 goes forward: the next item sits at index position. At the last item
				// nothing loads.
				if (this.items != null && this.position < this.items.size()) {
					loadItem(this.thread, (Item) this.items.elementAt(this.position));
				}
				return true;
			case 9 :
				closeView();
				return true;
			default :
				return super.onKeyCommand(keyCode);
		}
	}

	private void closeView() {
		if (this.items != null) {
			for (int i = 0; i < this.items.size(); i++) {
				((Item) this.items.elementAt(i)).release();
			}
		}
		ActionQueue.getInstance().enqueue(new RefreshCommand());
	}

	public final void onCommand(Object obj) {
		// "BACK" is the key of backCommand.
		if (obj.equals("BACK")) {
			closeView();
		}
	}

	public final void isLoadingStateActive() {
		this.contentPane = null;
	}

	public final boolean isFullscreen() {
		return this.showNav;
	}

	public final int getScreenType() {
		return 214;
	}
}
