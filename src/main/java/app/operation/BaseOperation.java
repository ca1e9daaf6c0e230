/*
 * Runs an asynchronous operation and publishes its outcome to subscribers of an observable
 * subject. With queues, start() adds the operation to the operation queue, which calls run().
 * run() either dispatches a cancelled result or calls the subclass's execute(), which reports back
 * through dispatchResult(). dispatchResult() lets one call through per dispatch, hands non-empty
 * results to a call from the executor, and otherwise queues a DispatchResultTask that notifies and
 * completes the observable on the dispatch queue. The cancelled and dispatched flags are atomics
 * shared by the caller, the queues and that task.
 */
package app.operation;

import com.dralanor.scratch.core.event.CancellableQueue;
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
import java.util.concurrent.atomic.AtomicReference;

import app.util.Preconditions;

/**
 * Runs execute() through the operation queue and delivers one result per dispatch through the
 * observable, via the dispatch queue. An operation made without queues does its work from start()
 * instead, publishes a single result with complete(), and cancels its tracked subscriptions once
 * completed.
 */
public abstract class BaseOperation implements Operation, Task, Releasable, Subscription.Cancelable, DebugIds.HasDebugId {

    private static final ErrorInfo CANCELLED_ERROR = new ScratchError(0, "The operation has been cancelled.");

    /**
     * Subject created by each constructor; every result and the completion signal go through it,
     * and subscribers reach it through getObservable().
     */
    protected SimpleObservable observable;

    /**
     * Set by cancel() and never cleared here; run() and DispatchResultTask both read it, so a
     * cancel that arrives after dispatch still turns the delivered result into a cancelled one.
     */
    protected AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Gate for dispatchResult(): the first getAndSet wins and later dispatches are dropped until
     * release() clears it.
     */
    protected AtomicBoolean dispatched = new AtomicBoolean(false);

    protected Task.Priority priority;

    protected final OperationQueue operationQueue;
    /**
     * Stays null in an operation made without queues, which publishes through complete() instead.
     */
    protected DispatchQueue dispatchQueue;

    protected CallFactory executor;

    /**
     * Retryable executor call for the current dispatch; it is cancelled by the next
     * dispatchResult() or by cancel().
     */
    protected BaseCall currentTask;

    /**
     * Holds the first result passed to complete(); non-null means the operation has completed,
     * which isReleased() also checks.
     */
    private final AtomicReference result = new AtomicReference();
    /**
     * Subscriptions registered through track(); they are cancelled together on completion,
     * dispose() or cancel().
     */
    protected CancellableQueue subscription = new CancellableQueue();

    public BaseOperation(OperationQueue operationQueue, DispatchQueue dispatchQueue) {
        this.observable = ObservableFactory.newSubject();
        this.priority = Task.Priority.NORMAL;

        Preconditions.checkNotNull(operationQueue);
        Preconditions.checkNotNull(dispatchQueue);

        this.operationQueue = operationQueue;
        this.dispatchQueue = dispatchQueue;

        // Shared call factory that dispatchResult() uses to wrap non-empty results.
        this.executor = DefaultCallFactory.getInstance();
    }

    /**
     * Without queues: start() only starts what the subclass starts, and complete() publishes.
     */
    public BaseOperation() {
        this.observable = ObservableFactory.newSubject();
        this.priority = Task.Priority.NORMAL;
        this.operationQueue = null;
        this.executor = DefaultCallFactory.getInstance();
    }

    @Override
    public SCRATCHObservable getObservable() {
        return this.observable;
    }

    @Override
    public void dispose() {
        observable.cleanupSubscriptions();
        subscription.cancel();
    }

    @SuppressWarnings("unchecked")
    public void completeWith(List results) {
        complete(new DefaultResult(results));
    }

    public void complete(DefaultResultApi result) {
        // compareAndSet makes complete() take effect once: a second call, for example cancel()
        // after a normal completion, finds a non-null result and publishes nothing.
        if (this.result.compareAndSet(null, result)) {
            observable.notifyEvent(result);
            // Subscribers are released and tracked work is cancelled only after the single event
            // has been delivered.
            observable.cleanupSubscriptions();
            subscription.cancel();
        }
    }

    public void track(Subscription subscription) {
        this.subscription.add(subscription);
    }

    public void onError(ErrorInfo errorInfo) {
        // Wraps the error as a one-element result list, so it completes through the same path as a
        // normal result.
        completeWith(Collections.singletonList(errorInfo));
    }

    @Override
    public String getDebugId() {
        return DebugIds.describe(observable);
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
        // getAndSet returns the previous flag, so among concurrent dispatches only the first sees
        // false; the others return without effect until release() resets the flag.
        if (!dispatched.getAndSet(true)) {
            // A retryable call left from an earlier dispatch is cancelled before a new one is
            // created.
            if (currentTask != null) {
                currentTask.cancel();
            }

            currentTask = null;

            if (result.hasResults()) {
                // The executor call receives the operation and its results, and its getResults()
                // replaces the result's list before either branch runs.
                BaseCall converterTask = executor.createCall(this, result.getResults());
                result.setResults(converterTask.getResults());

                // A retryable call is kept in currentTask and retried; no DispatchResultTask is
                // queued on this branch.
                if (converterTask.isRetryable()) {
                    currentTask = converterTask;
                    converterTask.retry();
                } else {
                    dispatchQueue.add(new DispatchResultTask(result));
                }
            } else {
                // Empty results skip the executor and go straight to the dispatch queue.
                dispatchQueue.add(new DispatchResultTask(result));
            }
        }
    }

    // invoked by the final delivery
    private void notifyResult(DefaultResultApi result) {
        observable.notifyEvent(result);
        // Completion follows the single event, so one delivery gives one notification and then
        // completion.
        observable.dispatchOnCompleted();
    }

    // invoked by the DispatchResultTask
    static void deliverResult(BaseOperation operation, DefaultResultApi result) {
        // Called by DispatchResultTask.run() on the dispatch queue.
        operation.notifyResult(result);
    }

    public void cleanupSubscriptions() {
        observable.cleanupSubscriptions();
    }

    protected DefaultResultApi newResultFrom(List list) {
        DefaultResultApi result = newResult();
        // Starts from newResult(), so a subclass override of newResult() decides the result type
        // used for every dispatched list.
        result.setResults(list);
        return result;
    }

    protected void dispatchError(ErrorInfo error) {
        dispatchResults(Collections.singletonList(error));
    }

    protected void dispatchValue(Object value) {
        dispatchResult(new DefaultResult(value));
    }

    /**
     * Tracked work is cancelled before an operation without queues publishes its cancelled
     * result; one with queues dispatches it when it runs.
     */
    @Override
    public void cancel() {
        // The flag is set first, so a run() or DispatchResultTask already queued sees it and
        // delivers a cancelled result instead.
        cancelled.set(true);
        CancelUtils.cancelIfNotNull(currentTask);
        subscription.cancel();
        if (operationQueue == null) {
            DefaultResult cancelledResult = new DefaultResult();
            cancelledResult.setCancelled();
            complete(cancelledResult);
        }
    }

    protected DefaultResultApi createCancelResult() {
        DefaultResultApi result = newResult();
        result.setCancelled();

        return result;
    }

    /**
     * Overridable factory; DefaultOperation and RequestOperation return their own DefaultResult
     * instances.
     */
    protected DefaultResultApi newResult() {
        return new DefaultResult();
    }

    @Override
    public Task.Priority getPriority() {
        return priority;
    }

    protected boolean isCancelled() {
        return cancelled.get();
    }

    @Override
    public void release() {
        // Clearing the gate first lets the restarted run dispatch again; the cancelled flag and
        // any completed result are not reset.
        dispatched.set(false);
        start();
    }

    @Override
    public boolean isReleased() {
        // True once any of three things has happened: a cancel, a dispatch, or a completion.
        return cancelled.get() || dispatched.get() || result.get() != null;
    }

    @Override
    public void run() {
        // A cancel made before the queue runs the operation skips execute() and sends a cancelled
        // result through the normal dispatch path.
        if (cancelled.get()) {
            dispatchResult(createCancelResult());
        } else {
            execute();
        }
    }

    /**
     * Queues the operation; one without queues has nothing to queue, and its subclass starts the
     * work after calling super.start().
     */
    @Override
    public void start() {
        if (operationQueue != null) {
            operationQueue.add(this);
        }
    }

    /**
     * Run by the operation queue; an operation without queues never runs it.
     */
    protected void execute() {
    }

    /**
     * Delivers one result on the dispatch queue at the operation's priority.
     */
    private class DispatchResultTask implements Task, DebugIds.HasDebugId {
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
            return priority;
        }

        @Override
        public void run() {
            // Checks cancellation again at delivery time, so a cancel between dispatch and
            // delivery replaces the result with a cancelled one.
            DefaultResultApi resultToUse = cancelled.get()? createCancelResult() : result;
            deliverResult(BaseOperation.this, resultToUse);
        }

        @Override
        public String toString() {
            return "DispatchResultTask@" + BaseOperation.this;
        }
    }
}
