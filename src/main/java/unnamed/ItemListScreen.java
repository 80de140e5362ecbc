/*
 * Builds a scrolling page for one feed item. buildContent loads the service's notifications when
 * its session is online, calls buildItems, sets the left soft command, then places the primary
 * menu and the page list on the page view. buildItems refills a single page list that is created
 * once and reused: a header panel, an optional expandable comment summary, an invisible spacer,
 * then either the item's body (MYSPACE) or one row per reply (FACEBOOK). Keys expand or collapse
 * the summary, selecting it opens a dialog of the comments' names, and leaving reselects the shown
 * item in the list screen returned to.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/** Screen which shows a remote item's notes, along with any comments and replies. */
public class ItemListScreen extends PagedScreen implements ActionListener, CommandListener2
{
    // Expandable list holding the comment summary.
    protected SingleSelectList optionList;

    /**
     * Created lazily by buildItems and kept for the screen's life; only its children are replaced
     * on each rebuild.
     */
    protected PageList contentList = null;

    protected LinkItem summaryItem;

    /**
     * Carries the summary's expanded state across rebuilds, since buildItems replaces optionList
     * with a fresh, collapsed list each time.
     */
    protected boolean wasOptionListOpen = false;

    // Reselects the shown item in the list screen being returned to.
    public final void onLeave(ScreenBase next, boolean remember) {
        super.onLeave(next, remember);
        // Done after the superclass; selectItem matches rows by their described text and focuses
        // the first row when none match.
        if (next instanceof AbstractItemList) {
            ((AbstractItemList)next).selectItem(current);
        }
    }

    protected final void buildContent() {
        SessionHandler bh = SessionManager.connect().findBinding(currentService);
        if (bh != null) {
            LoginManager session = bh.getSession();
            // Notifications are only refreshed while the session is online; otherwise the existing
            // items are kept.
            if (session != null && session.getStatus() == ConnectionState.ONLINE) {
                items = ((ServiceSession)bh).getNotifications();
            }
        }
        // Must run before the setChildren call below, because it is what creates contentList on
        // first use.
        buildItems();
        if (impl.StyleManager.useDeFrogTheme) {
            // The pager shows 1-based positions, so index 0 of 5 displays as page 1 of 5.
            PagerBar.getInstance().setPage(getIndex() + 1, getCount());
        }
        leftCommand = null;
        if (currentService == SourceType.MYSPACE) {
            leftCommand = new ActionCommand2(impl.LocalizedStrings.getString(386), ActionCommand.createFor(83, current, currentService));
        } else if (currentService == SourceType.FACEBOOK) {
            FeedItem fi = (FeedItem)current;
            PostType pt = fi.getTagList();
            // REPLY is checked first, so an item flagged with both REPLY and REPLY_ALL gets only
            // the reply command.
            if (pt.getFlags() > 0) {
                if (PostType.REPLY.hasFlag(pt)) {
                    leftCommand = new ActionCommand2(impl.LocalizedStrings.getString(583), NavigationTask.createPageTyped(217, fi, 4, currentService, 1));
                } else if (PostType.REPLY_ALL.hasFlag(pt)) {
                    leftCommand = new ActionCommand2(impl.LocalizedStrings.getString(584), NavigationTask.createPageTyped(217, fi, 5, currentService, 1));
                }
            }
        }
        // Re-render the layout.
        getPageView().setChildren(new Widget[]{primaryMenu, contentList});
    }

    // Create the content to be shown on the screen.
    public void buildItems() {
        Image img = null;

        if (currentService == SourceType.MYSPACE) {
            img = (Image)((FeedItem)current).getAccountInfo().getImage(impl.StyleManager.getProfileImageWidth(currentService), impl.StyleManager.getProfileImageHeight(currentService));
            // Falls back to the service icon when no profile image is available at the requested
            // size.
            if (img == null) {
                img = impl.StyleManager.getServiceIcon(currentService, true);
            }
        }

        String text = ((FeedItem)current).getText();
        Vector layouts = new Vector();

        CompositeItem2 panel;
        panel = new CompositeItem2(UiTheme.iconParamsH, null, UiTheme.iconPanelL, UiTheme.titleLabel, null, false, false, true, false, false, img != null);

        ViewItem[] panels = null;
        // Only MYSPACE and FACEBOOK get text runs; the trailing newlines put the text, name and
        // time on separate lines.
        if (currentService == SourceType.MYSPACE) {
            String name = ((FeedItem)current).getAccountInfo().getName();
            String time = AppUtil.formatDateOrDay(current.getTimestamp(), false);
            panels = new ViewItem[3];
            panels[0] = new TextItem((text != null ? text : "") + "\n", UiTheme.iconFrameE);
            panels[1] = new TextItem((name != null ? name : "") + "\n", UiTheme.iconFrameF);
            panels[2] = new TextItem(time != null ? time : "", UiTheme.iconFrameG);
        }
        else if (currentService == SourceType.FACEBOOK) {
            panels = new ViewItem[1];
            panels[0] = new TextItem((text != null ? text : ""), UiTheme.iconFrameE);
        }

        panel.setItems(panels);
        panel.setTextContent(img);
        layouts.addElement(panel);

        // If there are any comments, show a button to expand them.
        Vector l = ((FeedItem)current).getComments();
        int items = 0;
        if (l != null) {
            int numComments = (l != null ? l.size() : 0);
            if (numComments > 0) {
                if (optionList != null) {
                    // Read from the old list before it is replaced below, so the expansion can be
                    // restored at the end.
                    wasOptionListOpen = optionList.isExpanded();
                }

                optionList = new SingleSelectList(UiTheme.optionPanelB);
                optionList.setVisible(true);
                optionList.setSelectionListener(this);

                String display = null;

                // Facebook specific.
                if (currentService == SourceType.FACEBOOK) {
                    // Create the text to show, which indicates the number of comments.
                    display = impl.LocalizedStrings.getString(numComments > 1 ? 646 : 644);
                }
                // Other services.
                else {
                    // The count picks the string: 1 uses the singular id, 2 or more the plural.
                    display = impl.LocalizedStrings.getString(numComments > 1 ? 587 : 645);
                }
                // For example 3 comments on FACEBOOK give "3 " followed by string 646.
                display = new Integer(numComments).toString() + " " + display;

                summaryItem = new LinkItem(display, display, UiStyle.checkboxStyle);
                optionList.setItems(new ViewItem[]{summaryItem});
                layouts.addElement(optionList);
                optionList.setText(display);
            }
        }

        // Add an invisible spacer item.
        CompositeItem spacer = new CompositeItem(UiTheme.footerPanel);
        // Hidden, so it adds a footer-styled gap without visible content.
        spacer.setVisible(false);
        layouts.addElement(spacer);

        // Add the body or all replies as child nodes.
        SingleSelectList optionList2 = null;
        if (currentService == SourceType.MYSPACE) {
            optionList2 = new SingleSelectList(UiTheme.mainPanel);
            optionList2.setItems(new ViewItem[]{new TextItem(((FeedItem)current).getContent())});
            layouts.addElement(optionList2);
        } else if (currentService == SourceType.FACEBOOK) {
            Vector replies = ((FeedItem)current).getCommentList();
            if (replies != null) {
                for (int i = 0; i < replies.size(); i++) {
                    PendingRequest trans = (PendingRequest)replies.elementAt(i);
                    CompositeItem2 reply;
                    reply = new CompositeItem2(UiTheme.iconChildrenI, UiTheme.replyFrameParams, UiTheme.iconPanelU, null, null, false, true, true, false, false, false);

                    Image friendImgB;
                    // Asks for the sender's image at the service icon's size and uses the icon
                    // itself when none is returned.
                    if ((friendImgB = (Image)trans.getRequest().getImage(impl.StyleManager.getServiceIcon(currentService, true).getWidth(), impl.StyleManager.getServiceIcon(currentService, true).getHeight())) == null) {
                        friendImgB = impl.StyleManager.getServiceIcon(currentService, true);
                    }
                    reply.setTextContent(friendImgB);
                    String msg = trans.getMessage();
                    // Three runs: the sender's name plus a space, the message ending in a newline,
                    // then the relative date.
                    reply.setItems(new ViewItem[]{new TextItem(trans.getRequest().getName() + " ", UiTheme.dialogFrameAlt), new TextItem(msg + "\n"), new TextItem(AppUtil.formatRelativeDate(trans.getTimestamp()), UiTheme.dialogTextFrame)});
                    reply.setVisible(true);
                    layouts.addElement(reply);
                }
            }
        }

        // Create the page list on first use.
        if (contentList == null) {
            contentList = new PageList(new SoftKeyButton(1));
            contentList.setFramed(true);
            contentList.setVisible(false);
            contentList.setScrollStep(impl.StyleManager.textLineSpacing);
        }

        Widget[] wts = new Widget[layouts.size()];
        layouts.copyInto(wts);
        contentList.setChildren(wts);
        // Layout state is reset after the children change so the list lays them out again.
        contentList.setLayoutState(0);

        // If the options list was open, reopen it to maintain state.
        if (wasOptionListOpen) {
            // Applied after setChildren, so the new summary list reopens inside the rebuilt page.
            optionList.setExpanded(true);
        }
    }

    /**
     * Keys 4 and 5 expand a collapsed comment list, and key 35 collapses an expanded one. Both are
     * ignored in touch mode. Key 6 is answered by the list when it is expanded and
     * visible. Everything else goes to the superclass.
     */
    public boolean onKeyCommand(int keyCode) {
        switch(keyCode) {
        case 4:
        case 5:
            if (optionList != null) {
                if (!TouchController.isTouchMode()) {
                    if (!optionList.isExpanded()) {
                        optionList.setExpanded(true);
                        // Position -1 is passed after every expand or collapse so the page list
                        // updates its scroll position for the changed height.
                        contentList.setPosition(-1);
                        return true;
                    }
                }
            }
            break;
        case 6:
            // If the comment list is expanded, let it handle the key.
            if (optionList != null && optionList.isExpanded()) {
                // First, verify it is currently visible.
                if (contentList.containsVisible(optionList)) {
                    // Answered only when the expanded list is actually on screen; otherwise the
                    // key falls through to the superclass.
                    return optionList.isReady();
                }
            }
            break;
        case 35:
            if (optionList != null) {
                if (!TouchController.isTouchMode()) {
                    if (optionList.isExpanded()) {
                        // This branch runs only when expanded, so it always collapses; the key is
                        // still passed on to the superclass afterwards.
                        boolean expanded = !optionList.isExpanded();
                        optionList.setExpanded(expanded);
                        contentList.setPosition(-1);
                    }
                 }
            }
            break;
        default:
            break;
        }

        return super.onKeyCommand(keyCode);
    }

    // Called when an option or link has been selected.
    public final void onCommand(LayoutElement source, String action) {
        // Source and action are ignored; any selection shows the same dialog.
        Vector comments = ((FeedItem)current).getComments();
        if (comments == null) {
            return;
        }
        String message = "";
        // Joins the comment names with newlines and no trailing one, so names A and B give "A\nB".
        for (int i = 0; i < comments.size(); i++) {
            message += ((CachedImageSource)comments.elementAt(i)).getName();
            if (i < comments.size() - 1) {
                message += "\n";
            }
        }
        String title = impl.LocalizedStrings.getString(591);
        ActionCommand2 menu = new ActionCommand2(impl.LocalizedStrings.getString(250), new RefreshTask2());
        ChoiceItem choice = new ChoiceItem(menu, null);

        // The dialog's single command runs a RefreshTask2.
        getUiManager().setCurrentScreen(new PopupDialog(message, 5, title, choice));
    }

    // Determines if content fetching is necessary for the current item.
    protected boolean needsLoadingScreen(SessionHandler b) {
        // The session argument is not consulted; FACEBOOK items need loading until their comments
        // are fetched, others until their content is present.
        if (currentService == SourceType.FACEBOOK) {
            FeedItem fi = (FeedItem)current;
            if (fi.isCommentsFetched()) {
                return false;
            }

            return true;
        } else {
            FeedItem fi = (FeedItem)current;
            if (fi.hasContent()) {
                return false;
            }
            return true;
        }
    }

    // Called after we navigate to the page, and the screen lifecycle requires progressive loading.
    public String[] getLoadingSteps() {
        // Shares the base screen's loading texts rather than a list of its own.
        return BaseScreen2.loadingTexts;
    }

    // Return the ID for this screen type.
    public final int getScreenType() {
        // Fixed type id 212 identifies this screen.
        return 212;
    }
}
