package unnamed;

import impl.StyleManager;

/**
 * Fixed spacing, font and style values shared by UiTheme and MainLayout. Unlike the width switch
 * of UiTheme these values do not follow the screen width. Like the other style tables they are
 * read once, when the class loads, so StyleManager must be set up before.
 */
public final class Dimensions {

    /** Padding inside list items, toolbars and badges. */
    public static int itemPadding = 4;
    /** Margin around list items and badges. */
    public static int itemMargin = 2;
    /** Padding inside the cells of the DeFrog layout. */
    public static int cellPadding = 4;
    /** Margin around the cells of the DeFrog layout. */
    public static int cellMargin = 2;
    /** Horizontal padding of indented list labels. */
    public static int listPadding = 6;
    /** Vertical padding of indented list rows. */
    public static int listIndent = 2;
    /** Vertical padding of the divider rows. */
    public static int dividerPadding = 2;
    /** Margin between a divider row and its neighbour. */
    public static int dividerMargin = 4;

    /** Font triple {face, style, size} of the list items; shared by reference. */
    public static int[] defaultFontParams = {64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
    /** Font triple of the DeFrog cells; shared by reference. */
    public static int[] cellFontParams = {64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

    /** One-pixel outline with square corners: grey, orange-red while focused (state bit 1). */
    public static BorderPainter2 thinBorder;

    /** Text style and row params of a separator. */
    public static ProfileRef separatorStyle;
    public static LayoutParams separatorParams;

    /** Image cell and label of a checkbox row, in the order ToggleImageItem takes them. */
    public static IndexedTable checkboxChecked;
    public static ProfileRef checkboxUnchecked;

    /** Text style of the marker of a chip cell. */
    public static FontInfo cellMarker;

    static {
        thinBorder = new BorderPainter2();
        thinBorder.borderStyles = new int[]{1};
        thinBorder.cornerStyles = new int[]{0};
        thinBorder.leftStyles = new int[]{StyleManager.colorGray204, StyleManager.colorOrangeRed};
        thinBorder.indexSource = new int[]{0, 1};

        separatorStyle = new ProfileRef();
        separatorStyle.textStyle = new FontInfo();
        separatorStyle.textStyle.fontParams = defaultFontParams;
        separatorStyle.textStyle.advances = new int[]{StyleManager.colorGray128};
        separatorStyle.size = new Rect2(-1, -2);
        separatorStyle.paddingTop = dividerPadding;
        separatorStyle.paddingBottom = dividerPadding;

        separatorParams = new LayoutParams();
        separatorParams.size = new Rect2(-1, -2);
        separatorParams.orientation = 0;
        separatorParams.background = FrameStyle.getInstance(FrameStyle.styleBottomLine);

        checkboxChecked = new IndexedTable();
        checkboxChecked.size = new Rect2(-2, -2);
        checkboxChecked.paddingRight = itemPadding;
        checkboxChecked.alignment = 16;
        checkboxChecked.values2 = new int[]{0, 8, 1, 9};

        checkboxUnchecked = new ProfileRef();
        checkboxUnchecked.textStyle = new FontInfo();
        checkboxUnchecked.textStyle.fontParams = defaultFontParams;
        checkboxUnchecked.textStyle.advances = new int[1];
        checkboxUnchecked.size = new Rect2(-1, -2);
        checkboxUnchecked.alignment = 16;

        cellMarker = new FontInfo();
        cellMarker.fontParams = cellFontParams;
        cellMarker.advances = new int[]{0xCCCCCC};
    }
}
