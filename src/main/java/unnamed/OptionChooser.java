/*
 * A form item that pairs an optional choice list with a text field. The constructor splits a
 * '|'-separated string from AppUtil.getCarrierCountries into labels, options and examples. With
 * two or more options it shows a ComboBox of labels beside the text field; otherwise it shows the
 * text field alone. Changes arrive through onStateChanged, which refreshes the "For example" hint
 * and forwards the change to the listener given to setListener. getValue and getSelectedOption
 * both return the text after the first '+', trimmed.
 */
package unnamed;

import java.util.Vector;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class OptionChooser extends ChatItem implements StateChangeListener {
    /**
     * Shared index into labels, options and examples; it changes from 0 only in combo mode.
     */
    private int selectedIndex = 0;
    /**
     * Latest text of the input field, refreshed by onStateChanged and pushed back into the field
     * by isReady.
     */
    private String currentValue;
    private String[] examples;
    private String[] options;
    private String[] labels;
    private MaskableTextItem inputField;
    private LinearLayout rootForm;
    private LinearLayout contentForm;
    private TextView hintItem;
    private TextInputScreen titleField;
    private SingleSelectList layoutForm = null;
    private ComboBox listForm = null;
    private StateChangeListener stateListener = null;
    /**
     * The constructor sets this to 0 (text field only) or 2 (combo plus text field).
     */
    private int layoutMode;

    public OptionChooser(int selectedIndex, String currentValue) {
        this.rootForm = new LinearLayout(UiTheme.fillParams);
        this.currentValue = currentValue;
        LayoutParams layoutParams;
        Object[] styles = Layouts.getStyles(StyleManager.themeName);

        ProfileRef profileRef = (ProfileRef) styles[0];
        titleField = new TextInputScreen(3, 32, ((ProfileRef) UiStyle.children[0]).position, "", this, LocalizedStrings.getString(160), currentValue);
        titleField.setFlags(profileRef.position);

        inputField = new MaskableTextItem(styles, titleField);

        // Each entry reads "label@option-example"; the parts after the label are optional
        String entriesText = AppUtil.getCarrierCountries();
        // Example: "Home@+1-555 0100|Abroad" gives labels "Home" and "Abroad", options "+1" and
        // "Abroad", and examples "555 0100" and null.
        final Vector entries = StringUtil.split(entriesText, "|");
        int size = entries.size();
        String[][] parsed = null;

        // When the split yields no entries, labels, options and examples all stay null, which
        // selects layout mode 0.
        if (size != 0) {
            int atIndex = 0;
            String[] labelParts = new String[size];
            String[] optionParts = new String[size];
            String[] exampleParts = new String[size];
            for (int j = 0; j < size; j++) {
                final String entry = (String) entries.elementAt(j);
                // A null entry leaves null at that index in all three arrays.
                if (entry != null) {
                    atIndex = entry.indexOf("@");
                    // An '@' at position 0 makes the whole trimmed entry the label, while the
                    // option is still taken from after the '@'.
                    labelParts[j] = (atIndex > 0 ? entry.substring(0, atIndex).trim() : entry.trim());
                    if (atIndex >= 0) {
                        int dashIndex = 0;
                        // Only the first '-' after the '@' separates option from example, so any
                        // later dashes stay in the example.
                        if ((dashIndex = entry.indexOf("-", atIndex + 1)) >= 0) {
                            optionParts[j] = entry.substring(atIndex + 1, dashIndex).trim();
                            exampleParts[j] = entry.substring(dashIndex + 1).trim();
                        } else {
                            optionParts[j] = entry.substring(atIndex + 1).trim();
                            exampleParts[j] = null;
                        }
                    } else {
                        // Without an '@', the whole trimmed entry serves as both label and option.
                        optionParts[j] = entry.trim();
                        exampleParts[j] = null;
                    }
                }
            }
            parsed = new String[][]{labelParts, optionParts, exampleParts};
        }
        if (parsed != null) {
            this.labels = parsed[0];
            this.options = parsed[1];
            this.examples = parsed[2];
        }

        // A single option is not enough for a combo, so it also falls back to the text field
        // alone.
        this.layoutMode = ((this.options == null) || (this.options.length < 2) ? 0 : 2);

        switch (this.layoutMode) {
            case 0:
                layoutForm = null;
                rootForm.addChild(inputField.getContainer());
                break;
            case 1:
                layoutParams = new LayoutParams();
                layoutParams.size = new Rect2(-1, -2);
                layoutParams.orientation = 0;
                if (!"DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
                    layoutParams.paddingLeft = UiTheme.insetMedium;
                    layoutParams.paddingRight = UiTheme.insetMedium;
                }
                contentForm = new LinearLayout(layoutParams);
                final SingleSelectList siteItem = new SingleSelectList(UiTheme.scorePanelB);
                final TextItem siteTextItem = new TextItem(this.options[0]);
                siteItem.setItems(new ViewItem[]{siteTextItem});
                this.layoutForm = siteItem;
                final TextView siteModel = this.layoutForm.getModel();
                contentForm.addChild(siteModel);
                contentForm.addChild(inputField.getContainer());
                rootForm.addChild((LayoutElement) contentForm);
                break;
            case 2:
                // The caller's index is kept only in combo mode, where ComboBox also gets it as
                // the initial selection.
                this.selectedIndex = selectedIndex;
                layoutParams = new LayoutParams();
                layoutParams.size = new Rect2(-1, -2);
                layoutParams.orientation = 0;
                contentForm = new LinearLayout(layoutParams);
                if (!"DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
                    layoutParams.paddingLeft = UiTheme.insetMedium;
                    layoutParams.paddingRight = UiTheme.insetMedium;
                }
                listForm = new ComboBox(this.labels, UiTheme.footerPanelG, null, null, this.selectedIndex);
                listForm.getContainer().getSkin().x = -2;
                listForm.setFocusable(true);
                listForm.setListener(this);
                LayoutElement comboView = listForm.getContainer();
                contentForm.addChild(comboView);
                contentForm.addChild(inputField.getContainer());
                rootForm.addChild((LayoutElement) contentForm);
        }
        final boolean isDeFrog = "DeFrog".equalsIgnoreCase(StyleManager.themeName);
        hintItem = new TextView(isDeFrog ? MainLayout.hintCell : UiTheme.footerPanelF);

        boolean hasExample;
        // The hint text is set only when the selected entry has a non-empty example.
        if (this.examples != null && this.selectedIndex < this.examples.length && this.examples[this.selectedIndex] != null && this.examples[this.selectedIndex].length() > 0) {
            hasExample = true;
        } else {
            hasExample = false;
        }
        if (hasExample) {
            final TextItem cmd = new TextItem(new StringBuffer("For example: ").append(this.examples[this.selectedIndex]).toString());
            this.hintItem.setRuns(new ViewItem[]{cmd});
            this.hintItem.setAlignment(0);
        }
        rootForm.addChild(hintItem);

        // Alignment 0 goes with a shown example and 8 without one, the same pair that
        // onStateChanged applies.
        if (!hasExample) {
            hintItem.setAlignment(8);
        }
        attachTo(this.rootForm);
        setFocusable(true);
    }

    /**
     * Modes 0 and 1 push the stored value back into the field before asking whether it can take
     * input. In mode 2 the combo answers while it has focus; otherwise the field does.
     */
    public final boolean isReady() {
        switch (this.layoutMode) {
            case 0:
            case 1:
                this.titleField.setText(this.currentValue);
                return this.titleField.canInput();
            case 2:
                if (this.listForm.hasFocus()) {
                    return this.listForm.isReady();
                }
                return this.titleField.canInput();
        }
        return true;
    }

    /**
     * Key codes 2 and 3 are always accepted. In mode 2, while this item has focus, they swap which
     * of the combo and the text field is enabled. Other keys go to whichever part has focus, and
     * are refused when neither has.
     */
    public final boolean isEnabled(int keyCode) {
        if ((keyCode == 2) || (keyCode == 3)) {
            if ((this.layoutMode == 2) && (hasFocus())) {
                if (this.listForm.hasFocus()) {
                    this.listForm.setEnabled(false);
                    this.inputField.setEnabled(true);
                } else {
                    this.listForm.setEnabled(true);
                    this.inputField.setEnabled(false);
                }
            }
            return true;
        }
        if (this.inputField.hasFocus()) {
            return this.titleField.acceptsKey(keyCode);
        }
        if ((this.listForm != null) && (this.listForm.hasFocus())) {
            return this.listForm.isEnabled(keyCode);
        }
        return false;
    }

    public final boolean isHidden(int keyCode) {
        return false;
    }

    /**
     * Returns the text after the first '+', trimmed; for example " +44 20 " gives "44 20".
     * currentValue must not be null.
     */
    public final String getValue() {
        String str = this.currentValue;
        int i = 0;
        if ((i = str.indexOf('+')) >= 0) {
            str = str.substring(i + 1);
        }
        return str.trim();
    }

    /**
     * Reads the combo's current selection first when a combo exists, then strips the option
     * through its first '+'. For example, option "+1" gives "1". With no options it returns an
     * empty string.
     */
    public final String getSelectedOption() {
        String str2 = "";
        String str = str2;
        if ((this.options != null) && (this.options.length > 0)) {
            if (this.listForm != null) {
                this.selectedIndex = this.listForm.getSelected();
            }
            str2 = this.options[this.selectedIndex];
            int i = 0;
            if ((i = str2.indexOf('+')) >= 0) {
                str2 = str2.substring(i + 1);
            }
            str = str2.trim();
        }
        return str;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Mode 2 falls through into the mode 0 and 1 case, so after the combo index is taken, the text
     * value is read as well.
     */
    public final void onStateChanged(boolean changed) {
        switch (this.layoutMode) {
            case 2:
                this.selectedIndex = this.listForm.getSelected();
            case 0:
            case 1:
                this.currentValue = this.titleField.notifyDevice();
        }

        boolean hasExample;
        if ((this.examples != null) && (this.selectedIndex < this.examples.length) && (this.examples[this.selectedIndex] != null) && (this.examples[this.selectedIndex].length() > 0)) {
            hasExample = true;
        } else {
            hasExample = false;
        }
        // The hint is refreshed for the new selection before the outer listener is told of the
        // change.
        if (hasExample) {
            final TextItem exampleText = new TextItem(new StringBuffer("For example: ").append(this.examples[this.selectedIndex]).toString());
            this.hintItem.setRuns(new ViewItem[]{exampleText});
            this.hintItem.setAlignment(0);
        } else {
            this.hintItem.setAlignment(8);
        }

        if (this.stateListener != null) {
            this.stateListener.onStateChanged(changed);
        }

        connect();
    }

    /**
     * In mode 2, enabling turns on only the combo and leaves the text field off; disabling turns
     * both off.
     */
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switch (this.layoutMode) {
            case 0:
            case 1:
                this.inputField.setEnabled(enabled);
                break;
            case 2:
                if (enabled) {
                    this.listForm.setEnabled(true);
                    this.inputField.setEnabled(false);
                } else {
                    this.listForm.setEnabled(false);
                    this.inputField.setEnabled(false);
                }
        }
    }

    public final void setListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    /**
     * A press left of the combo's right edge enables the combo, and a press anywhere else enables
     * the text field; without a combo, the field always gets it.
     */
    public final boolean onPress(int x, int y) {
        if ((listForm != null) && (x < getComboRight())) {
            listForm.setEnabled(true);
        } else {
            inputField.setEnabled(true);
        }
        return true;
    }

    /**
     * Screen x of the combo's right edge.
     */
    private int getComboRight() {
        Rect bounds = new Rect();
        LayoutElement comboView = listForm.getContainer();
        comboView.copyBoundsTo(bounds);
        // Adds the bounds' right value to the view's x.
        return comboView.getView().x + bounds.right;
    }

    /**
     * Picks the part under x in the same way as onPress, then disables both parts through
     * onRelease.
     */
    public final boolean onDrag(int x, int y) {
        if (listForm == null) {
            this.inputField.isReady();
        } else if (x < getComboRight()) {
            this.listForm.isReady();
        } else {
            this.inputField.isReady();
        }
        return onRelease();
    }

    public final boolean onRelease() {
        if (this.listForm != null) {
            this.listForm.setEnabled(false);
        }
        this.inputField.setEnabled(false);
        return true;
    }
}
