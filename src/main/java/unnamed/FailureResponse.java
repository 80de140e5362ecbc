/*
 * A StatusMessage subtype that passes the error code, message and source straight to its parent.
 */
package unnamed;

public final class FailureResponse extends StatusMessage {

	public FailureResponse(int errorCode, String userMessage, SourceType screenId) {
		super(errorCode, userMessage, screenId);
	}
}
