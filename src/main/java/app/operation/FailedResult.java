package app.operation;

/**
 * {@link DefaultResult} with factories for an error result and a result carrying the empty payload.
 */
public class FailedResult extends DefaultResult {

    private FailedResult(ErrorInfo error) {
        super(error);
    }

    private FailedResult(EmptyPayload payload) {
        super(payload);
    }

    /**
     * The error goes in a one-element results list, so hasResults() is true.
     */
    public static FailedResult error(int status, String message) {
        return new FailedResult(new ScratchError(status, message));
    }

    /**
     * Completed result whose value is the shared empty payload; it carries no results list.
     */
    public static FailedResult success() {
        return new FailedResult(EmptyPayload.sharedInstance());
    }
}
