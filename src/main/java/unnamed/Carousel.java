/*
 * Horizontal strip of service icons with one selected slot in the centre, moved by key swipes,
 * taps and drags. initialize takes the icon sets from the ServiceIcons model and sizes the widget.
 * setSelection must run (through selectItem or selectDefault) before paint, because it sets
 * displayCount, which paint divides by. refresh3 is called every frame to advance two animations:
 * a timed slide that shifts the selection by whole slots, and a bounce that steps the slider image
 * through its eight rows while highlighted. When a slide or a drag ends, the model is told which
 * tab is now current through onFeedTab.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import impl.StyleManager;

public class Carousel
    extends Widget
    implements Listener, Indexable, SwipeTarget, InputHandler {

    ServiceIcons model;

    private static Image newEventMark = StyleManager.getImage("component/carousel/new_event_mark.png");
    static Image sliderImage = StyleManager.carouselGlowImage;
    private static Image trackImage = StyleManager.carouselBackgroundImage;

    int visibleSlots;
    int centerSlot;
    int itemCount;
    
    /**
     * Slot under the pointer, counted from the first drawn slot; -1 means none.
     */
    private int hoverIndex = -1;
    private int selectedIndex = -1;
    /**
     * Item index shown in slot 0, equal to selectedIndex minus centerSlot; paint wraps it into
     * range.
     */
    private int offset;
    private int displayCount;
    boolean scrollable;
    private int trackWidth;
    private int slotWidth;
    private boolean pendingRedraw = false;
    /**
     * Pixels moved so far in the current slide; the slide ends when this reaches slotWidth.
     */
    private int slideOffset;
    private int slideDirection;
    /**
     * Row of the slider image to draw, from 0 to 7, advanced by the bounce animation.
     */
    private int bounceOffset;
    private int bounceDirection = 1;
    private long animStartTime;
    private boolean animating;
    private boolean highlighted;
    Image[] images;
    Image[] highlightImages;
    /**
     * Gray version of the new-event mark, drawn over gray icons.
     */
    private static Image newEventMarkScaled = PanelRenderer.toGrayscale(StyleManager
        .getImage("component/carousel/new_event_mark.png"), 1.0d);
    boolean newEventFlags[];
    static Image glowImage = StyleManager.getImage("component/carousel/glow.png");
    static Image rightArrow = StyleManager.getImage("component/header/navigate_right.png");
    static Image leftArrow = PanelRenderer.rotateImage(rightArrow, 180);
    int bottomPadding;
    int topPadding;
    int labelHeight;
    int markSpacing;
    int borderWidth;
    int itemHeight;
    int margin;
    int itemSpacing;
    int backgroundColor;
    /**
     * Alpha byte for the background buffer; 192 is 0xC0.
     */
    private int alpha = 192;
    private int[] pixels;
    /**
     * Extra horizontal shift set through setMode; it is added to icon positions and subtracted
     * from pointer x before hit testing.
     */
    private int dragOffset;
    private double progress = 0;

    public Carousel(ServiceIcons model) {
        this.model = model;
    }

    /**
     * Skips unchanged widths. The buffer is rebuilt only for a positive size, since a zero or
     * negative size gives no pixels.
     */
    public final void setWidth(int w) {
        if (getWidth3() == w) {
            return;
        }

        super.setWidth(w);
        if (w <= 0) {
            return;
        }
        rebuildPixels();
    }

    public final void setHeight(int h) {
        if (getHeight() == h) {
            return;
        }

        super.setHeight(h);
        if (h <= 0) {
            return;
        }
        rebuildPixels();
    }

    /**
     * Fills a width × height ARGB buffer with the background colour under the fixed alpha. With
     * backgroundColor 0x39599C every pixel becomes 0xC039599C. backgroundColor must be set first,
     * which initialize does before calling setWidth.
     */
    private void rebuildPixels() {
        pixels = new int[getWidth3() * getHeight()];
        final int mask = (alpha << 24) | backgroundColor;
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = mask;
        }
    }

    public final boolean hasItem(int index) {
        return model.isLoaded(index);
    }

    protected void initialize() {
        images = model.FEED_ICONS;
        highlightImages = model.FEED_ICONS_GRAY;

        // Every item starts visible. Example: 7 items give centerSlot 3.
        itemCount = images.length;
        visibleSlots = itemCount;
        centerSlot = visibleSlots / 2;

        newEventFlags = new boolean[itemCount];

        for (int i = 0; i < itemCount; i++) {
            newEventFlags[i] = false;
        }

        // The glow image is treated as eight stacked frames, so one frame is an eighth of its
        // height.
        bottomPadding = glowImage.getHeight() / 8;
        markSpacing = StyleManager.isSmallScreen() ? 7 : 2;
        borderWidth = StyleManager.isSmallScreen() ? 2 : 1;
        // Total height is the track plus the colour strip and the border line that drawForeground
        // adds at the bottom.
        itemHeight = trackImage.getHeight() + markSpacing + borderWidth;

        margin = StyleManager.genericMarginH;
        itemSpacing = margin + Math.max(leftArrow.getWidth(), rightArrow.getWidth()) + margin;
        backgroundColor = 0x39599C;

        setWidth(StyleManager.getScreenWidth());
        setHeight(itemHeight);
        enabled = true;
        // The carousel starts hidden in touch mode.
        visible = !TouchController.isTouchMode();
    }

    public final boolean isReady() {
        return false;
    }

    public final void refresh3() {
        boolean pendingRedraw = false;

        if (animating) {
            // Slide distance is computed from the elapsed frame time times slotWidth, divided via
            // Utils.divideFixed with the constant 500.
            slideOffset = Utils.divideFixed(
                // v = s/t
                (int) (getUiManager().getLastFrameTime() - animStartTime) * slotWidth,
                500);

            progress = (double) slideOffset / slotWidth;
            if (progress > 1.0) {
                progress = 1.0;
            }

            // Once a full slot has been covered, the selection moves one step against the slide
            // direction and the slide state is cleared. This lets the next startSlide begin.
            if (slideOffset >= slotWidth) {
                shift(-slideDirection);
                slideOffset = 0;
                slideDirection = 0;
                animating = false;

                // Show thread for this tab.
                model.onFeedTab(model.getIconSlot(selectedIndex));
            }

            pendingRedraw = true;
        }

        if (highlighted) {
            // Direction 0 holds the bounce still for one frame at either end. The next direction
            // is then chosen from where it stopped: at 0 it turns upward, otherwise downward.
            if (bounceDirection == 0) {
                if (bounceOffset == 0) {
                    bounceDirection = 1;

                } else {
                    bounceDirection = -1;
                }

            } else if ((bounceDirection > 0 && bounceOffset + bounceDirection >= 8)
                       || (bounceDirection < 0 && bounceOffset + bounceDirection < 0)) {

                bounceDirection = 0;

            } else {
                bounceOffset += bounceDirection;
            }
            pendingRedraw = true;

        } else if (bounceOffset != 0) {
            bounceOffset = 0;
            bounceDirection = 1;
            pendingRedraw = true;
        }

        if (pendingRedraw) {
            getUiManager().requestRepaint(false);
        }
    }

    public final void paint(Graphics g) {
        // Draw track.
        int y = getPosY() + (getHeight() - markSpacing - borderWidth) / 2;

        // slotWidth comes from integer division, so leftover pixels are split evenly on both sides
        // through progressOffset. Example: width 242 with 5 slots gives slotWidth 48 and 1 pixel
        // at each side.
        trackWidth = width;
        slotWidth = trackWidth / displayCount;
        drawTrack(g, posX, posY, getWidth3(), 8, bounceOffset);

        int progressOffset = (trackWidth - slotWidth * displayCount) / 2;
        // When fewer slots are shown than visibleSlots, the row is pulled left by one slot.
        if (displayCount != visibleSlots) {
            progressOffset -= slotWidth;
        }

        // One extra slot is drawn on the side an icon slides in from: on the left when
        // slideDirection is positive, on the right when it is negative.
        int startSlot = visibleSlots - displayCount - ((slideDirection > 0) ? 1 : 0);
        int maxSlot = visibleSlots + ((slideDirection < 0) ? 1 : 0);

        for (int i = startSlot; i < maxSlot; i++) {
            int index = offset + i;
            // Indices run past either end and wrap around. Above the end one subtraction is
            // enough, since offset plus slot stays under twice itemCount.
            if (index < 0) {
                index = Utils.wrapIndex(index, itemCount);
            } else if (index >= itemCount) {
                index -= itemCount;
            }

            // Horizontal centre of the slot, moved by the slide progress in its direction and by
            // the drag offset.
            int x = getPosX() + progressOffset + slotWidth * i + slotWidth / 2 + slideOffset
                * slideDirection + dragOffset;

            // A gray icon is drawn only off centre, when disabled or in touch mode, and never
            // while animating. In touch mode, the hovered slot keeps its colour.
            if (i != centerSlot && (!this.enabled || TouchController.isTouchMode())
                && (i - startSlot != hoverIndex || !TouchController.isTouchMode()) && !animating) {

                g.drawImage(highlightImages[index], x, y, Graphics.HCENTER | Graphics.VCENTER);
                if (newEventFlags[index]) {
                    // The mark is anchored top-left at the icon centre, so it covers the icon's
                    // lower right quarter.
                    g.drawImage(newEventMarkScaled, x, y, Graphics.TOP | Graphics.LEFT);
                }

            } else {
                g.drawImage(images[index], x, y, Graphics.HCENTER | Graphics.VCENTER);
                if (newEventFlags[index]) {
                    g.drawImage(newEventMark, x, y, Graphics.TOP | Graphics.LEFT);
                }
            }
        }

        drawForeground(g);
    }

    /**
     * Tiles the track image across the width, then draws the slider centred on it. The slider is
     * drawn as a left cap, a mirrored right cap and a tiled middle, all taken from the image row
     * chosen by row. That row is the bounce offset, so each bounce step shows a different eighth
     * of the slider image.
     */
    protected void drawTrack(Graphics g, int x, int y, int w, int frameCount, int row) {
        final int itemPadding = StyleManager.carouselItemGap;
        final int indicatorWidth = StyleManager.carouselPanelHeight;

        final int trackHeight = trackImage.getHeight();
        final int sliderHeight = sliderImage.getHeight() / 8;

        PanelRenderer.tileImageH(g, trackImage, x, y, w, 0, 0, trackImage.getWidth(), trackHeight);

        final int indX = x + (w - indicatorWidth) / 2;
        final int indY = y + (trackHeight - sliderHeight) / 2;
        final int indOffsetY = sliderHeight * row;

        // The orange-red frame around the slider is drawn only for key navigation while enabled.
        if (enabled && !TouchController.isTouchMode()) {
            PanelRenderer.drawFrame(g, indX - 1, indY - 1, StyleManager.carouselPanelHeight + 2,
                sliderHeight + 2, 2, 1, new int[] {
                    0, StyleManager.colorOrangeRed
                });
        }

        g.drawRegion(sliderImage, 0, indOffsetY, itemPadding, sliderHeight, Sprite.TRANS_NONE,
            indX, indY, Graphics.TOP | Graphics.LEFT);

        g.drawRegion(sliderImage, 0, indOffsetY, itemPadding, sliderHeight, Sprite.TRANS_MIRROR,
            indX + indicatorWidth - itemPadding, indY, Graphics.TOP | Graphics.LEFT);

        PanelRenderer.tileImageH(g, sliderImage, indX + itemPadding, indY, indicatorWidth - (itemPadding << 1),
            itemPadding, indOffsetY, sliderImage.getWidth() - itemPadding, sliderHeight);
    }

    protected void drawForeground(Graphics g) {
        // Colour.
        int color;
        // The strip colour depends on the icon slot of the current selection. Slots 0 to 6 have
        // fixed colours and any other slot uses the theme's light gray.
        switch (model.getIconSlot(selectedIndex)) {
            case 0: {
                color = StyleManager.rgb(253, 123, 3);
                break;
            }
            case 1: {
                color = StyleManager.rgb(128, 0, 255);
                break;
            }
            case 2: {
                color = StyleManager.rgb(48, 76, 139);
                break;
            }
            case 3: {
                color = StyleManager.rgb(0, 123, 177);
                break;
            }
            case 4: {
                color = StyleManager.rgb(255, 128, 0);
                break;
            }
            case 5: {
                color = StyleManager.rgb(100, 202, 240);
                break;
            }
            case 6: {
                color = StyleManager.rgb(0, 80, 167);
                break;
            }
            default: {
                color = StyleManager.colorGrayLight;
            }
        }

        // The gradient fills the markSpacing rows just above the bottom border, going from white
        // to the chosen colour.
        PanelRenderer.drawGradientBox(g, 0xFFFFFF, color, 0, getHeight()
                                      - (markSpacing + borderWidth), getWidth3(), markSpacing,
            1, true);

        // Colour line at bottom of panel.
        PanelRenderer.drawFrame(g, 0, getHeight() - borderWidth, getWidth3(), borderWidth, 2, 0,
            new int[] {
                0, StyleManager.colorGray204
            });
    }

    /**
     * Codes 2 and 3 are forwarded to handleSwipe; any other code returns false.
     */
    public final boolean isEnabled(int index) {
        switch (index) {
            case 2:
                return handleSwipe(2);
            case 3:
                return handleSwipe(3);
        }
        return false;
    }

    public final boolean isHidden(int i) {
        return false;
    }
    
    /**
     * Refuses to start while a slide is running, so a swipe during an animation is dropped and
     * false is returned. The stored direction is negated; refresh3 then shifts by the negation of
     * that, which is the original direction.
     */
    private boolean startSlide(int direction) {
        if (!animating) {
            animating = true;
            slideDirection = -direction;
            animStartTime = getUiManager().getLastFrameTime();

            return true;
        }

        return false;
    }

    private boolean shift(int delta) {
        return setSelection(selectedIndex + delta);
    }

    public final boolean selectItem(int index) {
        getCarousselManager().selectFeed(index);
        return setSelection(model.getSlot(index));
    }

    public final void selectDefault() {
        setSelection(model.getSlot(ServiceIcons.indexOfNetwork(SourceType.HOME)));
    }

    /**
     * Wraps the index by adding itemCount before the modulo. Example with 7 items: -1 becomes 6
     * and 7 becomes 0. This holds for any value from -itemCount upward.
     */
    private boolean setSelection(int newIdx) {
        newIdx = (itemCount + newIdx) % itemCount;

        scrollable = itemCount > visibleSlots;
        // When every item fits, show an odd number of slots.
        displayCount = scrollable ? visibleSlots : (itemCount - 1) | 1;
        selectedIndex = newIdx;
        // Example: selection 1 with centerSlot 3 gives offset -2, so slot 0 shows a wrapped index
        // from the end of the list.
        offset = selectedIndex - centerSlot;
        return true;
    }

    /**
     * The index is a model index and is mapped to a slot. Unloaded entries and out-of-range slots
     * are ignored.
     */
    public final void setFlag(int index,  boolean flag) {
        if (!model.isLoaded(index)) {
            return;
        }
        index = model.getSlot(index);
        if (index > itemCount - 1 || index < 0) {
            return;
        }
        newEventFlags[index] = flag;
    }

    /**
     * Presses are ignored during a slide. The hit area is at least the minimal touch height even
     * if the widget is shorter.
     */
    public final boolean onPress(int x, int y) {
        if (animating) {
            return false;
        }

        final int minH = Math.max(StyleManager.touchAreaMinimalHeight, getHeight());
        if (y >= 0 && minH > y) {
            hoverIndex = indexAt(x - dragOffset);
            return true;
        }
        return false;
    }

    public final boolean onKey(int code) {
        // The code is passed to indexAt as if it were a pointer x coordinate.
        hoverIndex = indexAt(code - dragOffset);
        return true;
    }

    public final boolean onDrag(int x, int y) {
        final int minW = Math.max(StyleManager.touchAreaMinimalWidth, margin
                            + Math.max(rightArrow.getWidth(), leftArrow.getWidth()) + margin);

        final int hIdx = hoverIndex;
        // Tapping the centre slot resets the previous screen's position instead of moving the
        // selection.
        final int centerPos = (displayCount / 2);
        if (hIdx == centerPos) {
            getUiManager().getPreviousScreen().resetPosition();

        } else {
            if (hIdx != -1) {
                // With no drag offset the move is animated and refresh3 reports the new tab when
                // it ends. With a drag offset the selection jumps at once, the tab is reported
                // here and the offset is cleared. Example: 5 slots, hover 4 moves the selection
                // two steps forward.
                if (dragOffset == 0) {
                    startSlide(hIdx - centerPos);

                } else {
                    shift(hIdx - centerPos);

                    // Show thread for this tab.
                    model.onFeedTab(model.getIconSlot(selectedIndex));
                    dragOffset = 0;
                }
            }
        }
        hoverIndex = -1;
        return true;
    }

    public final boolean onRelease() {
        return false;
    }

    /**
     * Walks the slot edges from the left of the centred row and counts how many lie at or before
     * x, minus one. Example: posX 0, width 240, slotWidth 48, 5 slots, x 100: edges 0, 48 and 96
     * pass, giving 2. An x left of the first edge gives -1.
     */
    private int indexAt(int x) {
        final int width = trackWidth;
        final int offset = 0 + (width - slotWidth * displayCount) / 2;
        int curX = getPosX() + offset;
        int index = -1;

        while (curX <= width && curX <= x) {
            curX += slotWidth;
            index++;
        }

        return index;
    }

    public final boolean isActive() {
        return true;
    }

    public final void setMode(int mode) {
        dragOffset = mode;
    }

    /**
     * The carousel is never visible in touch mode.
     */
    public final void setVisible(boolean visible) {
        this.visible = visible && !TouchController.isTouchMode();
    }
    
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    /**
     * Repaints only when the state changes; refresh3 then runs or resets the bounce.
     */
    public final void setHighlighted(boolean hl) {
        if (highlighted != hl) {
            highlighted = hl;
            getUiManager().requestRepaint(false);
        }
    }

    /**
     * Swipe code 2 slides with direction -1 and code 3 with direction 1; other codes do nothing. A
     * carousel of one item or none never slides.
     */
    public final boolean handleSwipe(int type) {
        if (itemCount <= 1) {
            return false;
        }
        switch (type) {
            case 2: {
                return startSlide(-1);
            }
            case 3: {
                return startSlide(1);
            }
        }
        return false;
    }

}
