package unnamed;

import impl.ColorIds;
import impl.DeviceConfig;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;

/**
 * Holds the pre-built layout, text and background objects for the app's screens. Everything is
 * built once, in the static initializer. Sizes and colors are read from StyleManager.theme at that
 * moment and stored as plain ints, so later theme changes do not reach these objects. The public
 * fields are mutable and shared by reference, so a change made through one screen shows on every
 * screen that uses the same object.
 */
public final class MainLayout {

   // Shared resource table reference
   private static ScalableTable resourceReader = StyleManager.theme;

   // Default font parameters: {face, style, size}
   private static int[] defaultFontArgs = new int[] {
           64,
           StyleManager.fontText.getStyle(),
           StyleManager.fontText.getSize()
   };

   // Screen-width-dependent spacing
   private static int smallSpacing;
   private static int mediumSpacing;
   private static int extraSpacing = 0;
   /**
    * Second border style of both panelStates and buttonStates; changing it changes both painters.
    */
   private static int defaultPriority = 5;
   private static int largeSpacing;

   public static int baseMargin;
   public static int doubleBaseMargin;

   // Pre-built layout parameters for common screen components
   public static LayoutParams headerRow;
   public static LayoutParams searchRow;
   public static PictureFrame searchField;
   public static PictureFrame titleLabel;
   public static Resource listHeader;
   public static Resource listItem;
   public static Resource listItemAlt;
   public static Resource footerItem;
   public static Resource checkRow;
   public static LayoutParams sideRowA;
   public static LayoutParams sideRowB;
   public static PictureFrame spacerA;
   public static PictureFrame spacerB;
   public static LayoutParams bodyRow;
   public static FontInfo labelStyle;
   private static FontInfo labelStyleAlt;
   public static FontInfo hintStyle;
   public static PictureFrame countLabel;
   public static LayoutParams toolbarRow;
   private static BorderPainter3 toolbarButtonStyle;
   public static Resource toolbarButton;
   public static LayoutParams contentRow;
   public static Resource actionButton;
   public static Resource cancelButton;
   public static LayoutParams dividerRow;
   public static LayoutParams gapRow;
   public static PictureFrame emptyLabel;
   public static Resource emptyState;
   private static BorderPainter2 panelStates;
   public static LayoutParams statusRow;
   private static LayoutParams closeRow;
   private static BorderPainter2 buttonStates;
   private static BorderPainter2 iconStates;
   private static Resource primaryIcon;
   private static Resource secondaryIcon;
   private static FontInfo iconFontInfo;
   public static Object[] primaryIconItems;
   public static Object[] secondaryIconItems;
   private static Resource primaryCell;
   private static FontInfo primaryCellFont;
   private static Resource tertiaryCell;
   private static FontInfo tertiaryCellFont;
   public static Object[] tertiaryCellItems;
   private static Resource quaternaryCell;
   private static FontInfo quaternaryCellFont;
   public static Object[] quaternaryCellItems;
   private static Resource quinaryCell;
   private static FontInfo quinaryCellFont;
   public static Resource sectionLabel;
   private static FontInfo sectionLabelStyle;
   public static LayoutParams sectionRow;
   public static PictureFrame sectionSpacer;
   public static FontInfo fieldStyle;
   public static Resource fieldLabel;
   public static Resource fieldValue;
   public static Resource fieldHint;
   public static FontInfo errorStyle;
   private static Resource errorValueCell;
   public static Resource errorCell;
   public static LayoutParams errorRow;
   public static Resource countLabelCell;
   public static Resource countHintCell;
   public static Resource badgeCellAlt;
   private static Resource badgeCell;
   public static Resource borderedCell;
   private static int[] checkboxFontArgs;
   private static LayoutParams checkboxRow;
   private static PictureFrame checkboxImage;
   private static Resource checkboxLabel;
   public static Object[] optionItems;
   public static FontInfo doneStyle;
   /**
    * Final, so it is assigned exactly once, in the static initializer.
    */
   public static final SpriteSheet checkboxIcon;
   public static Resource sideCellA;
   public static Resource sideCellB;
   public static Resource sideCellC;
   public static LayoutParams logoRow;
   public static PictureFrame logoSpacer;
   public static Resource logoCell;
   private static PictureFrame footerImage;
   public static FontInfo footerStyle;
   public static LayoutParams footerRow;
   public static PictureFrame avatarBox;
   public static FontInfo avatarStyle;
   public static LayoutParams avatarRow;
   public static Resource badgeLabel;
   public static LayoutParams badgeRow;
   public static PictureFrame trailingSpacer;
   public static PictureFrame leadingSpacer;
   public static Resource trailingCell;
   public static LayoutParams wideRow;
   public static LayoutParams inputRowA;
   public static LayoutParams inputRowB;
   public static LayoutParams inputRowC;
   public static LayoutParams inputRowD;
   public static LayoutParams inputRowE;
   public static LayoutParams inputRowF;
   public static LayoutParams inputRowG;
   public static LayoutParams inputRowH;
   public static LayoutParams inputRowI;
   public static LayoutParams inputRowJ;
   public static Resource progressCell;
   public static Resource progressLabel;
   public static Object[] progressItems;
   public static Object[] progressItemsAlt;
   public static Object[] progressItemsAltB;
   public static Object[] progressItemsAltC;
   public static Resource chipCell;
   public static LayoutParams chipRow;
   public static LayoutParams chipRowAlt;
   private static LayoutParams chipContainer;
   private static LayoutParams chipFooter;
   private static Resource chipText;
   public static Resource hintCell;
   public static Resource listCellA;
   public static Resource listCellB;
   public static Resource footnoteCell;
   private static LayoutParams topDividerRow;
   private static LayoutParams topDividerPadding;
   private static LayoutParams bottomDividerRow;
   private static LayoutParams bottomDividerPadding;
   private static LayoutParams wrapRow;
   private static PictureFrame centerImage;

   static {
      // Set spacing constants based on screen pixel width
      switch (StyleManager.screenPixelWidth) {
         // Only exact screen widths match. Any other width, such as 240 or 320, takes the default
         // of 4 for all three. This switch has to run first, because the cell margins, inputRowD,
         // inputRowH and progressCell below read these values.
         case 176:
            smallSpacing = 3;
            mediumSpacing = 3;
            // On 176-pixel screens largeSpacing is one more than the other two (4 against 3).
            largeSpacing = 4;
            break;
         case 360:
            smallSpacing = 6;
            mediumSpacing = 6;
            largeSpacing = 6;
            break;
         case 480:
            smallSpacing = 8;
            mediumSpacing = 8;
            largeSpacing = 8;
            break;
         default:
            smallSpacing = 4;
            mediumSpacing = 4;
            largeSpacing = 4;
            break;
      }

      baseMargin = 6;
      // Shifting by one doubles the value: 6 << 1 = 12. topDividerRow and bottomDividerRow read
      // baseMargin, so it is set before them.
      doubleBaseMargin = baseMargin << 1;

      // Header row layout
      headerRow = new LayoutParams();
      // inputRowH copies these four margins, so headerRow has to be built before it.
      headerRow.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      headerRow.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      headerRow.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      headerRow.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      headerRow.orientation = 0;
      headerRow.background = new ThemeBackgroundPainter();

      // Search row layout
      searchRow = new LayoutParams();
      searchRow.marginTop = resourceReader.getSize(DimenIds.searchPadding);
      searchRow.marginBottom = resourceReader.getSize(DimenIds.searchPadding);
      searchRow.marginLeft = resourceReader.getSize(DimenIds.searchPadding);
      searchRow.marginRight = resourceReader.getSize(DimenIds.searchPadding);
      searchRow.orientation = 0;
      searchRow.size = new Rect2(-2, -2);
      searchRow.background = new ThemeBackgroundPainter();

      searchField = new PictureFrame();
      searchField.size = new Rect2(-2, -2);
      searchField.gravity = 16;

      titleLabel = new PictureFrame();
      // Outer and inner padding are summed and used on all four sides. For example, 4 + 2 gives 6
      // on each side.
      int titleMargin = resourceReader.getSize(DimenIds.titlePaddingOuter) + resourceReader.getSize(DimenIds.titlePaddingInner);
      titleLabel.marginTop = titleMargin;
      titleLabel.marginBottom = titleMargin;
      titleLabel.marginLeft = titleMargin;
      titleLabel.marginRight = titleMargin;
      titleLabel.colors = new int[]{resourceReader.getColor(ColorIds.titleBackground)};
      titleLabel.slots = new int[1];
      titleLabel.size = new Rect2(-2, -2);
      titleLabel.gravity = 16;
      titleLabel.background = BorderStyle.getInstance(0);

      // List header resource
      listHeader = new Resource();
      listHeader.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listHeader.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listHeader.textStyle = new FontInfo();
      listHeader.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.listText), resourceReader.getColor(ColorIds.listTextFocused)};
      // One index per color. textColors and indices are kept the same length, two entries here.
      listHeader.textStyle.indices = new int[]{0, 16};
      // The face is the fixed value 64 rather than fontText.getFace(), so only style and size
      // follow the theme font. The same holds for every fontParams below that starts with 64.
      listHeader.textStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      listHeader.size = new Rect2(-1, -2);
      listHeader.state = resourceReader.getSize(DimenIds.listHeaderIndent);
      listHeader.focusable = true;
      listHeader.gravity = 16;

      // List item resource
      listItem = new Resource();
      listItem.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listItem.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listItem.textStyle = new FontInfo();
      listItem.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.listText), resourceReader.getColor(ColorIds.listTextFocused)};
      listItem.textStyle.indices = new int[]{0, 16};
      listItem.textStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      listItem.size = new Rect2(-1, -2);
      listItem.state = resourceReader.getSize(DimenIds.listItemIndent);
      listItem.focusable = true;
      listItem.gravity = 16;

      // List item alt resource
      listItemAlt = new Resource();
      listItemAlt.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listItemAlt.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listItemAlt.textStyle = new FontInfo();
      listItemAlt.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.listText)};
      // A single zero index for the single color.
      listItemAlt.textStyle.indices = new int[1];
      listItemAlt.textStyle.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      listItemAlt.size = new Rect2(-1, -2);
      listItemAlt.state = 1;
      listItemAlt.focusable = true;
      listItemAlt.gravity = 16;

      // Footer item resource
      footerItem = new Resource();
      footerItem.textStyle = new FontInfo();
      footerItem.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.footerText)};
      footerItem.textStyle.indices = new int[1];
      footerItem.textStyle.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      // Fixed width and height taken from the theme, where most other cells here use -1 or -2.
      footerItem.size = new Rect2(resourceReader.getSize(DimenIds.footerItemWidth), resourceReader.getSize(DimenIds.footerItemHeight));
      footerItem.gravity = 17;
      // All four arrays of this painter have one entry; keep them the same length.
      BorderPainter2 footerBackground = new BorderPainter2();
      footerBackground.fillColors = new int[]{resourceReader.getColor(ColorIds.footerBackground)};
      footerBackground.rightVisible = new boolean[]{true};
      footerBackground.borderStyles = new int[]{1};
      footerBackground.cornerStyles = new int[]{2};
      footerItem.background = footerBackground;

      // Check row resource
      checkRow = new Resource();
      checkRow.textStyle = new FontInfo();
      checkRow.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.checkText), resourceReader.getColor(ColorIds.checkTextFocused)};
      checkRow.textStyle.indices = new int[]{0, 1};
      checkRow.textStyle.fontParams = new int[]{StyleManager.fontSmall.getFace(), StyleManager.fontSmall.getStyle(), StyleManager.fontSmall.getSize()};
      checkRow.size = new Rect2(-2, -2);
      checkRow.state = 1;
      checkRow.focusable = true;
      checkRow.gravity = 16;

      // Side row A
      sideRowA = new LayoutParams();
      sideRowA.marginTop = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowA.marginBottom = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowA.marginLeft = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowA.marginRight = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowA.orientation = 0;
      sideRowA.size = new Rect2(-1, -2);
      sideRowA.background = new RowBackground();

      // Side row B
      sideRowB = new LayoutParams();
      sideRowB.marginTop = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowB.marginBottom = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowB.marginLeft = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowB.marginRight = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowB.orientation = 0;
      sideRowB.size = new Rect2(-1, -2);
      sideRowB.background = new SimpleRowBackground();

      // Spacer A
      spacerA = new PictureFrame();
      spacerA.size = new Rect2(resourceReader.getSize(DimenIds.iconWidth), resourceReader.getSize(DimenIds.iconHeight));
      spacerA.gravity = 17;

      // Spacer B
      spacerB = new PictureFrame();
      spacerB.size = new Rect2(resourceReader.getSize(DimenIds.thumbWidth), resourceReader.getSize(DimenIds.thumbHeight));
      spacerB.gravity = 49;

      // Body row
      bodyRow = new LayoutParams();
      bodyRow.marginLeft = resourceReader.getSize(DimenIds.sideRowPadding);
      bodyRow.marginRight = resourceReader.getSize(DimenIds.sideRowPadding);
      bodyRow.orientation = 1;
      bodyRow.size = new Rect2(-1, -2);
      bodyRow.gravity = 16;

      // Label style
      labelStyle = new FontInfo();
      labelStyle.textColors = new int[]{resourceReader.getColor(ColorIds.labelText)};
      labelStyle.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};

      labelStyleAlt = new FontInfo();
      labelStyleAlt.textColors = new int[]{resourceReader.getColor(ColorIds.labelText)};
      labelStyleAlt.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

      // Hint style
      hintStyle = new FontInfo();
      hintStyle.textColors = new int[]{resourceReader.getColor(ColorIds.hintText)};
      hintStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

      // Count label
      countLabel = new PictureFrame();
      countLabel.size = new Rect2(-2, -2);
      countLabel.gravity = 53;

      // Toolbar row
      toolbarRow = new LayoutParams();
      int toolbarTopHeight = resourceReader.getSize(DimenIds.toolbarTopHeight);
      int toolbarMiddleHeight = resourceReader.getSize(DimenIds.toolbarMiddleHeight);
      int toolbarBottomHeight = resourceReader.getSize(DimenIds.toolbarBottomHeight);
      // Example: top 10, middle 4 and bottom 6 give a row height of 20. The bottom margin below is
      // middle plus bottom, which is 10, so the top part does not count toward the margin.
      int totalTextHeight = toolbarTopHeight + toolbarMiddleHeight + toolbarBottomHeight;
      int toolbarMarginSide = resourceReader.getSize(DimenIds.toolbarPadding);

      toolbarRow.size = new Rect2(-1, totalTextHeight);
      toolbarRow.marginTop = toolbarMarginSide;
      toolbarRow.marginBottom = toolbarMiddleHeight + toolbarBottomHeight;
      toolbarRow.marginLeft = toolbarMarginSide;
      toolbarRow.marginRight = toolbarMarginSide;
      toolbarRow.orientation = 0;
      toolbarRow.background = new BarBackground();

      // Toolbar button background style
      toolbarButtonStyle = new BorderPainter3();
      toolbarButtonStyle.borderStyles = new int[]{resourceReader.getSize(DimenIds.toolbarButtonBorder)};
      toolbarButtonStyle.cornerStyles = new int[]{2};
      // leftVisible, rightVisible and indexSource have two entries each. The color and width
      // arrays have one each.
      toolbarButtonStyle.leftVisible = new boolean[]{StyleManager.useDefaultTextRendering, false};
      toolbarButtonStyle.defaultColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonDefault)};
      toolbarButtonStyle.onlineColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonOnline)};
      toolbarButtonStyle.homeColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonHome)};
      toolbarButtonStyle.statusColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonStatus)};
      toolbarButtonStyle.fallbackColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonFallback)};
      // fallbackColors2 is the same array as fallbackColors, not a copy, so writing into one
      // changes the other. The same holds for fallbackWidths2 below.
      toolbarButtonStyle.fallbackColors2 = toolbarButtonStyle.fallbackColors;
      toolbarButtonStyle.rightVisible = new boolean[]{true, false};
      toolbarButtonStyle.defaultWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonDefaultBorder)};
      toolbarButtonStyle.onlineWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonOnlineBorder)};
      toolbarButtonStyle.homeWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonHomeBorder)};
      toolbarButtonStyle.statusWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonStatusBorder)};
      toolbarButtonStyle.fallbackWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonFallbackBorder)};
      toolbarButtonStyle.fallbackWidths2 = toolbarButtonStyle.fallbackWidths;
      toolbarButtonStyle.indexSource = new int[]{8, 0};

      // Toolbar button resource
      toolbarButton = new Resource();
      toolbarButton.marginTop = resourceReader.getSize(DimenIds.toolbarButtonPaddingTop);
      toolbarButton.marginBottom = resourceReader.getSize(DimenIds.toolbarButtonPaddingBottom);
      toolbarButton.marginLeft = resourceReader.getSize(DimenIds.toolbarButtonPaddingLeft);
      toolbarButton.marginRight = resourceReader.getSize(DimenIds.toolbarButtonPaddingRight);
      toolbarButton.size = new Rect2(-1, -2);
      toolbarButton.state = 1;
      toolbarButton.focusable = false;
      toolbarButton.gravity = 17;
      toolbarButton.background = toolbarButtonStyle;

      ToolbarTheme toolbarStyle = new ToolbarTheme();
      toolbarStyle.fontParams = new int[]{StyleManager.fontToolbar.getFace(), StyleManager.fontToolbar.getStyle(), StyleManager.fontToolbar.getSize()};
      // Three indices, so each of the five color sets below has three entries, one per index.
      toolbarStyle.indices = new int[]{0, 8, 1};
      toolbarStyle.defaultSet = new int[]{
              resourceReader.getColor(ColorIds.toolbarTextDefault),
              resourceReader.getColor(ColorIds.toolbarTextDefaultFocused),
              resourceReader.getColor(ColorIds.toolbarTextDefaultSelected)
      };
      toolbarStyle.altSet = new int[]{
              resourceReader.getColor(ColorIds.toolbarTextOnline),
              resourceReader.getColor(ColorIds.toolbarTextOnlineFocused),
              resourceReader.getColor(ColorIds.toolbarTextOnlineSelected)
      };
      toolbarStyle.thirdSet = new int[]{
              resourceReader.getColor(ColorIds.toolbarTextHome),
              resourceReader.getColor(ColorIds.toolbarTextHomeFocused),
              resourceReader.getColor(ColorIds.toolbarTextHomeSelected)
      };
      toolbarStyle.fourthSet = new int[]{
              resourceReader.getColor(ColorIds.toolbarTextStatus),
              resourceReader.getColor(ColorIds.toolbarTextStatusFocused),
              resourceReader.getColor(ColorIds.toolbarTextStatusSelected)
      };
      toolbarStyle.offlineSet = new int[]{
              resourceReader.getColor(ColorIds.toolbarTextFallback),
              resourceReader.getColor(ColorIds.toolbarTextFallbackFocused),
              resourceReader.getColor(ColorIds.toolbarTextFallbackSelected)
      };
      // Same array as offlineSet, so a change to one shows in the other.
      toolbarStyle.fallbackSet = toolbarStyle.offlineSet;
      toolbarButton.textStyle = toolbarStyle;

      // Content row
      contentRow = new LayoutParams();
      contentRow.marginTop = resourceReader.getSize(DimenIds.contentPaddingTop);
      contentRow.marginBottom = resourceReader.getSize(DimenIds.contentPaddingBottom);
      contentRow.marginLeft = resourceReader.getSize(DimenIds.contentPaddingLeft);
      contentRow.marginRight = resourceReader.getSize(DimenIds.contentPaddingRight);
      contentRow.orientation = 0;
      contentRow.size = new Rect2(-1, -1);
      contentRow.background = new ListBackground();

      // Action button; aligned left unless the buttons are centered
      actionButton = new Resource();
      actionButton.marginTop = resourceReader.getSize(DimenIds.actionButtonPaddingTop);
      actionButton.marginBottom = resourceReader.getSize(DimenIds.actionButtonPaddingBottom);
      actionButton.marginLeft = resourceReader.getSize(DimenIds.actionButtonPaddingLeft);
      actionButton.marginRight = resourceReader.getSize(DimenIds.actionButtonPaddingRight);
      actionButton.textStyle = new FontInfo();
      actionButton.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.buttonText), resourceReader.getColor(ColorIds.buttonTextFocused)};
      actionButton.textStyle.indices = new int[]{0, 1};
      actionButton.textStyle.fontParams = new int[]{
              StyleManager.fontTextBiggerBold.getFace(),
              StyleManager.fontTextBiggerBold.getStyle(),
              StyleManager.fontTextBiggerBold.getSize()
      };
      actionButton.size = new Rect2(-1, -2);
      actionButton.state = 1;
      actionButton.focusable = false;
      // The value is 3 only when the device is not a touch screen and centerDialogButtons is
      // false. Either condition alone gives 17, the same value cancelButton uses in that case.
      actionButton.gravity = !DeviceConfig.isTouchScreen() && !DeviceConfig.centerDialogButtons ? 3 : 17;
      // The same painter object as cancelButton's background.
      actionButton.background = ButtonTheme.background;

      // Cancel button; aligned right unless the buttons are centered
      cancelButton = new Resource();
      cancelButton.marginTop = resourceReader.getSize(DimenIds.cancelButtonPaddingTop);
      cancelButton.marginBottom = resourceReader.getSize(DimenIds.cancelButtonPaddingBottom);
      cancelButton.marginLeft = resourceReader.getSize(DimenIds.cancelButtonPaddingLeft);
      cancelButton.marginRight = resourceReader.getSize(DimenIds.cancelButtonPaddingRight);
      cancelButton.textStyle = new FontInfo();
      cancelButton.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.buttonText), resourceReader.getColor(ColorIds.buttonTextFocused)};
      cancelButton.textStyle.indices = new int[]{0, 1};
      cancelButton.textStyle.fontParams = new int[]{
              StyleManager.fontTextBiggerBold.getFace(),
              StyleManager.fontTextBiggerBold.getStyle(),
              StyleManager.fontTextBiggerBold.getSize()
      };
      cancelButton.size = new Rect2(-1, -2);
      cancelButton.state = 1;
      cancelButton.focusable = false;
      // Same conditions as actionButton, with 5 in place of 3, so both buttons switch to 17
      // together.
      cancelButton.gravity = !DeviceConfig.isTouchScreen() && !DeviceConfig.centerDialogButtons ? 5 : 17;
      cancelButton.background = ButtonTheme.background;

      // Divider row
      dividerRow = new LayoutParams();
      dividerRow.size = new Rect2(-1, -2);
      dividerRow.orientation = 0;
      dividerRow.gravity = 17;
      dividerRow.background = BorderStyle.getInstance(3);

      // Gap row
      gapRow = new LayoutParams();
      gapRow.size = new Rect2(-1, resourceReader.getSize(DimenIds.gapHeight));
      gapRow.orientation = 0;

      // Empty label
      emptyLabel = new PictureFrame();
      emptyLabel.marginTop = resourceReader.getSize(DimenIds.emptyLabelPadding);
      emptyLabel.marginBottom = resourceReader.getSize(DimenIds.emptyLabelPadding);
      emptyLabel.marginLeft = resourceReader.getSize(DimenIds.emptyLabelPadding);
      emptyLabel.marginRight = resourceReader.getSize(DimenIds.emptyLabelPadding);
      emptyLabel.size = new Rect2(-2, -2);
      emptyLabel.gravity = 1;

      // Empty state resource
      emptyState = new Resource();
      emptyState.size = new Rect2(-2, -2);
      emptyState.focusable = false;
      emptyState.state = 1;
      emptyState.gravity = 17;

      FontInfo emptyFontInfo = new FontInfo();
      emptyFontInfo.fontParams = new int[]{
              StyleManager.fontTextBold.getFace(),
              StyleManager.fontTextBold.getStyle(),
              StyleManager.fontTextBold.getSize()
      };
      emptyFontInfo.indices = new int[1];
      emptyFontInfo.textColors = new int[]{resourceReader.getColor(ColorIds.emptyText)};
      emptyState.textStyle = emptyFontInfo;

      // Panel states
      panelStates = new BorderPainter2();
      // Each of the three arrays has two entries, and they must stay the same length. The contents
      // match buttonStates, but the two painters are separate objects, so changing one leaves the
      // other as it is.
      panelStates.borderStyles = new int[]{0, defaultPriority};
      panelStates.leftStyles = new int[]{StyleManager.cellFillColor, StyleManager.cellFocusColor};
      panelStates.indexSource = new int[]{0, 1};

      // Status row
      statusRow = new LayoutParams();
      statusRow.marginTop = Dimensions.cellPadding;
      statusRow.marginBottom = Dimensions.cellPadding;
      statusRow.marginLeft = Dimensions.cellPadding;
      statusRow.marginRight = Dimensions.cellPadding;
      statusRow.orientation = 0;
      statusRow.colors = new int[]{0xFFFFFF};
      statusRow.size = new Rect2(-1, -2);
      statusRow.size.setMargins(0, Dimensions.cellMargin, Dimensions.cellMargin, Dimensions.cellMargin);
      statusRow.background = panelStates;

      // Close row
      closeRow = new LayoutParams();
      closeRow.size = new Rect2(-1, -2);
      closeRow.size.setMargins(0, 0, StyleManager.genericMarginH, 0);
      closeRow.orientation = 0;

      // Button states
      buttonStates = new BorderPainter2();
      buttonStates.borderStyles = new int[]{0, defaultPriority};
      buttonStates.leftStyles = new int[]{StyleManager.cellFillColor, StyleManager.cellFocusColor};
      buttonStates.indexSource = new int[]{0, 1};

      // Icon states
      iconStates = new BorderPainter2();
      // Single-entry version of the same layout: all three arrays have one entry.
      iconStates.borderStyles = new int[]{0};
      iconStates.leftStyles = new int[]{StyleManager.cellFillColor};
      iconStates.indexSource = new int[1];

      // Primary icon
      primaryIcon = new Resource();
      primaryIcon.size = new Rect2(-1, -2);
      // The Rect2 margins are 0 on the left and right here, while secondaryIcon uses smallSpacing
      // on all four sides.
      primaryIcon.size.setMargins(0, smallSpacing, 0, smallSpacing);
      primaryIcon.marginLeft = mediumSpacing;
      primaryIcon.marginRight = mediumSpacing;
      primaryIcon.marginTop = mediumSpacing;
      primaryIcon.marginBottom = mediumSpacing;
      primaryIcon.textStyle = new FontInfo();
      // Dimensions.cellFontParams is assigned by reference to every icon, cell and font below, so
      // all of them share one array.
      primaryIcon.textStyle.fontParams = Dimensions.cellFontParams;
      primaryIcon.textStyle.textColors = new int[1];
      primaryIcon.colors = new int[]{0xFFFFFF};
      primaryIcon.background = buttonStates;
      // The state value differs by resource: 1 for both icons, then 2, 3, 4 and 5 for primaryCell,
      // tertiaryCell, quaternaryCell and quinaryCell.
      primaryIcon.state = 1;

      // Secondary icon
      secondaryIcon = new Resource();
      secondaryIcon.size = new Rect2(-1, -2);
      secondaryIcon.size.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
      secondaryIcon.marginLeft = mediumSpacing;
      secondaryIcon.marginRight = mediumSpacing;
      secondaryIcon.marginTop = mediumSpacing;
      secondaryIcon.marginBottom = mediumSpacing;
      secondaryIcon.textStyle = new FontInfo();
      secondaryIcon.textStyle.fontParams = Dimensions.cellFontParams;
      secondaryIcon.textStyle.textColors = new int[1];
      secondaryIcon.colors = new int[]{0xFFFFFF};
      secondaryIcon.background = buttonStates;
      secondaryIcon.state = 1;

      iconFontInfo = new FontInfo();
      iconFontInfo.fontParams = Dimensions.cellFontParams;
      // This FontInfo is shared by primaryIconItems, secondaryIconItems, progressItems and
      // progressItemsAltB.
      iconFontInfo.textColors = new int[]{0xCCCCCC};
      // Each pair is {resource, font}. The progress arrays below put progressCell in front of such
      // a pair.
      primaryIconItems = new Object[]{primaryIcon, iconFontInfo};
      secondaryIconItems = new Object[]{secondaryIcon, iconFontInfo};

      // Primary cell
      primaryCell = new Resource();
      primaryCell.size = new Rect2(-1, -2);
      primaryCell.size.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
      primaryCell.marginLeft = mediumSpacing;
      primaryCell.marginRight = mediumSpacing;
      primaryCell.marginTop = mediumSpacing;
      primaryCell.marginBottom = mediumSpacing;
      primaryCell.textStyle = new FontInfo();
      primaryCell.textStyle.fontParams = Dimensions.cellFontParams;
      primaryCell.textStyle.textColors = new int[1];
      primaryCell.colors = new int[]{0xFFFFFF};
      primaryCell.background = buttonStates;
      primaryCell.state = 2;

      primaryCellFont = new FontInfo();
      primaryCellFont.fontParams = Dimensions.cellFontParams;
      primaryCellFont.textColors = new int[]{0xCCCCCC};
      Object[] primaryCellItems = {primaryCell, primaryCellFont};

      // Tertiary cell
      tertiaryCell = new Resource();
      tertiaryCell.size = new Rect2(-1, -2);
      tertiaryCell.size.setMargins(0, smallSpacing, 0, smallSpacing);
      tertiaryCell.marginLeft = mediumSpacing;
      tertiaryCell.marginRight = mediumSpacing;
      tertiaryCell.marginTop = mediumSpacing;
      tertiaryCell.marginBottom = mediumSpacing;
      tertiaryCell.textStyle = new FontInfo();
      tertiaryCell.textStyle.fontParams = Dimensions.cellFontParams;
      tertiaryCell.textStyle.textColors = new int[1];
      tertiaryCell.colors = new int[]{0xFFFFFF};
      tertiaryCell.background = buttonStates;
      tertiaryCell.state = 3;

      tertiaryCellFont = new FontInfo();
      tertiaryCellFont.fontParams = Dimensions.cellFontParams;
      tertiaryCellFont.textColors = new int[]{0xCCCCCC};
      tertiaryCellItems = new Object[]{tertiaryCell, tertiaryCellFont};

      // Quaternary cell
      quaternaryCell = new Resource();
      quaternaryCell.size = new Rect2(-1, -2);
      quaternaryCell.size.setMargins(0, smallSpacing, 0, smallSpacing);
      quaternaryCell.marginLeft = mediumSpacing;
      quaternaryCell.marginRight = mediumSpacing;
      quaternaryCell.marginTop = mediumSpacing;
      quaternaryCell.marginBottom = mediumSpacing;
      quaternaryCell.textStyle = new FontInfo();
      quaternaryCell.textStyle.fontParams = Dimensions.cellFontParams;
      quaternaryCell.textStyle.textColors = new int[1];
      quaternaryCell.colors = new int[]{0xFFFFFF};
      quaternaryCell.background = buttonStates;
      quaternaryCell.state = 4;

      quaternaryCellFont = new FontInfo();
      quaternaryCellFont.fontParams = Dimensions.cellFontParams;
      quaternaryCellFont.textColors = new int[]{0xCCCCCC};
      quaternaryCellItems = new Object[]{quaternaryCell, quaternaryCellFont};

      // Quinary cell
      quinaryCell = new Resource();
      quinaryCell.size = new Rect2(-1, -2);
      quinaryCell.size.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
      quinaryCell.marginLeft = mediumSpacing;
      quinaryCell.marginRight = mediumSpacing;
      quinaryCell.marginTop = mediumSpacing;
      quinaryCell.marginBottom = mediumSpacing;
      quinaryCell.textStyle = new FontInfo();
      quinaryCell.textStyle.fontParams = Dimensions.cellFontParams;
      quinaryCell.textStyle.textColors = new int[1];
      quinaryCell.colors = new int[]{0xFFFFFF};
      quinaryCell.background = buttonStates;
      quinaryCell.state = 5;

      quinaryCellFont = new FontInfo();
      quinaryCellFont.fontParams = Dimensions.cellFontParams;
      quinaryCellFont.textColors = new int[]{0xCCCCCC};
      Object[] quinaryCellItems = {quinaryCell, quinaryCellFont};

      // Section label
      sectionLabel = new Resource();
      sectionLabel.marginTop = resourceReader.getSize(DimenIds.sectionPaddingVertical);
      sectionLabel.marginBottom = resourceReader.getSize(DimenIds.sectionPaddingVertical);
      sectionLabel.marginLeft = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      sectionLabel.marginRight = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      sectionLabel.textStyle = new FontInfo();
      sectionLabel.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.sectionText)};
      sectionLabel.textStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      sectionLabel.size = new Rect2(-1, -2);
      sectionLabel.focusable = true;
      sectionLabel.gravity = 16;

      sectionLabelStyle = new FontInfo();
      sectionLabelStyle.textColors = new int[]{resourceReader.getColor(ColorIds.hintText)};
      sectionLabelStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

      // Section row
      sectionRow = new LayoutParams();
      sectionRow.marginLeft = resourceReader.getSize(DimenIds.sideRowPadding);
      sectionRow.marginRight = resourceReader.getSize(DimenIds.sideRowPadding);
      sectionRow.marginTop = resourceReader.getSize(DimenIds.sideRowPadding);
      sectionRow.marginBottom = resourceReader.getSize(DimenIds.sideRowPadding);
      sectionRow.orientation = 0;
      sectionRow.size = new Rect2(-1, -2);
      sectionRow.background = new SimpleRowBackground();

      sectionSpacer = new PictureFrame();
      sectionSpacer.size = new Rect2(-2, -2);
      sectionSpacer.gravity = 17;

      // Field style
      fieldStyle = new FontInfo();
      fieldStyle.font = StyleManager.fontTextBold;
      fieldStyle.textColors = new int[]{resourceReader.getColor(ColorIds.fieldText)};

      fieldLabel = new Resource();
      fieldLabel.textStyle = new FontInfo();
      fieldLabel.textStyle.font = StyleManager.fontLarge;
      fieldLabel.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.fieldText)};
      fieldLabel.size = new Rect2(-1, -2);
      fieldLabel.gravity = 17;

      fieldValue = new Resource();
      fieldValue.marginTop = ButtonTheme.paddingVertical;
      fieldValue.marginBottom = ButtonTheme.paddingVertical;
      fieldValue.textStyle = new FontInfo();
      fieldValue.textStyle.font = StyleManager.fontTextBold;
      fieldValue.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      fieldValue.size = new Rect2(-1, -2);
      fieldValue.gravity = 48;

      fieldHint = new Resource();
      fieldHint.textStyle = new FontInfo();
      fieldHint.textStyle.font = StyleManager.fontText;
      fieldHint.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      fieldHint.size = new Rect2(-1, -2);
      fieldHint.gravity = 48;

      // Error style
      errorStyle = new FontInfo();
      errorStyle.font = StyleManager.fontError;
      errorStyle.textColors = new int[]{resourceReader.getColor(ColorIds.errorText)};
      errorStyle.size = new Rect2(-1, -2);

      errorValueCell = new Resource();
      errorValueCell.textStyle = new FontInfo();
      errorValueCell.textStyle.font = StyleManager.fontTextBold;
      errorValueCell.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.errorText)};
      errorValueCell.size = new Rect2(-1, -2);

      errorCell = new Resource();
      errorCell.textStyle = errorStyle;
      errorCell.size = new Rect2(-1, -2);

      errorRow = new LayoutParams();
      errorRow.orientation = 1;
      errorRow.colors = new int[]{resourceReader.getColor(ColorIds.separatorColor)};

      countLabelCell = new Resource();
      countLabelCell.marginTop = ButtonTheme.labelPaddingTop;
      countLabelCell.textStyle = new FontInfo();
      // This is defaultFontArgs itself, not a copy. This cell, checkboxLabel, listCellA and
      // listCellB all share one array, so writing into it changes all four.
      countLabelCell.textStyle.fontParams = defaultFontArgs;
      countLabelCell.size = new Rect2(-1, -2);
      countLabelCell.gravity = 16;

      countHintCell = new Resource();
      countHintCell.textStyle = new FontInfo();
      countHintCell.textStyle.font = StyleManager.fontTextBold;
      countHintCell.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.fieldText)};
      countHintCell.size = new Rect2(-1, -2);
      countHintCell.gravity = 48;

      badgeCellAlt = new Resource();
      badgeCellAlt.textStyle = new FontInfo();
      badgeCellAlt.textStyle.font = StyleManager.fontText;
      badgeCellAlt.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      badgeCellAlt.size = new Rect2(-1, -2);

      badgeCell = new Resource();
      badgeCell.textStyle = new FontInfo();
      badgeCell.textStyle.font = StyleManager.fontText;
      badgeCell.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      badgeCell.size = new Rect2(-1, -2);
      badgeCell.background = BorderStyle.getInstance(1);
      badgeCell.marginBottom = resourceReader.getSize(DimenIds.badgePaddingBottom);

      borderedCell = new Resource();
      borderedCell.background = BorderStyle.getInstance(1);

      // Checkbox row: container, image, label and image path
      checkboxFontArgs = defaultFontArgs;
      checkboxRow = new LayoutParams();
      checkboxRow.orientation = 0;
      checkboxRow.marginLeft = 4;
      checkboxRow.marginRight = 4;
      checkboxRow.marginTop = 4;
      checkboxRow.marginBottom = 4;

      checkboxImage = new PictureFrame();
      checkboxImage.size = new Rect2(-2, -2);
      checkboxImage.marginRight = 4;
      checkboxImage.gravity = 48;
      checkboxImage.anchors = new int[]{0, 8, 1, 9};

      checkboxLabel = new Resource();
      checkboxLabel.size = new Rect2(-1, -2);
      checkboxLabel.gravity = 16;
      checkboxLabel.textStyle = new FontInfo();
      checkboxLabel.textStyle.textColors = new int[1];
      checkboxLabel.textStyle.fontParams = checkboxFontArgs;
      // The path must stay the same as the one loaded for checkboxIcon below, or the two show
      // different images.
      optionItems = new Object[]{checkboxRow, checkboxImage, checkboxLabel, "component/checkbox/checkbox_square.png"};

      doneStyle = new FontInfo();
      doneStyle = new FontInfo();
      doneStyle.textColors = new int[]{5855577};
      doneStyle.font = StyleManager.fontDone;
      // The image loads during class initialization, that is, the first time any field of
      // MainLayout is used.
      checkboxIcon = new SpriteSheet(StyleManager.loadImage("component/checkbox/checkbox_square.png"));

      sideCellA = new Resource();
      sideCellA.marginTop = ButtonTheme.paddingVertical;
      sideCellA.marginBottom = ButtonTheme.paddingVertical;
      sideCellA.marginLeft = ButtonTheme.paddingHorizontal;
      sideCellA.marginRight = ButtonTheme.paddingHorizontal;
      sideCellA.textStyle = new FontInfo();
      sideCellA.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      sideCellA.textStyle.font = StyleManager.fontTextBold;
      sideCellA.size = new Rect2(-1, -2);
      sideCellA.gravity = 17;

      sideCellB = new Resource();
      sideCellB.marginTop = ButtonTheme.paddingVertical;
      sideCellB.marginBottom = ButtonTheme.paddingVertical;
      sideCellB.marginLeft = ButtonTheme.paddingHorizontal;
      sideCellB.marginRight = ButtonTheme.paddingHorizontal;
      sideCellB.textStyle = new FontInfo();
      sideCellB.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      sideCellB.textStyle.font = StyleManager.fontTextBold;
      sideCellB.size = new Rect2(-1, -2);
      sideCellB.gravity = 16;

      sideCellC = new Resource();
      sideCellC.textStyle = new FontInfo();
      sideCellC.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      sideCellC.textStyle.font = StyleManager.fontText;
      sideCellC.marginBottom = resourceReader.getSize(DimenIds.sectionPaddingVertical);
      sideCellC.marginLeft = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      sideCellC.marginRight = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      sideCellC.marginTop = resourceReader.getSize(DimenIds.sectionPaddingVertical);

      // Logo row
      logoRow = new LayoutParams();
      logoRow.size = new Rect2(-1, resourceReader.getSize(DimenIds.bannerHeight));
      logoRow.background = new BannerBackground();

      logoSpacer = new PictureFrame();
      logoSpacer.size = new Rect2(-1, -1);
      logoSpacer.gravity = 17;

      logoCell = new Resource();
      logoCell.size = new Rect2(-1, -2);
      logoCell.marginTop = resourceReader.getSize(DimenIds.logoCellPaddingTop);

      footerImage = new PictureFrame();
      footerImage.size = new Rect2(-1, -2);
      footerImage.gravity = 3;

      // Footer style
      footerStyle = new FontInfo();
      footerStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      footerStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

      footerRow = new LayoutParams();
      footerRow.size = new Rect2(-1, resourceReader.getSize(DimenIds.bannerHeight));
      footerRow.orientation = 0;
      footerRow.background = new SimpleRowBackground();

      // Avatar
      avatarBox = new PictureFrame();
      avatarBox.marginTop = resourceReader.getSize(DimenIds.avatarPaddingTop);
      avatarBox.marginBottom = resourceReader.getSize(DimenIds.avatarPaddingBottom);
      avatarBox.marginLeft = resourceReader.getSize(DimenIds.avatarPaddingLeft);
      avatarBox.marginRight = resourceReader.getSize(DimenIds.avatarPaddingRight);
      avatarBox.size = new Rect2(-2, -2);
      avatarBox.gravity = 16;

      avatarStyle = new FontInfo();
      avatarStyle.textColors = new int[]{resourceReader.getColor(ColorIds.avatarText)};
      avatarStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      avatarStyle.size = new Rect2(-1, -2);
      avatarStyle.gravity = 19;

      avatarRow = new LayoutParams();
      avatarRow.size = new Rect2(-1, resourceReader.getSize(DimenIds.bannerHeight));
      avatarRow.orientation = 0;
      avatarRow.background = new SimpleRowBackground();

      // Badge
      badgeLabel = new Resource();
      FontInfo badgeText = new FontInfo();
      badgeText.font = StyleManager.fontAvatar;
      badgeText.textColors = new int[]{resourceReader.getColor(ColorIds.avatarText)};
      badgeLabel.textStyle = badgeText;
      badgeLabel.size = new Rect2(-1, -2);
      badgeLabel.gravity = 17;

      badgeRow = new LayoutParams();
      badgeRow.size = new Rect2(-1, -2);
      badgeRow.orientation = 0;

      trailingSpacer = new PictureFrame();
      trailingSpacer.size = new Rect2(-2, -1);
      trailingSpacer.gravity = 17;

      leadingSpacer = new PictureFrame();
      leadingSpacer.size = new Rect2(-1, -1);
      leadingSpacer.gravity = 17;

      trailingCell = new Resource();
      FontInfo trailingText = new FontInfo();
      trailingText.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      trailingText.font = StyleManager.fontText;
      trailingCell.textStyle = trailingText;
      trailingCell.size = new Rect2(-1, -2);
      trailingCell.gravity = 1;

      wideRow = new LayoutParams();
      wideRow.orientation = 1;

      // Input rows
      inputRowA = new LayoutParams();
      inputRowA.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowA.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowA.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowA.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowA.size = new Rect2(-1, -2);
      inputRowA.orientation = 0;
      inputRowA.background = new ItemBackground();

      inputRowB = new LayoutParams();
      inputRowB.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowB.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowB.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowB.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowB.size = new Rect2(-1, -2);
      inputRowB.orientation = 1;
      inputRowB.background = new ItemBackground();

      inputRowC = new LayoutParams();
      inputRowC.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowC.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowC.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowC.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowC.orientation = 1;
      inputRowC.size = new Rect2(-1, -1);
      inputRowC.background = new ItemBackground();

      inputRowD = new LayoutParams();
      inputRowD.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowD.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      // The horizontal margins are reduced by smallSpacing. For example, a padding of 8 on a
      // 360-pixel screen (smallSpacing 6) gives 2. Nothing clamps the result, so a padding below
      // smallSpacing gives a negative margin.
      inputRowD.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal) - smallSpacing;
      inputRowD.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal) - smallSpacing;
      inputRowD.orientation = 1;
      inputRowD.size = new Rect2(-1, -2);
      inputRowD.background = new ItemBackground();

      inputRowE = new LayoutParams();
      inputRowE.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowE.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowE.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowE.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowE.orientation = 1;
      inputRowE.size = new Rect2(-1, -2);

      inputRowF = new LayoutParams();
      inputRowF.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowF.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowF.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowF.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowF.orientation = 0;
      inputRowF.background = BorderStyle.getInstance(2);

      inputRowG = new LayoutParams();
      inputRowG.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowG.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowG.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowG.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowG.orientation = 0;
      inputRowG.background = null;

      inputRowH = new LayoutParams();
      inputRowH.marginTop = headerRow.marginTop;
      inputRowH.marginBottom = headerRow.marginBottom;
      // Integer division: largeSpacing of 4, 6 and 8 adds 2, 3 and 4 pixels.
      inputRowH.marginLeft = headerRow.marginLeft + largeSpacing / 2;
      inputRowH.marginRight = headerRow.marginRight;
      inputRowH.size = new Rect2(-2, -2);
      inputRowH.orientation = 1;

      inputRowI = new LayoutParams();
      inputRowI.size = new Rect2(-1, -2);
      inputRowI.orientation = 0;

      inputRowJ = new LayoutParams();
      inputRowJ.orientation = 1;
      inputRowJ.gravity = 3;
      inputRowJ.background = FrameStyles.get(FrameStyles.raisedStyle);
      // Twice the vertical section padding plus the frame border. For example, a padding of 5 and
      // a border of 2 give 12.
      int frameHeight = (resourceReader.getSize(DimenIds.sectionPaddingVertical) << 1) + FrameStyles.borderSize;
      inputRowJ.size = new Rect2(-1, frameHeight);

      // Progress
      progressCell = new Resource();
      progressCell.size = new Rect2(resourceReader.getSize(DimenIds.progressCellWidth), -2);
      progressCell.gravity = 53;
      // Sum of the two spacings: 6 on 176-pixel screens, 12 on 360, 16 on 480 and 8 on any other
      // width.
      progressCell.marginTop = mediumSpacing + smallSpacing;
      FontInfo progressCellText = new FontInfo();
      progressCellText.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      progressCellText.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      progressCell.textStyle = progressCellText;

      progressLabel = new Resource();
      progressLabel.size = new Rect2(-1, -2);
      progressLabel.focusable = true;
      progressLabel.gravity = 51;
      // Sum of the two cell dimensions. For example, a padding of 4 and a margin of 2 give 6.
      progressLabel.marginTop = Dimensions.cellPadding + Dimensions.cellMargin;
      progressLabel.marginLeft = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      FontInfo progressLabelText = new FontInfo();
      progressLabelText.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      progressLabelText.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      progressLabel.textStyle = progressLabelText;

      // These arrays store references to secondaryIcon, primaryCell, quinaryCell and their fonts
      // at this point. Those objects must be built earlier in the initializer, or null would be
      // stored instead.
      progressItems = new Object[]{progressCell, secondaryIcon, iconFontInfo};
      progressItemsAlt = new Object[]{progressCell, primaryCell, primaryCellFont};
      progressItemsAltB = new Object[]{progressCell, primaryCell, iconFontInfo};
      progressItemsAltC = new Object[]{progressCell, quinaryCell, quinaryCellFont};

      // Chips
      chipCell = new Resource();
      chipCell.textStyle = new FontInfo();
      chipCell.textStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      chipCell.size = new Rect2(-1, -2);
      chipCell.focusable = true;
      chipCell.gravity = 16;

      chipRow = new LayoutParams();
      chipRow.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipRow.orientation = 0;
      chipRow.size = new Rect2(-1, -1);

      chipRowAlt = new LayoutParams();
      chipRowAlt.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipRowAlt.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipRowAlt.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      chipRowAlt.marginRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      chipRowAlt.orientation = 0;
      chipRowAlt.background = BorderStyle.getInstance(2);

      chipContainer = new LayoutParams();
      chipContainer.marginTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipContainer.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipContainer.size = new Rect2(-1, -1);
      chipContainer.orientation = 0;

      chipFooter = new LayoutParams();
      chipFooter.marginBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipFooter.size = new Rect2(-1, -2);
      chipContainer.orientation = 0;

      chipText = new Resource();
      chipText.textStyle = new FontInfo();
      chipText.size = new Rect2(-1, -2);
      chipText.focusable = true;
      chipText.gravity = 16;
      Object[] chipItems = {primaryIcon, primaryIcon, Dimensions.cellMarker};

      hintCell = new Resource();
      hintCell.textStyle = new FontInfo();
      hintCell.textStyle.textColors = new int[]{resourceReader.getColor(ColorIds.valueText)};
      hintCell.textStyle.font = StyleManager.fontText;
      hintCell.size = new Rect2(-1, -2);

      listCellA = new Resource();
      listCellA.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listCellA.textStyle = new FontInfo();
      listCellA.textStyle.textColors = new int[1];
      listCellA.textStyle.fontParams = defaultFontArgs;
      listCellA.size = new Rect2(-1, -2);
      listCellA.state = 2;
      listCellA.focusable = true;
      listCellA.gravity = 16;

      listCellB = new Resource();
      listCellB.marginLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listCellB.textStyle = new FontInfo();
      listCellB.textStyle.textColors = new int[1];
      listCellB.textStyle.fontParams = defaultFontArgs;
      listCellB.size = new Rect2(-1, -2);
      listCellB.state = 3;
      listCellB.focusable = true;
      listCellB.gravity = 16;

      footnoteCell = new Resource();
      footnoteCell.marginLeft = Dimensions.cellPadding;
      footnoteCell.marginRight = Dimensions.cellPadding;
      footnoteCell.marginTop = Dimensions.cellPadding;
      footnoteCell.marginBottom = Dimensions.cellPadding;
      footnoteCell.textStyle = new FontInfo();
      footnoteCell.textStyle.fontParams = new int[]{StyleManager.fontTextBold.getFace(), StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      footnoteCell.textStyle.textColors = new int[]{0};
      footnoteCell.focusable = true;
      footnoteCell.size = new Rect2(-1, -2);
      footnoteCell.size.setMargins(Dimensions.cellMargin, Dimensions.cellMargin, Dimensions.cellMargin, Dimensions.cellMargin);
      footnoteCell.gravity = 17;

      // Divider rows above and below content
      topDividerRow = new LayoutParams();
      // baseMargin, which is 6, on both sides, the same as bottomDividerRow.
      topDividerRow.marginLeft = baseMargin;
      topDividerRow.marginRight = baseMargin;
      topDividerRow.orientation = 0;
      topDividerRow.size = new Rect2(-1, -2);
      // Only the top side gets dividerMargin here; bottomDividerRow takes it on the bottom side
      // instead.
      topDividerRow.size.setMargins(0, Dimensions.dividerMargin, 0, 0);
      topDividerRow.background = BorderStyle.getInstance(4);

      topDividerPadding = new LayoutParams();
      topDividerPadding.marginTop = Dimensions.dividerPadding;
      topDividerPadding.marginBottom = Dimensions.dividerPadding;
      topDividerPadding.orientation = 1;
      topDividerPadding.size = new Rect2(-1, -2);

      bottomDividerRow = new LayoutParams();
      bottomDividerRow.marginLeft = baseMargin;
      bottomDividerRow.marginRight = baseMargin;
      bottomDividerRow.orientation = 0;
      bottomDividerRow.size = new Rect2(-1, -2);
      bottomDividerRow.size.setMargins(0, 0, 0, Dimensions.dividerMargin);
      bottomDividerRow.background = BorderStyle.getInstance(4);

      bottomDividerPadding = new LayoutParams();
      bottomDividerPadding.marginTop = Dimensions.dividerPadding;
      bottomDividerPadding.marginBottom = Dimensions.dividerPadding;
      bottomDividerPadding.orientation = 1;
      bottomDividerPadding.size = new Rect2(-1, -2);

      wrapRow = new LayoutParams();
      wrapRow.orientation = 0;
      wrapRow.size = new Rect2(-2, -2);

      centerImage = new PictureFrame();
      centerImage.size = new Rect2(-2, -2);
      centerImage.gravity = 17;
      centerImage.anchors = new int[]{0, 1};
   }

}
