package unnamed;

/**
 * The owner of a popup with an option row ("Don't ask me again", "Don't show again").
 */
public interface Command2 {
	/**
	 * Called with the state of the option row when the popup is hidden.
	 */
	void onOptionChanged(boolean checked);
}
