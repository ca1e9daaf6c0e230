package app.operation;

import app.diagnostics.DebugIds;
import app.util.Preconditions;

/**
 * Base {@link Task} implementation that stores a non-null priority and uses its class name as debug ID.
 */
public abstract class BaseTask implements Task, DebugIds.HasDebugId {
    private final Task.Priority priority;

    /**
     * Anonymous subclasses report a generated name such as Outer$1.
     */
    @Override
    public String getDebugId() {
        return getClass().getName();
    }

    /**
     * A null priority fails here, so getPriority() never returns null.
     */
    public BaseTask(Task.Priority priority) {
        Preconditions.checkNotNull(priority);
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
