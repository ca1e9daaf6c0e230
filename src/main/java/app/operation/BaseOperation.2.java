package app.operation;

import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.ObservableFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SimpleObservable;
import com.dralanor.scratch.core.event.Subscription;
import app.diagnostics.DebugIds;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base asynchronous operation that publishes a single result on its observable, cancels its tracked subscriptions
 * once completed, and turns errors into an error result.
 */
public abstract class BaseOperation implements Operation, Subscription.Cancelable, DebugIds.HasDebugId {
    /**
     * Holds the first completed result; null until then.
     */
    private final AtomicReference result;
    private final SimpleObservable observable;
    protected CancellableQueue subscription;

    @Override
    public SCRATCHObservable getObservable() {
        return observable;
    }

    /**
     * Drops observers and cancels tracked work without publishing any result.
     */
    @Override
    public void dispose() {
        observable.cleanupSubscriptions();
        subscription.cancel();
    }

    @SuppressWarnings("unchecked")
    public void completeWith(List results) {
        complete(new DefaultResult(results));
    }

    /**
     * Only the first call publishes; later calls, including cancel(), have no effect. Observers
     * are removed right after the single notification.
     */
    public void complete(DefaultResultApi result) {
        if (this.result.compareAndSet(null, result)) {
            observable.notifyEvent(result);
            observable.cleanupSubscriptions();
            subscription.cancel();
        }
    }

    public BaseOperation() {
        this.result = new AtomicReference();
        this.subscription = new CancellableQueue();
        this.observable = ObservableFactory.newSubject();
    }

    public void track(Subscription subscription) {
        this.subscription.add(subscription);
    }

    /**
     * Tracked work is cancelled before the cancelled result is published.
     */
    public void cancel() {
        subscription.cancel();
        DefaultResult cancelledResult = new DefaultResult();
        cancelledResult.setCancelled();
        complete(cancelledResult);
    }

    /**
     * No-op; subclasses override it and call super first.
     */
    public void start() {
    }

    @Override
    public String getDebugId() {
        return DebugIds.describe(observable);
    }

    /**
     * The error becomes a one-element results list.
     */
    public void onError(ErrorInfo errorInfo) {
        completeWith(Collections.singletonList(errorInfo));
    }

    @Override
    public boolean isReleased() {
        return subscription.isReleased();
    }
}
