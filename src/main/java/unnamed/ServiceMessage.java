/*
 * A status message that also carries a refresh kind, a retryable flag and an arbitrary payload.
 * The flag defaults to false and the payload to null until their setters are called after
 * construction.
 */
package unnamed;

public final class ServiceMessage extends StatusMessage {
	private RefreshFlags kind = RefreshFlags.NONE;
	private boolean retryable = false;
	private Object payload = null;

	public ServiceMessage(int errorCode, RefreshFlags kind, String stateName, String message, SourceType service) {
		super(errorCode, message, service);
		ConnectionState.fromString(stateName);
		this.kind = kind;
	}

	public final void setPayload(Object object) { this.payload = object; }

	public final Object getPayload() { return this.payload; }

	public final RefreshFlags getKind() { return this.kind; }

	public final void setRetryable(boolean value) { this.retryable = value; }

	public final boolean isRetryable() { return this.retryable; }
}
