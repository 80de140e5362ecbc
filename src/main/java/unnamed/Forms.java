package unnamed;

/**
 * Styles of the text input forms for each theme.
 */
public final class Forms {

    private Forms() {
    }

    /**
     * The text style and placeholder font of a multi-line input, in the order MaskableTextItem
     * takes them. Element 0 is a ProfileRef whose position is the number of lines.
     */
    public static Object[] loadStyles(String themeName) {
        if ("DeFrog".equalsIgnoreCase(themeName)) {
            return MainLayout.tertiaryCellItems;
        }
        return UiTheme.depthOneStyles;
    }
}
