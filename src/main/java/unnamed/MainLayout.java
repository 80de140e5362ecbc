/*
 * Builds a fixed set of shared style objects when the class is first used: row layouts, cell
 * profiles, font and color descriptors, and border painters. Screens read them through public
 * static fields. All work happens in the static initializer. It first picks small, medium and
 * large spacing from StyleManager.screenPixelWidth, then fills each object with sizes and colors
 * read from the StyleManager.theme table, and finally points alias fields at objects built
 * earlier. Several objects are shared by reference (defaultFontArgs, buttonStates, iconFontInfo,
 * progressCell, ButtonTheme.background), and later steps copy values from earlier ones, so both
 * statement order and shared instances matter when editing.
 */
package unnamed;

import impl.ColorIds;
import impl.DeviceConfig;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;

/**
 * Has only static state and no methods. Field initializers run first and then the static block,
 * once, the first time the class is touched, so StyleManager's theme table and fonts must already
 * be usable by then. Apart from checkboxIcon the public fields are not final, so a screen that
 * changes one changes it for every other screen that reads it.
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
   /**
    * smallSpacing, mediumSpacing and largeSpacing have no initializer; every branch of the width
    * switch in the static block sets all three, so none is left at zero after initialization.
    */
   private static int mediumSpacing;
   private static int extraSpacing = 0;
   /**
    * Read as the second border entry of panelStates and buttonStates; the value is copied into
    * their arrays when they are built, so changing this field afterwards does not alter them.
    */
   private static int defaultPriority = 5;
   private static int largeSpacing;

   /**
    * Set to 6 in the static block whatever the screen width, unlike the spacing trio;
    * topDividerRow and bottomDividerRow use it as their left and right padding.
    */
   public static int baseMargin;
   /**
    * Computed once as baseMargin shifted left by one, giving 12 with the current base; it does not
    * follow any later change to baseMargin.
    */
   public static int doubleBaseMargin;

   // Pre-built layout parameters for common screen components
   public static LayoutParams headerRow;
   public static LayoutParams searchRow;
   public static IndexedTable searchField;
   public static IndexedTable titleLabel;
   public static ProfileRef listHeader;
   public static ProfileRef listItem;
   public static ProfileRef listItemAlt;
   public static ProfileRef footerItem;
   public static ProfileRef checkRow;
   public static LayoutParams sideRowA;
   public static LayoutParams sideRowB;
   public static IndexedTable spacerA;
   public static IndexedTable spacerB;
   public static LayoutParams bodyRow;
   public static FontInfo labelStyle;
   private static FontInfo labelStyleAlt;
   public static FontInfo hintStyle;
   public static IndexedTable countLabel;
   public static LayoutParams toolbarRow;
   private static BorderPainter3 toolbarButtonStyle;
   public static ProfileRef toolbarButton;
   public static LayoutParams contentRow;
   public static ProfileRef actionButton;
   public static ProfileRef cancelButton;
   public static LayoutParams dividerRow;
   public static LayoutParams gapRow;
   public static IndexedTable emptyLabel;
   public static ProfileRef emptyState;
   private static BorderPainter2 panelStates;
   public static LayoutParams statusRow;
   private static LayoutParams closeRow;
   private static BorderPainter2 buttonStates;
   private static BorderPainter2 iconStates;
   private static ProfileRef primaryIcon;
   private static ProfileRef secondaryIcon;
   private static FontInfo iconFontInfo;
   /**
    * Two-element arrays, each a cell profile followed by the font style drawn with it, filled in
    * the static block.
    */
   public static Object[] primaryIconItems;
   public static Object[] secondaryIconItems;
   private static ProfileRef primaryCell;
   private static FontInfo primaryCellFont;
   private static ProfileRef tertiaryCell;
   private static FontInfo tertiaryCellFont;
   public static Object[] tertiaryCellItems;
   private static ProfileRef quaternaryCell;
   private static FontInfo quaternaryCellFont;
   public static Object[] quaternaryCellItems;
   private static ProfileRef quinaryCell;
   private static FontInfo quinaryCellFont;
   public static ProfileRef sectionLabel;
   private static FontInfo sectionLabelStyle;
   public static LayoutParams sectionRow;
   public static IndexedTable sectionSpacer;
   public static FontInfo fieldStyle;
   public static ProfileRef fieldLabel;
   public static ProfileRef fieldValue;
   public static ProfileRef fieldHint;
   public static FontInfo errorStyle;
   private static ProfileRef errorValueCell;
   public static ProfileRef errorCell;
   public static LayoutParams errorRow;
   public static ProfileRef countLabelCell;
   public static ProfileRef countHintCell;
   public static ProfileRef badgeCellAlt;
   private static ProfileRef badgeCell;
   public static ProfileRef borderedCell;
   /**
    * Assigned the very same array object as defaultFontArgs rather than a copy, so checkboxLabel
    * ends up sharing the font array with countLabelCell, listCellA and listCellB.
    */
   private static int[] checkboxFontArgs;
   private static LayoutParams checkboxRow;
   private static IndexedTable checkboxImage;
   private static ProfileRef checkboxLabel;
   public static Object[] optionItems;
   public static FontInfo doneStyle;
   /**
    * The only final field; Java requires the static block to assign it exactly once, and it does
    * so by loading the checkbox image during class initialization.
    */
   public static final SpriteSheet checkboxIcon;
   public static ProfileRef sideCellA;
   public static ProfileRef sideCellB;
   public static ProfileRef sideCellC;
   public static LayoutParams logoRow;
   public static IndexedTable logoSpacer;
   public static ProfileRef logoCell;
   private static IndexedTable footerImage;
   public static FontInfo footerStyle;
   public static LayoutParams footerRow;
   public static IndexedTable avatarBox;
   public static FontInfo avatarStyle;
   public static LayoutParams avatarRow;
   public static ProfileRef badgeLabel;
   public static LayoutParams badgeRow;
   public static IndexedTable trailingSpacer;
   public static IndexedTable leadingSpacer;
   public static ProfileRef trailingCell;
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
   public static ProfileRef progressCell;
   public static ProfileRef progressLabel;
   public static Object[] progressItems;
   public static Object[] progressItemsAlt;
   public static Object[] progressItemsAltB;
   public static Object[] progressItemsAltC;
   public static ProfileRef chipCell;
   public static LayoutParams chipRow;
   public static LayoutParams chipRowAlt;
   private static LayoutParams chipContainer;
   private static LayoutParams chipFooter;
   private static ProfileRef chipText;
   public static ProfileRef hintCell;
   public static ProfileRef listCellA;
   public static ProfileRef listCellB;
   public static ProfileRef footnoteCell;
   private static LayoutParams topDividerRow;
   private static LayoutParams topDividerPadding;
   private static LayoutParams bottomDividerRow;
   private static LayoutParams bottomDividerPadding;
   private static LayoutParams wrapRow;
   private static IndexedTable centerImage;

   /**
    * The names under which the screens read some of the styles above; each is the same object.
    */
   public static LayoutParams commentRow;
   public static ProfileRef contentCell;
   public static ProfileRef settingsLabel;
   public static Object[] deFrogListItemStates;
   public static FontInfo headerTitle;
   public static FontInfo headerSubtitle;
   public static FontInfo linkLabel;
   public static IndexedTable itemLayout;

   static {
      // Set spacing constants based on screen pixel width
      switch (StyleManager.screenPixelWidth) {
         // Only the exact widths 176, 360 and 480 get their own spacing; any other width, for
         // example 240 or 320, falls through to the default branch and gets 4 for all three
         // values.
         case 176:
            smallSpacing = 3;
            mediumSpacing = 3;
            // At 176 pixels largeSpacing is 4 while small and medium are 3; this is the only
            // branch where the three values differ.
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

      // doubleBaseMargin on the next line reads this value, so the two assignments must keep this
      // order; swapped, doubleBaseMargin would be computed from the default 0 and stay 0.
      baseMargin = 6;
      doubleBaseMargin = baseMargin << 1;

      // Header row layout
      headerRow = new LayoutParams();
      // Top and bottom use rowPaddingVertical, left and right use rowPaddingHorizontal. inputRowH
      // later copies these four numbers, so headerRow has to be built before it.
      headerRow.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      headerRow.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      headerRow.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      headerRow.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      headerRow.orientation = 0;
      // Each row that uses this painter is given its own new instance; headerRow and searchRow do
      // not share one.
      headerRow.background = new ThemeBackgroundPainter();

      // Search row layout
      searchRow = new LayoutParams();
      searchRow.paddingTop = resourceReader.getSize(DimenIds.searchPadding);
      searchRow.paddingBottom = resourceReader.getSize(DimenIds.searchPadding);
      searchRow.paddingLeft = resourceReader.getSize(DimenIds.searchPadding);
      searchRow.paddingRight = resourceReader.getSize(DimenIds.searchPadding);
      searchRow.orientation = 0;
      // The (-2, -2) pair given here recurs on searchField, titleLabel, emptyLabel and other
      // content elements, while most rows below use (-1, -2).
      searchRow.size = new Rect2(-2, -2);
      searchRow.background = new ThemeBackgroundPainter();

      searchField = new IndexedTable();
      searchField.size = new Rect2(-2, -2);
      searchField.alignment = 16;

      titleLabel = new IndexedTable();
      // The outer and inner title paddings are summed and applied to all four sides; an outer
      // value of 2 and an inner value of 3 would give 5 on every side.
      int titleMargin = resourceReader.getSize(DimenIds.titlePaddingOuter) + resourceReader.getSize(DimenIds.titlePaddingInner);
      titleLabel.paddingTop = titleMargin;
      titleLabel.paddingBottom = titleMargin;
      titleLabel.paddingLeft = titleMargin;
      titleLabel.paddingRight = titleMargin;
      // A single theme color read once, paired with the one-entry codes array on the next line,
      // which new int[1] fills with a single zero.
      titleLabel.backgroundColors = new int[]{resourceReader.getColor(ColorIds.titleBackground)};
      titleLabel.codes = new int[1];
      titleLabel.size = new Rect2(-2, -2);
      titleLabel.alignment = 16;
      // BorderStyle.getInstance is called with 0 here and with 1, 2, 3 and 4 for other elements
      // further down.
      titleLabel.background = BorderStyle.getInstance(0);

      // List header resource
      listHeader = new ProfileRef();
      // listHeader and listItem go through the same steps and differ only in the dimension id that
      // sets position. Each gets its own FontInfo and its own arrays, so editing one never affects
      // the other.
      listHeader.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listHeader.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listHeader.textStyle = new FontInfo();
      // Two theme colors, the plain and the focused list color; indices on the next line holds {0,
      // 16}, one entry per color.
      listHeader.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.listText), resourceReader.getColor(ColorIds.listTextFocused)};
      listHeader.textStyle.indices = new int[]{0, 16};
      // Builds a fresh array holding the same three values as defaultFontArgs instead of sharing
      // that array, so later writes into defaultFontArgs do not reach this style.
      listHeader.textStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      listHeader.size = new Rect2(-1, -2);
      // position comes from a theme dimension here, whereas most other profiles in this file set
      // position to a small literal such as 1 or 2.
      listHeader.position = resourceReader.getSize(DimenIds.listHeaderIndent);
      listHeader.active = true;
      listHeader.alignment = 16;

      // List item resource
      listItem = new ProfileRef();
      listItem.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listItem.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listItem.textStyle = new FontInfo();
      listItem.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.listText), resourceReader.getColor(ColorIds.listTextFocused)};
      listItem.textStyle.indices = new int[]{0, 16};
      listItem.textStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      listItem.size = new Rect2(-1, -2);
      listItem.position = resourceReader.getSize(DimenIds.listItemIndent);
      listItem.active = true;
      listItem.alignment = 16;

      // List item alt resource
      listItemAlt = new ProfileRef();
      listItemAlt.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listItemAlt.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listItemAlt.textStyle = new FontInfo();
      // Unlike listItem, this variant has a single color with a single zero index, no focused
      // color entry, the bold text font and a literal position of 1.
      listItemAlt.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.listText)};
      listItemAlt.textStyle.indices = new int[1];
      listItemAlt.textStyle.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      listItemAlt.size = new Rect2(-1, -2);
      listItemAlt.position = 1;
      listItemAlt.active = true;
      listItemAlt.alignment = 16;

      // Footer item resource
      footerItem = new ProfileRef();
      footerItem.textStyle = new FontInfo();
      footerItem.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.footerText)};
      footerItem.textStyle.indices = new int[1];
      footerItem.textStyle.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      // Sized from two explicit theme dimensions instead of the negative size pairs used by the
      // other list styles.
      footerItem.size = new Rect2(resourceReader.getSize(DimenIds.footerItemWidth), resourceReader.getSize(DimenIds.footerItemHeight));
      footerItem.alignment = 17;
      // A local painter owned only by footerItem; its color, visibility, border and corner arrays
      // each hold exactly one entry.
      BorderPainter2 footerBackground = new BorderPainter2();
      footerBackground.rightStyles = new int[]{resourceReader.getColor(ColorIds.footerBackground)};
      footerBackground.rightVisible = new boolean[]{true};
      footerBackground.borderStyles = new int[]{1};
      footerBackground.cornerStyles = new int[]{2};
      footerItem.background = footerBackground;

      // Check row resource
      checkRow = new ProfileRef();
      checkRow.textStyle = new FontInfo();
      checkRow.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.checkText), resourceReader.getColor(ColorIds.checkTextFocused)};
      checkRow.textStyle.indices = new int[]{0, 1};
      // Takes the face from fontPlainSmall itself, while most fontParams arrays built in this file
      // put the literal 64 in that first slot; its index pair is {0, 1} where the list styles use
      // {0, 16}.
      checkRow.textStyle.fontParams = new int[]{StyleManager.fontPlainSmall.getFace(), StyleManager.fontPlainSmall.getStyle(), StyleManager.fontPlainSmall.getSize()};
      checkRow.size = new Rect2(-2, -2);
      checkRow.position = 1;
      checkRow.active = true;
      checkRow.alignment = 16;

      // Side row A
      sideRowA = new LayoutParams();
      // sideRowA and sideRowB get identical padding, orientation and size from sideRowPadding;
      // only the background painter type differs between them.
      sideRowA.paddingTop = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowA.paddingBottom = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowA.paddingLeft = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowA.paddingRight = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowA.orientation = 0;
      sideRowA.size = new Rect2(-1, -2);
      sideRowA.background = new BarPainter();

      // Side row B
      sideRowB = new LayoutParams();
      sideRowB.paddingTop = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowB.paddingBottom = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowB.paddingLeft = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowB.paddingRight = resourceReader.getSize(DimenIds.sideRowPadding);
      sideRowB.orientation = 0;
      sideRowB.size = new Rect2(-1, -2);
      sideRowB.background = new SimpleRowBackground();

      // Spacer A
      spacerA = new IndexedTable();
      // Sized from the icon width and height dimensions; spacerB below does the same with the
      // thumbnail dimensions and a different alignment.
      spacerA.size = new Rect2(resourceReader.getSize(DimenIds.iconWidth), resourceReader.getSize(DimenIds.iconHeight));
      spacerA.alignment = 17;

      // Spacer B
      spacerB = new IndexedTable();
      spacerB.size = new Rect2(resourceReader.getSize(DimenIds.thumbWidth), resourceReader.getSize(DimenIds.thumbHeight));
      spacerB.alignment = 49;

      // Body row
      bodyRow = new LayoutParams();
      bodyRow.paddingLeft = resourceReader.getSize(DimenIds.sideRowPadding);
      bodyRow.paddingRight = resourceReader.getSize(DimenIds.sideRowPadding);
      // Orientation 1 where most rows in this file use 0; bodyRow has horizontal padding only and
      // no background painter.
      bodyRow.orientation = 1;
      bodyRow.size = new Rect2(-1, -2);
      bodyRow.alignment = 16;

      // Label style
      labelStyle = new FontInfo();
      // labelStyle and labelStyleAlt share the label color and differ only in bold versus regular
      // text font; the private labelStyleAlt is reached from outside as headerSubtitle.
      labelStyle.advances = new int[]{resourceReader.getColor(ColorIds.labelText)};
      labelStyle.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};

      labelStyleAlt = new FontInfo();
      labelStyleAlt.advances = new int[]{resourceReader.getColor(ColorIds.labelText)};
      labelStyleAlt.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

      // Hint style
      hintStyle = new FontInfo();
      // Same color and font values as sectionLabelStyle built later, but a separate object, so the
      // two can be changed independently.
      hintStyle.advances = new int[]{resourceReader.getColor(ColorIds.hintText)};
      hintStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

      // Count label
      countLabel = new IndexedTable();
      countLabel.size = new Rect2(-2, -2);
      countLabel.alignment = 53;

      // Toolbar row
      toolbarRow = new LayoutParams();
      // The three heights are read into locals because each is used twice: all three add up to the
      // row height, and the middle plus bottom parts become the bottom padding. Heights of 20, 4
      // and 6 give a row 30 high with a bottom padding of 10, leaving 30 minus the top padding
      // minus 10 for the buttons.
      int toolbarTopHeight = resourceReader.getSize(DimenIds.toolbarTopHeight);
      int toolbarMiddleHeight = resourceReader.getSize(DimenIds.toolbarMiddleHeight);
      int toolbarBottomHeight = resourceReader.getSize(DimenIds.toolbarBottomHeight);
      int totalTextHeight = toolbarTopHeight + toolbarMiddleHeight + toolbarBottomHeight;
      // This one value serves as the top, left and right padding of the toolbar row.
      int toolbarMarginSide = resourceReader.getSize(DimenIds.toolbarPadding);

      toolbarRow.size = new Rect2(-1, totalTextHeight);
      toolbarRow.paddingTop = toolbarMarginSide;
      toolbarRow.paddingBottom = toolbarMiddleHeight + toolbarBottomHeight;
      toolbarRow.paddingLeft = toolbarMarginSide;
      toolbarRow.paddingRight = toolbarMarginSide;
      toolbarRow.orientation = 0;
      toolbarRow.background = new BarBackground();

      // Toolbar button background style
      toolbarButtonStyle = new BorderPainter3();
      // Built before toolbarButton because that profile's background points to this painter; the
      // border width comes from a size dimension and the corner style is 2.
      toolbarButtonStyle.borderStyles = new int[]{resourceReader.getSize(DimenIds.toolbarButtonBorder)};
      toolbarButtonStyle.cornerStyles = new int[]{2};
      // The first flag copies StyleManager.useDefaultTextRendering as it stands when this block
      // runs; a later change to that setting does not update the array.
      toolbarButtonStyle.leftVisible = new boolean[]{StyleManager.useDefaultTextRendering, false};
      // One single-color array per state name, each read from its own theme color id.
      toolbarButtonStyle.defaultColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonDefault)};
      toolbarButtonStyle.onlineColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonOnline)};
      toolbarButtonStyle.homeColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonHome)};
      toolbarButtonStyle.statusColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonStatus)};
      toolbarButtonStyle.fallbackColors = new int[]{resourceReader.getColor(ColorIds.toolbarButtonFallback)};
      // fallbackColors2 is the same array object as fallbackColors, not a copy, so a write into
      // either changes both; fallbackWidths2 below is tied to fallbackWidths in the same way.
      toolbarButtonStyle.fallbackColors2 = toolbarButtonStyle.fallbackColors;
      toolbarButtonStyle.rightVisible = new boolean[]{true, false};
      // The width arrays are filled through getColor with the border color ids, not through
      // getSize.
      toolbarButtonStyle.defaultWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonDefaultBorder)};
      toolbarButtonStyle.onlineWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonOnlineBorder)};
      toolbarButtonStyle.homeWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonHomeBorder)};
      toolbarButtonStyle.statusWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonStatusBorder)};
      toolbarButtonStyle.fallbackWidths = new int[]{resourceReader.getColor(ColorIds.toolbarButtonFallbackBorder)};
      toolbarButtonStyle.fallbackWidths2 = toolbarButtonStyle.fallbackWidths;
      toolbarButtonStyle.indexSource = new int[]{8, 0};

      // Toolbar button resource
      toolbarButton = new ProfileRef();
      toolbarButton.paddingTop = resourceReader.getSize(DimenIds.toolbarButtonPaddingTop);
      toolbarButton.paddingBottom = resourceReader.getSize(DimenIds.toolbarButtonPaddingBottom);
      toolbarButton.paddingLeft = resourceReader.getSize(DimenIds.toolbarButtonPaddingLeft);
      toolbarButton.paddingRight = resourceReader.getSize(DimenIds.toolbarButtonPaddingRight);
      toolbarButton.size = new Rect2(-1, -2);
      toolbarButton.position = 1;
      // Like actionButton, cancelButton and emptyState, the toolbar button sets active to false,
      // whereas the list and chip styles set it to true.
      toolbarButton.active = false;
      toolbarButton.alignment = 17;
      toolbarButton.background = toolbarButtonStyle;

      // The text style here is a ThemeSelector, not a plain FontInfo. It holds the tab font and
      // five color sets of three entries each, and every set lists its colors in the order of
      // their ids: plain, Focused, Selected.
      ThemeSelector toolbarStyle = new ThemeSelector();
      toolbarStyle.fontParams = new int[]{StyleManager.tabsFont.getFace(), StyleManager.tabsFont.getStyle(), StyleManager.tabsFont.getSize()};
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
      // fallbackSet and offlineSet are one shared array, so the fallback and offline states use
      // identical colors and cannot be changed separately.
      toolbarStyle.fallbackSet = toolbarStyle.offlineSet;
      // toolbarButton keeps a reference to this selector, so any later edit to its color sets is
      // seen through toolbarButton as well.
      toolbarButton.textStyle = toolbarStyle;

      // Content row
      contentRow = new LayoutParams();
      contentRow.paddingTop = resourceReader.getSize(DimenIds.contentPaddingTop);
      contentRow.paddingBottom = resourceReader.getSize(DimenIds.contentPaddingBottom);
      contentRow.paddingLeft = resourceReader.getSize(DimenIds.contentPaddingLeft);
      contentRow.paddingRight = resourceReader.getSize(DimenIds.contentPaddingRight);
      contentRow.orientation = 0;
      contentRow.size = new Rect2(-1, -1);
      // contentRow shares the (-1, -1) size pair with inputRowC, chipRow and chipContainer; each
      // of its four paddings comes from a separate dimension.
      contentRow.background = new BorderedPanel();

      // Action button; aligned left unless the buttons are centered
      actionButton = new ProfileRef();
      // actionButton and cancelButton follow the same recipe, each with its own padding
      // dimensions, and differ only in the alignment chosen when the device condition holds.
      actionButton.paddingTop = resourceReader.getSize(DimenIds.actionButtonPaddingTop);
      actionButton.paddingBottom = resourceReader.getSize(DimenIds.actionButtonPaddingBottom);
      actionButton.paddingLeft = resourceReader.getSize(DimenIds.actionButtonPaddingLeft);
      actionButton.paddingRight = resourceReader.getSize(DimenIds.actionButtonPaddingRight);
      actionButton.textStyle = new FontInfo();
      actionButton.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.buttonText), resourceReader.getColor(ColorIds.buttonTextFocused)};
      actionButton.textStyle.indices = new int[]{0, 1};
      // Each button gets its own new three-element array from fontTextBiggerBold, face included.
      actionButton.textStyle.fontParams = new int[]{
              StyleManager.fontTextBiggerBold.getFace(),
              StyleManager.fontTextBiggerBold.getStyle(),
              StyleManager.fontTextBiggerBold.getSize()
      };
      actionButton.size = new Rect2(-1, -2);
      actionButton.position = 1;
      actionButton.active = false;
      // The value is 3 only when the device is not a touch screen and reverseSoftKeys is
      // false. Either condition alone gives 17, the same value cancelButton uses in that case.
      actionButton.alignment = !DeviceConfig.isPointerEnabled() && !DeviceConfig.reverseSoftKeys ? 3 : 17;
      // Both buttons point at the single ButtonTheme.background object, so a change made to it
      // shows on both.
      actionButton.background = ButtonTheme.background;

      // Cancel button; aligned right unless the buttons are centered
      cancelButton = new ProfileRef();
      cancelButton.paddingTop = resourceReader.getSize(DimenIds.cancelButtonPaddingTop);
      cancelButton.paddingBottom = resourceReader.getSize(DimenIds.cancelButtonPaddingBottom);
      cancelButton.paddingLeft = resourceReader.getSize(DimenIds.cancelButtonPaddingLeft);
      cancelButton.paddingRight = resourceReader.getSize(DimenIds.cancelButtonPaddingRight);
      cancelButton.textStyle = new FontInfo();
      cancelButton.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.buttonText), resourceReader.getColor(ColorIds.buttonTextFocused)};
      cancelButton.textStyle.indices = new int[]{0, 1};
      cancelButton.textStyle.fontParams = new int[]{
              StyleManager.fontTextBiggerBold.getFace(),
              StyleManager.fontTextBiggerBold.getStyle(),
              StyleManager.fontTextBiggerBold.getSize()
      };
      cancelButton.size = new Rect2(-1, -2);
      cancelButton.position = 1;
      cancelButton.active = false;
      // Tests the same condition as actionButton; when it holds, this button takes 5 while
      // actionButton takes 3.
      cancelButton.alignment = !DeviceConfig.isPointerEnabled() && !DeviceConfig.reverseSoftKeys ? 5 : 17;
      cancelButton.background = ButtonTheme.background;

      // Divider row
      dividerRow = new LayoutParams();
      dividerRow.size = new Rect2(-1, -2);
      dividerRow.orientation = 0;
      dividerRow.alignment = 17;
      // Uses BorderStyle instance 3 and no padding, while the divider rows near the end of the
      // block use instance 4.
      dividerRow.background = BorderStyle.getInstance(3);

      // Gap row
      gapRow = new LayoutParams();
      // Height is one theme dimension, with no padding, background color or painter set.
      gapRow.size = new Rect2(-1, resourceReader.getSize(DimenIds.gapHeight));
      gapRow.orientation = 0;

      // Empty label
      emptyLabel = new IndexedTable();
      emptyLabel.paddingTop = resourceReader.getSize(DimenIds.emptyLabelPadding);
      emptyLabel.paddingBottom = resourceReader.getSize(DimenIds.emptyLabelPadding);
      emptyLabel.paddingLeft = resourceReader.getSize(DimenIds.emptyLabelPadding);
      emptyLabel.paddingRight = resourceReader.getSize(DimenIds.emptyLabelPadding);
      emptyLabel.size = new Rect2(-2, -2);
      emptyLabel.alignment = 1;

      // Empty state resource
      emptyState = new ProfileRef();
      emptyState.size = new Rect2(-2, -2);
      emptyState.active = false;
      emptyState.position = 1;
      emptyState.alignment = 17;

      // Built as a local and attached to emptyState, its only holder; indices is a single zero
      // matching the single theme color.
      FontInfo emptyFontInfo = new FontInfo();
      emptyFontInfo.fontParams = new int[]{
              StyleManager.fontTextBold.getFace(),
              StyleManager.fontTextBold.getStyle(),
              StyleManager.fontTextBold.getSize()
      };
      emptyFontInfo.indices = new int[1];
      emptyFontInfo.advances = new int[]{resourceReader.getColor(ColorIds.emptyText)};
      emptyState.textStyle = emptyFontInfo;

      // Panel states
      panelStates = new BorderPainter2();
      // panelStates and buttonStates are filled with equal values but are separate objects:
      // statusRow draws with panelStates, while six cell styles draw with buttonStates. Each array
      // has two entries, border 0 with gray and border defaultPriority with the accent color.
      panelStates.borderStyles = new int[]{0, defaultPriority};
      panelStates.leftStyles = new int[]{StyleManager.colorGray217, StyleManager.colorAccent};
      panelStates.indexSource = new int[]{0, 1};

      // Status row
      statusRow = new LayoutParams();
      statusRow.paddingTop = Dimensions.cellPadding;
      statusRow.paddingBottom = Dimensions.cellPadding;
      statusRow.paddingLeft = Dimensions.cellPadding;
      statusRow.paddingRight = Dimensions.cellPadding;
      statusRow.orientation = 0;
      // statusRow sets a one-entry background color array in addition to the panelStates painter
      // assigned below.
      statusRow.backgroundColors = new int[]{0xFFFFFF};
      statusRow.size = new Rect2(-1, -2);
      // Margins are set on the Rect2 created on the line above; the first argument is 0 and the
      // other three are Dimensions.cellMargin.
      statusRow.size.setMargins(0, Dimensions.cellMargin, Dimensions.cellMargin, Dimensions.cellMargin);
      statusRow.background = panelStates;

      // Close row
      closeRow = new LayoutParams();
      closeRow.size = new Rect2(-1, -2);
      // Only the third margin slot is non-zero, taken from StyleManager.genericMarginH.
      closeRow.size.setMargins(0, 0, StyleManager.genericMarginH, 0);
      closeRow.orientation = 0;

      // Button states
      buttonStates = new BorderPainter2();
      // This single painter is shared by primaryIcon, secondaryIcon, primaryCell, tertiaryCell,
      // quaternaryCell and quinaryCell, so editing its arrays restyles all six at once.
      buttonStates.borderStyles = new int[]{0, defaultPriority};
      buttonStates.leftStyles = new int[]{StyleManager.colorGray217, StyleManager.colorAccent};
      buttonStates.indexSource = new int[]{0, 1};

      // Icon states
      iconStates = new BorderPainter2();
      // A one-state variant of buttonStates holding only the gray entry, with a single zero index.
      iconStates.borderStyles = new int[]{0};
      iconStates.leftStyles = new int[]{StyleManager.colorGray217};
      iconStates.indexSource = new int[1];

      // Primary icon
      primaryIcon = new ProfileRef();
      // Margins and padding come from the width-dependent spacing chosen by the switch. At 360
      // pixels this gives margins 0, 6, 0, 6 and padding 6 on every side; at 176 pixels margins 0,
      // 3, 0, 3 and padding 3.
      primaryIcon.size = new Rect2(-1, -2);
      primaryIcon.size.setMargins(0, smallSpacing, 0, smallSpacing);
      primaryIcon.paddingLeft = mediumSpacing;
      primaryIcon.paddingRight = mediumSpacing;
      primaryIcon.paddingTop = mediumSpacing;
      primaryIcon.paddingBottom = mediumSpacing;
      primaryIcon.textStyle = new FontInfo();
      // Every cell style in this group shares the Dimensions.cellFontParams array by reference
      // instead of building its own.
      primaryIcon.textStyle.fontParams = Dimensions.cellFontParams;
      primaryIcon.textStyle.advances = new int[1];
      primaryIcon.backgroundColors = new int[]{0xFFFFFF};
      primaryIcon.background = buttonStates;
      primaryIcon.position = 1;

      // Secondary icon
      secondaryIcon = new ProfileRef();
      secondaryIcon.size = new Rect2(-1, -2);
      // Identical to primaryIcon except that all four margins are smallSpacing rather than only
      // the second and fourth.
      secondaryIcon.size.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
      secondaryIcon.paddingLeft = mediumSpacing;
      secondaryIcon.paddingRight = mediumSpacing;
      secondaryIcon.paddingTop = mediumSpacing;
      secondaryIcon.paddingBottom = mediumSpacing;
      secondaryIcon.textStyle = new FontInfo();
      secondaryIcon.textStyle.fontParams = Dimensions.cellFontParams;
      secondaryIcon.textStyle.advances = new int[1];
      secondaryIcon.backgroundColors = new int[]{0xFFFFFF};
      secondaryIcon.background = buttonStates;
      secondaryIcon.position = 1;

      // One FontInfo shared by primaryIconItems, secondaryIconItems, progressItems and
      // progressItemsAltB, so a change to it reaches all four arrays.
      iconFontInfo = new FontInfo();
      iconFontInfo.fontParams = Dimensions.cellFontParams;
      iconFontInfo.advances = new int[]{0xCCCCCC};
      primaryIconItems = new Object[]{primaryIcon, iconFontInfo};
      secondaryIconItems = new Object[]{secondaryIcon, iconFontInfo};

      // Primary cell
      primaryCell = new ProfileRef();
      // primaryCell, tertiaryCell, quaternaryCell and quinaryCell repeat the icon recipe: same
      // padding, font array, background color and painter. They differ only in margins and in
      // position, which is 2, 3, 4 and 5 respectively against 1 for both icons.
      primaryCell.size = new Rect2(-1, -2);
      primaryCell.size.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
      primaryCell.paddingLeft = mediumSpacing;
      primaryCell.paddingRight = mediumSpacing;
      primaryCell.paddingTop = mediumSpacing;
      primaryCell.paddingBottom = mediumSpacing;
      primaryCell.textStyle = new FontInfo();
      primaryCell.textStyle.fontParams = Dimensions.cellFontParams;
      primaryCell.textStyle.advances = new int[1];
      primaryCell.backgroundColors = new int[]{0xFFFFFF};
      primaryCell.background = buttonStates;
      primaryCell.position = 2;

      // Each cell gets its own FontInfo with the same font array and the same color, so the cell
      // fonts are equal in value yet separate objects.
      primaryCellFont = new FontInfo();
      primaryCellFont.fontParams = Dimensions.cellFontParams;
      primaryCellFont.advances = new int[]{0xCCCCCC};
      Object[] primaryCellItems = {primaryCell, primaryCellFont};

      // Tertiary cell
      tertiaryCell = new ProfileRef();
      tertiaryCell.size = new Rect2(-1, -2);
      // Margins follow primaryIcon's pattern, with 0 and smallSpacing alternating, rather than
      // primaryCell's four equal margins.
      tertiaryCell.size.setMargins(0, smallSpacing, 0, smallSpacing);
      tertiaryCell.paddingLeft = mediumSpacing;
      tertiaryCell.paddingRight = mediumSpacing;
      tertiaryCell.paddingTop = mediumSpacing;
      tertiaryCell.paddingBottom = mediumSpacing;
      tertiaryCell.textStyle = new FontInfo();
      tertiaryCell.textStyle.fontParams = Dimensions.cellFontParams;
      tertiaryCell.textStyle.advances = new int[1];
      tertiaryCell.backgroundColors = new int[]{0xFFFFFF};
      tertiaryCell.background = buttonStates;
      tertiaryCell.position = 3;

      tertiaryCellFont = new FontInfo();
      tertiaryCellFont.fontParams = Dimensions.cellFontParams;
      tertiaryCellFont.advances = new int[]{0xCCCCCC};
      // This array is also published as deFrogListItemStates at the end of the block, so both
      // names refer to the same object.
      tertiaryCellItems = new Object[]{tertiaryCell, tertiaryCellFont};

      // Quaternary cell
      quaternaryCell = new ProfileRef();
      quaternaryCell.size = new Rect2(-1, -2);
      quaternaryCell.size.setMargins(0, smallSpacing, 0, smallSpacing);
      quaternaryCell.paddingLeft = mediumSpacing;
      quaternaryCell.paddingRight = mediumSpacing;
      quaternaryCell.paddingTop = mediumSpacing;
      quaternaryCell.paddingBottom = mediumSpacing;
      quaternaryCell.textStyle = new FontInfo();
      quaternaryCell.textStyle.fontParams = Dimensions.cellFontParams;
      quaternaryCell.textStyle.advances = new int[1];
      quaternaryCell.backgroundColors = new int[]{0xFFFFFF};
      quaternaryCell.background = buttonStates;
      quaternaryCell.position = 4;

      quaternaryCellFont = new FontInfo();
      quaternaryCellFont.fontParams = Dimensions.cellFontParams;
      quaternaryCellFont.advances = new int[]{0xCCCCCC};
      quaternaryCellItems = new Object[]{quaternaryCell, quaternaryCellFont};

      // Quinary cell
      quinaryCell = new ProfileRef();
      quinaryCell.size = new Rect2(-1, -2);
      // quinaryCell repeats primaryCell's four equal smallSpacing margins; only its position
      // differs.
      quinaryCell.size.setMargins(smallSpacing, smallSpacing, smallSpacing, smallSpacing);
      quinaryCell.paddingLeft = mediumSpacing;
      quinaryCell.paddingRight = mediumSpacing;
      quinaryCell.paddingTop = mediumSpacing;
      quinaryCell.paddingBottom = mediumSpacing;
      quinaryCell.textStyle = new FontInfo();
      quinaryCell.textStyle.fontParams = Dimensions.cellFontParams;
      quinaryCell.textStyle.advances = new int[1];
      quinaryCell.backgroundColors = new int[]{0xFFFFFF};
      quinaryCell.background = buttonStates;
      quinaryCell.position = 5;

      quinaryCellFont = new FontInfo();
      quinaryCellFont.fontParams = Dimensions.cellFontParams;
      quinaryCellFont.advances = new int[]{0xCCCCCC};
      Object[] quinaryCellItems = {quinaryCell, quinaryCellFont};

      // Section label
      sectionLabel = new ProfileRef();
      // Top and bottom use the vertical section dimension and left and right the horizontal one;
      // sideCellC later reuses the same four values.
      sectionLabel.paddingTop = resourceReader.getSize(DimenIds.sectionPaddingVertical);
      sectionLabel.paddingBottom = resourceReader.getSize(DimenIds.sectionPaddingVertical);
      sectionLabel.paddingLeft = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      sectionLabel.paddingRight = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      sectionLabel.textStyle = new FontInfo();
      sectionLabel.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.sectionText)};
      sectionLabel.textStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      sectionLabel.size = new Rect2(-1, -2);
      sectionLabel.active = true;
      sectionLabel.alignment = 16;

      // Private, and reached from outside only as headerTitle through the alias assigned at the
      // end of the block.
      sectionLabelStyle = new FontInfo();
      sectionLabelStyle.advances = new int[]{resourceReader.getColor(ColorIds.hintText)};
      sectionLabelStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

      // Section row
      sectionRow = new LayoutParams();
      // Same padding source, orientation, size and painter type as sideRowB, but a separate object
      // with its own painter instance.
      sectionRow.paddingLeft = resourceReader.getSize(DimenIds.sideRowPadding);
      sectionRow.paddingRight = resourceReader.getSize(DimenIds.sideRowPadding);
      sectionRow.paddingTop = resourceReader.getSize(DimenIds.sideRowPadding);
      sectionRow.paddingBottom = resourceReader.getSize(DimenIds.sideRowPadding);
      sectionRow.orientation = 0;
      sectionRow.size = new Rect2(-1, -2);
      sectionRow.background = new SimpleRowBackground();

      sectionSpacer = new IndexedTable();
      sectionSpacer.size = new Rect2(-2, -2);
      sectionSpacer.alignment = 17;

      // Field style
      fieldStyle = new FontInfo();
      // From here on several styles set font directly to a StyleManager font object instead of
      // filling a three-element fontParams array; both forms are used on FontInfo in this file.
      fieldStyle.font = StyleManager.fontTextBold;
      fieldStyle.advances = new int[]{resourceReader.getColor(ColorIds.fieldText)};

      fieldLabel = new ProfileRef();
      fieldLabel.textStyle = new FontInfo();
      fieldLabel.textStyle.font = StyleManager.fontBoldLarge;
      fieldLabel.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.fieldText)};
      fieldLabel.size = new Rect2(-1, -2);
      fieldLabel.alignment = 17;

      fieldValue = new ProfileRef();
      // Vertical padding is copied from ButtonTheme.paddingVertical once, here, rather than read
      // from the theme table.
      fieldValue.paddingTop = ButtonTheme.paddingVertical;
      fieldValue.paddingBottom = ButtonTheme.paddingVertical;
      fieldValue.textStyle = new FontInfo();
      fieldValue.textStyle.font = StyleManager.fontTextBold;
      fieldValue.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      fieldValue.size = new Rect2(-1, -2);
      fieldValue.alignment = 48;

      // Like fieldValue but with the regular text font and no padding; it is also published as
      // settingsLabel.
      fieldHint = new ProfileRef();
      fieldHint.textStyle = new FontInfo();
      fieldHint.textStyle.font = StyleManager.fontText;
      fieldHint.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      fieldHint.size = new Rect2(-1, -2);
      fieldHint.alignment = 48;

      // Error style
      errorStyle = new FontInfo();
      // A FontInfo that also carries a size. errorCell below uses this very object as its text
      // style, so changes to errorStyle show in errorCell too.
      errorStyle.font = StyleManager.fontTextBold;
      errorStyle.advances = new int[]{resourceReader.getColor(ColorIds.errorText)};
      errorStyle.size = new Rect2(-1, -2);

      // Has its own FontInfo with the same font and color as errorStyle instead of sharing that
      // object.
      errorValueCell = new ProfileRef();
      errorValueCell.textStyle = new FontInfo();
      errorValueCell.textStyle.font = StyleManager.fontTextBold;
      errorValueCell.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.errorText)};
      errorValueCell.size = new Rect2(-1, -2);

      errorCell = new ProfileRef();
      errorCell.textStyle = errorStyle;
      errorCell.size = new Rect2(-1, -2);

      errorRow = new LayoutParams();
      errorRow.orientation = 1;
      // Orientation 1 and one background color from the separator color id; no size or padding is
      // set.
      errorRow.backgroundColors = new int[]{resourceReader.getColor(ColorIds.separatorColor)};

      countLabelCell = new ProfileRef();
      // Top padding is copied from ButtonTheme.labelPaddingTop.
      countLabelCell.paddingTop = ButtonTheme.labelPaddingTop;
      countLabelCell.textStyle = new FontInfo();
      // Shares the defaultFontArgs array with checkboxLabel, listCellA and listCellB; writing one
      // element here changes the font of all four.
      countLabelCell.textStyle.fontParams = defaultFontArgs;
      countLabelCell.size = new Rect2(-1, -2);
      countLabelCell.alignment = 16;

      countHintCell = new ProfileRef();
      countHintCell.textStyle = new FontInfo();
      countHintCell.textStyle.font = StyleManager.fontTextBold;
      countHintCell.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.fieldText)};
      countHintCell.size = new Rect2(-1, -2);
      countHintCell.alignment = 48;

      badgeCellAlt = new ProfileRef();
      badgeCellAlt.textStyle = new FontInfo();
      badgeCellAlt.textStyle.font = StyleManager.fontText;
      badgeCellAlt.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      badgeCellAlt.size = new Rect2(-1, -2);

      // Private twin of badgeCellAlt that adds a background from BorderStyle instance 1 and a
      // theme bottom padding; borderedCell below takes instance 1 with nothing else set.
      badgeCell = new ProfileRef();
      badgeCell.textStyle = new FontInfo();
      badgeCell.textStyle.font = StyleManager.fontText;
      badgeCell.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      badgeCell.size = new Rect2(-1, -2);
      badgeCell.background = BorderStyle.getInstance(1);
      badgeCell.paddingBottom = resourceReader.getSize(DimenIds.badgePaddingBottom);

      borderedCell = new ProfileRef();
      borderedCell.background = BorderStyle.getInstance(1);

      // Checkbox row: container, image, label and image path
      checkboxFontArgs = defaultFontArgs;
      // Checkbox padding is the literal 4 on every side and does not follow the screen-width
      // spacing chosen earlier.
      checkboxRow = new LayoutParams();
      checkboxRow.orientation = 0;
      checkboxRow.paddingLeft = 4;
      checkboxRow.paddingRight = 4;
      checkboxRow.paddingTop = 4;
      checkboxRow.paddingBottom = 4;

      checkboxImage = new IndexedTable();
      checkboxImage.size = new Rect2(-2, -2);
      checkboxImage.paddingRight = 4;
      checkboxImage.alignment = 48;
      checkboxImage.values2 = new int[]{0, 8, 1, 9};

      checkboxLabel = new ProfileRef();
      checkboxLabel.size = new Rect2(-1, -2);
      checkboxLabel.alignment = 16;
      checkboxLabel.textStyle = new FontInfo();
      checkboxLabel.textStyle.advances = new int[1];
      checkboxLabel.textStyle.fontParams = checkboxFontArgs;
      // Four elements in fixed order: row layout, image layout, label profile and image path
      // string. The same path literal is loaded into checkboxIcon a few lines below, so the two
      // must be changed together.
      optionItems = new Object[]{checkboxRow, checkboxImage, checkboxLabel, "component/checkbox/checkbox_square.png"};

      doneStyle = new FontInfo();
      doneStyle = new FontInfo();
      doneStyle.advances = new int[]{5855577};
      doneStyle.font = StyleManager.fontTextBold;
      // Loads the image during class initialization, so StyleManager.loadImage runs the first time
      // MainLayout is used.
      checkboxIcon = new SpriteSheet(StyleManager.loadImage("component/checkbox/checkbox_square.png"));

      // sideCellA and sideCellB differ only in alignment, 17 and 16; both take all four paddings
      // from ButtonTheme.
      sideCellA = new ProfileRef();
      sideCellA.paddingTop = ButtonTheme.paddingVertical;
      sideCellA.paddingBottom = ButtonTheme.paddingVertical;
      sideCellA.paddingLeft = ButtonTheme.paddingHorizontal;
      sideCellA.paddingRight = ButtonTheme.paddingHorizontal;
      sideCellA.textStyle = new FontInfo();
      sideCellA.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      sideCellA.textStyle.font = StyleManager.fontTextBold;
      sideCellA.size = new Rect2(-1, -2);
      sideCellA.alignment = 17;

      sideCellB = new ProfileRef();
      sideCellB.paddingTop = ButtonTheme.paddingVertical;
      sideCellB.paddingBottom = ButtonTheme.paddingVertical;
      sideCellB.paddingLeft = ButtonTheme.paddingHorizontal;
      sideCellB.paddingRight = ButtonTheme.paddingHorizontal;
      sideCellB.textStyle = new FontInfo();
      sideCellB.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      sideCellB.textStyle.font = StyleManager.fontTextBold;
      sideCellB.size = new Rect2(-1, -2);
      sideCellB.alignment = 16;

      // No size or alignment is set; its padding uses the section dimensions in the same roles as
      // sectionLabel.
      sideCellC = new ProfileRef();
      sideCellC.textStyle = new FontInfo();
      sideCellC.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      sideCellC.textStyle.font = StyleManager.fontText;
      sideCellC.paddingBottom = resourceReader.getSize(DimenIds.sectionPaddingVertical);
      sideCellC.paddingLeft = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      sideCellC.paddingRight = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      sideCellC.paddingTop = resourceReader.getSize(DimenIds.sectionPaddingVertical);

      // Logo row
      logoRow = new LayoutParams();
      // logoRow, footerRow and avatarRow all take their height from bannerHeight, so the three
      // bands change together with that one dimension.
      logoRow.size = new Rect2(-1, resourceReader.getSize(DimenIds.bannerHeight));
      logoRow.background = new ColorBarPainter();

      logoSpacer = new IndexedTable();
      logoSpacer.size = new Rect2(-1, -1);
      logoSpacer.alignment = 17;

      logoCell = new ProfileRef();
      logoCell.size = new Rect2(-1, -2);
      logoCell.paddingTop = resourceReader.getSize(DimenIds.logoCellPaddingTop);

      footerImage = new IndexedTable();
      footerImage.size = new Rect2(-1, -2);
      footerImage.alignment = 3;

      // Footer style
      footerStyle = new FontInfo();
      footerStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      footerStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};

      footerRow = new LayoutParams();
      footerRow.size = new Rect2(-1, resourceReader.getSize(DimenIds.bannerHeight));
      footerRow.orientation = 0;
      footerRow.background = new SimpleRowBackground();

      // Avatar
      avatarBox = new IndexedTable();
      avatarBox.paddingTop = resourceReader.getSize(DimenIds.avatarPaddingTop);
      avatarBox.paddingBottom = resourceReader.getSize(DimenIds.avatarPaddingBottom);
      avatarBox.paddingLeft = resourceReader.getSize(DimenIds.avatarPaddingLeft);
      avatarBox.paddingRight = resourceReader.getSize(DimenIds.avatarPaddingRight);
      avatarBox.size = new Rect2(-2, -2);
      avatarBox.alignment = 16;

      // Like errorStyle, this FontInfo also sets size and alignment.
      avatarStyle = new FontInfo();
      avatarStyle.advances = new int[]{resourceReader.getColor(ColorIds.avatarText)};
      avatarStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      avatarStyle.size = new Rect2(-1, -2);
      avatarStyle.alignment = 19;

      avatarRow = new LayoutParams();
      avatarRow.size = new Rect2(-1, resourceReader.getSize(DimenIds.bannerHeight));
      avatarRow.orientation = 0;
      avatarRow.background = new SimpleRowBackground();

      // Badge
      badgeLabel = new ProfileRef();
      // Badge text uses fontPlainSmall with the avatar text color, the same color id avatarStyle
      // uses.
      FontInfo badgeText = new FontInfo();
      badgeText.font = StyleManager.fontPlainSmall;
      badgeText.advances = new int[]{resourceReader.getColor(ColorIds.avatarText)};
      badgeLabel.textStyle = badgeText;
      badgeLabel.size = new Rect2(-1, -2);
      badgeLabel.alignment = 17;

      // Published also as commentRow by the aliases at the end of the block.
      badgeRow = new LayoutParams();
      badgeRow.size = new Rect2(-1, -2);
      badgeRow.orientation = 0;

      // trailingSpacer and leadingSpacer differ only in the first size value, -2 against -1.
      trailingSpacer = new IndexedTable();
      trailingSpacer.size = new Rect2(-2, -1);
      trailingSpacer.alignment = 17;

      leadingSpacer = new IndexedTable();
      leadingSpacer.size = new Rect2(-1, -1);
      leadingSpacer.alignment = 17;

      trailingCell = new ProfileRef();
      FontInfo trailingText = new FontInfo();
      trailingText.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      trailingText.font = StyleManager.fontText;
      trailingCell.textStyle = trailingText;
      trailingCell.size = new Rect2(-1, -2);
      trailingCell.alignment = 1;

      wideRow = new LayoutParams();
      // Only orientation is set; padding, size and background keep whatever LayoutParams gives a
      // new object.
      wideRow.orientation = 1;

      // Input rows
      inputRowA = new LayoutParams();
      // inputRowA to inputRowG start from the same row padding dimensions and vary orientation,
      // size and background; A, B, C and D each get their own new ItemBackground.
      inputRowA.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowA.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowA.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowA.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowA.size = new Rect2(-1, -2);
      inputRowA.orientation = 0;
      inputRowA.background = new ItemBackground();

      inputRowB = new LayoutParams();
      inputRowB.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowB.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowB.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowB.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowB.size = new Rect2(-1, -2);
      inputRowB.orientation = 1;
      inputRowB.background = new ItemBackground();

      inputRowC = new LayoutParams();
      inputRowC.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowC.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowC.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowC.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowC.orientation = 1;
      inputRowC.size = new Rect2(-1, -1);
      inputRowC.background = new ItemBackground();

      inputRowD = new LayoutParams();
      inputRowD.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowD.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      // Horizontal padding is reduced by smallSpacing; with rowPaddingHorizontal of 10 this gives
      // 7 at 176 pixels and 4 at 360 pixels. Nothing here keeps the result from falling below zero
      // if the dimension is smaller than smallSpacing.
      inputRowD.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal) - smallSpacing;
      inputRowD.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal) - smallSpacing;
      inputRowD.orientation = 1;
      inputRowD.size = new Rect2(-1, -2);
      inputRowD.background = new ItemBackground();

      inputRowE = new LayoutParams();
      inputRowE.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowE.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowE.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowE.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowE.orientation = 1;
      inputRowE.size = new Rect2(-1, -2);

      inputRowF = new LayoutParams();
      inputRowF.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowF.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowF.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowF.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowF.orientation = 0;
      inputRowF.background = BorderStyle.getInstance(2);

      inputRowG = new LayoutParams();
      inputRowG.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowG.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      inputRowG.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowG.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      inputRowG.orientation = 0;
      // Set to null explicitly, so inputRowG carries no painter.
      inputRowG.background = null;

      inputRowH = new LayoutParams();
      // Copies headerRow's padding numbers as they are at this point, so headerRow must already be
      // built, and later edits to headerRow do not reach inputRowH.
      inputRowH.paddingTop = headerRow.paddingTop;
      inputRowH.paddingBottom = headerRow.paddingBottom;
      // largeSpacing / 2 is integer division: 4 gives 2, 6 gives 3 and 8 gives 4 extra pixels on
      // the left.
      inputRowH.paddingLeft = headerRow.paddingLeft + largeSpacing / 2;
      inputRowH.paddingRight = headerRow.paddingRight;
      inputRowH.size = new Rect2(-2, -2);
      inputRowH.orientation = 1;

      inputRowI = new LayoutParams();
      inputRowI.size = new Rect2(-1, -2);
      inputRowI.orientation = 0;

      inputRowJ = new LayoutParams();
      inputRowJ.orientation = 1;
      inputRowJ.alignment = 3;
      inputRowJ.background = FrameStyle.getInstance(FrameStyle.styleHeaderDark);
      // Height is twice the vertical section padding plus the frame line width; a padding of 5 and
      // a line width of 1 give 11.
      int frameHeight = (resourceReader.getSize(DimenIds.sectionPaddingVertical) << 1) + FrameStyle.lineWidth;
      inputRowJ.size = new Rect2(-1, frameHeight);

      // Progress
      progressCell = new ProfileRef();
      // Width is a fixed theme dimension while the height value is -2. This one profile is the
      // first element of all four progress item arrays.
      progressCell.size = new Rect2(resourceReader.getSize(DimenIds.progressCellWidth), -2);
      progressCell.alignment = 53;
      // Sums the two width-dependent spacings: 6 at 176 pixels, 8 by default, 12 at 360 and 16 at
      // 480.
      progressCell.paddingTop = mediumSpacing + smallSpacing;
      FontInfo progressCellText = new FontInfo();
      progressCellText.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      progressCellText.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      progressCell.textStyle = progressCellText;

      progressLabel = new ProfileRef();
      progressLabel.size = new Rect2(-1, -2);
      progressLabel.active = true;
      progressLabel.alignment = 51;
      // Sums Dimensions.cellPadding and Dimensions.cellMargin, the same two values statusRow uses
      // for its padding and margins.
      progressLabel.paddingTop = Dimensions.cellPadding + Dimensions.cellMargin;
      progressLabel.paddingLeft = resourceReader.getSize(DimenIds.sectionPaddingHorizontal);
      FontInfo progressLabelText = new FontInfo();
      progressLabelText.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      progressLabelText.fontParams = new int[]{64, StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      progressLabel.textStyle = progressLabelText;

      // Each progress array has three elements: progressCell, then a cell style, then a font
      // style. progressItemsAltB pairs primaryCell with the shared iconFontInfo rather than with
      // primaryCellFont.
      progressItems = new Object[]{progressCell, secondaryIcon, iconFontInfo};
      progressItemsAlt = new Object[]{progressCell, primaryCell, primaryCellFont};
      progressItemsAltB = new Object[]{progressCell, primaryCell, iconFontInfo};
      progressItemsAltC = new Object[]{progressCell, quinaryCell, quinaryCellFont};

      // Chips
      chipCell = new ProfileRef();
      // chipCell's text style gets only fontParams, with no color array.
      chipCell.textStyle = new FontInfo();
      chipCell.textStyle.fontParams = new int[]{64, StyleManager.fontText.getStyle(), StyleManager.fontText.getSize()};
      chipCell.size = new Rect2(-1, -2);
      chipCell.active = true;
      chipCell.alignment = 16;

      chipRow = new LayoutParams();
      chipRow.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipRow.orientation = 0;
      chipRow.size = new Rect2(-1, -1);

      chipRowAlt = new LayoutParams();
      chipRowAlt.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipRowAlt.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipRowAlt.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      chipRowAlt.paddingRight = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      chipRowAlt.orientation = 0;
      // Same row padding dimensions and BorderStyle instance number as inputRowF.
      chipRowAlt.background = BorderStyle.getInstance(2);

      chipContainer = new LayoutParams();
      chipContainer.paddingTop = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipContainer.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipContainer.size = new Rect2(-1, -1);
      chipContainer.orientation = 0;

      chipFooter = new LayoutParams();
      chipFooter.paddingBottom = resourceReader.getSize(DimenIds.rowPaddingVertical);
      chipFooter.size = new Rect2(-1, -2);
      chipContainer.orientation = 0;

      chipText = new ProfileRef();
      chipText.textStyle = new FontInfo();
      chipText.size = new Rect2(-1, -2);
      chipText.active = true;
      chipText.alignment = 16;
      Object[] chipItems = {primaryIcon, primaryIcon, Dimensions.cellMarker};

      hintCell = new ProfileRef();
      hintCell.textStyle = new FontInfo();
      hintCell.textStyle.advances = new int[]{resourceReader.getColor(ColorIds.valueText)};
      hintCell.textStyle.font = StyleManager.fontText;
      hintCell.size = new Rect2(-1, -2);

      // listCellA and listCellB differ only in position, 2 and 3; both share defaultFontArgs and
      // have a one-entry zero color array.
      listCellA = new ProfileRef();
      listCellA.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listCellA.textStyle = new FontInfo();
      listCellA.textStyle.advances = new int[1];
      listCellA.textStyle.fontParams = defaultFontArgs;
      listCellA.size = new Rect2(-1, -2);
      listCellA.position = 2;
      listCellA.active = true;
      listCellA.alignment = 16;

      listCellB = new ProfileRef();
      listCellB.paddingLeft = resourceReader.getSize(DimenIds.rowPaddingHorizontal);
      listCellB.textStyle = new FontInfo();
      listCellB.textStyle.advances = new int[1];
      listCellB.textStyle.fontParams = defaultFontArgs;
      listCellB.size = new Rect2(-1, -2);
      listCellB.position = 3;
      listCellB.active = true;
      listCellB.alignment = 16;

      // Cell padding on every side and cell margin on every side come from Dimensions. Its single
      // color entry is 0, and its font array is built from fontTextBold with the face included.
      footnoteCell = new ProfileRef();
      footnoteCell.paddingLeft = Dimensions.cellPadding;
      footnoteCell.paddingRight = Dimensions.cellPadding;
      footnoteCell.paddingTop = Dimensions.cellPadding;
      footnoteCell.paddingBottom = Dimensions.cellPadding;
      footnoteCell.textStyle = new FontInfo();
      footnoteCell.textStyle.fontParams = new int[]{StyleManager.fontTextBold.getFace(), StyleManager.fontTextBold.getStyle(), StyleManager.fontTextBold.getSize()};
      footnoteCell.textStyle.advances = new int[]{0};
      footnoteCell.active = true;
      footnoteCell.size = new Rect2(-1, -2);
      footnoteCell.size.setMargins(Dimensions.cellMargin, Dimensions.cellMargin, Dimensions.cellMargin, Dimensions.cellMargin);
      footnoteCell.alignment = 17;

      // Divider rows above and below content
      topDividerRow = new LayoutParams();
      // topDividerRow and bottomDividerRow mirror each other: the top row puts dividerMargin in
      // the second margin slot, the bottom row in the fourth. Both use BorderStyle instance 4 with
      // baseMargin as side padding.
      topDividerRow.paddingLeft = baseMargin;
      topDividerRow.paddingRight = baseMargin;
      topDividerRow.orientation = 0;
      topDividerRow.size = new Rect2(-1, -2);
      topDividerRow.size.setMargins(0, Dimensions.dividerMargin, 0, 0);
      topDividerRow.background = BorderStyle.getInstance(4);

      // Separate padding layouts with dividerPadding above and below and orientation 1, built once
      // each for the top and bottom dividers.
      topDividerPadding = new LayoutParams();
      topDividerPadding.paddingTop = Dimensions.dividerPadding;
      topDividerPadding.paddingBottom = Dimensions.dividerPadding;
      topDividerPadding.orientation = 1;
      topDividerPadding.size = new Rect2(-1, -2);

      bottomDividerRow = new LayoutParams();
      bottomDividerRow.paddingLeft = baseMargin;
      bottomDividerRow.paddingRight = baseMargin;
      bottomDividerRow.orientation = 0;
      bottomDividerRow.size = new Rect2(-1, -2);
      bottomDividerRow.size.setMargins(0, 0, 0, Dimensions.dividerMargin);
      bottomDividerRow.background = BorderStyle.getInstance(4);

      bottomDividerPadding = new LayoutParams();
      bottomDividerPadding.paddingTop = Dimensions.dividerPadding;
      bottomDividerPadding.paddingBottom = Dimensions.dividerPadding;
      bottomDividerPadding.orientation = 1;
      bottomDividerPadding.size = new Rect2(-1, -2);

      wrapRow = new LayoutParams();
      wrapRow.orientation = 0;
      wrapRow.size = new Rect2(-2, -2);

      centerImage = new IndexedTable();
      centerImage.size = new Rect2(-2, -2);
      centerImage.alignment = 17;
      centerImage.values2 = new int[]{0, 1};

      // The aliases come last because each copies the reference its source holds at that moment;
      // placed earlier, they would copy null. Reassigning a source field afterwards does not move
      // its alias, while edits made inside a shared object are seen through both names.
      commentRow = badgeRow;
      contentCell = fieldValue;
      settingsLabel = fieldHint;
      // deFrogListItemStates is the same array as tertiaryCellItems, so editing an element through
      // one name edits it for the other.
      deFrogListItemStates = tertiaryCellItems;
      headerTitle = sectionLabelStyle;
      // headerTitle and headerSubtitle give outside code access to the private sectionLabelStyle
      // and labelStyleAlt.
      headerSubtitle = labelStyleAlt;
      linkLabel = fieldStyle;
      itemLayout = sectionSpacer;
   }
}
