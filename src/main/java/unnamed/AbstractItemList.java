package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Base screen for lists whose rows are built on demand.  Subclasses
 * are responsible to define the actual content and layout of
 * the row.
 */
public abstract class AbstractItemList extends BaseScreen2 implements Focusable
{
    /**
     * Template row used only to measure the height in getCachedId.
     */
    private ChatItem cachedView = null;

    protected Vector items;

    protected ScrollableListView cursor;

    /**
     * Measured row height; -1 means not yet measured.
     */
    private int cachedId = -1;

    /**
     * -1 until getScrollOffset runs with a cursor.
     */
    private int scrollOffset = -1;

    /**
     * Row that refreshCursor moves to; -1 means no move.
     */
    private int pendingSelection;

    /**
     * Text typed to filter the rows; null when no filter is set.
     */
    protected String filterText;

    protected AbstractItemList() {
        cursor = new ScrollableListView(this);
        cursor.setPadding(0, impl.StyleManager.dropShadowOffsetY, 0, impl.StyleManager.dropShadowOffsetX);
        // The list takes the height the header and tabs above it leave (see Widget.layoutChildren).
        cursor.setHidden(true);
    }

    /**
     * Each flag passed to the constructor must match whether the matching setter is called below.
     */
    public ChatItem createItem(int index) {
        boolean highlight = isHighlighted();
        Image icon = getRowImage(index);
        ViewItem[] descrBlocks = getRowTexts(index);
        TextView[] menuItems = scrollActive(index);
        String label = getRowTitle(index);
        CompositeItem2 item;
        item = new CompositeItem2(Layouts.forName(impl.StyleManager.themeName), getLayout(), getFontStyle(), UiTheme.subtitleLabel, getParams(), highlight, icon != null,
                        descrBlocks != null, menuItems != null, label != null, false);

        if (icon != null) {
            item.setTextContent(icon);
        }

        if (descrBlocks != null) {
            item.setItems(descrBlocks);
        }

        if (menuItems != null) {
            item.addMenus(menuItems);
        }

        if (label != null) {
            item.setLabel(label);
        }

        item.setVisible(true);

        // Copy cached values
        item.setCachedHeight(cachedId);
        // Both values are -1 until getCachedId and getScrollOffset have run.
        item.setCachedWidth(scrollOffset);

        return item;
    }

    public ScrollableListView getCursor() {
        return cursor;
    }

    /**
     * Return the height of a list item, measured once on a template item
     * and cached afterwards.
     */
    public final int getCachedId() {
        // Measured once, from row 0, and never recomputed. The row callbacks get index 0 even when
        // the list is empty.
        if (cachedId < 0) {
            boolean highlight = isHighlighted();
            // The service icon is used instead of a row image so that every row measures the same.
            Image icon = impl.StyleManager.getServiceIcon(getCurrentService(), usesIcons());
            ViewItem[] descrBlocks = getRowTexts(0);
            TextView[] menuItems = scrollActive(0);
            String label = getRowTitle(0);

            Image is = impl.StyleManager.getServiceIcon(getCurrentService(), usesIcons());
            ProfileRef font = getFontStyle();
            cachedView = new CompositeItem2(Layouts.forName(impl.StyleManager.themeName), getLayout(), font, UiTheme.subtitleLabel, getParams(), highlight,
                            icon != null, descrBlocks != null, menuItems != null, label != null, is != null);

            if (icon != null) {
                ((CompositeItem2)cachedView).setTextContent(icon);
            }

            if (descrBlocks != null) {
                // Filler with position - 1 newlines spans position lines. For example, position 3
                // gives "\n\n".
                int position = font.position;
                if (position > 0) {
                    ((CompositeItem2)cachedView).setItems(buildNewlines(position));
                }
            }

            if (menuItems != null) {
                int position = font.position;
                if (position > 0) {
                    TextView menu = new TextView();
                    menu.setRuns(buildNewlines(position));
                    ((CompositeItem2)cachedView).addMenus(new TextView[]{menu});
                }
            }

            if (label != null) {
                ((CompositeItem2)cachedView).setLabel(label);
            }

            if (is != null) {
                ((CompositeItem2)cachedView).setTrailingContent(is);
            }
            // The menu presence decides whether connect() or -1 is passed.
            cachedId = ((CompositeItem2)cachedView).getHeightFor((menuItems != null ? impl.StyleManager.getScreenWidth() : -1));
        }
        return cachedId;
    }

    /**
     * Return the row width: the width of the cursor less the room its summary takes.
     */
    public final int getScrollOffset() {
        if (cursor != null) {
            // For example, width 240 with a 6-pixel summary gives 234.
            scrollOffset = cursor.getWidth3() - cursor.getContentHeight();
        }
        return scrollOffset;
    }

    public final int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    /**
     * A count of 1 or less yields an empty string.
     */
    private static ViewItem[] buildNewlines(int count) {
        String buf = "";
        for (int i = 0; i < count - 1; i++) {
            buf += "\n";
        }
        return new ViewItem[]{new TextItem(buf)};
    }

    public final Object getItem(int i) {
        if (i >= getItemCount() || i < 0) {
            return null;
        } else {
            return items.elementAt(i);
        }
    }

    public final Vector getItems() {
        return items;
    }

    public final void setItems(Vector items) {
        // Remember what item is selected.
        String selected = "";
        int newSelectPos = -1;
    
        // Selection is only tracked when touch is not ignored. Otherwise pendingSelection is
        // cleared so refreshCursor leaves the cursor alone.
        if (TouchController.isTouchMode() == false) {
            selected = (isValidIndex(cursor.getVisibleCount()))
                    ? Utils.describe(this.items.elementAt(cursor.getVisibleCount())) : "";
    
            // The fallback keeps the same index unless the last row was selected, in which case it
            // steps back one. For example, with 5 rows and row 4 selected, it becomes 3.
            if (cursor.getVisibleCount() < getItemCount() - 1) {
                newSelectPos = (isValidIndex(cursor.getVisibleCount() + 1)) ? cursor.getVisibleCount() : 0;
            } else {
                newSelectPos = (isValidIndex(cursor.getVisibleCount() - 1)) ? cursor.getVisibleCount() - 1 : 0;
            }
        } else {
            pendingSelection = -1;
        }
    
        this.items = items;
        // The describe text of the old selection is searched for in the new list. When nothing was
        // selected, pendingSelection keeps its previous value.
        if (!selected.equals("")) {
            boolean found = false;
            int i;
            for (i = 0; i < this.items.size(); i++) {
                if (selected.equals(Utils.describe(this.items.elementAt(i)))) {
                    found = true;
                    break;
                }
            }
            pendingSelection = (found) ? i : newSelectPos;
        } else {
            return;
        }
    }

    /**
     * The layout is refreshed before moving, so the move targets the new rows.
     */
    public final void refreshCursor() {
        cursor.initItems();
        if (getItemCount() == 0) {
            return;
        }
        if (isValidIndex(pendingSelection)) {
            cursor.moveFocus(1, pendingSelection);
        }
        if (TouchController.isTouchMode()) {
            cursor.setPosition(-1);
        }
    }

    public final void clearItems() {
        items = null;
    }

    public final boolean isValidIndex(int current) {
        return (this.items != null && current >= 0 && current < this.items.size()) ? true : false;
    }

    public boolean isSelectable(int index) {
        return false;
    }

    public int connect() {
        return 1;
    }

    public IndexedTable getLayout() {
        return UiTheme.subtitleLabel;
    }

    public ProfileRef getFontStyle() {
        // The theme name is compared ignoring case.
        ProfileRef style = "DeFrog".equalsIgnoreCase(impl.StyleManager.themeName) ? MainLayout.listItem : UiTheme.optionPanelA;
        return style;
    }

    public LayoutParams getParams() {
        return UiTheme.captionParams;
    }

    public boolean isHighlighted() {
        return false;
    }

    public final Object getSelectedItem() {
        return getItem(cursor.getVisibleCount());
    }

    /**
     * Matches by Utils.describe text, first hit only. No hit moves to row 0, and an empty
     * description leaves the cursor where it is.
     */
    public final void selectItem(Object item) {
        if (item != null && (getItemCount() > 0)) {
            String itemSubtext = null;
            itemSubtext = Utils.describe(item);
            if (!itemSubtext.equals("")) {
                boolean found = false;
                for (int i = 0; i < items.size(); i++) {
                    if (Utils.describe(items.elementAt(i)).equals(itemSubtext)) {
                        cursor.moveFocus(1, i);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    cursor.moveFocus(1, 0);
                }
            }
        }
    
        // In touch mode, the refresh is deferred by 1000 ms on a new Timer each call,
        // which ends after that run.
        if (TouchController.isTouchMode()) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    timer.cancel();
                    new RefreshTask(AbstractItemList.this).run();
                }
            }, 1000);
        } else {
            refreshActive();
        }
    }
  
    /**
     * Keys 2 and 3 are swallowed while a filter is set, so the superclass never sees them.
     */
    public boolean onKeyCommand(int type) {
        boolean consumed = false;
    
        switch (type) {
            case 2:
            case 3:
                if (filterText != null) {
                    consumed = true;
                }
                break;
            default:
                break;
        }
    
        if (!consumed) {
            return super.onKeyCommand(type);
        } else {
            return consumed;
        }
    }

    /**
     * Acts on the focused row (the fire key, or a tap on the focused row) and reports whether it
     * did; lists whose rows act only through their commands keep this.
     */
    public boolean isMultiline() {
        return false;
    }

    /**
     * Indicates if the list view is dynamic and loaded asynchronously, or static and loaded synchronously.
     */
    public abstract boolean isReady();

    /**
     * Indicates if the list items use images.
     */
    public abstract boolean usesIcons();

    /**
     * Gets descriptions for the menu items of the supplied row, or null if there are none.
     */
    public abstract TextView[] scrollActive(int index);

    /**
     * Gets the text for the supplied row.
     * @param index The row for which text should be retrieved.
     */
    public abstract ViewItem[] getRowTexts(int index);

    /**
     * Gets the image for the supplied row, or null if there is none.
     * @param index The row for which an image should be retrieved.
     */
    public abstract Image getRowImage(int index);

    /**
     * Gets the current title for the supplied row.
     * @param index The row for which text should be retrieved.
     */
    public abstract String getRowTitle(int index);
}
