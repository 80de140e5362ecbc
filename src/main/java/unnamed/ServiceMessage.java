package unnamed;

/**
 * An error event that also carries a kind, an optional payload and a retry flag.
 */
public final class ServiceMessage extends ErrorEvent {
	private ErrorKind kind = ErrorKind.NONE;
	private boolean retryable = false;
	private Object payload = null;

	/**
	 * retryable starts false and payload starts null until they are set.
	 */
	public ServiceMessage(int errorCode, ErrorKind kind, String stateName, String message, ConnectionMode service) {
		super(errorCode, message, service);
		ServiceState.fromString(stateName);
		this.kind = kind;
	}

	public final void setPayload(Object object) { this.payload = object; }

	public final Object getPayload() { return this.payload; }

	public final ErrorKind getKind() { return this.kind; }

	public final void setRetryable(boolean value) { this.retryable = value; }

	public final boolean isRetryable() { return this.retryable; }
}
