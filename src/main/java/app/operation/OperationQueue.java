package app.operation;

/**
 * Queue on which operations are dispatched.
 */
public interface OperationQueue extends TaskQueue {
}
