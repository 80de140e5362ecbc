package unnamed;

/**
 * Row params of the service tab bar for each theme.
 */
public final class TabBarStyles {

    private TabBarStyles() {
    }

    /**
     * The DeFrog theme lays its tabs on the toolbar row; any other theme, compared ignoring case,
     * on the plain tab row.
     */
    public static LayoutParams forTheme(String themeName) {
        if ("DeFrog".equalsIgnoreCase(themeName)) {
            return MainLayout.toolbarRow;
        }
        return UiTheme.tabRowParams;
    }
}
