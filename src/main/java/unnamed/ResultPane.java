/*
 * Response handler that passes received text to parseResponse and does nothing on action.
 */
package unnamed;

public final class ResultPane extends ServerResponse {

    public final void handleInput(String s) {
        parseResponse(s);
    }

    public final void handleAction() {
    }
}
