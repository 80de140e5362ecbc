package unnamed;

import impl.DeviceConfig;
import impl.StyleManager;

/**
 * Static style definitions for the UI components, with sizes chosen by screen width.
 */
public final class UiTheme {

    /**
     * These are font triples of the form {64, style, size}. They stay null until the width switch
     * in the static block assigns them, and many styles then share them by reference.
     */
    private static int[] medium;
    private static int[] bold;
    /**
     * Field initializers run before the static block, so this copies StyleManager.genericMarginH
     * once, when the class loads. checkboxRowParams reads this copy, and later changes to
     * genericMarginH do not reach it.
     */
    private static int baseTextSize = StyleManager.genericMarginH;
    /**
     * These sizes are set once by the width switch. They read 0 until that switch runs, and every
     * style below copies their values at construction time.
     */
    private static int padding;
    private static int gapMedium;
    private static int gapSmall;
    private static int gapTiny;
    /**
     * The public sizes can be read and written from outside. A write after class load does not
     * reach styles already built, because those copied the int when they were constructed.
     */
    public static int gapBase;
    public static int margin;
    private static int frameThickness;
    private static int rowHeight;
    private static int buttonPadding;
    private static int iconPadding;
    public static int insetMedium;
    public static int insetLarge;
    private static int[] fontSpecC;
    private static int labelGap;
    private static int tickStart;
    private static int tickEnd;
    /**
     * This array is built once from headerFontMain before the static block runs, and badgePanel
     * shares it by reference.
     */
    private static int[] defaultFont = {64, StyleManager.headerFontMain.getStyle(), StyleManager.headerFontMain.getSize()};
    /**
     * The public style objects are mutable shared instances. Any code holding one of these
     * references sees every change made to its fields.
     */
    public static LayoutParams fillParams;
    public static LayoutParams wrapParams;
    public static FontInfo blankFrame;
    public static LayoutParams titleParams;
    public static LayoutParams subtitleParams;
    public static Resource blankPanel;
    public static IndexedTable defaultLabel;
    public static IndexedTable blankLabel;
    public static LayoutParams scrollParams;
    public static LayoutParams fixedParams;
    private static FontInfo defaultStyle;
    public static IndexedTable semanticLabel;
    private static LayoutParams transparentParams;
    public static Resource containerPanel;
    public static FontInfo progressFrame;
    public static Resource contentPanel;
    public static Resource footerPanel;
    private static Resource inputPanel;
    public static Resource cursorStripPanel;
    public static Resource counterPanel;
    public static Resource statusPanel;
    public static Resource indicatorPanel;
    public static Resource indicatorPanelAlt;
    public static Resource navigationPanel;
    public static Resource navigationPanelAlt;
    public static Resource deletePanel;
    private static IndexedTable bulletLabel;
    public static ImageItem bulletIcon;
    public static FontInfo checkboxFrame;
    public static FontInfo selectedFrame;
    public static final SpriteSheet checkboxImage;
    private static IndexedTable checkboxLabel;
    private static LayoutParams outlineRowParams;
    private static LayoutParams imageRowParams;
    private static Resource plainPanel;
    private static LayoutParams paddedParams;
    public static FontInfo outlineFrame;
    private static FontInfo outlineFrameAlt;
    public static LayoutParams verticalDivider;
    public static LayoutParams activationParams;
    private static IndexedTable plainLabel;
    public static LayoutParams promptContainerParams;
    public static LayoutParams separatorParams;
    private static BorderPainter2 tabBorder;
    public static Resource tabPanel;
    public static LayoutParams tabRowParams;
    private static BorderPainter2 buttonBorder;
    public static Resource buttonPanel;
    public static LayoutParams titleBarParams;
    public static LayoutParams softKeyRowParams;
    public static BorderPainter2 softKeyBorder;
    public static Resource leftSoftKeyPanel;
    public static Resource rightSoftKeyPanel;
    private static BorderPainter2 toolbarBorder;
    public static LayoutParams toolbarParams;
    public static LayoutParams emptyParams;
    public static Resource listItemPanel;
    private static IndexedTable compactLabel;
    public static IndexedTable narrowLabel;
    public static LayoutParams leftTabParams;
    public static LayoutParams rightTabParams;
    public static IndexedTable insetLabel;
    public static IndexedTable insetLabelAlt;
    public static Resource badgePanel;
    private static Resource depthOnePanel;
    private static FontInfo depthOneStyle;
    public static Object[] depthOneStyles;
    private static Resource depthTwoPanel;
    private static FontInfo depthTwoStyle;
    public static Object[] depthTwoStyles;
    private static Resource depthThreePanel;
    private static FontInfo depthThreeStyle;
    public static Object[] depthThreeStyles;
    private static Resource depthFourPanel;
    private static FontInfo depthFourStyle;
    public static Object[] depthFourStyles;
    public static LayoutParams rowSpacerParams;
    public static IndexedTable rowLabel;
    public static Resource compactPanel;
    public static FontInfo plainFrame;
    private static Resource framedPanel;
    private static LayoutParams flatParams;
    public static IndexedTable emptyLabel;
    public static Resource boldPanel;
    public static Resource accentPanel;
    public static LayoutParams raisedParams;
    public static IndexedTable listIndentLabel;
    public static LayoutParams listIndentParams;
    public static Resource centeredTextPanel;
    public static Resource leftTextPanel;
    public static Resource captionPanel;
    public static IndexedTable captionLabel;
    public static Resource hintTextPanel;
    private static IndexedTable hintLabel;
    public static LayoutParams hintParams;
    public static Resource titlePanel;
    public static FontInfo smallFrame;
    public static Resource framedTextPanel;
    public static Resource textPanel;
    private static Resource compactTextPanel;
    private static LayoutParams textRowParams;
    public static Resource headingPanel;
    public static Resource menuItemPanel;
    private static Resource menuItemPanelAlt;
    public static Resource menuEntryPanel;
    public static IndexedTable arrowLabel;
    public static LayoutParams menuParams;
    public static LayoutParams menuImageParams;
    public static Resource menuPanel;
    public static FontInfo greyFrame;
    public static FontInfo menuSelectedFrame;
    public static IndexedTable topLabel;
    public static LayoutParams dialogParams;
    public static Resource dialogPanel;
    public static FontInfo dialogFrame;
    public static FontInfo dialogFrameAlt;
    public static Resource dialogHintPanel;
    public static IndexedTable dialogHintLabel;
    public static LayoutParams dialogHintParams;
    public static LayoutParams dialogRowParams;
    public static Resource dialogTextPanel;
    public static LayoutParams dialogContentParams;
    public static IndexedTable dialogLabel;
    public static FontInfo dialogTextFrame;
    private static FontInfo mutedFrame;
    public static LayoutParams sunkenParams;
    public static IndexedTable tabLabel;
    public static Resource tabTextPanel;
    public static IndexedTable tabIndicatorLabel;
    private static IndexedTable tabMarkerLabel;
    public static LayoutParams highlightParams;
    public static Resource highlightPanel;
    private static FontInfo highlightFrame;
    public static IndexedTable formLabel;
    private static LayoutParams formParams;
    public static Resource formPanel;
    public static FontInfo formFrame;
    public static IndexedTable formFieldLabel;
    public static Resource formFieldPanel;
    public static Resource formTitlePanel;
    public static Resource formTextPanel;
    private static LayoutParams checkboxParams;
    public static Resource checkboxButtonPanel;
    public static LayoutParams checkboxRowParams;
    public static LayoutParams selectionParams;
    private static Resource selectionPanel;
    public static Resource selectionTextPanel;
    private static Resource selectionFlatPanel;
    public static LayoutParams lineParams;
    public static LayoutParams lineIndentParams;
    private static Resource blueTextPanel;
    public static Resource secondaryPanel;
    public static FontInfo accentFrame;
    public static FontInfo greyPairFrame;
    public static LayoutParams rowParams;
    private static LayoutParams outlineParams;
    public static Resource summaryPanel;
    public static Resource summaryPanelAlt;
    public static FontInfo accentCaptionFrame;
    private static FontInfo accentTailFrame;
    public static Resource detailPanel;
    public static Resource darkPanel;
    public static Resource darkPanelAlt;
    public static IndexedTable menuArrowLabel;
    public static LayoutParams sideParams;
    public static Resource sidePanel;
    public static FontInfo sideFrame;
    public static FontInfo sideFrameAlt;
    public static FontInfo sideSelectedFrame;
    public static Resource insetPanel;
    public static Resource topPanel;
    public static Resource paddedPanel;
    public static LayoutParams centeredParams;
    public static IndexedTable centeredLabel;
    public static Resource centeredPanel;
    public static LayoutParams stretchParams;
    private static LayoutParams stretchParamsAlt;
    public static IndexedTable bottomLabel;
    public static LayoutParams marginParams;
    public static Resource indentPanel;
    public static Resource indentPanelAlt;
    public static LayoutParams wrapTopParams;
    public static Resource boxPanel;
    public static Resource linkPanel;
    public static LayoutParams imageParams;
    public static LayoutParams plainRowParams;
    public static Resource wideKindPanel;
    public static IndexedTable cornerArrowLabel;
    public static IndexedTable topArrowLabel;
    public static LayoutParams headerParams;
    private static Resource headerPanel;
    public static Resource headerPanelAlt;
    public static Resource headerTextPanel;
    public static FontInfo darkFrame;
    public static FontInfo blueFrame;
    public static LayoutParams centerParams;
    public static LayoutParams captionParams;
    public static LayoutParams wrapFlatParams;
    public static IndexedTable footerLabel;
    public static Resource footerTextPanel;
    public static Resource footerCaptionPanel;
    public static Resource footerHeadingPanel;
    public static Resource depthPanel;
    public static Resource badgePanelAlt;

    static {
        // fillParams and wrapParams come before the switch because they read none of the
        // width-dependent fields. A style moved above the switch that did read them would get 0 or
        // null.
        fillParams = new LayoutParams();
        fillParams.size = new Rect2(-2, -2);
        fillParams.orientation = 1;

        wrapParams = new LayoutParams();
        wrapParams.size = new Rect2(-2, -2);
        wrapParams.orientation = 1;
        wrapParams.backgroundColors = new int[]{0xffffff};

        // Sizes depend on the screen width.
        switch (StyleManager.screenPixelWidth) {
            // Only the exact widths 240, 360 and 480 match here. Any other value, such as 320,
            // falls to default, whose gapBase of 7 is smaller than the 10 used at 240. Every
            // branch must assign every size and font field. The styles below read them right after
            // the switch, and an unassigned int would stay 0 while an unassigned array would stay
            // null.
            case 240:
                // At the matched widths, gapBase, rowHeight and insetLarge equal width / 24 (240
                // gives 10, 360 gives 15, 480 gives 20). margin, padding, gapMedium and
                // buttonPadding equal width / 60 (4, 6, 8), and gapSmall is half of that.
                gapBase = 10;
                margin = 4;
                padding = 4;
                gapMedium = 4;
                gapSmall = 2;
                gapTiny = 2;
                rowHeight = 10;
                buttonPadding = 4;
                iconPadding = 3;
                // insetMedium is insetLarge minus 3 in every branch: 7 and 10, 12 and 15, 17 and
                // 20, and 4 and 7 in default.
                insetMedium = 7;
                insetLarge = 10;
                // Each branch builds new medium, fontSpecC and bold arrays, and many styles below
                // then share them by reference. Writing into one element changes every style
                // holding that array. fontSpecC and bold hold the same values but are separate
                // arrays, so changing one leaves the other as it was.
                medium = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
                fontSpecC = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
                bold = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
                frameThickness = 3;
                labelGap = 3;
                tickStart = 1;
                tickEnd = 2;
                break;

            case 360:
                gapBase = 15;
                margin = 6;
                padding = 6;
                gapMedium = 6;
                gapSmall = 3;
                gapTiny = 2;
                rowHeight = 15;
                buttonPadding = 6;
                iconPadding = 3;
                insetMedium = 12;
                insetLarge = 15;
                medium = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
                fontSpecC = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
                bold = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
                frameThickness = 3;
                labelGap = 3;
                tickStart = 1;
                tickEnd = 2;
                break;

            case 480:
                gapBase = 20;
                margin = 8;
                padding = 8;
                gapMedium = 8;
                gapSmall = 4;
                gapTiny = 2;
                rowHeight = 20;
                buttonPadding = 8;
                iconPadding = 3;
                insetMedium = 17;
                insetLarge = 20;
                medium = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
                fontSpecC = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
                bold = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
                frameThickness = 3;
                labelGap = 3;
                tickStart = 1;
                tickEnd = 2;
                break;

            // The default branch is smaller than the 240 case for gapBase, rowHeight, insetMedium,
            // insetLarge and frameThickness, but it matches 240 for margin, padding, the gaps and
            // buttonPadding.
            default:
                gapBase = 7;
                margin = 4;
                padding = 4;
                gapMedium = 4;
                gapSmall = 2;
                gapTiny = 2;
                rowHeight = 7;
                buttonPadding = 4;
                iconPadding = 3;
                insetMedium = 4;
                insetLarge = 7;
                medium = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
                fontSpecC = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
                bold = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
                frameThickness = 2;
                labelGap = 3;
                tickStart = 1;
                tickEnd = 2;
                break;
        }

        blankFrame = new FontInfo();
        blankFrame = new FontInfo();
        blankFrame.advances = new int[]{0x39599c};
        // blankFrame takes the fontSpecC array chosen by the switch, so it has to be built after
        // the switch.
        blankFrame.fontParams = fontSpecC;

        titleParams = new LayoutParams();
        // At width 240 this gives 10 on each side and 7 top and bottom. At 480 the values are 20
        // and 17.
        titleParams.paddingLeft = insetLarge;
        titleParams.paddingRight = insetLarge;
        titleParams.paddingTop = insetMedium;
        titleParams.paddingBottom = insetMedium;
        titleParams.orientation = 0;
        titleParams.background = FrameStyle.getInstance(FrameStyle.styleOutline);

        subtitleParams = new LayoutParams();
        subtitleParams.paddingLeft = insetLarge;
        subtitleParams.paddingRight = insetLarge;
        subtitleParams.paddingTop = insetMedium;
        subtitleParams.paddingBottom = insetMedium;
        subtitleParams.orientation = 0;
        subtitleParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        blankPanel = new Resource();
        blankPanel.paddingLeft = buttonPadding;
        blankPanel.paddingRight = buttonPadding;
        blankPanel.paddingTop = rowHeight;
        blankPanel.paddingBottom = rowHeight;
        blankPanel.style = new FontInfo();
        blankPanel.style.advances = new int[]{0x39599c};
        blankPanel.style.fontParams = fontSpecC;
        blankPanel.size = new Rect2(-2, -2);
        // kind takes gapTiny, which is 2 in every branch, so this value is 2 at any width.
        blankPanel.kind = gapTiny;
        blankPanel.visible = true;
        blankPanel.alignment = 16;

        defaultLabel = new IndexedTable();
        defaultLabel.paddingLeft = padding;
        defaultLabel.paddingRight = padding;
        defaultLabel.paddingTop = padding;
        defaultLabel.paddingBottom = padding;
        defaultLabel.size = new Rect2(-2, -2);
        defaultLabel.alignment = 16;
        defaultLabel.background = DrawerArrow.getInstance(2);

        blankLabel = new IndexedTable();
        blankLabel.paddingLeft = padding;
        blankLabel.paddingRight = padding;
        blankLabel.paddingTop = padding;
        blankLabel.paddingBottom = padding;
        blankLabel.size = new Rect2(-2, -2);
        blankLabel.alignment = 16;

        scrollParams = new LayoutParams();
        scrollParams.paddingTop = gapBase;
        scrollParams.paddingBottom = gapBase;
        scrollParams.paddingLeft = margin;
        scrollParams.paddingRight = margin;
        scrollParams.size = new Rect2(-1, -2);
        scrollParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);
        scrollParams.orientation = 0;

        fixedParams = new LayoutParams();
        fixedParams.paddingLeft = margin;
        fixedParams.paddingRight = margin;
        fixedParams.size = new Rect2(-1, -2);
        fixedParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);
        fixedParams.orientation = 0;

        defaultStyle = new FontInfo();
        defaultStyle = new FontInfo();
        defaultStyle.advances = new int[]{StyleManager.colorAccent};
        defaultStyle.fontParams = fontSpecC;

        semanticLabel = new IndexedTable();
        semanticLabel.paddingTop = padding;
        semanticLabel.paddingBottom = padding;
        semanticLabel.size = new Rect2(-1, -1);

        transparentParams = new LayoutParams();
        transparentParams.paddingLeft = margin;
        transparentParams.paddingRight = margin;
        transparentParams.size = new Rect2(-1, -2);
        transparentParams.orientation = 1;

        containerPanel = new Resource();
        containerPanel.paddingLeft = buttonPadding;
        containerPanel.paddingRight = buttonPadding;
        containerPanel.paddingTop = rowHeight;
        containerPanel.paddingBottom = rowHeight;
        containerPanel.style = new FontInfo();
        // new int[1] holds a single 0, the same content badgePanel writes out as {0}.
        containerPanel.style.advances = new int[1];
        containerPanel.style.fontParams = medium;
        containerPanel.size = new Rect2(-1, -2);
        containerPanel.visible = true;
        containerPanel.alignment = 16;

        progressFrame = new FontInfo();
        progressFrame = new FontInfo();
        progressFrame.advances = new int[]{0x595959};
        progressFrame.font = StyleManager.fontCaption;

        contentPanel = new Resource();
        contentPanel.paddingLeft = 0;
        contentPanel.paddingRight = 0;
        contentPanel.paddingTop = gapBase;
        contentPanel.paddingBottom = gapBase;
        contentPanel.style = new FontInfo();
        contentPanel.style.advances = new int[1];
        contentPanel.style.indices = new int[1];
        contentPanel.style.fontParams = medium;
        contentPanel.size = new Rect2(-1, -2);
        contentPanel.kind = 1;
        contentPanel.visible = true;
        contentPanel.visible = true;
        contentPanel.alignment = 16;

        footerPanel = new Resource();
        footerPanel.paddingLeft = 0;
        footerPanel.paddingRight = 4;
        footerPanel.style = new FontInfo();
        footerPanel.style.advances = new int[]{StyleManager.colorSecondaryText};
        footerPanel.style.indices = new int[1];
        footerPanel.style.fontParams = medium;
        footerPanel.size = new Rect2(-1, -2);
        footerPanel.kind = 1;
        footerPanel.visible = true;
        footerPanel.visible = true;
        footerPanel.alignment = 16;

        inputPanel = new Resource();
        inputPanel.paddingTop = gapBase;
        inputPanel.paddingBottom = gapBase;
        inputPanel.style = new FontInfo();
        inputPanel.style.advances = new int[]{0x39599c};
        inputPanel.style.indices = new int[1];
        inputPanel.style.fontParams = medium;
        inputPanel.size = new Rect2(-1, -2);
        inputPanel.kind = 2;
        inputPanel.visible = true;
        inputPanel.alignment = 16;

        cursorStripPanel = new Resource();
        cursorStripPanel.paddingLeft = 0;
        cursorStripPanel.paddingRight = 0;
        cursorStripPanel.paddingTop = gapBase;
        cursorStripPanel.style = new FontInfo();
        cursorStripPanel.style.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        // indices has the same number of entries as advances, two here. Every style in this class
        // that sets indices keeps that pairing.
        cursorStripPanel.style.indices = new int[]{0, 16};
        cursorStripPanel.style.fontParams = medium;
        cursorStripPanel.size = new Rect2(-1, -2);
        // kind follows frameThickness: 3 at widths 240, 360 and 480, and 2 for any other width.
        cursorStripPanel.kind = frameThickness;
        cursorStripPanel.visible = true;
        cursorStripPanel.alignment = 16;

        counterPanel = new Resource();
        counterPanel.paddingLeft = 0;
        counterPanel.paddingRight = 0;
        counterPanel.paddingTop = 0;
        counterPanel.paddingBottom = 0;
        counterPanel.style = new FontInfo();
        counterPanel.style.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        counterPanel.style.indices = new int[]{0, 16};
        counterPanel.style.fontParams = medium;
        counterPanel.size = new Rect2(-1, -2);
        // This is the same frameThickness-based kind as cursorStripPanel: 3 at the matched widths
        // and 2 otherwise.
        counterPanel.kind = frameThickness;
        counterPanel.visible = true;
        counterPanel.alignment = 16;

        statusPanel = new Resource();
        statusPanel.paddingTop = gapBase;
        statusPanel.style = new FontInfo();
        statusPanel.style.advances = new int[1];
        statusPanel.style.indices = new int[1];
        statusPanel.style.fontParams = medium;
        statusPanel.size = new Rect2(-1, -2);
        statusPanel.kind = 2;
        statusPanel.visible = true;
        statusPanel.alignment = 16;

        indicatorPanel = new Resource();
        indicatorPanel.style = new FontInfo();
        indicatorPanel.style.advances = new int[1];
        indicatorPanel.style.indices = new int[1];
        indicatorPanel.style.fontParams = medium;
        indicatorPanel.size = new Rect2(-1, -2);
        indicatorPanel.kind = 3;
        indicatorPanel.visible = true;
        indicatorPanel.alignment = 16;

        indicatorPanelAlt = new Resource();
        indicatorPanelAlt.paddingTop = gapBase;
        indicatorPanelAlt.paddingBottom = gapBase;
        indicatorPanelAlt.style = new FontInfo();
        indicatorPanelAlt.style.advances = new int[1];
        indicatorPanelAlt.style.indices = new int[1];
        indicatorPanelAlt.style.fontParams = medium;
        indicatorPanelAlt.size = new Rect2(-1, -2);
        indicatorPanelAlt.kind = 10;
        indicatorPanelAlt.visible = true;
        indicatorPanelAlt.alignment = 16;

        navigationPanel = new Resource();
        navigationPanel.paddingTop = gapBase;
        navigationPanel.paddingBottom = gapBase;
        navigationPanel.style = new FontInfo();
        navigationPanel.style.advances = new int[1];
        navigationPanel.style.indices = new int[1];
        navigationPanel.style.fontParams = medium;
        navigationPanel.size = new Rect2(-1, -2);
        navigationPanel.alignment = 16;

        navigationPanelAlt = new Resource();
        navigationPanelAlt.style = new FontInfo();
        navigationPanelAlt.style.advances = new int[]{StyleManager.colorHighlightText};
        navigationPanelAlt.style.indices = new int[1];
        navigationPanelAlt.style.fontParams = medium;
        navigationPanelAlt.size = new Rect2(-1, -2);
        navigationPanelAlt.kind = 1;
        navigationPanelAlt.visible = true;
        navigationPanelAlt.alignment = 16;

        deletePanel = new Resource();
        deletePanel.style = new FontInfo();
        deletePanel.style.advances = new int[]{StyleManager.colorHighlightText};
        deletePanel.style.indices = new int[1];
        deletePanel.style.fontParams = medium;
        deletePanel.size = new Rect2(-1, -2);
        deletePanel.kind = 2;
        deletePanel.visible = true;
        deletePanel.alignment = 16;

        bulletLabel = new IndexedTable();
        bulletLabel.paddingBottom = 4;
        bulletLabel.paddingRight = 4;
        // The bullet image is loaded during class initialization. bulletLabel has to be built
        // first because it is passed to ImageItem here.
        bulletIcon = new ImageItem(StyleManager.getImage("component/form/bullet.png"), bulletLabel);

        checkboxFrame = new FontInfo();
        checkboxFrame.advances = new int[1];
        checkboxFrame.font = StyleManager.fontTextBold;
        checkboxFrame.paddingRight = 4;
        checkboxFrame.size = new Rect2(-1, -2);
        checkboxFrame.alignment = 3;
        checkboxFrame.backgroundColors = new int[]{0xffffff};

        selectedFrame = new FontInfo();
        selectedFrame.advances = new int[]{0x737573};
        selectedFrame.fontParams = medium;
        selectedFrame.size = new Rect2(-2, -2);

        // checkboxImage is the only final field in this class. It is loaded once at class load and
        // cannot be reassigned.
        checkboxImage = new SpriteSheet(StyleManager.getImage("component/checkbox/checkbox.png"));

        checkboxLabel = new IndexedTable();
        checkboxLabel.size = new Rect2(-2, -2);
        checkboxLabel.paddingBottom = 4;
        checkboxLabel.alignment = 16;
        // values2 holds four entries here, while the tab labels below hold two.
        checkboxLabel.values2 = new int[]{0, 8, 1, 9};

        outlineRowParams = new LayoutParams();
        outlineRowParams.paddingLeft = insetLarge;
        outlineRowParams.paddingRight = insetLarge;
        outlineRowParams.paddingTop = insetMedium;
        outlineRowParams.paddingBottom = insetMedium;
        outlineRowParams.orientation = 0;
        outlineRowParams.size = new Rect2(-1, -1);
        outlineRowParams.background = FrameStyle.getInstance(FrameStyle.styleOutline);

        imageRowParams = new LayoutParams();
        imageRowParams.paddingLeft = insetLarge;
        imageRowParams.paddingRight = insetLarge;
        imageRowParams.paddingTop = insetMedium;
        imageRowParams.paddingBottom = insetMedium;
        imageRowParams.orientation = 0;
        imageRowParams.size = new Rect2(-1, -1);
        imageRowParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        plainPanel = new Resource();
        plainPanel.paddingLeft = 0;
        plainPanel.paddingRight = 0;
        plainPanel.paddingTop = 0;
        plainPanel.paddingBottom = 0;
        plainPanel.style = new FontInfo();
        plainPanel.size = new Rect2(-1, -2);
        plainPanel.visible = true;
        plainPanel.alignment = 48;

        paddedParams = new LayoutParams();
        paddedParams.paddingLeft = insetLarge;
        paddedParams.paddingRight = insetLarge;
        paddedParams.paddingTop = insetMedium;
        paddedParams.paddingBottom = insetMedium;
        paddedParams.orientation = 1;

        outlineFrame = new FontInfo();
        outlineFrame = new FontInfo();
        outlineFrame.advances = new int[1];
        outlineFrame.fontParams = bold;
        outlineFrame.size = new Rect2(-2, -2);

        outlineFrameAlt = new FontInfo();
        outlineFrameAlt = new FontInfo();
        outlineFrameAlt.advances = new int[1];
        outlineFrameAlt.fontParams = medium;
        outlineFrameAlt.size = new Rect2(-2, -2);

        verticalDivider = new LayoutParams();
        verticalDivider.paddingLeft = margin / 2;
        verticalDivider.paddingRight = margin / 2;
        // margin / 2 truncates, giving 2, 3, 4 and 2 for widths 240, 360, 480 and default.
        verticalDivider.orientation = 0;
        verticalDivider.size = new Rect2(-2, -2);

        activationParams = new LayoutParams();
        activationParams.paddingLeft = insetLarge;
        activationParams.paddingRight = insetLarge;
        activationParams.paddingBottom = insetMedium;
        activationParams.orientation = 1;
        activationParams.size = new Rect2(-1, -1);
        activationParams.backgroundColors = new int[]{StyleManager.colorSelectionBackground};
        activationParams.background = FrameStyle.getInstance(FrameStyle.styleHighlight);

        plainLabel = new IndexedTable();
        plainLabel.paddingLeft = 4;
        plainLabel.paddingRight = 4;
        plainLabel.paddingTop = 4;
        plainLabel.paddingBottom = 4;
        plainLabel.size = new Rect2(-2, -2);
        plainLabel.alignment = 16;

        promptContainerParams = new LayoutParams();
        promptContainerParams.paddingTop = insetMedium;
        promptContainerParams.paddingBottom = insetMedium;
        promptContainerParams.orientation = 1;
        promptContainerParams.size = new Rect2(-1, -1);

        separatorParams = new LayoutParams();
        // labelGap is 3 in every branch, so the separator padding is fixed at 3 on all sides.
        separatorParams.paddingLeft = labelGap;
        separatorParams.paddingRight = labelGap;
        separatorParams.paddingTop = labelGap;
        separatorParams.paddingBottom = labelGap;
        separatorParams.backgroundColors = new int[]{StyleManager.colorSeparator};
        separatorParams.orientation = 0;

        tabBorder = new BorderPainter2();
        // tickStart and tickEnd are 1 and 2 at every width, so these borders do not scale with the
        // screen.
        tabBorder.borderStyles = new int[]{tickStart};
        tabBorder.cornerStyles = new int[]{tickEnd};
        tabBorder.leftStyles = new int[]{StyleManager.colorTabBorder};
        tabBorder.leftVisible = new boolean[]{true, false};
        tabBorder.rightStyles = new int[]{StyleManager.colorTabBorder};
        tabBorder.rightVisible = new boolean[]{true, false};
        tabBorder.indexSource = new int[]{8, 0};

        tabPanel = new Resource();
        tabPanel.paddingLeft = StyleManager.tabsSlotsMarginLeft;
        tabPanel.paddingRight = StyleManager.tabsSlotsMarginRight;
        tabPanel.paddingTop = StyleManager.tabsSlotsMarginVertical;
        tabPanel.paddingBottom = StyleManager.tabsSlotsMarginVertical;
        tabPanel.style = new FontInfo();
        // There are three colours here, paired with the three indices {0, 8, 1} below.
        tabPanel.style.advances = new int[]{StyleManager.colorGray128, StyleManager.colorNearBlack, 0};
        tabPanel.style.indices = new int[]{0, 8, 1};
        // medium, bold and fontSpecC start with the literal 64, but this triple takes its first
        // element from tabsFont.getFace().
        tabPanel.style.fontParams = new int[]{StyleManager.tabsFont.getFace(), StyleManager.tabsFont.getStyle(), StyleManager.tabsFont.getSize()};
        tabPanel.size = new Rect2(-1, -2);
        tabPanel.kind = 1;
        // tabPanel, the two soft-key panels and linkPanel are the panels that set visible to false
        // explicitly. Most other panels set it to true.
        tabPanel.visible = false;
        tabPanel.alignment = 17;
        tabPanel.background = tabBorder;

        tabRowParams = new LayoutParams();
        tabRowParams.paddingLeft = 0;
        tabRowParams.paddingRight = 0;
        tabRowParams.paddingTop = 0;
        tabRowParams.paddingBottom = 0;
        tabRowParams.orientation = 0;
        tabRowParams.size = new Rect2(-1, -1);
        // These are the same margin arguments as softKeyRowParams.
        tabRowParams.size.setMargins(2, 0, 2, 0);

        buttonBorder = new BorderPainter2();
        buttonBorder.borderStyles = new int[]{tickStart};
        buttonBorder.cornerStyles = new int[]{tickEnd};
        buttonBorder.leftStyles = new int[]{StyleManager.colorButtonBorderOuter, StyleManager.colorButtonBorderInner};
        buttonBorder.leftVisible = new boolean[]{true, true};
        buttonBorder.rightStyles = new int[]{StyleManager.colorButtonShadowOuter, StyleManager.colorButtonShadowInner};
        buttonBorder.rightVisible = new boolean[]{true, true};
        buttonBorder.indexSource = new int[]{0, 1};

        buttonPanel = new Resource();
        buttonPanel.paddingLeft = 2;
        buttonPanel.paddingRight = 2;
        buttonPanel.paddingTop = 2;
        buttonPanel.paddingBottom = 2;
        buttonPanel.style = new FontInfo();
        buttonPanel.style.advances = new int[]{StyleManager.colorButtonText, 0};
        buttonPanel.style.indices = new int[]{0, 1};
        // The font triple is built from buttonFont here and is not shared with the width-switch
        // arrays, so it does not change with them.
        buttonPanel.style.fontParams = new int[]{StyleManager.buttonFont.getFace(), StyleManager.buttonFont.getStyle(), StyleManager.buttonFont.getSize()};
        buttonPanel.size = new Rect2(-1, -2);
        buttonPanel.kind = 1;
        buttonPanel.alignment = 17;
        buttonPanel.background = buttonBorder;

        titleBarParams = new LayoutParams();
        // Screens 176 or narrower get no side padding on the title bar, and wider ones get 4.
        titleBarParams.paddingLeft = StyleManager.getScreenWidth() <= 176 ? 0 : 4;
        titleBarParams.paddingRight = StyleManager.getScreenWidth() <= 176 ? 0 : 4;
        titleBarParams.paddingTop = 2;
        titleBarParams.paddingBottom = 2;
        titleBarParams.orientation = 0;
        titleBarParams.size = new Rect2(-1, -1);
        BorderPainter2 titleBarBorder = new BorderPainter2();
        titleBarBorder.topStyles = new int[]{0xffffff};
        titleBarBorder.bottomStyles = new int[]{StyleManager.colorTitleBorder};
        titleBarBorder.topVisible = new boolean[]{true};
        titleBarParams.background = titleBarBorder;

        softKeyRowParams = new LayoutParams();
        softKeyRowParams.paddingLeft = 0;
        softKeyRowParams.paddingRight = 0;
        softKeyRowParams.paddingTop = 0;
        softKeyRowParams.paddingBottom = 0;
        softKeyRowParams.orientation = 0;
        softKeyRowParams.size = new Rect2(-1, -1);
        softKeyRowParams.size.setMargins(2, 0, 2, 0);

        softKeyBorder = new BorderPainter2();
        softKeyBorder.borderStyles = new int[]{tickStart};
        softKeyBorder.cornerStyles = new int[]{tickEnd};
        softKeyBorder.leftStyles = new int[]{StyleManager.colorButtonBorderOuter, StyleManager.colorButtonBorderInner};
        // isPointerEnabled() is read when the class loads. The soft-key border's sides show only
        // if pointer input is enabled at that moment, and these flags do not follow later changes.
        softKeyBorder.leftVisible = new boolean[]{DeviceConfig.isPointerEnabled(), DeviceConfig.isPointerEnabled()};
        softKeyBorder.rightStyles = new int[]{StyleManager.colorButtonShadowOuter, StyleManager.colorButtonShadowInner};
        softKeyBorder.rightVisible = new boolean[]{DeviceConfig.isPointerEnabled(), DeviceConfig.isPointerEnabled()};
        softKeyBorder.indexSource = new int[]{0, 1};

        leftSoftKeyPanel = new Resource();
        // The padding has three tiers: a width of 176 or less gives 0, otherwise a width and
        // height both 640 or less give 2, and anything larger gives 10. A 240 x 320 screen gets 2,
        // while a 480 x 800 screen gets 10 because its height is over 640. These checks read
        // getScreenWidth(), while the switch above keys on screenPixelWidth.
        int softKeyPadding = StyleManager.getScreenWidth() <= 176 ? 0 : StyleManager.getScreenWidth() <= 640 && StyleManager.getScreenHeight() <= 640 ? 2 : 10;
        leftSoftKeyPanel.paddingLeft = softKeyPadding;
        leftSoftKeyPanel.paddingRight = softKeyPadding;
        leftSoftKeyPanel.paddingTop = 2;
        leftSoftKeyPanel.paddingBottom = 1;
        leftSoftKeyPanel.style = new FontInfo();
        leftSoftKeyPanel.style.advances = new int[]{StyleManager.colorButtonText, StyleManager.colorButtonTextFocused};
        leftSoftKeyPanel.style.indices = new int[]{0, 1};
        leftSoftKeyPanel.style.fontParams = new int[]{StyleManager.softKeyFont.getFace(), StyleManager.softKeyFont.getStyle(), StyleManager.softKeyFont.getSize()};
        leftSoftKeyPanel.size = new Rect2(-1, -2);
        leftSoftKeyPanel.kind = 1;
        leftSoftKeyPanel.visible = false;
        // This is 3 only when there is no pointer and no soft-key offset, and 17 otherwise. The
        // right soft key uses 5 in that case, so the two keys differ only when both conditions
        // hold.
        leftSoftKeyPanel.alignment = !DeviceConfig.isPointerEnabled() && !DeviceConfig.softKeysOffset ? 3 : 17;
        // softKeyBorder is shared by the left and right soft-key panels, so changing it alters
        // both.
        leftSoftKeyPanel.background = softKeyBorder;

        rightSoftKeyPanel = new Resource();
        // This repeats the left soft key's three-tier calculation, so both soft keys get the same
        // side padding.
        int rightSoftKeyPadding = StyleManager.getScreenWidth() <= 176 ? 0 : StyleManager.getScreenWidth() <= 640 && StyleManager.getScreenHeight() <= 640 ? 2 : 10;
        rightSoftKeyPanel.paddingLeft = rightSoftKeyPadding;
        rightSoftKeyPanel.paddingRight = rightSoftKeyPadding;
        rightSoftKeyPanel.paddingTop = 1;
        rightSoftKeyPanel.paddingBottom = 2;
        rightSoftKeyPanel.style = new FontInfo();
        rightSoftKeyPanel.style.advances = new int[]{StyleManager.colorButtonText, StyleManager.colorButtonTextFocused};
        rightSoftKeyPanel.style.indices = new int[]{0, 1};
        rightSoftKeyPanel.style.fontParams = new int[]{StyleManager.softKeyFont.getFace(), StyleManager.softKeyFont.getStyle(), StyleManager.softKeyFont.getSize()};
        rightSoftKeyPanel.size = new Rect2(-1, -2);
        rightSoftKeyPanel.kind = 1;
        rightSoftKeyPanel.visible = false;
        // This mirrors the left soft key's condition, using 5 where the left uses 3.
        rightSoftKeyPanel.alignment = !DeviceConfig.isPointerEnabled() && !DeviceConfig.softKeysOffset ? 5 : 17;
        rightSoftKeyPanel.background = softKeyBorder;

        toolbarBorder = new BorderPainter2();
        // The toolbar border uses the literals 2 and 1 directly instead of tickStart and tickEnd.
        toolbarBorder.borderStyles = new int[]{2};
        toolbarBorder.cornerStyles = new int[]{1};
        toolbarBorder.leftStyles = new int[]{StyleManager.colorToolbarBorder, StyleManager.colorToolbarShadow};
        toolbarBorder.indexSource = new int[]{0, 1};

        toolbarParams = new LayoutParams();
        // Toolbar spacing comes from Dimensions rather than from the width switch, so it does not
        // follow the sizes chosen above.
        toolbarParams.paddingLeft = Dimensions.itemPadding;
        toolbarParams.paddingRight = Dimensions.itemPadding;
        toolbarParams.paddingTop = Dimensions.itemPadding;
        toolbarParams.paddingBottom = Dimensions.itemPadding;
        toolbarParams.orientation = 0;
        toolbarParams.backgroundColors = new int[]{0xffffff};
        toolbarParams.size = new Rect2(-1, -2);
        // The first margin argument is 0, and the other three take Dimensions.itemMargin.
        toolbarParams.size.setMargins(0, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        toolbarParams.background = toolbarBorder;

        emptyParams = new LayoutParams();
        emptyParams.paddingLeft = 0;
        emptyParams.paddingRight = 0;
        emptyParams.paddingTop = 0;
        emptyParams.paddingBottom = 0;
        emptyParams.orientation = 0;
        emptyParams.size = new Rect2(-1, -2);
        // background is set to null explicitly, so this params object draws no frame.
        emptyParams.background = null;

        // listItemPanel takes its padding and font from Dimensions, not from the width-switch
        // fields.
        listItemPanel = new Resource();
        listItemPanel.paddingTop = Dimensions.itemPadding;
        listItemPanel.paddingBottom = Dimensions.itemPadding;
        listItemPanel.paddingLeft = Dimensions.itemPadding;
        listItemPanel.paddingRight = Dimensions.itemPadding;
        listItemPanel.style = new FontInfo();
        listItemPanel.style.fontParams = Dimensions.defaultFontParams;
        listItemPanel.style.advances = new int[1];
        listItemPanel.visible = true;
        listItemPanel.size = new Rect2(-1, -2);
        listItemPanel.alignment = 17;

        compactLabel = new IndexedTable();
        compactLabel.paddingLeft = 0;
        compactLabel.paddingLeft = 0;
        compactLabel.paddingRight = 0;
        compactLabel.paddingTop = 4;
        compactLabel.paddingBottom = 4;
        compactLabel.size = new Rect2(-2, -2);
        compactLabel.alignment = 16;

        narrowLabel = new IndexedTable();
        narrowLabel.paddingLeft = 0;
        narrowLabel.paddingRight = 0;
        narrowLabel.paddingTop = 4;
        narrowLabel.paddingBottom = 4;
        narrowLabel.size = new Rect2(-2, -2);
        narrowLabel.alignment = 16;

        leftTabParams = new LayoutParams();
        leftTabParams.paddingLeft = 4;
        leftTabParams.paddingRight = 4;
        leftTabParams.paddingTop = 4;
        leftTabParams.paddingBottom = 4;
        leftTabParams.orientation = 0;
        leftTabParams.backgroundColors = new int[]{0xffffff};
        leftTabParams.background = FrameStyle.getInstance(FrameStyle.styleLeftTab);
        leftTabParams.size = new Rect2(-1, -2);

        rightTabParams = new LayoutParams();
        rightTabParams.paddingLeft = 4;
        rightTabParams.paddingRight = 4;
        rightTabParams.paddingTop = 4;
        rightTabParams.paddingBottom = 4;
        rightTabParams.orientation = 0;
        rightTabParams.backgroundColors = new int[]{0xffffff};
        rightTabParams.background = FrameStyle.getInstance(FrameStyle.styleRightTab);
        rightTabParams.size = new Rect2(-1, -2);

        insetLabel = new IndexedTable();
        insetLabel.paddingLeft = 0;
        insetLabel.paddingRight = 0;
        insetLabel.paddingTop = 4;
        insetLabel.paddingBottom = 4;
        insetLabel.size = new Rect2(-2, -2);
        insetLabel.alignment = 16;

        insetLabelAlt = new IndexedTable();
        insetLabelAlt.paddingLeft = 0;
        insetLabelAlt.paddingLeft = 0;
        insetLabelAlt.paddingRight = 0;
        insetLabelAlt.paddingTop = 4;
        insetLabelAlt.paddingBottom = 4;
        insetLabelAlt.size = new Rect2(-2, -2);
        insetLabelAlt.alignment = 16;

        // The padding and margins come from Dimensions, and the font is the defaultFont array
        // built from headerFontMain.
        badgePanel = new Resource();
        badgePanel.paddingTop = Dimensions.itemPadding;
        badgePanel.paddingBottom = Dimensions.itemPadding;
        badgePanel.paddingLeft = Dimensions.itemPadding;
        badgePanel.paddingRight = Dimensions.itemPadding;
        badgePanel.style = new FontInfo();
        badgePanel.style.fontParams = defaultFont;
        badgePanel.style.advances = new int[]{0};
        badgePanel.visible = true;
        badgePanel.size = new Rect2(-1, -2);
        badgePanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        badgePanel.alignment = 17;

        // The padding, margins, font and border all come from Dimensions, so the four depth panels
        // do not scale with the width switch.
        depthOnePanel = new Resource();
        depthOnePanel.size = new Rect2(-1, -2);
        depthOnePanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        depthOnePanel.paddingTop = Dimensions.itemPadding;
        depthOnePanel.paddingBottom = Dimensions.itemPadding;
        depthOnePanel.paddingLeft = Dimensions.itemPadding;
        depthOnePanel.paddingRight = Dimensions.itemPadding;
        depthOnePanel.style = new FontInfo();
        depthOnePanel.style.fontParams = Dimensions.defaultFontParams;
        depthOnePanel.style.advances = new int[1];
        depthOnePanel.backgroundColors = new int[]{0xffffff};
        depthOnePanel.background = Dimensions.thinBorder;
        depthOnePanel.kind = 2;
        depthOneStyle = new FontInfo();
        depthOneStyle.fontParams = Dimensions.defaultFontParams;
        depthOneStyle.advances = new int[]{0xcccccc};
        // Each depth array holds the panel first and its style second. The four depth panels
        // differ only in kind, 2 through 5, and their styles are otherwise identical.
        depthOneStyles = new Object[]{depthOnePanel, depthOneStyle};

        depthTwoPanel = new Resource();
        depthTwoPanel.size = new Rect2(-1, -2);
        depthTwoPanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        depthTwoPanel.paddingTop = Dimensions.itemPadding;
        depthTwoPanel.paddingBottom = Dimensions.itemPadding;
        depthTwoPanel.paddingLeft = Dimensions.itemPadding;
        depthTwoPanel.paddingRight = Dimensions.itemPadding;
        depthTwoPanel.style = new FontInfo();
        depthTwoPanel.style.fontParams = Dimensions.defaultFontParams;
        depthTwoPanel.style.advances = new int[1];
        depthTwoPanel.backgroundColors = new int[]{0xffffff};
        depthTwoPanel.background = Dimensions.thinBorder;
        depthTwoPanel.kind = 3;
        depthTwoStyle = new FontInfo();
        depthTwoStyle.fontParams = Dimensions.defaultFontParams;
        depthTwoStyle.advances = new int[]{0xcccccc};
        // This is the same layout as depthOneStyles, with a panel kind of 3.
        depthTwoStyles = new Object[]{depthTwoPanel, depthTwoStyle};

        depthThreePanel = new Resource();
        depthThreePanel.size = new Rect2(-1, -2);
        depthThreePanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        depthThreePanel.paddingTop = Dimensions.itemPadding;
        depthThreePanel.paddingBottom = Dimensions.itemPadding;
        depthThreePanel.paddingLeft = Dimensions.itemPadding;
        depthThreePanel.paddingRight = Dimensions.itemPadding;
        depthThreePanel.style = new FontInfo();
        depthThreePanel.style.fontParams = Dimensions.defaultFontParams;
        depthThreePanel.style.advances = new int[1];
        depthThreePanel.backgroundColors = new int[]{0xffffff};
        depthThreePanel.background = Dimensions.thinBorder;
        depthThreePanel.kind = 4;
        depthThreeStyle = new FontInfo();
        depthThreeStyle.fontParams = Dimensions.defaultFontParams;
        depthThreeStyle.advances = new int[]{0xcccccc};
        // This is the same layout as depthOneStyles, with a panel kind of 4.
        depthThreeStyles = new Object[]{depthThreePanel, depthThreeStyle};

        depthFourPanel = new Resource();
        depthFourPanel.size = new Rect2(-1, -2);
        depthFourPanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        depthFourPanel.paddingTop = Dimensions.itemPadding;
        depthFourPanel.paddingBottom = Dimensions.itemPadding;
        depthFourPanel.paddingLeft = Dimensions.itemPadding;
        depthFourPanel.paddingRight = Dimensions.itemPadding;
        depthFourPanel.style = new FontInfo();
        depthFourPanel.style.fontParams = Dimensions.defaultFontParams;
        depthFourPanel.style.advances = new int[1];
        depthFourPanel.backgroundColors = new int[]{0xffffff};
        depthFourPanel.background = Dimensions.thinBorder;
        depthFourPanel.kind = 5;
        depthFourStyle = new FontInfo();
        depthFourStyle.fontParams = Dimensions.defaultFontParams;
        depthFourStyle.advances = new int[]{0xcccccc};
        // This is the same layout as depthOneStyles, with a panel kind of 5.
        depthFourStyles = new Object[]{depthFourPanel, depthFourStyle};

        rowSpacerParams = new LayoutParams();
        rowSpacerParams.paddingRight = insetLarge;
        rowSpacerParams.paddingTop = insetMedium;
        rowSpacerParams.paddingBottom = insetMedium;
        rowSpacerParams.orientation = 1;
        rowSpacerParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        // rowLabel is the same object as defaultLabel, not a copy.
        rowLabel = defaultLabel;

        compactPanel = new Resource();
        compactPanel.paddingLeft = gapSmall;
        compactPanel.paddingRight = gapSmall;
        compactPanel.paddingTop = gapMedium;
        compactPanel.style = new FontInfo();
        compactPanel.style.advances = new int[]{0x39599c};
        compactPanel.style.indices = new int[1];
        compactPanel.style.fontParams = fontSpecC;
        compactPanel.size = new Rect2(-1, -2);
        compactPanel.visible = true;
        compactPanel.alignment = 16;

        plainFrame = new FontInfo();
        plainFrame = new FontInfo();
        plainFrame.advances = new int[1];
        plainFrame.fontParams = medium;

        framedPanel = new Resource();
        framedPanel.paddingLeft = buttonPadding;
        framedPanel.paddingRight = buttonPadding;
        framedPanel.paddingTop = rowHeight;
        framedPanel.paddingBottom = rowHeight;
        framedPanel.style = new FontInfo();
        framedPanel.style.advances = new int[1];
        framedPanel.style.fontParams = medium;
        framedPanel.size = new Rect2(-1, -2);
        // kind takes iconPadding, which is 3 in every branch, so it does not vary with width.
        framedPanel.kind = iconPadding;
        framedPanel.visible = true;
        framedPanel.alignment = 16;

        flatParams = new LayoutParams();
        flatParams.paddingLeft = margin;
        flatParams.paddingRight = margin;
        flatParams.paddingTop = gapBase;
        flatParams.paddingBottom = gapBase;
        flatParams.orientation = 1;
        flatParams.background = FrameStyle.getInstance(FrameStyle.styleFlat);

        emptyLabel = new IndexedTable();
        emptyLabel.paddingLeft = 0;
        emptyLabel.paddingRight = 0;
        emptyLabel.paddingTop = 0;
        emptyLabel.paddingBottom = 0;
        emptyLabel.size = new Rect2(-2, -2);
        emptyLabel.alignment = 16;

        boldPanel = new Resource();
        boldPanel.paddingLeft = 0;
        boldPanel.paddingRight = 0;
        boldPanel.paddingTop = gapBase;
        boldPanel.paddingBottom = gapBase;
        boldPanel.style = new FontInfo();
        boldPanel.style.advances = new int[1];
        boldPanel.style.indices = new int[1];
        boldPanel.style.fontParams = bold;
        boldPanel.size = new Rect2(-1, -2);
        boldPanel.kind = 1;
        boldPanel.visible = true;
        boldPanel.visible = true;
        boldPanel.alignment = 16;

        accentPanel = new Resource();
        accentPanel.style = new FontInfo();
        // This two-colour style pairs its colours with indices {0, 4}, unlike the {0, 16} that
        // most two-colour styles here use.
        accentPanel.style.advances = new int[]{0xffa359, 0x808080};
        accentPanel.style.indices = new int[]{0, 4};
        accentPanel.style.fontParams = bold;
        accentPanel.paddingTop = 0;
        accentPanel.size = new Rect2(-2, -2);
        accentPanel.alignment = 16;

        raisedParams = new LayoutParams();
        // These four padding values are copied from titleParams when this line runs. raisedParams
        // keeps these numbers even if titleParams changes afterwards, and titleParams must already
        // be set up above.
        raisedParams.paddingLeft = titleParams.paddingLeft;
        raisedParams.paddingRight = titleParams.paddingRight;
        raisedParams.paddingTop = titleParams.paddingTop;
        raisedParams.paddingBottom = titleParams.paddingBottom;
        raisedParams.orientation = 0;
        raisedParams.background = FrameStyle.getInstance(FrameStyle.styleRaised);

        listIndentLabel = new IndexedTable();
        // The horizontal padding comes from Dimensions.listPadding, not from the width switch.
        listIndentLabel.paddingLeft = Dimensions.listPadding;
        listIndentLabel.paddingRight = Dimensions.listPadding;
        listIndentLabel.paddingTop = 0;
        listIndentLabel.paddingBottom = 0;
        listIndentLabel.size = new Rect2(-1, -2);
        listIndentLabel.alignment = 1;
        listIndentLabel.background = null;

        listIndentParams = new LayoutParams();
        listIndentParams.paddingLeft = margin;
        listIndentParams.paddingRight = margin;
        // The vertical padding comes from Dimensions.listIndent, while the sides use margin from
        // the switch.
        listIndentParams.paddingTop = Dimensions.listIndent;
        listIndentParams.paddingBottom = Dimensions.listIndent;
        listIndentParams.orientation = 1;
        listIndentParams.background = null;

        centeredTextPanel = new Resource();
        centeredTextPanel.paddingLeft = margin;
        centeredTextPanel.paddingRight = margin;
        centeredTextPanel.paddingTop = gapBase;
        centeredTextPanel.paddingBottom = gapBase;
        centeredTextPanel.style = new FontInfo();
        centeredTextPanel.style.advances = new int[]{StyleManager.colorGray128};
        centeredTextPanel.style.font = StyleManager.fontTextBold;
        centeredTextPanel.size = new Rect2(-1, -2);
        centeredTextPanel.alignment = 17;

        leftTextPanel = new Resource();
        leftTextPanel.paddingLeft = margin;
        leftTextPanel.paddingRight = margin;
        leftTextPanel.paddingTop = gapBase;
        leftTextPanel.paddingBottom = gapBase;
        leftTextPanel.style = new FontInfo();
        leftTextPanel.style.advances = new int[]{StyleManager.colorGray128};
        leftTextPanel.style.font = StyleManager.fontTextBold;
        leftTextPanel.size = new Rect2(-1, -2);
        leftTextPanel.alignment = 16;

        captionPanel = new Resource();
        captionPanel.style = new FontInfo();
        captionPanel.style.advances = new int[]{StyleManager.colorLabel};
        captionPanel.style.font = StyleManager.fontTextBold;
        captionPanel.paddingLeft = 4;
        captionPanel.paddingRight = 4;
        captionPanel.paddingTop = 4;
        captionPanel.paddingBottom = 0;
        captionPanel.size = new Rect2(-1, -2);
        captionPanel.alignment = 3;
        captionPanel.backgroundColors = new int[]{0xffffff};

        captionLabel = new IndexedTable();
        captionLabel.paddingLeft = padding;
        captionLabel.paddingRight = padding;
        captionLabel.size = new Rect2(-1, -2);
        captionLabel.alignment = 17;
        captionLabel.background = null;
        captionLabel.backgroundColors = new int[]{0xffffff};

        hintTextPanel = new Resource();
        hintTextPanel.style = new FontInfo();
        hintTextPanel.style.font = StyleManager.fontTextBold;
        hintTextPanel.style.advances = new int[]{StyleManager.colorLabel};
        hintTextPanel.size = new Rect2(-1, -2);
        hintTextPanel.alignment = 1;
        hintTextPanel.backgroundColors = new int[]{0xffffff};

        hintLabel = new IndexedTable();
        hintLabel.paddingLeft = 6;
        hintLabel.paddingRight = 2;
        hintLabel.size = new Rect2(-1, -2);
        hintLabel.alignment = 1;
        hintLabel.background = null;
        hintLabel.backgroundColors = new int[]{0xffffff};

        hintParams = new LayoutParams();
        hintParams.orientation = 1;
        hintParams.background = null;

        titlePanel = new Resource();
        titlePanel.paddingLeft = margin;
        titlePanel.paddingTop = gapBase;
        titlePanel.paddingRight = margin;
        titlePanel.paddingBottom = gapBase;
        titlePanel.style = new FontInfo();
        titlePanel.style.font = StyleManager.fontTitle;
        titlePanel.style.advances = new int[1];
        titlePanel.size = new Rect2(-1, -2);
        titlePanel.backgroundColors = new int[]{0xffffff};
        titlePanel.alignment = 48;

        smallFrame = new FontInfo();
        smallFrame.font = StyleManager.fontSmall;
        smallFrame.advances = new int[]{StyleManager.colorLabel};
        smallFrame.size = new Rect2(-1, -2);

        framedTextPanel = new Resource();
        framedTextPanel.paddingLeft = margin;
        framedTextPanel.paddingTop = gapBase;
        framedTextPanel.paddingRight = margin;
        framedTextPanel.paddingBottom = gapBase;
        framedTextPanel.style = new FontInfo();
        framedTextPanel.style.font = StyleManager.fontTextBold;
        framedTextPanel.style.advances = new int[]{StyleManager.colorLabel};
        framedTextPanel.size = new Rect2(-1, -2);
        framedTextPanel.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        textPanel = new Resource();
        textPanel.paddingLeft = margin;
        textPanel.paddingTop = gapBase;
        textPanel.paddingRight = margin;
        textPanel.paddingBottom = gapBase;
        textPanel.style = new FontInfo();
        textPanel.style.font = StyleManager.fontTextBold;
        textPanel.style.advances = new int[]{StyleManager.colorLabel};
        textPanel.size = new Rect2(-1, -2);

        compactTextPanel = new Resource();
        compactTextPanel.paddingLeft = 2;
        compactTextPanel.paddingTop = 4;
        compactTextPanel.style = new FontInfo();
        compactTextPanel.style.font = StyleManager.fontTextBold;
        compactTextPanel.style.advances = new int[]{StyleManager.colorLabel};
        compactTextPanel.size = new Rect2(-1, -2);
        compactTextPanel.backgroundColors = new int[]{0xffffff};

        textRowParams = new LayoutParams();
        textRowParams.paddingLeft = margin;
        textRowParams.paddingTop = gapBase;
        textRowParams.paddingRight = margin;
        textRowParams.paddingBottom = gapBase;
        textRowParams.orientation = 1;
        textRowParams.background = null;

        headingPanel = new Resource();
        headingPanel.paddingLeft = margin;
        headingPanel.paddingTop = gapBase;
        headingPanel.paddingRight = margin;
        headingPanel.paddingBottom = gapBase;
        headingPanel.style = new FontInfo();
        headingPanel.style.advances = new int[]{StyleManager.colorGray128};
        headingPanel.style.font = StyleManager.fontText;
        headingPanel.style.backgroundColors = new int[]{0xffffff};
        headingPanel.size = new Rect2(-1, -2);

        menuItemPanel = new Resource();
        menuItemPanel.paddingLeft = 0;
        menuItemPanel.paddingRight = 0;
        menuItemPanel.paddingTop = gapBase;
        menuItemPanel.paddingBottom = gapBase;
        menuItemPanel.style = new FontInfo();
        menuItemPanel.style.advances = new int[1];
        menuItemPanel.style.indices = new int[1];
        menuItemPanel.style.fontParams = bold;
        menuItemPanel.size = new Rect2(-1, -2);
        menuItemPanel.kind = 1;
        menuItemPanel.visible = true;
        menuItemPanel.alignment = 16;

        menuItemPanelAlt = new Resource();
        menuItemPanelAlt.paddingLeft = 0;
        menuItemPanelAlt.paddingRight = 0;
        menuItemPanelAlt.paddingTop = gapBase;
        menuItemPanelAlt.paddingBottom = gapBase;
        menuItemPanelAlt.style = new FontInfo();
        menuItemPanelAlt.style.advances = new int[1];
        menuItemPanelAlt.style.indices = new int[1];
        menuItemPanelAlt.style.fontParams = bold;
        menuItemPanelAlt.size = new Rect2(-1, -2);
        menuItemPanelAlt.kind = 1;
        menuItemPanelAlt.visible = true;
        menuItemPanelAlt.alignment = 16;

        menuEntryPanel = new Resource();
        menuEntryPanel.paddingLeft = 0;
        menuEntryPanel.paddingRight = 0;
        menuEntryPanel.paddingTop = gapBase;
        menuEntryPanel.paddingBottom = gapBase;
        menuEntryPanel.style = new FontInfo();
        menuEntryPanel.style.advances = new int[1];
        menuEntryPanel.style.indices = new int[1];
        menuEntryPanel.style.fontParams = medium;
        menuEntryPanel.size = new Rect2(-1, -2);
        menuEntryPanel.visible = true;
        menuEntryPanel.alignment = 16;

        arrowLabel = new IndexedTable();
        arrowLabel.paddingLeft = padding;
        arrowLabel.paddingRight = padding;
        arrowLabel.paddingTop = padding;
        arrowLabel.paddingBottom = padding;
        arrowLabel.size = new Rect2(-2, -2);
        arrowLabel.alignment = 48;
        arrowLabel.background = DrawerArrow.getInstance(2);

        menuParams = new LayoutParams();
        menuParams.paddingLeft = insetLarge;
        menuParams.paddingRight = insetLarge;
        menuParams.paddingTop = insetMedium;
        menuParams.paddingBottom = insetMedium;
        menuParams.orientation = 0;
        menuParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        // This is an alias, not a copy: menuImageParams and imageRowParams are the same object, so
        // a change through either name shows in both.
        menuImageParams = imageRowParams;
        // plainPanel is also reused as dialogPanel and sidePanel. All three names refer to one
        // Resource, so editing one edits all of them.
        menuPanel = plainPanel;

        greyFrame = new FontInfo();
        greyFrame = new FontInfo();
        greyFrame.advances = new int[]{StyleManager.rgb(102, 102, 102)};
        greyFrame.fontParams = medium;
        greyFrame.size = new Rect2(-1, -2);

        // menuSelectedFrame and sideSelectedFrame both alias selectedFrame.
        menuSelectedFrame = selectedFrame;

        topLabel = new IndexedTable();
        topLabel.paddingLeft = 0;
        topLabel.paddingRight = 0;
        topLabel.paddingTop = 0;
        topLabel.paddingBottom = 0;
        topLabel.size = new Rect2(-2, -2);
        topLabel.alignment = 48;

        // dialogParams aliases paddedParams, so it shares paddedParams' insets and orientation and
        // has no background.
        dialogParams = paddedParams;
        dialogPanel = plainPanel;

        dialogFrame = new FontInfo();
        dialogFrame = new FontInfo();
        dialogFrame.advances = new int[1];
        dialogFrame.fontParams = bold;
        dialogFrame.size = new Rect2(-2, -2);

        dialogFrameAlt = new FontInfo();
        dialogFrameAlt = new FontInfo();
        dialogFrameAlt.advances = new int[1];
        dialogFrameAlt.fontParams = medium;
        dialogFrameAlt.size = new Rect2(-2, -2);

        dialogHintPanel = new Resource();
        dialogHintPanel.style = new FontInfo();
        dialogHintPanel.style.font = StyleManager.fontTextBold;
        dialogHintPanel.style.advances = new int[]{StyleManager.colorLabel};
        dialogHintPanel.size = new Rect2(-1, -2);
        dialogHintPanel.alignment = 1;
        dialogHintPanel.backgroundColors = new int[]{0xffffff};

        dialogHintLabel = new IndexedTable();
        dialogHintLabel.paddingLeft = 6;
        dialogHintLabel.paddingRight = 2;
        dialogHintLabel.size = new Rect2(-1, -2);
        dialogHintLabel.alignment = 1;
        dialogHintLabel.background = null;
        dialogHintLabel.backgroundColors = new int[]{0xffffff};

        dialogHintParams = new LayoutParams();
        dialogHintParams.orientation = 1;
        dialogHintParams.background = null;

        dialogRowParams = new LayoutParams();
        dialogRowParams.paddingLeft = margin;
        dialogRowParams.paddingTop = gapBase;
        dialogRowParams.paddingBottom = margin;
        dialogRowParams.paddingRight = gapBase;
        dialogRowParams.orientation = 1;
        dialogRowParams.background = null;

        dialogTextPanel = new Resource();
        dialogTextPanel.paddingLeft = insetLarge;
        dialogTextPanel.paddingTop = gapBase;
        dialogTextPanel.style = new FontInfo();
        dialogTextPanel.style.fontParams = medium;
        dialogTextPanel.size = new Rect2(-1, -2);
        dialogTextPanel.alignment = 17;

        dialogContentParams = new LayoutParams();
        dialogContentParams.size = new Rect2(-1, -1);
        dialogContentParams.orientation = 1;

        dialogLabel = new IndexedTable();
        dialogLabel.size = new Rect2(-2, -2);
        dialogLabel.alignment = 17;

        dialogTextFrame = new FontInfo();
        dialogTextFrame = new FontInfo();
        dialogTextFrame.advances = new int[1];
        dialogTextFrame.fontParams = medium;
        dialogTextFrame.size = new Rect2(-2, -2);

        mutedFrame = new FontInfo();
        mutedFrame = new FontInfo();
        mutedFrame.advances = new int[]{StyleManager.rgb(128, 128, 128)};
        mutedFrame.fontParams = medium;
        mutedFrame.size = new Rect2(-1, -1);

        sunkenParams = new LayoutParams();
        sunkenParams.paddingLeft = insetLarge;
        sunkenParams.paddingRight = insetLarge;
        sunkenParams.paddingTop = insetMedium;
        sunkenParams.paddingBottom = insetMedium;
        sunkenParams.orientation = 0;
        sunkenParams.size = new Rect2(-2, -2);
        sunkenParams.background = FrameStyle.getInstance(FrameStyle.styleSunken);

        tabLabel = new IndexedTable();
        tabLabel.paddingLeft = 0;
        tabLabel.paddingRight = 0;
        tabLabel.paddingTop = 0;
        tabLabel.paddingBottom = 0;
        tabLabel.size = new Rect2(-2, -2);
        tabLabel.alignment = 16;

        tabTextPanel = new Resource();
        tabTextPanel.paddingLeft = 0;
        tabTextPanel.paddingRight = 0;
        tabTextPanel.paddingTop = gapBase;
        tabTextPanel.paddingBottom = gapBase;
        tabTextPanel.style = new FontInfo();
        tabTextPanel.style.advances = new int[]{StyleManager.colorTabText, StyleManager.colorTabTextFocused};
        tabTextPanel.style.indices = new int[]{0, 1};
        tabTextPanel.style.fontParams = new int[]{StyleManager.buttonFont.getFace(), StyleManager.buttonFont.getStyle(), StyleManager.buttonFont.getSize()};
        tabTextPanel.size = new Rect2(-2, -2);
        tabTextPanel.kind = 1;
        tabTextPanel.visible = true;
        tabTextPanel.visible = true;
        tabTextPanel.alignment = 16;

        tabIndicatorLabel = new IndexedTable();
        tabIndicatorLabel.size = new Rect2(-1, -2);
        // values2 has two entries, {0, 1}. tabMarkerLabel uses {0, 8}.
        tabIndicatorLabel.values2 = new int[]{0, 1};
        tabIndicatorLabel.paddingLeft = 0;
        tabIndicatorLabel.paddingRight = 0;
        tabIndicatorLabel.paddingTop = 4;
        tabIndicatorLabel.paddingBottom = 4;
        tabIndicatorLabel.alignment = 21;

        tabMarkerLabel = new IndexedTable();
        tabMarkerLabel.size = new Rect2(-2, -2);
        tabMarkerLabel.values2 = new int[]{0, 8};
        tabMarkerLabel.paddingLeft = 0;
        tabMarkerLabel.paddingRight = 0;
        tabMarkerLabel.paddingTop = 4;
        tabMarkerLabel.paddingBottom = 4;
        tabMarkerLabel.size = new Rect2(-2, -2);
        tabMarkerLabel.alignment = 16;

        highlightParams = new LayoutParams();
        highlightParams.paddingLeft = insetLarge;
        highlightParams.paddingRight = insetLarge;
        highlightParams.paddingTop = insetMedium;
        highlightParams.paddingBottom = insetMedium;
        highlightParams.orientation = 0;
        highlightParams.background = FrameStyle.getInstance(FrameStyle.styleHighlight);

        // highlightPanel aliases blankPanel.
        highlightPanel = blankPanel;

        highlightFrame = new FontInfo();
        highlightFrame = new FontInfo();
        highlightFrame.advances = new int[]{StyleManager.colorHighlightText};
        highlightFrame.fontParams = bold;
        highlightFrame.size = new Rect2(-1, -2);
        highlightFrame.alignment = 16;

        formLabel = new IndexedTable();
        formLabel.paddingLeft = 0;
        formLabel.paddingRight = 0;
        formLabel.paddingTop = 0;
        formLabel.paddingBottom = 0;
        formLabel.size = new Rect2(-2, -2);
        formLabel.alignment = 16;

        formParams = new LayoutParams();
        formParams.paddingLeft = 0;
        formParams.paddingRight = 0;
        formParams.paddingTop = 0;
        formParams.paddingBottom = 0;
        formParams.orientation = 0;

        formPanel = new Resource();
        formPanel.paddingLeft = 0;
        formPanel.paddingRight = 0;
        formPanel.paddingTop = 0;
        formPanel.paddingBottom = 0;
        formPanel.style = new FontInfo();
        formPanel.size = new Rect2(-1, -2);
        formPanel.visible = true;
        formPanel.alignment = 48;

        formFrame = new FontInfo();
        formFrame = new FontInfo();
        formFrame.advances = new int[]{StyleManager.rgb(115, 115, 115)};
        formFrame.fontParams = medium;
        formFrame.size = new Rect2(-1, -2);
        formFrame.alignment = 48;

        formFieldLabel = new IndexedTable();
        formFieldLabel.paddingTop = gapMedium;
        formFieldLabel.paddingBottom = gapMedium;
        formFieldLabel.alignment = 16;
        formFieldLabel.size = new Rect2(-2, -2);

        formFieldPanel = new Resource();
        formFieldPanel.paddingTop = gapMedium;
        formFieldPanel.paddingBottom = gapMedium;
        formFieldPanel.style = new FontInfo();
        formFieldPanel.style.advances = new int[]{StyleManager.rgb(115, 115, 115)};
        formFieldPanel.style.fontParams = fontSpecC;
        formFieldPanel.size = new Rect2(-1, -2);
        formFieldPanel.visible = true;
        formFieldPanel.alignment = 17;

        formTitlePanel = new Resource();
        formTitlePanel.paddingLeft = 10;
        formTitlePanel.paddingTop = 2;
        formTitlePanel.style = new FontInfo();
        formTitlePanel.style.font = StyleManager.fontTitle;
        formTitlePanel.style.advances = new int[1];
        formTitlePanel.size = new Rect2(-1, -2);
        formTitlePanel.backgroundColors = new int[]{0xffffff};
        formTitlePanel.alignment = 48;

        formTextPanel = new Resource();
        formTextPanel.paddingLeft = margin;
        formTextPanel.paddingTop = gapBase;
        formTextPanel.paddingRight = margin;
        formTextPanel.paddingBottom = gapBase;
        formTextPanel.style = new FontInfo();
        formTextPanel.style.font = StyleManager.fontTextBold;
        formTextPanel.style.advances = new int[]{StyleManager.colorLabel};
        formTextPanel.size = new Rect2(-1, -2);
        formTextPanel.backgroundColors = new int[]{0xffffff};
        formTextPanel.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        checkboxParams = new LayoutParams();
        checkboxParams.orientation = 0;
        checkboxParams.paddingTop = 4;
        checkboxParams.paddingBottom = 4;
        checkboxParams.paddingLeft = 4;
        checkboxParams.paddingRight = 10;
        checkboxParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);
        Object[] checkboxSpec = {checkboxParams, Dimensions.checkboxChecked, Dimensions.checkboxUnchecked, "FROG_CHECKBOX.png"};

        checkboxButtonPanel = new Resource();
        checkboxButtonPanel.paddingLeft = 0;
        checkboxButtonPanel.paddingRight = 0;
        checkboxButtonPanel.paddingTop = 0;
        checkboxButtonPanel.paddingBottom = 0;
        checkboxButtonPanel.style = new FontInfo();
        checkboxButtonPanel.style.advances = new int[]{StyleManager.colorButtonText, 0};
        checkboxButtonPanel.style.indices = new int[]{0, 1};
        checkboxButtonPanel.style.fontParams = new int[]{StyleManager.buttonFont.getFace(), StyleManager.buttonFont.getStyle(), StyleManager.buttonFont.getSize()};
        checkboxButtonPanel.size = new Rect2(-1, -2);
        checkboxButtonPanel.kind = 1;
        checkboxButtonPanel.alignment = 17;
        // buttonBorder is shared with buttonPanel, so a change to it shows on both.
        checkboxButtonPanel.background = buttonBorder;

        checkboxRowParams = new LayoutParams();
        checkboxParams.orientation = 0;
        checkboxParams.paddingTop = 0;
        checkboxParams.paddingBottom = 0;
        checkboxParams.paddingLeft = 0;
        checkboxParams.paddingRight = 0;
        checkboxRowParams.size = new Rect2(-1, -2);
        // These margins use baseTextSize, the genericMarginH value captured when the class loaded,
        // not any size from the width switch.
        checkboxRowParams.size.setMargins(baseTextSize, 0, baseTextSize, 0);

        selectionParams = new LayoutParams();
        selectionParams.paddingLeft = margin;
        selectionParams.paddingRight = margin;
        selectionParams.paddingTop = gapBase;
        selectionParams.paddingBottom = gapBase;
        selectionParams.orientation = 1;
        selectionParams.backgroundColors = new int[]{StyleManager.colorSelectionBackground};
        // selectionParams uses the same background colour and highlight frame as activationParams,
        // but takes its padding from margin and gapBase.
        selectionParams.background = FrameStyle.getInstance(FrameStyle.styleHighlight);

        selectionPanel = new Resource();
        selectionPanel.style = new FontInfo();
        selectionPanel.style.advances = new int[1];
        selectionPanel.style.fontParams = medium;
        selectionPanel.size = new Rect2(-1, -2);
        selectionPanel.kind = 3;
        selectionPanel.visible = true;
        selectionPanel.alignment = 48;

        selectionTextPanel = new Resource();
        selectionTextPanel.paddingRight = 8;
        selectionTextPanel.paddingLeft = 8;
        selectionTextPanel.paddingTop = gapMedium;
        selectionTextPanel.paddingBottom = gapMedium;
        selectionTextPanel.size = new Rect2(-1, -2);
        selectionTextPanel.alignment = 3;

        selectionFlatPanel = new Resource();
        selectionFlatPanel.size = new Rect2(-1, -2);
        selectionFlatPanel.alignment = 3;
        selectionFlatPanel.background = FrameStyle.getInstance(FrameStyle.styleFlat);

        lineParams = new LayoutParams();
        lineParams.paddingTop = gapBase;
        lineParams.paddingBottom = gapBase;
        lineParams.paddingLeft = margin;
        lineParams.paddingRight = margin;
        lineParams.size = new Rect2(-1, -2);
        lineParams.orientation = 0;
        lineParams.background = FrameStyle.getInstance(FrameStyle.styleBottomLine);

        lineIndentParams = new LayoutParams();
        // Integer division truncates padding / 2, and insetMedium comes from titleParams. At width
        // 240 this gives 7 + 2 = 9, at 360 it gives 12 + 3 = 15, at 480 it gives 17 + 4 = 21, and
        // in the default branch 4 + 2 = 6. titleParams is read once here, so later edits to it do
        // not carry over.
        lineIndentParams.paddingTop = titleParams.paddingTop + padding / 2;
        lineIndentParams.paddingBottom = titleParams.paddingBottom;
        lineIndentParams.size = new Rect2(-1, -2);
        lineIndentParams.orientation = 1;

        blueTextPanel = new Resource();
        blueTextPanel.paddingLeft = gapBase;
        blueTextPanel.paddingRight = gapBase;
        blueTextPanel.paddingTop = margin;
        blueTextPanel.paddingBottom = margin;
        blueTextPanel.style = new FontInfo();
        blueTextPanel.style.advances = new int[]{0, 0xff};
        blueTextPanel.style.indices = new int[]{0, 1};
        blueTextPanel.style.fontParams = fontSpecC;
        blueTextPanel.size = new Rect2(-1, -2);
        blueTextPanel.kind = 1;
        blueTextPanel.visible = true;
        // This uses the same pointer and soft-key-offset test as the left soft key, giving 3 or
        // 17.
        blueTextPanel.alignment = !DeviceConfig.isPointerEnabled() && !DeviceConfig.softKeysOffset ? 3 : 17;

        secondaryPanel = new Resource();
        secondaryPanel.style = new FontInfo();
        secondaryPanel.style.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        secondaryPanel.style.indices = new int[]{0, 16};
        secondaryPanel.style.fontParams = medium;
        secondaryPanel.size = new Rect2(-1, -2);
        secondaryPanel.kind = 2;
        secondaryPanel.visible = true;
        secondaryPanel.alignment = 48;

        accentFrame = new FontInfo();
        accentFrame = new FontInfo();
        accentFrame.advances = new int[]{0x39599c, StyleManager.colorAccent};
        accentFrame.indices = new int[]{0, 16};
        accentFrame.fontParams = fontSpecC;

        greyPairFrame = new FontInfo();
        greyPairFrame.advances = new int[]{StyleManager.rgb(128, 128, 128), StyleManager.rgb(153, 153, 153)};
        greyPairFrame.indices = new int[]{0, 16};
        greyPairFrame.fontParams = medium;

        rowParams = new LayoutParams();
        rowParams.orientation = 1;
        rowParams.size = new Rect2(-1, -2);

        outlineParams = new LayoutParams();
        // This copies titleParams' padding by value at this point, the same as raisedParams.
        outlineParams.paddingLeft = titleParams.paddingLeft;
        outlineParams.paddingRight = titleParams.paddingRight;
        outlineParams.paddingTop = titleParams.paddingTop;
        outlineParams.paddingBottom = titleParams.paddingBottom;
        outlineParams.size = new Rect2(-1, -2);
        outlineParams.orientation = 1;
        outlineParams.background = FrameStyle.getInstance(FrameStyle.styleOutline);

        summaryPanel = new Resource();
        summaryPanel.paddingLeft = 0;
        summaryPanel.paddingRight = 0;
        summaryPanel.paddingTop = gapBase;
        summaryPanel.style = new FontInfo();
        summaryPanel.style.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        summaryPanel.style.indices = new int[]{0, 16};
        summaryPanel.style.fontParams = medium;
        summaryPanel.size = new Rect2(-1, -2);
        // kind is 3 on screens 176 or narrower and 5 otherwise.
        summaryPanel.kind = StyleManager.getScreenWidth() <= 176 ? 3 : 5;
        summaryPanel.visible = true;
        summaryPanel.alignment = 16;

        summaryPanelAlt = new Resource();
        summaryPanelAlt.paddingTop = gapBase;
        summaryPanelAlt.style = new FontInfo();
        summaryPanelAlt.style.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        summaryPanelAlt.style.indices = new int[]{0, 16};
        summaryPanelAlt.style.fontParams = medium;
        summaryPanelAlt.size = new Rect2(-1, -2);
        summaryPanelAlt.kind = 1;
        summaryPanelAlt.visible = true;
        summaryPanelAlt.alignment = 48;

        accentCaptionFrame = new FontInfo();
        accentCaptionFrame = new FontInfo();
        accentCaptionFrame.advances = new int[]{0x39599c, StyleManager.colorAccent};
        accentCaptionFrame.indices = new int[]{0, 16};
        accentCaptionFrame.fontParams = fontSpecC;
        accentCaptionFrame.size = new Rect2(-1, -2);
        accentCaptionFrame.alignment = 3;

        accentTailFrame = new FontInfo();
        accentTailFrame = new FontInfo();
        accentTailFrame.advances = new int[]{0x39599c, StyleManager.colorAccent};
        accentTailFrame.indices = new int[]{0, 16};
        accentTailFrame.fontParams = medium;
        accentTailFrame.size = new Rect2(-2, -2);
        accentTailFrame.alignment = 5;

        detailPanel = new Resource();
        detailPanel.paddingTop = gapBase;
        detailPanel.style = new FontInfo();
        detailPanel.style.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        detailPanel.style.indices = new int[]{0, 16};
        detailPanel.style.fontParams = medium;
        detailPanel.size = new Rect2(-1, -2);
        detailPanel.kind = 1;
        detailPanel.visible = true;
        detailPanel.alignment = 48;

        darkPanel = new Resource();
        darkPanel.paddingTop = gapBase;
        darkPanel.style = new FontInfo();
        darkPanel.style.advances = new int[]{0x737573, StyleManager.rgb(153, 153, 153)};
        darkPanel.style.indices = new int[]{0, 16};
        darkPanel.style.fontParams = medium;
        darkPanel.size = new Rect2(-1, -2);
        darkPanel.kind = 2;
        darkPanel.visible = true;
        darkPanel.alignment = 48;

        darkPanelAlt = new Resource();
        darkPanelAlt.paddingTop = gapBase;
        darkPanelAlt.style = new FontInfo();
        darkPanelAlt.style.advances = new int[]{0x737573, StyleManager.rgb(153, 153, 153)};
        darkPanelAlt.style.indices = new int[]{0, 16};
        darkPanelAlt.style.fontParams = medium;
        darkPanelAlt.size = new Rect2(-1, -2);
        darkPanelAlt.kind = 1;
        darkPanelAlt.visible = true;
        darkPanelAlt.alignment = 48;

        menuArrowLabel = new IndexedTable();
        menuArrowLabel.paddingLeft = padding;
        menuArrowLabel.paddingRight = padding;
        menuArrowLabel.paddingTop = padding;
        menuArrowLabel.paddingBottom = padding;
        menuArrowLabel.size = new Rect2(-2, -2);
        menuArrowLabel.alignment = 48;
        menuArrowLabel.background = DrawerArrow.getInstance(2);

        sideParams = new LayoutParams();
        sideParams.paddingLeft = insetLarge;
        sideParams.paddingTop = insetMedium;
        sideParams.paddingBottom = insetMedium;
        sideParams.orientation = 0;
        sideParams.size = new Rect2(-1, -1);

        sidePanel = plainPanel;

        sideFrame = new FontInfo();
        sideFrame = new FontInfo();
        sideFrame.advances = new int[1];
        sideFrame.fontParams = bold;
        sideFrame.size = new Rect2(-1, -2);

        sideFrameAlt = new FontInfo();
        sideFrameAlt = new FontInfo();
        sideFrameAlt.advances = new int[1];
        sideFrameAlt.fontParams = medium;
        sideFrameAlt.size = new Rect2(-1, -2);

        // This is the same object as selectedFrame and menuSelectedFrame.
        sideSelectedFrame = selectedFrame;

        insetPanel = new Resource();
        insetPanel.paddingTop = insetMedium;
        insetPanel.paddingBottom = insetMedium;
        insetPanel.style = new FontInfo();
        insetPanel.style.advances = new int[1];
        insetPanel.style.fontParams = medium;
        insetPanel.size = new Rect2(-1, -2);
        insetPanel.visible = true;
        insetPanel.alignment = 16;

        topPanel = new Resource();
        topPanel.paddingLeft = buttonPadding;
        topPanel.paddingRight = buttonPadding;
        topPanel.style = new FontInfo();
        topPanel.style.advances = new int[1];
        topPanel.style.fontParams = medium;
        topPanel.size = new Rect2(-1, -1);
        topPanel.visible = true;
        topPanel.alignment = 51;

        paddedPanel = new Resource();
        paddedPanel.paddingLeft = buttonPadding;
        paddedPanel.paddingRight = buttonPadding;
        paddedPanel.paddingTop = rowHeight;
        paddedPanel.paddingBottom = rowHeight;
        paddedPanel.style = new FontInfo();
        paddedPanel.style.advances = new int[1];
        paddedPanel.style.fontParams = medium;
        paddedPanel.size = new Rect2(-1, -2);
        // gapTiny is 2 at every width, so kind is 2 here as well.
        paddedPanel.kind = gapTiny;
        paddedPanel.visible = true;
        paddedPanel.alignment = 16;

        centeredParams = new LayoutParams();
        centeredParams.paddingLeft = margin;
        centeredParams.paddingRight = margin;
        centeredParams.paddingTop = gapBase;
        centeredParams.paddingBottom = gapBase;
        centeredParams.orientation = 1;
        centeredParams.alignment = 17;

        centeredLabel = new IndexedTable();
        centeredLabel.size = new Rect2(-2, -2);
        centeredLabel.alignment = 17;

        centeredPanel = new Resource();
        centeredPanel.style = new FontInfo();
        centeredPanel.style.fontParams = medium;
        centeredPanel.style.advances = new int[1];
        centeredPanel.size = new Rect2(-1, -2);
        centeredPanel.backgroundColors = new int[]{0xffffff};
        centeredPanel.alignment = 17;

        stretchParams = new LayoutParams();
        stretchParams.paddingTop = gapBase;
        stretchParams.orientation = 1;
        stretchParams.size = new Rect2(-1, -1);

        stretchParamsAlt = new LayoutParams();
        stretchParamsAlt.orientation = 0;
        stretchParamsAlt.size = new Rect2(-1, -1);

        bottomLabel = new IndexedTable();
        bottomLabel.paddingBottom = 4;
        bottomLabel.size = new Rect2(-2, -2);
        bottomLabel.alignment = 16;

        marginParams = new LayoutParams();
        marginParams.paddingLeft = margin;
        marginParams.paddingRight = margin;
        // Only the vertical padding comes from titleParams, copied by value. The sides use margin,
        // which is 4, 6, 8 or 4 depending on the branch.
        marginParams.paddingTop = titleParams.paddingTop;
        marginParams.paddingBottom = titleParams.paddingBottom;
        marginParams.orientation = 1;

        indentPanel = new Resource();
        // 0 + padding / 2 gives 2, 3, 4 and 2 for widths 240, 360, 480 and default.
        indentPanel.paddingTop = 0 + padding / 2;
        indentPanel.paddingBottom = 0;
        indentPanel.paddingLeft = buttonPadding;
        indentPanel.paddingRight = buttonPadding;
        indentPanel.style = new FontInfo();
        indentPanel.style.advances = new int[1];
        indentPanel.style.fontParams = medium;
        indentPanel.size = new Rect2(-1, -2);
        indentPanel.kind = 2;
        indentPanel.visible = true;
        indentPanel.alignment = 16;

        indentPanelAlt = new Resource();
        // This uses the same half-padding top as indentPanel, and leaves the other sides unset.
        indentPanelAlt.paddingTop = 0 + padding / 2;
        indentPanelAlt.style = new FontInfo();
        indentPanelAlt.style.advances = new int[1];
        indentPanelAlt.style.fontParams = medium;
        indentPanelAlt.size = new Rect2(-1, -2);
        indentPanelAlt.kind = 3;
        indentPanelAlt.visible = true;
        indentPanelAlt.alignment = 16;

        wrapTopParams = new LayoutParams();
        wrapTopParams.orientation = 0;
        wrapTopParams.size = new Rect2(-2, -2);
        wrapTopParams.alignment = 51;

        boxPanel = new Resource();
        boxPanel.paddingLeft = buttonPadding;
        boxPanel.paddingRight = buttonPadding;
        boxPanel.paddingTop = insetMedium;
        boxPanel.paddingBottom = insetMedium;
        boxPanel.style = new FontInfo();
        boxPanel.style.advances = new int[]{0x39599c};
        boxPanel.style.fontParams = fontSpecC;
        boxPanel.size = new Rect2(-2, -1);
        // kind is gapTiny again, which is 2 in every branch.
        boxPanel.kind = gapTiny;
        boxPanel.visible = true;
        boxPanel.alignment = 51;

        linkPanel = new Resource();
        linkPanel.style = new FontInfo();
        linkPanel.style.advances = new int[]{StyleManager.colorSecondaryText};
        linkPanel.style.fontParams = fontSpecC;
        linkPanel.size = new Rect2(-2, -2);
        linkPanel.kind = 1;
        linkPanel.visible = false;
        linkPanel.alignment = 5;

        imageParams = new LayoutParams();
        imageParams.paddingLeft = insetLarge;
        imageParams.paddingRight = insetLarge;
        imageParams.paddingTop = insetMedium;
        imageParams.paddingBottom = insetMedium;
        imageParams.orientation = 0;
        imageParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        plainRowParams = new LayoutParams();
        plainRowParams.paddingTop = gapBase;
        plainRowParams.paddingBottom = gapBase;
        plainRowParams.size = new Rect2(-1, -2);
        plainRowParams.orientation = 1;

        wideKindPanel = new Resource();
        wideKindPanel.size = new Rect2(-1, -2);
        // kind 20 is the largest kind value set in this class.
        wideKindPanel.kind = 20;
        wideKindPanel.visible = true;

        cornerArrowLabel = new IndexedTable();
        cornerArrowLabel.paddingLeft = padding;
        cornerArrowLabel.paddingRight = padding;
        cornerArrowLabel.paddingTop = padding;
        cornerArrowLabel.paddingBottom = padding;
        cornerArrowLabel.size = new Rect2(-2, -2);
        cornerArrowLabel.background = DrawerArrow.getInstance(2);

        topArrowLabel = new IndexedTable();
        topArrowLabel.paddingLeft = padding;
        topArrowLabel.paddingRight = padding;
        topArrowLabel.paddingTop = padding;
        topArrowLabel.paddingBottom = padding;
        topArrowLabel.size = new Rect2(-2, -2);
        topArrowLabel.alignment = 48;
        topArrowLabel.background = DrawerArrow.getInstance(2);

        headerParams = new LayoutParams();
        // This copies all four paddings from titleParams by value when the class loads.
        headerParams.paddingTop = titleParams.paddingTop;
        headerParams.paddingBottom = titleParams.paddingBottom;
        headerParams.paddingLeft = titleParams.paddingLeft;
        headerParams.paddingRight = titleParams.paddingRight;
        headerParams.size = new Rect2(-1, -2);
        headerParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);
        headerParams.orientation = 0;

        headerPanel = new Resource();
        // This uses the same formula as lineIndentParams: insetMedium plus half of padding,
        // truncated. For example it is 15 at width 360.
        headerPanel.paddingTop = titleParams.paddingTop + padding / 2;
        headerPanel.paddingBottom = titleParams.paddingBottom;
        headerPanel.size = new Rect2(-1, -2);
        headerPanel.alignment = 3;

        headerPanelAlt = new Resource();
        headerPanelAlt.paddingTop = titleParams.paddingTop + padding / 2;
        headerPanelAlt.paddingBottom = titleParams.paddingBottom;
        headerPanelAlt.size = new Rect2(-1, -2);
        headerPanelAlt.alignment = 3;

        headerTextPanel = new Resource();
        headerTextPanel.paddingRight = 0;
        headerTextPanel.paddingLeft = 0;
        headerTextPanel.paddingTop = titleParams.paddingTop + padding / 2;
        headerTextPanel.paddingBottom = titleParams.paddingBottom;
        headerTextPanel.style = new FontInfo();
        headerTextPanel.style.advances = new int[1];
        headerTextPanel.style.fontParams = medium;
        headerTextPanel.size = new Rect2(-1, -2);
        headerTextPanel.visible = true;
        headerTextPanel.alignment = 16;

        darkFrame = new FontInfo();
        darkFrame = new FontInfo();
        darkFrame.advances = new int[]{0x737573};
        darkFrame.fontParams = medium;

        blueFrame = new FontInfo();
        blueFrame = new FontInfo();
        blueFrame.advances = new int[]{0x39599c};
        blueFrame.fontParams = medium;
        blueFrame.size = new Rect2(-2, -2);

        centerParams = new LayoutParams();
        centerParams.orientation = 1;
        centerParams.alignment = 3;
        centerParams.background = FrameStyle.getInstance(FrameStyle.styleCenter);
        // Shifting left by one doubles buttonPadding. At width 480 the height is 16 +
        // FrameStyle.frameHeight, and at 240 or in default it is 8 + frameHeight.
        // FrameStyle.frameHeight is read once here.
        int centerHeight = (buttonPadding << 1) + FrameStyle.frameHeight;
        centerParams.size = new Rect2(-1, centerHeight);

        captionParams = new LayoutParams();
        // This uses the same top-padding formula as lineIndentParams and headerPanel.
        captionParams.paddingTop = titleParams.paddingTop + padding / 2;
        captionParams.paddingBottom = titleParams.paddingBottom;
        captionParams.size = new Rect2(-2, -2);
        captionParams.orientation = 1;

        wrapFlatParams = new LayoutParams();
        wrapFlatParams.orientation = 0;
        wrapFlatParams.size = new Rect2(-2, -2);

        footerLabel = new IndexedTable();
        footerLabel.paddingBottom = padding;
        footerLabel.size = new Rect2(-2, -2);
        footerLabel.alignment = 17;

        footerTextPanel = new Resource();
        footerTextPanel.size = new Rect2(-2, -2);
        footerTextPanel.alignment = 17;
        footerTextPanel.style = new FontInfo();
        footerTextPanel.style.advances = new int[]{0x737573};
        footerTextPanel.style.fontParams = medium;

        footerCaptionPanel = new Resource();
        footerCaptionPanel.paddingLeft = titleParams.paddingLeft;
        // The left padding is copied from titleParams, and the top uses the
        // insetMedium-plus-half-padding formula, both fixed when the class loads.
        footerCaptionPanel.paddingTop = titleParams.paddingTop + padding / 2;
        footerCaptionPanel.paddingBottom = titleParams.paddingBottom;
        footerCaptionPanel.style = new FontInfo();
        footerCaptionPanel.style.advances = new int[1];
        footerCaptionPanel.style.fontParams = medium;
        footerCaptionPanel.size = new Rect2(-1, -2);
        footerCaptionPanel.alignment = 3;

        footerHeadingPanel = new Resource();
        footerHeadingPanel.paddingLeft = margin;
        footerHeadingPanel.paddingTop = gapBase;
        footerHeadingPanel.paddingRight = margin;
        footerHeadingPanel.paddingBottom = gapBase;
        footerHeadingPanel.style = new FontInfo();
        footerHeadingPanel.style.advances = new int[]{StyleManager.colorGray128};
        footerHeadingPanel.style.font = StyleManager.fontText;
        footerHeadingPanel.size = new Rect2(-1, -2);

        // depthPanel takes its padding and font from Dimensions, like listItemPanel.
        depthPanel = new Resource();
        depthPanel.paddingTop = Dimensions.itemPadding;
        depthPanel.paddingBottom = Dimensions.itemPadding;
        depthPanel.paddingLeft = Dimensions.itemPadding;
        depthPanel.paddingRight = Dimensions.itemPadding;
        depthPanel.style = new FontInfo();
        depthPanel.style.fontParams = Dimensions.defaultFontParams;
        depthPanel.style.advances = new int[1];
        depthPanel.visible = true;
        depthPanel.size = new Rect2(-2, -2);
        depthPanel.kind = 1;
        depthPanel.alignment = 17;
        Object[] separatorSpec = {Dimensions.separatorStyle, Dimensions.separatorStyle, Dimensions.separatorParams};

        badgePanelAlt = new Resource();
        badgePanelAlt.paddingTop = Dimensions.itemPadding;
        badgePanelAlt.paddingBottom = Dimensions.itemPadding;
        badgePanelAlt.paddingLeft = Dimensions.itemPadding;
        badgePanelAlt.paddingRight = Dimensions.itemPadding;
        badgePanelAlt.style = new FontInfo();
        // This uses the bold triple from the width switch, whereas badgePanel uses defaultFont.
        badgePanelAlt.style.fontParams = bold;
        badgePanelAlt.style.advances = new int[]{0};
        badgePanelAlt.visible = true;
        badgePanelAlt.size = new Rect2(-1, -2);
        badgePanelAlt.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        badgePanelAlt.alignment = 17;
    }
}
