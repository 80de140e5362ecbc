package unnamed;

/**
 * Widget whose content scrolls inside it; a PageList lays it out again on every pass.
 */
public class ScrollPane extends Widget {
    public boolean isScrollable() {
        return true;
    }
}
