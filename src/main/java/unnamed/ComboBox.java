/*
 * Drop-down choice control. The closed view is a row with the selected label, an optional trailing
 * value and an arrow icon. Each label gets a RadioButtonItem. isReady opens a popup panel of those
 * items, and choosing one calls back into selectItem, which updates the row, repaints and notifies
 * the state-change listener.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import impl.StyleManager;

public final class ComboBox extends CompositeItem {

    private static Image arrowImage = PanelRenderer.toGrayscale(StyleManager.getImage("component/combobox/arrow.png"), 1d);

    private String[] labels;
    private int selected;
    private Object[] values;
    private RadioButtonItem[] items;
    private CompositeItem2 listView;
    private ImageElement selectedView;
    private HorizontalPanel dropdown = null;
    private StateChangeListener listener3 = null;

    /**
     * Null style parameters fall back to the dialog defaults. When values is non-null it must have
     * at least as many entries as labels, since entry i is read for label i.
     */
    public ComboBox(String[] labels, ProfileRef textParams, Object[] values, IndexedTable iconParams,
                    int initialSelection) {
        // Default styles.
        iconParams = (iconParams == null) ? UiTheme.dialogLabelB : iconParams;
        textParams = (textParams == null) ? UiTheme.dialogPanelB : textParams;

        // Label.
        listView = new CompositeItem2(
                UiTheme.dialogSpacer,
                null,
                textParams,
                iconParams,
                null,
                false, false, true, false, false, (values != null));

        // Arrow icon.
        selectedView = new ImageElement(arrowImage, UiTheme.dialogLabelB); 

        // Composite.
        ViewGroup container = new LinearLayout("DeFrog".equalsIgnoreCase(StyleManager.themeName) ? MainLayout.statusRow
                : UiTheme.dialogParams);
        // The container takes the DeFrog status-row style when that theme is active, and the
        // dialog style otherwise.
        container.addChild(listView.getContainer());
        container.addChild(selectedView);

        setBody(container);

        // Combobox items and selection.
        this.labels = labels;
        this.values = values;
        this.items = new RadioButtonItem[labels.length];

        for (int i = 0; i < items.length; i++) {
            Object value = (values != null) ? values[i] : null;
            // The item whose position equals initialSelection starts checked. With -1 none is
            // checked and the selected field stays 0.
            items[i] = new RadioButtonItem(this, i, labels[i], value, initialSelection == i);
        }
        applySelection(initialSelection);
    }

    /**
     * -1 means no selection and leaves everything unchanged. Otherwise the label, the optional
     * trailing value and the check marks all follow the new index.
     */
    private void applySelection(int select) {

        if (select == -1) {
            return;
        }

        this.selected = select;
        listView.setItems(new ViewItem[] { new TextItem(labels[this.selected]) });

        if (values != null) {
            listView.setTrailingContent(values[select]);
        }

        // items is still null while the constructor is filling it, so the check marks are updated
        // only once the array exists.
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                items[i].setSelected2(this.selected == i);
            }
        }
    }

    public final int getSelected() {
        return selected;
    }

    /**
     * The popup is built on first use and kept. It therefore gets only the listener set before
     * that first opening. Each time, the popup is pointed at the current selection and shown as
     * the current screen.
     */
    public final boolean isReady() {
        // Create popup.
        if (dropdown == null) {
            dropdown = new HorizontalPanel(items, false);
            dropdown.setListener(this.listener3);
        }
        dropdown.onPointerPressed(1, selected);
        getUiManager().setCurrentScreen(dropdown);
        return true;
    }

    public final void selectItem(int index) {

        applySelection(index);

        // Update item selection.
        getUiManager().reloadMenu();
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected2(selected == i);
        }
        refreshLayout();
        getUiManager().requestRepaint(false);

        // Notify listener.
        if (listener3 != null) {
            listener3.onStateChanged(true);
        }
    }

    public final void setListener(StateChangeListener listener) {
        this.listener3 = listener;
    }
}
