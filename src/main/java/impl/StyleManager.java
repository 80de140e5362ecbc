/*
 * Holds the application's whole visual style as static state: colors, fonts, margins, spacers,
 * icon and image sizes, the screen size and a cache of images read from resources. Class loading
 * fixes the image path prefix, loads a handful of default images and sets built-in defaults. init
 * then picks the device's display profile, fills the layout values from one of seven screen-format
 * tables, applies per-model adjustments, resolves fonts and color arrays, and scales icon sizes
 * through UiDimensions. When the Special_Note property asks for it, init also lets application
 * properties replace many values. All fields are shared by every caller, so layout code should
 * read them only after init has returned; the remaining methods answer from this state:
 * orientation, per-service image sizes and icons, and two queries that go through the service
 * registry.
 */
package impl;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.DisplayProfile;
import unnamed.GameCanvas;
import unnamed.ManagerAccess;
import unnamed.MenuEntry;
import unnamed.PanelRenderer;
import unnamed.PreloadRegistry;
import unnamed.ServiceIcons;
import unnamed.ServiceRegistry;
import unnamed.SourceType;
import unnamed.UiDimensions;
import unnamed.Widget;
import unnamed.Log;

/**
 * Every member is static, so there is one style per running application. init overwrites these
 * fields in place, and anything that copied a value or an array earlier keeps the old one.
 */
public final class StyleManager extends ManagerAccess {

    /**
     * Set only in init: a ColorTheme built for screenPixelWidth when the final theme name equals
     * DeFrog ignoring case, otherwise null. Readers must therefore handle null for every other
     * theme and for any time before init has run.
     */
    public static ScalableTable theme;

    /**
     * Starts as the built-in name and is replaced in init by the THEME application property when
     * one is present. Every comparison against DeFrog ignores case, so any capitalisation of that
     * name selects the same branches.
     */
    public static String themeName = "Frog";
    /**
     * Evaluated once at class load from the built-in name, which gives false for Frog. init
     * recomputes it from the final themeName, so code reading it before init sees only the
     * built-in result.
     */
    public static boolean useDeFrogTheme = themeName.equalsIgnoreCase("DeFrog");
    /**
     * Always assigned together with useDeFrogTheme and from the same test, so the two flags hold
     * equal values.
     */
    public static boolean deFrogThemeEnabled = themeName.equalsIgnoreCase("DeFrog");
    
    
    // Path prefix for all resolution dependent icons and images.
    // Use method getImage(String path) to access these
    private static String iconPathPrefix;
    /**
     * Maps a path relative to iconPathPrefix to its Image. It has no initializer and is created on
     * first use inside getImage, because static field initializers further down call getImage
     * while the class is still loading. Entries are never removed, so every image fetched through
     * getImage stays in memory, and a failed load stays cached as emptyImage and is not retried.
     */
    private static Hashtable imageCache;

    static {
        // Runs at class load, before the image fields below are initialized, since their
        // initializers build paths from iconPathPrefix. It needs MainMIDlet.instance and the
        // PreloadRegistry lookup to work before StyleManager is first touched. Example: with a
        // profile title starting with BB, service/rss.png is read from
        // /UI/res/Icon_240x320/service/rss.png; otherwise it is read from /service/rss.png.
        if ( isBlackBerry() ) {
            iconPathPrefix = "/UI/res/Icon_240x320/";
        } else {
            iconPathPrefix = "/";
        }     
    }

    /**
     * Finds the display profile by the DeviceName application property and answers whether that
     * entry's title starts with BB. A device without a matching entry is treated as Unknown and
     * yields false. The result chooses the image path prefix at class load, and init asks for it
     * again at its very end.
     */
    private static boolean isBlackBerry() {
        // getAppProperty returns null when DeviceName is absent from the application descriptor or
        // manifest, and that null is what the registry lookup then receives.
        String deviceName = ((MIDlet) MainMIDlet.instance).getAppProperty("DeviceName");
        MenuEntry entry;
        String familyName;

        // The entry is kept only to read its title; the profile it points at is not used here,
        // unlike in init.
        if ( (entry = PreloadRegistry.getInstance().findProfileByModel(deviceName)) != null ) {
            familyName = entry.title;
        } else {
            familyName = "Unknown";
        }

        return familyName.startsWith("BB");
    }

    /**
     * Returns the cached image for path, loading it through loadImage on first request. Because
     * loadImage answers a failed load with emptyImage instead of null, the Hashtable put never
     * receives null, and a missing resource is logged once and then served as the shared 1x1
     * placeholder on every later call. Callers asking for the same path receive the same instance.
     */
    public static Image getImage(String path) {
        // Lazy creation covers whichever static initializer reaches getImage first during class
        // loading.
        if ( imageCache == null ) {
            imageCache = new Hashtable();
        }

        Image img = (Image) imageCache.get(path);

        if ( img == null ) {
            img = loadImage(path);
            imageCache.put(path, img);
        }

        return img;
    }

    /**
     * Reads path below iconPathPrefix without consulting or filling the cache, so each call loads
     * the resource again; the two carousel images use it directly. Any exception, a missing
     * resource included, is logged with the full path and answered with emptyImage, so the result
     * is never null and a failed load shows up as a 1x1 image.
     */
    public static Image loadImage(String path) {
        String fullPath = iconPathPrefix + path;
        try {
            return Image.createImage(fullPath);
        } catch ( Exception ex ) {
            Log.error("StyleManager.getImage()", ex,
                      "ERROR WHILE LOADING: " + fullPath);
            return emptyImage;
        }
    }

    /**
     * Packs three channels into 0xRRGGBB by shifting red 16 bits and green 8 bits, with no alpha
     * byte. Example: rgb(255, 114, 0) gives 0xFF0000 | 0x007200 | 0x00 = 0xFF7200. Channels are
     * not masked, so each must stay within 0 to 255; a green of 256 would carry into the red byte.
     */
    public static int rgb(int red, int green, int blue) {
        return red << 16 | green << 8 | blue;
    }

    /**
     * Returns 176 until init copies the profile width or setScreenSize replaces it.
     * screenPixelWidth is a separate value fixed by the screen format and does not follow this
     * one.
     */
    public static int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Returns 176 until init or setScreenSize sets it; isSmallScreen divides by this value, so it
     * must stay nonzero.
     */
    public static int getScreenHeight() {
        return screenHeight;
    }
    
    /**
     * Must stay above every static initializer that loads an image, because static initializers
     * run top to bottom and loadImage returns this field on failure. Declared later, it would
     * still be null at that point, and getImage would hand null to the Hashtable, which rejects
     * null values. It is also what makes a failed default profile image report 1 x 1 for the sizes
     * derived further down.
     */
    public static final Image emptyImage = Image.createImage(1, 1);

    private static int colorAccentBlue = rgb(52, 145, 220);
    /**
     * rgb(6, 122, 180) packs to 0x067AB4.
     */
    public static final int colorDeepBlue = rgb(6, 122, 180);

    // Accent colors for certain elements
    public static final int colorOrange = rgb(255, 153, 0); // RGB 255,153,0
    public static final int colorOrangeRed = rgb(255, 114, 0); // RGB 255,114,0
    public static final int colorLightOrange = rgb(255, 163, 89); // RGB 255,163,89

    //Generic colors
    public static final int colorGrayLight = rgb(191, 191, 191);
    /**
     * rgb(242, 242, 242) packs to 0xF2F2F2. init places it in popupColors, the subtitle, drawer
     * and header boxes, the second separator gradient, the unselected tab color and the scrollbar
     * gradient, and it is the class-load value of listColorUnderline.
     */
    private static int colorOffWhite = rgb(242, 242, 242);
    /**
     * Gray 115 is used in init for the scrollbar knob and for the menu and popup rounded scrollbar
     * colors.
     */
    private static int colorGrayDark = rgb(115, 115, 115);

    public static final int colorGray102 = rgb(102, 102, 102);
    public static final int colorGray153 = rgb(153, 153, 153);
    public static final int colorGray217 = rgb(217, 217, 217);
    public static final int colorNearBlack = rgb(32, 32, 32);

    public static final int colorGray128 = rgb(128, 128, 128);
    public static final int colorGray184 = rgb(184, 184, 184);
    public static final int colorGray230 = rgb(230, 230, 230);
    private static int colorWhite254 = rgb(254, 254, 254);
    private static int colorGray134 = rgb(134, 134, 134);
    public static final int colorGray204 = rgb(204, 204, 204);
    public static final int colorGray247 = rgb(247, 247, 247);

    /**
     * colorAccent is rgb(255, 114, 0) = 0xFF7200, and init places it in colorsBoxTurquoise,
     * colorsBoxMenu and drawerColorsBoxFocused. These aliases copy the int value at class load, so
     * each is a fixed number rather than a link to the palette entry.
     */
    public static final int colorAccent = colorOrangeRed;
    public static final int colorDisabled = colorGray217;
    public static final int colorSubdued = colorGray184;
    /**
     * rgb(254, 254, 254) packs to 0xFEFEFE, one step below white in each channel.
     */
    public static final int colorHighlight = colorWhite254;
    /**
     * Decided once at class load from DeviceConfig.isPointerEnabled: pointer devices get gray 184,
     * others the orange-red accent. init does not recompute it, so DeviceConfig must already
     * answer correctly when StyleManager is first loaded.
     */
    public static final int colorAccentSecondary = DeviceConfig.isPointerEnabled() ? colorSubdued : colorOrangeRed;
    public static final int colorShadow = colorGray204;
    public static final int colorMuted = colorGray134;

    /**
     * These four private aliases only feed arrays built in init. The two divider grays supply the
     * last entry of colorsBoxTurquoise, colorsBoxMenu and drawerColorsBoxFocused and the first
     * entry of colorsBoxOutlineNormal; the two orange-reds supply the first entry of
     * colorsBoxTurquoise and of colorsBoxOutlineFocused.
     */
    private static int colorDividerLight = colorGray217;
    private static int colorDividerSoft = colorGray217;
    private static int colorBorderOrange = colorOrangeRed;
    private static int colorFocusOrange = colorOrangeRed;

    /**
     * Defaults before init. In this class useAlternateLayout is only ever assigned false, while
     * useDropShadowImages and useGradient are cleared for listed models and, in override mode,
     * read from USE_IMAGES_IN_DROP_SHADOW and USE_GRADIENT.
     */
    public static boolean useAlternateLayout = false;
    public static boolean useDropShadowImages = true;
    public static boolean useGradient = true;

    public static boolean showChannelsInRegisterRss = false;

    public static boolean showSlideAnimation = false;
    public static boolean showListItemImage = true;
    public static boolean useDefaultTextRendering = false;
    private static boolean showDetailItemImage = true;
    public static boolean BLUR_TEXT_USE = true;

    /**
     * 25 by default; init lowers it to 15 for the SAM family and two listed models, and in
     * override mode MAX_NON_VIRTUAL_LIST_ELEMENTS can set any value, including one above 25.
     */
    public static int maxNonVirtualListElements = 25;
    /**
     * Changed only by MAX_VIRTUAL_LIST_ELEMENTS in override mode; otherwise it stays 50.
     */
    private static int maxVirtualListElements = 50;

    public static boolean useTouchFeedback = true;
    public static boolean saveNonProfileImagesToRms = false;

    /**
     * 176 x 176 until init copies the profile size. With equal sides isLandscape is false, so
     * before init every orientation query answers portrait.
     */
    private static int screenWidth = 176;
    private static int screenHeight = 176;
    /**
     * Zero until init, where each screen format fixes it at 480, 360, 240 or 176 regardless of
     * screenWidth. It is the width handed to UiDimensions scaling and to ColorTheme, and
     * setScreenSize does not change it.
     */
    public static int screenPixelWidth;
    
    // Most of these keys can be set by using a context profile
    
    public static boolean ignoreSystemSizeChangedEvent = false;

    /**
     * The six proportional fonts built here are the only fonts fontByName can return.
     * loadFontSetting names a font by comparing it with these six, so a font obtained any other
     * way is treated as FONT_PLAIN_SMALL.
     */
    public static final Font fontPlainSmall = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static Font fontBoldSmall = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

    private static Font fontPlainMedium = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    private static Font fontBoldMedium = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    private static Font fontPlainLarge = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);

    public static final Font fontBoldLarge = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

    // image outline offset
    public static int imageOutlineMargin = 4;

    /**
     * Null until init, which builds it as gray 184, gray 184, gray 247 and white; override mode
     * may replace it from MENU_BACKGROUND_PURPLE.
     */
    public static int[] menuBackgroundPurple;

    /**
     * Both null until init. colorsBoxTurquoise starts with the focus orange-red and colorsBoxMenu
     * with the accent, three entries of orange-red in all, and both end with the divider gray 217.
     */
    private static int[] colorsBoxTurquoise;
    private static int[] colorsBoxMenu;

    /**
     * Null until init: three entries of gray 191 followed by gray 242.
     */
    private static int[] subtitleBackgroundGray;

    /**
     * Zero until init sets 127; ALPHA_DIMMING can replace it in override mode.
     */
    public static int alphaDimming;

    /**
     * Zero until init sets gray 184, the same gray as colorSubdued; ALPHA_DIMMING_COLOR can
     * replace it in override mode.
     */
    public static int alphaDimmingColor;

    /**
     * Gray 242 from class load; only LIST_COLOR_UNDERLINE and LIST_COLOR_DOT in override mode
     * change these two, no screen format touches them.
     */
    private static int listColorUnderline = colorOffWhite;
    private static int listColorDot = 0x00AA00;

    //Default Thumbnail icon width and height
    public static int defaultListItemIconWidth = 24;
    /**
     * Both 24 until init replaces them with UiDimensions.tinyIconSize and tinyIconSizeAlt. In
     * override mode they are then read from DEFAULT_MYSPACE_LINK_ICON_SIZE and
     * DEFAULT_MYSPACE_LINK_ICON_HEIGHT.
     */
    public static int defaultListItemIconHeight = 24;

    /**
     * Zero until init, then 0 when drop-shadow images are on and 4 when they are off. Example: on
     * any model for which init clears useDropShadowImages, both offsets become 4.
     */
    public static int dropShadowOffsetX;
    public static int dropShadowOffsetY;

    // Text color for http links
    private static int colorLink = 0x0080FF;
    /**
     * Focused links use the orange-red accent and plain links the class-load blue; COLOR_LINK and
     * COLOR_FOCUSED_LINK replace both in override mode.
     */
    private static int colorFocusedLink = colorOrangeRed;

    /**
     * Zero until a screen format sets them, from 2 and 6 on the low formats to 6 and 16 on the VGA
     * formats and LandscapeHigh.
     */
    private static int landingPageMarginH;
    private static int landingPageArrowSize;

    /**
     * Zero unless one of the model or family checks in init raises it to 72, 100, 150 or 200;
     * LANDING_HOME_DRAWER_MINIMAL_HEIGHT can replace it in override mode.
     */
    public static int landingHomeDrawerMinimalHeight = 0;

    /**
     * Loaded with loadImage, so these two bypass the cache; getImage on the same paths would load
     * them a second time.
     */
    public static Image carouselGlowImage = loadImage("component/carousel/glow.png");
    public static Image carouselBackgroundImage = loadImage("component/carousel/bg.png");
    /**
     * 6 and 56 are class-load values. Each of the seven screen formats sets both, from 5 and 42 on
     * the low formats to 12 and 111 on the VGA formats.
     */
    public static int carouselItemGap = 6;
    public static int carouselPanelHeight = 56;

    /**
     * Zero until the format table fills them. V4 is 4 on LandscapeVGA and LandscapeHigh and 0 on
     * every other format.
     */
    private static int cmdlineMarginV1;
    private static int cmdlineMarginV2;
    private static int cmdlineMarginV3;
    private static int cmdlineMarginV4;

    /**
     * Null until init: fontTextBiggerBold under the DeFrog theme, fontTextBigger otherwise;
     * CMDLINE_FONT can replace it in override mode.
     */
    public static Font cmdlineFont;
    /**
     * Set in init to rgb(32, 32, 32).
     */
    public static int cmdlineColorText;
    /**
     * Null until init, which builds four entries whose second one is 0 and whose last is gray 217.
     */
    private static int[] cmdlineColorsBox;
    /**
     * Null until init. The three separator arrays share their first two entries and differ only in
     * the last two.
     */
    public static int[] separatorGradientColor1;
    public static int[] separatorGradientColor2;
    private static int[] separatorGradientColor3;

    /**
     * Zero until init sets gray 134 for normal menu text and 0 for selected menu text.
     */
    public static int menuColorText;
    public static int menuColorTextSelected;
    /**
     * Both set in init to fontTextBiggerBold; MENU_FONT_SUB and MENU_FONT_MAIN may replace them in
     * override mode.
     */
    public static Font menuFontSub;
    public static Font menuFontMain;
    /**
     * Not touched by the screen formats; only MENU_OFFSET in override mode changes it.
     */
    public static int menuOffset = 4;

    // Popup Margins.
    public static int popupMarginH;
    /**
     * Zero until init; popupMarginH and popupMarginV range from 3 and 8 on the low formats to 8
     * and 20 on PortraitVGA.
     */
    public static int popupMarginV;
    /**
     * All three popup spacers get the same value within each format: 12, 9, 8, 6 or 5 from the VGA
     * formats down to the low ones.
     */
    private static int popupSpacerV1;
    private static int popupSpacerV2;
    private static int popupSpacerV3;

    // Popup Content font.
    public static Font popupFont;
    /**
     * Null until init, which builds three entries: gray 242, white and gray 191.
     */
    public static int[] popupColors;
    /**
     * These defaults reference the cached fonts declared above, which must come first in the file
     * because static initializers run in order. init replaces fontText, fontTextBold,
     * fontTextBigger and fontTextBiggerBold from the profile, while fontAnimText and
     * popupTitleFont stay null until init.
     */
    public static Font fontText = fontPlainSmall;
    public static Font fontTextBold = fontBoldSmall;
    public static Font fontTextBiggerBold = fontBoldMedium;
    public static Font fontAnimText;
    private static Font popupTitleFont;
    private static Font fontTextBigger = fontPlainMedium;

    /**
     * Fetched through getImage during class loading, so this path is cached from the start.
     */
    public static Image sidewaysScrollArrowImage = getImage("component/scrollbar/sideways_scroll_arrow.png");

    // Colors and margins for drawer and drawerGroup components.
    private static int drawerMarginH;
    /**
     * drawerMarginH and drawerMarginV are equal within each format table: 4 on the VGA formats and
     * LandscapeHigh, 3 on PortraitHalfVGA and 2 elsewhere.
     */
    private static int drawerMarginV;

    /**
     * Both drawer text colors become gray 128 in init, so focused and unfocused drawer text look
     * the same unless DRAWER_COLOR_TEXT or DRAWER_COLOR_TEXT_FOCUSED say otherwise in override
     * mode.
     */
    private static int drawerColorText;
    private static int drawerColorTextFocused;

    /**
     * Null until init; the normal box starts with 0 followed by grays, while the focused box holds
     * three accent entries and the divider gray.
     */
    private static int[] drawerColorsBox;
    private static int[] drawerColorsBoxFocused;

    /**
     * Zero until init. H1 to H3 share one value per format and H4 is equal or larger, for example
     * 4, 4, 4 and 6 on the VGA formats and 2, 2, 2 and 2 on the low ones.
     */
    private static int headerSpacerH1;
    private static int headerSpacerH2;
    private static int headerSpacerH3;
    private static int headerSpacerH4;

    /**
     * Ranges from 3 on LandscapeVGA and LandscapeHigh to 12 on PortraitVGA.
     */
    public static int headerSpacerV;
    private static Font drawerBoxFont;

    /**
     * Null until init, which sets each of these fonts to fontText except streamDrawerTitleFont,
     * which gets fontTextBold; timeSpacerSide in this group comes from the format table instead.
     */
    private static Font todayDrawerFont;
    private static Font streamDrawerFont;
    private static Font streamDrawerTitleFont;
    private static Font statusComponentTextFont;
    private static Font statusComponentTitleFont;
    private static int timeSpacerSide;
    private static Font textLabelCaptionFont;
    private static Font textLabelTextFont;

    // Coloring for header.
    public static Font headerFontMain;
    /**
     * Null until init: headerFontSub gets fontTextBiggerBold and headerFontCredit fontTextBigger.
     */
    private static Font headerFontSub;
    private static Font headerFontCredit;

    /**
     * Null until init: gray 191 and gray 242 alternating across four entries.
     */
    public static int[] headerColorsTitleBox;

    /**
     * Set in init to 0 for the title and rgb(32, 32, 32) for the subtitle.
     */
    public static int headerColorTitleText;
    public static int headerColorSubtitleText;
    /**
     * Set in init to the same value as headerColorCarouselBackground.
     */
    private static int headerColorSubtitleBackground;
    private static int headerColorCarouselBackground;

    /**
     * After init, white for the tab background and the selected tab and gray 242 for unselected
     * tabs.
     */
    public static int colorTabsBackground;
    private static int colorTabsSelected;
    private static int colorTabsUnselected;

    /**
     * Null until init: fontText for the three families listed there and fontTextBold for every
     * other family.
     */
    public static Font tabsFont;

    /**
     * Zero until the format table sets them; horizontal runs from 0 on PortraitLow to 4 on the
     * larger formats, top and bottom from 1 on LandscapeLow to 6 on the VGA formats.
     */
    public static int tabsSlotsMarginHoriz;
    public static int tabsSlotsMarginTop;
    public static int tabsSlotsMarginBottom;

    /**
     * Set in init: false only when the theme is DeFrog and the device family starts with the
     * prefix tested there, true otherwise.
     */
    public static boolean useDefaultTextRenderingFlag;

    /**
     * genericColorBg becomes white in init; the generic margins come from the format table, from 4
     * on LandscapeVGA up to 20 on PortraitVGA, with V and H always equal.
     */
    public static int genericColorBg;
    public static int genericMarginV;
    public static int genericMarginH;

    /**
     * Only the VGA-class formats set these, to 100 x 38, or 75 x 29 on PortraitHalfVGA. The four
     * High and Low formats keep the value already held, 24 x 24 at class load, unless
     * TOUCH_AREA_MINIMAL_WIDTH and TOUCH_AREA_MINIMAL_HEIGHT replace it in override mode.
     */
    public static int touchAreaMinimalWidth = 24;
    public static int touchAreaMinimalHeight = 24;

    /**
     * Zero until the format table sets them; V1 and V3 range from 1 on the low formats to 3.
     */
    public static int doubleButtonSpacerV1;
    public static int doubleButtonSpacerV3;

    /**
     * Every format replaces both, for example 45 and 6 on the VGA formats, 34 and 5 on
     * PortraitHalfVGA and 17 and 3 on the low formats.
     */
    public static int listTitleH = 22;
    public static int listSeparatorH = 2;

    /**
     * The three horizontal spacers share one value per format, 2 on the VGA formats and
     * LandscapeHigh and 1 elsewhere; V2 is 0 only on PortraitHigh.
     */
    private static int doubleButtonSpacerH1;
    private static int doubleButtonSpacerH2;
    private static int doubleButtonSpacerH3;
    private static int doubleButtonSpacerV2;

    /**
     * Null until init copies fontText into both.
     */
    private static Font headerLabelFontTitle;
    private static Font headerLabelFontContent;

    /**
     * Null until init: the main font gets fontTextBold and the sub font fontText.
     */
    private static Font doubleButtonFontMain;
    private static Font doubleButtonFontSub;

    private static Font separatorFont;

    /**
     * Null until init, which sets all four notifier fonts to fontText.
     */
    private static Font notifierFontNewMain;
    private static Font notifierFontNewSub;
    private static Font notifierFontOldMain;
    private static Font notifierFontOldSub;

    private static Font drawerFontTitle;

    /**
     * Null until init: fontTitle gets fontTextBold and fontSubTitle fontText.
     */
    public static Font fontTitle;
    private static Font fontSubTitle;

    private static Font fontSettingsText;

    public static Font tipsTricksTextFont;
    public static Font mainTextFont;

    /**
     * Every format sets 0; only HORIZO_TEXT_LABLE_H_MARGIN in override mode gives it another
     * value.
     */
    private static int horizoTextLabelHMargin;

    /**
     * Zero until init; the three V spacers share one value per format, 4 on PortraitVGA and 2 on
     * the PortraitHigh and low formats.
     */
    private static int fieldsetSpacerV1;
    private static int fieldsetSpacerV2;
    private static int fieldsetSpacerV3;
    private static int fieldset2Space;
    public static int fieldsetMarginText;

    /**
     * Null until init: the caption gets fontTextBold and the text box fontText.
     */
    public static Font fieldsetFontCaption;
    private static Font fieldsetFontTextbox;

    /**
     * Null until init; each holds two entries, a border color then white, gray 217 when normal and
     * orange-red when focused.
     */
    private static int[] colorsBoxOutlineNormal;
    private static int[] colorsBoxOutlineFocused;

    /**
     * The two filterbox margins are equal within every format, from 2 on the PortraitHigh and low
     * formats to 4 on PortraitVGA.
     */
    private static int filterboxMarginOuter;
    private static int filterboxMarginInner;
    private static Font filterboxFont;

    /**
     * Per format: 32 on the VGA formats, 24 on PortraitHalfVGA, 20 on LandscapeHigh, 16 on
     * PortraitHigh and 32 on both low formats.
     */
    private static int checkboxSize;

    private static int checkboxSpacerH;
    private static int checkboxSpacerV1;
    private static int checkboxSpacerV2;

    /**
     * Null until init: the caption gets fontText and the title caption fontTextBold.
     */
    private static Font checkboxFontCaption;
    public static Font checkboxFontTitleCaption;

    /**
     * The outer margin comes from the format table, 2 to 4 pixels.
     */
    private static int chateventlistMarginOuter;
    private static int chateventlistMarginInner;
    private static Font chateventlistFont;
    public static Font listIndexTitleFont;
    private static int chateventlistColorHeader;

    /**
     * Ranges from 5 on the low formats to 12 on PortraitVGA.
     */
    private static int aboutSpacerV;

    // Main ListBox scrollbar
    public static int mainScrollbarSpacing = 2;
    /**
     * Class-load values. Every format in init replaces width, margin, minimum height, spacing and
     * offset, with the minimum height always the margin halved and rounded down.
     */
    public static int mainScrollbarOffset = 8;

    public static int mainScrollbarWidth = 9;
    public static int mainScrollbarMinHeight = 2;
    public static int mainScrollbarMargin = 2;

    /**
     * Zero until init sets gray 115 for the knob and gray 191 for the border.
     */
    public static int mainScrollbarColorKnob;
    public static int mainScrollbarColorBorder;

    /**
     * Null until init, which builds a single entry of gray 242.
     */
    public static int[] mainScrollbarColorsGradient;

    /**
     * Null until init; both rounded scrollbar arrays hold four entries, gray 115 three times with
     * 0 in the third slot.
     */
    public static int[] menuRoundedScrollbarColors;

    public static int[] popupRoundedScrollbarColors;

    /**
     * 3, 6 and 12 are never changed by the format tables; only the COMPONENT_ITEM_CONTENT keys in
     * override mode replace them.
     */
    private static int componentItemContentMarginH = 3;
    private static int componentItemContentMarginV = 6;
    private static int componentItemContentOffsetV = 12;

    //Default Facebook Image
    private static Image facebookDefaultProfileImage = getImage("service/sn/facebook/default_profile.png");

    // Facebook profile image height and width
    private static int fbProfileImageHeight = facebookDefaultProfileImage.getHeight();
    /**
     * Taken from the default image's size at class load. If that image failed to load it is the 1
     * x 1 emptyImage, so both values are 1; FB_PROFILE_IMAGE_HEIGHT and FB_PROFILE_IMAGE_WIDTH can
     * replace them in override mode.
     */
    private static int fbProfileImageWidth = facebookDefaultProfileImage.getWidth();

    // Facebook Event image height and width
    private static int fbEventImageHeight;
    /**
     * Zero until init; every screen format sets 16 for both, as it does for the two MySpace event
     * sizes below.
     */
    private static int fbEventImageWidth;

    /**
     * Loaded through getImage, so getServiceIcon returns this same cached instance.
     */
    private static Image twitterDefaultProfileImage = getImage("service/sn/twitter/default_profile.png");

    //Twitter profile image height and width
    private static int twProfileImageHeight = twitterDefaultProfileImage.getHeight();
    /**
     * Read from the default Twitter image at class load; a failed load gives 1 for both, as with
     * the Facebook sizes.
     */
    private static int twProfileImageWidth = twitterDefaultProfileImage.getWidth();

    //Default MySpace Image
    private static Image myspaceDefaultProfileImage = getImage("service/sn/myspace/default_profile.png");

    // My space profile image height and Width
    private static int myspaceProfileImageHeight = myspaceDefaultProfileImage.getHeight();

    /**
     * Read from the default MySpace image at class load, with the same 1 x 1 outcome on a failed
     * load.
     */
    private static int myspaceProfileImageWidth = myspaceDefaultProfileImage.getWidth();

    // My space Event image height and Width
    private static int myspaceEventImageHeight;

    /**
     * Zero until init sets 16; MYSPACE_EVENT_IMAGE_WIDTH can replace it in override mode.
     */
    private static int myspaceEventImageWidth;
    
    //Default RSS Image
    public static Image rssIcon = getImage("service/rss.png");

    //RSS image height and width
    private static int rssImageHeight = rssIcon.getHeight();
    /**
     * Derived from rssIcon at class load; RSS_IMAGE_HEIGHT and RSS_IMAGE_WIDTH can replace both in
     * override mode.
     */
    private static int rssImageWidth = rssIcon.getWidth();

    //Smallest icon size
    public static int iconSizeDefault = 16;

    //Default Thumbnails icon Width & Height
    public static int defaultThumbnailsIconWidth = 32;
    /**
     * The thumbnail, details-view and image-view sizes in this group are only class-load values;
     * init replaces all six from UiDimensions using SMALL, MEDIUM and LARGE.
     */
    public static int defaultThumbnailsIconHeight = 32;

    //Default Details View icon Width & Height
    public static int defaultDetailsViewIconWidth = 48;
    public static int defaultDetailsViewIconHeight = 48;

    //Default Image View icon Width & Height
    public static int defaultImageViewIconWidth = 200;
    public static int defaultImageViewIconHeight = 200;
    
    // Text line spacing in pixels
    public static int textLineSpacing = 3 * fontText.getHeight();

    /**
     * True once init has seen Special_Note equal to LoadOverrideStyle ignoring case; this is the
     * override mode in which application properties replace the computed style. Nothing in this
     * class sets it back to false, so a later init call keeps override mode on.
     */
    private static boolean overrideStyleLoaded = false;

    /**
     * Empty until init reads Special_Note with the current value as fallback.
     */
    private static String specialNote = "";

    /**
     * Null until init copies the profile's screen format, whose exact name chooses the format
     * table.
     */
    private static String screenFormatName;

    /**
     * Configures every style field for one device, in a fixed order: profile lookup, optional
     * profile overrides, screen size, format table, model checks, theme flag, fonts, color arrays,
     * UiDimensions icon sizes, theme object, then override properties. It throws when no profile
     * matches deviceName or when the profile's format is none of the seven known names; in the
     * second case screen size, screenFormatName and specialNote have already been updated.
     */
    public static void init(String familyRef, String deviceName) throws Exception {
        Log.info("Initializing Style for: " + deviceName + " from family " +
                  familyRef + "\n");

        DisplayProfile profile = null;
        // The profile is chosen by deviceName alone; when no entry matches, init throws before any
        // style field has changed.
        MenuEntry profileEntry =
            PreloadRegistry.getInstance().findProfileByModel(deviceName);

        if ( profileEntry != null ) {
            profile = profileEntry.target;
        } else {
            throw new Exception("\nCalling from StyleManager.init\n" +
                                 "device family name = " + familyRef + " not found");
        }

        // On the first call the fallback is the empty string, so a missing Special_Note never
        // enables override mode.
        specialNote = MainMIDlet.getStringProperty("Special_Note", specialNote);

        // The DisplayProfile reached through profileEntry.target is modified in place, not copied,
        // so anything else holding that object sees the overridden size, format and font names.
        // Each key falls back to the profile's own value when absent.
        if ( specialNote.equalsIgnoreCase("LoadOverrideStyle") ) {
            overrideStyleLoaded = true;
            profile.width =
                    MainMIDlet.getIntProperty("WIDTH", profile.width);
            profile.height =
                    MainMIDlet.getIntProperty("HEIGHT", profile.height);
            profile.screenFormat =
                    MainMIDlet.getStringProperty("SCREEN_FORMAT",
                                                  profile.screenFormat);
            profile.fontTextNormal =
                    MainMIDlet.getStringProperty("FONT_TEXT_NORMAL",
                                                  profile.fontTextNormal);
            profile.fontTextBold =
                    MainMIDlet.getStringProperty("FONT_TEXT_BOLD",
                                                  profile.fontTextBold);
            profile.fontAppNormal =
                    MainMIDlet.getStringProperty("FONT_APP_NORMAL",
                                                  profile.fontAppNormal);
            profile.fontAppLarge =
                    MainMIDlet.getStringProperty("FONT_APP_LARGE",
                                                  profile.fontAppLarge);
        }

        // Screen size comes from the profile here; setScreenSize can change it later, but
        // screenPixelWidth and the format margins stay as chosen below.
        screenWidth = profile.width;
        screenHeight = profile.height;

        Log.info("Initialized Dims as: " + screenWidth + " x " + screenHeight +
                  "\n");

        // Selects one of seven fixed tables by exact, case-sensitive name. Example:
        // PortraitHalfVGA sets screenPixelWidth to 360, scrollbar width to 24 with a pointer or 12
        // without, and scrollbar minimum height to 6 / 2 = 3.
        screenFormatName = profile.screenFormat;
        if ( screenFormatName.equals("LandscapeVGA") ) {
            // Shares screenPixelWidth 480 with PortraitVGA but uses four equal 4-pixel
            // command-line margins and much smaller generic margins, 4 against 20.
            screenPixelWidth = 480;
            cmdlineMarginV1 = 4;
            cmdlineMarginV2 = 4;
            cmdlineMarginV3 = 4;
            cmdlineMarginV4 = 4;
            popupMarginH = 6;
            popupMarginV = 15;
            popupSpacerV1 = 12;
            popupSpacerV2 = 12;
            popupSpacerV3 = 12;
            drawerMarginH = 4;
            drawerMarginV = 4;
            timeSpacerSide = 3;
            headerSpacerH1 = 4;
            headerSpacerH2 = 4;
            headerSpacerH3 = 4;
            headerSpacerH4 = 6;
            headerSpacerV = 3;
            tabsSlotsMarginHoriz = 4;
            tabsSlotsMarginTop = 6;
            tabsSlotsMarginBottom = 6;
            genericMarginV = 4;
            genericMarginH = 4;
            touchAreaMinimalWidth = 100;
            touchAreaMinimalHeight = 38;
            doubleButtonSpacerH1 = 2;
            doubleButtonSpacerH2 = 2;
            doubleButtonSpacerH3 = 2;
            doubleButtonSpacerV1 = 2;
            doubleButtonSpacerV2 = 1;
            doubleButtonSpacerV3 = 3;
            listTitleH = 45;
            listSeparatorH = 6;
            horizoTextLabelHMargin = 0;
            fieldsetSpacerV1 = 3;
            fieldsetSpacerV2 = 3;
            fieldsetSpacerV3 = 3;
            fieldset2Space = 3;
            fieldsetMarginText = 4;
            filterboxMarginOuter = 3;
            filterboxMarginInner = 3;
            checkboxSize = 32;
            checkboxSpacerH = 6;
            checkboxSpacerV1 = 3;
            checkboxSpacerV2 = 3;
            chateventlistMarginOuter = 3;
            aboutSpacerV = 9;
            landingPageMarginH = 6;
            landingPageArrowSize = 16;
            carouselItemGap = 12;
            carouselPanelHeight = 111;

            // Pointer devices get twice the scrollbar width, 32 instead of 16; the minimum height
            // is 8 / 2 = 4.
            mainScrollbarWidth = DeviceConfig.isPointerEnabled() ? 32 : 16;
            mainScrollbarMargin = 8;
            mainScrollbarMinHeight = mainScrollbarMargin / 2;
            mainScrollbarSpacing = 4;
            mainScrollbarOffset = 17;

            fbEventImageHeight = 16;
            fbEventImageWidth = 16;

            myspaceEventImageHeight = 16;
            myspaceEventImageWidth = 16;

        } else if ( screenFormatName.equals("PortraitVGA") ) {
            // cmdlineMarginV4 is 0 here, as on every format except LandscapeVGA and LandscapeHigh,
            // which use 4.
            screenPixelWidth = 480;
            cmdlineMarginV1 = 10;
            cmdlineMarginV2 = 10;
            cmdlineMarginV3 = 8;
            cmdlineMarginV4 = 0;
            popupMarginH = 8;
            popupMarginV = 20;
            popupSpacerV1 = 12;
            popupSpacerV2 = 12;
            popupSpacerV3 = 12;
            drawerMarginH = 4;
            drawerMarginV = 4;
            timeSpacerSide = 4;
            headerSpacerH1 = 4;
            headerSpacerH2 = 4;
            headerSpacerH3 = 4;
            headerSpacerH4 = 6;
            headerSpacerV = 12;
            tabsSlotsMarginHoriz = 4;
            tabsSlotsMarginTop = 6;
            tabsSlotsMarginBottom = 6;
            genericMarginV = 20;
            genericMarginH = 20;
            touchAreaMinimalWidth = 100;
            touchAreaMinimalHeight = 38;
            doubleButtonSpacerH1 = 2;
            doubleButtonSpacerH2 = 2;
            doubleButtonSpacerH3 = 2;
            doubleButtonSpacerV1 = 3;
            doubleButtonSpacerV2 = 1;
            doubleButtonSpacerV3 = 3;
            listTitleH = 45;
            listSeparatorH = 6;
            horizoTextLabelHMargin = 0;
            fieldsetSpacerV1 = 4;
            fieldsetSpacerV2 = 4;
            fieldsetSpacerV3 = 4;
            fieldset2Space = 3;
            fieldsetMarginText = 4;
            filterboxMarginOuter = 4;
            filterboxMarginInner = 4;
            checkboxSize = 32;
            checkboxSpacerH = 6;
            checkboxSpacerV1 = 4;
            checkboxSpacerV2 = 4;
            chateventlistMarginOuter = 4;
            aboutSpacerV = 12;
            landingPageMarginH = 6;
            landingPageArrowSize = 16;
            carouselItemGap = 12;
            carouselPanelHeight = 111;

            mainScrollbarWidth = DeviceConfig.isPointerEnabled() ? 32 : 16;
            mainScrollbarMargin = 8;
            mainScrollbarMinHeight = mainScrollbarMargin / 2;
            mainScrollbarSpacing = 4;
            mainScrollbarOffset = 17;

            fbEventImageHeight = 16;
            fbEventImageWidth = 16;

            myspaceEventImageHeight = 16;
            myspaceEventImageWidth = 16;

        } else if ( screenFormatName.equals("PortraitHalfVGA") ) {
            // Values here are about three quarters of PortraitVGA, matching 360 / 480: popup
            // margins 6 and 15 against 8 and 20, list title height 34 against 45, checkbox 24
            // against 32.
            screenPixelWidth = 360;
            cmdlineMarginV1 = 8;
            cmdlineMarginV2 = 8;
            cmdlineMarginV3 = 6;
            cmdlineMarginV4 = 0;
            popupMarginH = 6;
            popupMarginV = 15;
            popupSpacerV1 = 9;
            popupSpacerV2 = 9;
            popupSpacerV3 = 9;
            drawerMarginH = 3;
            drawerMarginV = 3;
            timeSpacerSide = 3;
            headerSpacerH1 = 3;
            headerSpacerH2 = 3;
            headerSpacerH3 = 3;
            headerSpacerH4 = 5;
            headerSpacerV = 9;
            tabsSlotsMarginHoriz = 3;
            tabsSlotsMarginTop = 5;
            tabsSlotsMarginBottom = 5;
            genericMarginV = 15;
            genericMarginH = 15;
            touchAreaMinimalWidth = 75;
            touchAreaMinimalHeight = 29;
            doubleButtonSpacerH1 = 2;
            doubleButtonSpacerH2 = 2;
            doubleButtonSpacerH3 = 2;
            doubleButtonSpacerV1 = 3;
            doubleButtonSpacerV2 = 1;
            doubleButtonSpacerV3 = 3;
            listTitleH = 34;
            listSeparatorH = 5;
            horizoTextLabelHMargin = 0;
            fieldsetSpacerV1 = 3;
            fieldsetSpacerV2 = 3;
            fieldsetSpacerV3 = 3;
            fieldset2Space = 3;
            fieldsetMarginText = 3;
            filterboxMarginOuter = 3;
            filterboxMarginInner = 3;
            checkboxSize = 24;

            checkboxSpacerH = 5;
            checkboxSpacerV1 = 3;
            checkboxSpacerV2 = 3;
            chateventlistMarginOuter = 3;
            aboutSpacerV = 9;
            landingPageMarginH = 5;
            landingPageArrowSize = 12;
            carouselItemGap = 9;
            carouselPanelHeight = 83;

            mainScrollbarWidth = DeviceConfig.isPointerEnabled() ? 24 : 12;
            mainScrollbarMargin = 6;
            mainScrollbarMinHeight = mainScrollbarMargin / 2;
            mainScrollbarSpacing = 3;
            mainScrollbarOffset = 13;

            fbEventImageHeight = 16;
            fbEventImageWidth = 16;

            myspaceEventImageHeight = 16;
            myspaceEventImageWidth = 16;

        } else if ( screenFormatName.equals("LandscapeHigh") ) {
            // screenPixelWidth 240; no touch-area minimums are set in this branch, so the values
            // already held remain.
            screenPixelWidth = 240;
            cmdlineMarginV1 = 4;
            cmdlineMarginV2 = 4;
            cmdlineMarginV3 = 4;
            cmdlineMarginV4 = 4;
            popupMarginH = 6;
            popupMarginV = 15;
            popupSpacerV1 = 8;
            popupSpacerV2 = 8;
            popupSpacerV3 = 8;
            drawerMarginH = 4;
            drawerMarginV = 4;
            timeSpacerSide = 3;
            headerSpacerH1 = 4;
            headerSpacerH2 = 4;
            headerSpacerH3 = 4;
            headerSpacerH4 = 6;
            headerSpacerV = 3;
            tabsSlotsMarginHoriz = 4;
            tabsSlotsMarginTop = 3;
            tabsSlotsMarginBottom = 3;
            genericMarginV = 6;
            genericMarginH = 6;
            doubleButtonSpacerH1 = 2;
            doubleButtonSpacerH2 = 2;
            doubleButtonSpacerH3 = 2;
            doubleButtonSpacerV1 = 2;
            doubleButtonSpacerV2 = 1;
            doubleButtonSpacerV3 = 3;
            listTitleH = 22;
            listSeparatorH = 4;
            horizoTextLabelHMargin = 0;
            fieldsetSpacerV1 = 3;
            fieldsetSpacerV2 = 3;
            fieldsetSpacerV3 = 3;
            fieldset2Space = 3;
            fieldsetMarginText = 4;
            filterboxMarginOuter = 3;
            filterboxMarginInner = 3;
            checkboxSize = 20;
            checkboxSpacerH = 6;
            checkboxSpacerV1 = 3;
            checkboxSpacerV2 = 3;
            chateventlistMarginOuter = 3;
            aboutSpacerV = 9;
            landingPageMarginH = 6;
            landingPageArrowSize = 16;
            carouselItemGap = 6;
            carouselPanelHeight = 56;

            mainScrollbarWidth = DeviceConfig.isPointerEnabled() ? 16 : 9;
            mainScrollbarMargin = 2;
            mainScrollbarMinHeight = mainScrollbarMargin / 2;
            mainScrollbarSpacing = 2;
            mainScrollbarOffset = 8;

            fbEventImageHeight = 16;
            fbEventImageWidth = 16;

            myspaceEventImageHeight = 16;
            myspaceEventImageWidth = 16;

        } else if ( screenFormatName.equals("PortraitHigh") ) {
            // The tightest spacing of the 240-wide formats; doubleButtonSpacerV2 is 0 only here.
            screenPixelWidth = 240;
            cmdlineMarginV1 = 5;
            cmdlineMarginV2 = 5;
            cmdlineMarginV3 = 4;
            cmdlineMarginV4 = 0;
            popupMarginH = 4;
            popupMarginV = 10;
            popupSpacerV1 = 6;
            popupSpacerV2 = 6;
            popupSpacerV3 = 6;
            drawerMarginH = 2;
            drawerMarginV = 2;
            timeSpacerSide = 2;
            headerSpacerH1 = 2;
            headerSpacerH2 = 2;
            headerSpacerH3 = 2;
            headerSpacerH4 = 3;
            headerSpacerV = 4;
            tabsSlotsMarginHoriz = 1;
            tabsSlotsMarginTop = 3;
            tabsSlotsMarginBottom = 3;
            genericMarginV = 10;
            genericMarginH = 10;
            doubleButtonSpacerH1 = 1;
            doubleButtonSpacerH2 = 1;
            doubleButtonSpacerH3 = 1;
            doubleButtonSpacerV1 = 2;
            doubleButtonSpacerV2 = 0;
            doubleButtonSpacerV3 = 2;
            listTitleH = 22;
            listSeparatorH = 3;
            horizoTextLabelHMargin = 0;
            fieldsetSpacerV1 = 2;
            fieldsetSpacerV2 = 2;
            fieldsetSpacerV3 = 2;
            fieldset2Space = 2;
            fieldsetMarginText = 2;
            filterboxMarginOuter = 2;
            filterboxMarginInner = 2;
            checkboxSize = 16;
            checkboxSpacerH = 3;
            checkboxSpacerV1 = 2;
            checkboxSpacerV2 = 2;
            chateventlistMarginOuter = 2;
            aboutSpacerV = 6;
            landingPageMarginH = 3;
            landingPageArrowSize = 8;
            carouselItemGap = 6;
            carouselPanelHeight = 56;

            mainScrollbarWidth = DeviceConfig.isPointerEnabled() ? 16 : 8;
            mainScrollbarMargin = 4;
            mainScrollbarMinHeight = mainScrollbarMargin / 2;
            mainScrollbarSpacing = 2;
            mainScrollbarOffset = 8;

            fbEventImageHeight = 16;
            fbEventImageWidth = 16;

            myspaceEventImageHeight = 16;
            myspaceEventImageWidth = 16;

        } else if ( screenFormatName.equals("PortraitLow") ) {
            // checkboxSize is 32 here, larger than the 20 and 16 of the High formats.
            screenPixelWidth = 176;
            cmdlineMarginV1 = 4;
            cmdlineMarginV2 = 4;
            cmdlineMarginV3 = 3;
            cmdlineMarginV4 = 0;
            popupMarginH = 3;
            popupMarginV = 8;
            popupSpacerV1 = 5;
            popupSpacerV2 = 5;
            popupSpacerV3 = 5;
            drawerMarginH = 2;
            drawerMarginV = 2;
            timeSpacerSide = 2;
            headerSpacerH1 = 2;
            headerSpacerH2 = 2;
            headerSpacerH3 = 2;
            headerSpacerH4 = 2;
            headerSpacerV = 5;
            tabsSlotsMarginHoriz = 0;
            tabsSlotsMarginTop = 2;
            tabsSlotsMarginBottom = 2;

            genericMarginV = 8;
            genericMarginH = 8;
            doubleButtonSpacerH1 = 1;
            doubleButtonSpacerH2 = 1;
            doubleButtonSpacerH3 = 1;
            doubleButtonSpacerV1 = 1;
            doubleButtonSpacerV2 = 1;
            doubleButtonSpacerV3 = 1;
            listTitleH = 17;
            listSeparatorH = 3;
            horizoTextLabelHMargin = 0;
            fieldsetSpacerV1 = 2;
            fieldsetSpacerV2 = 2;
            fieldsetSpacerV3 = 2;
            fieldset2Space = 1;
            fieldsetMarginText = 2;
            filterboxMarginOuter = 2;
            filterboxMarginInner = 2;
            checkboxSize = 32;
            checkboxSpacerH = 2;
            checkboxSpacerV1 = 2;
            checkboxSpacerV2 = 2;
            chateventlistMarginOuter = 2;
            aboutSpacerV = 5;
            landingPageMarginH = 2;
            landingPageArrowSize = 6;
            carouselItemGap = 5;
            carouselPanelHeight = 42;

            mainScrollbarWidth = DeviceConfig.isPointerEnabled() ? 12 : 6;
            mainScrollbarMargin = 3;
            // Integer division: 3 / 2 gives a minimum height of 1.
            mainScrollbarMinHeight = mainScrollbarMargin / 2;
            mainScrollbarSpacing = 2;
            mainScrollbarOffset = 6;

            fbEventImageHeight = 16;
            fbEventImageWidth = 16;

            myspaceEventImageHeight = 16;
            myspaceEventImageWidth = 16;

        } else if ( screenFormatName.equals("LandscapeLow") ) {
            // Identical to PortraitLow except tab slot margins of 2, 1 and 1 and a pointer
            // scrollbar width of 13 instead of 12.
            screenPixelWidth = 176;
            cmdlineMarginV1 = 4;
            cmdlineMarginV2 = 4;
            cmdlineMarginV3 = 3;
            cmdlineMarginV4 = 0;
            popupMarginH = 3;
            popupMarginV = 8;
            popupSpacerV1 = 5;
            popupSpacerV2 = 5;
            popupSpacerV3 = 5;
            drawerMarginH = 2;
            drawerMarginV = 2;
            timeSpacerSide = 2;
            headerSpacerH1 = 2;
            headerSpacerH2 = 2;
            headerSpacerH3 = 2;
            headerSpacerH4 = 2;
            headerSpacerV = 5;
            tabsSlotsMarginHoriz = 2;
            tabsSlotsMarginTop = 1;
            tabsSlotsMarginBottom = 1;

            genericMarginV = 8;
            genericMarginH = 8;
            doubleButtonSpacerH1 = 1;
            doubleButtonSpacerH2 = 1;
            doubleButtonSpacerH3 = 1;
            doubleButtonSpacerV1 = 1;
            doubleButtonSpacerV2 = 1;
            doubleButtonSpacerV3 = 1;
            listTitleH = 17;
            listSeparatorH = 3;
            horizoTextLabelHMargin = 0;
            fieldsetSpacerV1 = 2;
            fieldsetSpacerV2 = 2;
            fieldsetSpacerV3 = 2;
            fieldset2Space = 1;
            fieldsetMarginText = 2;
            filterboxMarginOuter = 2;
            filterboxMarginInner = 2;
            checkboxSize = 32;
            checkboxSpacerH = 2;
            checkboxSpacerV1 = 2;
            checkboxSpacerV2 = 2;
            chateventlistMarginOuter = 2;
            aboutSpacerV = 5;
            landingPageMarginH = 2;
            landingPageArrowSize = 6;
            carouselItemGap = 5;
            carouselPanelHeight = 42;

            mainScrollbarWidth = DeviceConfig.isPointerEnabled() ? 13 : 6;
            mainScrollbarMargin = 3;
            mainScrollbarMinHeight = mainScrollbarMargin / 2;
            mainScrollbarSpacing = 2;
            mainScrollbarOffset = 6;

            fbEventImageHeight = 16;
            fbEventImageWidth = 16;

            myspaceEventImageHeight = 16;
            myspaceEventImageWidth = 16;

        } else {
            // Reached for any other name, including case variants of a known one, since these
            // comparisons use equals rather than equalsIgnoreCase.
            throw new Exception("\nCalling from StyleManager.init\n" +
                                 "screenFormatName = " + screenFormatName +
                                 " not found");
        }

        Log.info("Initialized Screen Format as: " + screenFormatName + "\n");

        // Device specific adjustments
        if ( DeviceConfig.deviceModel.equals("MOTO/A810") ) {
            // Model checks run after the format table and compare DeviceConfig.deviceModel, not
            // the deviceName argument, so they override table values; this one fixes the scrollbar
            // width at 8 whatever the pointer support.
            mainScrollbarWidth = 8;
        }

        if ( DeviceConfig.deviceModel.equals("MOTO/QA1") ||
              DeviceConfig.deviceModel.equals("MOTO/V3XX") ) {
            // Clearing useDropShadowImages here matters because the shadow offsets are derived
            // from it further down in init.
            useAlternateLayout = false;
            useDropShadowImages = false;
        }
        if ( DeviceConfig.deviceModel.equals("NOK/E71") ||
              DeviceConfig.deviceModel.equals("NOK/E71X") ||
              DeviceConfig.deviceModel.equals("NOK/E63") ) {
            useAlternateLayout = false;
            useDropShadowImages = false;
        }
        if ( DeviceConfig.deviceModel.equals("SE/U5AT") ||
              DeviceConfig.deviceModel.equals("MOTO/WX440") ||
              DeviceConfig.deviceModel.equals("MOTO/WX450") ) {
            // Only drop-shadow images are turned off for these three models; layout and gradient
            // keep their values unless the next check applies.
            useDropShadowImages = false;
        }
        if ( DeviceConfig.deviceModel.equals("MOTO/WX440") ||
              DeviceConfig.deviceModel.equals("MOTO/WX450") ) {
            // Two of the models above also lose gradients, so they end with both drop-shadow
            // images and gradients off.
            useGradient = false;
        }
        // max number of elements in a non virtual list is 15
        if ( DeviceConfig.deviceFamily.startsWith("SAM") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("ZTE/F160") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("NOK/RM614") ) {
            maxNonVirtualListElements = 15;
        }
        // Minimal drawer height on the landing page for specific devices
        if ( DeviceConfig.deviceModel.equalsIgnoreCase("PAN/P9030") ) {
            // Later checks overwrite earlier ones, so a device matching more than one of these
            // blocks ends with the value of the last block it matches.
            landingHomeDrawerMinimalHeight = 200;
        }

        if ( DeviceConfig.deviceModel.equalsIgnoreCase("LG/GS505") ) {
            landingHomeDrawerMinimalHeight = 150;
        }

        if ( DeviceConfig.deviceFamily.equalsIgnoreCase("SAM_240x400_TOUCH") ||
              DeviceConfig.deviceFamily.equalsIgnoreCase("SAM_240x320") ||
              DeviceConfig.deviceFamily.equalsIgnoreCase("LG_240x320") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("LG/GR700") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("PAN/P2020") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("PAN/P9020") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("SAM/T479") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("SAM/T669") ) {
            // Families and models here are compared ignoring case, unlike the equals comparisons
            // of the first model checks.
            landingHomeDrawerMinimalHeight = 100;
        }
        if ( DeviceConfig.deviceFamily.equalsIgnoreCase("SH_240x400_TOUCH") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("PAN/C740") ||
              DeviceConfig.deviceModel.equalsIgnoreCase("PAN/C790") ) {
            // The smallest minimum height set in init; it is the last of these checks and so wins
            // over any earlier match.
            landingHomeDrawerMinimalHeight = 72;
        }
        // The THEME property is read here, so a THEME setting reaches this check and the font
        // choice below it.
        themeName = MainMIDlet.getStringProperty("THEME", themeName);
        // Any family not starting with the tested prefix, and any theme other than DeFrog, leaves
        // the flag true.
        if ( themeName.equalsIgnoreCase("DeFrog") &&
              DeviceConfig.deviceFamily.startsWith("LG") ) {
            useDefaultTextRenderingFlag = false;
        } else {
            useDefaultTextRenderingFlag = true;
        }

        // Derived after every model check that may clear useDropShadowImages; with images on both
        // offsets are 0, with them off both are 4.
        dropShadowOffsetX = (useDropShadowImages) ? 0 : 4;
        dropShadowOffsetY = (useDropShadowImages) ? 0 : 4;

        // The profile supplies font names, fontByName turns them into fonts, and loadFontSetting
        // then lets the FONT_TEXT, FONT_TEXT_BOLD, FONT_TEXT_BIGGER and FONT_TEXT_BIGGER_BOLD
        // properties replace them, in override mode or not. Example: a profile name
        // FONT_BOLD_MEDIUM with no FONT_TEXT property gives fontBoldMedium.
        fontText = loadFontSetting("FONT_TEXT", fontByName(profile.fontTextNormal));
        fontTextBold = loadFontSetting("FONT_TEXT_BOLD", fontByName(profile.fontTextBold));
        fontTextBigger = loadFontSetting("FONT_TEXT_BIGGER", fontByName(profile.fontAppNormal));
        fontTextBiggerBold = loadFontSetting("FONT_TEXT_BIGGER_BOLD", fontByName(profile.fontAppLarge)); 

        // Like the check above, this sees themeName after THEME is applied. It must stay after
        // fontTextBigger and fontTextBiggerBold
        // are resolved, because it copies them.
        if ( "DeFrog".equalsIgnoreCase(themeName) ) {
            // Under DeFrog the command line gets the larger bold font and the header the fixed
            // fontBoldLarge built at class load, which does not depend on the profile.
            cmdlineFont = fontTextBiggerBold;
            headerFontMain = fontBoldLarge;
        } else {
            // Otherwise both follow the profile: cmdlineFont the bigger plain font and
            // headerFontMain the bigger bold one.
            cmdlineFont = fontTextBigger;
            headerFontMain = fontTextBiggerBold;
        }
        // The assignments from here to the logging copy references to the four base fonts;
        // changing a base font afterwards does not update these copies.
        menuFontSub = fontTextBiggerBold;
        menuFontMain = fontTextBiggerBold;

        popupFont = fontText;
        popupTitleFont = fontTextBigger;
        fontAnimText = fontTextBold;
        drawerBoxFont = fontText;

        todayDrawerFont = fontText;
        streamDrawerFont = fontText;
        streamDrawerTitleFont = fontTextBold;
        statusComponentTextFont = fontText;
        statusComponentTitleFont = fontText;

        headerFontSub = fontTextBiggerBold;
        headerFontCredit = fontTextBigger;

        // Three listed families get plain tab text; every other family, including unknown ones,
        // gets bold.
        if ( DeviceConfig.deviceFamily.equalsIgnoreCase("LG_240x400_TOUCH") ||
              DeviceConfig.deviceFamily.equalsIgnoreCase("LG_240x400") ||
              DeviceConfig.deviceFamily.equalsIgnoreCase("PAN_176x220") ) {
            tabsFont = fontText;
        } else {
            tabsFont = fontTextBold;
        }

        headerLabelFontTitle = fontText;
        headerLabelFontContent = fontText;

        doubleButtonFontMain = fontTextBold;
        doubleButtonFontSub = fontText;

        separatorFont = fontText;

        notifierFontNewMain = fontText;
        notifierFontNewSub = fontText;
        notifierFontOldMain = fontText;
        notifierFontOldSub = fontText;

        drawerFontTitle = fontText;

        fontTitle = fontTextBold;
        fontSubTitle = fontText;

        fontSettingsText = fontTextBold;

        tipsTricksTextFont = fontText;
        mainTextFont = fontTextBold;

        fieldsetFontCaption = fontTextBold;
        fieldsetFontTextbox = fontText;

        filterboxFont = fontTextBold;

        chateventlistFont = fontText;
        listIndexTitleFont = fontTextBold;

        checkboxFontCaption = fontText;
        checkboxFontTitleCaption = fontTextBold;

        textLabelCaptionFont = fontText;
        textLabelTextFont = fontText;

        Log.info("Initialized Fonts as: \n"
                  + " Normal:" + profile.fontTextNormal + "\n"
                  + " Bold:" + profile.fontTextBold + "\n"
                  + " Bigger:" + profile.fontAppNormal + "\n"
                  + "Bigger Bold:" + profile.fontAppLarge + "\n");

        // Fresh arrays are built on each init call, so a caller holding an array from an earlier
        // call keeps its old colors.
        menuBackgroundPurple = new int[]{colorGray184, colorGray184, colorGray247, 0xFFFFFF};

        subtitleBackgroundGray = new int[]{colorGrayLight, colorGrayLight, colorGrayLight, colorOffWhite};

        // Three entries: gray 242, white and gray 191.
        popupColors = new int[]{colorOffWhite, 0xFFFFFF, colorGrayLight};

        // Both boxes end with gray 217 and otherwise hold only orange-red.
        colorsBoxTurquoise = new int[]{colorFocusOrange, colorAccent, colorAccent, colorDividerLight};

        colorsBoxMenu = new int[]{colorAccent, colorAccent, colorAccent, colorDividerLight};

        alphaDimming = 127;

        alphaDimmingColor = colorGray184;

        int[] cmdlineColorsBoxDeFrog = {
            0x39599C,
            0x39599C,
            0xFFFFFF,
            colorGrayLight
        };

        int[] cmdlineColorsBoxAccent = {
            colorAccent, colorAccent, 0xFFFFFF, colorGrayLight
        };

        // rgb(32, 32, 32).
        cmdlineColorText = colorNearBlack;

        cmdlineColorsBox = new int[]{
            0x39599C,
            0,
            0xFFFFFF,
            colorGray217
        };

        // The three separator arrays differ only in their last two entries: gray 191 then
        // white-ending variants as listed, with the third swapping gray 191 and white.
        separatorGradientColor1 = new int[]{
            0x39599C,
            0x39599C,
            0xFFFFFF,
            colorGrayLight
        };
        separatorGradientColor2 = new int[]{
            0x39599C,
            0x39599C,
            0xFFFFFF,
            colorOffWhite
        };

        separatorGradientColor3 = new int[]{
            0x39599C,
            0x39599C,
            colorGrayLight,
            0xFFFFFF
        };

        // Menu text is gray 134 and selected menu text 0.
        menuColorText = colorGray134;
        menuColorTextSelected = 0;

        // Two entries each: the outline color, then white.
        colorsBoxOutlineNormal = new int[]{colorDividerSoft, 0xFFFFFF};

        colorsBoxOutlineFocused = new int[]{colorBorderOrange, 0xFFFFFF};

        // Gray 128 for both, so drawer text color does not change with focus.
        drawerColorText = colorGray128;
        drawerColorTextFocused = colorGray128;

        // The normal drawer box begins with 0, then gray 191 twice and gray 242.
        drawerColorsBox = new int[]{
            0,
            colorGrayLight,
            colorGrayLight,
            colorOffWhite
        };

        drawerColorsBoxFocused = new int[]{
            colorAccent, colorAccent, colorAccent, colorDividerLight
        };

        // Alternates gray 191 and gray 242.
        headerColorsTitleBox = new int[]{
            colorGrayLight,
            colorOffWhite,
            colorGrayLight,
            colorOffWhite
        };
        headerColorTitleText = 0;
        headerColorSubtitleText = colorNearBlack;
        headerColorSubtitleBackground = 0x39599C;
        headerColorCarouselBackground = 0x39599C;

        // White for the generic background and all tab backgrounds except unselected tabs, which
        // get gray 242.
        genericColorBg = 0xFFFFFF;

        colorTabsBackground = 0xFFFFFF;
        colorTabsSelected = 0xFFFFFF;
        colorTabsUnselected = colorOffWhite;

        // Knob gray 115, border gray 191, gradient a single gray 242.
        mainScrollbarColorKnob = colorGrayDark;
        mainScrollbarColorBorder = colorGrayLight;
        mainScrollbarColorsGradient = new int[]{colorOffWhite};

        // Menu and popup rounded scrollbars get identical four-entry arrays built separately, so
        // replacing one does not affect the other.
        menuRoundedScrollbarColors = new int[]{
            colorGrayDark,
            colorGrayDark,
            0,
            colorGrayDark
        };

        popupRoundedScrollbarColors = new int[]{
            colorGrayDark,
            colorGrayDark,
            0,
            colorGrayDark
        };

        chateventlistColorHeader = 0x999999;

        int[][] aboutColorsHeader = {
            {
                14803425,
                14803425,
                14803425,
                14803425
            }, {
                14347007,
                14347007,
                14347007,
                14347007
            }, {
                11916799,
                11916799,
                11916799,
                11916799
            }, {
                16777180,
                16777180,
                16777180,
                16184009
            }
        };

        // Scaling uses the format's pixel width, not the profile's screenWidth, and must precede
        // the icon-size reads below, which take their values from the scaled UiDimensions.
        UiDimensions.scaleForScreenWidth(screenPixelWidth);

        //Default Thumbnails icon Width and Height
        defaultThumbnailsIconWidth = UiDimensions.getIconSize("SMALL");
        defaultThumbnailsIconHeight = UiDimensions.getIconSizeAlt("SMALL");

        //Default Details View icon Width and Height
        defaultDetailsViewIconWidth = UiDimensions.getIconSize("MEDIUM");
        defaultDetailsViewIconHeight = UiDimensions.getIconSizeAlt("MEDIUM");

        //Default Image View icon Width and Height
        defaultImageViewIconWidth = UiDimensions.getIconSize("LARGE");
        defaultImageViewIconHeight = UiDimensions.getIconSizeAlt("LARGE");

        //Default Thumbnail icon Width and Height
        defaultListItemIconWidth = UiDimensions.tinyIconSize;
        // List item icons use the tiny sizes, replacing the class-load 24 x 24.
        defaultListItemIconHeight = UiDimensions.tinyIconSizeAlt;

        // Replaces the class-load 16 with UiDimensions.microIconSize.
        iconSizeDefault = UiDimensions.microIconSize;

        // THEME is read again here with the current name as fallback. The two flags are
        // recomputed because their static initialisers saw only the built-in name.
        themeName = MainMIDlet.getStringProperty("THEME", themeName);
        useDeFrogTheme = themeName.equalsIgnoreCase("DeFrog");
        deFrogThemeEnabled = themeName.equalsIgnoreCase("DeFrog");

        if ( "DeFrog".equalsIgnoreCase(themeName) ) {
            // ColorTheme receives screenPixelWidth, so for example both VGA formats build a
            // 480-wide theme.
            theme = new ColorTheme(screenPixelWidth);
        } else {
            // Any other theme name clears theme to null, even if an earlier init call had set it.
            theme = null;
        }

        // Builds the key summaries, then reads overridden values from the application properties.
        if ( overrideStyleLoaded ) {
            String key = deviceName;
            String res = familyRef.substring(familyRef.indexOf("_") + 1);

            new StringBuffer("table.put(").append(familyRef).append(",\tnew String[] { ").append("RESOLUTION_").append(res).append(", ").append(((MIDlet) MainMIDlet.instance).getAppProperty("MIDlet-Icon")).append(",").append(screenFormatName).append(",").append("SCREEN_WIDTH_").append(screenWidth).append(",").append("SCREEN_HEIGHT_").append(screenHeight).append(",").append((String) null).append("}").toString();
            new StringBuffer("DeviceName: ").append(key).toString();
            new StringBuffer("FamilyRef: ").append(familyRef).toString();
            new StringBuffer("Special Note: ").append(specialNote).toString();
            new StringBuffer("WIDTH: ").append(screenWidth).toString();
            new StringBuffer("HEIGHT: ").append(screenHeight).toString();
            new StringBuffer("IGNORE_SYSTEM_SIZE_CHANGED_EVENT: ").append(ignoreSystemSizeChangedEvent).toString();
            new StringBuffer("USE_GRADIENT: ").append(useGradient).toString();
            new StringBuffer("USE_IMAGES_IN_DROP_SHADOW: ").append(useDropShadowImages).toString();

            new StringBuffer("SHOW_CHANNELS_IN_REGISTER_RSS: ").append(showChannelsInRegisterRss).toString();

            new StringBuffer("IMAGE_OUTLINE_MARGIN: ").append(imageOutlineMargin).toString();
            new StringBuffer("ALPHA_DIMMING: ").append(alphaDimming).toString();
            new StringBuffer("ALPHA_DIMMING_COLOR: ").append(alphaDimmingColor).toString();
            new StringBuffer("LANDINGPAGE_MARGIN_H: ").append(landingPageMarginH).toString();
            new StringBuffer("LANDINGPAGE_ARROW_SIZE: ").append(landingPageArrowSize).toString();
            new StringBuffer("LANDING_HOME_DRAWER_MINIMAL_HEIGHT: ").append(landingHomeDrawerMinimalHeight).toString();

            new StringBuffer("CMDLINE_MARGIN_V: ").append(cmdlineMarginV1).toString();
            new StringBuffer("CMDLINE_MARGIN_H: ").append(cmdlineMarginV1).toString();
            new StringBuffer("BUTTON_MARGIN_V: ").append(cmdlineMarginV1).toString();
            new StringBuffer("BUTTON_MARGIN_H: ").append(cmdlineMarginV1).toString();
            new StringBuffer("CMDLINE_FONT: ").append(fontToString(cmdlineFont)).toString();

            new StringBuffer("MENU_COLOR_TEXT: ").append(menuColorText).toString();
            new StringBuffer("MENU_COLOR_TEXT_SELECTED: ").append(menuColorTextSelected).toString();
            new StringBuffer("MENU_FONT_SUB: ").append(fontToString(menuFontSub)).toString();
            new StringBuffer("MENU_FONT_MAIN: ").append(fontToString(menuFontMain)).toString();
            new StringBuffer("MENU_OFFSET: ").append(menuOffset).toString();

            new StringBuffer("POPUP_MARGIN_H: ").append(popupMarginH).toString();
            new StringBuffer("POPUP_MARGIN_V: ").append(popupMarginV).toString();
            new StringBuffer("POPUP_SPACER_V1: ").append(popupSpacerV1).toString();
            new StringBuffer("POPUP_SPACER_V2: ").append(popupSpacerV2).toString();
            new StringBuffer("POPUP_SPACER_V3: ").append(popupSpacerV3).toString();

            new StringBuffer("POPUP_FONT: ").append(fontToString(popupFont)).toString();

            new StringBuffer("POPUP_TITLE_FONT: ").append(fontToString(popupTitleFont)).toString();

            new StringBuffer("DRAWER_COLOR_TEXT: ").append(drawerColorText).toString();
            new StringBuffer("DRAWER_COLOR_TEXT_FOCUSED: ").append(drawerColorTextFocused).toString();
            new StringBuffer("DRAWER_MARGIN_H: ").append(drawerMarginH).toString();
            new StringBuffer("DRAWER_MARGIN_V: ").append(drawerMarginV).toString();

            new StringBuffer("FONT_TEXT: ").append(fontToString(fontText)).toString();

            new StringBuffer("FONT_ANIM_TEXT: ").append(fontToString(fontAnimText)).toString();
            new StringBuffer("DRAWER_BOX_FONT: ").append(fontToString(drawerBoxFont)).toString();

            new StringBuffer("TODAY_DRAWER_FONT: ").append(fontToString(todayDrawerFont)).toString();
            new StringBuffer("STREAM_DRAWER_FONT: ").append(fontToString(streamDrawerFont)).toString();
            new StringBuffer("STATUS_COMPONENT_TEXT_FONT: ").append(fontToString(statusComponentTextFont)).toString();
            new StringBuffer("STATUS_COMPONENT_TITLE_FONT: ").append(fontToString(statusComponentTitleFont)).toString();

            new StringBuffer("TIME_SPACER_SIDE: ").append(timeSpacerSide).toString();
            new StringBuffer("TEXT_LABLE_CAPTION_FONT: ").append(fontToString(textLabelCaptionFont)).toString();
            new StringBuffer("TEXT_LABLE_TEXT_FONT: ").append(fontToString(textLabelTextFont)).toString();

            new StringBuffer("HEADER_SPACER_H1: ").append(headerSpacerH1).toString();
            new StringBuffer("HEADER_SPACER_H2: ").append(headerSpacerH2).toString();
            new StringBuffer("HEADER_SPACER_H3: ").append(headerSpacerH3).toString();
            new StringBuffer("HEADER_SPACER_H4: ").append(headerSpacerH4).toString();
            new StringBuffer("HEADER_SPACER_V: ").append(headerSpacerV).toString();

            new StringBuffer("HEADER_FONT_MAIN: ").append(fontToString(headerFontMain)).toString();
            new StringBuffer("HEADER_FONT_SUB: ").append(fontToString(headerFontSub)).toString();

            new StringBuffer("HEADER_FONT_CREDIT: ").append(fontToString(headerFontCredit)).toString();

            new StringBuffer("HEADER_COLORS_TITLE_BOX: ").append(colorsToString(headerColorsTitleBox)).toString();
            new StringBuffer("HEADER_COLOR_TITLE_TEXT: ").append(0).toString();
            new StringBuffer("HEADER_COLOR_SUBTITLE_TEXT: ").append(headerColorSubtitleText).toString();
            new StringBuffer("HEADER_COLOR_SUBTITLE_BACKGROUND: ").append(headerColorSubtitleBackground).toString();
            new StringBuffer("HEADER_COLOR_CAROUSEL_BACKGROUND: ").append(headerColorCarouselBackground).toString();

            new StringBuffer("COLOR_TABS_BACKGROUND: ").append(colorTabsBackground).toString();
            new StringBuffer("COLOR_TABS_SELECTED: ").append(colorTabsSelected).toString();
            new StringBuffer("COLOR_TABS_UNSELECTED: ").append(colorTabsUnselected).toString();
            new StringBuffer("TABS_FONT: ").append(fontToString(tabsFont)).toString();
            new StringBuffer("TABS_SLOTS_MARGIN_HORIZ: ").append(tabsSlotsMarginHoriz).toString();
            new StringBuffer("TABS_SLOTS_MARGIN_TOP: ").append(tabsSlotsMarginTop).toString();
            new StringBuffer("TABS_SLOTS_MARGIN_BOTTOM: ").append(tabsSlotsMarginBottom).toString();

            new StringBuffer("GENERIC_COLOR_BG: ").append(genericColorBg).toString();
            new StringBuffer("GENERIC_MARGIN_V: ").append(genericMarginV).toString();
            new StringBuffer("GENERIC_MARGIN_H: ").append(genericMarginH).toString();
            new StringBuffer("TOUCH_AREA_MINIMAL_WIDTH: ").append(touchAreaMinimalWidth).toString();
            new StringBuffer("TOUCH_AREA_MINIMAL_HEIGHT: ").append(touchAreaMinimalHeight).toString();

            new StringBuffer("HEADER_LABLE_FONT_TITLE: ").append(fontToString(headerLabelFontTitle)).toString();
            new StringBuffer("HEADER_LABLE_FONT_CONTENT: ").append(fontToString(headerLabelFontContent)).toString();

            new StringBuffer("DOUBLEBUTTON_SPACER_H1: ").append(doubleButtonSpacerH1).toString();
            new StringBuffer("DOUBLEBUTTON_SPACER_H2: ").append(doubleButtonSpacerH2).toString();
            new StringBuffer("DOUBLEBUTTON_SPACER_H3: ").append(doubleButtonSpacerH3).toString();
            new StringBuffer("DOUBLEBUTTON_SPACER_V1: ").append(doubleButtonSpacerV1).toString();
            new StringBuffer("DOUBLEBUTTON_SPACER_V2: ").append(doubleButtonSpacerV2).toString();
            new StringBuffer("DOUBLEBUTTON_SPACER_V3: ").append(doubleButtonSpacerV3).toString();
            new StringBuffer("LIST_TITLE_H: ").append(listTitleH).toString();
            new StringBuffer("LIST_SEPERATOR_H: ").append(listSeparatorH).toString();

            new StringBuffer("DOUBLEBUTTON_FONT_MAIN: ").append(fontToString(doubleButtonFontMain)).toString();
            new StringBuffer("DOUBLEBUTTON_FONT_SUB: ").append(fontToString(doubleButtonFontSub)).toString();

            new StringBuffer("SEPARATOR_FONT: ").append(fontToString(separatorFont)).toString();

            new StringBuffer("NOTIFIER_FONT_NEW_MAIN: ").append(fontToString(notifierFontNewMain)).toString();
            new StringBuffer("NOTIFIER_FONT_NEW_SUB: ").append(fontToString(notifierFontNewSub)).toString();
            new StringBuffer("NOTIFIER_FONT_OLD_MAIN: ").append(fontToString(notifierFontOldMain)).toString();
            new StringBuffer("NOTIFIER_FONT_OLD_SUB: ").append(fontToString(notifierFontOldSub)).toString();

            new StringBuffer("DRAWER_FONT_TITLE: ").append(fontToString(drawerFontTitle)).toString();

            new StringBuffer("FONT_TITLE: ").append(fontToString(fontTitle)).toString();
            new StringBuffer("FONT_SUB_TITLE: ").append(fontToString(fontSubTitle)).toString();

            new StringBuffer("FONT_SETTINGS_TEXT: ").append(fontToString(fontSettingsText)).toString();

            new StringBuffer("TIPS_TRICKS_TEXT_FONT: ").append(fontToString(tipsTricksTextFont)).toString();
            new StringBuffer("MAIN_TEXT_FONT: ").append(fontToString(mainTextFont)).toString();

            new StringBuffer("HORIZO_TEXT_LABLE_H_MARGIN: ").append(horizoTextLabelHMargin).toString();

            new StringBuffer("FIELDSET_SPACER_V1: ").append(fieldsetSpacerV1).toString();
            new StringBuffer("FIELDSET_SPACER_V2: ").append(fieldsetSpacerV2).toString();
            new StringBuffer("FIELDSET_SPACER_V3: ").append(fieldsetSpacerV3).toString();
            new StringBuffer("FIELDSET_2_SPACE: ").append(fieldset2Space).toString();
            new StringBuffer("FIELDSET_MARGIN_TEXT: ").append(fieldsetMarginText).toString();

            new StringBuffer("FIELDSET_FONT_CAPTION: ").append(fontToString(fieldsetFontCaption)).toString();
            new StringBuffer("FIELDSET_FONT_TEXTBOX: ").append(fontToString(fieldsetFontTextbox)).toString();

            new StringBuffer("COLORS_BOXOUTLINE_NORMAL: ").append(colorsToString(colorsBoxOutlineNormal)).toString();
            new StringBuffer("COLORS_BOXOUTLINE_FOCUSED: ").append(colorsToString(colorsBoxOutlineFocused)).toString();

            new StringBuffer("FILTERBOX_MARGIN_OUTER: ").append(filterboxMarginOuter).toString();
            new StringBuffer("FILTERBOX_MARGIN_INNER: ").append(filterboxMarginInner).toString();
            new StringBuffer("FILTERBOX_FONT: ").append(fontToString(filterboxFont)).toString();

            new StringBuffer("CHECKBOX_SIZE: ").append(checkboxSize).toString();
            new StringBuffer("CHECKBOX_SPACER_H: ").append(checkboxSpacerH).toString();
            new StringBuffer("CHECKBOX_SPACER_V1: ").append(checkboxSpacerV1).toString();
            new StringBuffer("CHECKBOX_SPACER_V2: ").append(checkboxSpacerV2).toString();

            new StringBuffer("CHECKBOX_FONT_CAPTION: ").append(fontToString(checkboxFontCaption)).toString();
            new StringBuffer("CHECKBOX_FONT_TITLE_CAPTION: ").append(fontToString(checkboxFontTitleCaption)).toString();

            new StringBuffer("CHATEVENTLIST_MARGIN_OUTER: ").append(chateventlistMarginOuter).toString();
            new StringBuffer("CHATEVENTLIST_MARGIN_INNER: ").append(chateventlistMarginOuter).toString();
            new StringBuffer("CHATEVENTLIST_FONT: ").append(fontToString(chateventlistFont)).toString();

            new StringBuffer("LIST_INDEX_TITLE_FONT: ").append(fontToString(listIndexTitleFont)).toString();

            new StringBuffer("CHATEVENTLIST_COLOR_HEADER: ").append(chateventlistColorHeader).toString();

            new StringBuffer("ABOUT_SPACER_V: ").append(aboutSpacerV).toString();

            // Key used to get custom main scrollbar width.
            new StringBuffer("MAINSCROLLBAR_WIDTH: ").append(mainScrollbarWidth).toString();

            // Key used to get custom scrollbar knob height.
            new StringBuffer("MAINSCROLLBAR_MIN_HEIGHT: ").append(mainScrollbarMinHeight).toString();

            // Key used to get custom main scrollbar margin.
            new StringBuffer("MAINSCROLLBAR_MARGIN: ").append(mainScrollbarMargin).toString();

            // Key used to get custom main scrollbar colors.
            new StringBuffer("MAINSCROLLBAR_COLOR_KNOB: ").append(mainScrollbarColorKnob).toString();
            new StringBuffer("MAINSCROLLBAR_COLOR_BORDER: ").append(mainScrollbarColorBorder).toString();
            new StringBuffer("MAINSCROLLBAR_COLORS_GRADIENT: ").append(colorsToString(mainScrollbarColorsGradient)).toString();

            // Key used to get custom rounded scrollbar colors.
            new StringBuffer("MENU_ROUNDEDSCROLLBAR_COLORS: ").append(colorsToString(menuRoundedScrollbarColors)).toString();
            new StringBuffer("POPUP_ROUNDEDSCROLLBAR_COLORS: ").append(colorsToString(popupRoundedScrollbarColors)).toString();

            new StringBuffer("COMPONENT_ITEM_CONTENT_MARGIN_H: ").append(componentItemContentMarginH).toString();
            new StringBuffer("COMPONENT_ITEM_CONTENT_MARGIN_V: ").append(componentItemContentMarginV).toString();
            new StringBuffer("COMPONENT_ITEM_CONTENT_OFFSET_V: ").append(componentItemContentOffsetV).toString();

            new StringBuffer("FB_PROFILE_IMAGE_HEIGHT: ").append(fbProfileImageHeight).toString();
            new StringBuffer("FB_PROFILE_IMAGE_WIDTH: ").append(fbProfileImageWidth).toString();

            new StringBuffer("TW_PROFILE_IMAGE_HEIGHT: ").append(twProfileImageHeight).toString();
            new StringBuffer("TW_PROFILE_IMAGE_WIDTH: ").append(twProfileImageWidth).toString();

            new StringBuffer("FB_PROFILE_IMAGE_HEIGHT: ").append(fbProfileImageHeight).toString();
            new StringBuffer("FB_PROFILE_IMAGE_WIDTH: ").append(fbProfileImageWidth).toString();

            new StringBuffer("MYSPACE_PROFILE_IMAGE_HEIGHT: ").append(myspaceProfileImageHeight).toString();
            new StringBuffer("MYSPACE_PROFILE_IMAGE_WIDTH: ").append(myspaceProfileImageWidth).toString();

            new StringBuffer("DEFAULT_LIST_ITEM_ICON_WIDTH: ").append(defaultListItemIconWidth).toString();
            new StringBuffer("DEFAULT_LIST_ITEM_ICON_HEIGHT: ").append(defaultListItemIconHeight).toString();

            new StringBuffer("SHOW_LIST_ITEM_IMAGE: ").append(showListItemImage).toString();

            new StringBuffer("SHOW_DETAIL_ITEM_IMAGE: ").append(showDetailItemImage).toString();

            new StringBuffer("SHOW_SLIDE_ANIMATION: ").append(showSlideAnimation).toString();

            new StringBuffer("DEFAULT_THUMBNAILS_ICON_WIDTH: ").append(defaultThumbnailsIconWidth).toString();
            new StringBuffer("DEFAULT_THUMBNAILS_ICON_HEIGHT: ").append(defaultThumbnailsIconHeight).toString();

            new StringBuffer("DEFAULT_DETAILS_VIEW_ICON_WIDTH: ").append(defaultDetailsViewIconWidth).toString();
            new StringBuffer("DEFAULT_DETAILS_VIEW_ICON_HEIGHT: ").append(defaultDetailsViewIconHeight).toString();

            new StringBuffer("DEFAULT_IMAGE_VIEW_ICON_WIDTH: ").append(defaultImageViewIconWidth).toString();
            new StringBuffer("DEFAULT_IMAGE_VIEW_ICON_HEIGHT: ").append(defaultImageViewIconHeight).toString();

            /* Overriding the Values from the Console  */

            // Property(ies) to resource configuration
            screenWidth = MainMIDlet.getIntProperty("WIDTH", screenWidth);
            screenHeight = MainMIDlet.getIntProperty("HEIGHT", screenHeight);

            // From here on, every property read passes the current value as its fallback. A
            // missing key keeps what the format table, the device checks or the font setup chose.
            // Values derived earlier in this method from these fields are not recomputed, except
            // the drop shadow offsets below.
            ignoreSystemSizeChangedEvent =
                    MainMIDlet.getBooleanProperty("IGNORE_SYSTEM_SIZE_CHANGED_EVENT",
                                                   ignoreSystemSizeChangedEvent);

            // Property(ies) for core style settings
            useGradient = MainMIDlet.getBooleanProperty("USE_GRADIENT", useGradient);
            // useDropShadowImages can change here, after dropShadowOffsetX and dropShadowOffsetY
            // were derived from it, so those offsets are derived again.
            useDropShadowImages =
                    MainMIDlet.getBooleanProperty("USE_IMAGES_IN_DROP_SHADOW",
                                                   useDropShadowImages);
            dropShadowOffsetX = (useDropShadowImages) ? 0 : 4;
            dropShadowOffsetY = (useDropShadowImages) ? 0 : 4;
            // Property reads below keep the current value as fallback, so a missing key leaves the
            // format, model and font results untouched.
            showChannelsInRegisterRss =
                    MainMIDlet.getBooleanProperty("SHOW_CHANNELS_IN_REGISTER_RSS",
                                                   showChannelsInRegisterRss);

            imageOutlineMargin =
                    MainMIDlet.getIntProperty("IMAGE_OUTLINE_MARGIN",
                                               imageOutlineMargin);

            // Array keys replace the whole array built above when present, not individual entries.
            menuBackgroundPurple =
                    MainMIDlet.getIntArrayProperty("MENU_BACKGROUND_PURPLE",
                                                    menuBackgroundPurple);

            colorsBoxTurquoise =
                    MainMIDlet.getIntArrayProperty("COLORS_BOX_TURQUOISE",
                                                    colorsBoxTurquoise);
            colorsBoxMenu =
                    MainMIDlet.getIntArrayProperty("COLORS_BOX_MENU",
                                                    colorsBoxMenu);
            subtitleBackgroundGray =
                    MainMIDlet.getIntArrayProperty("SUBTITLE_BACKGROUND_GRAY",
                                                    subtitleBackgroundGray);

            popupColors =
                    MainMIDlet.getIntArrayProperty("POPUP_COLORS",
                                                    popupColors);

            // Dimming amount and color are independent keys; setting one leaves the other at 127
            // or gray 184.
            alphaDimming =
                    MainMIDlet.getIntProperty("ALPHA_DIMMING", alphaDimming);
            alphaDimmingColor =
                    MainMIDlet.getIntProperty("ALPHA_DIMMING_COLOR",
                                               alphaDimmingColor);

            listColorUnderline =
                    MainMIDlet.getIntProperty("LIST_COLOR_UNDERLINE",
                                               listColorUnderline);
            listColorDot =
                    MainMIDlet.getIntProperty("LIST_COLOR_DOT", listColorDot);

            // Color values of Link.
            colorLink =
                    MainMIDlet.getIntProperty("COLOR_LINK", colorLink);
            colorFocusedLink =
                    MainMIDlet.getIntProperty("COLOR_FOCUSED_LINK",
                                               colorFocusedLink);
            landingPageMarginH =
                    MainMIDlet.getIntProperty("LANDINGPAGE_MARGIN_H",
                                               landingPageMarginH);
            landingPageArrowSize =
                    MainMIDlet.getIntProperty("LANDINGPAGE_ARROW_SIZE",
                                               landingPageArrowSize);
            landingHomeDrawerMinimalHeight =
                    MainMIDlet.getIntProperty("LANDING_HOME_DRAWER_MINIMAL_HEIGHT",
                                               landingHomeDrawerMinimalHeight);

            // A font key maps through loadFontSetting, so a property naming an unknown font yields
            // the plain small font rather than keeping the current one.
            cmdlineFont =
                    loadFontSetting("CMDLINE_FONT", cmdlineFont);
            cmdlineColorText =
                    MainMIDlet.getIntProperty("CMDLINE_COLOR_TEXT",
                                               cmdlineColorText);
            cmdlineColorsBox =
                    MainMIDlet.getIntArrayProperty("CMDLINE_COLORS_BOX",
                                                    cmdlineColorsBox);

            separatorGradientColor1 =
                    MainMIDlet.getIntArrayProperty("SEPERATOR_GRADIENT_COLOR1",
                                                    separatorGradientColor1);

            separatorGradientColor2 =
                    MainMIDlet.getIntArrayProperty("SEPERATOR_GRADIENT_COLOR2",
                                                    separatorGradientColor2);

            separatorGradientColor3 =
                    MainMIDlet.getIntArrayProperty("SEPERATOR_GRADIENT_COLOR3",
                                                    separatorGradientColor3);

            // The four command-line margins take their keys in order V, H, button V, button H, so
            // cmdlineMarginV2 and cmdlineMarginV4 receive the horizontal-margin keys.
            cmdlineMarginV1 =
                    MainMIDlet.getIntProperty("CMDLINE_MARGIN_V",
                                               cmdlineMarginV1);
            cmdlineMarginV2 =
                    MainMIDlet.getIntProperty("CMDLINE_MARGIN_H",
                                               cmdlineMarginV2);
            cmdlineMarginV3 =
                    MainMIDlet.getIntProperty("BUTTON_MARGIN_V",
                                               cmdlineMarginV3);
            cmdlineMarginV4 =
                    MainMIDlet.getIntProperty("BUTTON_MARGIN_H",
                                               cmdlineMarginV4);

            // Menu colors are plain ints read as given; no rgb packing is applied to property
            // values.
            menuColorText =
                    MainMIDlet.getIntProperty("MENU_COLOR_TEXT",
                                               menuColorText);
            menuColorTextSelected =
                    MainMIDlet.getIntProperty("MENU_COLOR_TEXT_SELECTED",
                                               menuColorTextSelected);
            menuFontSub =
                    loadFontSetting("MENU_FONT_SUB", menuFontSub);
            menuFontMain =
                    loadFontSetting("MENU_FONT_MAIN", menuFontMain);
            menuOffset =
                    MainMIDlet.getIntProperty("MENU_OFFSET", menuOffset);

            popupMarginV =
                    MainMIDlet.getIntProperty("POPUP_MARGIN_V",
                                               popupMarginV);
            popupMarginH =
                    MainMIDlet.getIntProperty("POPUP_MARGIN_H",
                                               popupMarginH);
            popupSpacerV1 =
                    MainMIDlet.getIntProperty("POPUP_SPACER_V1",
                                               popupSpacerV1);
            popupSpacerV2 =
                    MainMIDlet.getIntProperty("POPUP_SPACER_V2",
                                               popupSpacerV2);
            popupSpacerV3 =
                    MainMIDlet.getIntProperty("POPUP_SPACER_V3",
                                               popupSpacerV3);

            // popupFont keeps the fontText reference chosen earlier unless POPUP_FONT is set, even
            // when FONT_TEXT is set below.
            popupFont =
                    loadFontSetting("POPUP_FONT", popupFont);

            popupTitleFont =
                    loadFontSetting("POPUP_TITLE_FONT",
                                     popupTitleFont);

            // Fonts copied from fontText earlier, such as popupFont or drawerBoxFont, keep the
            // earlier reference; only their own keys change them.
            fontText =
                    loadFontSetting("FONT_TEXT", fontText);

            fontAnimText =
                    loadFontSetting("FONT_ANIM_TEXT", fontAnimText);

            // Drawer margins can be overridden separately, so the format rule that keeps H and V
            // equal no longer holds once either key is set.
            drawerMarginH =
                    MainMIDlet.getIntProperty("DRAWER_MARGIN_H",
                                               drawerMarginH);
            drawerMarginV =
                    MainMIDlet.getIntProperty("DRAWER_MARGIN_V",
                                               drawerMarginV);

            drawerColorText =
                    MainMIDlet.getIntProperty("DRAWER_COLOR_TEXT",
                                               drawerColorText);
            drawerColorTextFocused =
                    MainMIDlet.getIntProperty("DRAWER_COLOR_TEXT_FOCUSED",
                                               drawerColorTextFocused);

            // Replacing drawerColorsBox does not touch drawerColorsBoxFocused; each box has its
            // own key.
            drawerColorsBox =
                    MainMIDlet.getIntArrayProperty("DRAWER_COLORS_BOX",
                                                    drawerColorsBox);

            drawerColorsBoxFocused =
                    MainMIDlet.getIntArrayProperty("DRAWER_COLORS_BOX_FOCUSED",
                                                    drawerColorsBoxFocused);

            drawerBoxFont =
                    loadFontSetting("DRAWER_BOX_FONT", drawerBoxFont);

            todayDrawerFont =
                    loadFontSetting("TODAY_DRAWER_FONT", todayDrawerFont);
            streamDrawerFont =
                    loadFontSetting("STREAM_DRAWER_FONT", streamDrawerFont);
            streamDrawerTitleFont =
                    loadFontSetting("STREAM_DRAWER_TITLE_FONT",
                                     streamDrawerTitleFont);
            statusComponentTextFont =
                    loadFontSetting("STATUS_COMPONENT_TEXT_FONT",
                                     statusComponentTextFont);
            statusComponentTitleFont =
                    loadFontSetting("STATUS_COMPONENT_TITLE_FONT",
                                     statusComponentTitleFont);

            timeSpacerSide =
                    MainMIDlet.getIntProperty("TIME_SPACER_SIDE",
                                               timeSpacerSide);
            textLabelCaptionFont =
                    loadFontSetting("TEXT_LABLE_CAPTION_FONT",
                                     textLabelCaptionFont);
            textLabelTextFont =
                    loadFontSetting("TEXT_LABLE_TEXT_FONT",
                                     textLabelTextFont);

            // Overriding headerFontMain here leaves the DeFrog choice made earlier in place for
            // every other header font.
            headerFontMain =
                    loadFontSetting("HEADER_FONT_MAIN", headerFontMain);
            headerFontSub =
                    loadFontSetting("HEADER_FONT_SUB", headerFontSub);

            headerFontCredit =
                    loadFontSetting("HEADER_FONT_CREDIT", headerFontCredit);

            headerColorsTitleBox =
                    MainMIDlet.getIntArrayProperty("HEADER_COLORS_TITLE_BOX",
                                                    headerColorsTitleBox);

            // The four horizontal header spacers are read independently, so the format rule that
            // H1 to H3 are equal can be broken by the properties.
            headerSpacerH1 =
                    MainMIDlet.getIntProperty("HEADER_SPACER_H1",
                                               headerSpacerH1);
            headerSpacerH2 =
                    MainMIDlet.getIntProperty("HEADER_SPACER_H2",
                                               headerSpacerH2);
            headerSpacerH3 =
                    MainMIDlet.getIntProperty("HEADER_SPACER_H3",
                                               headerSpacerH3);
            headerSpacerH4 =
                    MainMIDlet.getIntProperty("HEADER_SPACER_H4",
                                               headerSpacerH4);
            headerSpacerV =
                    MainMIDlet.getIntProperty("HEADER_SPACER_V",
                                               headerSpacerV);

            // TABS_FONT replaces the family-based choice made earlier in init.
            tabsFont =
                    loadFontSetting("TABS_FONT", tabsFont);
            tabsSlotsMarginHoriz =
                    MainMIDlet.getIntProperty("TABS_SLOTS_MARGIN_HORIZ",
                                               tabsSlotsMarginHoriz);
            tabsSlotsMarginTop =
                    MainMIDlet.getIntProperty("TABS_SLOTS_MARGIN_TOP",
                                               tabsSlotsMarginTop);
            tabsSlotsMarginBottom =
                    MainMIDlet.getIntProperty("TABS_SLOTS_MARGIN_BOTTOM",
                                               tabsSlotsMarginBottom);

            // genericColorBg is read as a plain int; a missing key keeps white.
            genericColorBg =
                    MainMIDlet.getIntProperty("GENERIC_COLOR_BG",
                                               genericColorBg);
            genericMarginV =
                    MainMIDlet.getIntProperty("GENERIC_MARGIN_V",
                                               genericMarginV);
            genericMarginH =
                    MainMIDlet.getIntProperty("GENERIC_MARGIN_H",
                                               genericMarginH);
            // These keys are the only way for the four High and Low formats to get touch-area
            // minimums other than the value already held.
            touchAreaMinimalWidth =
                    MainMIDlet.getIntProperty("TOUCH_AREA_MINIMAL_WIDTH",
                                               touchAreaMinimalWidth);
            touchAreaMinimalHeight =
                    MainMIDlet.getIntProperty("TOUCH_AREA_MINIMAL_HEIGHT",
                                               touchAreaMinimalHeight);

            headerLabelFontTitle =
                    loadFontSetting("HEADER_LABLE_FONT_TITLE",
                                     headerLabelFontTitle);
            headerLabelFontContent =
                    loadFontSetting("HEADER_LABLE_FONT_CONTENT",
                                     headerLabelFontContent);

            // Each double-button spacer has its own key and falls back to its format value.
            doubleButtonSpacerH1 =
                    MainMIDlet.getIntProperty("DOUBLEBUTTON_SPACER_H1",
                                               doubleButtonSpacerH1);
            doubleButtonSpacerH2 =
                    MainMIDlet.getIntProperty("DOUBLEBUTTON_SPACER_H2",
                                               doubleButtonSpacerH2);
            doubleButtonSpacerH3 =
                    MainMIDlet.getIntProperty("DOUBLEBUTTON_SPACER_H3",
                                               doubleButtonSpacerH3);
            doubleButtonSpacerV1 =
                    MainMIDlet.getIntProperty("DOUBLEBUTTON_SPACER_V1",
                                               doubleButtonSpacerV1);
            doubleButtonSpacerV2 =
                    MainMIDlet.getIntProperty("DOUBLEBUTTON_SPACER_V2",
                                               doubleButtonSpacerV2);
            doubleButtonSpacerV3 =
                    MainMIDlet.getIntProperty("DOUBLEBUTTON_SPACER_V3",
                                               doubleButtonSpacerV3);
            // LIST_TITLE_H and LIST_SEPERATOR_H replace the format heights directly.
            listTitleH =
                    MainMIDlet.getIntProperty("LIST_TITLE_H", listTitleH);
            listSeparatorH =
                    MainMIDlet.getIntProperty("LIST_SEPERATOR_H",
                                               listSeparatorH);

            // Double-button fonts fall back to fontTextBold for the main line and fontText for the
            // sub line.
            doubleButtonFontMain =
                    loadFontSetting("DOUBLEBUTTON_FONT_MAIN",
                                     doubleButtonFontMain);
            doubleButtonFontSub =
                    loadFontSetting("DOUBLEBUTTON_FONT_SUB",
                                     doubleButtonFontSub);

            separatorFont =
                    loadFontSetting("SEPARATOR_FONT", separatorFont);

            notifierFontNewMain =
                    loadFontSetting("NOTIFIER_FONT_NEW_MAIN",
                                     notifierFontNewMain);
            notifierFontNewSub =
                    loadFontSetting("NOTIFIER_FONT_NEW_SUB",
                                     notifierFontNewSub);
            notifierFontOldMain =
                    loadFontSetting("NOTIFIER_FONT_OLD_MAIN",
                                     notifierFontOldMain);
            notifierFontOldSub =
                    loadFontSetting("NOTIFIER_FONT_OLD_SUB",
                                     notifierFontOldSub);

            drawerFontTitle =
                    loadFontSetting("DRAWER_FONT_TITLE", drawerFontTitle);

            fontTitle =
                    loadFontSetting("FONT_TITLE", fontTitle);
            fontSubTitle =
                    loadFontSetting("FONT_SUB_TITLE", fontSubTitle);

            fontSettingsText =
                    loadFontSetting("FONT_SETTINGS_TEXT",
                                     fontSettingsText);

            tipsTricksTextFont =
                    loadFontSetting("TIPS_TRICKS_TEXT_FONT",
                                     tipsTricksTextFont);
            mainTextFont =
                    loadFontSetting("MAIN_TEXT_FONT", mainTextFont);

            // The only way to give this margin a value other than 0.
            horizoTextLabelHMargin =
                    MainMIDlet.getIntProperty("HORIZO_TEXT_LABLE_H_MARGIN",
                                               horizoTextLabelHMargin);

            fieldsetSpacerV1 =
                    MainMIDlet.getIntProperty("FIELDSET_SPACER_V1",
                                               fieldsetSpacerV1);
            fieldsetSpacerV2 =
                    MainMIDlet.getIntProperty("FIELDSET_SPACER_V2",
                                               fieldsetSpacerV2);
            fieldsetSpacerV3 =
                    MainMIDlet.getIntProperty("FIELDSET_SPACER_V3",
                                               fieldsetSpacerV3);
            fieldset2Space =
                    MainMIDlet.getIntProperty("FIELDSET_2_SPACE",
                                               fieldset2Space);
            fieldsetMarginText =
                    MainMIDlet.getIntProperty("FIELDSET_MARGIN_TEXT",
                                               fieldsetMarginText);

            fieldsetFontCaption =
                    loadFontSetting("FIELDSET_FONT_CAPTION",
                                     fieldsetFontCaption);

            fieldsetFontTextbox =
                    loadFontSetting("FIELDSET_FONT_TEXTBOX",
                                     fieldsetFontTextbox);

            // Outline arrays are replaced whole, keeping whatever length the property supplies.
            colorsBoxOutlineNormal =
                    MainMIDlet.getIntArrayProperty("COLORS_BOXOUTLINE_NORMAL",
                                                    colorsBoxOutlineNormal);
            colorsBoxOutlineFocused =
                    MainMIDlet.getIntArrayProperty("COLORS_BOXOUTLINE_FOCUSED",
                                                    colorsBoxOutlineFocused);

            filterboxMarginOuter =
                    MainMIDlet.getIntProperty("FILTERBOX_MARGIN_OUTER",
                                               filterboxMarginOuter);
            filterboxMarginInner =
                    MainMIDlet.getIntProperty("FILTERBOX_MARGIN_INNER",
                                               filterboxMarginInner);

            // Replaces the format's checkbox size without changing the checkbox spacers.
            checkboxSize =
                    MainMIDlet.getIntProperty("CHECKBOX_SIZE", checkboxSize);

            checkboxSpacerH =
                    MainMIDlet.getIntProperty("CHECKBOX_SPACER_H",
                                               checkboxSpacerH);
            checkboxSpacerV1 =
                    MainMIDlet.getIntProperty("CHECKBOX_SPACER_V1",
                                               checkboxSpacerV1);
            checkboxSpacerV2 =
                    MainMIDlet.getIntProperty("CHECKBOX_SPACER_V2",
                                               checkboxSpacerV2);

            checkboxFontCaption =
                    loadFontSetting("CHECKBOX_FONT_CAPTION",
                                     checkboxFontCaption);
            checkboxFontTitleCaption =
                    loadFontSetting("CHECKBOX_FONT_TITLE_CAPTION",
                                     checkboxFontTitleCaption);

            chateventlistMarginOuter =
                    MainMIDlet.getIntProperty("CHATEVENTLIST_MARGIN_OUTER",
                                               chateventlistMarginOuter);
            chateventlistMarginInner =
                    MainMIDlet.getIntProperty("CHATEVENTLIST_MARGIN_INNER",
                                               chateventlistMarginOuter);
            chateventlistFont =
                    loadFontSetting("CHATEVENTLIST_FONT",
                                     chateventlistFont);

            listIndexTitleFont =
                    loadFontSetting("LIST_INDEX_TITLE_FONT",
                                     listIndexTitleFont);

            aboutSpacerV =
                    MainMIDlet.getIntProperty("ABOUT_SPACER_V",
                                               aboutSpacerV);

            // Overriding MAINSCROLLBAR_MARGIN does not recompute mainScrollbarMinHeight, so the
            // half-margin relation holds only if MAINSCROLLBAR_MIN_HEIGHT is set to match.
            mainScrollbarWidth =
                    MainMIDlet.getIntProperty("MAINSCROLLBAR_WIDTH",
                                               mainScrollbarWidth);

            // Key used to get custom scrollbar knob height.
            mainScrollbarMinHeight =
                    MainMIDlet.getIntProperty("MAINSCROLLBAR_MIN_HEIGHT",
                                               mainScrollbarMinHeight);

            // Key used to get custom main scrollbar margin.
            mainScrollbarMargin =
                    MainMIDlet.getIntProperty("MAINSCROLLBAR_MARGIN",
                                               mainScrollbarMargin);

            // Key used to get custom main scrollbar colors.
            mainScrollbarColorKnob =
                    MainMIDlet.getIntProperty("MAINSCROLLBAR_COLOR_KNOB",
                                               mainScrollbarColorKnob);
            // Knob, border and gradient colors are independent keys.
            mainScrollbarColorBorder =
                    MainMIDlet.getIntProperty("MAINSCROLLBAR_COLOR_BORDER",
                                               mainScrollbarColorBorder);
            mainScrollbarColorsGradient =
                    MainMIDlet.getIntArrayProperty("MAINSCROLLBAR_COLORS_GRADIENT",
                                                    mainScrollbarColorsGradient);

            // Key used to get custom rounded scrollbar colors.
            menuRoundedScrollbarColors =
                    MainMIDlet.getIntArrayProperty("MENU_ROUNDEDSCROLLBAR_COLORS",
                                                    menuRoundedScrollbarColors);
            popupRoundedScrollbarColors =
                    MainMIDlet.getIntArrayProperty("POPUP_ROUNDEDSCROLLBAR_COLORS",
                                                    popupRoundedScrollbarColors);

            // These three values are fixed at class load and change only here.
            componentItemContentMarginH =
                    MainMIDlet.getIntProperty("COMPONENT_ITEM_CONTENT_MARGIN_H",
                                               componentItemContentMarginH);
            componentItemContentMarginV =
                    MainMIDlet.getIntProperty("COMPONENT_ITEM_CONTENT_MARGIN_V",
                                               componentItemContentMarginV);
            componentItemContentOffsetV =
                    MainMIDlet.getIntProperty("COMPONENT_ITEM_CONTENT_OFFSET_V",
                                               componentItemContentOffsetV);

            //Facebook profile image height and width overriding
            fbProfileImageHeight =
                    MainMIDlet.getIntProperty("FB_PROFILE_IMAGE_HEIGHT",
                                               fbProfileImageHeight);
            fbProfileImageWidth =
                    MainMIDlet.getIntProperty("FB_PROFILE_IMAGE_WIDTH",
                                               fbProfileImageWidth);

            //Facebook event image height and width overriding
            fbEventImageHeight =
                    MainMIDlet.getIntProperty("FB_EVENT_IMAGE_HEIGHT",
                                               fbEventImageHeight);
            // Event sizes fall back to the 16 set by every format.
            fbEventImageWidth =
                    MainMIDlet.getIntProperty("FB_EVENT_IMAGE_WIDTH",
                                               fbEventImageWidth);

            //Twitter profile image height and width overriding
            twProfileImageHeight =
                    MainMIDlet.getIntProperty("TW_PROFILE_IMAGE_HEIGHT",
                                               twProfileImageHeight);
            twProfileImageWidth =
                    MainMIDlet.getIntProperty("TW_PROFILE_IMAGE_WIDTH",
                                               twProfileImageWidth);

            //My Space profile image height and Width overriding
            myspaceProfileImageHeight =
                    MainMIDlet.getIntProperty("MYSPACE_PROFILE_IMAGE_HEIGHT",
                                               myspaceProfileImageHeight);
            myspaceProfileImageWidth =
                    MainMIDlet.getIntProperty("MYSPACE_PROFILE_IMAGE_WIDTH",
                                               myspaceProfileImageWidth);

            //My Space Event image height and Width overriding
            myspaceEventImageHeight =
                    MainMIDlet.getIntProperty("MYSPACE_EVENT_IMAGE_HEIGHT",
                                               myspaceEventImageHeight);
            myspaceEventImageWidth =
                    MainMIDlet.getIntProperty("MYSPACE_EVENT_IMAGE_WIDTH",
                                               myspaceEventImageWidth);

            //RSS image height and width overriding
            rssImageHeight =
                    MainMIDlet.getIntProperty("RSS_IMAGE_HEIGHT",
                                               rssImageHeight);
            // Changes only the size values; rssIcon itself is not reloaded or scaled.
            rssImageWidth =
                    MainMIDlet.getIntProperty("RSS_IMAGE_WIDTH",
                                               rssImageWidth);

            // These keys set the list item icon size, replacing the tinyIconSize values chosen
            // earlier in init.
            defaultListItemIconWidth =
                    MainMIDlet.getIntProperty("DEFAULT_MYSPACE_LINK_ICON_SIZE",
                                               defaultListItemIconWidth);
            defaultListItemIconHeight =
                    MainMIDlet.getIntProperty("DEFAULT_MYSPACE_LINK_ICON_HEIGHT",
                                               defaultListItemIconHeight);

            // Each visibility flag falls back to its class-load value, true for both images and
            // false for slide animation.
            showListItemImage =
                    MainMIDlet.getBooleanProperty("SHOW_LIST_ITEM_IMAGE",
                                                   showListItemImage);

            showDetailItemImage =
                    MainMIDlet.getBooleanProperty("SHOW_DETAIL_ITEM_IMAGE",
                                                   showDetailItemImage);

            showSlideAnimation =
                    MainMIDlet.getBooleanProperty("SHOW_SLIDE_ANIMATION",
                                                   showSlideAnimation);

            // MAX_NON_VIRTUAL_LIST_ELEMENTS can replace the 15 set for the listed families.
            maxNonVirtualListElements =
                    MainMIDlet.getIntProperty("MAX_NON_VIRTUAL_LIST_ELEMENTS",
                                               maxNonVirtualListElements);
            maxVirtualListElements =
                    MainMIDlet.getIntProperty("MAX_VIRTUAL_LIST_ELEMENTS",
                                               maxVirtualListElements);

            //Default Thumbnails icon Width
            defaultThumbnailsIconWidth =
                    MainMIDlet.getIntProperty("DEFAULT_THUMBNAILS_ICON_WIDTH",
                                               defaultThumbnailsIconWidth);

            // These six icon keys replace the UiDimensions-derived sizes; a missing key keeps the
            // scaled value.
            defaultThumbnailsIconHeight =
                    MainMIDlet.getIntProperty("DEFAULT_THUMBNAILS_ICON_HEIGHT",
                                               defaultThumbnailsIconHeight);

            defaultDetailsViewIconWidth =
                    MainMIDlet.getIntProperty("DEFAULT_DETAILS_VIEW_ICON_WIDTH",
                                               defaultDetailsViewIconWidth);

            defaultDetailsViewIconHeight =
                    MainMIDlet.getIntProperty("DEFAULT_DETAILS_VIEW_ICON_HEIGHT",
                                               defaultDetailsViewIconHeight);

            defaultImageViewIconWidth =
                    MainMIDlet.getIntProperty("DEFAULT_IMAGE_VIEW_ICON_WIDTH",
                                               defaultImageViewIconWidth);

            defaultImageViewIconHeight =
                    MainMIDlet.getIntProperty("DEFAULT_IMAGE_VIEW_ICON_HEIGHT",
                                               defaultImageViewIconHeight);
        }

        // Read whether or not override mode is on; the current value, false at class load, is the
        // fallback.
        saveNonProfileImagesToRms =
                MainMIDlet.getBooleanProperty("SAVE_NON_PROFILE_IMAGES_TO_RMS",
                                               saveNonProfileImagesToRms);

        if ( !isBlackBerry() ) {
            cmdlineFont.getHeight();
        }
    }

    /**
     * Converts a font string from resource file to a real font instance.
     * Unknown names do not throw; the default font is returned instead.
     * 
     * @param name
     *            the font name to convert.
     * @return a real font instance.
     */
    private static Font fontByName(String name) {
        // Matching ignores case, so font_bold_small works as well; name must be non-null because
        // equalsIgnoreCase is called on it.
        if ( name.equalsIgnoreCase("FONT_PLAIN_SMALL") ) {
            return fontPlainSmall;
        }

        if ( name.equalsIgnoreCase("FONT_PLAIN_MEDIUM") ) {
            return fontPlainMedium;
        }

        if ( name.equalsIgnoreCase("FONT_PLAIN_LARGE") ) {
            return fontPlainLarge;
        }

        if ( name.equalsIgnoreCase("FONT_BOLD_SMALL") ) {
            return fontBoldSmall;
        }

        if ( name.equalsIgnoreCase("FONT_BOLD_MEDIUM") ) {
            return fontBoldMedium;
        }

        if ( name.equalsIgnoreCase("FONT_BOLD_LARGE") ) {
            return fontBoldLarge;
        }

        // return smallest available font by default.
        return fontPlainSmall;
    }

    /**
     * Loads a font name from the properties file. The existing predefined
     * font is translated to its font name, which is used as the default. The
     * name is then converted to the real font instance.
     * 
     * @param key
     *            the name of the font property.
     * @param predefined
     *            the internal predefined default font.
     * @return the font for the property.
     */
    private static Font loadFontSetting(final String key, final Font predefined) {
        // Translating the font back to a name lets the property fallback be a string. A predefined
        // font that is null or not one of the six maps to FONT_PLAIN_SMALL, so passing such a font
        // with no property set yields the plain small font, not the font passed in.
        String defaultName = "FONT_PLAIN_SMALL";

        if ( predefined != null ) {
            if ( predefined.equals(fontPlainSmall) ) {
                defaultName = "FONT_PLAIN_SMALL";
            } else if ( predefined.equals(fontPlainMedium) ) {
                defaultName = "FONT_PLAIN_MEDIUM";
            } else if ( predefined.equals(fontPlainLarge) ) {
                defaultName = "FONT_PLAIN_LARGE";
            } else if ( predefined.equals(fontBoldSmall) ) {
                defaultName = "FONT_BOLD_SMALL";
            } else if ( predefined.equals(fontBoldMedium) ) {
                defaultName = "FONT_BOLD_MEDIUM";
            } else if ( predefined.equals(fontBoldLarge) ) {
                defaultName = "FONT_BOLD_LARGE";
            }
        }

        // Example: key FONT_TITLE absent and predefined fontBoldSmall give defaultName
        // FONT_BOLD_SMALL, which fontByName turns back into fontBoldSmall.
        final String name = MainMIDlet.getStringProperty(key, defaultName);
        return fontByName(name);
    }

    /**
     * Joins decimal values with a comma and a space, for example {1, 2} gives 1, 2; an empty array
     * gives the empty string.
     */
    private static String colorsToString(int[] colors) {
        String result = "";

        if ( colors.length > 0 ) {
            result += colors[0];
        }
        for ( int i = 1; i < colors.length; i++ ) {
            result += ", " + colors[i];
        }

        return result;
    }

    /**
     * Create a representative string for a given font.
     * @param font a font.
     * @return the string representation of the font.
     */
    private static String fontToString(Font font) {
        // Produces face, size and style as the MIDP integer constants joined by commas, for
        // example fontBoldSmall gives 64,8,1.
        return font.getFace() + "," + font.getSize() + "," + font.getStyle();
    }

    // Screen Size related methods

    /**
     * Sets the screen size; non-positive values are ignored.
     * @param width
     * @param height
     */
    public static void setScreenSize(final int width, final int height) {
        // Both values must be positive or neither is stored; for example (240, 0) leaves the old
        // size. screenPixelWidth and the format-derived margins stay as init set them.
        if ( width > 0 && height > 0 ) {
            screenWidth = width;
            screenHeight = height;
        }
    }

    /**
     * Is the screen set up landscape?
     * @return true if the screen width is greater than screen height
     */
    public static boolean isLandscape() {
        // Strictly greater, so a square screen such as the initial 176 x 176 counts as portrait.
        if ( screenWidth > screenHeight ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Is the screen set up portrait?
     * @return true if the screen height is greater than or equal the screen width
     */
    public static boolean isPortrait() {
        // The exact complement of isLandscape, so square screens are portrait.
        return !isLandscape();
    }

    /**
     * Is the aspect ratio smaller than 70 : 100?
     * @return true if the aspect ratio of width to height is less than 70 : 100
     */
    public static boolean isSmallScreen() {
        // Integer arithmetic: 240 x 400 gives 24000 / 400 = 60, below 70, so true; 240 x 320 gives
        // 75, so false.
        if ( (screenWidth * 100 / screenHeight) < 70 ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends Portrait.png or Landscape.png without a path prefix, so the result is meant for
     * getImage; for example splash on a 240 x 320 screen gives splashPortrait.png.
     */
    public static String getOrientedImageName(String imageName) {
        if ( isPortrait() ) {
            return imageName + "Portrait.png";
        } else {
            return imageName + "Landscape.png";
        }
    }

    /**
     * Compares by identity against the SourceType constants; UNKNOWN, null and any other type fall
     * back to the Facebook size.
     */
    public static int getProfileImageHeight(SourceType serviceType) {
        if ( serviceType == SourceType.FACEBOOK ) {
            return fbProfileImageHeight;
        } else if ( serviceType == SourceType.TWITTER ) {
            return twProfileImageHeight;
        } else if ( serviceType == SourceType.MYSPACE ) {
            return myspaceProfileImageHeight;
        } else if ( serviceType == SourceType.RSS ) {
            return rssImageHeight;
        }

        return fbProfileImageHeight;
    }

    /**
     * Same dispatch as getProfileImageHeight, with the same Facebook fallback.
     */
    public static int getProfileImageWidth(SourceType serviceType) {
        if ( serviceType == SourceType.FACEBOOK ) {
            return fbProfileImageWidth;
        } else if ( serviceType == SourceType.TWITTER ) {
            return twProfileImageWidth;
        } else if ( serviceType == SourceType.MYSPACE ) {
            return myspaceProfileImageWidth;
        } else if ( serviceType == SourceType.RSS ) {
            return rssImageWidth;
        }
        return fbProfileImageWidth;
    }

    /**
     * With profileClear the three social services return their cached default profile images in
     * color; without it they return a grayscale copy of the service logo. RSS and UNKNOWN always
     * return grayscale whatever the flag.
     */
    public static Image getServiceIcon(SourceType serviceType, boolean profileClear) {
        if ( serviceType == SourceType.FACEBOOK ) {
            if ( profileClear ) {
                return facebookDefaultProfileImage;
            } else {
                // toGrayscale runs on every call and its result is not stored here; only the
                // source logo is cached by getImage.
                return PanelRenderer.toGrayscale(getImage("service/sn_facebook.png"), 1.0);
            }
        } else if ( serviceType == SourceType.TWITTER ) {
            if ( profileClear ) {
                return twitterDefaultProfileImage;
            } else {
                return PanelRenderer.toGrayscale(StyleManager.getImage("service/sn_twitter.png"),
                                   1.0);
            }
        } else if ( serviceType == SourceType.MYSPACE ) {
            if ( profileClear ) {
                return myspaceDefaultProfileImage;
            } else {
                return PanelRenderer.toGrayscale(StyleManager.getImage("service/sn_myspace.png"),
                                   1.0);
            }
        } else if ( serviceType == SourceType.RSS ) {
            // Uses rssIcon loaded at class load rather than a getImage lookup.
            return PanelRenderer.toGrayscale(rssIcon, 1.0);
        } else if ( serviceType == SourceType.UNKNOWN ) {
            return PanelRenderer.toGrayscale(StyleManager.getImage("service/home.png"), 1.0);
        }
        // Any other type, null included, gets no icon, so callers must handle null.
        return null;
    }

    /**
     * Each small icon comes through getImage, so repeated calls return the same cached instance.
     */
    public static Image getServiceSmallIcon(SourceType serviceType) {
        if ( serviceType == SourceType.FACEBOOK ) {
            return getImage("service/sn_facebook_small.png");
        } else if ( serviceType == SourceType.TWITTER ) {
            return getImage("service/sn_twitter_small.png");
        } else if ( serviceType == SourceType.MYSPACE ) {
            return getImage("service/sn_myspace_small.png");
        } else if ( serviceType == SourceType.RSS ) {
            return getImage("service/rss_small.png");
        } else if ( serviceType == SourceType.UNKNOWN ) {
            return getImage("service/home_small.png");
        }
        // Types without a small icon, null included, return null.
        return null;
    }

    /**
     * Only Facebook and MySpace have their own event sizes; every other type, null included, gets
     * the Facebook height.
     */
    public static int getEventImageHeight(SourceType serviceType) {

        if ( serviceType == SourceType.FACEBOOK ) {
            return fbEventImageHeight;
        } else if ( serviceType == SourceType.MYSPACE ) {
            return myspaceEventImageHeight;
        }

        return fbEventImageHeight;
    }

    /**
     * Mirrors getEventImageHeight, falling back to the Facebook width.
     */
    public static int getEventImageWidth(SourceType serviceType) {

        if ( serviceType == SourceType.FACEBOOK ) {
            return fbEventImageWidth;
        } else if ( serviceType == SourceType.MYSPACE ) {
            return myspaceEventImageWidth;
        }

        return fbEventImageWidth;
    }

    /**
     * Expects the registry to hold a GameCanvas under UiManager and that canvas to have a previous
     * screen; the service comes from that previous screen, not the current one.
     */
    public static SourceType getCurrentServiceType() {

        GameCanvas uiMgr = (GameCanvas) ServiceRegistry.getRegistry().get("UiManager");

        return uiMgr.getPreviousScreen().getCurrentService();
    }

    public static boolean hasCarouselItem() {
        // The registry key is CarousselManager, spelled as shown, and its value must be a
        // ServiceIcons.
        ServiceIcons carouselManager = (ServiceIcons) ServiceRegistry.getRegistry().get("CarousselManager");
        Widget carouselStatus = carouselManager.connect();
        // A null widget and a disabled widget both count as no carousel item.
        if ( (carouselStatus == null) || (!(carouselStatus.isEnabled())) ) {
            return false;
        } else {
            return true;
        }
    }
}
