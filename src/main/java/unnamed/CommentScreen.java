/*
 * Comment thread screen for a feed item. The list shows the parent item's session records, one row
 * each with name, text and relative time. A text field sits in the footer. Typing in the field
 * calls onStateChanged, which shows the comment command only while the field has text. Sending
 * enqueues an UpdateTask and clears the field.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class CommentScreen extends BaseListScreen implements StateChangeListener {

    private MaskableTextItem player;
    private TextInputScreen commentField;
    private FeedItem parentScreen3;
    private ActionCommand2 sendButton =
        new ActionCommand2(LocalizedStrings.getString(385),
            new RefreshCommand());
    private final ActionCommand2 commentCommand =
        new ActionCommand2(LocalizedStrings.getString(563),
            "COMMENT");

    public final int getScreenType() {
        return 215;
    }

    public CommentScreen(FeedItem parentScreen3, SourceType service) {
        super(service, false, false);
        this.parentScreen3 = parentScreen3;
        // The header is built from the theme name, the current service and a localized title.
        primaryMenu = Layouts.createHeader(StyleManager.themeName, currentService, LocalizedStrings.getString(593));

        initialize();
        // The list overlay is turned off and disabled, and the list starts hidden. It scrolls one
        // text line per step.
        contentList.setOverlayShown(false);
        contentList.setOverlayEnabled(false);
        contentList.setVisible(false);
        contentList.setScrollStep(StyleManager.textLineSpacing);

        // In key mode the input item is enabled at once. The null check covers the case where
        // player has not been built yet.
        if (!TouchController.isTouchMode() && player != null) {
            player.setEnabled(true);
        }

        resetSize();
    }
    
    /**
     * Builds the footer: a text input limited by the values 6 and 500, using the same hint text
     * twice and an empty start text. It is wrapped in a MaskableTextItem. Under the DeFrog theme
     * the item is nested in an extra themed panel.
     */
    public final void setupViews() {
        // Bottom.
        footerItem = new CompositeItem(UiTheme.wrapParams);

        final Object[] entry = Layouts.createFields(StyleManager.themeName);
        final String hint = LocalizedStrings.getString(610);
        commentField =
            new TextInputScreen(6, 500, ((ProfileRef) entry[0]).position, hint, this, 
                                hint, "");
        player = new MaskableTextItem(entry, commentField);
        player.setVisible(true);

        if (StyleManager.themeName.equalsIgnoreCase("DeFrog")) {
            CompositeItem composite = new CompositeItem(Layouts.createDeFrogPanel(StyleManager.themeName));
            composite.addChild(player);
            ((CompositeItem) footerItem).addChild(composite);

        } else {
            ((CompositeItem) footerItem).addChild(player);
        }
    }

    public final boolean hasFooterItem() {
        return true;
    }

    public final ChatItem[] getExtraItems() {
        loadItems();
        // Returns null when the parent has supplied no items, and an empty array when it supplied
        // an empty collection.
        if (items == null) {
            return null;
        }
        final int size = itemCount();

        ChatItem[] views = new ChatItem[size];
        for (int i = 0; i < size; i++) {
            SessionRecord record = (SessionRecord) items.elementAt(i);

            final CompositeItem2 composite =
                new CompositeItem2(
                    ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) ? MainLayout.chipRowAlt
                    : UiTheme.iconParamsN,
                    null,
                    null,
                    null,
                    UiTheme.iconParamsO,
                    false, false, true, true, false, false);

            TextView menuHeadline = new TextView();
            menuHeadline.setRuns(new ViewItem[] {
                new TextItem(record.getDetails().getName(), UiTheme.blankFrame)
            });

            TextView menuComment = new TextView(UiTheme.iconPanelU);
            menuComment.setRuns(new ViewItem[] {
                new TextItem(record.getText())
            });

            TextView menuTimestamp = new TextView();
            menuTimestamp.setRuns(new ViewItem[] {
                new TextItem(AppUtil.timeAgo(record.getTimestamp()), UiTheme.selectedFrame)
            });

            composite.addMenus(new TextView[] {
                menuHeadline,
                menuComment,
                menuTimestamp
            });
            // The row's text is set from Utils.describe of the record.
            composite.setText(Utils.describe(record));
            composite.setEnabled(true);
            views[i] = composite;
        }

        return views;
    }

    /**
     * The send command is always on the right. The comment command appears on the left only while
     * the field holds at least one character, so an empty comment cannot be submitted from this
     * menu.
     */
    public final void refreshAll() {
        setRightCommand(sendButton);
        if (commentField.notifyDevice() != null && commentField.notifyDevice().length() > 0) {
            setLeftCommand(commentCommand);

        } else {
            setLeftCommand(null);
        }
    }

    public final void loadItems() {
        // With no parent feed item the previous items are kept.
        if (parentScreen3 != null) {
            items = parentScreen3.getItems();
        }
    }

    public final void isLoadingStateActive() {
    }

    public final void onCommand(Object token) {
        // The token is compared by reference with the literal that commentCommand was built with;
        // both are the same interned string.
        if (token == "COMMENT") {
            
            // The text is read before the field is cleared, so the queued task carries what was
            // typed.
            final String text = commentField.notifyDevice();
            ActionQueue.getInstance().enqueue(new UpdateTask(ActionType.COMMENT,
                currentService, parentScreen3, text, true));

            commentField.setText("");
        }
    }

    protected final boolean needsLoadingScreen(SessionHandler dhs) {
        // A loading screen is shown until the parent item has fetched its items.
        if (parentScreen3.isItemsFetched()) {
            return false;
        }
        return true;
    }

    public final String[] getLoadingSteps() {
        return BaseScreen2.loadingTexts;
    }

    public final void onStateChanged(boolean close) {
        refreshAll();
    }

    /**
     * For keys 4 and 5 the first press only focuses the input. Later presses move list focus, by
     * +1 for key 4 and -1 for key 5. Key 6 acts on the input only while it has focus; otherwise it
     * falls out of the switch to the base handling.
     */
    public final boolean onKeyCommand(int key) {
        switch (key) {
            case 4:
            case 5: {
                if (!player.hasFocus()) {
                    player.setEnabled(true);
                    return true;
                }
                if (key == 4) {
                    contentList.moveFocus(1, -1);

                } else {
                    contentList.moveFocus(-1, -1);
                }
                return true;
            }
            case 6: {
                if (player.hasFocus()) {
                    return player.isReady();
                }
            }
        }
        return super.onKeyCommand(key);
    }
}
