/*
 * Error result for a request that failed without an HTTP status, turning the exception into a
 * negative code, with its message as the message and "{}" as the body.
 */
package okhttp;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkErrorResult extends ServerErrorResult {
    private final Throwable cause;

    public NetworkErrorResult(Throwable cause) {
        super(statusCodeFor(cause),
                cause.getMessage(), "{}");
        this.cause = cause;
    }

    private static int statusCodeFor(Throwable e) {
        // SocketTimeoutException is a subclass of InterruptedIOException, so it is tested first to
        // yield -1001 rather than -999.
        if (e instanceof SocketTimeoutException) {
            return -1001; // Timed out
        } else if (e instanceof InterruptedIOException) {
            return -999; // Cancelled
        }
        return -1009; // Other network failure
    }
}
