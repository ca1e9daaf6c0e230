package app.operation;

import com.dralanor.scratch.core.event.ObservableFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SimpleObservable;
import com.dralanor.scratch.core.event.Subscription;

import net.eltaria.CallFactory;
import net.eltaria.CallFactory.BaseCall;
import net.eltaria.DefaultCallFactory;
import net.eltaria.Releasable;

import app.diagnostics.DebugIds;
import app.events2.CancelUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.Preconditions;

/**
 * Runs execute() through the operation queue and delivers one result per dispatch through the
 * observable, via the dispatch queue.
 */
public abstract class BaseOperation implements Operation, Task2, Releasable, Subscription.Cancelable {

    private static final ErrorInfo CANCELLED_ERROR = new ScratchError(0, "The operation has been cancelled.");

    protected SimpleObservable observable;

    protected AtomicBoolean cancelled = new AtomicBoolean(false);
    protected AtomicBoolean dispatched = new AtomicBoolean(false);

    protected Task2.Priority priority;

    protected final OperationQueue operationQueue;
    protected DispatchQueue dispatchQueue;

    protected CallFactory executor;

    protected BaseCall currentTask;

    public BaseOperation(OperationQueue operationQueue, DispatchQueue dispatchQueue) {
        this.observable = ObservableFactory.newSubject();
        this.priority = Task2.Priority.NORMAL;

        Preconditions.checkNotNull(operationQueue);
        Preconditions.checkNotNull(dispatchQueue);

        this.operationQueue = operationQueue;
        this.dispatchQueue = dispatchQueue;

        this.executor = DefaultCallFactory.getInstance();
    }

    @Override
    public SCRATCHObservable getObservable() {
        return this.observable;
    }

    @Override
    public void release2() {
        cleanupSubscriptions();
        cancel();
    }

    protected void dispatchResults(List list) {
        DefaultResultApi result = newResultFrom(list);
        dispatchResult(result);
    }

    protected void dispatchResult(DefaultResultApi result) {
        // Only the first result is dispatched. Later calls are ignored until release() clears the
        // flag.
        if (!dispatched.getAndSet(true)) {
            // Any converter call kept from an earlier retry is cancelled before it can be
            // replaced.
            if (currentTask != null) {
                currentTask.cancel();
            }

            currentTask = null;

            if (result.hasResults()) {
                BaseCall converterTask = executor.createCall(this, result.getResults());
                // The converter's output replaces the results before the retry decision is made.
                result.setResults(converterTask.getResults());

                // Nothing is queued on this path. currentTask is kept so that cancel() can stop
                // the retrying call.
                if (converterTask.isRetryable()) {
                    currentTask = converterTask;
                    converterTask.retry();
                } else {
                    dispatchQueue.add(new DispatchResultTask(result));
                }
            } else {
                dispatchQueue.add(new DispatchResultTask(result));
            }
        }
    }

    // invoked by the final delivery
    private void notifyResult(DefaultResultApi result) {
        // The observable completes right after this single event.
        observable.notifyEvent(result);
        observable.dispatchOnCompleted();
    }

    // invoked by the DispatchResultTask
    static void deliverResult(BaseOperation operation, DefaultResultApi result) {
        operation.notifyResult(result);
    }

    public void cleanupSubscriptions() {
        observable.cleanupSubscriptions();
    }

    protected DefaultResultApi newResultFrom(List list) {
        DefaultResultApi result = newResult();
        result.setResults(list);
        return result;
    }

    protected void dispatchError(ErrorInfo error) {
        dispatchResults(Collections.singletonList(error));
    }

    protected void dispatchValue(Object value) {
        dispatchResult(new DefaultResult(value));
    }

    @Override
    public void cancel() {
        cancelled.set(true);
        CancelUtils.cancelIfNotNull(currentTask);
    }

    protected DefaultResultApi createCancelResult() {
        DefaultResultApi result = newResult();
        result.setCancelled();

        return result;
    }

    protected abstract DefaultResultApi newResult();

    @Override
    public Task2.Priority getPriority() {
        return priority;
    }

    protected boolean isCancelled() {
        return cancelled.get();
    }

    @Override
    public void release() {
        dispatched.set(false);
        start();
    }

    @Override
    public boolean isReleased() {
        return cancelled.get() || dispatched.get();
    }

    @Override
    public void run() {
        // A cancelled operation skips execute() but still dispatches a cancel result, so
        // subscribers hear back.
        if (cancelled.get()) {
            dispatchResult(createCancelResult());
        } else {
            execute();
        }
    }

    @Override
    public void start() {
        operationQueue.add(this);
    }

    protected abstract void execute();

    private class DispatchResultTask implements Task2, DebugIds.HasDebugId {
        final DefaultResultApi result;

        public DispatchResultTask(DefaultResultApi result) {
            this.result = result;
        }

        @Override
        public String getDebugId() {
            return "DispatchResultTask@" + DebugIds.describe(BaseOperation.this) + "(" + observable.getDebugId() + ")";
        }

        @Override
        public Priority getPriority() {
            // Delivery uses the owning operation's current priority.
            return priority;
        }

        @Override
        public void run() {
            // A cancel that lands after dispatch but before delivery still swaps in a cancel
            // result.
            DefaultResultApi resultToUse = cancelled.get()? createCancelResult() : result;
            deliverResult(BaseOperation.this, resultToUse);
        }

        @Override
        public String toString() {
            return "DispatchResultTask@" + BaseOperation.this;
        }
    }
}
