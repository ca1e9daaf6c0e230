/*
 * Generic error with code -1 and message "UNKNOWN", with a shared default instance.
 */
package app.operation;

/**
 * Default Unknown Error
 */
public class UnknownError extends ScratchError {

    public static final UnknownError defaultError = new UnknownError();

    public UnknownError() {
        super(-1, "UNKNOWN");
    }
}
