/*
 * Fixed information screen under the home service. It shows two localized texts that include the
 * app name and a link that opens the message as a URL. The bottom bar has two commands: one opens
 * the same URL, the other switches to the home service. A tap on the link arrives through
 * onCommand and queues a UrlTask.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class InfoScreen extends BaseScreen2 implements ActionListener {

    private String message;

    public final int getScreenType() {
        return 11;
    }

    public final SourceType getCurrentService() {
        return SourceType.HOME;
    }

    public InfoScreen(String message) {
        this.message = message;

        // Bottom bar.
        ActionCommand2 cmdLike = new ActionCommand2(LocalizedStrings.getString(396),
                new UrlTask(this.message, true));
        ActionCommand2 cmdToggle = new ActionCommand2(LocalizedStrings.getString(251),
                new ServiceSwitchCommand(true, null, SourceType.HOME));
        setContainer(new ChoiceItem(cmdLike, cmdToggle));

        // Header.
        primaryMenu = new NavHeaderItem(AppUtil.getAppName(), 0);

        // Content.
        TextView tvContent = new TextView(Layouts.createTextRow(StyleManager.themeName));
        TextItem item0 = new TextItem(LocalizedStrings.getStringWithArg(648, AppUtil.getAppName()));
        TextItem item1 = new TextItem(LocalizedStrings.getStringWithArg(649, AppUtil.getAppName()));
        tvContent.setRuns(new ViewItem[] { item0, item1 });

        // The text and the link sit in separate widgets, and both go into one themed paged list
        // under the header.
        CompositeItem listItem = new CompositeItem(Layouts.createListRow(StyleManager.themeName));
        listItem.addChild(tvContent);

        SingleSelectList list = new SingleSelectList(Layouts.createSectionRow(StyleManager.themeName));
        // The link text is a localized label followed by two line breaks, and its target is the
        // message.
        LinkItem item = new LinkItem(LocalizedStrings.getString(650) + "\n\n", message,
                UiStyle.checkboxStyle);
        list.setItems(new ViewItem[] { item });
        list.setSelectionListener(this);
        list.setEnabled(true);

        // Embed in a scroll panel.
        PageList scrollPanel = Layouts.createPagedList(StyleManager.themeName);
        scrollPanel.setVisible(true);
        scrollPanel.setChildren(new Widget[] { listItem, list });

        getPageView().setChildren(new Widget[] { primaryMenu, scrollPanel });

        resetSize();
    }

    /**
     * Queues the link passed by the tapped element, not the stored message.
     */
    public final void onCommand(LayoutElement r, String link) {
        ActionQueue.getInstance().enqueue(new UrlTask(link, true));
    }
}
