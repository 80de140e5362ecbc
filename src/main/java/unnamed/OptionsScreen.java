/*
 * A list screen of FeedItems for the current service, with a carousel top menu, a service tab bar
 * below it and a cursor as page children. Each row shows the account name (Twitter) or account id,
 * then the item text, beside the profile image or the service icon. The left soft key offers an
 * options command when the selected item has tag flags. Choosing that command queues an action on
 * the item, key 6 queues one as well, and keys 4 and 5 refresh the list after the superclass
 * handles them. Hiding releases resources and clears the items.
 */
package unnamed;

import impl.DeviceConfig;
import impl.LocalizedStrings;
import impl.StyleManager;

import javax.microedition.lcdui.Image;

public abstract class OptionsScreen extends ListPanel implements CommandListener2, Focusable {

	/**
	 * Field initializers run after super(sourceType) returns, so this reads currentService as the
	 * superclass left it.
	 */
	private ActionCommand2 optionsLabel = new ActionCommand2(
			LocalizedStrings.getString(276),
			ActionCommand.create(81,
					this.currentService));
	protected ActionCommand2 optionsCommand = new ActionCommand2(
			LocalizedStrings.getString(386),
			"OPTIONS");

	public OptionsScreen(SourceType sourceType) {
		super(sourceType);
		this.topMenu = getCarousselManager().connect();	
		this.bottomMenu = ServiceTabFactory.getInstance().getPolicy(
				this.currentService);
		// The tab bar sits right under the top menu, so its y offset is the top menu's height.
		this.bottomMenu.setPosition(0, this.topMenu.getHeight());
		ChoiceItem manageFeed = new ChoiceItem(null,
				this.optionsLabel);
		setContainer(manageFeed);		
		this.getPageView().setChildren(
				new Widget[] { this.topMenu,
						this.bottomMenu, this.cursor });
		
		updateSwipeActive(false);
		resetSize();
	}

	public final void onCommand(Object source) {
		// The cursor's visible count serves as the selected index here and in the other handlers;
		// an invalid index sends the command to the superclass instead.
		if (source.equals("OPTIONS") && isValidIndex(this.cursor.getVisibleCount())) {
			FeedItem item = ((FeedItem)this.getItem(this.cursor.getVisibleCount()));
			ActionQueue.getInstance().enqueue(ActionCommand.createFor(5, item, this.currentService));
		}
		else
			super.onCommand(source);
	}

	public final void onHide() {
		this.releaseResources();
		this.clearItems();
	}

	public void onShow(ScreenBase prevScreen, boolean cacheOldData) {
		super.onShow(prevScreen, cacheOldData);
		// Re-evaluates the left soft key after the superclass has shown the screen.
		notifyDevice();
	}
	public final String[] getLoadingSteps() {
		return BaseScreen2.loadingTexts;
	}

	public final boolean onKeyCommand(int id) {
		switch (id) {
		case 4:
		case 5:
			// Keys 4 and 5 refresh only when the superclass reports that it handled them.
			boolean success = super.onKeyCommand(id);
			if (success) {
				this.refreshAll();
			}
			return success;

		case 6:
			// Key 6 is always reported as handled, even when the index is invalid and nothing is
			// queued.
			detachComments(this.cursor.getVisibleCount());
			return true;
		}
		
		return super.onKeyCommand(id);
	}
	
	public final int getScreenType() {
		return 11;
	}
	
	/**
	 * Always returns false, so isMultiline reports the command as unhandled even after queuing
	 * action 201.
	 */
	private boolean detachComments(int selectedIndex) {
		if (isValidIndex(selectedIndex)) {
			ActionQueue.getInstance().enqueue(
					NavigationTask.createPageTyped(201,
							this.getItems(), selectedIndex, this.currentService,
							1));
		}
		return false;
	}

	public final boolean isMultiline() {
		return this.detachComments(this.cursor.getVisibleCount());
	}

	// Shows the options command only when the selected item has entries
	public void notifyDevice() {
		if (!DeviceConfig.isPointerOnly()) {
			FeedItem item;
			if ((item = (FeedItem)this.getItem(this.cursor.getVisibleCount())) != null && item.getTagList().getFlags() > 0) {
				getContainer().setLeftAction(this.optionsCommand);
				return;
			}
			getContainer().setLeftAction((ActionCommand2) null);
			return;
		}
		getContainer().setLeftAction((ActionCommand2) null);
	}

	@Override
	public final boolean isReady() {
		return true;
	}

	public final SourceType getOwnerScreen() {
		return this.getCurrentService();
	}

	public final IndexedTable getFontSet() {
		return UiTheme.listFontSet;
	}

	public final ViewItem[] getRowTexts(int index) {
		if (isValidIndex(index)) {
			FeedItem item = (FeedItem)this.getItem(index);
			// Twitter rows show the account name and other services the account id; nulls become
			// empty so the row never shows "null".
			String email = this.currentService == SourceType.TWITTER ? item.getAccountInfo().getName() : item.getAccountInfo().getId();
			String displayName = item.getText();
			if (email == null)
				email = "";
			if (displayName == null)
				displayName = "";			
			return new ViewItem[] { new TextItem(email + " ", UiTheme.labelStyle),
				new TextItem(displayName)
			};
		}
		return null;
	}

	public final Image getRowImage(int index) {
		Image itemIcon = null;
		// Falls back to the service icon when list images are off, the index is invalid or the
		// account has no image at the profile size.
		if (isValidIndex(index) && StyleManager.showListItemImage) {
			FeedItem item = (FeedItem)this.getItem(index);			
			if ((itemIcon = (Image)item.getAccountInfo().getImage(StyleManager.getProfileImageWidth(this.currentService), StyleManager.getProfileImageHeight(this.currentService))) != null)
				return itemIcon;
		}
		return StyleManager.getServiceIcon(this.getOwnerScreen(), true);				
	}

	public final String getItemText(int index) {
		return null;
	}

	public final String getRowTitle(int index) {
		return null;
	}
	public final int getCount() {
		return 102;
	}

	/**
	 * The rows are chosen with the keys, for their options or to open them: a selectable list
	 * (mode 11 of ScrollableListView, as the inbox's), not the default one without a selection.
	 */
	public final int connect() {
		return 11;
	}

	public final TextView[] scrollActive(int position) {
		return null;
	}
}
