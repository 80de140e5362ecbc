package unnamed;

import impl.StyleManager;

/**
 * Popup menu layer of GameCanvas: a list of entries as wide as the widest one, standing on the
 * soft key bar at the left edge. A menu sits on layer 2 and a submenu (level 1) on layer 3, shifted
 * right. The select key chooses the focused entry and the close key goes back. Null entries are
 * left out.
 */
public final class HorizontalPanel extends AbstractItem {
    private PageList body;
    private int level;
    private boolean dimmed;
    private StateChangeListener listener;

    public HorizontalPanel(ImageMenuItem[] items) {
        this(items, false);
    }

    public HorizontalPanel(ImageMenuItem[] items, boolean dimmed) {
        this(items, -1, 0, dimmed);
    }

    /**
     * selected is the entry that gets the focus, -1 for the first one.
     */
    public HorizontalPanel(ImageMenuItem[] items, int selected, int level, boolean dimmed) {
        this.level = level;
        this.dimmed = dimmed;
        int count = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                count++;
            }
        }
        Widget[] entries = new Widget[count];
        count = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                entries[count++] = items[i];
            }
        }
        this.body = new PageList(new SoftKeyButton(2));
        this.body.enableFixedSize(true);
        this.body.setWrapAround(true);
        this.body.setChildren(entries);
        getPageView().setChildren(new Widget[]{this.body});
        setLeftCommand(ActionCommand2.cancelCommand);
        setRightCommand(ActionCommand2.closeCommand);
        if (selected >= 0) {
            onPointerPressed(1, selected);
        } else if (!TouchController.isTouchMode()) {
            // with keys the first entry has the focus, also while the page's top menu has it
            onPointerPressed(1, this.body.findFocusable(0));
        }
    }

    public final void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the focus to the entry at index, scrolling it into view.
     */
    public final void onPointerPressed(int direction, int index) {
        this.body.moveFocus(direction, index);
    }

    public final int getCount() {
        return 2 + this.level;
    }

    /**
     * Whether the screen under the menu is dimmed.
     */
    public final boolean connect() {
        return this.dimmed;
    }

    /**
     * The listener learns that the menu closed.
     */
    public final void releaseLayout(ScreenBase next, boolean pushed) {
        if (this.listener != null) {
            this.listener.onStateChanged(false);
        }
    }

    public final void setSize(int width, int height) {
        super.setSize(width, height);
        int available = getHeight2() - StyleManager.popupMarginV;
        this.body.setHeight(available);
        this.body.connect();
        int menuHeight = Math.min(available, this.body.computeStart(this.body.itemCount) + this.body.clipY + this.body.clipH);
        int x = this.level * 2 * StyleManager.menuOffset;
        this.body.layout(Math.min(x, Math.max(0, width - this.body.getWidth3())), getHeight2() - menuHeight, this.body.getWidth3(), menuHeight);
        this.body.connect();
    }
}
