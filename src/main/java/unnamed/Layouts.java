package unnamed;

import impl.StyleManager;
import javax.microedition.lcdui.Graphics;

/**
 * The theme's factory of headers, spacers, list styles and text styles. Every method takes the
 * theme name: "DeFrog" (compared ignoring case) picks the styles of MainLayout, any other name
 * those of UiTheme and UiStyle. The styles handed out are the shared objects of those classes.
 */
public final class Layouts {

    private Layouts() {
    }

    private static boolean isDeFrog(String themeName) {
        return "DeFrog".equalsIgnoreCase(themeName);
    }

    // ---- headers and containers

    /**
     * Screen header with the given title. The DeFrog header also shows the service icon.
     */
    public static NavHeaderItem createHeader(String themeName, SourceType service, String title) {
        if (isDeFrog(themeName)) {
            return new NavHeaderItem(StyleManager.getServiceIcon(service, false), title, null, 0, true);
        }
        return new NavHeaderItem(title);
    }

    /**
     * Same as createHeader.
     */
    public static NavHeaderItem create(String themeName, SourceType service, String title) {
        return createHeader(themeName, service, title);
    }

    /**
     * Spacer between two settings sections, or null where the theme has none (DeFrog rows carry
     * their own separators).
     */
    public static SingleSelectList createSpacer(String themeName) {
        if (isDeFrog(themeName)) {
            return null;
        }
        SingleSelectList spacer = new SingleSelectList(UiTheme.contentPanel);
        spacer.setItems(new ViewItem[0]);
        return spacer;
    }

    /**
     * Scrolling page of rows (see SoftKeyButton for the types: 1 plain, 2 and 3 with a scroll bar,
     * 4 with arrows). The type picks the theme's renderer itself.
     */
    public static SoftKeyButton create(String themeName, int type) {
        return new SoftKeyButton(type);
    }

    public static SoftKeyButton forTheme(String themeName, int type) {
        return new SoftKeyButton(type);
    }

    public static SoftKeyButton getListStyle(String themeName, int type) {
        return new SoftKeyButton(type);
    }

    public static SoftKeyButton getListParams(String themeName, int type) {
        return new SoftKeyButton(type);
    }

    public static SoftKeyButton listLayout(String themeName, int type) {
        return new SoftKeyButton(type);
    }

    public static SoftKeyButton getLayoutStyle(String themeName, int type) {
        return new SoftKeyButton(type);
    }

    public static SoftKeyButton buildPanel(String themeName, int type) {
        return new SoftKeyButton(type);
    }

    public static SoftKeyButton getPanelStyle(String themeName, int type) {
        return new SoftKeyButton(type);
    }

    /**
     * Page list of plain rows that scrolls its text pages.
     */
    public static PageList createMenuPanel(String themeName) {
        return new PageList(new SoftKeyButton(1));
    }

    public static PageList createPagedList(String themeName) {
        return new PageList(new SoftKeyButton(1));
    }

    /**
     * Renderer of the scroll position of a list.
     */
    public static ItemRenderer getDefaultRenderer(String themeName) {
        if (isDeFrog(themeName)) {
            return new ScrollBarPainter();
        }
        return new IndicatorItem(0);
    }

    public static ItemRenderer getItemRenderer(String themeName) {
        return getDefaultRenderer(themeName);
    }

    /**
     * Only the default theme draws drop shadows along the content panel.
     */
    public static boolean showsShadows(String themeName) {
        return !isDeFrog(themeName);
    }

    /**
     * The article page shown last.
     */
    public static AccountGrid getAccountGrid(String themeName) {
        return AccountGrid.current();
    }

    // ---- popups

    /**
     * Background of the progress popup.
     */
    public static void drawPanel(String themeName, Graphics g, int x, int y, int width, int height) {
        if (isDeFrog(themeName)) {
            BorderPainter.paintBorderedRect(g, x, y, width, height);
        } else {
            PanelRenderer.drawPanel(g, x, y, width, height);
        }
    }

    /**
     * Frame of a popup dialog, painted behind its content.
     */
    public static void paintPopupFrame(String themeName, Graphics g, int x, int y, int width, int height) {
        drawPanel(themeName, g, x, y, width, height);
    }

    /**
     * Distance from the popup frame to its content: the themed border, or the two outlines of
     * PanelRenderer.drawPanel (the inner one is inset 2 pixels and 1 pixel wide).
     */
    public static int getPopupInset(String themeName) {
        if (isDeFrog(themeName)) {
            return BorderPainter.getBorderWidth();
        }
        return 3;
    }

    // ---- row params

    /**
     * Rows of a list screen.
     */
    public static LayoutParams create(String themeName) {
        return isDeFrog(themeName) ? MainLayout.inputRowE : UiTheme.plainRowParams;
    }

    /**
     * Rows of an item list (see AbstractItemList).
     */
    public static LayoutParams forName(String themeName) {
        return isDeFrog(themeName) ? MainLayout.inputRowA : UiTheme.menuParams;
    }

    public static LayoutParams getPageStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.inputRowE : UiTheme.marginParams;
    }

    /**
     * Row holding the logo and the application name.
     */
    public static LayoutParams getHeaderStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.logoRow : UiTheme.headerParams;
    }

    public static LayoutParams createListRow(String themeName) {
        return isDeFrog(themeName) ? MainLayout.bodyRow : UiTheme.rowParams;
    }

    public static LayoutParams loadAlternate(String themeName) {
        return isDeFrog(themeName) ? MainLayout.inputRowD : UiTheme.dialogRowParams;
    }

    public static LayoutParams createDeFrogPanel(String themeName) {
        return loadAlternate(themeName);
    }

    // ---- text styles of whole views

    public static ProfileRef getSectionStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.sectionLabel : UiTheme.headingPanel;
    }

    public static ProfileRef getSubsectionStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.fieldLabel : UiTheme.textPanel;
    }

    public static ProfileRef getTitleStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.listHeader : UiTheme.titlePanel;
    }

    public static ProfileRef getBodyStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.sideCellC : UiTheme.textPanel;
    }

    public static ProfileRef getAppNameStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.logoCell : UiTheme.centeredTextPanel;
    }

    public static ProfileRef getLinkListStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.listItem : UiTheme.linkPanel;
    }

    public static ProfileRef singleSelectList(String themeName) {
        return isDeFrog(themeName) ? MainLayout.listHeader : UiTheme.captionPanel;
    }

    public static ProfileRef createTextRow(String themeName) {
        return getBodyStyle(themeName);
    }

    public static ProfileRef createSectionRow(String themeName) {
        return getLinkListStyle(themeName);
    }

    /**
     * Text style of the rows of the news event list.
     */
    public static ProfileRef forTheme(String themeName) {
        return isDeFrog(themeName) ? MainLayout.listItemAlt : UiTheme.menuItemPanel;
    }

    // ---- fonts of text runs

    public static FontInfo getLabelStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.labelStyle : UiTheme.outlineFrame;
    }

    public static FontInfo getDescriptionStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.hintStyle : UiTheme.progressFrame;
    }

    public static FontInfo getHeadingStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.labelStyle : UiTheme.blankFrame;
    }

    // ---- logo

    public static String getLogoPath(String themeName) {
        return isDeFrog(themeName) ? "product/icon_small.png" : "product/icon.png";
    }

    public static String getLogoName(String themeName) {
        return getLogoPath(themeName);
    }

    public static IndexedTable getLogoStyle(String themeName) {
        return isDeFrog(themeName) ? MainLayout.logoSpacer : UiTheme.centeredLabel;
    }

    public static IndexedTable getLogoParams(String themeName) {
        return getLogoStyle(themeName);
    }

    // ---- text inputs: {text style (a ProfileRef whose position is the line count), placeholder font}

    /**
     * One-line input (sign-in name and secret, search, option title).
     */
    public static Object[] loadItems(String themeName) {
        return isDeFrog(themeName) ? MainLayout.primaryIconItems : UiStyle.children;
    }

    public static Object[] getSearchParams(String themeName) {
        return loadItems(themeName);
    }

    public static Object[] getStyles(String themeName) {
        return loadItems(themeName);
    }

    /**
     * Message input of a few lines (comment, contact message).
     */
    public static Object[] createFields(String themeName) {
        return isDeFrog(themeName) ? MainLayout.tertiaryCellItems : UiTheme.depthTwoStyles;
    }

    public static Object[] getThemeFields(String themeName) {
        return createFields(themeName);
    }

    /**
     * Larger input of the feedback form.
     */
    public static Object[] buildForm(String themeName) {
        return isDeFrog(themeName) ? MainLayout.quaternaryCellItems : UiTheme.depthThreeStyles;
    }

    // ---- check boxes: {row params, image style, label style, sprite path}

    public static Object[] getToggleIcons(String themeName) {
        return isDeFrog(themeName) ? MainLayout.optionItems : UiStyle.iconChildren;
    }

    public static Object[] getToggleStyle(String themeName) {
        return getToggleIcons(themeName);
    }

    /**
     * Leading indicator of a list row; element 1 is its image style and element 3 its sprite path.
     */
    public static Object[] getIndicatorParams(String themeName) {
        return getToggleIcons(themeName);
    }
}
