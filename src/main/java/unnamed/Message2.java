/*
 * A message pairing a Mode with text; the one-argument constructor leaves the text as an empty
 * string.
 */
package unnamed;

public class Message2 {
    private Mode type = Mode.NONE;
    private String text = "";

    public Message2(Mode type, String text) {
        this.type = type;
        this.text = text;
    }

    public Message2(Mode type) {
        this.type = type;
    }

    public final Mode getType() {
        return this.type;
    }

    public final String getText() {
        return this.text;
    }
}
