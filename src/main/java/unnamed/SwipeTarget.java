package unnamed;

/**
 * Receives gesture codes from TouchController: 0 to 3 for swipes, 5 for hold.
 */
public interface SwipeTarget extends ReadyCheck {

    /**
     * Process swipe events
     */
    public boolean handleSwipe(int code);
}
