/*
 * Single shared timeout error with code -1 and message "Timeout"; the private constructor leaves
 * sharedInstance() as the only way to get one.
 */
package app.operation;

public final class TimeoutError extends ScratchError {

    private static final TimeoutError INSTANCE = new TimeoutError();

    private TimeoutError() {
        super(-1, "Timeout");
    }

    public static ScratchError sharedInstance() {
        return INSTANCE;
    }

    // Keeps the shared instance when deserialized
    protected final Object readResolve() {
        return INSTANCE;
    }
}
