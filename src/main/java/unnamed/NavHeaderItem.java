/*
 * Header row widget whose children are added in a fixed order: left arrow, center image, title,
 * action row, right image and right arrow. Every constructor ends in initialize, which builds
 * those children, picks theme-specific layout params and sets each child's visibility through
 * setAlignment. The arrow images and sprite sheets are static, chosen once from the touch mode
 * when the class loads. setTitle, setCenterImage and setRightImage later change single children,
 * and hitTestLeft and hitTestRight map a point to an arrow only while that arrow is visible.
 */
package unnamed;

import impl.StyleManager;
import javax.microedition.lcdui.Image;

public final class NavHeaderItem extends CompositeItem {

    private static Image productIcon = StyleManager.getImage("product/icon_small.png");
    /**
     * The image depends on TouchController.isTouchMode(). When it is false, the enabled and
     * disabled arrows both use the same navigate image.
     */
    private static Image arrowRightImage = StyleManager.getImage(TouchController.isTouchMode() ? "component/header/arrow_right.png" : "component/header/navigate_right.png");
    private static Image arrowRightDisabledImage = StyleManager.getImage(TouchController.isTouchMode() ? "component/header/arrow_right_disabled.png" : "component/header/navigate_right.png");
    /**
     * Both sprite sheets get transform 2 in the static block and are shown only by the left
     * button; the right button uses the plain images.
     */
    private static SpriteSheet arrowRightButton = new SpriteSheet(arrowRightImage);
    private static SpriteSheet arrowRightDisabledButton = new SpriteSheet(arrowRightDisabledImage);
    private SourceType mode;
    /**
     * Gates the center and right images, which are visible only when this is true and the image is
     * non-null. The constructors reset it, then initialize sets it from the flag.
     */
    private boolean showIcon;
    private TextView titleField;
    private ImageElement rightLabel;
    private ImageElement centerLabel;
    private ImageElement rightButton;
    private ImageElement leftButton;
    private CompositeItem actionRow;
    /**
     * When true, Image values given to setCenterImage and setRightImage are grayscaled first. It
     * is false while the constructor runs, so images passed at construction are never grayscaled.
     */
    private boolean compact;

    static {
        // transformed copies shown on the left button
        arrowRightButton.setTransform(2);
        arrowRightDisabledButton.setTransform(2);
        StyleManager.getImage("component/header/bg_dark.png");
        StyleManager.getImage("component/header/bg_bright.png");
    }

    /**
     * Chains down to the six-argument constructor with no images, no action elements and mask 0,
     * so both arrows are gone.
     */
    public NavHeaderItem(String s) {
        this(s, 0);
    }

    public NavHeaderItem(String s, int i) {
        this(s, i, false);
    }

    private NavHeaderItem(String s, int i, boolean flag) {
        this(null, s, null, i, false);
    }

    public NavHeaderItem(Object obj, String s, Object obj1, int i, boolean flag) {
        this(obj, s, null, obj1, i, flag);
    }

    /**
     * Mask 0 uses the theme-specific params (MainLayout.sideRowA when the theme name matches, else
     * UiTheme.cancelParams); any nonzero mask uses UiTheme.okParams.
     */
    public NavHeaderItem(Object obj, String s, SingleSelectList aelement[], Object obj1, int i, boolean flag) {
        super(i == 0 ? ("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.sideRowA : UiTheme.cancelParams) : UiTheme.okParams);
        showIcon = false;
        AppUtil.mergeImages(StyleManager.getImage("service/im/chat.png"), StyleManager.getImage("service/im/chat_ongoing.png"));
        AppUtil.mergeImages(StyleManager.getImage("service/im/chat.png"), StyleManager.getImage("service/im/chat_ongoing.png"));
        AppUtil.mergeImages(StyleManager.getImage("service/im/chat.png"), StyleManager.getImage("service/im/chat_ongoing.png"));
        initialize(obj, s, aelement, obj1, i, flag);
    }

    /**
     * Takes its layout params directly. initialize then always gets no center image, mask 0 and
     * showIcon true, so both arrows are gone whatever the other arguments are.
     */
    public NavHeaderItem(LayoutParams params, Object obj, String s, SingleSelectList aelement[], Object obj1, int i, boolean flag) {
        super(params);
        showIcon = false;
        AppUtil.mergeImages(StyleManager.getImage("service/im/chat.png"), StyleManager.getImage("service/im/chat_ongoing.png"));
        AppUtil.mergeImages(StyleManager.getImage("service/im/chat.png"), StyleManager.getImage("service/im/chat_ongoing.png"));
        AppUtil.mergeImages(StyleManager.getImage("service/im/chat.png"), StyleManager.getImage("service/im/chat_ongoing.png"));
        initialize(null, s, aelement, obj1, 0, true);
    }

    public final void setCompact(boolean flag) {
        compact = flag;
    }

    // visibility values: 0 visible, 4 invisible, 8 gone
    private void initialize(Object obj, String s, SingleSelectList aelement[], Object obj1, int i, boolean flag) {
        // Children are added in display order. Under the matching theme name the center label,
        // action row and right label take MainLayout params; otherwise they take UiTheme params.
        leftButton = new ImageElement(UiTheme.hintLabelA);
        addChild(leftButton);
        showIcon = flag;
        if ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
            SourceType type;
            // Under that theme the center label uses spacerB for RSS and spacerA for every other
            // service type.
            if ((type = StyleManager.getCurrentServiceType()) == SourceType.RSS) {
                centerLabel = new ImageElement(MainLayout.spacerB);
            } else {
                centerLabel = new ImageElement(MainLayout.spacerA);
            }
        } else {
            centerLabel = new ImageElement(UiTheme.hintLabelB);
        }
        setCenterImage(obj);
        addChild(centerLabel);
        // With exactly one element, that element's container becomes the title view itself, so s
        // is not shown and the action row stays empty and gone. Any other count creates a fresh
        // title from s.
        if (aelement != null && aelement.length == 1) {
            TextView aurraytextfield1 = (TextView) aelement[0].getContainer();
            titleField = aurraytextfield1;
            aelement = null;
        } else {
            titleField = new TextView(UiTheme.listPanel);
            setTitle(s);
        }
        addChild(titleField);
        if ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
            actionRow = new CompositeItem(MainLayout.bodyRow);
        } else {
            actionRow = new CompositeItem(UiTheme.captionParams);
        }
        // The action row is visible only when at least one element is non-null; a null array or an
        // all-null array leaves it gone (8).
        if (aelement != null) {
            boolean flag1 = false;
            for (int j = 0; j < aelement.length; j++) {
                if (aelement[j] != null) {
                    actionRow.addChild(aelement[j]);
                    flag1 = true;
                }
            }

            if (flag1) {
                actionRow.getContainer().setAlignment(0);
            } else {
                actionRow.getContainer().setAlignment(8);
            }
            refreshLayout();
        } else {
            actionRow.getContainer().setAlignment(8);
        }
        addChild(actionRow);
        if ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
            rightLabel = new ImageElement(MainLayout.countLabel);
        } else {
            rightLabel = new ImageElement(UiTheme.hintLabelB);
        }
        updateRightImage(obj1);
        addChild(rightLabel);
        rightButton = new ImageElement(UiTheme.hintLabelA);
        addChild(rightButton);
        // i is a bit mask. Bit 1 enables the left arrow and bit 2 the right. The opposite side
        // gets the disabled image and stays visible only in compact layout in touch mode;
        // otherwise it is invisible and keeps its space. A nonzero i with neither bit set (e.g. 4)
        // leaves both buttons untouched.
        int k = i;
       boolean flag1 = TouchController.isTouchMode();
        if (k != 0) {
            // Example: i = 3 shows both active arrows; i = 1 shows the active left button and
            // gives the right one the disabled image; i = 2 does the reverse.
            if ((k & 1) != 0) {
                leftButton.setAlignment(0);
                leftButton.setContent(arrowRightButton);
            } else if ((k & 2) != 0) {
                leftButton.setAlignment(StyleManager.useAlternateLayout && flag1 ? 0
                        : 4);
                leftButton.setContent(arrowRightDisabledButton);
            }
            if ((k & 2) != 0) {
                rightButton.setAlignment(0);
                rightButton.setContent(arrowRightImage);
            } else if ((k & 1) != 0) {
                rightButton.setAlignment(StyleManager.useAlternateLayout && flag1 ? 0
                        : 4);
                rightButton.setContent(arrowRightDisabledImage);
            }
        } else {
            leftButton.setAlignment(8);
            rightButton.setAlignment(8);
        }
    }

    public final void clearMode(SourceType type) {
        mode = null;
    }

    public final void setTitle(String s) {
        titleField.setRuns(new ViewItem[] { new TextItem(s) });
        // Title visibility follows the text: a null or empty title is gone, so it takes no room.
        // refreshLayout then re-measures the row.
        if (s != null && s.length() != 0) {
            titleField.setAlignment(0);
        } else {
            titleField.setAlignment(8);
        }
        refreshLayout();
    }

    /**
     * Compact mode grayscales an Image, and content that is not an Image passes through unchanged.
     * The label is visible only when showIcon is set and obj is non-null, the same rule
     * setCenterImage uses.
     */
    private void updateRightImage(Object obj) {
        if (compact && obj != null && (obj instanceof Image)) {
            obj = PanelRenderer.toGrayscale((Image) obj, 1.0D);
        }
        rightLabel.setContent(obj);
        rightLabel.setAlignment((showIcon && obj != null) ? 0 : 8);
    }

    public final void setRightImage(Object obj) {
        updateRightImage(obj);
        rightLabel.setAlignment(4);
    }

    public final void setCenterImage(Object obj) {
        if (compact && obj != null && (obj instanceof Image)) {
            obj = PanelRenderer.toGrayscale((Image) obj, 1.0D);
        }
        centerLabel.setContent(obj);
        centerLabel.setAlignment((showIcon && obj != null) ? 0 : 8);
    }

    public final void onAttach() {
    }

    public final boolean hitTestLeft(int i, int j) {
        Rect bound = new Rect();
        leftButton.copyBoundsTo(bound);
        Point point = leftButton.getView();
        // The bounds are shifted by the point from getView before the test, and a button whose
        // alignment is not 0 (invisible or gone) never reports a hit.
        bound.offset(point.x, point.y);
        return bound.contains(i, j)
                && leftButton.getAlignment() == 0;
    }

    public final boolean hitTestRight(int i, int j) {
        Rect u = new Rect();
        rightButton.copyBoundsTo(u);
        Point point = rightButton.getView();
        // Same test as hitTestLeft, applied to the right button.
        u.offset(point.x, point.y);
        return u.contains(i, j)
                && rightButton.getAlignment() == 0;
    }
}
