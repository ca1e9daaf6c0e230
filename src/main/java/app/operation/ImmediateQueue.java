/*
 * Runs each added task at once on the calling thread. add returns only after the task finishes,
 * and anything run throws reaches the caller. One shared instance is the fallback the nullSafe
 * helpers return for a null queue. Because isSerial is false, SerialQueue.wrapQueue and
 * wrapDispatch wrap this queue rather than return it.
 */
package app.operation;

import java.io.Serializable;

/**
 * Immediate queue implementation that executes tasks synchronously on the caller thread and reports non-serial
 * semantics through the queue contract.
 */
public class ImmediateQueue implements SerialTaskQueue, OperationQueue, DispatchQueue, TaskQueue, Serializable {

    private static final ImmediateQueue INSTANCE = new ImmediateQueue();

    public static ImmediateQueue getInstance() {
        return INSTANCE;
    }

    @Override
    public void add(Task task) {
        // Nothing is buffered; a task that adds another task here runs it nested inside its own
        // run.
        task.run();
    }

    @Override
    public boolean isSerial() {
        return false;
    }

    /**
     * Each nullSafe helper returns its argument unchanged when non-null and the shared instance
     * otherwise.
     */
    public static DispatchQueue nullSafeDispatchQueue(DispatchQueue dispatchQueue) {
        if(dispatchQueue != null) {
            return dispatchQueue;
        }
        return getInstance();
    }

    public static OperationQueue nullSafeOperationQueue(OperationQueue operationQueue) {
        if(operationQueue != null) {
            return operationQueue;
        }
        return getInstance();
    }

    public static SerialTaskQueue nullSafeNetworkQueue(SerialTaskQueue serialTaskQueue) {
        if(serialTaskQueue != null) {
            return serialTaskQueue;
        }
        return getInstance();
    }
}
