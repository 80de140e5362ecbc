package unnamed;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;

/**
 * Singleton RSS channel screen (page 401). It lists the channels of the category it is opened
 * with. Mark subscribes the selected channel (rss_add) and Unmark unsubscribes it (rss_remove);
 * Back returns to the categories (page 400).
 */
public class ItemSelectScreen extends AbstractItemList implements CommandListener2, MenuSource {
    private static ActionCommand2 markCommand;
    private static ActionCommand2 unmarkCommand;
    private static ActionCommand2 backCommand;
    private static ItemSelectScreen instance;

    /**
     * The category whose channels are listed; null until the screen is opened.
     */
    protected ItemGroup dataSource = null;

    public static ItemSelectScreen getInstance() {
        if (instance == null) {
            instance = new ItemSelectScreen();
        }
        return instance;
    }

    protected ItemSelectScreen() {
        this.currentService = SourceType.RSS;
        this.buildLayout();
    }

    /**
     * The carousel header, the one-tab bar below it, then the channel list.
     */
    protected void buildLayout() {
        this.topMenu = getCarousselManager().connect();
        this.bottomMenu = new OptionList(1, 1, this);
        this.bottomMenu.setPage(0);
        this.bottomMenu.setPosition(0, this.topMenu.getHeight());
        this.notifyDevice();
        this.activate();
        this.getPageView().setChildren(new Widget[]{this.topMenu, this.bottomMenu, this.cursor});
    }

    /**
     * The payload is the ItemGroup (category) chosen on page 400; any other payload keeps the
     * current category.
     */
    public void onAction(int pageId, Object payload, int flags) {
        if (payload instanceof ItemGroup) {
            this.dataSource = (ItemGroup) payload;
        }
        this.updateSwipeActive(false);
    }

    public void updateSwipeActive(boolean active) {
        super.updateSwipeActive(active);
        if (this.dataSource != null) {
            this.setItems(this.dataSource.getItems());
        }
        this.refreshCursor();
        this.notifyDevice();
    }

    /**
     * A key that moves the focus brings the left command in line with the newly focused channel.
     */
    public boolean onKeyCommand(int key) {
        boolean handled = super.onKeyCommand(key);
        this.notifyDevice();
        return handled;
    }

    /**
     * "MARK" adds the selected channel and "UNMARK" removes it, each with a progress popup until
     * SendAction gets the reply.
     */
    public final void onCommand(Object command) {
        ImageGroup channel = (ImageGroup) this.getSelectedItem();
        if (channel == null || this.dataSource == null) {
            return;
        }
        if (command == "MARK" || command == "UNMARK") {
            getUiManager().setCurrentScreen(new ProgressPopup(LocalizedStrings.getString(56), null));
            ActionQueue.getInstance().enqueue(new SendAction(command == "MARK", channel.getDescription(), this.dataSource));
        }
    }

    /**
     * The fire key or a tap on the focused row marks or unmarks that channel, as the left command
     * does.
     */
    public final boolean isMultiline() {
        ImageGroup channel = (ImageGroup) this.getSelectedItem();
        if (channel == null) {
            return false;
        }
        this.onCommand(channel.isPaused() ? "UNMARK" : "MARK");
        return true;
    }

    /**
     * The left command is Mark for an unsubscribed channel, Unmark for a subscribed one, and none
     * without a selection.
     */
    public void notifyDevice() {
        ImageGroup channel = (ImageGroup) this.getSelectedItem();
        if (channel == null) {
            this.setLeftCommand((ActionCommand2) null);
        } else if (channel.isPaused()) {
            this.setLeftCommand(unmarkCommand);
        } else {
            this.setLeftCommand(markCommand);
        }
    }

    public void activate() {
        this.setRightCommand(backCommand);
    }

    public Object[] getLabels() {
        return new String[]{LocalizedStrings.getString(114)};
    }

    public BaseScreen2[] getMenuItems() {
        return new BaseScreen2[]{getInstance()};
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

    /**
     * The channel rows look as on page 402.
     */
    public final ViewItem[] getRowTexts(int row) {
        return ArticlesScreen.channelTexts((ImageGroup) this.getItem(row));
    }

    public final Image getRowImage(int row) {
        return ArticlesScreen.channelImage((ImageGroup) this.getItem(row));
    }

    public final int getScreenType() {
        return 401;
    }

    static {
        markCommand = new ActionCommand2(LocalizedStrings.getString(272), "MARK");
        unmarkCommand = new ActionCommand2(LocalizedStrings.getString(273), "UNMARK");
        backCommand = new ActionCommand2(LocalizedStrings.getString(385), new ScreenLoader(400, 1));
    }
}
