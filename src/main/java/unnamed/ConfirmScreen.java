/*
 * Builds a confirmation screen whose texts, commands and page layout depend on the mode given to
 * the constructor and on the carrier string from AppUtil. The constructor does all the layout: a
 * header holding an optional logo and the app name, then a paged menu of body pages, with the
 * titleBar link appended as the last child only when showAction is set. The accept command of mode
 * 2 carries the string CMD_ACCEPT, which onCommand(Object) answers by queueing a navigation or a
 * RefreshEvent. Key 6, or a touch release on a focused titleBar, opens a popup through
 * isLoadingStateActive.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class ConfirmScreen
extends BaseScreen2
implements ActionListener,
CommandListener2 {
    /**
     * Header strip built once in the constructor: the logo when primary is set, then the app name;
     * it is disabled right after connect.
     */
    private CompositeItem list;
    /**
     * Paged container for the body pages, plus titleBar as its last child when showAction is set;
     * keys 4 and 5 move its position.
     */
    private PageList menu;
    /**
     * One link whose text is string 216 formatted with the app name twice; it is only placed on
     * screen when showAction appends it to menu.
     */
    private SingleSelectList titleBar;
    private String message = null;
    private String detail = null;
    /**
     * Set true by both handled modes; decides whether the header gets the logo.
     */
    private boolean primary = true;
    /**
     * True only in mode 2 for carriers other than otie; gates the titleBar page, the menu jump on
     * keys 4 and 5, and the touch release on titleBar.
     */
    private boolean showAction = false;
    /**
     * Both commands stay null for modes other than 1 and 2, and are handed as they are to the
     * ChoiceItem container.
     */
    private ActionCommand2 acceptCommand = null;
    private ActionCommand2 cancelCommand = null;
    /**
     * Also read after construction: isLoadingStateActive picks its texts by it and getScreenType
     * maps it to a screen type.
     */
    private final int mode;

    public ConfirmScreen(int n) {
        this.mode = n;
        this.currentService = SourceType.ISKOOT;
        this.titleBar = new SingleSelectList(Layouts.getLinkListStyle(StyleManager.themeName));
        // This local is later reused to hold detail.
        String string = LocalizedStrings.getStringWithTwoArgs(216, AppUtil.getAppName(), AppUtil.getAppName());
        this.titleBar.setItems(new ViewItem[]{new LinkItem(string, string, UiStyle.DEFAULT_LINK)});
        this.menu = Layouts.createMenuPanel(StyleManager.themeName);
        this.menu.setVisible(true);
        this.menu.setScrollStep(StyleManager.textLineSpacing);
        this.menu.setEnabled(true);
        // Mode 1 picks detail by lowercase carrier prefix, tested in order att, tmouk, tmous, then
        // a fallback; carrier "TMOUS2" lowercases to "tmous2", fails the first two prefixes and
        // takes string 138 with the app name.
        if (n == 1) {
            this.message = LocalizedStrings.getString(136);
            if (AppUtil.getCarrier().toLowerCase().startsWith("att")) {
                this.detail = LocalizedStrings.getString(139);
            } else if (AppUtil.getCarrier().toLowerCase().startsWith("tmouk")) {
                this.detail = LocalizedStrings.getStringWithTwoArgs(137, AppUtil.getVendor(), AppUtil.getAppName());
            } else if (AppUtil.getCarrier().toLowerCase().startsWith("tmous")) {
                this.detail = LocalizedStrings.getStringWithArg(138, AppUtil.getAppName());
            } else {
                this.detail = LocalizedStrings.getStringWithTwoArgs(137, AppUtil.getAppName(), AppUtil.getAppName());
            }
            this.acceptCommand = new ActionCommand2(LocalizedStrings.getString(396), NavigationTask.createPage(10, SourceType.ISKOOT, 1));
            this.cancelCommand = new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(51, SourceType.ISKOOT));
            this.primary = true;
        } else if (n == 2) {
            if (AppUtil.getCarrier().equalsIgnoreCase("otie")) {
                this.message = LocalizedStrings.getString(141);
            } else {
                this.message = LocalizedStrings.getString(140);
            }
            // onCommand(Object) compares this literal by reference; Java interns string literals,
            // so the same text there yields the same object.
            this.acceptCommand = new ActionCommand2(LocalizedStrings.getString(257), "CMD_ACCEPT");
            this.cancelCommand = new ActionCommand2(LocalizedStrings.getString(259), new ServiceSwitchCommand(true, null, SourceType.ISKOOT));
            this.primary = true;
            if (AppUtil.getCarrier().equalsIgnoreCase("otie")) {
                this.detail = "";
                this.showAction = false;
            } else {
                this.detail = LocalizedStrings.getStringWithArg(143, AppUtil.getAppName());
                this.showAction = true;
            }
        }
        String string2 = this.message;
        string = this.detail;
        ActionCommand2 actionCommand2 = this.acceptCommand;
        ActionCommand2 actionCommand22 = this.cancelCommand;
        boolean bl = this.primary;
        boolean bl2 = this.showAction;
        // The container receives the accept and cancel commands chosen above.
        this.setContainer(new ChoiceItem(actionCommand2, actionCommand22));
        ImageElement imageElement = new ImageElement(StyleManager.getImage(Layouts.getLogoPath(StyleManager.themeName)), Layouts.getLogoStyle(StyleManager.themeName));
        TextView textView = new TextView(Layouts.getAppNameStyle(StyleManager.themeName));
        textView.setRuns(new ViewItem[]{new TextItem(AppUtil.getAppName())});
        this.list = new CompositeItem(Layouts.getHeaderStyle(StyleManager.themeName));
        // Only the logo depends on bl; the app name line is always added.
        if (bl) {
            this.list.addChild(imageElement);
        }
        this.list.addChild(textView);
        this.list.setPosition(0, 0);
        this.list.setWidth(StyleManager.getScreenWidth());
        this.list.connect();
        this.list.setEnabled(false);
        CompositeItem[] pages;
        // This carrier gets three pages: the message, a link list, and further text. The link list
        // reports to this screen, so choosing the link reaches onCommand(LayoutElement, String).
        if (AppUtil.getCarrier().equalsIgnoreCase("otie")) {
            SingleSelectList singleSelectList = new SingleSelectList(Layouts.getBodyStyle(StyleManager.themeName));
            TextItem textItem = new TextItem(new StringBuffer(String.valueOf(string2)).append("\n").toString(), Layouts.getHeadingStyle(StyleManager.themeName));
            ViewItem[] arrviewItem = new ViewItem[]{new TextItem(LocalizedStrings.getStringWithArg(621, AppUtil.getAppName()))};
            // Prepends the heading to the body items: with one body item, arrviewItem2 has length
            // 2, index 0 the heading and index 1 the text from string 621.
            ViewItem[] arrviewItem2 = new ViewItem[1 + arrviewItem.length];
            arrviewItem2[0] = textItem;
            for (int i = 1; i < arrviewItem.length + 1; ++i) {
                arrviewItem2[i] = arrviewItem[i - 1];
            }
            SingleSelectList linkList = new SingleSelectList(Layouts.getBodyStyle(StyleManager.themeName));
            ViewItem[] arrviewItem3 = new ViewItem[]{new LinkItem(LocalizedStrings.getString(622), LocalizedStrings.getString(631))};
            linkList.setFocusable(true);
            linkList.setSelectionListener(this);
            SingleSelectList singleSelectList2 = new SingleSelectList(Layouts.getBodyStyle(StyleManager.themeName));
            // The third page holds string 623 set between newlines as a heading, then string 624
            // formatted with the app name and strings 629 and 632.
            ViewItem[] arrviewItem4 = new ViewItem[]{new TextItem(new StringBuffer("\n").append(LocalizedStrings.getStringWithArg(623, AppUtil.getAppName())).append("\n\n").toString(), Layouts.getHeadingStyle(StyleManager.themeName)), new TextItem(LocalizedStrings.getStringWithArgArray(624, new String[]{AppUtil.getAppName(), LocalizedStrings.getString(629), LocalizedStrings.getString(632)}))};
            singleSelectList.setItems(arrviewItem2);
            linkList.setItems(arrviewItem3);
            singleSelectList2.setItems(arrviewItem4);
            CompositeItem compositeItem = new CompositeItem(Layouts.getPageStyle(StyleManager.themeName));
            compositeItem.addChild(singleSelectList);
            CompositeItem compositeItem2 = new CompositeItem(Layouts.getPageStyle(StyleManager.themeName));
            compositeItem2.addChild(linkList);
            CompositeItem compositeItem3 = new CompositeItem(Layouts.getPageStyle(StyleManager.themeName));
            compositeItem3.addChild(singleSelectList2);
            compositeItem.setFocusable(true);
            compositeItem2.setFocusable(true);
            compositeItem3.setFocusable(true);
            pages = new CompositeItem[]{compositeItem, compositeItem2, compositeItem3};
        } else {
            SingleSelectList singleSelectList = new SingleSelectList(Layouts.getBodyStyle(StyleManager.themeName));
            TextItem textItem = new TextItem(new StringBuffer(String.valueOf(string2)).append("\n").toString(), Layouts.getHeadingStyle(StyleManager.themeName));
            TextItem textItem2 = new TextItem(string);
            singleSelectList.setItems(new ViewItem[]{textItem, textItem2});
            CompositeItem compositeItem = new CompositeItem(Layouts.getPageStyle(StyleManager.themeName));
            compositeItem.addChild(singleSelectList);
            compositeItem.setFocusable(true);
            pages = new CompositeItem[]{compositeItem};
        }
        // With showAction the titleBar goes after all pages, so one page yields widgets of length
        // 2 with titleBar at index 1; outside touch mode the menu then gets setPosition(1).
        if (bl2) {
            Widget[] widgets = new Widget[pages.length + 1];
            for (int i = 0; i < pages.length; ++i) {
                widgets[i] = pages[i];
            }
            widgets[widgets.length - 1] = this.titleBar;
            this.menu.setChildren(widgets);
            if (!TouchController.isTouchMode()) {
                this.menu.setPosition(1);
            }
        } else {
            this.menu.setChildren(pages);
        }
        this.menu.setWrapAround(false);
        // The header sits above the menu, and resetSize runs only after both are in the page view.
        this.getPageView().setChildren(new Widget[]{this.list, this.menu});
        this.resetSize();
    }

    /**
     * Keys 4 and 5 are consumed only when showAction is set and the screen height exceeds 220;
     * then setPosition gets -1 if the menu shows one child and 1 otherwise. Key 6 opens the popup
     * when titleBar has focus, yet still falls through to the base handler, as do all other keys.
     */
    @Override
    public final boolean onKeyCommand(int n) {
        switch (n) {
            case 4: 
            case 5: {
                if (!this.showAction || StyleManager.getScreenHeight() <= 220) break;
                this.menu.setPosition(this.menu.getVisibleCount() == 1 ? -1 : 1);
                return true;
            }
            case 6: {
                if (this.titleBar.hasFocus()) {
                    this.isLoadingStateActive();
                }
                break;
            }
        }
        return super.onKeyCommand(n);
    }

    /**
     * Only CMD_ACCEPT acts here: a login session with sending locked gets a page 12 navigation
     * queued, otherwise a RefreshEvent is queued; other commands are ignored.
     */
    @Override
    public final void onCommand(Object object) {
        if (object == "CMD_ACCEPT") {
            LoginSession loginSession = this.getLoginSession();
            if (loginSession.isSendingLocked()) {
                ActionQueue.getInstance().enqueue(NavigationTask.createPage(12, SourceType.ISKOOT, 1));
                return;
            }
            ActionQueue.getInstance().enqueue(new RefreshEvent());
        }
    }

    /**
     * A release inside titleBar while it has focus and showAction is set opens the popup and
     * consumes the event; anything else goes to the base class.
     */
    @Override
    public final boolean onRelease(int n, int n2) {
        if (this.showAction && this.titleBar.contains(n, n2) && this.titleBar.hasFocus()) {
            this.isLoadingStateActive();
            return true;
        }
        return super.onRelease(n, n2);
    }

    /**
     * Shows a PopupDialog with string 217 and a carrier-dependent text, whose single choice runs
     * RefreshTask2 under string 267; only mode 2 sets these texts, so other modes pass null for
     * both.
     */
    private void isLoadingStateActive() {
        String string = null;
        String string2 = null;
        switch (this.mode) {
            case 2: {
                string = LocalizedStrings.getString(217);
                // The tests mix matching: att by prefix, tmous and tmouk exactly, otie by prefix;
                // carrier "tmous2" misses the exact tmous test and lands on the fallback. The
                // tmouk/otie branch and the fallback build the same text from string 142.
                if (AppUtil.getCarrier().toLowerCase().startsWith("att")) {
                    string2 = LocalizedStrings.getStringWithArgArray(619, new String[]{AppUtil.getAppName(), LocalizedStrings.getString(627)});
                    break;
                }
                if (AppUtil.getCarrier().equalsIgnoreCase("tmous")) {
                    string2 = LocalizedStrings.getStringWithTwoArgs(626, AppUtil.getAppName(), LocalizedStrings.getString(628));
                    break;
                }
                if (AppUtil.getCarrier().equalsIgnoreCase("tmouk") || AppUtil.getCarrier().toLowerCase().startsWith("otie")) {
                    string2 = LocalizedStrings.getStringWithArgArray(142, new String[]{AppUtil.getAppName(), AppUtil.getAppName()});
                    break;
                }
                string2 = LocalizedStrings.getStringWithArgArray(142, new String[]{AppUtil.getAppName(), AppUtil.getAppName()});
                break;
            }
        }
        PopupDialog popupDialog = new PopupDialog(string2, 5, string, new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(267), new RefreshTask2()), null), "");
        this.getUiManager().setCurrentScreen(popupDialog);
    }

    /**
     * Mode 1 reports screen type 9; every other mode reports 10.
     */
    @Override
    public final int getScreenType() {
        switch (this.mode) {
            case 1: {
                return 9;
            }
        }
        return 10;
    }

    /**
     * The link's string goes unchanged into a UrlTask, queued with false as its second argument.
     */
    @Override
    public final void onCommand(LayoutElement command2, String string) {
        ActionQueue.getInstance().enqueue(new UrlTask(string, false));
    }
}
