/*
 * Builds the app's shared layout and text styles once, when the class loads. Spacing values are
 * chosen by screen pixel width, and for some widths by orientation or by device family and model.
 * Those values are then assigned to the padding, margins and positions of the style objects
 * created below. Many style fields share array objects, so a change made through one field is seen
 * through the others.
 */
package unnamed;

import impl.DeviceConfig;
import impl.StyleManager;

public final class UiStyle
{

    /**
     * Used as the left and right padding of topBar and bottomBar.
     */
    public static int baseSize;

    /**
     * Empty spacing value.
     */
    private static int spacingZero;

    private static int spacingA;

    private static int spacingB;

    private static int halfSpacingA;

    private static int spacingC;

    private static int spacingD;

    private static int halfSpacingB;

    /**
     * labelGapA is the position of rightPanel and labelGapB is the position of leftPanel.
     */
    private static int labelGapA;

    private static int labelGapB;

    /**
     * Top and bottom padding of topBar and bottomBar.
     */
    public static int textGap;

    /**
     * Top margin of topBar and bottom margin of bottomBar, so the two bars mirror each other.
     */
    public static int offsetY;

    /**
     * First margin argument of buttonBox.
     */
    private static int indentSize;

    /**
     * Only read here to derive doubleBorder, which pads buttonBox on all four sides.
     */
    public static int borderWidth;

    /**
     * Doubled widths.
     */
    public static int doubleBorder;

    public static int padding;

    public static int paddingSmall;

    /**
     * strokeWidth becomes checkboxBorder's border style and strokeWidthSmall its corner style,
     * which together pick BorderPainter2's corner table.
     */
    private static int strokeWidth;

    private static int strokeWidthSmall;

    private static int[] fontArgsBase;

    private static int[] fontArgsA;

    private static int[] fontArgs;

    private static int[] fontArgsB;

    private static int[] fontArgsC;

    public static int[] defaultIntArray;

    private static int[] fontArgsD;

    private static int[] fontArgsE;

    private static int[] fontArgsF;

    public static FontInfo rootBox;

    public static ProfileRef framePanel;

    public static IndexedTable rowBox;

    public static IndexedTable rowBoxB;

    public static LayoutParams headerBox;

    private static LayoutParams spacer;

    private static ProfileRef headerPanel;

    private static ProfileRef bodyPanel;

    public static LayoutParams topBar;

    public static LayoutParams bottomBar;

    public static LayoutParams centerBox;

    public static ProfileRef footerPanel;

    public static IndexedTable footerBox;

    public static LayoutParams glue;

    public static ProfileRef leftPanel;

    public static ProfileRef rightPanel;

    public static IndexedTable buttonBox;

    public static FontInfo fillerBox;

    public static FontInfo checkboxStyle;

    public static BorderPainter2 checkboxBorder;

    public static ProfileRef checkboxPanel;

    private static FontInfo checkboxStyleB;

    public static Object[] children;

    private static LayoutParams bottomSpacer;

    public static IndexedTable iconBox;

    public static ProfileRef iconPanel;

    public static Object[] iconChildren;

    /**
     * The names under which the screens read some of the styles above; each is the same object.
     */
    public static FontInfo DEFAULT_LINK;

    public static FontInfo detailStyle;

    public static Object[] largeInputStates;

    static
    {
	// Each font argument triple holds 64, then the style, then the size of the font it copies.
	fontArgsBase = new int[]
	{
	    64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()
	};
	// These fields and defaultIntArray all refer to one array, so writing an element through any
	// of them changes all of them; only fontArgsE is separate and copies the bold font.
	fontArgsA = fontArgsBase;
	fontArgs = fontArgsBase;
	fontArgsB = fontArgsBase;
	fontArgsC = fontArgsBase;
	defaultIntArray = fontArgsBase;
	fontArgsD = fontArgsBase;
	fontArgsE = new int[]
	{
	    64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()
	};
	fontArgsF = fontArgsBase;

	// Widths 176, 360 and 480 have their own branches, and any other width takes the default
	// branch; each branch ends with break, so the default's position does not cause fall-through.
	switch (StyleManager.screenPixelWidth)
	{
	    case 176:
		baseSize = 12;
		spacingZero = 0;
		spacingA = 3;
		spacingB = 3;
		halfSpacingA = 2;
		spacingC = 3;
		spacingD = 3;
		halfSpacingB = 2;
		// On 176-pixel screens the gaps are 3 in portrait and 2 in landscape.
		labelGapA = StyleManager.isPortrait() ? 3 : 2;
		labelGapB = StyleManager.isPortrait() ? 3 : 2;

		textGap = StyleManager.isPortrait() ? 2 : 1;
		offsetY = StyleManager.isPortrait() ? 0 : 1;
		indentSize = 4;
		borderWidth = 2;
		doubleBorder = borderWidth + borderWidth;
		padding = 3;
		paddingSmall = 3;
		strokeWidth = 1;
		strokeWidthSmall = 1;
		break;
	    default:

		baseSize = 16;
		spacingZero = 0;
		spacingA = 4;
		spacingB = 4;
		halfSpacingA = 2;
		spacingC = 4;
		spacingD = 4;
		halfSpacingB = 2;
		// One named family gets 2, a listed set of families and models gets 3, and every other
		// device gets 4.
		labelGapA = DeviceConfig.deviceFamily.equalsIgnoreCase("SH_240x400_TOUCH") ? 2
			: (DeviceConfig.deviceFamily.equalsIgnoreCase("NOK_320x240") || DeviceConfig.deviceFamily.equalsIgnoreCase("LG_240x320") || DeviceConfig.deviceFamily.equalsIgnoreCase("SAM_240x320")
				|| DeviceConfig.deviceFamily.equalsIgnoreCase("PAN_240x320_TOUCH") || DeviceConfig.deviceFamily.equalsIgnoreCase("SAM_240x320_TOUCH") || DeviceConfig.deviceFamily.equalsIgnoreCase("SAM_240x400_TOUCH")
				|| DeviceConfig.deviceModel.equalsIgnoreCase("MOTO/VA76") || DeviceConfig.deviceModel.equalsIgnoreCase("MOTO/WX440") || DeviceConfig.deviceModel.equalsIgnoreCase("MOTO/WX450") || DeviceConfig.deviceModel
					.equalsIgnoreCase("SAM/T479")) ? 3 : 4;
		labelGapB = labelGapA;
		// Portrait screens outside the named family get textGap 10 with no offset; the others get
		// 2 with an offset of 3.
		textGap = StyleManager.isPortrait() && !DeviceConfig.deviceFamily.equalsIgnoreCase("SH_240x400_TOUCH") ? 10 : 2;
		offsetY = StyleManager.isPortrait() && !DeviceConfig.deviceFamily.equalsIgnoreCase("SH_240x400_TOUCH") ? 0 : 3;
		indentSize = 5;
		borderWidth = 3;
		// doubleBorder works out to 4 on 176 and 360 and to 6 on the default and 480 branches.
		doubleBorder = borderWidth + borderWidth;
		padding = 4;
		paddingSmall = 4;
		strokeWidth = 2;
		strokeWidthSmall = 1;
		break;
	    case 360:
		baseSize = 24;
		spacingZero = 0;
		spacingA = 6;
		spacingB = 6;
		halfSpacingA = 3;
		spacingC = 6;
		spacingD = 6;
		halfSpacingB = 3;
		labelGapA = 4;
		labelGapB = StyleManager.isPortrait() ? 11 : 8;
		textGap = 15;
		offsetY = 0;
		indentSize = 8;
		borderWidth = 2;
		doubleBorder = borderWidth + borderWidth;
		padding = 6;
		paddingSmall = 6;
		strokeWidth = 2;
		strokeWidthSmall = 2;
		break;
	    case 480:
		baseSize = 32;
		spacingZero = 0;
		spacingA = 8;
		spacingB = 8;
		halfSpacingA = 4;
		spacingC = 8;
		spacingD = 8;
		halfSpacingB = 4;
		labelGapA = DeviceConfig.deviceModel.equalsIgnoreCase("PAN/P9030") ? 3 : 4;
		labelGapB = DeviceConfig.deviceModel.equalsIgnoreCase("PAN/P9030") ? 3 : 4;
		textGap = 20;
		offsetY = 0;
		indentSize = 10;
		borderWidth = 3;
		doubleBorder = borderWidth + borderWidth;
		padding = 8;
		paddingSmall = 8;
		strokeWidth = 2;
		strokeWidthSmall = 2;
		break;
	}

	rootBox = new FontInfo();
	rootBox.advances = new int[1];
	rootBox.fontParams = fontArgsBase;

	framePanel = new ProfileRef();
	framePanel.size = new Rect2(-2, -2);
	framePanel.textStyle = rootBox;
	rowBox = new IndexedTable();
	rowBox.size = new Rect2(-2, -2);
	rowBoxB = new IndexedTable();
	headerBox = new LayoutParams();
	headerBox.size = new Rect2(-2, -2);
	headerBox.orientation = 0;
	spacer = new LayoutParams();
	// spacingZero is 0 in every branch, so this spacer adds no vertical padding.
	spacer.paddingTop = spacingZero;
	spacer.paddingBottom = spacingZero;
	spacer.size = new Rect2(-1, -2);
	headerPanel = new ProfileRef();
	headerPanel.textStyle = new FontInfo();
	headerPanel.textStyle.advances = new int[]
	{
	    StyleManager.colorGray128
	};
	headerPanel.textStyle.fontParams = fontArgsA;
	headerPanel.size = new Rect2(-1, -2);
	headerPanel.position = 1;
	headerPanel.active = true;
	bodyPanel = new ProfileRef();
	bodyPanel.textStyle = new FontInfo();
	bodyPanel.textStyle.advances = new int[]
	{
	    StyleManager.colorLightOrange, StyleManager.colorGray128
	};
	bodyPanel.textStyle.indices = new int[]
	{
	    0, 4
	};
	bodyPanel.textStyle.fontParams = fontArgs;
	bodyPanel.paddingLeft = spacingA;
	bodyPanel.size = new Rect2(-2, -2);
	topBar = new LayoutParams();
	topBar.paddingTop = textGap;
	topBar.paddingBottom = textGap;
	topBar.paddingLeft = baseSize;
	topBar.paddingRight = baseSize;
	topBar.orientation = 1;
	topBar.size = new Rect2(-1, -2);
	// topBar takes offsetY as its second margin argument and bottomBar takes it as its fourth.
	topBar.size.setMargins(0, offsetY, 0, 0);
	topBar.background = DrawerArrow.getInstance(0);
	bottomBar = new LayoutParams();
	bottomBar.paddingTop = textGap;
	bottomBar.paddingBottom = textGap;
	bottomBar.paddingLeft = baseSize;
	bottomBar.paddingRight = baseSize;
	bottomBar.orientation = 1;
	bottomBar.size = new Rect2(-1, -2);
	bottomBar.size.setMargins(0, 0, 0, offsetY);
	bottomBar.background = DrawerArrow.getInstance(0);
	centerBox = new LayoutParams();
	centerBox.paddingTop = halfSpacingA;
	centerBox.paddingBottom = halfSpacingA;
	centerBox.paddingLeft = spacingB;
	centerBox.paddingRight = spacingB;
	centerBox.size = new Rect2(-2, -2);
	centerBox.background = DrawerArrow.getInstance(1);
	footerPanel = new ProfileRef();
	footerPanel.textStyle = new FontInfo();
	footerPanel.textStyle.advances = new int[]
	{
	    StyleManager.colorGray128
	};
	footerPanel.textStyle.fontParams = fontArgsB;
	footerPanel.size = new Rect2(-1, -2);
	footerPanel.position = 1;
	footerPanel.active = true;
	footerPanel.alignment = 16;
	footerBox = new IndexedTable();
	footerBox.paddingLeft = spacingC;
	footerBox.size = new Rect2(-2, -2);
	footerBox.alignment = 16;
	glue = new LayoutParams();
	glue.size = new Rect2(-2, -1);
	leftPanel = new ProfileRef();
	leftPanel.paddingTop = halfSpacingB;
	leftPanel.paddingBottom = halfSpacingB;
	leftPanel.paddingLeft = spacingD;
	leftPanel.paddingRight = spacingD;
	leftPanel.textStyle = new FontInfo();
	leftPanel.textStyle.advances = new int[1];
	leftPanel.textStyle.fontParams = fontArgsC;
	leftPanel.size = new Rect2(-1, -2);
	leftPanel.position = labelGapB;
	leftPanel.active = true;
	leftPanel.alignment = 16;
	rightPanel = new ProfileRef();
	rightPanel.paddingTop = halfSpacingB;
	rightPanel.paddingBottom = halfSpacingB;
	rightPanel.paddingLeft = spacingD;
	rightPanel.paddingRight = spacingD;
	rightPanel.textStyle = new FontInfo();
	rightPanel.textStyle.advances = new int[1];
	rightPanel.textStyle.fontParams = fontArgsC;
	rightPanel.size = new Rect2(-1, -2);
	rightPanel.position = labelGapA;
	rightPanel.active = true;
	rightPanel.alignment = 16;
	buttonBox = new IndexedTable();
	buttonBox.paddingTop = doubleBorder;
	buttonBox.paddingBottom = doubleBorder;
	buttonBox.paddingLeft = doubleBorder;
	buttonBox.paddingRight = doubleBorder;
	buttonBox.size = new Rect2(-2, -2);
	buttonBox.size.setMargins(indentSize, 0, 0, 0);
	buttonBox.alignment = 16;
	buttonBox.background = DrawerArrow.getInstance(2);

	fillerBox = new FontInfo();
	fillerBox = new FontInfo();
	fillerBox.advances = new int[]
	{
	    StyleManager.colorDeepBlue
	};
	fillerBox.fontParams = fontArgsE;

	checkboxStyle = new FontInfo();
	checkboxStyle.fontParams = fontArgsF;
	checkboxStyle.advances = new int[]
	{
	    16777215, 255
	};
	checkboxStyle.flags2 = new boolean[2];
	checkboxStyle.flags2[1] = true;
	checkboxStyle.flags = new boolean[2];
	checkboxStyle.flags[0] = true;
	checkboxStyle.backgroundColors = new int[]
	{
	    16740864
	};
	// The chained assignment makes indices, flagIndices and codes one array, so setting codes[0]
	// to 1 also sets indices[0] and flagIndices[0].
	checkboxStyle.indices = checkboxStyle.flagIndices = checkboxStyle.codes = new int[2];
	checkboxStyle.codes[0] = 1;
	// In BorderPainter2, single-element style arrays apply to every state. Border style 1 with
	// corner style 1 on 176 gives corner table 1. The default branch's 2 and 1 give table 3, and 2
	// and 2 on 360 and 480 give table 4.
	checkboxBorder = new BorderPainter2();
	checkboxBorder.borderStyles = new int[1];
	checkboxBorder.borderStyles[0] = strokeWidth;
	checkboxBorder.cornerStyles = new int[1];
	checkboxBorder.cornerStyles[0] = strokeWidthSmall;
	// With leftStyles set and leftVisible unset, hasLeft is true, so the outline is drawn.
	// rightStyles, topStyles and bottomStyles stay null, so no row fill is painted.
	checkboxBorder.leftStyles = new int[]
	{
	    StyleManager.colorGray204, StyleManager.colorOrangeRed
	};
	// The two-entry map lets the state choose between the two outline colors in leftStyles.
	checkboxBorder.indexSource = new int[2];
	checkboxBorder.indexSource[1] = 1;
	checkboxPanel = new ProfileRef();
	checkboxPanel.size = new Rect2(-1, -2);
	checkboxPanel.size.setMargins(padding, padding, padding, padding);
	checkboxPanel.paddingLeft = paddingSmall;
	checkboxPanel.paddingRight = paddingSmall;
	checkboxPanel.paddingTop = paddingSmall;
	checkboxPanel.paddingBottom = paddingSmall;
	checkboxPanel.textStyle = new FontInfo();
	checkboxPanel.textStyle.fontParams = defaultIntArray;
	checkboxPanel.textStyle.advances = new int[1];
	checkboxPanel.backgroundColors = new int[]
	{
	    16777215
	};
	// The border paints only the outline, so the panel's own background color supplies the inside.
	checkboxPanel.background = checkboxBorder;
	checkboxPanel.position = 1;
	checkboxStyleB = new FontInfo();
	checkboxStyleB.fontParams = defaultIntArray;
	checkboxStyleB.advances = new int[]
	{
	    13421772
	};
	// Pairs the framed check box panel with its text style; largeInputStates later refers to this
	// same array.
	children = (new Object[]
	{
	    checkboxPanel, checkboxStyleB
	});
	bottomSpacer = new LayoutParams();
	bottomSpacer.orientation = 0;
	bottomSpacer.paddingLeft = 4;
	bottomSpacer.paddingRight = 4;
	bottomSpacer.paddingTop = 4;
	bottomSpacer.paddingBottom = 4;
	// A check box row is framed while focused (state bit 1), as the rows of the lists are.
	bottomSpacer.background = FrameStyle.getInstance(FrameStyle.styleRounded);
	iconBox = new IndexedTable();
	iconBox.size = new Rect2(-2, -2);
	iconBox.paddingRight = 4;
	iconBox.alignment = 48;
	iconBox.values2 = new int[4];
	iconBox.values2[2] = 1;
	iconBox.values2[3] = 9;
	iconBox.values2[1] = 8;
	iconPanel = new ProfileRef();
	iconPanel.size = new Rect2(-1, -2);
	iconPanel.alignment = 16;
	iconPanel.textStyle = new FontInfo();
	iconPanel.textStyle.advances = new int[1];
	iconPanel.textStyle.fontParams = fontArgsD;
	// Groups the row layout, icon box, icon text panel and the check box image path for the
	// screens that read them.
	iconChildren = (new Object[]
	{
	    bottomSpacer, iconBox, iconPanel, "component/checkbox/checkbox.png"
	});

	// A link, as the other links: blue and underlined, white on orange while focused.
	DEFAULT_LINK = checkboxStyle;
	// These are aliases, not copies: changes through detailStyle affect rootBox, and changes
	// through largeInputStates affect children.
	detailStyle = rootBox;
	largeInputStates = children;
    }
}
