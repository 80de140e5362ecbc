/*
 * Builds a fixed catalogue of UI style objects once, when the class is first initialized, and
 * exposes them as static fields for the screens to read. The static block first picks spacing
 * values and three font triples from StyleManager.screenPixelWidth (240, 360, 480, or a default
 * for any other width). It then builds LayoutParams, ProfileRef, IndexedTable, FontInfo and
 * BorderPainter2 objects from those values, with StyleManager, DeviceConfig and Dimensions
 * supplying the rest. Last, it publishes many of these objects again under second names. The
 * objects and the arrays medium, bold and fontSpecC are shared by reference, so a change made to
 * one through any name shows under every name that points to it.
 */
package unnamed;

import impl.DeviceConfig;
import impl.StyleManager;

/**
 * Static style definitions for the UI components, with sizes chosen by screen width.
 */
public final class UiTheme {

    /**
     * Font triple for regular text: a constant first element, then the style and size of
     * StyleManager.fontText. It is rebuilt in each branch of the width switch and then handed by
     * reference to the fontParams of many FontInfo objects. Writing into this array after
     * initialization therefore changes the text of all those styles at once.
     */
    private static int[] medium;
    /**
     * Built from StyleManager.fontTextBold in every switch branch. Its contents equal fontSpecC,
     * but it is a separate array, so the two can be changed apart. Menu items, dialogFrame,
     * sideFrame, outlineFrame, highlightFrame and badgePanelAlt all hold this one array.
     */
    private static int[] bold;
    /**
     * Copied from StyleManager.genericMarginH by a field initializer. Java runs that initializer
     * before the static block because the field is declared above it. The value is read only for
     * the outer margins of checkboxRowParams. As an int copy, it does not follow later changes to
     * genericMarginH.
     */
    private static int baseTextSize = StyleManager.genericMarginH;
    /**
     * Inner spacing for labels: 4, 6 or 8 for widths 240, 360 and 480, and 4 otherwise. Several
     * top paddings add half of it using integer division. At 360, padding / 2 is 3; at 240 and in
     * the default branch it is 2.
     */
    private static int padding;
    private static int gapMedium;
    private static int gapSmall;
    private static int gapTiny;
    /**
     * Public, so other classes read it too; it is the main vertical spacing of the text panels
     * here. It scales with width: 10 at 240, 15 at 360, 20 at 480, and 7 for any other width, such
     * as 320 or 176.
     */
    public static int gapBase;
    /**
     * Public horizontal spacing: 4 at 240, 6 at 360, 8 at 480 and 4 in the default branch.
     * verticalDivider gives half of it to each side, so at 480 each side gets 4.
     */
    public static int margin;
    /**
     * Read only as the position value of cursorStripPanel and counterPanel. It is 3 for the three
     * listed widths and 2 for any other width.
     */
    private static int frameThickness;
    /**
     * Equal to gapBase in every branch (10, 15, 20 and 7), but kept as its own field. It is the
     * top and bottom padding of blankPanel, containerPanel, framedPanel and paddedPanel.
     */
    private static int rowHeight;
    private static int buttonPadding;
    /**
     * 3 in every branch; read only as the position of framedPanel.
     */
    private static int iconPadding;
    /**
     * Vertical inset for the title-like containers: 7, 12 and 17 for the listed widths and 4 by
     * default. titleParams takes it, and outlineParams, raisedParams, headerParams, marginParams
     * and several panels copy titleParams' value, so they follow this number.
     */
    public static int insetMedium;
    /**
     * Horizontal inset paired with insetMedium: 10, 15, 20, and 7 by default. It is also the left
     * padding of dialogTextPanel, which has no right padding.
     */
    public static int insetLarge;
    /**
     * Same contents as bold, built from fontTextBold, but a distinct array. blankFrame,
     * blankPanel, defaultStyle, compactPanel, formFieldPanel, blueTextPanel, accentFrame,
     * accentCaptionFrame, boxPanel and linkPanel point to this one.
     */
    private static int[] fontSpecC;
    /**
     * 3 in every branch, so separatorParams, its only reader, has the same padding on every screen
     * size.
     */
    private static int labelGap;
    /**
     * tickStart and tickEnd are 1 and 2 in every branch. They become the one-entry borderStyles
     * and cornerStyles of tabBorder, buttonBorder and softKeyBorder. toolbarBorder puts the
     * literals 2 and 1 in those slots instead.
     */
    private static int tickStart;
    private static int tickEnd;
    /**
     * Built before the static block, in declaration order, from StyleManager.headerFontMain. Its
     * first element is the same constant used by medium and bold, not the font's getFace().
     * badgePanel is the only style that reads it.
     */
    private static int[] defaultFont = {64, StyleManager.headerFontMain.getStyle(), StyleManager.headerFontMain.getSize()};
    public static LayoutParams fillParams;
    public static LayoutParams wrapParams;
    public static FontInfo blankFrame;
    public static LayoutParams titleParams;
    public static LayoutParams subtitleParams;
    public static ProfileRef blankPanel;
    public static IndexedTable defaultLabel;
    public static IndexedTable blankLabel;
    public static LayoutParams scrollParams;
    public static LayoutParams fixedParams;
    private static FontInfo defaultStyle;
    public static IndexedTable semanticLabel;
    private static LayoutParams transparentParams;
    public static ProfileRef containerPanel;
    public static FontInfo progressFrame;
    public static ProfileRef contentPanel;
    public static ProfileRef footerPanel;
    public static ProfileRef inputPanel;
    public static ProfileRef cursorStripPanel;
    public static ProfileRef counterPanel;
    public static ProfileRef statusPanel;
    public static ProfileRef indicatorPanel;
    public static ProfileRef indicatorPanelAlt;
    public static ProfileRef navigationPanel;
    public static ProfileRef navigationPanelAlt;
    public static ProfileRef deletePanel;
    private static IndexedTable bulletLabel;
    public static ImageItem bulletIcon;
    public static FontInfo checkboxFrame;
    public static FontInfo selectedFrame;
    /**
     * The one final field. As a blank final it must be assigned exactly once, which the static
     * block does, so no screen can swap in another sprite sheet.
     */
    public static final SpriteSheet checkboxImage;
    private static IndexedTable checkboxLabel;
    private static LayoutParams outlineRowParams;
    private static LayoutParams imageRowParams;
    private static ProfileRef plainPanel;
    private static LayoutParams paddedParams;
    public static FontInfo outlineFrame;
    private static FontInfo outlineFrameAlt;
    public static LayoutParams verticalDivider;
    public static LayoutParams activationParams;
    private static IndexedTable plainLabel;
    public static LayoutParams promptContainerParams;
    public static LayoutParams separatorParams;
    private static BorderPainter2 tabBorder;
    public static ProfileRef tabPanel;
    public static LayoutParams tabRowParams;
    private static BorderPainter2 buttonBorder;
    public static ProfileRef buttonPanel;
    public static LayoutParams titleBarParams;
    public static LayoutParams softKeyRowParams;
    public static BorderPainter2 softKeyBorder;
    public static ProfileRef leftSoftKeyPanel;
    public static ProfileRef rightSoftKeyPanel;
    private static BorderPainter2 toolbarBorder;
    public static LayoutParams toolbarParams;
    public static LayoutParams emptyParams;
    public static ProfileRef listItemPanel;
    public static IndexedTable compactLabel;
    public static IndexedTable narrowLabel;
    public static LayoutParams leftTabParams;
    public static LayoutParams rightTabParams;
    public static IndexedTable insetLabel;
    public static IndexedTable insetLabelAlt;
    public static ProfileRef badgePanel;
    private static ProfileRef depthOnePanel;
    private static FontInfo depthOneStyle;
    /**
     * Holds depthOnePanel at index 0 and depthOneStyle at index 1. It is typed Object[], so a
     * reader has to know that order to cast the elements. depthTwoStyles, depthThreeStyles and
     * depthFourStyles use the same layout.
     */
    public static Object[] depthOneStyles;
    private static ProfileRef depthTwoPanel;
    private static FontInfo depthTwoStyle;
    public static Object[] depthTwoStyles;
    private static ProfileRef depthThreePanel;
    private static FontInfo depthThreeStyle;
    public static Object[] depthThreeStyles;
    private static ProfileRef depthFourPanel;
    private static FontInfo depthFourStyle;
    public static Object[] depthFourStyles;
    public static LayoutParams rowSpacerParams;
    public static IndexedTable rowLabel;
    public static ProfileRef compactPanel;
    public static FontInfo plainFrame;
    private static ProfileRef framedPanel;
    private static LayoutParams flatParams;
    public static IndexedTable emptyLabel;
    public static ProfileRef boldPanel;
    public static ProfileRef accentPanel;
    public static LayoutParams raisedParams;
    public static IndexedTable listIndentLabel;
    public static LayoutParams listIndentParams;
    public static ProfileRef centeredTextPanel;
    public static ProfileRef leftTextPanel;
    public static ProfileRef captionPanel;
    public static IndexedTable captionLabel;
    public static ProfileRef hintTextPanel;
    private static IndexedTable hintLabel;
    public static LayoutParams hintParams;
    public static ProfileRef titlePanel;
    public static FontInfo smallFrame;
    public static ProfileRef framedTextPanel;
    public static ProfileRef textPanel;
    private static ProfileRef compactTextPanel;
    private static LayoutParams textRowParams;
    public static ProfileRef headingPanel;
    public static ProfileRef menuItemPanel;
    private static ProfileRef menuItemPanelAlt;
    public static ProfileRef menuEntryPanel;
    public static IndexedTable arrowLabel;
    public static LayoutParams menuParams;
    public static LayoutParams menuImageParams;
    public static ProfileRef menuPanel;
    public static FontInfo greyFrame;
    public static FontInfo menuSelectedFrame;
    public static IndexedTable topLabel;
    public static LayoutParams dialogParams;
    public static ProfileRef dialogPanel;
    public static FontInfo dialogFrame;
    public static FontInfo dialogFrameAlt;
    public static ProfileRef dialogHintPanel;
    public static IndexedTable dialogHintLabel;
    public static LayoutParams dialogHintParams;
    public static LayoutParams dialogRowParams;
    public static ProfileRef dialogTextPanel;
    public static LayoutParams dialogContentParams;
    public static IndexedTable dialogLabel;
    public static FontInfo dialogTextFrame;
    private static FontInfo mutedFrame;
    public static LayoutParams sunkenParams;
    public static IndexedTable tabLabel;
    public static ProfileRef tabTextPanel;
    public static IndexedTable tabIndicatorLabel;
    private static IndexedTable tabMarkerLabel;
    public static LayoutParams highlightParams;
    public static ProfileRef highlightPanel;
    private static FontInfo highlightFrame;
    public static IndexedTable formLabel;
    private static LayoutParams formParams;
    public static ProfileRef formPanel;
    public static FontInfo formFrame;
    public static IndexedTable formFieldLabel;
    public static ProfileRef formFieldPanel;
    public static ProfileRef formTitlePanel;
    public static ProfileRef formTextPanel;
    private static LayoutParams checkboxParams;
    public static ProfileRef checkboxButtonPanel;
    public static LayoutParams checkboxRowParams;
    public static LayoutParams selectionParams;
    private static ProfileRef selectionPanel;
    public static ProfileRef selectionTextPanel;
    private static ProfileRef selectionFlatPanel;
    public static LayoutParams lineParams;
    public static LayoutParams lineIndentParams;
    private static ProfileRef blueTextPanel;
    public static ProfileRef secondaryPanel;
    public static FontInfo accentFrame;
    public static FontInfo greyPairFrame;
    public static LayoutParams rowParams;
    private static LayoutParams outlineParams;
    public static ProfileRef summaryPanel;
    public static ProfileRef summaryPanelAlt;
    public static FontInfo accentCaptionFrame;
    private static FontInfo accentTailFrame;
    public static ProfileRef detailPanel;
    public static ProfileRef darkPanel;
    public static ProfileRef darkPanelAlt;
    public static IndexedTable menuArrowLabel;
    public static LayoutParams sideParams;
    public static ProfileRef sidePanel;
    public static FontInfo sideFrame;
    public static FontInfo sideFrameAlt;
    public static FontInfo sideSelectedFrame;
    public static ProfileRef insetPanel;
    public static ProfileRef topPanel;
    public static ProfileRef paddedPanel;
    public static LayoutParams centeredParams;
    public static IndexedTable centeredLabel;
    public static ProfileRef centeredPanel;
    public static LayoutParams stretchParams;
    private static LayoutParams stretchParamsAlt;
    public static IndexedTable bottomLabel;
    public static LayoutParams marginParams;
    public static ProfileRef indentPanel;
    public static ProfileRef indentPanelAlt;
    public static LayoutParams wrapTopParams;
    public static ProfileRef boxPanel;
    public static ProfileRef linkPanel;
    public static LayoutParams imageParams;
    public static LayoutParams plainRowParams;
    public static ProfileRef wideKindPanel;
    public static IndexedTable cornerArrowLabel;
    public static IndexedTable topArrowLabel;
    public static LayoutParams headerParams;
    private static ProfileRef headerPanel;
    public static ProfileRef headerPanelAlt;
    public static ProfileRef headerTextPanel;
    public static FontInfo darkFrame;
    public static FontInfo blueFrame;
    public static LayoutParams centerParams;
    public static LayoutParams captionParams;
    public static LayoutParams wrapFlatParams;
    public static IndexedTable footerLabel;
    public static ProfileRef footerTextPanel;
    public static ProfileRef footerCaptionPanel;
    public static ProfileRef footerHeadingPanel;
    public static ProfileRef depthPanel;
    public static ProfileRef badgePanelAlt;

    /**
     * The names under which the screens read some of the styles above; each is the same object.
     */
    public static LayoutParams accentParams;
    public static LayoutParams cancelParams;
    public static LayoutParams okParams;
    public static LayoutParams choiceBar;
    public static LayoutParams choiceButton;
    public static LayoutParams defaultLayoutParams;
    public static LayoutParams dividerParams;
    public static LayoutParams footerParams;
    public static LayoutParams iconChildrenI;
    public static LayoutParams iconParamsC;
    public static LayoutParams iconParamsF;
    public static LayoutParams iconParamsH;
    public static LayoutParams iconParamsI;
    public static LayoutParams iconParamsL;
    public static LayoutParams iconParamsN;
    public static LayoutParams iconParamsO;
    public static LayoutParams dialogSpacer;
    public static LayoutParams menuFooterParams;
    public static LayoutParams postPanelStyle;
    public static LayoutParams profileHeaderStyle;
    public static LayoutParams settingsParams;
    public static LayoutParams navBarLabel;
    public static ProfileRef cancelButton;
    public static ProfileRef okButton;
    public static ProfileRef commentStyle;
    public static ProfileRef defaultProfile;
    public static ProfileRef dialogPanelB;
    public static ProfileRef footerPanelF;
    public static ProfileRef footerPanelG;
    public static ProfileRef footerPanelH;
    public static ProfileRef iconPanelF;
    public static ProfileRef iconPanelG;
    public static ProfileRef iconPanelH;
    public static ProfileRef iconPanelI;
    public static ProfileRef iconPanelJ;
    public static ProfileRef iconPanelK;
    public static ProfileRef iconPanelL;
    public static ProfileRef iconPanelM;
    public static ProfileRef iconPanelP;
    public static ProfileRef iconPanelQ;
    public static ProfileRef iconPanelR;
    public static ProfileRef iconPanelS;
    public static ProfileRef iconPanelT;
    public static ProfileRef iconPanelU;
    public static ProfileRef listPanel;
    public static ProfileRef mainPanel;
    public static ProfileRef menuItemB;
    public static ProfileRef menuLabel;
    public static ProfileRef optionPanelA;
    public static ProfileRef optionPanelB;
    public static ProfileRef progressPanel;
    public static ProfileRef progressPanelB;
    public static ProfileRef scorePanelB;
    public static ProfileRef searchHint;
    public static ProfileRef servicesHint;
    public static ProfileRef settingsPanelA;
    public static ProfileRef settingsPanelB;
    public static ProfileRef settingsPanelD;
    public static ProfileRef statsPanelB;
    public static ProfileRef titleBarPanel;
    public static ProfileRef toggleOnPanel;
    public static ProfileRef navBarBackground;
    public static IndexedTable menuItemA;
    public static IndexedTable dialogLabelB;
    public static IndexedTable hintLabelA;
    public static IndexedTable hintLabelB;
    public static IndexedTable iconLabel;
    public static IndexedTable iconLabelE;
    public static IndexedTable imageViewStyle;
    public static IndexedTable itemLayout;
    public static IndexedTable menuHeaderLabel;
    public static IndexedTable menuIcon;
    public static IndexedTable progressLabel;
    public static IndexedTable subtitleLabel;
    public static IndexedTable titleLabel;
    public static IndexedTable titleBarLabelC;
    public static IndexedTable replyFrameParams;
    public static IndexedTable listFontSet;
    public static FontInfo dateStyle;
    public static FontInfo iconFrameA;
    public static FontInfo iconFrameB;
    public static FontInfo iconFrameC;
    public static FontInfo iconFrameE;
    public static FontInfo iconFrameF;
    public static FontInfo iconFrameG;
    public static FontInfo labelStyle;
    public static FontInfo linkStyle;
    public static FontInfo nameStyle;
    public static FontInfo titleStyle;
    public static FontInfo menuFrame;
    public static Object[] listItemBStates;
    public static Object[] listItemCStates;

    static {
        // fillParams and wrapParams come before the switch because they read none of the
        // width-dependent fields. Any style that reads padding, margin, gapBase or the font
        // triples must come after the switch; before it, those fields still hold 0 or null.
        fillParams = new LayoutParams();
        fillParams.size = new Rect2(-2, -2);
        fillParams.orientation = 1;

        wrapParams = new LayoutParams();
        wrapParams.size = new Rect2(-2, -2);
        wrapParams.orientation = 1;
        // This one-entry backgroundColors array is the only difference from fillParams.
        wrapParams.backgroundColors = new int[]{0xffffff};

        // Sizes depend on the screen width.
        switch (StyleManager.screenPixelWidth) {
            // Each case assigns the same eighteen fields, so every later read finds a value
            // whatever the width. A new case has to set all of them as well; any field it leaves
            // out keeps 0, or null for the arrays, for that width.
            case 240:
                gapBase = 10;
                margin = 4;
                padding = 4;
                gapMedium = 4;
                gapSmall = 2;
                gapTiny = 2;
                rowHeight = 10;
                buttonPadding = 4;
                iconPadding = 3;
                insetMedium = 7;
                insetLarge = 10;
                // medium, fontSpecC and bold are built with the same contents in each branch; only
                // the numeric sizes differ between branches.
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

            // Taken for any width other than 240, 360 or 480. Its sizes are the smallest: gapBase
            // 7, insetMedium 4, and frameThickness 2 where the listed widths use 3.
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

        // Pairs the single advances entry 0x39599c with fontSpecC. The same literal appears again
        // in the text styles of blankPanel, inputPanel, compactPanel and boxPanel, and in
        // blueFrame and the accent frames, as separate arrays.
        blankFrame = new FontInfo();
        blankFrame = new FontInfo();
        blankFrame.advances = new int[]{0x39599c};
        blankFrame.fontParams = fontSpecC;

        // Reference container for the inset family. raisedParams, outlineParams, headerParams,
        // marginParams, captionParams, lineIndentParams and several panels copy its paddings
        // below. They copy ints, so changing titleParams at runtime does not move them.
        titleParams = new LayoutParams();
        titleParams.paddingLeft = insetLarge;
        titleParams.paddingRight = insetLarge;
        titleParams.paddingTop = insetMedium;
        titleParams.paddingBottom = insetMedium;
        titleParams.orientation = 0;
        titleParams.background = FrameStyle.getInstance(FrameStyle.styleOutline);

        // Same paddings as titleParams. Only the background differs: FrameStyle.styleBottomImage
        // instead of styleOutline.
        subtitleParams = new LayoutParams();
        subtitleParams.paddingLeft = insetLarge;
        subtitleParams.paddingRight = insetLarge;
        subtitleParams.paddingTop = insetMedium;
        subtitleParams.paddingBottom = insetMedium;
        subtitleParams.orientation = 0;
        subtitleParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        // Also published as highlightPanel. Its text style is a new FontInfo, not blankFrame. It
        // still holds the same advances literal and points to the same fontSpecC array.
        blankPanel = new ProfileRef();
        blankPanel.paddingLeft = buttonPadding;
        blankPanel.paddingRight = buttonPadding;
        blankPanel.paddingTop = rowHeight;
        blankPanel.paddingBottom = rowHeight;
        blankPanel.textStyle = new FontInfo();
        blankPanel.textStyle.advances = new int[]{0x39599c};
        blankPanel.textStyle.fontParams = fontSpecC;
        blankPanel.size = new Rect2(-2, -2);
        // gapTiny is 2 in every branch, so the position here is always 2.
        blankPanel.position = gapTiny;
        blankPanel.active = true;
        blankPanel.alignment = 16;

        // Also reached as rowLabel and, through rowLabel, as replyFrameParams. All three names
        // hold this one object.
        defaultLabel = new IndexedTable();
        defaultLabel.paddingLeft = padding;
        defaultLabel.paddingRight = padding;
        defaultLabel.paddingTop = padding;
        defaultLabel.paddingBottom = padding;
        defaultLabel.size = new Rect2(-2, -2);
        defaultLabel.alignment = 16;
        // The same DrawerArrow.getInstance(2) call also supplies the backgrounds of arrowLabel,
        // menuArrowLabel, cornerArrowLabel and topArrowLabel.
        defaultLabel.background = DrawerArrow.getInstance(2);

        // defaultLabel without a background. It is published twice at the end, as itemLayout and
        // as progressLabel.
        blankLabel = new IndexedTable();
        blankLabel.paddingLeft = padding;
        blankLabel.paddingRight = padding;
        blankLabel.paddingTop = padding;
        blankLabel.paddingBottom = padding;
        blankLabel.size = new Rect2(-2, -2);
        blankLabel.alignment = 16;

        // Published as iconParamsH. fixedParams below is the same except that it has no top or
        // bottom padding.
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

        // Pairs one advances entry, taken from StyleManager.colorAccent when this block runs, with
        // the shared fontSpecC triple.
        defaultStyle = new FontInfo();
        defaultStyle = new FontInfo();
        defaultStyle.advances = new int[]{StyleManager.colorAccent};
        defaultStyle.fontParams = fontSpecC;

        // Sets only vertical padding. Its size passes -1 for both arguments, where most labels
        // here pass -2.
        semanticLabel = new IndexedTable();
        semanticLabel.paddingTop = padding;
        semanticLabel.paddingBottom = padding;
        semanticLabel.size = new Rect2(-1, -1);

        // Published as iconParamsI. It shares scrollParams' horizontal padding but sets no
        // background and uses orientation 1.
        transparentParams = new LayoutParams();
        transparentParams.paddingLeft = margin;
        transparentParams.paddingRight = margin;
        transparentParams.size = new Rect2(-1, -2);
        transparentParams.orientation = 1;

        // Published as statsPanelB. new int[1] gives a single 0 entry, the same contents as the
        // {0} that badgePanel writes out.
        containerPanel = new ProfileRef();
        containerPanel.paddingLeft = buttonPadding;
        containerPanel.paddingRight = buttonPadding;
        containerPanel.paddingTop = rowHeight;
        containerPanel.paddingBottom = rowHeight;
        containerPanel.textStyle = new FontInfo();
        containerPanel.textStyle.advances = new int[1];
        containerPanel.textStyle.fontParams = medium;
        containerPanel.size = new Rect2(-1, -2);
        containerPanel.active = true;
        containerPanel.alignment = 16;

        // Sets font directly to StyleManager.fieldsetFontCaption rather than a fontParams triple.
        progressFrame = new FontInfo();
        progressFrame = new FontInfo();
        progressFrame.advances = new int[]{0x595959};
        progressFrame.font = StyleManager.fieldsetFontCaption;

        // Published as iconPanelP. It has no horizontal padding and gapBase above and below, so at
        // width 360 it adds 30 of vertical padding around its text.
        contentPanel = new ProfileRef();
        contentPanel.paddingLeft = 0;
        contentPanel.paddingRight = 0;
        contentPanel.paddingTop = gapBase;
        contentPanel.paddingBottom = gapBase;
        contentPanel.textStyle = new FontInfo();
        contentPanel.textStyle.advances = new int[1];
        contentPanel.textStyle.indices = new int[1];
        contentPanel.textStyle.fontParams = medium;
        contentPanel.size = new Rect2(-1, -2);
        contentPanel.position = 1;
        contentPanel.active = true;
        contentPanel.active = true;
        contentPanel.alignment = 16;

        // Published as menuItemB. Its right padding is the literal 4, the same on every width, and
        // it has no vertical padding.
        footerPanel = new ProfileRef();
        footerPanel.paddingLeft = 0;
        footerPanel.paddingRight = 4;
        footerPanel.textStyle = new FontInfo();
        footerPanel.textStyle.advances = new int[]{StyleManager.colorGray128};
        footerPanel.textStyle.indices = new int[1];
        footerPanel.textStyle.fontParams = medium;
        footerPanel.size = new Rect2(-1, -2);
        footerPanel.position = 1;
        footerPanel.active = true;
        footerPanel.active = true;
        footerPanel.alignment = 16;

        // Leaves horizontal padding at its default and puts gapBase above and below. Its one
        // advances entry is the same literal as blankFrame's.
        inputPanel = new ProfileRef();
        inputPanel.paddingTop = gapBase;
        inputPanel.paddingBottom = gapBase;
        inputPanel.textStyle = new FontInfo();
        inputPanel.textStyle.advances = new int[]{0x39599c};
        inputPanel.textStyle.indices = new int[1];
        inputPanel.textStyle.fontParams = medium;
        inputPanel.size = new Rect2(-1, -2);
        inputPanel.position = 2;
        inputPanel.active = true;
        inputPanel.alignment = 16;

        // Has only top padding, with two advances entries paired with the indices {0, 16}.
        // counterPanel below is the same but with zero top padding. Both take frameThickness as
        // position: 3, or 2 on other widths.
        cursorStripPanel = new ProfileRef();
        cursorStripPanel.paddingLeft = 0;
        cursorStripPanel.paddingRight = 0;
        cursorStripPanel.paddingTop = gapBase;
        cursorStripPanel.textStyle = new FontInfo();
        cursorStripPanel.textStyle.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        cursorStripPanel.textStyle.indices = new int[]{0, 16};
        cursorStripPanel.textStyle.fontParams = medium;
        cursorStripPanel.size = new Rect2(-1, -2);
        cursorStripPanel.position = frameThickness;
        cursorStripPanel.active = true;
        cursorStripPanel.alignment = 16;

        counterPanel = new ProfileRef();
        counterPanel.paddingLeft = 0;
        counterPanel.paddingRight = 0;
        counterPanel.paddingTop = 0;
        counterPanel.paddingBottom = 0;
        counterPanel.textStyle = new FontInfo();
        counterPanel.textStyle.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        counterPanel.textStyle.indices = new int[]{0, 16};
        counterPanel.textStyle.fontParams = medium;
        counterPanel.size = new Rect2(-1, -2);
        counterPanel.position = frameThickness;
        counterPanel.active = true;
        counterPanel.alignment = 16;

        // Published twice, as iconPanelQ and as progressPanelB.
        statusPanel = new ProfileRef();
        statusPanel.paddingTop = gapBase;
        statusPanel.textStyle = new FontInfo();
        statusPanel.textStyle.advances = new int[1];
        statusPanel.textStyle.indices = new int[1];
        statusPanel.textStyle.fontParams = medium;
        statusPanel.size = new Rect2(-1, -2);
        statusPanel.position = 2;
        statusPanel.active = true;
        statusPanel.alignment = 16;

        // Published as navBarBackground. indicatorPanelAlt differs by adding gapBase vertical
        // padding and by position 10. navigationPanel adds the same padding but sets neither
        // position nor active.
        indicatorPanel = new ProfileRef();
        indicatorPanel.textStyle = new FontInfo();
        indicatorPanel.textStyle.advances = new int[1];
        indicatorPanel.textStyle.indices = new int[1];
        indicatorPanel.textStyle.fontParams = medium;
        indicatorPanel.size = new Rect2(-1, -2);
        indicatorPanel.position = 3;
        indicatorPanel.active = true;
        indicatorPanel.alignment = 16;

        indicatorPanelAlt = new ProfileRef();
        indicatorPanelAlt.paddingTop = gapBase;
        indicatorPanelAlt.paddingBottom = gapBase;
        indicatorPanelAlt.textStyle = new FontInfo();
        indicatorPanelAlt.textStyle.advances = new int[1];
        indicatorPanelAlt.textStyle.indices = new int[1];
        indicatorPanelAlt.textStyle.fontParams = medium;
        indicatorPanelAlt.size = new Rect2(-1, -2);
        indicatorPanelAlt.position = 10;
        indicatorPanelAlt.active = true;
        indicatorPanelAlt.alignment = 16;

        navigationPanel = new ProfileRef();
        navigationPanel.paddingTop = gapBase;
        navigationPanel.paddingBottom = gapBase;
        navigationPanel.textStyle = new FontInfo();
        navigationPanel.textStyle.advances = new int[1];
        navigationPanel.textStyle.indices = new int[1];
        navigationPanel.textStyle.fontParams = medium;
        navigationPanel.size = new Rect2(-1, -2);
        navigationPanel.alignment = 16;

        // navigationPanelAlt and deletePanel both use StyleManager.colorHighlight and differ only
        // in position, 1 versus 2.
        navigationPanelAlt = new ProfileRef();
        navigationPanelAlt.textStyle = new FontInfo();
        navigationPanelAlt.textStyle.advances = new int[]{StyleManager.colorHighlight};
        navigationPanelAlt.textStyle.indices = new int[1];
        navigationPanelAlt.textStyle.fontParams = medium;
        navigationPanelAlt.size = new Rect2(-1, -2);
        navigationPanelAlt.position = 1;
        navigationPanelAlt.active = true;
        navigationPanelAlt.alignment = 16;

        deletePanel = new ProfileRef();
        deletePanel.textStyle = new FontInfo();
        deletePanel.textStyle.advances = new int[]{StyleManager.colorHighlight};
        deletePanel.textStyle.indices = new int[1];
        deletePanel.textStyle.fontParams = medium;
        deletePanel.size = new Rect2(-1, -2);
        deletePanel.position = 2;
        deletePanel.active = true;
        deletePanel.alignment = 16;

        // Both paddings are set before bulletLabel is passed to the ImageItem constructor. The
        // item therefore sees the final values whether it reads them at once or keeps the
        // reference.
        bulletLabel = new IndexedTable();
        bulletLabel.paddingBottom = 4;
        bulletLabel.paddingRight = 4;
        // The image is requested from StyleManager during class initialization, not when a bullet
        // is first drawn.
        bulletIcon = new ImageItem(StyleManager.getImage("component/form/bullet.png"), bulletLabel);

        // Sets font to fontTextBold directly and adds its own size, alignment, right padding and
        // background entry. FontInfo is used here as a full box style, not just as text.
        checkboxFrame = new FontInfo();
        checkboxFrame.advances = new int[1];
        checkboxFrame.font = StyleManager.fontTextBold;
        checkboxFrame.paddingRight = 4;
        checkboxFrame.size = new Rect2(-1, -2);
        checkboxFrame.alignment = 3;
        checkboxFrame.backgroundColors = new int[]{0xffffff};

        // Also published as menuSelectedFrame and sideSelectedFrame, and through those as
        // menuFrame and linkStyle. That makes five names for one object.
        selectedFrame = new FontInfo();
        selectedFrame.advances = new int[]{0x737573};
        selectedFrame.fontParams = medium;
        selectedFrame.size = new Rect2(-2, -2);

        // Loaded once here; the final field keeps this same SpriteSheet for the life of the class.
        checkboxImage = new SpriteSheet(StyleManager.getImage("component/checkbox/checkbox.png"));

        checkboxLabel = new IndexedTable();
        checkboxLabel.size = new Rect2(-2, -2);
        checkboxLabel.paddingBottom = 4;
        checkboxLabel.alignment = 16;
        // values2 has four entries here. tabIndicatorLabel and tabMarkerLabel each set two.
        checkboxLabel.values2 = new int[]{0, 8, 1, 9};

        // outlineRowParams and imageRowParams differ only in background. imageRowParams is
        // published again as menuImageParams.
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

        // Private, but reached through six public names: menuPanel, dialogPanel, sidePanel,
        // optionPanelB, progressPanel and settingsPanelA. Its text style is a new FontInfo with no
        // fields set here.
        plainPanel = new ProfileRef();
        plainPanel.paddingLeft = 0;
        plainPanel.paddingRight = 0;
        plainPanel.paddingTop = 0;
        plainPanel.paddingBottom = 0;
        plainPanel.textStyle = new FontInfo();
        plainPanel.size = new Rect2(-1, -2);
        plainPanel.active = true;
        plainPanel.alignment = 48;

        paddedParams = new LayoutParams();
        paddedParams.paddingLeft = insetLarge;
        paddedParams.paddingRight = insetLarge;
        paddedParams.paddingTop = insetMedium;
        paddedParams.paddingBottom = insetMedium;
        // A row: the combo box's label, then its arrow, outlined like the text fields.
        paddedParams.orientation = 0;
        paddedParams.size = new Rect2(-1, -2);
        // Reading Dimensions.thinBorder starts Dimensions' own static initialization if it has not
        // run yet. paddedParams is published again as dialogParams.
        paddedParams.background = Dimensions.thinBorder;

        // outlineFrame and outlineFrameAlt differ only in font triple, bold versus medium. The
        // same split repeats in dialogFrame and dialogFrameAlt, and in sideFrame and sideFrameAlt.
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
        // Integer division: margin 4, 6 and 8 gives 2, 3 and 4 per side, so the two sides together
        // equal margin.
        verticalDivider.paddingLeft = margin / 2;
        verticalDivider.paddingRight = margin / 2;
        verticalDivider.orientation = 0;
        verticalDivider.size = new Rect2(-2, -2);

        // Combines a gray background entry with FrameStyle.styleSeparator and has no top padding.
        // selectionParams below uses the same background pair but takes margin and gapBase for its
        // padding.
        activationParams = new LayoutParams();
        activationParams.paddingLeft = insetLarge;
        activationParams.paddingRight = insetLarge;
        activationParams.paddingBottom = insetMedium;
        activationParams.orientation = 1;
        activationParams.size = new Rect2(-1, -1);
        activationParams.backgroundColors = new int[]{StyleManager.colorGray230};
        activationParams.background = FrameStyle.getInstance(FrameStyle.styleSeparator);

        plainLabel = new IndexedTable();
        plainLabel.paddingLeft = 4;
        plainLabel.paddingRight = 4;
        plainLabel.paddingTop = 4;
        plainLabel.paddingBottom = 4;
        plainLabel.size = new Rect2(-2, -2);
        plainLabel.alignment = 16;

        // Published as iconParamsC; it has only vertical insets.
        promptContainerParams = new LayoutParams();
        promptContainerParams.paddingTop = insetMedium;
        promptContainerParams.paddingBottom = insetMedium;
        promptContainerParams.orientation = 1;
        promptContainerParams.size = new Rect2(-1, -1);

        // labelGap is 3 in every branch, so this padding does not scale with the screen width.
        separatorParams = new LayoutParams();
        separatorParams.paddingLeft = labelGap;
        separatorParams.paddingRight = labelGap;
        separatorParams.paddingTop = labelGap;
        separatorParams.paddingBottom = labelGap;
        separatorParams.backgroundColors = new int[]{StyleManager.colorGray217};
        separatorParams.orientation = 0;

        // Only tabPanel uses this border. Both sides have the visibility flags {true, false} and
        // indexSource {8, 0}, while buttonBorder marks both entries visible with indexSource {0,
        // 1}.
        tabBorder = new BorderPainter2();
        tabBorder.borderStyles = new int[]{tickStart};
        tabBorder.cornerStyles = new int[]{tickEnd};
        tabBorder.leftStyles = new int[]{StyleManager.colorSubdued};
        tabBorder.leftVisible = new boolean[]{true, false};
        tabBorder.rightStyles = new int[]{StyleManager.colorSubdued};
        tabBorder.rightVisible = new boolean[]{true, false};
        tabBorder.indexSource = new int[]{8, 0};

        tabPanel = new ProfileRef();
        // Tab paddings come from StyleManager's tabsSlots values, not from the width switch.
        tabPanel.paddingLeft = StyleManager.tabsSlotsMarginHoriz;
        tabPanel.paddingRight = StyleManager.tabsSlotsMarginHoriz;
        tabPanel.paddingTop = StyleManager.tabsSlotsMarginTop;
        tabPanel.paddingBottom = StyleManager.tabsSlotsMarginBottom;
        tabPanel.textStyle = new FontInfo();
        tabPanel.textStyle.advances = new int[]{StyleManager.colorGray128, StyleManager.colorNearBlack, 0};
        tabPanel.textStyle.indices = new int[]{0, 8, 1};
        // Unlike medium and bold, the first element here is tabsFont.getFace(). The triple
        // therefore follows the tab font's face as well as its style and size.
        tabPanel.textStyle.fontParams = new int[]{StyleManager.tabsFont.getFace(), StyleManager.tabsFont.getStyle(), StyleManager.tabsFont.getSize()};
        tabPanel.size = new Rect2(-1, -2);
        tabPanel.position = 1;
        tabPanel.active = false;
        tabPanel.alignment = 17;
        tabPanel.background = tabBorder;

        // setMargins is called on the Rect2 created just above, so these margins belong to
        // tabRowParams alone.
        tabRowParams = new LayoutParams();
        tabRowParams.paddingLeft = 0;
        tabRowParams.paddingRight = 0;
        tabRowParams.paddingTop = 0;
        tabRowParams.paddingBottom = 0;
        tabRowParams.orientation = 0;
        tabRowParams.size = new Rect2(-1, -1);
        tabRowParams.size.setMargins(2, 0, 2, 0);

        // Shared by buttonPanel and checkboxButtonPanel. Both hold this same BorderPainter2, so a
        // runtime change to it shows on both.
        buttonBorder = new BorderPainter2();
        buttonBorder.borderStyles = new int[]{tickStart};
        buttonBorder.cornerStyles = new int[]{tickEnd};
        buttonBorder.leftStyles = new int[]{StyleManager.colorGray153, StyleManager.colorGray217};
        buttonBorder.leftVisible = new boolean[]{true, true};
        buttonBorder.rightStyles = new int[]{StyleManager.colorShadow, StyleManager.colorGray247};
        buttonBorder.rightVisible = new boolean[]{true, true};
        buttonBorder.indexSource = new int[]{0, 1};

        // Published as defaultProfile. checkboxButtonPanel below repeats its text style, size,
        // position, alignment and border, but with zero padding.
        buttonPanel = new ProfileRef();
        buttonPanel.paddingLeft = 2;
        buttonPanel.paddingRight = 2;
        buttonPanel.paddingTop = 2;
        buttonPanel.paddingBottom = 2;
        buttonPanel.textStyle = new FontInfo();
        buttonPanel.textStyle.advances = new int[]{StyleManager.menuColorText, 0};
        buttonPanel.textStyle.indices = new int[]{0, 1};
        buttonPanel.textStyle.fontParams = new int[]{StyleManager.menuFontMain.getFace(), StyleManager.menuFontMain.getStyle(), StyleManager.menuFontMain.getSize()};
        buttonPanel.size = new Rect2(-1, -2);
        buttonPanel.position = 1;
        buttonPanel.alignment = 17;
        buttonPanel.background = buttonBorder;

        titleBarParams = new LayoutParams();
        // Screens 176 wide or narrower get no horizontal padding; any wider screen, such as 240,
        // gets 4. This reads StyleManager.getScreenWidth() rather than the screenPixelWidth field
        // the switch uses.
        titleBarParams.paddingLeft = StyleManager.getScreenWidth() <= 176 ? 0 : 4;
        titleBarParams.paddingRight = StyleManager.getScreenWidth() <= 176 ? 0 : 4;
        titleBarParams.paddingTop = 2;
        titleBarParams.paddingBottom = 2;
        titleBarParams.orientation = 0;
        titleBarParams.size = new Rect2(-1, -1);
        // The local border is built only for the title bar. It sets a top style entry and one
        // visible bottom entry, with no left or right arrays.
        BorderPainter2 titleBarBorder = new BorderPainter2();
        titleBarBorder.topStyles = new int[]{0xffffff};
        titleBarBorder.bottomStyles = new int[]{StyleManager.colorGray184};
        titleBarBorder.bottomVisible = new boolean[]{true};
        titleBarParams.background = titleBarBorder;

        // Published as choiceBar.
        softKeyRowParams = new LayoutParams();
        softKeyRowParams.paddingLeft = 0;
        softKeyRowParams.paddingRight = 0;
        softKeyRowParams.paddingTop = 0;
        softKeyRowParams.paddingBottom = 0;
        softKeyRowParams.orientation = 0;
        // The bar is filled like the page above it, so the label of a command that is gone does
        // not stay on the screen.
        softKeyRowParams.backgroundColors = new int[]{StyleManager.genericColorBg};
        softKeyRowParams.size = new Rect2(-1, -1);
        // Same margins as tabRowParams, but applied to this style's own Rect2.
        softKeyRowParams.size.setMargins(2, 0, 2, 0);

        // Public and shared by both soft-key panels. Its left and right visibility flags come from
        // DeviceConfig.isPointerEnabled() once, during class initialization, so a later change in
        // that setting is not reflected here.
        softKeyBorder = new BorderPainter2();
        softKeyBorder.borderStyles = new int[]{tickStart};
        softKeyBorder.cornerStyles = new int[]{tickEnd};
        softKeyBorder.leftStyles = new int[]{StyleManager.colorGray153, StyleManager.colorGray217};
        softKeyBorder.leftVisible = new boolean[]{DeviceConfig.isPointerEnabled(), DeviceConfig.isPointerEnabled()};
        softKeyBorder.rightStyles = new int[]{StyleManager.colorShadow, StyleManager.colorGray247};
        softKeyBorder.rightVisible = new boolean[]{DeviceConfig.isPointerEnabled(), DeviceConfig.isPointerEnabled()};
        softKeyBorder.indexSource = new int[]{0, 1};

        leftSoftKeyPanel = new ProfileRef();
        // Three bands: width 176 or less gives 0. Otherwise both width and height at most 640 give
        // 2, and anything larger gives 10. So 176x208 gives 0, 360x640 gives 2, and 480x800 gives
        // 10 because the height exceeds 640.
        int softKeyPadding = StyleManager.getScreenWidth() <= 176 ? 0 : StyleManager.getScreenWidth() <= 640 && StyleManager.getScreenHeight() <= 640 ? 2 : 10;
        leftSoftKeyPanel.paddingLeft = softKeyPadding;
        leftSoftKeyPanel.paddingRight = softKeyPadding;
        leftSoftKeyPanel.paddingTop = 2;
        leftSoftKeyPanel.paddingBottom = 1;
        leftSoftKeyPanel.textStyle = new FontInfo();
        leftSoftKeyPanel.textStyle.advances = new int[]{StyleManager.menuColorText, StyleManager.menuColorTextSelected};
        leftSoftKeyPanel.textStyle.indices = new int[]{0, 1};
        leftSoftKeyPanel.textStyle.fontParams = new int[]{StyleManager.cmdlineFont.getFace(), StyleManager.cmdlineFont.getStyle(), StyleManager.cmdlineFont.getSize()};
        leftSoftKeyPanel.size = new Rect2(-1, -2);
        leftSoftKeyPanel.position = 1;
        leftSoftKeyPanel.active = false;
        // With pointer input or DeviceConfig.softKeysOffset set, both soft keys use 17. Otherwise
        // the left panel takes 3 and the right panel takes 5.
        leftSoftKeyPanel.alignment = !DeviceConfig.isPointerEnabled() && !DeviceConfig.softKeysOffset ? 3 : 17;
        leftSoftKeyPanel.background = softKeyBorder;

        // Repeats the left panel except that top and bottom padding are swapped (1 and 2) and the
        // alignment choice differs. rightSoftKeyPadding evaluates the same expression as
        // softKeyPadding.
        rightSoftKeyPanel = new ProfileRef();
        int rightSoftKeyPadding = StyleManager.getScreenWidth() <= 176 ? 0 : StyleManager.getScreenWidth() <= 640 && StyleManager.getScreenHeight() <= 640 ? 2 : 10;
        rightSoftKeyPanel.paddingLeft = rightSoftKeyPadding;
        rightSoftKeyPanel.paddingRight = rightSoftKeyPadding;
        rightSoftKeyPanel.paddingTop = 1;
        rightSoftKeyPanel.paddingBottom = 2;
        rightSoftKeyPanel.textStyle = new FontInfo();
        rightSoftKeyPanel.textStyle.advances = new int[]{StyleManager.menuColorText, StyleManager.menuColorTextSelected};
        rightSoftKeyPanel.textStyle.indices = new int[]{0, 1};
        rightSoftKeyPanel.textStyle.fontParams = new int[]{StyleManager.cmdlineFont.getFace(), StyleManager.cmdlineFont.getStyle(), StyleManager.cmdlineFont.getSize()};
        rightSoftKeyPanel.size = new Rect2(-1, -2);
        rightSoftKeyPanel.position = 1;
        rightSoftKeyPanel.active = false;
        rightSoftKeyPanel.alignment = !DeviceConfig.isPointerEnabled() && !DeviceConfig.softKeysOffset ? 5 : 17;
        rightSoftKeyPanel.background = softKeyBorder;

        // The literals 2 and 1 fill the border and corner slots, and only leftStyles is given. No
        // visibility arrays are assigned to this border.
        toolbarBorder = new BorderPainter2();
        toolbarBorder.borderStyles = new int[]{2};
        toolbarBorder.cornerStyles = new int[]{1};
        toolbarBorder.leftStyles = new int[]{StyleManager.colorGray153, StyleManager.colorShadow};
        toolbarBorder.indexSource = new int[]{0, 1};

        toolbarParams = new LayoutParams();
        toolbarParams.paddingLeft = Dimensions.itemPadding;
        toolbarParams.paddingRight = Dimensions.itemPadding;
        toolbarParams.paddingTop = Dimensions.itemPadding;
        toolbarParams.paddingBottom = Dimensions.itemPadding;
        toolbarParams.orientation = 0;
        toolbarParams.backgroundColors = new int[]{0xffffff};
        toolbarParams.size = new Rect2(-1, -2);
        // The first margin is 0 and the other three take Dimensions.itemMargin.
        toolbarParams.size.setMargins(0, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        toolbarParams.background = toolbarBorder;

        // Explicit zero padding and a null background. It is published three times, as
        // choiceButton, iconParamsF and settingsParams, so those names share one object.
        emptyParams = new LayoutParams();
        emptyParams.paddingLeft = 0;
        emptyParams.paddingRight = 0;
        emptyParams.paddingTop = 0;
        emptyParams.paddingBottom = 0;
        emptyParams.orientation = 0;
        emptyParams.size = new Rect2(-1, -2);
        emptyParams.background = null;

        // Takes its font triple from Dimensions.defaultFontParams, the same array that the depth
        // panels and depthPanel use.
        listItemPanel = new ProfileRef();
        listItemPanel.paddingTop = Dimensions.itemPadding;
        listItemPanel.paddingBottom = Dimensions.itemPadding;
        listItemPanel.paddingLeft = Dimensions.itemPadding;
        listItemPanel.paddingRight = Dimensions.itemPadding;
        listItemPanel.textStyle = new FontInfo();
        listItemPanel.textStyle.fontParams = Dimensions.defaultFontParams;
        listItemPanel.textStyle.advances = new int[1];
        listItemPanel.active = true;
        listItemPanel.size = new Rect2(-1, -2);
        listItemPanel.alignment = 17;

        // compactLabel, narrowLabel, insetLabel and insetLabelAlt end with identical values: zero
        // horizontal padding and 4 above and below. narrowLabel is published as listFontSet and
        // insetLabel as iconLabelE.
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

        // leftTabParams and rightTabParams differ only in FrameStyle.styleTopBar versus
        // styleBottomBar. They are published as cancelParams and okParams.
        leftTabParams = new LayoutParams();
        leftTabParams.paddingLeft = 4;
        leftTabParams.paddingRight = 4;
        leftTabParams.paddingTop = 4;
        leftTabParams.paddingBottom = 4;
        leftTabParams.orientation = 0;
        leftTabParams.backgroundColors = new int[]{0xffffff};
        leftTabParams.background = FrameStyle.getInstance(FrameStyle.styleTopBar);
        leftTabParams.size = new Rect2(-1, -2);

        rightTabParams = new LayoutParams();
        rightTabParams.paddingLeft = 4;
        rightTabParams.paddingRight = 4;
        rightTabParams.paddingTop = 4;
        rightTabParams.paddingBottom = 4;
        rightTabParams.orientation = 0;
        rightTabParams.backgroundColors = new int[]{0xffffff};
        rightTabParams.background = FrameStyle.getInstance(FrameStyle.styleBottomBar);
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

        // Uses defaultFont, built from headerFontMain, where badgePanelAlt uses bold. Otherwise
        // the two match, including the itemMargin margins on all four sides.
        badgePanel = new ProfileRef();
        badgePanel.paddingTop = Dimensions.itemPadding;
        badgePanel.paddingBottom = Dimensions.itemPadding;
        badgePanel.paddingLeft = Dimensions.itemPadding;
        badgePanel.paddingRight = Dimensions.itemPadding;
        badgePanel.textStyle = new FontInfo();
        badgePanel.textStyle.fontParams = defaultFont;
        badgePanel.textStyle.advances = new int[]{0};
        badgePanel.active = true;
        badgePanel.size = new Rect2(-1, -2);
        badgePanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        badgePanel.alignment = 17;

        // The four depth panels are identical except for position, which runs 2, 3, 4 and 5 from
        // depth one to depth four. Each has its own Rect2 and margins. All share
        // Dimensions.thinBorder and Dimensions.defaultFontParams.
        depthOnePanel = new ProfileRef();
        depthOnePanel.size = new Rect2(-1, -2);
        depthOnePanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        depthOnePanel.paddingTop = Dimensions.itemPadding;
        depthOnePanel.paddingBottom = Dimensions.itemPadding;
        depthOnePanel.paddingLeft = Dimensions.itemPadding;
        depthOnePanel.paddingRight = Dimensions.itemPadding;
        depthOnePanel.textStyle = new FontInfo();
        depthOnePanel.textStyle.fontParams = Dimensions.defaultFontParams;
        depthOnePanel.textStyle.advances = new int[1];
        depthOnePanel.backgroundColors = new int[]{0xffffff};
        depthOnePanel.background = Dimensions.thinBorder;
        depthOnePanel.position = 2;
        // The companion text style has a single 0xcccccc advances entry, the same in all four
        // depths.
        depthOneStyle = new FontInfo();
        depthOneStyle.fontParams = Dimensions.defaultFontParams;
        depthOneStyle.advances = new int[]{0xcccccc};
        depthOneStyles = new Object[]{depthOnePanel, depthOneStyle};

        depthTwoPanel = new ProfileRef();
        depthTwoPanel.size = new Rect2(-1, -2);
        depthTwoPanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        depthTwoPanel.paddingTop = Dimensions.itemPadding;
        depthTwoPanel.paddingBottom = Dimensions.itemPadding;
        depthTwoPanel.paddingLeft = Dimensions.itemPadding;
        depthTwoPanel.paddingRight = Dimensions.itemPadding;
        depthTwoPanel.textStyle = new FontInfo();
        depthTwoPanel.textStyle.fontParams = Dimensions.defaultFontParams;
        depthTwoPanel.textStyle.advances = new int[1];
        depthTwoPanel.backgroundColors = new int[]{0xffffff};
        depthTwoPanel.background = Dimensions.thinBorder;
        depthTwoPanel.position = 3;
        depthTwoStyle = new FontInfo();
        depthTwoStyle.fontParams = Dimensions.defaultFontParams;
        depthTwoStyle.advances = new int[]{0xcccccc};
        depthTwoStyles = new Object[]{depthTwoPanel, depthTwoStyle};

        depthThreePanel = new ProfileRef();
        depthThreePanel.size = new Rect2(-1, -2);
        depthThreePanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        depthThreePanel.paddingTop = Dimensions.itemPadding;
        depthThreePanel.paddingBottom = Dimensions.itemPadding;
        depthThreePanel.paddingLeft = Dimensions.itemPadding;
        depthThreePanel.paddingRight = Dimensions.itemPadding;
        depthThreePanel.textStyle = new FontInfo();
        depthThreePanel.textStyle.fontParams = Dimensions.defaultFontParams;
        depthThreePanel.textStyle.advances = new int[1];
        depthThreePanel.backgroundColors = new int[]{0xffffff};
        depthThreePanel.background = Dimensions.thinBorder;
        depthThreePanel.position = 4;
        depthThreeStyle = new FontInfo();
        depthThreeStyle.fontParams = Dimensions.defaultFontParams;
        depthThreeStyle.advances = new int[]{0xcccccc};
        depthThreeStyles = new Object[]{depthThreePanel, depthThreeStyle};

        depthFourPanel = new ProfileRef();
        depthFourPanel.size = new Rect2(-1, -2);
        depthFourPanel.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        depthFourPanel.paddingTop = Dimensions.itemPadding;
        depthFourPanel.paddingBottom = Dimensions.itemPadding;
        depthFourPanel.paddingLeft = Dimensions.itemPadding;
        depthFourPanel.paddingRight = Dimensions.itemPadding;
        depthFourPanel.textStyle = new FontInfo();
        depthFourPanel.textStyle.fontParams = Dimensions.defaultFontParams;
        depthFourPanel.textStyle.advances = new int[1];
        depthFourPanel.backgroundColors = new int[]{0xffffff};
        depthFourPanel.background = Dimensions.thinBorder;
        depthFourPanel.position = 5;
        depthFourStyle = new FontInfo();
        depthFourStyle.fontParams = Dimensions.defaultFontParams;
        depthFourStyle.advances = new int[]{0xcccccc};
        depthFourStyles = new Object[]{depthFourPanel, depthFourStyle};

        // Has right padding but no left padding, and uses the bottom-image frame.
        rowSpacerParams = new LayoutParams();
        rowSpacerParams.paddingRight = insetLarge;
        rowSpacerParams.paddingTop = insetMedium;
        rowSpacerParams.paddingBottom = insetMedium;
        rowSpacerParams.orientation = 1;
        rowSpacerParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        // Assigned after defaultLabel exists. Moved above defaultLabel's construction, it would
        // copy null and stay null.
        rowLabel = defaultLabel;

        // Horizontal padding gapSmall and top padding gapMedium: 4, 4 and 8 at width 480, and 2, 2
        // and 4 at width 240.
        compactPanel = new ProfileRef();
        compactPanel.paddingLeft = gapSmall;
        compactPanel.paddingRight = gapSmall;
        compactPanel.paddingTop = gapMedium;
        compactPanel.textStyle = new FontInfo();
        compactPanel.textStyle.advances = new int[]{0x39599c};
        compactPanel.textStyle.indices = new int[1];
        compactPanel.textStyle.fontParams = fontSpecC;
        compactPanel.size = new Rect2(-1, -2);
        compactPanel.active = true;
        compactPanel.alignment = 16;

        // Published as iconFrameE; medium with a single 0 advances entry and no size.
        plainFrame = new FontInfo();
        plainFrame = new FontInfo();
        plainFrame.advances = new int[1];
        plainFrame.fontParams = medium;

        // Position takes iconPadding, which is 3 in every branch.
        framedPanel = new ProfileRef();
        framedPanel.paddingLeft = buttonPadding;
        framedPanel.paddingRight = buttonPadding;
        framedPanel.paddingTop = rowHeight;
        framedPanel.paddingBottom = rowHeight;
        framedPanel.textStyle = new FontInfo();
        framedPanel.textStyle.advances = new int[1];
        framedPanel.textStyle.fontParams = medium;
        framedPanel.size = new Rect2(-1, -2);
        framedPanel.position = iconPadding;
        framedPanel.active = true;
        framedPanel.alignment = 16;

        // The only style here with FrameStyle.styleBorderImage apart from selectionFlatPanel.
        flatParams = new LayoutParams();
        flatParams.paddingLeft = margin;
        flatParams.paddingRight = margin;
        flatParams.paddingTop = gapBase;
        flatParams.paddingBottom = gapBase;
        flatParams.orientation = 1;
        flatParams.background = FrameStyle.getInstance(FrameStyle.styleBorderImage);

        // All-zero padding, kept as a separate object from formLabel and tabLabel, which set the
        // same values.
        emptyLabel = new IndexedTable();
        emptyLabel.paddingLeft = 0;
        emptyLabel.paddingRight = 0;
        emptyLabel.paddingTop = 0;
        emptyLabel.paddingBottom = 0;
        emptyLabel.size = new Rect2(-2, -2);
        emptyLabel.alignment = 16;

        // contentPanel with bold in place of medium.
        boldPanel = new ProfileRef();
        boldPanel.paddingLeft = 0;
        boldPanel.paddingRight = 0;
        boldPanel.paddingTop = gapBase;
        boldPanel.paddingBottom = gapBase;
        boldPanel.textStyle = new FontInfo();
        boldPanel.textStyle.advances = new int[1];
        boldPanel.textStyle.indices = new int[1];
        boldPanel.textStyle.fontParams = bold;
        boldPanel.size = new Rect2(-1, -2);
        boldPanel.position = 1;
        boldPanel.active = true;
        boldPanel.active = true;
        boldPanel.alignment = 16;

        // Two literal advances entries with indices {0, 4}, where most two-entry styles here use
        // {0, 16}. Top padding is explicitly 0.
        accentPanel = new ProfileRef();
        accentPanel.textStyle = new FontInfo();
        accentPanel.textStyle.advances = new int[]{0xffa359, 0x808080};
        accentPanel.textStyle.indices = new int[]{0, 4};
        accentPanel.textStyle.fontParams = bold;
        accentPanel.paddingTop = 0;
        accentPanel.size = new Rect2(-2, -2);
        accentPanel.alignment = 16;

        // Copies titleParams' paddings as ints at this point: at width 480 that is 20 left and
        // right, 17 top and bottom. Published as menuFooterParams.
        raisedParams = new LayoutParams();
        raisedParams.paddingLeft = titleParams.paddingLeft;
        raisedParams.paddingRight = titleParams.paddingRight;
        raisedParams.paddingTop = titleParams.paddingTop;
        raisedParams.paddingBottom = titleParams.paddingBottom;
        raisedParams.orientation = 0;
        raisedParams.background = FrameStyle.getInstance(FrameStyle.styleHeaderDark);

        // Horizontal padding from Dimensions.listPadding, with the background set to null
        // explicitly.
        listIndentLabel = new IndexedTable();
        listIndentLabel.paddingLeft = Dimensions.listPadding;
        listIndentLabel.paddingRight = Dimensions.listPadding;
        listIndentLabel.paddingTop = 0;
        listIndentLabel.paddingBottom = 0;
        listIndentLabel.size = new Rect2(-1, -2);
        listIndentLabel.alignment = 1;
        listIndentLabel.background = null;

        // Vertical padding from Dimensions.listIndent and horizontal padding from margin.
        listIndentParams = new LayoutParams();
        listIndentParams.paddingLeft = margin;
        listIndentParams.paddingRight = margin;
        listIndentParams.paddingTop = Dimensions.listIndent;
        listIndentParams.paddingBottom = Dimensions.listIndent;
        listIndentParams.orientation = 1;
        listIndentParams.background = null;

        // centeredTextPanel and leftTextPanel differ only in alignment, 17 versus 16.
        // centeredTextPanel is published as iconPanelS.
        centeredTextPanel = new ProfileRef();
        centeredTextPanel.paddingLeft = margin;
        centeredTextPanel.paddingRight = margin;
        centeredTextPanel.paddingTop = gapBase;
        centeredTextPanel.paddingBottom = gapBase;
        centeredTextPanel.textStyle = new FontInfo();
        centeredTextPanel.textStyle.advances = new int[]{StyleManager.colorGray128};
        centeredTextPanel.textStyle.font = StyleManager.fontTextBold;
        centeredTextPanel.size = new Rect2(-1, -2);
        centeredTextPanel.alignment = 17;

        leftTextPanel = new ProfileRef();
        leftTextPanel.paddingLeft = margin;
        leftTextPanel.paddingRight = margin;
        leftTextPanel.paddingTop = gapBase;
        leftTextPanel.paddingBottom = gapBase;
        leftTextPanel.textStyle = new FontInfo();
        leftTextPanel.textStyle.advances = new int[]{StyleManager.colorGray128};
        leftTextPanel.textStyle.font = StyleManager.fontTextBold;
        leftTextPanel.size = new Rect2(-1, -2);
        leftTextPanel.alignment = 16;

        // Published as iconPanelL. Its paddings are literals, so they do not scale with width.
        captionPanel = new ProfileRef();
        captionPanel.textStyle = new FontInfo();
        captionPanel.textStyle.advances = new int[]{StyleManager.colorGray102};
        captionPanel.textStyle.font = StyleManager.fontTextBold;
        captionPanel.paddingLeft = 4;
        captionPanel.paddingRight = 4;
        captionPanel.paddingTop = 4;
        captionPanel.paddingBottom = 0;
        captionPanel.size = new Rect2(-1, -2);
        captionPanel.alignment = 3;
        captionPanel.backgroundColors = new int[]{0xffffff};

        // Horizontal padding follows padding; the background is set to null while a background
        // colour entry is still given.
        captionLabel = new IndexedTable();
        captionLabel.paddingLeft = padding;
        captionLabel.paddingRight = padding;
        captionLabel.size = new Rect2(-1, -2);
        captionLabel.alignment = 17;
        captionLabel.background = null;
        captionLabel.backgroundColors = new int[]{0xffffff};

        // Published as footerPanelF. dialogHintPanel, hintLabel and dialogHintLabel, and
        // hintParams and dialogHintParams, are built with the same values but as separate objects,
        // so changing one does not change its twin.
        hintTextPanel = new ProfileRef();
        hintTextPanel.textStyle = new FontInfo();
        hintTextPanel.textStyle.font = StyleManager.fontTextBold;
        hintTextPanel.textStyle.advances = new int[]{StyleManager.colorGray102};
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

        // Published as listPanel; uses StyleManager.fontTitle directly.
        titlePanel = new ProfileRef();
        titlePanel.paddingLeft = margin;
        titlePanel.paddingTop = gapBase;
        titlePanel.paddingRight = margin;
        titlePanel.paddingBottom = gapBase;
        titlePanel.textStyle = new FontInfo();
        titlePanel.textStyle.font = StyleManager.fontTitle;
        titlePanel.textStyle.advances = new int[1];
        titlePanel.size = new Rect2(-1, -2);
        titlePanel.backgroundColors = new int[]{0xffffff};
        titlePanel.alignment = 48;

        // Published as iconFrameG; fontPlainSmall with a gray entry from StyleManager.
        smallFrame = new FontInfo();
        smallFrame.font = StyleManager.fontPlainSmall;
        smallFrame.advances = new int[]{StyleManager.colorGray102};
        smallFrame.size = new Rect2(-1, -2);

        // framedTextPanel and textPanel share every value except the bottom-image background.
        // textPanel is published as iconPanelI.
        framedTextPanel = new ProfileRef();
        framedTextPanel.paddingLeft = margin;
        framedTextPanel.paddingTop = gapBase;
        framedTextPanel.paddingRight = margin;
        framedTextPanel.paddingBottom = gapBase;
        framedTextPanel.textStyle = new FontInfo();
        framedTextPanel.textStyle.font = StyleManager.fontTextBold;
        framedTextPanel.textStyle.advances = new int[]{StyleManager.colorGray102};
        framedTextPanel.size = new Rect2(-1, -2);
        framedTextPanel.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        textPanel = new ProfileRef();
        textPanel.paddingLeft = margin;
        textPanel.paddingTop = gapBase;
        textPanel.paddingRight = margin;
        textPanel.paddingBottom = gapBase;
        textPanel.textStyle = new FontInfo();
        textPanel.textStyle.font = StyleManager.fontTextBold;
        textPanel.textStyle.advances = new int[]{StyleManager.colorGray102};
        textPanel.size = new Rect2(-1, -2);

        // Literal paddings 2 and 4, independent of width.
        compactTextPanel = new ProfileRef();
        compactTextPanel.paddingLeft = 2;
        compactTextPanel.paddingTop = 4;
        compactTextPanel.textStyle = new FontInfo();
        compactTextPanel.textStyle.font = StyleManager.fontTextBold;
        compactTextPanel.textStyle.advances = new int[]{StyleManager.colorGray102};
        compactTextPanel.size = new Rect2(-1, -2);
        compactTextPanel.backgroundColors = new int[]{0xffffff};

        // Same paddings as textPanel, on a LayoutParams with no background.
        textRowParams = new LayoutParams();
        textRowParams.paddingLeft = margin;
        textRowParams.paddingTop = gapBase;
        textRowParams.paddingRight = margin;
        textRowParams.paddingBottom = gapBase;
        textRowParams.orientation = 1;
        textRowParams.background = null;

        // Published as iconPanelH. The background colours are set on the text style, not the
        // panel. footerHeadingPanel is the same without that entry.
        headingPanel = new ProfileRef();
        headingPanel.paddingLeft = margin;
        headingPanel.paddingTop = gapBase;
        headingPanel.paddingRight = margin;
        headingPanel.paddingBottom = gapBase;
        headingPanel.textStyle = new FontInfo();
        headingPanel.textStyle.advances = new int[]{StyleManager.colorGray128};
        headingPanel.textStyle.font = StyleManager.fontText;
        headingPanel.textStyle.backgroundColors = new int[]{0xffffff};
        headingPanel.size = new Rect2(-1, -2);

        // Published as menuLabel. menuItemPanelAlt below is built with identical values as a
        // second object. menuEntryPanel uses medium and sets no position.
        menuItemPanel = new ProfileRef();
        menuItemPanel.paddingLeft = 0;
        menuItemPanel.paddingRight = 0;
        menuItemPanel.paddingTop = gapBase;
        menuItemPanel.paddingBottom = gapBase;
        menuItemPanel.textStyle = new FontInfo();
        menuItemPanel.textStyle.advances = new int[1];
        menuItemPanel.textStyle.indices = new int[1];
        menuItemPanel.textStyle.fontParams = bold;
        menuItemPanel.size = new Rect2(-1, -2);
        menuItemPanel.position = 1;
        menuItemPanel.active = true;
        menuItemPanel.alignment = 16;

        menuItemPanelAlt = new ProfileRef();
        menuItemPanelAlt.paddingLeft = 0;
        menuItemPanelAlt.paddingRight = 0;
        menuItemPanelAlt.paddingTop = gapBase;
        menuItemPanelAlt.paddingBottom = gapBase;
        menuItemPanelAlt.textStyle = new FontInfo();
        menuItemPanelAlt.textStyle.advances = new int[1];
        menuItemPanelAlt.textStyle.indices = new int[1];
        menuItemPanelAlt.textStyle.fontParams = bold;
        menuItemPanelAlt.size = new Rect2(-1, -2);
        menuItemPanelAlt.position = 1;
        menuItemPanelAlt.active = true;
        menuItemPanelAlt.alignment = 16;

        menuEntryPanel = new ProfileRef();
        menuEntryPanel.paddingLeft = 0;
        menuEntryPanel.paddingRight = 0;
        menuEntryPanel.paddingTop = gapBase;
        menuEntryPanel.paddingBottom = gapBase;
        menuEntryPanel.textStyle = new FontInfo();
        menuEntryPanel.textStyle.advances = new int[1];
        menuEntryPanel.textStyle.indices = new int[1];
        menuEntryPanel.textStyle.fontParams = medium;
        menuEntryPanel.size = new Rect2(-1, -2);
        menuEntryPanel.active = true;
        menuEntryPanel.alignment = 16;

        // Published as subtitleLabel. menuArrowLabel and topArrowLabel are built with the same
        // values; cornerArrowLabel leaves alignment unset.
        arrowLabel = new IndexedTable();
        arrowLabel.paddingLeft = padding;
        arrowLabel.paddingRight = padding;
        arrowLabel.paddingTop = padding;
        arrowLabel.paddingBottom = padding;
        arrowLabel.size = new Rect2(-2, -2);
        arrowLabel.alignment = 48;
        arrowLabel.background = DrawerArrow.getInstance(2);

        // Same insets and background as subtitleParams, built as a separate object.
        menuParams = new LayoutParams();
        menuParams.paddingLeft = insetLarge;
        menuParams.paddingRight = insetLarge;
        menuParams.paddingTop = insetMedium;
        menuParams.paddingBottom = insetMedium;
        menuParams.orientation = 0;
        menuParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        // Both names share imageRowParams itself, not a copy of it.
        menuImageParams = imageRowParams;
        // plainPanel is also reused as dialogPanel and sidePanel. All three names refer to one
        // ProfileRef, so editing one edits all of them.
        menuPanel = plainPanel;

        // Published as dateStyle.
        greyFrame = new FontInfo();
        greyFrame = new FontInfo();
        greyFrame.advances = new int[]{StyleManager.rgb(102, 102, 102)};
        greyFrame.fontParams = medium;
        greyFrame.size = new Rect2(-1, -2);

        menuSelectedFrame = selectedFrame;

        // Published as imageViewStyle.
        topLabel = new IndexedTable();
        topLabel.paddingLeft = 0;
        topLabel.paddingRight = 0;
        topLabel.paddingTop = 0;
        topLabel.paddingBottom = 0;
        topLabel.size = new Rect2(-2, -2);
        topLabel.alignment = 48;

        // dialogParams is paddedParams itself, so the combo-box row and the dialog share these
        // values.
        dialogParams = paddedParams;
        dialogPanel = plainPanel;

        // Published as titleStyle.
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

        dialogHintPanel = new ProfileRef();
        dialogHintPanel.textStyle = new FontInfo();
        dialogHintPanel.textStyle.font = StyleManager.fontTextBold;
        dialogHintPanel.textStyle.advances = new int[]{StyleManager.colorGray102};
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

        // Left and bottom take margin, while top and right take gapBase. At width 360 that is 6
        // left, 15 top, 15 right and 6 bottom. Published as postPanelStyle.
        dialogRowParams = new LayoutParams();
        dialogRowParams.paddingLeft = margin;
        dialogRowParams.paddingTop = gapBase;
        dialogRowParams.paddingBottom = margin;
        dialogRowParams.paddingRight = gapBase;
        dialogRowParams.orientation = 1;
        dialogRowParams.background = null;

        // Published as dialogPanelB. It has left and top padding only.
        dialogTextPanel = new ProfileRef();
        dialogTextPanel.paddingLeft = insetLarge;
        dialogTextPanel.paddingTop = gapBase;
        dialogTextPanel.textStyle = new FontInfo();
        dialogTextPanel.textStyle.fontParams = medium;
        dialogTextPanel.size = new Rect2(-1, -2);
        dialogTextPanel.alignment = 17;

        // Published as titleLabel's container partner? No; dialogContentParams sets only size and
        // orientation and takes every other field at its default.
        dialogContentParams = new LayoutParams();
        dialogContentParams.size = new Rect2(-1, -1);
        dialogContentParams.orientation = 1;

        // Published as titleLabel.
        dialogLabel = new IndexedTable();
        dialogLabel.size = new Rect2(-2, -2);
        dialogLabel.alignment = 17;

        dialogTextFrame = new FontInfo();
        dialogTextFrame = new FontInfo();
        dialogTextFrame.advances = new int[1];
        dialogTextFrame.fontParams = medium;
        dialogTextFrame.size = new Rect2(-2, -2);

        // medium with its own size, passing -1 for both arguments.
        mutedFrame = new FontInfo();
        mutedFrame = new FontInfo();
        mutedFrame.advances = new int[]{StyleManager.rgb(128, 128, 128)};
        mutedFrame.fontParams = medium;
        mutedFrame.size = new Rect2(-1, -1);

        // The only style using FrameStyle.styleRounded.
        sunkenParams = new LayoutParams();
        sunkenParams.paddingLeft = insetLarge;
        sunkenParams.paddingRight = insetLarge;
        sunkenParams.paddingTop = insetMedium;
        sunkenParams.paddingBottom = insetMedium;
        sunkenParams.orientation = 0;
        sunkenParams.size = new Rect2(-2, -2);
        sunkenParams.background = FrameStyle.getInstance(FrameStyle.styleRounded);

        // All-zero padding.
        tabLabel = new IndexedTable();
        tabLabel.paddingLeft = 0;
        tabLabel.paddingRight = 0;
        tabLabel.paddingTop = 0;
        tabLabel.paddingBottom = 0;
        tabLabel.size = new Rect2(-2, -2);
        tabLabel.alignment = 16;

        // Uses cmdlineColorText and colorAccent as its two entries, with a triple built from
        // menuFontMain including its face.
        tabTextPanel = new ProfileRef();
        tabTextPanel.paddingLeft = 0;
        tabTextPanel.paddingRight = 0;
        tabTextPanel.paddingTop = gapBase;
        tabTextPanel.paddingBottom = gapBase;
        tabTextPanel.textStyle = new FontInfo();
        tabTextPanel.textStyle.advances = new int[]{StyleManager.cmdlineColorText, StyleManager.colorAccent};
        tabTextPanel.textStyle.indices = new int[]{0, 1};
        tabTextPanel.textStyle.fontParams = new int[]{StyleManager.menuFontMain.getFace(), StyleManager.menuFontMain.getStyle(), StyleManager.menuFontMain.getSize()};
        tabTextPanel.size = new Rect2(-2, -2);
        tabTextPanel.position = 1;
        tabTextPanel.active = true;
        tabTextPanel.active = true;
        tabTextPanel.alignment = 16;

        // values2 {0, 1} with alignment 21. tabMarkerLabel below uses {0, 8}.
        tabIndicatorLabel = new IndexedTable();
        tabIndicatorLabel.size = new Rect2(-1, -2);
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

        // Same insets as titleParams, with FrameStyle.styleSeparator.
        highlightParams = new LayoutParams();
        highlightParams.paddingLeft = insetLarge;
        highlightParams.paddingRight = insetLarge;
        highlightParams.paddingTop = insetMedium;
        highlightParams.paddingBottom = insetMedium;
        highlightParams.orientation = 0;
        highlightParams.background = FrameStyle.getInstance(FrameStyle.styleSeparator);

        // Another name for blankPanel.
        highlightPanel = blankPanel;

        // colorHighlight with bold.
        highlightFrame = new FontInfo();
        highlightFrame = new FontInfo();
        highlightFrame.advances = new int[]{StyleManager.colorHighlight};
        highlightFrame.fontParams = bold;
        highlightFrame.size = new Rect2(-1, -2);
        highlightFrame.alignment = 16;

        // Published as iconLabel.
        formLabel = new IndexedTable();
        formLabel.paddingLeft = 0;
        formLabel.paddingRight = 0;
        formLabel.paddingTop = 0;
        formLabel.paddingBottom = 0;
        formLabel.size = new Rect2(-2, -2);
        formLabel.alignment = 16;

        // Zero padding and orientation 0; no size or background is set.
        formParams = new LayoutParams();
        formParams.paddingLeft = 0;
        formParams.paddingRight = 0;
        formParams.paddingTop = 0;
        formParams.paddingBottom = 0;
        formParams.orientation = 0;

        // Same shape as plainPanel but a separate object.
        formPanel = new ProfileRef();
        formPanel.paddingLeft = 0;
        formPanel.paddingRight = 0;
        formPanel.paddingTop = 0;
        formPanel.paddingBottom = 0;
        formPanel.textStyle = new FontInfo();
        formPanel.size = new Rect2(-1, -2);
        formPanel.active = true;
        formPanel.alignment = 48;

        // medium with alignment 48.
        formFrame = new FontInfo();
        formFrame = new FontInfo();
        formFrame.advances = new int[]{StyleManager.rgb(115, 115, 115)};
        formFrame.fontParams = medium;
        formFrame.size = new Rect2(-1, -2);
        formFrame.alignment = 48;

        // gapMedium above and below: 4, 6 or 8 depending on width.
        formFieldLabel = new IndexedTable();
        formFieldLabel.paddingTop = gapMedium;
        formFieldLabel.paddingBottom = gapMedium;
        formFieldLabel.alignment = 16;
        formFieldLabel.size = new Rect2(-2, -2);

        // Published as footerPanelG; uses fontSpecC with alignment 17.
        formFieldPanel = new ProfileRef();
        formFieldPanel.paddingTop = gapMedium;
        formFieldPanel.paddingBottom = gapMedium;
        formFieldPanel.textStyle = new FontInfo();
        formFieldPanel.textStyle.advances = new int[]{StyleManager.rgb(115, 115, 115)};
        formFieldPanel.textStyle.fontParams = fontSpecC;
        formFieldPanel.size = new Rect2(-1, -2);
        formFieldPanel.active = true;
        formFieldPanel.alignment = 17;

        // Published as scorePanelB; uses literal paddings 10 and 2.
        formTitlePanel = new ProfileRef();
        formTitlePanel.paddingLeft = 10;
        formTitlePanel.paddingTop = 2;
        formTitlePanel.textStyle = new FontInfo();
        formTitlePanel.textStyle.font = StyleManager.fontTitle;
        formTitlePanel.textStyle.advances = new int[1];
        formTitlePanel.size = new Rect2(-1, -2);
        formTitlePanel.backgroundColors = new int[]{0xffffff};
        formTitlePanel.alignment = 48;

        // Same as framedTextPanel plus a background colour entry.
        formTextPanel = new ProfileRef();
        formTextPanel.paddingLeft = margin;
        formTextPanel.paddingTop = gapBase;
        formTextPanel.paddingRight = margin;
        formTextPanel.paddingBottom = gapBase;
        formTextPanel.textStyle = new FontInfo();
        formTextPanel.textStyle.font = StyleManager.fontTextBold;
        formTextPanel.textStyle.advances = new int[]{StyleManager.colorGray102};
        formTextPanel.size = new Rect2(-1, -2);
        formTextPanel.backgroundColors = new int[]{0xffffff};
        formTextPanel.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        // Literal paddings, wider on the right (10) than on the left (4).
        checkboxParams = new LayoutParams();
        checkboxParams.orientation = 0;
        checkboxParams.paddingTop = 4;
        checkboxParams.paddingBottom = 4;
        checkboxParams.paddingLeft = 4;
        checkboxParams.paddingRight = 10;
        checkboxParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);
        Object[] checkboxSpec = {checkboxParams, Dimensions.checkboxChecked, Dimensions.checkboxUnchecked, "FROG_CHECKBOX.png"};

        checkboxButtonPanel = new ProfileRef();
        checkboxButtonPanel.paddingLeft = 0;
        checkboxButtonPanel.paddingRight = 0;
        checkboxButtonPanel.paddingTop = 0;
        checkboxButtonPanel.paddingBottom = 0;
        checkboxButtonPanel.textStyle = new FontInfo();
        checkboxButtonPanel.textStyle.advances = new int[]{StyleManager.menuColorText, 0};
        checkboxButtonPanel.textStyle.indices = new int[]{0, 1};
        checkboxButtonPanel.textStyle.fontParams = new int[]{StyleManager.menuFontMain.getFace(), StyleManager.menuFontMain.getStyle(), StyleManager.menuFontMain.getSize()};
        checkboxButtonPanel.size = new Rect2(-1, -2);
        checkboxButtonPanel.position = 1;
        checkboxButtonPanel.alignment = 17;
        checkboxButtonPanel.background = buttonBorder;

        checkboxRowParams = new LayoutParams();
        checkboxRowParams.orientation = 0;
        checkboxRowParams.paddingTop = 0;
        checkboxRowParams.paddingBottom = 0;
        checkboxRowParams.paddingLeft = 0;
        checkboxRowParams.paddingRight = 0;
        checkboxRowParams.size = new Rect2(-1, -2);
        // The margins come from baseTextSize, that is StyleManager.genericMarginH as read at class
        // initialization.
        checkboxRowParams.size.setMargins(baseTextSize, 0, baseTextSize, 0);

        // Same background pair as activationParams, with margin and gapBase paddings.
        selectionParams = new LayoutParams();
        selectionParams.paddingLeft = margin;
        selectionParams.paddingRight = margin;
        selectionParams.paddingTop = gapBase;
        selectionParams.paddingBottom = gapBase;
        selectionParams.orientation = 1;
        selectionParams.backgroundColors = new int[]{StyleManager.colorGray230};
        selectionParams.background = FrameStyle.getInstance(FrameStyle.styleSeparator);

        // position 3 with alignment 48.
        selectionPanel = new ProfileRef();
        selectionPanel.textStyle = new FontInfo();
        selectionPanel.textStyle.advances = new int[1];
        selectionPanel.textStyle.fontParams = medium;
        selectionPanel.size = new Rect2(-1, -2);
        selectionPanel.position = 3;
        selectionPanel.active = true;
        selectionPanel.alignment = 48;

        // Published as iconPanelM. It sets no text style at all, and its horizontal padding is the
        // literal 8 on every width.
        selectionTextPanel = new ProfileRef();
        selectionTextPanel.paddingRight = 8;
        selectionTextPanel.paddingLeft = 8;
        selectionTextPanel.paddingTop = gapMedium;
        selectionTextPanel.paddingBottom = gapMedium;
        selectionTextPanel.size = new Rect2(-1, -2);
        selectionTextPanel.alignment = 3;

        // Only size, alignment and the border-image frame.
        selectionFlatPanel = new ProfileRef();
        selectionFlatPanel.size = new Rect2(-1, -2);
        selectionFlatPanel.alignment = 3;
        selectionFlatPanel.background = FrameStyle.getInstance(FrameStyle.styleBorderImage);

        // Published as dividerParams; the only user of FrameStyle.styleBottomLine.
        lineParams = new LayoutParams();
        lineParams.paddingTop = gapBase;
        lineParams.paddingBottom = gapBase;
        lineParams.paddingLeft = margin;
        lineParams.paddingRight = margin;
        lineParams.size = new Rect2(-1, -2);
        lineParams.orientation = 0;
        lineParams.background = FrameStyle.getInstance(FrameStyle.styleBottomLine);

        lineIndentParams = new LayoutParams();
        // Adds half of padding to titleParams' top: at 480 that is 17 + 4 = 21, at 360 12 + 3 =
        // 15, at 240 7 + 2 = 9, and by default 4 + 2 = 6. headerPanel, headerTextPanel,
        // captionParams and footerCaptionPanel use the same sum.
        lineIndentParams.paddingTop = titleParams.paddingTop + padding / 2;
        lineIndentParams.paddingBottom = titleParams.paddingBottom;
        lineIndentParams.size = new Rect2(-1, -2);
        lineIndentParams.orientation = 1;

        // Swaps the usual roles: gapBase goes left and right and margin goes top and bottom. Its
        // alignment follows the same pointer and softKeysOffset test as the left soft key.
        blueTextPanel = new ProfileRef();
        blueTextPanel.paddingLeft = gapBase;
        blueTextPanel.paddingRight = gapBase;
        blueTextPanel.paddingTop = margin;
        blueTextPanel.paddingBottom = margin;
        blueTextPanel.textStyle = new FontInfo();
        blueTextPanel.textStyle.advances = new int[]{0, 0xff};
        blueTextPanel.textStyle.indices = new int[]{0, 1};
        blueTextPanel.textStyle.fontParams = fontSpecC;
        blueTextPanel.size = new Rect2(-1, -2);
        blueTextPanel.position = 1;
        blueTextPanel.active = true;
        blueTextPanel.alignment = !DeviceConfig.isPointerEnabled() && !DeviceConfig.softKeysOffset ? 3 : 17;

        // Published twice, as iconPanelF and iconPanelJ.
        secondaryPanel = new ProfileRef();
        secondaryPanel.textStyle = new FontInfo();
        secondaryPanel.textStyle.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        secondaryPanel.textStyle.indices = new int[]{0, 16};
        secondaryPanel.textStyle.fontParams = medium;
        secondaryPanel.size = new Rect2(-1, -2);
        secondaryPanel.position = 2;
        secondaryPanel.active = true;
        secondaryPanel.alignment = 48;

        // Published as iconFrameA.
        accentFrame = new FontInfo();
        accentFrame = new FontInfo();
        accentFrame.advances = new int[]{0x39599c, StyleManager.colorAccent};
        accentFrame.indices = new int[]{0, 16};
        accentFrame.fontParams = fontSpecC;

        // Published as iconFrameB.
        greyPairFrame = new FontInfo();
        greyPairFrame.advances = new int[]{StyleManager.rgb(128, 128, 128), StyleManager.rgb(153, 153, 153)};
        greyPairFrame.indices = new int[]{0, 16};
        greyPairFrame.fontParams = medium;

        // Published as iconParamsO.
        rowParams = new LayoutParams();
        rowParams.orientation = 1;
        rowParams.size = new Rect2(-1, -2);

        // Copies titleParams' padding ints and frame, with its own size and orientation.
        outlineParams = new LayoutParams();
        outlineParams.paddingLeft = titleParams.paddingLeft;
        outlineParams.paddingRight = titleParams.paddingRight;
        outlineParams.paddingTop = titleParams.paddingTop;
        outlineParams.paddingBottom = titleParams.paddingBottom;
        outlineParams.size = new Rect2(-1, -2);
        outlineParams.orientation = 1;
        outlineParams.background = FrameStyle.getInstance(FrameStyle.styleOutline);

        // Published as commentStyle.
        summaryPanel = new ProfileRef();
        summaryPanel.paddingLeft = 0;
        summaryPanel.paddingRight = 0;
        summaryPanel.paddingTop = gapBase;
        summaryPanel.textStyle = new FontInfo();
        summaryPanel.textStyle.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        summaryPanel.textStyle.indices = new int[]{0, 16};
        summaryPanel.textStyle.fontParams = medium;
        summaryPanel.size = new Rect2(-1, -2);
        // Screens 176 wide or narrower use position 3 and wider screens use 5; this reads
        // getScreenWidth(), not screenPixelWidth.
        summaryPanel.position = StyleManager.getScreenWidth() <= 176 ? 3 : 5;
        summaryPanel.active = true;
        summaryPanel.alignment = 16;

        // Published as iconPanelG.
        summaryPanelAlt = new ProfileRef();
        summaryPanelAlt.paddingTop = gapBase;
        summaryPanelAlt.textStyle = new FontInfo();
        summaryPanelAlt.textStyle.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        summaryPanelAlt.textStyle.indices = new int[]{0, 16};
        summaryPanelAlt.textStyle.fontParams = medium;
        summaryPanelAlt.size = new Rect2(-1, -2);
        summaryPanelAlt.position = 1;
        summaryPanelAlt.active = true;
        summaryPanelAlt.alignment = 48;

        // Published as iconFrameF. accentTailFrame below differs in font triple, size and
        // alignment.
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

        // detailPanel, darkPanel and darkPanelAlt share padding and indices. darkPanel and
        // darkPanelAlt differ only in position, 2 versus 1.
        detailPanel = new ProfileRef();
        detailPanel.paddingTop = gapBase;
        detailPanel.textStyle = new FontInfo();
        detailPanel.textStyle.advances = new int[]{0, StyleManager.rgb(153, 153, 153)};
        detailPanel.textStyle.indices = new int[]{0, 16};
        detailPanel.textStyle.fontParams = medium;
        detailPanel.size = new Rect2(-1, -2);
        detailPanel.position = 1;
        detailPanel.active = true;
        detailPanel.alignment = 48;

        darkPanel = new ProfileRef();
        darkPanel.paddingTop = gapBase;
        darkPanel.textStyle = new FontInfo();
        darkPanel.textStyle.advances = new int[]{0x737573, StyleManager.rgb(153, 153, 153)};
        darkPanel.textStyle.indices = new int[]{0, 16};
        darkPanel.textStyle.fontParams = medium;
        darkPanel.size = new Rect2(-1, -2);
        darkPanel.position = 2;
        darkPanel.active = true;
        darkPanel.alignment = 48;

        darkPanelAlt = new ProfileRef();
        darkPanelAlt.paddingTop = gapBase;
        darkPanelAlt.textStyle = new FontInfo();
        darkPanelAlt.textStyle.advances = new int[]{0x737573, StyleManager.rgb(153, 153, 153)};
        darkPanelAlt.textStyle.indices = new int[]{0, 16};
        darkPanelAlt.textStyle.fontParams = medium;
        darkPanelAlt.size = new Rect2(-1, -2);
        darkPanelAlt.position = 1;
        darkPanelAlt.active = true;
        darkPanelAlt.alignment = 48;

        menuArrowLabel = new IndexedTable();
        menuArrowLabel.paddingLeft = padding;
        menuArrowLabel.paddingRight = padding;
        menuArrowLabel.paddingTop = padding;
        menuArrowLabel.paddingBottom = padding;
        menuArrowLabel.size = new Rect2(-2, -2);
        menuArrowLabel.alignment = 48;
        menuArrowLabel.background = DrawerArrow.getInstance(2);

        // Has no right padding.
        sideParams = new LayoutParams();
        sideParams.paddingLeft = insetLarge;
        sideParams.paddingTop = insetMedium;
        sideParams.paddingBottom = insetMedium;
        sideParams.orientation = 0;
        sideParams.size = new Rect2(-1, -1);

        // Another name for plainPanel.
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

        sideSelectedFrame = selectedFrame;

        // Published as settingsPanelB.
        insetPanel = new ProfileRef();
        insetPanel.paddingTop = insetMedium;
        insetPanel.paddingBottom = insetMedium;
        insetPanel.textStyle = new FontInfo();
        insetPanel.textStyle.advances = new int[1];
        insetPanel.textStyle.fontParams = medium;
        insetPanel.size = new Rect2(-1, -2);
        insetPanel.active = true;
        insetPanel.alignment = 16;

        // Published as settingsPanelD; alignment 51 with only horizontal padding.
        topPanel = new ProfileRef();
        topPanel.paddingLeft = buttonPadding;
        topPanel.paddingRight = buttonPadding;
        topPanel.textStyle = new FontInfo();
        topPanel.textStyle.advances = new int[1];
        topPanel.textStyle.fontParams = medium;
        topPanel.size = new Rect2(-1, -1);
        topPanel.active = true;
        topPanel.alignment = 51;

        // Same paddings and position as blankPanel, but with medium and a zero advances entry.
        paddedPanel = new ProfileRef();
        paddedPanel.paddingLeft = buttonPadding;
        paddedPanel.paddingRight = buttonPadding;
        paddedPanel.paddingTop = rowHeight;
        paddedPanel.paddingBottom = rowHeight;
        paddedPanel.textStyle = new FontInfo();
        paddedPanel.textStyle.advances = new int[1];
        paddedPanel.textStyle.fontParams = medium;
        paddedPanel.size = new Rect2(-1, -2);
        paddedPanel.position = gapTiny;
        paddedPanel.active = true;
        paddedPanel.alignment = 16;

        // Published as navBarLabel.
        centeredParams = new LayoutParams();
        centeredParams.paddingLeft = margin;
        centeredParams.paddingRight = margin;
        centeredParams.paddingTop = gapBase;
        centeredParams.paddingBottom = gapBase;
        // A row: the loading label (PageNavBar) is measured at its own width, which a column
        // cannot be.
        centeredParams.orientation = 0;
        centeredParams.alignment = 17;

        centeredLabel = new IndexedTable();
        centeredLabel.size = new Rect2(-2, -2);
        centeredLabel.alignment = 17;

        // medium with alignment 17 and a background colour entry.
        centeredPanel = new ProfileRef();
        centeredPanel.textStyle = new FontInfo();
        centeredPanel.textStyle.fontParams = medium;
        centeredPanel.textStyle.advances = new int[1];
        centeredPanel.size = new Rect2(-1, -2);
        centeredPanel.backgroundColors = new int[]{0xffffff};
        centeredPanel.alignment = 17;

        // Published as accentParams. stretchParamsAlt below is published as dialogSpacer.
        stretchParams = new LayoutParams();
        stretchParams.paddingTop = gapBase;
        stretchParams.orientation = 1;
        stretchParams.size = new Rect2(-1, -1);

        stretchParamsAlt = new LayoutParams();
        stretchParamsAlt.orientation = 0;
        stretchParamsAlt.size = new Rect2(-1, -1);

        // Published as menuHeaderLabel.
        bottomLabel = new IndexedTable();
        bottomLabel.paddingBottom = 4;
        bottomLabel.size = new Rect2(-2, -2);
        bottomLabel.alignment = 16;

        // Published as iconParamsL.
        marginParams = new LayoutParams();
        marginParams.paddingLeft = margin;
        marginParams.paddingRight = margin;
        marginParams.paddingTop = titleParams.paddingTop;
        marginParams.paddingBottom = titleParams.paddingBottom;
        marginParams.orientation = 1;

        indentPanel = new ProfileRef();
        // The leading 0 adds nothing; the top padding is padding / 2, which is 3 at 360.
        indentPanel.paddingTop = 0 + padding / 2;
        indentPanel.paddingBottom = 0;
        indentPanel.paddingLeft = buttonPadding;
        indentPanel.paddingRight = buttonPadding;
        indentPanel.textStyle = new FontInfo();
        indentPanel.textStyle.advances = new int[1];
        indentPanel.textStyle.fontParams = medium;
        indentPanel.size = new Rect2(-1, -2);
        indentPanel.position = 2;
        indentPanel.active = true;
        indentPanel.alignment = 16;

        indentPanelAlt = new ProfileRef();
        indentPanelAlt.paddingTop = 0 + padding / 2;
        indentPanelAlt.textStyle = new FontInfo();
        indentPanelAlt.textStyle.advances = new int[1];
        indentPanelAlt.textStyle.fontParams = medium;
        indentPanelAlt.size = new Rect2(-1, -2);
        indentPanelAlt.position = 3;
        indentPanelAlt.active = true;
        indentPanelAlt.alignment = 16;

        // Alignment 51 like topPanel.
        wrapTopParams = new LayoutParams();
        wrapTopParams.orientation = 0;
        wrapTopParams.size = new Rect2(-2, -2);
        wrapTopParams.alignment = 51;

        // Published as mainPanel. Note the size passes -2 then -1, the reverse of most panels.
        boxPanel = new ProfileRef();
        boxPanel.paddingLeft = buttonPadding;
        boxPanel.paddingRight = buttonPadding;
        boxPanel.paddingTop = insetMedium;
        boxPanel.paddingBottom = insetMedium;
        boxPanel.textStyle = new FontInfo();
        boxPanel.textStyle.advances = new int[]{0x39599c};
        boxPanel.textStyle.fontParams = fontSpecC;
        boxPanel.size = new Rect2(-2, -1);
        boxPanel.position = gapTiny;
        boxPanel.active = true;
        boxPanel.alignment = 51;

        // The only panel here with active explicitly false apart from the tab and soft-key panels.
        linkPanel = new ProfileRef();
        linkPanel.textStyle = new FontInfo();
        linkPanel.textStyle.advances = new int[]{StyleManager.colorGray128};
        linkPanel.textStyle.fontParams = fontSpecC;
        linkPanel.size = new Rect2(-2, -2);
        linkPanel.position = 1;
        linkPanel.active = false;
        linkPanel.alignment = 5;

        // Published as iconChildrenI.
        imageParams = new LayoutParams();
        imageParams.paddingLeft = insetLarge;
        imageParams.paddingRight = insetLarge;
        imageParams.paddingTop = insetMedium;
        imageParams.paddingBottom = insetMedium;
        imageParams.orientation = 0;
        imageParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);

        // Vertical gapBase padding only.
        plainRowParams = new LayoutParams();
        plainRowParams.paddingTop = gapBase;
        plainRowParams.paddingBottom = gapBase;
        plainRowParams.size = new Rect2(-1, -2);
        plainRowParams.orientation = 1;

        // Sets only size, position 20 and active.
        wideKindPanel = new ProfileRef();
        wideKindPanel.size = new Rect2(-1, -2);
        wideKindPanel.position = 20;
        wideKindPanel.active = true;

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

        // Published twice, as footerParams and profileHeaderStyle.
        headerParams = new LayoutParams();
        headerParams.paddingTop = titleParams.paddingTop;
        headerParams.paddingBottom = titleParams.paddingBottom;
        headerParams.paddingLeft = titleParams.paddingLeft;
        headerParams.paddingRight = titleParams.paddingRight;
        headerParams.size = new Rect2(-1, -2);
        headerParams.background = FrameStyle.getInstance(FrameStyle.styleBottomImage);
        headerParams.orientation = 0;

        // headerPanel and headerPanelAlt are built with the same values; only headerPanelAlt is
        // published, as toggleOnPanel.
        headerPanel = new ProfileRef();
        headerPanel.paddingTop = titleParams.paddingTop + padding / 2;
        headerPanel.paddingBottom = titleParams.paddingBottom;
        headerPanel.size = new Rect2(-1, -2);
        headerPanel.alignment = 3;

        headerPanelAlt = new ProfileRef();
        headerPanelAlt.paddingTop = titleParams.paddingTop + padding / 2;
        headerPanelAlt.paddingBottom = titleParams.paddingBottom;
        headerPanelAlt.size = new Rect2(-1, -2);
        headerPanelAlt.alignment = 3;

        // Published as titleBarPanel.
        headerTextPanel = new ProfileRef();
        headerTextPanel.paddingRight = 0;
        headerTextPanel.paddingLeft = 0;
        headerTextPanel.paddingTop = titleParams.paddingTop + padding / 2;
        headerTextPanel.paddingBottom = titleParams.paddingBottom;
        headerTextPanel.textStyle = new FontInfo();
        headerTextPanel.textStyle.advances = new int[1];
        headerTextPanel.textStyle.fontParams = medium;
        headerTextPanel.size = new Rect2(-1, -2);
        headerTextPanel.active = true;
        headerTextPanel.alignment = 16;

        // darkFrame is published as iconFrameC and blueFrame as labelStyle.
        darkFrame = new FontInfo();
        darkFrame = new FontInfo();
        darkFrame.advances = new int[]{0x737573};
        darkFrame.fontParams = medium;

        blueFrame = new FontInfo();
        blueFrame = new FontInfo();
        blueFrame.advances = new int[]{0x39599c};
        blueFrame.fontParams = medium;
        blueFrame.size = new Rect2(-2, -2);

        // Its height is fixed by centerHeight below; the width argument is -1.
        centerParams = new LayoutParams();
        centerParams.orientation = 1;
        centerParams.alignment = 3;
        centerParams.background = FrameStyle.getInstance(FrameStyle.styleMidLine);
        // Shifting left by one doubles buttonPadding. At width 480 the height is 16 +
        // FrameStyle.lineWidth, and at 240 or in default it is 8 + lineWidth.
        // FrameStyle.lineWidth is read once here.
        int centerHeight = (buttonPadding << 1) + FrameStyle.lineWidth;
        centerParams.size = new Rect2(-1, centerHeight);

        // Published under no second name; it shares the top-padding sum used by lineIndentParams.
        captionParams = new LayoutParams();
        captionParams.paddingTop = titleParams.paddingTop + padding / 2;
        captionParams.paddingBottom = titleParams.paddingBottom;
        captionParams.size = new Rect2(-2, -2);
        captionParams.orientation = 1;

        // Published as defaultLayoutParams.
        wrapFlatParams = new LayoutParams();
        wrapFlatParams.orientation = 0;
        wrapFlatParams.size = new Rect2(-2, -2);

        // Published as menuIcon.
        footerLabel = new IndexedTable();
        footerLabel.paddingBottom = padding;
        footerLabel.size = new Rect2(-2, -2);
        footerLabel.alignment = 17;

        // Published as footerPanelH.
        footerTextPanel = new ProfileRef();
        footerTextPanel.size = new Rect2(-2, -2);
        footerTextPanel.alignment = 17;
        footerTextPanel.textStyle = new FontInfo();
        footerTextPanel.textStyle.advances = new int[]{0x737573};
        footerTextPanel.textStyle.fontParams = medium;

        // Published as iconPanelK.
        footerCaptionPanel = new ProfileRef();
        footerCaptionPanel.paddingLeft = titleParams.paddingLeft;
        footerCaptionPanel.paddingTop = titleParams.paddingTop + padding / 2;
        footerCaptionPanel.paddingBottom = titleParams.paddingBottom;
        footerCaptionPanel.textStyle = new FontInfo();
        footerCaptionPanel.textStyle.advances = new int[1];
        footerCaptionPanel.textStyle.fontParams = medium;
        footerCaptionPanel.size = new Rect2(-1, -2);
        footerCaptionPanel.alignment = 3;

        footerHeadingPanel = new ProfileRef();
        footerHeadingPanel.paddingLeft = margin;
        footerHeadingPanel.paddingTop = gapBase;
        footerHeadingPanel.paddingRight = margin;
        footerHeadingPanel.paddingBottom = gapBase;
        footerHeadingPanel.textStyle = new FontInfo();
        footerHeadingPanel.textStyle.advances = new int[]{StyleManager.colorGray128};
        footerHeadingPanel.textStyle.font = StyleManager.fontText;
        footerHeadingPanel.size = new Rect2(-1, -2);

        // Position 1 with size -2 both ways.
        depthPanel = new ProfileRef();
        depthPanel.paddingTop = Dimensions.itemPadding;
        depthPanel.paddingBottom = Dimensions.itemPadding;
        depthPanel.paddingLeft = Dimensions.itemPadding;
        depthPanel.paddingRight = Dimensions.itemPadding;
        depthPanel.textStyle = new FontInfo();
        depthPanel.textStyle.fontParams = Dimensions.defaultFontParams;
        depthPanel.textStyle.advances = new int[1];
        depthPanel.active = true;
        depthPanel.size = new Rect2(-2, -2);
        depthPanel.position = 1;
        depthPanel.alignment = 17;
        Object[] separatorSpec = {Dimensions.separatorStyle, Dimensions.separatorStyle, Dimensions.separatorParams};

        // Same as badgePanel but with bold.
        badgePanelAlt = new ProfileRef();
        badgePanelAlt.paddingTop = Dimensions.itemPadding;
        badgePanelAlt.paddingBottom = Dimensions.itemPadding;
        badgePanelAlt.paddingLeft = Dimensions.itemPadding;
        badgePanelAlt.paddingRight = Dimensions.itemPadding;
        badgePanelAlt.textStyle = new FontInfo();
        badgePanelAlt.textStyle.fontParams = bold;
        badgePanelAlt.textStyle.advances = new int[]{0};
        badgePanelAlt.active = true;
        badgePanelAlt.size = new Rect2(-1, -2);
        badgePanelAlt.size.setMargins(Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin, Dimensions.itemMargin);
        badgePanelAlt.alignment = 17;

        // Aliases run last, after every source object exists. Each copies a reference, so both
        // names share one object. If a screen later assigns a new object to either field, the
        // other name keeps the old one.
        accentParams = stretchParams;
        cancelParams = leftTabParams;
        okParams = rightTabParams;
        choiceBar = softKeyRowParams;
        choiceButton = emptyParams;
        defaultLayoutParams = wrapFlatParams;
        dividerParams = lineParams;
        footerParams = headerParams;
        iconChildrenI = imageParams;
        iconParamsC = promptContainerParams;
        iconParamsF = emptyParams;
        iconParamsH = scrollParams;
        iconParamsI = transparentParams;
        iconParamsL = marginParams;
        iconParamsN = fixedParams;
        iconParamsO = rowParams;
        dialogSpacer = stretchParamsAlt;
        menuFooterParams = raisedParams;
        postPanelStyle = dialogRowParams;
        profileHeaderStyle = headerParams;
        settingsParams = emptyParams;
        navBarLabel = centeredParams;
        // cancelButton takes the right soft-key panel and okButton the left. The two differ in
        // vertical padding and in the alignment chosen without pointer input.
        cancelButton = rightSoftKeyPanel;
        okButton = leftSoftKeyPanel;
        commentStyle = summaryPanel;
        defaultProfile = buttonPanel;
        dialogPanelB = dialogTextPanel;
        footerPanelF = hintTextPanel;
        footerPanelG = formFieldPanel;
        footerPanelH = footerTextPanel;
        iconPanelF = secondaryPanel;
        iconPanelG = summaryPanelAlt;
        iconPanelH = headingPanel;
        iconPanelI = textPanel;
        iconPanelJ = secondaryPanel;
        iconPanelK = footerCaptionPanel;
        iconPanelL = captionPanel;
        iconPanelM = selectionTextPanel;
        iconPanelP = contentPanel;
        iconPanelQ = statusPanel;
        iconPanelR = footerHeadingPanel;
        iconPanelS = centeredTextPanel;
        iconPanelT = counterPanel;
        iconPanelU = menuEntryPanel;
        listPanel = titlePanel;
        mainPanel = boxPanel;
        menuItemB = footerPanel;
        menuLabel = menuItemPanel;
        optionPanelA = indentPanelAlt;
        // menuPanel is plainPanel, so optionPanelB is plainPanel too.
        optionPanelB = menuPanel;
        progressPanel = dialogPanel;
        progressPanelB = statusPanel;
        scorePanelB = formTitlePanel;
        searchHint = dialogHintPanel;
        servicesHint = indentPanel;
        settingsPanelA = sidePanel;
        settingsPanelB = insetPanel;
        settingsPanelD = topPanel;
        statsPanelB = containerPanel;
        titleBarPanel = headerTextPanel;
        toggleOnPanel = headerPanelAlt;
        navBarBackground = indicatorPanel;
        menuItemA = menuArrowLabel;
        dialogLabelB = cornerArrowLabel;
        hintLabelA = topArrowLabel;
        hintLabelB = centeredLabel;
        iconLabel = formLabel;
        iconLabelE = insetLabel;
        imageViewStyle = topLabel;
        itemLayout = blankLabel;
        menuHeaderLabel = bottomLabel;
        menuIcon = footerLabel;
        progressLabel = blankLabel;
        subtitleLabel = arrowLabel;
        titleLabel = dialogLabel;
        titleBarLabelC = dialogHintLabel;
        replyFrameParams = rowLabel;
        listFontSet = narrowLabel;
        dateStyle = greyFrame;
        iconFrameA = accentFrame;
        iconFrameB = greyPairFrame;
        iconFrameC = darkFrame;
        iconFrameE = plainFrame;
        iconFrameF = accentCaptionFrame;
        iconFrameG = smallFrame;
        labelStyle = blueFrame;
        linkStyle = sideSelectedFrame;
        nameStyle = sideFrameAlt;
        titleStyle = dialogFrame;
        menuFrame = menuSelectedFrame;
        // Both share the depth arrays themselves, so writing an element through either name
        // changes it for both.
        listItemBStates = depthTwoStyles;
        listItemCStates = depthThreeStyles;
    }
}
