package app.operation;

import java.util.List;

/**
 * General outcome contract that exposes a value, an error list, and cancellation state.
 */
public interface DefaultResultApi<T> {
    public enum Status {
        SUCCESS,
        ERROR,
    }

    public boolean hasResults();

    public void setResults(List results);

    /**
     * Pending means no results list is set and the result is not cancelled; a value alone does not
     * count.
     */
    public boolean isPending();

    List getResults();

    public boolean isCancelled();

    public void setCancelled();

    void setError(ErrorInfo errorInfo);

    T getValue();

    /**
     * A result without errors that was not cancelled.
     */
    default boolean isSuccess() {
        return !hasResults() && !isCancelled();
    }
}
