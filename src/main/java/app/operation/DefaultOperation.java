/*
 * Passes both queues through ImmediateQueue's null-safe helpers before the base constructor checks
 * them, and makes newResult() start from DefaultResult.empty().
 */
package app.operation;

public abstract class DefaultOperation extends BaseOperation {

    public DefaultOperation(OperationQueue operationQueue, DispatchQueue dispatchQueue) {
        super(ImmediateQueue.nullSafeOperationQueue(operationQueue), ImmediateQueue.nullSafeDispatchQueue(dispatchQueue));
    }

    @Override
    protected DefaultResultApi newResult(){
        return DefaultResult.empty();
    }
}
