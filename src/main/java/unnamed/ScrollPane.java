package unnamed;

/**
 * Widget whose content scrolls inside it. PageList only tests for it; nothing creates one.
 */
public class ScrollPane extends Widget {
}
