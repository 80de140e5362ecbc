package unnamed;

import impl.DeviceConfig;
import impl.KeyMapping;
import impl.LocalizedStrings;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/** Container class for input updates (fields and text areas). */
public final class TextInputScreen extends ManagerAccess implements
        CommandListener {
    /** The Ok command. */
    private static Command okCommand = new Command(LocalizedStrings
            .getString(250),
            Command.OK, 0);

    /** The Cancel command. */
    private static Command cancelCommand = new Command(
            LocalizedStrings
                    .getString(262),
            Command.CANCEL, 1);

    /** The title for this UI widget. */
    private String title;

    /** The absolute maximum number of chars to accept. */
    private int maxLength;

    /** The input type. */
    private int inputType;

    /** The default value of the field. */
    private String defaultText;

    /** The actual ui value of this input. */
    private String text;

    /** The field set flags. */
    private int flags;

    /** The owner widget. */
    private MaskableTextItem owner;

    /** The value listener. */
    private StateChangeListener listener;

    /** Optional handler used instead of the text box. */
    private ServiceScreen2 filter = null;

    /**
     * Constructs a new TextInputScreen with input type 6, a maximum length of
     * 500 and no listener.
     * 
     * @param _inputType
     *            Ignored.
     * @param _maxLength
     *            Ignored.
     * @param _flags
     *            The field set flags value.
     * @param _defaultValue
     *            The default value for this container.
     * @param _listener
     *            Ignored.
     * @param _promptText
     *            Prompt text associated with this container (title).
     * @param _parentValue
     *            The initial value of the input.
     * @param _filter
     *            The filter object.
     */
    public TextInputScreen(int _inputType, int _maxLength, int _flags,
            String _defaultValue, StateChangeListener _listener,
            String _promptText, String _parentValue, ServiceScreen2 _filter) {
        // The first three options are fixed: type 6, max length 500 and no listener. Input opened
        // through this constructor therefore never calls onStateChanged.
        this(6, 500, _flags, _defaultValue, null, _promptText,
                _parentValue);

        // The filter can only be set after this() returns, so it is still null while setText runs.
        filter = _filter;
    }

    /**
     * Constructs a new TextInputScreen.
     * 
     * @param _inputType
     *            The type for this container.
     * @param _maxLength
     *            The absolute maximum length to accept for textbox input.
     * @param _flags
     *            The field set flags value.
     * @param _defaultValue
     *            The default value for this container.
     * @param _listener
     *            Listener for register for value updates.
     * @param _promptText
     *            Prompt text associated with this container (title).
     * @param _parentValue
     *            The initial value of the input.
     */
    public TextInputScreen(int _inputType, int _maxLength, int _flags,
            String _defaultValue, StateChangeListener _listener,
            String _promptText, String _parentValue) {
        inputType = _inputType;
        // maxLength must be set before setText below, which truncates to it. The owner is still
        // null then, so no owner update happens.
        maxLength = _maxLength;
        flags = _flags;
        defaultText = _defaultValue;
        listener = _listener;
        title = _promptText;

        // set default text
        setText(_parentValue);
    }

    /**
     * Sets the field flags.
     * 
     * @param _flags
     *            The new mask flags.
     */
    public final void setFlags(int _flags) {
        flags = _flags;
    }

    /**
     * Sets the owner for this input container.
     * 
     * @param _owner
     *            The owner to set.
     */
    public final void setOwner(MaskableTextItem _owner) {
        owner = _owner;
    }

    /**
     * Helper method to verify that the string exists and optionally truncate,
     * otherwise return an empty string.
     * 
     * @param s
     *            The string to check.
     * @return The string.
     */
    private static String truncate(String s, int maxLen) {
        // A null value becomes "", so text is not null after setText. For example,
        // truncate("abcdef", 4) gives "abcd". maxLen must not be negative.
        if (s == null) {
            return "";
        }

        if (s.length() > maxLen) {
            return s.substring(0, maxLen);
        }

        return s;
    }

    /**
     * Sets the actual user input value for this container, truncated to the
     * maximum length, and updates the owner.
     * 
     * @param value
     *            The value set by the user.
     */
    public final void setText(String value) {
        // strip the length down to the max size
        text = truncate(value, maxLength);

        // update the ui object
        if (owner != null) {
            // The owner is told about the new value through findFirstCheckable.
            owner.update();
        }
    }

    /**
     * Gets the default value for this container.
     * 
     * @return The default value.
     */
    public final String connect() {
        return defaultText;
    }

    /**
     * Gets the actual value set for this container.
     * 
     * @return The user set value.
     */
    public final String notifyDevice() {
        return text;
    }

    /**
     * Gets the flags currently set for this container.
     * 
     * @return The mask flags.
     */
    public final int getFlags() {
        return flags;
    }

    /**
     * Gets the input type for this container.
     * 
     * @return The type value.
     */
    public final int getInputType() {
        return inputType;
    }

    /**
     * Determine if a key-press occured that is of interest.
     * 
     * @param _code
     *            The key code.
     * @return True if the input was opened for this key.
     */
    public final boolean acceptsKey(int _code) {
        int code = _code;
        boolean invalid = false;

        AppLogger log = (AppLogger) ServiceRegistry
                .getService("Logging");

        // Keys that never open the input
        invalid = (code == 4)
                || (code == 5)
                || (code == 2) || (code == 3)
                || (code == 0)
                || (code == 1)
                || ((KeyMapping.isKeyNineSet()) && (code == 9));

        // Codes 35 and 42 are rejected only while verbose logging is on. The logger is used only
        // if the key passed the first test.
        invalid = invalid
                || (log.isVerboseEnabled() && ((code == 35) || (code == 42)));

        if (!invalid) {
            // Perform the textbox here
            if (filter != null) {
                // When present, the filter replaces the text box and its result is returned.
                return filter.onUpdate();
            } else {
                return openTextBox(_code);
            }
        }

        return false;
    }

    private boolean openTextBox(int _code) {
        int type = 0;
        // Types 4 and 6, and any unlisted type, use constraint 0, which is TextField.ANY.
        switch (inputType) {
        case 1:
            type = KeyMapping.keyRepeatLimit;
            break;

        case 2:
            type = KeyMapping.maxKeyCode;
            break;

        case 3:
            type = KeyMapping.keyRepeatDelay;
            break;

        case 4:
            type = 0;
            break;

        case 5:
            type = KeyMapping.keyPressCount;
            break;

        case 6:
            type = 0;
            break;

        default:

            break;
        }

        // text was set through setText in the constructor, so it is usually not null. An empty
        // text is shown as empty and is not replaced by the default.
        String body = (text != null) ? text : defaultText;
        if (DeviceConfig.deviceModel.equalsIgnoreCase("LG/GT550") ||
                DeviceConfig.deviceModel.equalsIgnoreCase("LG/GT950") ||
                DeviceConfig.deviceModel.equalsIgnoreCase("LG/GR700") ||
                DeviceConfig.deviceModel.equalsIgnoreCase("LG/GS390") ||
                DeviceConfig.deviceModel.equalsIgnoreCase("LG/GS505")

        ) {
            // For the listed device models, input goes through KeypadHelper with this object as
            // its listener.
            KeypadHelper input = new KeypadHelper(title, body, maxLength, type);

            input.setListener(this);

            input.show();

            // Only this model is marked busy after the keypad is shown.
            if (DeviceConfig.deviceModel.equalsIgnoreCase("LG/GR700")) {
                GameCanvas uiman = getUiManager();
                uiman.requestRepaint(true);
            }
        } else {

            // Create the input textbox with the resulting text
            TextBox textbox = null;

            if (DeviceConfig.isLegacyKeyMode()) {

                title = "__HIDDEN:" + title;
            } else if (DeviceConfig.deviceModel.equalsIgnoreCase("PAN/P2020")) {
                title = "";
            }
            // The box is created empty and filled below, so a rejected string surfaces in the try
            // block.
            textbox = new TextBox(title, "", maxLength, type);
            textbox.addCommand(okCommand);
            textbox.addCommand(cancelCommand);
            textbox.setCommandListener(this);

            String strToSet = (body != null) ? body : "";
            try {
                // Printable non-digit keys are appended to the text
                char ch = (char) _code;
                // The key is appended only for codes 33-47 and 58-126. For example, code 65
                // appends 'A'. Appending can push the text past maxLength, and setString then
                // throws.
                if (AppUtil.shouldPassActivationKeyToTextInput()
                        && ((ch > 32 && ch < 48) || (ch > '9' && ch < '\177'))) {
                    strToSet += ch;
                }
                textbox.setString(strToSet);
            } catch (IllegalArgumentException iae) {
                Log.log("FieldSet - keyPressed", LevelType.ERROR);
                return false; // not handled, so caller will handle it
            }

            GameCanvas uiManager = getUiManager();
            uiManager.showDisplayable(textbox);

        }
        return true;
    }

    /**
     * Handle a command action.
     * 
     * @param c
     *            The command.
     * @param d
     *            The displayable.
     */
    public final void commandAction(Command c, Displayable d) {
        if (c.equals(okCommand)) {
            // The text is taken from the box as is, without setText. d must be the TextBox this
            // object listens to.
            text = ((TextBox) d).getString();
        }

        GameCanvas uim = getUiManager();
        // The canvas comes back for both commands, before the listener runs.
        uim.activate(false);

        if (c.equals(okCommand)) {
            // let the field become aware of the value change
            if (listener != null) {
                // OK always reports a change, even when the text is empty.
                listener.onStateChanged(true);
            }

            if (owner != null) {
                owner.update();
            }

        } else if (c.equals(cancelCommand)) {
            // we just dimissed the text box without selecting ok
            if (listener != null) {
                listener.onStateChanged(false);
            }
        }
    }

    /**
     * @param value
     *            Used as a response to respond back to LG Virtual Keypad
     */
    public final void submit(String value) {
        // A null value leaves the text and the listener untouched, but the owner update and busy
        // flag below still run.
        if (value != null) {

            setText(value);
            if (listener != null) {
                // The listener gets true only for a non-empty value.
                listener.onStateChanged(value.length() != 0);
            }
        }

        if (owner != null) {
            owner.update();
        }

        GameCanvas uim = getUiManager();
        // The keypad drew over the canvas, so all of it is painted again.
        uim.requestRepaint(true);
    }

    /**
     * Opens the input as if key code 6 was pressed.
     */
    public final boolean canInput() {
        // Code 6 is not in the rejected set, so this always reaches the filter or opens an input.
        return this.acceptsKey(6);
    }
}
