package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import impl.StyleManager;

// PopupDialog - Image based popup-dialog
public final class PopupDialog extends AbstractItem {

    // Icons
    private static Image okIcon = StyleManager.getImage("component/popup/ok.png");
    private static Image errorIcon = StyleManager.getImage("component/popup/error.png");
    private static Image addContactIcon = StyleManager.getImage("component/popup/addcontact.png");
    private static Image removeContactIcon = StyleManager.getImage("component/popup/removecontact.png");
    private static Image notificationIcon = StyleManager.getImage("component/popup/notification.png");
    private static Image questionIcon = StyleManager.getImage("component/popup/question.png");
    private static Image leaveIcon = StyleManager.getImage("component/popup/leave.png");
    // Controls

    private Image icon;       // The primary icon
    private PageList body;    // Base body/message panel
    private boolean autoClose;
    /**
     * In milliseconds; it applies only once updateSwipeActive has turned autoClose on.
     */
    private int timeout = 2000;
    RunnableTask owner;
    private Timer timer;          // Timer for the auto closing the popup
    /**
     * Counts the body children, so that layout can size its array exactly; each optional item
     * increments it.
     */
    private int itemCount = 0;
    private int left;
    private int top;
    private int width2, height2;
    private CompositeItem2 header;        // Title panel
    private ToggleImageItem optionRow;           // A checkbox-like option
    private SingleSelectList messageItem;       // Message display item
    private SingleSelectList extraItem;         // Extra info item
    private boolean hasOption = false;
    private Command2 action;

    public PopupDialog() {
    }

    /**
     * The mode is used as given, with an empty header and no extra text.
     */
    public PopupDialog(final String text, final int mode, final ChoiceItem item) {
        this(text, mode, "", item, "");
    }

    /**
     * The mode argument is ignored, and the notification icon (5) is always used.
     */
    public PopupDialog(final String text, final int mode, final String header2, final ChoiceItem item) {
        this(text, 5, header2, item, "");
    }

// Initialize the popup panel - message type based icons
    public PopupDialog(final String text, final int mode, final String header, final ChoiceItem bindings, final String text1) {
        init(text, mode, header, bindings, text1, null, false, "");
        layout();
    }

// Initialize the popup item (Expanded message with additional info and an option checkbox)
    public PopupDialog(final String text, final int mode, final String header, final ChoiceItem bindings, final String text1, final Command2 action, final boolean selected, final String extraText) {
        init(text, 7, header, bindings, text1, action, selected, extraText);
        layout();
    }

    private void init(final String text, final int mode, final String caption, final ChoiceItem bindings, final String text1, final Command2 action, final boolean selected, final String extraText) {
        // Store key bindings
        if (bindings != null) {
            // Null bindings leave the current commands unchanged.
            setLeftCommand(bindings.getLeftAction());
            setRightCommand(bindings.getRightAction());
        }
        // Only a popup with an action may show an option row; the action hears its state when the
        // popup is hidden.
        this.action = action;
        hasOption = action != null;

        String title = caption;
        // 1 ok, 2 error, 3 add contact, 4 remove contact, 5 notification, 7 question, 8 leave; any
        // other mode gets no icon. Only 1 and 2 supply a title when the caption is empty.
        switch (mode) {
            // Setup dialog icons and header titles
            case 1: {
                icon = okIcon;
                if (title == null || title.length() == 0) {
                    title = "Success";
                }
                break;

            }
            case 2: {
                icon = errorIcon;
                if (title == null || title.length() == 0) {
                    title = "Oops!";
                }
                break;
            }
            case 3: {
                icon = addContactIcon;
            }
            break;
            case 4: {
                icon = removeContactIcon;
            }
            break;
            case 5: {
                icon = notificationIcon;
            }
            break;
            case 7: {
                icon = questionIcon;
            }
            break;
            case 8: {
                icon = leaveIcon;
            }
            break;
            default: {
                icon = null; // No icon
                break;
            }
        }

        // Create in order: title, message, (option row), extra info
        // Header title
        header = new CompositeItem2("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.footerRow : UiTheme.titleBarParams, "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.avatarBox : null, UiTheme.titleBarPanel, UiTheme.titleBarLabelC, null, false, icon != null, true, false, false, false); // TextView Cell 1
        // The header and title styles both depend on the theme name, compared ignoring case.
        header.setItems(new ViewItem[]{new TextItem(title != null ? title : "", "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.avatarStyle : UiTheme.progressFrame)});
        header.setTextContent(icon);
        header.setVisible(false);
        header.setFocusable(false);

        // Message panel
        messageItem = new SingleSelectList(UiTheme.progressPanel); // TextView Cell 2
        messageItem.setItems(new ViewItem[]{new TextItem(text != null ? text : "", UiTheme.progressFrame)});
        messageItem.setVisible(false);
        ++itemCount;

// Option row beneath the message body			
        if (hasOption && text1 != null && text1.length() > 0) {
            // Needs both an action and a non-empty text1.
            optionRow = new ToggleImageItem(Layouts.getToggleStyle(StyleManager.themeName), selected, new ViewItem[]{new TextItem(text1 != null ? text1 : "", UiTheme.progressFrame)}); // TextView Cell 3
            ++itemCount;
        }

        // Extra info panel
        if (extraText != null && extraText.length() > 0) {
            // Unlike the message, the extra panel is visible from the start.
            extraItem = new SingleSelectList(UiTheme.progressPanel); // TextView Cell 4
            extraItem.setItems(new ViewItem[]{new TextItem(extraText, UiTheme.progressFrame)});
            extraItem.setVisible(true);
            ++itemCount;
        }

        // Main Panel
        body = new PageList(Layouts.getPanelStyle(StyleManager.themeName, 4));
        body.setVisible(false);
        // The scroll bar width follows the popup font height.
        body.setScrollBarWidth(StyleManager.popupFont.getHeight()); // Scroll bar width from the popup font height
        body.setOverlayShown(true);
        body.setOverlayEnabled(true);
        body.setWrapAround(false); // No wrapping around on scrollable items
    }

    private void layout() {
        // The order is message, option, extra. With a message and extra but no option, itemCount
        // is 2 and items is {message, extra}.
        final Widget[] items = new Widget[itemCount];
        int itemIndex = 0;
        items[itemIndex++] = messageItem;
        // Check if an option row exists and add it
        if (optionRow != null) {
            // The body is made visible only when an option row exists.
            body.setVisible(true);
            items[itemIndex++] = optionRow;
        }
        // Check if an extra info item should be used and add it
        if (extraItem != null) {
            items[itemIndex] = extraItem;
        }
        body.setChildren(items);

        if (header != null) {
            getPageView().setChildren(new Widget[]{header, body});
        } else {
            getPageView().setChildren(new Widget[]{body});
        }
    }

// Auto close
    public final void onShow(final ScreenBase root, final boolean animate) {
        // Each show creates a new Timer, and only when auto close is on.
        super.onShow(root, animate);
        if (autoClose && timeout > 0) {
            timer = new Timer();
            timer.schedule(new ScheduledMessageTask(this), timeout);
        }
    }

// Auto close
    public final void onHide(final ScreenBase root, final boolean anim) {
        // Cancelled before hiding, so a close that has not yet started is discarded.
        if (autoClose && timer != null) {
            timer.cancel();
            timer = null;
        }
        if (optionRow != null) {
            action.onOptionChanged(optionRow.isVisible3());
        }
        super.onHide(root, anim);
    }

// Paint the popup frame behind the content
    public final void paint(final Graphics g) {
        // The frame is painted first, so the content draws over it.
        Layouts.paintPopupFrame(StyleManager.themeName, g, left, top, width2, height2);
        super.paint(g);
    }

    public final int getCount() {
        return 0;
    }

    public final boolean connect() {
        return true;
    }

    public final boolean onKeyCommand(final int keyCode) {
        switch (keyCode) {
            case 6: { // Toggles its value
                // Toggles only when the row is visible in the body and active. Without an option
                // row, key 6 is still consumed below.
                if (hasOption && optionRow != null) {
                    if (body.containsVisible(optionRow)) {
                        if (optionRow.hasFocus()) {
                            optionRow.toggleVisibility();
                        }
                    }
                    return true;
                }
            }
            break;
            case 2:
            case 3: { // As these are used for closing the popup
                return true;
            }
            default: {
                // All keys except 2, 3 and 6 go to the parent.
                return super.onKeyCommand(keyCode);
            }
        }
        return true;
    }

    public final void setSize(final int width, final int height) {
        super.setSize(width, height);
        final int offset = Layouts.getPopupInset(StyleManager.themeName);
        // Adjust the width
        width2 = getWidth2() - 2 * StyleManager.popupMarginH;
        // The frame is centered. Width 240 with popupMarginH 10 gives width2 220 and left 10;
        // height 320 with popupMarginV 10 gives height2 280 and top 20.
        height2 = getHeight2() - 4 * StyleManager.popupMarginV;
        left = (getWidth2() - width2) / 2;
        top = (getHeight2() - height2) / 2;
        // Arrange the elements
        header.setPosition(left + offset, top + offset);
        // The header must be laid out before the body, because the body's top and height use the
        // header's height.
        header.setWidth(width2 - offset * 2);
        header.connect();
        body.layout(left + offset, top + offset + header.getHeight(), width2 - offset * 2, height2 - offset * 2 - header.getHeight());
        body.connect();
    }

    public final void updateSwipeActive(final boolean timedOut) {
        // The argument is ignored. It must be called before onShow for the timer to start.
        autoClose = true;
    }

    public final void setOwner(final RunnableTask aThis) {
        owner = aThis;
    }
}
