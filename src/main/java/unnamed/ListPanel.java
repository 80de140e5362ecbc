/*
 * Adapts a list of service entries to the row-drawing interface: each row shows a name as title,
 * the entry's URL as detail and, when the style turns images on, an image sized for the panel's
 * source type. Any command opens the focused row by queuing a navigation task for that entry,
 * tagged with the source type given at construction. Subclasses supply refresh6, which runs
 * whenever the swipe state is updated, before the base class handles it. A response message
 * replaces the screen with a popup whose one choice closes this panel.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

import javax.microedition.lcdui.Image;

public abstract class ListPanel extends AbstractItemList implements Focusable, ResponseListener2, CommandListener2 {

    /**
     * Keeps the source type; getRowImage uses it to size images and isMultiline passes it on with
     * the navigation task.
     */
    public ListPanel(final SourceType connectionMode) {
        // The clear command is constructed but not kept
        new ActionCommand2(LocalizedStrings.getString(268), "CLEAR");
        this.currentService = connectionMode;
    }

    public void initLayout(final ScreenBase rootUi, final boolean isShowing) {
        super.initLayout(rootUi, isShowing);
    }

    public final void onLeave(final ScreenBase rootUi, final boolean isFinishing) {
        super.onLeave(rootUi, isFinishing);
    }

    /**
     * Whatever the event, a command tries to open the focused row, and whether a row was opened is
     * not reported back.
     */
    public void onCommand(final Object ev) {
        this.isMultiline();
    }

    /**
     * Returns the entry's account name, or "" when the list is empty or the index is at or past
     * the end.
     */
    public String getItemText(final int index) {
        if (this.getItemCount() > 0 && index < this.getItemCount()) {
            return ((FeedItem) this.getItem(index)).getAccountInfo().getName();
        }
        return "";
    }

    public String getRowTitle(final int index) {
        return null;
    }

    /**
     * Yields null when images are turned off in the style, the index is out of range, or the entry
     * has no image at the size the style sets for this source type.
     */
    public Image getRowImage(final int index) {
        if (StyleManager.showListItemImage && this.getItemCount() > 0 && index < this.getItemCount()) {
            final ServiceDescriptor2 result = (ServiceDescriptor2) this.getItem(index);
            final Image icon = (Image) result.getImage(StyleManager.getProfileImageWidth(
                    currentService), StyleManager.getProfileImageHeight(currentService));
            if (icon != null) {
                return icon;
            }
        }
        return null;
    }

    // Opens the focused item, if any
    public boolean isMultiline() {
        final AbstractItemList list = (AbstractItemList) (Object) this;
        final int focusedIndex;
        ServiceDescriptor2 openResult = null;
        // With no cursor nothing counts as focused and false results; the index taken from the
        // cursor must also fall inside the item count.
        if (this.cursor != null) {
            focusedIndex = list.cursor.getVisibleCount();
            if (focusedIndex >= 0 && focusedIndex < list.getItemCount()) {
                openResult = (ServiceDescriptor2) (Object) list.getItem(focusedIndex);
            }
        }
        // The task carries the entry and the source type and is queued rather than run here; true
        // reports that a row was opened.
        if (openResult != null) {
            final NavigationTask task = NavigationTask.createPageTyped(
                    201,
                    openResult,
                    102, currentService, 1);
            ActionQueue.getInstance().enqueue(task);
            return true;
        }
        return false;
    }

    /**
     * refresh6 runs before the base class updates the swipe state.
     */
    public final void updateSwipeActive(final boolean status) {
        this.refresh6();
        super.updateSwipeActive(status);
    }

    public final ScrollableListView getCursor() {
        return this.cursor;
    }

    /**
     * The message content is not read: any response shows the same localized popup, whose single
     * choice runs a CloseTask on this panel.
     */
    public final void onResponse(final StatusMessage msg) {
        final String text = LocalizedStrings.getString(404);
        final CloseTask closeScr = new CloseTask(this, false);
        final PopupDialog dlg = new PopupDialog(text, 1, new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(250), closeScr), null));
        this.getUiManager().setCurrentScreen(dlg);
    }

    public boolean usesIcons() {
        return true;
    }

    public SourceType getOwnerScreen() {
        return currentService;
    }

    /**
     * The DeFrog theme, matched regardless of case, has its own item layout; all other themes
     * share one.
     */
    public IndexedTable getLayout() {
        if ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
            return MainLayout.itemLayout;
        }
        return UiTheme.itemLayout;
    }

    /**
     * Gives "" for an out-of-range index and for a null or empty URL, so getRowTexts never
     * receives null from here.
     */
    private String getItemUrl(final int index) {
        if (this.getItemCount() > 0 && index < this.getItemCount()) {
            final String url = ((ServiceDescriptor2) this.getItem(index)).getUrl();
            if (url != null && url.length() > 0) {
                return url;
            }
            return "";
        }
        return "";
    }

    /**
     * The title gets a trailing separator, a newline under the DeFrog theme (exact case match) and
     * a space otherwise; a null name becomes "" first.
     */
    public ViewItem[] getRowTexts(final int n) {
        String s = this.getItemText(n);
        final String itemUrl = this.getItemUrl(n);
        if (s == null) {
            s = "";
        }
        final char strSep;
        if ("DeFrog".equals(StyleManager.themeName)) {
            strSep = '\n';
        }
        else {
            strSep = ' ';
        }
        return (ViewItem[]) new ViewItem[] { new TextItem(String.valueOf(s) + strSep, UiTheme.titleStyle), new TextItem((itemUrl == null) ? "" : itemUrl, UiStyle.detailStyle) };
    }

    public abstract void refresh6();
}
