package unnamed;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;
import impl.StyleManager;

/**
 * Singleton screen of the subscribed RSS channels (page 402), the second RSS tab. Open shows the
 * articles of the selected channel (page 404); the More menu (ActionMenuCommand 30) adds a
 * channel or removes the selected one ("DELETE", rss_remove).
 */
public class ArticlesScreen extends AbstractItemList implements CommandListener2, Focusable {
    private static ActionCommand2 openCommand;
    private static ActionCommand2 moreCommand;
    private static ArticlesScreen instance;

    public static ArticlesScreen getInstance() {
        if (instance == null) {
            instance = new ArticlesScreen();
        }
        return instance;
    }

    /**
     * The header is created before the tabs, because the tabs sit below it.
     */
    protected ArticlesScreen() {
        this.currentService = SourceType.RSS;
        this.topMenu = getCarousselManager().connect();
        this.bottomMenu = ServiceTabFactory.getPolicy(SourceType.RSS);
        this.bottomMenu.setPage(1);
        this.bottomMenu.setPosition(0, this.topMenu.getHeight());
        this.getPageView().setChildren(new Widget[]{this.topMenu, this.bottomMenu, this.cursor});
    }

    /**
     * The list is reloaded each time the page shows, so that it follows RssService when a popup
     * over it closes (a removal the server refused has dropped the channel there too).
     */
    public void initLayout(ScreenBase previous, boolean focused) {
        this.updateSwipeActive(false);
        super.initLayout(previous, focused);
        this.bottomMenu.setPage(1);
    }

    /**
     * Whatever the payload, the list is reloaded from the RSS service.
     */
    public final void onAction(int pageId, Object payload, int flags) {
        this.updateSwipeActive(false);
    }

    /**
     * Reloads the subscribed channels, each listed once.
     */
    public final void updateSwipeActive(boolean active) {
        RssService service = (RssService) SessionManager.connect().findBinding(SourceType.RSS);
        if (service != null) {
            this.setItems(service.getUniqueItems());
        }
        this.refreshCursor();
        super.updateSwipeActive(active);
        this.notifyDevice();
    }

    /**
     * "CHOOSE" opens the selected channel; "DELETE" unsubscribes it with a progress popup until
     * SendAction gets the reply. Nothing happens without a selected channel.
     */
    public final void onCommand(Object command) {
        ImageGroup channel = (ImageGroup) this.getSelectedItem();
        if (channel == null) {
            return;
        }
        if (command == "CHOOSE") {
            this.isMultiline();
        } else if (((String) command).equalsIgnoreCase("DELETE")) {
            getUiManager().setCurrentScreen(new ProgressPopup(LocalizedStrings.getString(56), null));
            ActionQueue.getInstance().enqueue(new SendAction(false, channel.getDescription(), channel.getCallback()));
        }
    }

    /**
     * Opens the articles of the selected channel (page 404): Open, the fire key, or a tap on the
     * focused row.
     */
    public final boolean isMultiline() {
        ImageGroup channel = (ImageGroup) this.getSelectedItem();
        if (channel == null) {
            return false;
        }
        ActionQueue.getInstance().enqueue(NavigationTask.createPageWithData(404, channel, SourceType.RSS, 1));
        return true;
    }

    /**
     * Open is offered only when there is a channel to open.
     */
    public final void notifyDevice() {
        if (this.getItemCount() != 0 && !TouchController.isTouchMode()) {
            this.setLeftCommand(openCommand);
        } else {
            this.setLeftCommand((ActionCommand2) null);
        }
    }

    public final void activate() {
        this.setRightCommand(moreCommand);
    }

    public final String[] getLoadingSteps() {
        return BaseScreen2.loadingTexts;
    }

    public final boolean isReady() {
        return true;
    }

    public final boolean usesIcons() {
        return false;
    }

    public final TextView[] scrollActive(int row) {
        return null;
    }

    public final String getRowTitle(int row) {
        return null;
    }

    public final ViewItem[] getRowTexts(int row) {
        return channelTexts((ImageGroup) this.getItem(row));
    }

    public final Image getRowImage(int row) {
        return channelImage((ImageGroup) this.getItem(row));
    }

    /**
     * The row text of a channel, here and on page 401: its display name, empty without a channel.
     */
    static ViewItem[] channelTexts(ImageGroup channel) {
        return new ViewItem[]{new TextItem(channel != null ? channel.getDisplayName() : "")};
    }

    /**
     * The row icon of a channel, here and on page 401: its icon, or the stock RSS icon until it
     * has loaded.
     */
    static Image channelImage(ImageGroup channel) {
        Image icon = channel != null ? (Image) channel.getData() : null;
        return icon != null ? icon : StyleManager.rssIcon;
    }

    public final int getScreenType() {
        return 402;
    }

    static {
        openCommand = new ActionCommand2(LocalizedStrings.getString(266), "CHOOSE");
        moreCommand = new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(30, SourceType.RSS));
    }
}
