/*
 * Singleton list screen that shows the entries of one RSS channel, an ImageGroup, and acts on
 * them. onAction accepts only screen type 404 and takes the channel from an ImageGroup, an
 * RssEvent or a Vector of events. setChannel then sets the header image and title, and
 * updateSwipeActive reloads the rows from the channel's entries. onCommand maps command strings to
 * deleting the channel, clearing its entries, deleting or opening the selected entry, or opening
 * its summary URL. Both kinds of entry deletion schedule a landing and RSS refresh.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;
import impl.StyleManager;

public class RssEventsListScreen
extends AbstractItemList
implements CommandListener2 {
    private ImageGroup channel = null;
    /**
     * Static, so every instance shares one refresh left command; activate installs it.
     */
    private static ActionCommand2 headerItem = new ActionCommand2(LocalizedStrings.getString(248), new RefreshCommand());
    private ActionCommand2 actionItem = new ActionCommand2(LocalizedStrings.getString(386), ActionCommand.create(32, SourceType.RSS));
    private Image channelImage = null;
    private static RssEventsListScreen instance;

    /**
     * Builds the single instance on the first call, under the class monitor so that two threads
     * cannot each build one.
     */
    public static RssEventsListScreen getInstance() {
        synchronized (RssEventsListScreen.class) {
            if (instance == null) {
                instance = new RssEventsListScreen();
            }
        }
        return instance;
    }

    /**
     * Returns two text cells for row n: the event's link followed by a newline, then its last
     * title. link is never null here, so the newline is always added; a missing event gives just
     * the newline and an empty title.
     */
    public final ViewItem[] getRowTexts(int n) {
        String link = "";
        RssEvent rssEvent = (RssEvent)this.getItem(n);
        if (rssEvent != null) {
            link = new StringBuffer(String.valueOf(link)).append(rssEvent.getLink()).toString();
        }
        RssEvent rssEvent2 = (RssEvent)this.getItem(n);
        String title = rssEvent2 != null ? rssEvent2.getLastTitle() : "";
        return new ViewItem[]{new TextItem(link != null ? new StringBuffer(String.valueOf(link)).append("\n").toString() : ""), new TextItem(title != null ? title : "")};
    }

    public final ProfileRef getFontStyle() {
        return Layouts.forTheme(StyleManager.themeName);
    }

    protected RssEventsListScreen() {
        this.currentService = SourceType.RSS;
        // The DeFrog theme gets a different footer cell height and a non-compact header with the
        // RSS small icon; other themes get a compact header with no image.
        SingleSelectList singleSelectList = new SingleSelectList("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.footnoteCell : UiTheme.footerPanelH);
        singleSelectList.setItems(new ViewItem[]{new TextItem(LocalizedStrings.getString(389))});
        String themeName = StyleManager.themeName;
        NavHeaderItem navHeaderItem;
        if ("DeFrog".equalsIgnoreCase(themeName)) {
            Image image = StyleManager.getServiceSmallIcon(SourceType.RSS);
            navHeaderItem = new NavHeaderItem(MainLayout.sideRowB, null, null, new SingleSelectList[]{singleSelectList}, image, 0, true);
            navHeaderItem.setCompact(false);
        } else {
            navHeaderItem = new NavHeaderItem(null, null, new SingleSelectList[]{singleSelectList}, null, 0, true);
            navHeaderItem.setCompact(true);
        }
        this.primaryMenu = navHeaderItem;
        this.primaryMenu.clearMode((SourceType)null);
        // The page holds the header first and the list cursor second.
        this.getPageView().setChildren(new Widget[]{this.primaryMenu, this.cursor});
        this.resetSize();
    }

    @Override
    public final void onAction(int n, Object object, int n2) {
        // 404 is the value getScreenType returns; any other type throws.
        if (n != 404) {
            throw new IllegalArgumentException(new StringBuffer().append("Cannot init RssEventsListScreen with screenType=").append(n).toString());
        }
        if (object instanceof ImageGroup) {
            this.setChannel((ImageGroup)object);
            return;
        }
        if (object instanceof RssEvent) {
            this.setChannel(((RssEvent)object).getCallback());
            return;
        }
        // A Vector replaces the whole item list, and the channel is taken from its first element,
        // so that element must be an RssEvent and the Vector must not be empty.
        if (object instanceof Vector) {
            this.items = (Vector)object;
            this.setChannel(((RssEvent)this.items.elementAt(0)).getCallback());
        }
    }

    @Override
    public final void onLeave(ScreenBase screenBase, boolean bl) {
        // The superclass leave handling runs only when bl is true; the channel selection below
        // happens in either case.
        if (bl) {
            super.onLeave(screenBase, bl);
        }
        // When leaving for another item list, that list selects the channel this screen showed.
        if (screenBase instanceof AbstractItemList) {
            ((AbstractItemList)screenBase).selectItem(this.channel);
        }
    }

    /**
     * Uses the channel's image data when present and the shared RSS icon otherwise.
     * updateSwipeActive(false) then reloads the rows from the channel's entries.
     */
    private void setChannel(ImageGroup imageGroup) {
        this.channel = imageGroup;
        if (this.channel != null) {
            this.channelImage = (Image)this.channel.getData();
        }
        if (this.channelImage == null) {
            this.channelImage = StyleManager.rssIcon;
        }
        this.primaryMenu.setCenterImage(this.channelImage);
        this.primaryMenu.setTitle(this.channel.getName());
        this.resetSize();
        this.updateSwipeActive(false);
    }

    @Override
    public final String getRowTitle(int n) {
        return null;
    }

    @Override
    public final int connect() {
        return 11;
    }

    @Override
    public final void onCommand(Object object) {
        if (((String)object).equalsIgnoreCase("DELETE_CHANNEL")) {
            if (this.channel == null) {
                return;
            }
            // A progress popup is shown, then the deletion queued: the reply closes the popup.
            String text = LocalizedStrings.getString(56);
            this.getUiManager().setCurrentScreen(new ProgressPopup(text, null));
            ActionQueue.getInstance().enqueue(new SendAction(false, this.channel.getDescription(), this.channel.getCallback()));
            return;
        }
        // Clears the channel's entries but keeps the channel, redraws, and schedules a landing
        // refresh for RSS and an RSS news-article refresh.
        if (((String)object).equalsIgnoreCase("DELETE_ALL")) {
            if (this.channel != null) {
                this.channel.clearEntries();
            }
            this.getUiManager().refreshScreen(true);
            LandingRefresher.connect().schedule(SourceType.RSS, RefreshFlags.NONE, SourceType.UNKNOWN, 1, false);
            RssRefreshTask.connect().start(RefreshFlags.REFRESH_NEWS_ARTICLE, true);
            return;
        }
        // The remaining commands need a selected entry and do nothing without one.
        RssEvent rssEvent = (RssEvent)this.getSelectedItem();
        if (rssEvent == null) {
            return;
        }
        // CHOOSE opens the selected entry through isMultiline.
        if ((String)object == "CHOOSE") {
            this.isMultiline();
            return;
        }
        // Removes the entry from its own channel, then redraws and starts the same two refreshes
        // as DELETE_ALL.
        if (((String)object).equalsIgnoreCase("DELETE")) {
            rssEvent.getCallback().removeEntry(rssEvent);
            this.getUiManager().refreshScreen(true);
            LandingRefresher.connect().schedule(SourceType.RSS, RefreshFlags.NONE, SourceType.UNKNOWN, 1, false);
            RssRefreshTask.connect().start(RefreshFlags.REFRESH_NEWS_ARTICLE, true);
            return;
        }
        // EMAIL only redraws the screen.
        if (((String)object).equalsIgnoreCase("EMAIL")) {
            this.getUiManager().refreshScreen(true);
            return;
        }
        String summary;
        // FULL_ARTICLE opens the event's summary as a URL task and is skipped when the summary is
        // empty.
        if (((String)object).equalsIgnoreCase("FULL_ARTICLE") && (summary = rssEvent.getSummary()).length() > 0) {
            ActionQueue.getInstance().enqueue(new UrlTask(summary, false));
        }
    }

    /**
     * Queues navigation to the selected entry and returns true, or returns false when no entry is
     * selected.
     */
    public final boolean isMultiline() {
        RssEvent rssEvent = (RssEvent)this.getSelectedItem();
        if (rssEvent != null) {
            // Opens page type 403 over the current item list, at the selected row (getVisibleCount).
            ActionQueue.getInstance().enqueue(NavigationTask.createPageTyped(403, this.items, this.cursor.getVisibleCount(), SourceType.RSS, 1));
            return true;
        }
        return false;
    }

    @Override
    public final Image getRowImage(int n) {
        return null;
    }

    @Override
    public final void updateSwipeActive(boolean bl) {
        // Rows are reloaded only when a channel is set; the superclass update runs in every case.
        if (this.channel != null) {
            this.setItems(this.channel.getEntries());
            this.refreshCursor();
        }
        super.updateSwipeActive(bl);
    }

    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean usesIcons() {
        return false;
    }

    @Override
    public final void activate() {
        this.setLeftCommand(headerItem);
    }

    @Override
    public final void notifyDevice() {
        this.setRightCommand(this.actionItem);
    }

    @Override
    public final ChatItem createItem(int n) {
        ChatItem chatItem = super.createItem(n);
        RssEvent rssEvent = (RssEvent)this.getItem(n);
        if (rssEvent != null) {
            // Enabled events clear state bit 16 on the row's container and disabled ones set it;
            // rows without an event are left as created.
            if (rssEvent.isEnabled()) {
                chatItem.getContainer().setStateBits(0, 16);
            } else {
                chatItem.getContainer().setStateBits(16, 16);
            }
        }
        return chatItem;
    }

    @Override
    public final int getScreenType() {
        return 404;
    }

    @Override
    public final TextView[] scrollActive(int n) {
        return null;
    }
}
