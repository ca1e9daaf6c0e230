/*
 * Mutable outcome holder whose setters first reset every flag and the list through clear, then
 * record one outcome. After any setter, an error list, a result list and cancellation exclude each
 * other. Pending means neither a list nor cancellation is recorded, whatever the completed flag
 * says. Constructors differ: the value constructor sets completed, the list and error constructors
 * only store the list, and of() goes through markCancelled before storing the value.
 */
package app.operation;

import java.util.Collections;
import java.util.List;

/**
 * Default implementation of {@link DefaultResultApi} that holds a value, an error list, and completion, cancellation
 * and change flags.
 */
public class DefaultResult implements DefaultResultApi {

    /**
     * Null means no list; any non-null list, even an empty one, makes hasResults true and
     * isPending false.
     */
    private List results;
    protected Object value;
    protected boolean changed;
    private boolean completed;
    private boolean cancelled;

    public DefaultResult(Object value) {
        this.value = value;
        setCompleted(true);
    }

    public DefaultResult() {
    }

    public static DefaultResult empty() {
        return new DefaultResult();
    }

    public static DefaultResult of(Object value) {
        DefaultResult result = new DefaultResult();
        result.markCancelled();
        result.value = value;
        result.setCompleted(true);
        return result;
    }

    /**
     * value is deliberately not reset, so it survives setError, setCancelled, setResults and
     * markCancelled.
     */
    private void clear() {
        completed = false;
        changed = false;
        results = null;
        cancelled = false;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setError(ErrorInfo errorInfo) {
        clear();
        results = Collections.singletonList(errorInfo);
        changed = true;
    }

    @Override
    public void setCancelled() {
        clear();
        cancelled = true;
        changed = true;
    }

    @Override
    public void setResults(List results) {
        clear();
        this.results = results;
        changed = true;
    }

    @Override
    public boolean hasResults() {
        return results != null;
    }

    /**
     * Example: new DefaultResult(x) has a null list and cancelled false, so it is pending although
     * completed is true; after setError it is not.
     */
    public boolean isPending() {
        return !hasResults() && !cancelled;
    }

    @Override
    public List getResults() {
        return results;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Sets completed and changed after clearing; cancelled stays false because clear resets it.
     */
    public void markCancelled() {
        clear();
        completed = true;
        changed = true;
    }

    /**
     * Only stores the list, leaving completed and changed false.
     */
    public DefaultResult(List results) {
        assignResults(results);
    }

    protected void assignResults(List results) {
        this.results = results;
    }

    public DefaultResult(ErrorInfo errorInfo) {
        this(Collections.singletonList(errorInfo));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DefaultResult)) return false;

        DefaultResult that = (DefaultResult) o;

        // Example: of(x) has changed true and new DefaultResult(x) has changed false, so the two
        // are not equal although value and completed match.
        if (changed != that.changed) return false;
        if (cancelled != that.cancelled) return false;
        if (completed != that.completed) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        if (results != null ? !results.equals(that.results) : that.results != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, with the usual multiply-by-31
        // mixing.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (cancelled ? 1 : 0);
        result = 31 * result + (completed ? 1 : 0);
        result = 31 * result + (results != null ? results.hashCode() : 0);
        result = 31 * result + (changed ? 1 : 0);
        return result;
    }
}
