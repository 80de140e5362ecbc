package unnamed;

import impl.DeviceConfig;
import impl.StyleManager;
import javax.microedition.lcdui.Graphics;

/**
 * A screen with a page view and an option bar fixed at the bottom. Pointer events go to whichever
 * of the two lies under the press, and keys go to the bar first, then to the active item.
 */
public class TouchController extends ManagerAccess {
    // Control bar container (fixed at bottom of screen)
    private ChoiceItem container = new ChoiceItem(null, null);

    // Main content widget
    private Widget pageView;

    // Dimensions
    private int width;
    /**
     * This is the page height with the bar's height already taken off, not the full screen height.
     */
    private int height;

    // Set while the pointer is in use, cleared by key input
    private static boolean touchMode = false;

    // Currently pressed item that received the touch
    protected InputHandler pressedItem = null;

    // Touch drag state
    private boolean dragging = false;

    // Last recorded press coordinates
    private int pressX = -1;
    /**
     * -1 means no press is in progress. onRelease puts all four coordinates back to -1.
     */
    private int pressY = -1;

    // Previous coordinates for movement delta
    private int lastX = -1;
    private int lastY = -1;

    // Timestamp of the last pointer event
    private long lastEventTime = 0;

    // Timestamp of the pointer event that started the current press
    private long pressTime = 0;

    /**
     * Forwards to {@link #initLayout(ScreenBase, boolean)}.
     */
    public void onShow(ScreenBase parent, boolean first) {
        initLayout(parent, first);
    }

    /**
     * Forwards to {@link #releaseLayout(ScreenBase, boolean)}.
     */
    public void onHide(ScreenBase parent, boolean first) {
        releaseLayout(parent, first);
    }

    /**
     * Calls {@link #activate()} and {@link #notifyDevice()}.
     */
    public void initLayout(ScreenBase parent, boolean first) {
        activate();
        notifyDevice();
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void releaseLayout(ScreenBase parent, boolean first) {
    }

    /**
     * Sets the screen clip and paints the content.
     */
    public void paint(Graphics g) {
        setScreenClip(g);
        paintContent(g);
    }

    /**
     * Paints the page content and then the option bar container.
     */
    public void paintContent(Graphics g) {
        // Draw main content
        if (pageView != null)
            pageView.paint(g);

        // Draw options bar only when this is the current screen
        if (container != null && getUiManager().getCurrentScreen().equals(this)) {
            setScreenClip(g);
            container.paint(g);
        }

    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void notifyDevice() {
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void activate() {
    }

    /**
     * Passes a key to the active item when it is editable.
     */
    public boolean onKeyCommand(int key) {
        // Key input ends touch mode
        if (updateTouchMode(false)) {
            // Refreshes only when pointer mode was on. A run of key presses refreshes once, not on
            // every key. A key that so gives a list its focus only shows it.
            AbstractSelectableItem item = getActiveItem();
            boolean unfocused = item instanceof ScrollBar && !((ScrollBar) item).hasFocus();
            refreshActive();
            if (unfocused && ((ScrollBar) item).hasFocus()) {
                return true;
            }
        }

        AbstractSelectableItem editable = null;
        if ((editable = getActiveItem()) != null && editable instanceof Indexable) {
            if (((Indexable) editable).isEnabled(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Releases the resources of the page view and the container.
     */
    public void releaseResources() {
        if (pageView != null)
            pageView.refresh3();
        if (container != null)
            container.refresh3();
    }

    /**
     * Refreshes the currently active item.
     */
    public final void refreshActive() {
        AbstractSelectableItem editable = null;
        if ((editable = getActiveItem()) != null) {
            editable.refresh7();
        }
    }

    /**
     * Handles screen resize: places the container at the bottom and gives the rest to the page.
     */
    public void setSize(int width, int height) {
        if (container != null) {
            // Update width
            container.setWidth(width);
            container.connect();

            // The container takes the bottom of the screen
            height -= container.getHeight();
            // Example: a 240x320 screen with a 40-pixel bar places the bar at y=280 and leaves 280
            // rows for the page.
            container.setPosition(0, height);
        }
        // Catch the last container/page sizes
        this.width = width;
        this.height = height;

        // Resize main content
        Widget pageView2 = getPageView();
        // getPageView creates the view if it is missing, so layout runs even before setPageView.
        pageView2.layoutChildren(width, height);
    }

    /**
     * Sets the touch mode flag and returns whether it changed.
     */
    private static boolean updateTouchMode(boolean active) {
        // XOR is true only on a real change. Setting true twice returns false the second time.
        boolean changed = active ^ touchMode;
        touchMode = active;
        return changed;
    }

    /**
     * Sets the left action of the option container.
     */
    public final void setLeftCommand(ActionCommand2 l) {
        if (container != null) {
            container.setLeftAction(l);
        }
    }

    /**
     * Sets the right action of the option container.
     */
    public final void setRightCommand(ActionCommand2 l) {
        if (container != null) {
            container.setRightAction(l);
        }
    }

    /**
     * Returns the option bar container.
     */
    public final ChoiceItem getContainer() {
        return container;
    }

    /**
     * Replaces the option bar container.
     */
    protected final void setContainer(ChoiceItem menu) {
        container = menu;
    }

    /**
     * Returns the last width reported through {@link #setSize(int, int)}.
     */
    public final int getWidth2() {
        return width;
    }

    /**
     * Returns the last height given to the page through {@link #setSize(int, int)}.
     */
    public int getHeight2() {
        return height;
    }

    /**
     * Uses the screen size as the layout size.
     */
    protected final void resetSize() {
        int sizex = StyleManager.getScreenWidth();
        int sizey = StyleManager.getScreenHeight();
        setSize(sizex, sizey);
    }

    /**
     * Returns the lazily-created root view, creating it on demand.
     */
    public final Widget getPageView() {
        if (pageView == null) {
            Widget paneView2 = new Widget();
            pageView = paneView2;
        }
        return pageView;
    }

    /**
     * Replaces the root view.
     */
    protected final void setPageView(Widget paneView) {
        pageView = paneView;
    }

    /**
     * Finds the currently active item inside the root view.
     */
    public final AbstractSelectableItem getActiveItem() {
        if ((pageView != null)) {
            return pageView.findEditable();
        }
        return null;
    }

    /**
     * Sets the clip to the whole screen.
     */
    private static void setScreenClip(Graphics g) {
        g.setClip(0, 0, StyleManager.getScreenWidth(), StyleManager.getScreenHeight());
    }

    /**
     * Handles screen pointer press gestures.
     */
    public boolean onPress(int x, int y) {
        updateTouchMode(true);

        // The bar is checked first, so where the bar and the active item overlap, the bar gets the
        // press.
        if ((container != null) && container.contains(x, y)) {
            pressedItem = container;
        } else {
            AbstractSelectableItem ed2 = null;
            if (((ed2 = getActiveItem()) != null) && (ed2 instanceof InputHandler)
                    && ((Widget) (ed2)).contains(x, y)) {
                pressedItem = (InputHandler) ed2;
            }
        }
        if (pressedItem != null && ((Widget) (pressedItem)).contains(x, y)) {
            // Remember the initial press location
            lastX = pressX = x;
            lastY = pressY = y;
            // touchPressed stamps lastEventTime just before calling here. Calling onPress directly
            // records the previous event's time.
            pressTime = lastEventTime;

            return pressedItem.onPress(x, y);
        }

        return handleNoTarget();
    }

    /**
     * Handles pointer press with no target.
     */
    protected boolean handleNoTarget() {
        return endPress();
    }

    /**
     * Handles dragging and initiates scroll/slider movement.
     */
    public boolean onDrag(int x, int y) {
        if (pressedItem != null && ((Widget) (pressedItem)).contains(x, y)) {
            int diffx = x - pressX;
            int diffy = y - pressY;
            int movy = y - lastY;

            // Ignore movements within the drag tolerance
            if (Math.abs(diffx) <= DeviceConfig.dragTolerance && Math.abs(diffy) <= DeviceConfig.dragTolerance) {
                // Moves inside the tolerance on both axes are dropped without updating
                // lastX/lastY. The next delta is then still measured from the last accepted point.
                return false;
            }

            // When the item's onKey(x) returns true, the press ends and no slide or scroll is
            // tried.
            if (!pressedItem.onKey(x)) {
                // Horizontal movement drags the slider
                boolean dragMoved = false;
                // The move counts as horizontal only when |dx| beats both the tolerance and |dy|.
                // Example: dx=30, dy=10 is horizontal if 30 exceeds the tolerance.
                if ((Math.abs(diffx) > DeviceConfig.dragTolerance) && (Math.abs(diffy) < (Math.abs(diffx)))) {
                    dragMoved = dragSlider(diffx);
                }

                // A long enough slide completes the gesture
                if (dragMoved && (Math.abs(diffx) >= (((Widget) (pressedItem)).getWidth3() / DeviceConfig.slideTriggerDivider)) && onRelease(x, y)) {
                    // onRelease has already cleared pressedItem and the press coordinates here, so
                    // return before lastX/lastY are written.
                    dragging = true;
                    return true;
                }

                // Scrolling uses the delta since the last accepted event, not the total distance
                // from the press.
                boolean scrolled = scrollActive(movy);

                if (!dragMoved) {
                    // endPress does not clear pressedItem, so later drag events still reach the
                    // same item.
                    endPress();
                }

                // Show focus on the first movement
                boolean focusNeeded = dragMoved || scrolled;
                // Guarded by dragging, which is set just below, so focus is given only on the
                // first accepted move of a press.
                if (!dragging && focusNeeded) {
                    ((Widget) (pressedItem)).setFocused(true);
                }
            } else {
                endPress();
            }

            // Prepare to move again
            lastX = x;
            lastY = y;

            // Mark that the user dragged
            dragging = true;
            return true;
        }

        // A drag that leaves the pressed item ends the press, but pressedItem stays set until
        // release.
        return endPress();
    }

    /**
     * Scrolls the pressed item by the given amount if it can move in that direction.
     */
    private boolean scrollActive(int unitIncrement) {
        AbstractSelectableItem scrollMe = (pressedItem instanceof AbstractSelectableItem)
                ? (AbstractSelectableItem) pressedItem : null;
        if (scrollMe != null) {
            // A finger moving up (negative delta) asks for mode 1, down asks for -1, and no
            // movement asks for 0.
            int desiredMode = 0;
            if (unitIncrement < 0) {
                desiredMode = 1;
            } else if (unitIncrement > 0) {
                desiredMode = -1;
            }

            if (scrollMe.isItemSelected(desiredMode)) {
                // Content follows the finger. Example: a layout state of 100 and a delta of 15
                // gives 85.
                scrollMe.setLayoutState(scrollMe.notifyDevice() - unitIncrement);
            }

            // Asked again after scrolling, so the result reflects the position after the move.
            return scrollMe.isItemSelected(desiredMode);
        }
        return false;
    }

    /**
     * Positions the slider and delegates to it.
     */
    private boolean dragSlider(int movx) {
        Listener slider = (pressedItem instanceof Listener)
                ? (Listener) pressedItem : null;
        if (slider != null) {
            // Go to the current page if it is a PageList
            if (slider instanceof PageList) {
                // Movement goes to the PageList's current page when that page differs and is
                // active. Otherwise the PageList itself takes it.
                Listener ps2 = (((PageList) slider).getCurrentPage());
                if (ps2 != slider && ps2.isActive()) {
                    slider = ps2;
                }
            }
            if (slider.isActive()) {
                // A mode of 0 is what the release path passes to put the slider back.
                slider.setMode(movx);
            }

            return slider.isActive();
        }
        return false;
    }

    /**
     * Handles pointer release and dispatches the resulting gesture.
     * Swipe codes passed to handleSwipe: 0/1 for downward/upward drags,
     * 2/3 for rightward/leftward drags, 5 for a hold.
     */
    public boolean onRelease(int x, int y) {
        // Gesture detection runs only when the release lands inside the pressed item and the
        // item's own onDrag does not consume it.
        boolean result = false;

        if (pressedItem != null) {
            ((Widget) (pressedItem)).setFocused(false);
            if (((Widget) (pressedItem)).contains(x, y)) {
                result = pressedItem.onDrag(x, y);

                if (!result) {
                    // Compute the direction vector
                    int diffx = x - pressX;
                    int diffy = y - pressY;
                    int movy = y - lastY;

                    boolean swipeResult = false;
                    if (!dragging) {
                        // A press without movement is a hold
                        if ((Math.abs(diffx) <= DeviceConfig.dragTolerance) && (Math.abs(diffy) <= DeviceConfig.dragTolerance)) {
                            swipeResult = handleHold();
                        }
                    } else {
                        int slideCrossSize = ((Widget) (pressedItem)).getWidth3() / DeviceConfig.slideTriggerDivider;
                        // Example: a width of 240 and a divider of 4 give a threshold of 60. A
                        // 40-pixel slide is then reset.
                        if (Math.abs(diffx) < slideCrossSize) {
                            // Reset the slider when the slide was too short
                            dragSlider(0);
                        }
                    }

                    if (!swipeResult) {
                        int sideSwipeForce = diffx;
                        SwipeTarget target;
                        if ((sideSwipeForce > DeviceConfig.dragTolerance) && (Math.abs(diffy) < sideSwipeForce)) {
                            // The swipe code is sent only if the slider took the movement. If the
                            // active item declines it, the slider is reset and the result is
                            // whether it is still active.
                            if (dragSlider(sideSwipeForce)) {
                                swipeResult = (target = getActiveItem()) != null && target instanceof InputHandler
                                        && target.handleSwipe(2);
                                if (!swipeResult) {
                                    swipeResult = dragSlider(0);
                                }
                            }
                        } else if ((sideSwipeForce < -DeviceConfig.dragTolerance) && (Math.abs(diffy) < -sideSwipeForce)) {
                            if (dragSlider(sideSwipeForce)) {
                                swipeResult = (target = getActiveItem()) != null && target instanceof InputHandler
                                        && target.handleSwipe(3);
                                if (!swipeResult) {
                                    swipeResult = dragSlider(0);
                                }
                            }
                        } else if ((diffy > DeviceConfig.dragTolerance) && (Math.abs(diffx) < diffy)) {
                            // A vertical swipe is reported only when the pressed item could scroll
                            // that way. There is no reset when the item declines.
                            if (scrollActive(movy)) {
                                swipeResult = (target = getActiveItem()) != null && target instanceof InputHandler
                                        && target.handleSwipe(0);
                            }

                        } else if ((diffy < -DeviceConfig.dragTolerance) && (Math.abs(diffx) < -diffy)) {
                            if (scrollActive(movy)) {
                                swipeResult = (target = getActiveItem()) != null && target instanceof InputHandler
                                        && target.handleSwipe(1);
                            }

                        }
                    }

                    // endPress runs on every path through here. The result is true if either it or
                    // the swipe handling was consumed.
                    result = endPress();
                    result |= swipeResult;
                }
            } else {
                result = endPress();
            }
        }

        // Clear data
        pressedItem = null;
        // Runs even when nothing was pressed, so each release leaves the controller ready for a
        // new press.
        dragging = false;
        pressX = -1;
        pressY = -1;
        lastX = -1;
        lastY = -1;

        return result;
    }

    /**
     * Sends the hold gesture to the active item.
     */
    protected boolean handleHold() {
        boolean result1 = false;
        SwipeTarget swipeItem = null;
        // Unlike the swipe codes, hold is sent without checking that the active item is an
        // InputHandler.
        if (((swipeItem = getActiveItem()) != null)
                && swipeItem.handleSwipe(5)) {
            result1 = true;
        }

        return result1;
    }

    /**
     * Ends the interaction of the pressed item and refreshes the active item.
     */
    protected boolean endPress() {
        // Leaves pressedItem set. Only onRelease clears it.
        if (pressedItem != null) {
            boolean result2 = pressedItem.onRelease();
            refreshActive();
            return result2;
        }
        return false;
    }

    /**
     * Routes pointer press events and records interaction timing.
     */
    public final boolean touchPressed(int x, int y) {
        // The time is stamped before dispatch so onPress can copy it into pressTime.
        lastEventTime = System.currentTimeMillis();
        return onPress(x, y);
    }

    /**
     * Routes pointer drag events and records interaction timing.
     */
    public final boolean touchDragged(int x, int y) {
        lastEventTime = System.currentTimeMillis();
        return onDrag(x, y);
    }

    /**
     * Routes pointer release events and records interaction timing.
     */
    public final boolean touchReleased(int x, int y) {
        lastEventTime = System.currentTimeMillis();
        return onRelease(x, y);
    }

    /**
     * Returns whether the active editable item consumes the given key code.
     */
    public final boolean consumesKey(int code) {
        AbstractSelectableItem activeItem = getActiveItem();
        if ((activeItem != null) && activeItem instanceof Indexable) {
            if (((Indexable) activeItem).isHidden(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offers a key to the container first, then to the active item.
     */
    public boolean dispatchKey(int code) {
        if ((container != null)) {
            // The bar sees every key first. A key it takes never reaches onKeyCommand, so pointer
            // mode stays on.
            if (container.isEnabled(code)) {
                return true;
            }
        }
        return onKeyCommand(code);
    }

    /**
     * Returns true when keys are enabled while touch mode is active, or on pointer-only devices.
     */
    public static boolean isTouchMode() {
        // True when keys are enabled and the last input was the pointer, or when the device is
        // pointer-only.
        if ((DeviceConfig.isKeysEnabled() && touchMode)
                || DeviceConfig.isPointerOnly()) {
            return true;
        }
        return false;
    }
}
