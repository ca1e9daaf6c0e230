/*
 * Holds a cached last value and a one-time terminal state, and fans events out to subscribers,
 * each linked through its own ObservableSubscription and wrapped dispatch queue. subscribe queues
 * an OnSubscribeTask. When that task runs, the observer's onSubscribe is called, then
 * SubscribeRunnable registers the subscription under the listeners lock, queues the cached value,
 * and either replays the recorded completion or calls the subscription-listener hook. notifyEvent,
 * dispatchOnCompleted and dispatchOnError broadcast through RegisteredListeners, and notifying
 * after completion throws SCRATCHAlreadyCompletedException. Cancelling a subscription queues its
 * removal, and emptying the set calls notifySubscriptionListenerOnLastUnSubscribe.
 */
package com.dralanor.scratch.core.event;

import app.configuration.ScratchConfiguration;
import app.diagnostics.DebugIds;
import app.operation.BaseTask;
import app.operation.DispatchQueue;
import app.operation.ErrorInfo;
import app.operation.SerialQueue;
import app.operation.Task;
import util.BindingUtil;
import app.json.MapWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import app.util.Preconditions;
import ref.WeakRef;

public class StatefulObservable<T> extends BaseObservable<T> implements DebugIds.HasDebugId {

    /**
     * When true, finalize dispatches a string to any listeners still registered, as an ordinary
     * value event.
     */
    public static boolean VALIDATE_NO_REGISTERED_LISTENERS_IN_FINALIZE = false;

    /**
     * Details from this callback are written under a nested details object by doDescribe.
     */
    interface Describer {
        void describe3(MapWriter target);
    }

    /**
     * Empty marker type; instances are held only through the WeakRef in listenerRef.
     */
    public interface WeakSubscriptionListener {

    }

    /**
     * Cached value, where null means none. dispatchInitial never sends null, so a null value is
     * not replayed to new subscribers.
     */
    private final AtomicReference<Object> lastResult = new AtomicReference<>();
    /**
     * Set once by markCompleted. While it is non-null, notifications throw, and new subscribers
     * get the completion replayed instead of being registered.
     */
    protected final AtomicReference<Completion> completion = new AtomicReference<>();
    /**
     * When true, notifications store their value in lastResult through dispatchAndSet and new
     * subscribers receive it. When false, notifyInternal never updates lastResult.
     */
    private final boolean dispatchLastResultOnSubscribe;

    /**
     * Rebuilt by initializeTransients; it is also the lock that guards registration in
     * SubscribeRunnable and removal in CancelTask.
     */
    private transient RegisteredListeners listeners;

    private transient volatile WeakRef listenerRef;
    /**
     * When true, the subscription-listener hook runs only for the first subscriber to reach it,
     * and notified records that it has run.
     */
    private transient volatile boolean weakListeners;
    private transient volatile boolean notified;
    private Describer additionalDescriber;

    public StatefulObservable(final boolean dispatchLastResultOnSubscribe) {
        this(dispatchLastResultOnSubscribe, null, null);
    }

    public StatefulObservable(final boolean dispatchLastResultOnSubscribe, Object initialValue) {
        this(dispatchLastResultOnSubscribe, null, initialValue);
    }

    public StatefulObservable(final boolean dispatchLastResultOnSubscribe, DispatchQueue dispatchQueue) {
        this(dispatchLastResultOnSubscribe, dispatchQueue, null);
    }

    /**
     * initializeTransients is a virtual call here, so a subclass override runs before that
     * subclass's own field initializers. resetWeakListener then clears the weak-listener mode and
     * the notified flag.
     */
    public StatefulObservable(final boolean dispatchLastResultOnSubscribe, DispatchQueue dispatchQueue, Object initialValue) {
        super(dispatchQueue);
        this.dispatchLastResultOnSubscribe = dispatchLastResultOnSubscribe;

        lastResult.set(initialValue);

        initializeTransients();
        resetWeakListener();
    }

    private void dispatchInitial(final ObservableSubscription subscriber,
                                 final Object lastResult) {
        // The value is queued behind the current task on the subscription's queue, and
        // NotifyValueTask drops it if a live value or terminal event reached the observer first.
        if (dispatchLastResultOnSubscribe && lastResult != null) {
            subscriber.enqueueValue(lastResult);
        }
    }

    /**
     * Queues an ErrorTask on each registered subscription's queue.
     */
    private static class NotifyErrorListener implements RegisteredListeners.Listener {

        private final ErrorInfo error;

        private NotifyErrorListener(final ErrorInfo errorInfo) {
            this.error = errorInfo;
        }

        @Override
        public void onEvent(final Object target) {
            notifyError(((ObservableSubscription) target));
        }

        public void notifyError(final ObservableSubscription target) {
            ObservableSubscription.enqueueErrorTask(target, error);
        }
    }

    /**
     * Queues a CompleteTask on each registered subscription's queue.
     */
    private static class NotifyCompletedListener implements RegisteredListeners.Listener {

        @Override
        public void onEvent(final Object target) {
            complete(((ObservableSubscription) target));
        }

        public void complete(final ObservableSubscription target) {
            ObservableSubscription.enqueueComplete(target);
        }

    }

    private static class NotifyEventListener implements RegisteredListeners.Listener {
        private final Object value;

        NotifyEventListener(final Object value) {
            this.value = value;
        }

        @Override
        public void onEvent(final Object target) {
            notifyValue(((ObservableSubscription) target));
        }

        /**
         * Calls emit directly rather than queueing a task, unlike the error and completion
         * listeners.
         */
        public void notifyValue(final ObservableSubscription target) {
            ObservableSubscription.emitValue(target, value);
        }
    }

    private void notifyInternal(final Object result, final boolean completed) {
        if (completion.get() != null) {
            throw new SCRATCHAlreadyCompletedException(String.format(
                    "Unable to notify an observable because it is already completed." + "%n"
                            + "Previous completion Status: %s",
                    completion.get()
            ));
        }

        if (dispatchLastResultOnSubscribe) {
            // dispatchAndSet is handed the lastResult reference along with result, while the other
            // branch leaves lastResult untouched. In both branches completed is only forwarded,
            // and no completion is recorded here.
            listeners.dispatchAndSet(new NotifyEventListener(result), completed, lastResult, result);
        } else {
            listeners.dispatchWithOptionalClear(new NotifyEventListener(result), completed);
        }
    }

    private void resetWeakListener() {
        setWeakSubscriptionListener(null);
    }

    public void setWeakSubscriptionListener(final WeakSubscriptionListener listener) {
        setWeakSubscriptionListener(listener, false);
    }

    public void setWeakSubscriptionListener(final WeakSubscriptionListener listener, final boolean dispatchLastResultToListener) {
        weakListeners = dispatchLastResultToListener;
        // Resetting notified lets the hook run again for the next subscriber when the once-only
        // mode is on.
        listenerRef = new WeakRef(listener);
        notified = false;
    }

    private void markCompleted(final Completion completion) {
        // compareAndSet makes completion one-shot, so a second dispatchOnCompleted or
        // dispatchOnError throws before any listener is told.
        final boolean success = this.completion.compareAndSet(null, completion);
        if (!success) {
            throw new SCRATCHAlreadyCompletedException(
                    String.format("Unable to complete an observable because it is already completed." + "%n" + "Previous completion Status: %s",
                            this.completion.get()));
        }
    }

    /**
     * Java serialization hook: default reading restores the non-transient fields, then listeners
     * and listenerRef are rebuilt and the subclass hook runs. weakListeners and notified come back
     * false.
     */
    private void readObject(final ObjectInputStream input) throws IOException, ClassNotFoundException {
        input.defaultReadObject();
        initializeTransients();
        didReadObject();
    }

    /**
     * A recorded terminal state, replayed through accept to a subscriber that arrives after
     * completion.
     */
    private interface Completion {
        void accept(ObservableSubscription subscribers);
    }

    /**
     * One subscriber's link to the observable. It keeps the observable reachable, so a chain built
     * for one subscriber (a combine, a map) lives as long as the subscriber holds the token.
     */
    private static class ObservableSubscription implements CancellableToken, Subscription.Cancelable, DebugIds.HasDebugId {

        /**
         * Strong reference back to the owner, which CancelTask uses to remove this subscription
         * from the owner's listeners.
         */
        private final StatefulObservable subscriberRef;

        /**
         * Flipped once by cancel. The value, subscribe, error and complete tasks all check it, so
         * a cancelled subscription delivers nothing further even before its removal runs.
         */
        private final AtomicBoolean cancelled = new AtomicBoolean(false);
        /**
         * Cleared by the cancel, error and complete tasks; it becomes null only after cancelled
         * has been set.
         */
        private volatile SubscriptionObserver observer;

        /**
         * Every task for this subscription is added to this one queue, the wrapper built in
         * subscribe.
         */
        private final DispatchQueue queue;
        // Set once a value or a terminal event has reached the observer; a pending initial value is then skipped
        private final AtomicBoolean completing = new AtomicBoolean(false);

        ObservableSubscription(final SubscriptionObserver observer, final StatefulObservable subscriber, final DispatchQueue queue) {
            this.subscriberRef = subscriber;
            this.observer = observer;
            this.queue = queue;
        }

        private static class NotifyValueTask extends BaseTask {

            private final ObservableSubscription target;
            private final Object value;

            public NotifyValueTask(final ObservableSubscription target, final Object value) {
                super(Task.Priority.NORMAL);
                this.target = target;
                this.value = value;
            }

            @Override
            public String getDebugId() {
                return DebugIds.describe(target);
            }

            @Override
            public void run() {
                // Skipped once cancelled or once anything else has reached the observer, so the
                // initial value never arrives after a live value.
                if (!target.isCancelled()) {
                    if (!target.completing.get()) {
                        emitValue(target, value);
                    }
                }
            }

        }

        private static class OnSubscribeTask extends BaseTask {
            private final SubscriptionObserver subscription;
            private final ObservableSubscription observable;
            private final Runnable afterSubscribe;

            public OnSubscribeTask(final SubscriptionObserver subscription, final ObservableSubscription observable,
                                   final Runnable afterSubscribe) {
                super(Task.Priority.NORMAL);
                this.subscription = subscription;
                this.observable = observable;
                this.afterSubscribe = afterSubscribe;
            }

            @Override
            public String getDebugId() {
                return "OnSubscribeQueueTask@" + DebugIds.describe(subscription);
            }

            @Override
            public void run() {
                // If the observer cancels inside onSubscribe, afterSubscribe does not run, so the
                // subscription is never registered with the observable.
                if (!observable.isCancelled()) {
                    subscription.onSubscribe(observable);
                    if (!observable.isCancelled()) {
                        afterSubscribe.run();
                    }
                }
            }

        }

        public void enqueueValue(final Object value) {
            queue.add(new NotifyValueTask(this, value));
        }

        public void enqueueOnSubscribe(final Runnable afterSubscribe) {
            queue.add(new OnSubscribeTask(observer, this, afterSubscribe));
        }

        @Override
        public void cancel() {
            // Only the first cancel queues a CancelTask. isCancelled turns true at once, while
            // removal from the listeners happens when that task runs.
            if (cancelled.compareAndSet(false, true)) {
                queue.add(new CancelTask(this));
            }
        }

        private static class CancelTask extends BaseTask {

            private final ObservableSubscription observable;

            public CancelTask(final ObservableSubscription subscription) {
                super(Task.Priority.NORMAL);
                this.observable = subscription;
            }

            @Override
            public String getDebugId() {
                return DebugIds.describe(observable);
            }

            @Override
            public void run() {
                final StatefulObservable parent = observable.subscriberRef;
                if (parent != null) {
                    // Removal and the emptiness check hold the same lock as registration, so a
                    // concurrent subscriber cannot slip between them. Example: with two
                    // subscriptions, the first removal leaves one and calls nothing; the second
                    // empties the set and calls the last-unsubscribe hook, still under the lock.
                    synchronized (parent.listeners) {
                        parent.listeners.removeListener(observable);
                        if (parent.listeners.isEmpty()) {
                            parent.notifySubscriptionListenerOnLastUnSubscribe();
                        }
                    }
                }
                // Dropping the observer lets it be collected while the caller still holds the
                // token.
                observable.observer = null;
            }

        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(observer);
        }

        @Override
        public boolean isCancelled() {
            return cancelled.get();
        }

        @Override
        public boolean isReleased() {
            return cancelled.get();
        }

        static void enqueueComplete(final ObservableSubscription target) {
            // enqueueCancel queues a CompleteTask, not a cancellation.
            target.enqueueCancel();
        }

        private void enqueueCancel() {
            queue.add(new CompleteTask(observer, this));
        }

        static void enqueueErrorTask(final ObservableSubscription target, final ErrorInfo error) {
            target.enqueueError(error);
        }

        private void enqueueError(final ErrorInfo error) {
            queue.add(new ErrorTask(observer, this, error));
        }

        private static class ErrorTask extends BaseTask {

            private final SubscriptionObserver subscription;
            private final ObservableSubscription observable;
            private final ErrorInfo error;

            public ErrorTask(final SubscriptionObserver subscription, final ObservableSubscription observable, final ErrorInfo error) {
                super(Task.Priority.NORMAL);
                this.subscription = subscription;
                this.observable = observable;
                this.error = error;
            }

            @Override
            public void run() {
                if (!observable.isCancelled()) {
                    // completing is set before onError so that a still-queued initial value is
                    // dropped; cancel then queues removal from the listeners.
                    observable.completing.set(true);
                    subscription.onError(error);
                    observable.cancel();
                }
                observable.observer = null;
            }
        }

        private static class CompleteTask extends BaseTask {

            private final SubscriptionObserver subscription;
            private final ObservableSubscription observable;

            public CompleteTask(final SubscriptionObserver subscription, final ObservableSubscription observable) {
                super(Task.Priority.NORMAL);
                this.subscription = subscription;
                this.observable = observable;
            }

            @Override
            public void run() {
                if (!observable.isCancelled()) {
                    observable.completing.set(true);
                    subscription.onCompleted();
                    observable.cancel();
                }
                // The observer is cleared whether or not the completion was delivered.
                observable.observer = null;
            }

        }

        private void emit(final Object result) {
            // A value arriving after cancel is dropped, and completing is set before onNext so
            // that a pending initial value is skipped.
            if (!isCancelled()) {
                completing.set(true);
                observer.onNext(this, result);
            }
        }

        static void emitValue(final ObservableSubscription target, final Object value) {
            target.emit(value);
        }

    }

    private static class ErrorCompletion implements Completion {
        private final ErrorInfo error;

        private ErrorCompletion(final ErrorInfo error) {
            this.error = error;
        }

        @Override
        public void accept(final ObservableSubscription target) {
            ObservableSubscription.enqueueErrorTask(target, error);
        }

        @Override
        public String toString() {
            return error.toString();
        }
    }

    private static class CompletedCompletion implements Completion {

        @Override
        public void accept(final ObservableSubscription target) {
            ObservableSubscription.enqueueComplete(target);
        }

        @Override
        public String toString() {
            return "completed";
        }

    }

    @Override
    public void cleanup() {
        // Drops the cached value as well as every listener, and resets the weak-listener settings.
        lastResult.set(null);
        cleanupSubscriptions();
    }

    public void cleanupSubscriptions() {
        listeners.clear();
        resetWeakListener();
    }

    public void clearLastResult() {
        lastResult.set(null);
    }

    protected void didReadObject() {
    }

    public void dispatchOnCompleted() {
        markCompleted(new CompletedCompletion());
        // Completion is recorded before broadcasting, and subscribers that register afterwards get
        // it replayed by SubscribeRunnable.
        listeners.dispatch(new NotifyCompletedListener());
    }

    public void dispatchOnError(final ErrorInfo errorInfo) {
        markCompleted(new ErrorCompletion(errorInfo));
        listeners.dispatch(new NotifyErrorListener(errorInfo));
    }

    @Override
    protected void doDescribe(final MapWriter map) {
        map.putString("name", getName());
        // AtomicReference.toString prints the held value, so these show the cached value or null,
        // and "completed", the error text, or null.
        map.putString("lastResult", lastResult.toString());
        map.putString("completion", completion.toString());
        map.putNumber("subscriptionCount", listeners.size());
        final Describer describer = additionalDescriber;
        if (describer != null) {
            final MapWriter details = ScratchConfiguration.getStorageFactory().createObject();
            describer.describe3(details);
            map.putObject("details", details);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Runs only when the static flag is on and listeners remain; super.finalize runs in
            // any case.
            if (VALIDATE_NO_REGISTERED_LISTENERS_IN_FINALIZE && listeners.listeners.size() > 0) {
                listeners.dispatch(new NotifyEventListener(
                        "Releasing an observable while having attached registered listeners. This object is the wrong type and this is the intended behaviour."));
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public String getDebugId() {
        return "Observable.Listeners:" + listeners.getDebugId();
    }

    public T getLastResult() {
        // Unchecked cast; lastResult is filled from constructor and notification arguments typed
        // as Object or T.
        return (T) lastResult.get();

    }

    protected void initializeTransients() {
        listeners = new RegisteredListeners();
        listenerRef = new WeakRef(null);
    }

    public void invalidateLastResult() {
        lastResult.set(null);
    }

    public void notifyEvent(final T result) {
        notifyInternal(result, false);
    }

    public void notifyEventIfChanged(T value) {
        // Objects.equals treats two nulls as equal. Example: with "a" cached, the value "a" sends
        // nothing, while the value "b" calls notifyEvent.
        boolean sameValue = false;
        synchronized (this) {
            Object lastValue = lastResult.get();
            sameValue = java.util.Objects.equals(lastValue, value);
        }

        if (!sameValue) {
            notifyEvent(value);
        }
    }

    @Deprecated
    public void notifyFinalEvent(final Object result) {
        notifyInternal(result, true);
    }

    protected void notifySubscriptionListener(final boolean wasEmpty) {
        // ColdObservable overrides this to open its connection when wasEmpty is true.
        BindingUtil.notifyListener(listenerRef.get());
    }

    protected void notifySubscriptionListenerOnLastUnSubscribe() {
        // ColdObservable overrides this to cancel its connection.
        BindingUtil.notifyListener(listenerRef.get());
    }

    public void setAdditionalDescriber(final Describer callable) {
        this.additionalDescriber = callable;
    }

    @Override
    public CancellableToken subscribe(final Observer2 callback) {
        return subscribe(callback, defaultDispatchQueue);
    }

    @Override
    @Deprecated
    public CancellableToken subscribe(final Observer2 callback, DispatchQueue dispatchQueue) {
        // The callback is wrapped with lifecycle handling. A null queue falls back to the default,
        // and each call builds its own wrapper with SerialQueue.wrapDispatch.
        Preconditions.requireNonNullWithMessage(callback, "callback cannot be null");
        final SubscriptionObserver wrapped = asCallbackWithLifecycle(callback);
        dispatchQueue = dispatchQueue != null ? dispatchQueue : defaultDispatchQueue;

        final DispatchQueue scratchQueue = SerialQueue.wrapDispatch(dispatchQueue);
        final ObservableSubscription observableSubscription = new ObservableSubscription(wrapped, this, scratchQueue);

        // Attachable callbacks receive the token before the subscribe task is queued.
        if (callback instanceof Attachable) {
            ((Attachable) callback).attach(observableSubscription);
        }

        // Registration happens when the queued OnSubscribeTask runs, so the token may be returned
        // before the subscription is in listeners.
        observableSubscription.enqueueOnSubscribe(new SubscribeRunnable(this, observableSubscription, scratchQueue));
        return observableSubscription;
    }

    /**
     * Runs after onSubscribe to register the subscription and deliver its starting state.
     */
    private static class SubscribeRunnable implements Runnable {

        private final StatefulObservable observable;
        private final ObservableSubscription observableSubscription;
        private final DispatchQueue scratchQueue;

        public SubscribeRunnable(final StatefulObservable observable, final ObservableSubscription observableSubscription, final DispatchQueue scratchQueue) {
            this.observable = observable;
            this.observableSubscription = observableSubscription;
            this.scratchQueue = scratchQueue;
        }

        @Override
        public void run() {
            boolean wasEmpty = false;
            final Object lastResult;
            final Completion completion;
            // Completion, registration and the cached value are read under one lock, so they
            // describe a single moment relative to other registrations and removals.
            synchronized (observable.listeners) {
                completion = (Completion) observable.completion.get();

                if (completion == null) {
                    wasEmpty = observable.listeners.isEmpty();

                    // A completed observable never registers the subscription; the subscription
                    // only receives the replayed completion below.
                    observable.listeners.addListener(observableSubscription, scratchQueue);
                }

                lastResult = observable.lastResult.get();
            }

            observable.dispatchInitial(observableSubscription, lastResult);

            if (completion != null) {
                // The subscription-listener hook is skipped when a completion is replayed.
                completion.accept(observableSubscription);
            } else if (observable.weakListeners) {
                // The subscription listener is notified only once in this mode
                if (!observable.notified) {
                    boolean shouldNotify = false;
                    // Double-checked under the observable's monitor, so when several subscribers
                    // race, only one sets notified and calls the hook. Later subscribers skip it,
                    // even after everyone has left, until setWeakSubscriptionListener clears
                    // notified; cleanupSubscriptions also reaches that method.
                    synchronized (observable) {
                        if (!observable.notified) {
                            shouldNotify = true;
                            observable.notified = true;
                        }
                    }
                    if (shouldNotify) {
                        observable.notifySubscriptionListener(wasEmpty);
                    }
                }
            } else {
                observable.notifySubscriptionListener(wasEmpty);
            }
        }

    }

    int subscriptionCount() {
        // Counts registered subscriptions, not tokens still waiting on their OnSubscribeTask.
        return listeners.size();
    }

}
