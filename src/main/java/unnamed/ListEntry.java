/*
 * Holds a numeric code with its text, set by the constructor and only read afterward through the
 * two getters.
 */
package unnamed;

final class ListEntry {
    private int code;
    private String text;
    
    public ListEntry(final ServiceSession service, final int code, final String text) {
        // The defaults are overwritten just below, so a null text argument stays null.
        this.code = 0;
        this.text = "";
        this.code = code;
        this.text = text;
    }
    public final int getCode() {
        return code;
    }
    public final String getText() {
        return text;
    }
}
