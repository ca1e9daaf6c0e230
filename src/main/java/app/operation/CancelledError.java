/*
 * Shared cancellation error with code -1 and message "Cancelled"; sharedInstance() hands out the
 * one static instance.
 */
package app.operation;

public final class CancelledError extends ScratchError {

	@Deprecated
    public static final ErrorInfo defaultError = new CancelledError();

	@Deprecated
	public CancelledError() {
		super(-1, "Cancelled");
	}

	public static ErrorInfo sharedInstance() {
		return defaultError;
	}

	// Keeps the shared instance when deserialized
	protected final Object readResolve() {
		return defaultError;
	}
}
