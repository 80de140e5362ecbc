package unnamed;

/**
 * Styles of the article rows for each theme.
 */
public final class StyleRegistry {

    private StyleRegistry() {
    }

    /**
     * Image style of an article row; "DeFrog" is compared ignoring case.
     */
    public static IndexedTable findLayout(String themeName) {
        if ("DeFrog".equalsIgnoreCase(themeName)) {
            return MainLayout.itemLayout;
        }
        return UiTheme.itemLayout;
    }

    /**
     * Text style of an article row.
     */
    public static ProfileRef findStyle(String themeName) {
        if ("DeFrog".equalsIgnoreCase(themeName)) {
            return MainLayout.listItemAlt;
        }
        return UiTheme.menuItemPanel;
    }
}
