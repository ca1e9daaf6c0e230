/*
 * Defines the base observable type and its operator chain: each operator method such as map,
 * filter, take or timeout returns a new observable that wraps the one it was called on.
 * Subscribing to such a wrapper wraps the caller's observer in a decorating callback and
 * subscribes that callback to the upstream observable, so values travel from the source through
 * one callback per operator to the user's observer. Each callback records a cancellation token
 * through attach, often wrapping it first, and hands that token downstream in place of the
 * sender's. Timer-based and asynchronous operators route their events through a serial queue so
 * that timer callbacks and upstream events run one at a time. Shared services such as the timer
 * factory, clock and JSON factory come from a lazily loaded global holder. The overloads taking a
 * CancellableQueue tie each subscription to that queue so that cancelling the queue ends it.
 */
package com.dralanor.scratch.core.event;

import app.configuration.DefaultConfigurationLoader;
import app.diagnostics.CallStack;
import app.diagnostics.DebugIds;
import app.diagnostics.DebugIds.HasDebugId;
import action.Action;
import app.events2.CancelUtils;
import functions.ChildManagerFactory;
import app.events2.CountdownPredicate;
import app.events2.ErrorConsumer;
import app.events2.Mapper;
import app.events2.ObservableOperator;
import app.events2.PairConsumer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.JsonFactory;
import app.json.MapWriter;
import app.logging2.LogLevel;
import logging.Logger;
import app.operation.BaseTask;
import app.operation.DispatchQueue;
import app.operation.ErrorInfo;
import app.operation.ImmediateQueue;
import app.operation.ScratchError;
import app.operation.SerialQueue;
import app.operation.Task;
import app.operation.TaskQueue;
import app.operation.TimeoutError;
import app.util.Preconditions;
import predicates.Predicate;
import ref.WeakRef;
import scheduling.Scheduler;
import scheduling.TimedScheduler;
import scheduling.TimerTask;
import app.rx.share.ShareOperator;
import time.Clock;
import time.Duration;

/**
 * Root of every observable: subclasses supply the subscribe variants, cleanup and doDescribe, and
 * the concrete methods here only build wrapper observables or adapt observers.
 */
public abstract class SCRATCHObservable<T> implements Serializable {

    /**
     * Flags read by DebugObservable: the subscription call stack is logged when the first is
     * present, the second logs every frame with no cap, and the third logs how long each
     * downstream onNext took.
     */
    public enum DebugOption {
        OUTPUT_SUBSCRIPTION_CALL_STACK,
        VERBOSE_CALL_STACK,
        OUTPUT_EVENTS_DURATION
    }

    /**
     * Full observer contract: a value callback plus error, completion and the subscription
     * hand-off; plain Observer2 callbacks are adapted to it by asCallbackWithLifecycle.
     */
    public interface SubscriptionObserver extends Observer2 {
        void onError(ErrorInfo error);

        void onSubscribe(CancellableToken subscription);

        void onCompleted();
    }

    /**
     * Cancels its subscription on the first value it sees, so the wrapped observer reacts only to
     * the first delivery while later deliveries from an upstream that ignores cancellation still
     * reach it.
     */
    protected static class OnceCallback implements SubscriptionObserver {
        private final SubscriptionObserver downstream;

        protected OnceCallback(SubscriptionObserver observer) {
            this.downstream = observer;
        }

        /**
         * The token is cancelled before forwarding, so the downstream sees an already-cancelled
         * token while handling the value and any isCancelled check it makes returns true.
         */
        public void onNext(CancellableToken subscription, Object value) {
            subscription.cancel();
            this.downstream.onNext(subscription, value);
        }

        public void onError(ErrorInfo error) {
            this.downstream.onError(error);
        }

        public void onSubscribe(CancellableToken token) {
            this.downstream.onSubscribe(token);
        }

        public void onCompleted() {
            this.downstream.onCompleted();
        }
    }

    /**
     * Holds the observer only through a weak reference, so a subscription made this way does not
     * keep the observer alive; once it is collected, the next value or subscribe call cancels the
     * token.
     */
    public static class WeakCallback implements SubscriptionObserver, Attachable {
        private final WeakRef ref;

        public WeakCallback(Observer2 callback) {
            this.ref = new WeakRef(callback);
        }

        /** The observer with its lifecycle, wrapped only at delivery so that the observer itself is the one held weakly. */
        private SubscriptionObserver callback() {
            Observer2 callback = (Observer2)this.ref.get();
            return callback == null ? null : asCallbackWithLifecycle(callback);
        }

        /**
         * Forwards attach only while the observer is alive and itself Attachable; otherwise the
         * token passes through unchanged.
         */
        @Override
        public CancellableToken attach(CancellableToken subscription) {
            SubscriptionObserver callback = callback();
            if (callback == null || !(callback instanceof Attachable)) return subscription;
            return ((Attachable)callback).attach(subscription);
        }

        /**
         * A collected observer turns the next value into a cancellation, which is how a weak
         * subscription ends without the owner cancelling it.
         */
        public void onNext(CancellableToken subscription, Object value) {
            SubscriptionObserver callback = callback();
            if (callback == null) {
                subscription.cancel();
                return;
            }
            callback.onNext(subscription, value);
        }

        /**
         * Errors and completion for a collected observer are dropped silently because there is
         * nobody left to notify.
         */
        public void onError(ErrorInfo error) {
            SubscriptionObserver callback = callback();
            if (callback == null) return;
            callback.onError(error);
        }

        /**
         * Cancels at subscribe time too, covering an observer collected before any value arrives.
         */
        public void onSubscribe(CancellableToken token) {
            SubscriptionObserver callback = callback();
            if (callback == null) {
                token.cancel();
                return;
            }
            callback.onSubscribe(token);
        }

        public void onCompleted() {
            SubscriptionObserver callback = callback();
            if (callback == null) return;
            callback.onCompleted();
        }
    }

    /**
     * Process-wide services shared by every observable: the share operator, the JSON factory used
     * by describe, the timer factory, the clock and the call stack source used by debug logging.
     */
    public static class GlobalsHolder {
        /**
         * Plain static field; install replaces it, and loadGlobals fills it lazily if nothing was
         * installed.
         */
        static GlobalsHolder instance;

        public final ShareOperator eventQueue;
        public final JsonFactory describeFactory;
        public final Scheduler.Factory timerFactory;
        public final Clock dateProvider;
        public final CallStack callStackProvider;

        public GlobalsHolder(ShareOperator eventQueue, JsonFactory describeFactory, Scheduler.Factory timerFactory, Clock dateProvider, CallStack callStackProvider) {
            this.eventQueue = eventQueue;
            this.describeFactory = describeFactory;
            this.timerFactory = timerFactory;
            this.dateProvider = dateProvider;
            this.callStackProvider = callStackProvider;
        }

        /**
         * Replaces the global holder for all later lookups; observables that already read a
         * service keep the value they captured at construction.
         */
        public static GlobalsHolder install(ShareOperator eventQueue, JsonFactory describeFactory, Scheduler.Factory timerFactory, Clock dateProvider, CallStack callstackProvider) {
            instance = new GlobalsHolder(eventQueue, describeFactory, timerFactory, dateProvider, callstackProvider);
            return instance;
        }
    }

    /**
     * Cancellation handle passed between callbacks; isCancelled lets a callback skip delivery
     * after the subscription has ended.
     */
    public interface CancellableToken extends CancellableResource {
        boolean isCancelled();
    }

    /**
     * Lets a callback receive the subscription token; implementers may wrap the token and return
     * the wrapper that should be used instead.
     */
    public interface Attachable {
        CancellableToken attach(CancellableToken subscription);
    }

    /**
     * Base for every operator callback: it stores the token from attach, forwards lifecycle events
     * to the downstream observer, and leaves value handling to onEventDownstream.
     */
    public abstract static class DecoratingCallback implements SubscriptionObserver, Attachable, HasDebugId {
        /**
         * Set by attach; until then checkSubscription throws, so any lifecycle event before attach
         * fails fast.
         */
        protected CancellableToken subscription;
        protected final SubscriptionObserver downstream;

        public DecoratingCallback(SubscriptionObserver downstream) {
            this.downstream = Preconditions.checkNotNull(downstream);
        }

        /**
         * Records the token and propagates it to a downstream that also accepts one, so each
         * wrapper in a chain sees the same token instance when subclasses pass it unchanged.
         */
        @Override
        public CancellableToken attach(CancellableToken token) {
            this.subscription = token;
            if (this.downstream instanceof Attachable) {
                Attachable upStream = (Attachable)this.downstream;
                upStream.attach(token);
            }
            return token;
        }

        public void onNext(CancellableToken subscriptionFromSender, Object value) {
            this.checkSubscription();
            this.onEventDownstream(this.downstream, subscriptionFromSender, value);
        }

        public void onError(ErrorInfo error) {
            this.checkSubscription();
            this.downstream.onError(error);
        }

        /**
         * Sends the token recorded by attach, not the one received, so the downstream always holds
         * the token this layer controls.
         */
        public void onSubscribe(CancellableToken token) {
            this.checkSubscription();
            this.downstream.onSubscribe(this.getSubscription());
        }

        public void onCompleted() {
            this.checkSubscription();
            this.downstream.onCompleted();
        }

        public CancellableToken getSubscription() {
            return this.subscription;
        }

        /**
         * Per-operator hook for each upstream value; implementations decide whether, when and with
         * which token to forward it.
         */
        protected abstract void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value);

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.downstream);
        }

        /**
         * Guards every event path: an event arriving before attach has supplied a token throws
         * instead of delivering with a null subscription.
         */
        protected void checkSubscription() {
            if (this.getSubscription() != null) return;
            throw new IllegalArgumentException("Decorated token should never be null");
        }
    }

    public interface Observer2<T> {
        void onNext(CancellableToken subscription, T value);
    }

    /**
     * Adapts a bare value callback to the full observer contract by ignoring error, subscribe and
     * completion events.
     */
    public static class SubscriptionCallbackAdapter implements SubscriptionObserver, HasDebugId {
        private final Observer2 callback;

        public SubscriptionCallbackAdapter(Observer2 callback) {
            this.callback = callback;
        }

        public void onNext(CancellableToken subscription, Object value) {
            this.callback.onNext(subscription, value);
        }

        /**
         * Lifecycle events are intentionally empty here; a callback that needs them must implement
         * SubscriptionObserver itself.
         */
        public void onError(ErrorInfo error) {
        }

        public void onSubscribe(CancellableToken subscription) {
        }

        public void onCompleted() {
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.callback);
        }
    }

    /**
     * Error emitted by first() and last() when the upstream completes without any value.
     */
    public static final ErrorInfo NO_SUCH_ELEMENT_ERROR = new ScratchError(0, "NO_SUCH_ELEMENT_ERROR");
    /**
     * Optional display name; when null, getName falls back to the simple class name.
     */
    protected String name = null;

    public abstract void cleanup();

    protected abstract void doDescribe(MapWriter writer);

    /**
     * Subclasses return the subscription token; for UpstreamObservable this is the token recorded
     * by the wrapping callback's attach.
     */
    public abstract CancellableToken subscribe(Observer2 callback);

    /**
     * Deprecated one-shot subscribe; UpstreamObservable and ObservableWithDefaultQueue implement
     * it with OnceCallback.
     */
    @Deprecated
    public abstract CancellableToken subscribeOnce(Observer2 callback);

    /**
     * Deprecated weak subscribe; the observer is held only weakly and the subscription cancels
     * itself once the observer is collected.
     */
    @Deprecated
    public abstract CancellableToken subscribeWeak(Observer2 callback);

    @Deprecated
    public abstract CancellableToken subscribe(Observer2 callback, DispatchQueue executionQueue);

    @Deprecated
    public abstract CancellableToken subscribeOnce(Observer2 callback, DispatchQueue executionQueue);

    @Deprecated
    public abstract CancellableToken subscribeWeak(Observer2 callback, DispatchQueue executionQueue);

    /**
     * Wraps this observable in a DebugObservable that logs each event under the given name
     * according to the options.
     */
    public SCRATCHObservable debug(String name, DebugOption ... options) {
        return new DebugObservable(this, name, options);
    }

    /**
     * Deprecated alias that simply delegates to map.
     */
    @Deprecated
    public final SCRATCHObservable apply(Mapper selector) {
        return this.map(selector);
    }

    /**
     * Hands this observable to an external operator, letting reusable operator chains be applied
     * in a fluent call.
     */
    public final <R> SCRATCHObservable compose(ObservableOperator operator) {
        return operator.apply(this);
    }

    /**
     * Applies an arbitrary function to this observable and casts the result to the caller's
     * expected type, without checking it.
     */
    public final <R> R convert(Mapper selector) {
        return (R)selector.apply(this);
    }

    /**
     * On an upstream error, switches to the given observable and forwards its values, error and
     * completion instead of the original error.
     */
    public final SCRATCHObservable onErrorResumeNextWithObservable(SCRATCHObservable observable) {
        return new ResumeWithObservable(this, observable);
    }

    /**
     * Emits the given value once if the upstream produced nothing during subscription; see
     * DefaultValueCallback for the exact rule.
     */
    public final SCRATCHObservable defaultValueOnSubscription(Object value) {
        return new DefaultValueObservable(this, value);
    }

    /**
     * Builds the description by putting the name first and then letting the subclass add its own
     * keys; operator subclasses nest their upstream under "observable".
     */
    public JsonObject describe() {
        MapWriter writer = SCRATCHObservable.getGlobals().describeFactory.createObject();
        writer.put("name", this.getName());
        this.doDescribe(writer);
        return writer;
    }

    /**
     * Replaces this observable's description with whatever the function returns for it, while
     * passing events through unchanged.
     */
    public SCRATCHObservable describeWith(Mapper describeFunction) {
        return new DescribeOverrideObservable(this, describeFunction);
    }

    public final SCRATCHObservable debounce(Duration duration) {
        return this.debounce(duration.getMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Converts to milliseconds first; the interval is then fixed for every value through
     * ConstantLongSelector.
     */
    public final SCRATCHObservable debounce(long interval, TimeUnit unit) {
        long millis = unit.toMillis(interval);
        // A non-positive result returns this observable itself, so for example 500 microseconds
        // converts to 0 ms and no debounce is applied.
        if (millis <= 0) return this;
        return new DebounceObservable(this, new DebounceObservable.ConstantLongSelector(millis));
    }

    /**
     * Computes the quiet period per value; the selector must return a Long, and a value whose
     * interval is not positive is emitted immediately.
     */
    public final SCRATCHObservable debounce(Mapper intervalSelector) {
        return new DebounceObservable(this, intervalSelector);
    }

    @Deprecated
    public final SCRATCHObservable debounce(long interval) {
        return this.debounce(interval, TimeUnit.MILLISECONDS);
    }

    /**
     * Drops a value equal to the last emitted one; the comparison uses equals against the previous
     * emission.
     */
    public final SCRATCHObservable distinctUntilChanged() {
        return new DistinctObservable(this);
    }

    /**
     * Runs the action for each value and forwards it unchanged, implemented as a map with
     * ActionFunction.
     */
    public final SCRATCHObservable doOnEvent(ErrorConsumer action) {
        return this.map(new ActionFunction(action));
    }

    public final SCRATCHObservable filter(Predicate predicate) {
        return new FilterObservable(this, predicate);
    }

    /**
     * Emits the first value then completes, wrapped so that the result is checked to emit exactly
     * one value before completing.
     */
    public ObservableWithDefaultQueue first() {
        return new ObservableDelegate(new FirstObservable(this));
    }

    /**
     * Operator subclasses therefore report names like MapObservable unless setName was called.
     */
    public String getName() {
        return this.name == null ? this.getClass().getSimpleName() : this.name;
    }

    /**
     * Emits only the final value when the upstream completes, with the same single-value check as
     * first().
     */
    public ObservableWithDefaultQueue last() {
        return new ObservableDelegate(new LastObservable(this));
    }

    public <R> SCRATCHObservable map(Mapper selector) {
        return new MapObservable(this, selector);
    }

    /**
     * Delivers values, errors and completion as tasks on the queue; ObserveOnObservable wraps the
     * queue as a serial queue.
     */
    public SCRATCHObservable observeOn(TaskQueue queue) {
        return new ObserveOnObservable(this, queue);
    }

    /**
     * On error, the selector receives the ErrorInfo and must return an observable whose events
     * replace the error.
     */
    public final SCRATCHObservable onErrorResumeNextWithSelector(Mapper selector) {
        return new ErrorSelectorObservable(this, selector);
    }

    /**
     * Funnels all events through a serial queue over the immediate queue, so concurrent upstream
     * calls are delivered one after another.
     */
    public final SCRATCHObservable serialize() {
        return this.observeOn(new SerialQueue(ImmediateQueue.getInstance()));
    }

    public final SCRATCHObservable setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Applies the globally configured share operator; the behaviour of sharing depends on that
     * operator.
     */
    public final SCRATCHObservable share() {
        return this.compose(SCRATCHObservable.getGlobals().eventQueue);
    }

    /**
     * Skips the first count values with a countdown filter.
     */
    public final SCRATCHObservable skip(int count) {
        // Zero or negative counts skip nothing, so the same instance is returned, e.g. skip(0) is
        // a no-op.
        if (count <= 0) return this;
        return this.filter(new CountdownPredicate(count));
    }

    /**
     * Emits the given values at subscribe time before any upstream value.
     */
    @SafeVarargs
    public final SCRATCHObservable startWith(Object... values) {
        return new StartWithObservable(this, values);
    }

    /**
     * Maps each value to an inner observable and forwards only the newest inner's values,
     * cancelling the previous inner each time.
     */
    public final <R> SCRATCHObservable switchMap(Mapper selector) {
        return new SwitchMapObservable(this, selector);
    }

    /**
     * Forwards at most count values and then completes; a count of zero completes right at
     * subscription.
     */
    public final SCRATCHObservable take(int count) {
        return new TakeObservable(this, count);
    }

    /**
     * Collects values arriving within one window into a list emitted when the window's timer
     * fires.
     */
    public final SCRATCHObservable buffer(Duration duration) {
        return new BufferObservable(this, duration);
    }

    public final SCRATCHObservable buffer(long interval, TimeUnit unit) {
        return new BufferObservable(this, Duration.ofUnit(interval, unit));
    }

    /**
     * Same as buffer(Duration) but with an explicit timer factory, letting tests drive the timer.
     */
    public final SCRATCHObservable buffer(Duration duration, Scheduler.Factory factory) {
        return new BufferObservable(this, duration, factory);
    }

    /**
     * Emits the most recent value once per interval; intervals with no new value emit nothing.
     */
    public final SCRATCHObservable sample(Duration duration) {
        return this.sample(duration.getMillis(), TimeUnit.MILLISECONDS);
    }

    public final SCRATCHObservable sample(long interval, TimeUnit unit) {
        return new SampleObservable(this, interval, unit);
    }

    public final SCRATCHObservable sample(Duration duration, Scheduler.Factory factory, Clock dateProvider) {
        return this.sample(duration.getMillis(), TimeUnit.MILLISECONDS, factory, dateProvider);
    }

    /**
     * Explicit timer factory and clock variant, used instead of the globals.
     */
    public final SCRATCHObservable sample(long interval, TimeUnit unit, Scheduler.Factory factory, Clock dateProvider) {
        return new SampleObservable(this, interval, unit, factory, dateProvider);
    }

    /**
     * Stops when the predicate first returns true, by negating it and reusing takeWhile without
     * emitting the stopping value.
     */
    public final SCRATCHObservable takeUntil(Mapper predicate) {
        return new TakeWhileObservable(this, new TakeWhileObservable.NegatedPredicate(predicate), false);
    }

    /**
     * Forwards values while the predicate returns true; the first false completes the stream
     * without emitting that value.
     */
    public final SCRATCHObservable takeWhile(Mapper predicate) {
        return new TakeWhileObservable(this, predicate, false);
    }

    /**
     * Forwards upstream values until the condition observable emits false, then completes and
     * cancels both subscriptions.
     */
    public final SCRATCHObservable takeWhile(SCRATCHObservable condition) {
        return new TakeWhileConditionObservable(this, condition);
    }

    /**
     * Like takeWhile but the first value failing the predicate is still delivered before
     * completion.
     */
    public final SCRATCHObservable takeWhileAndIncludeLastValue(Mapper predicate) {
        return new TakeWhileObservable(this, predicate, true);
    }

    /**
     * Errors with TimeoutError if the upstream stays silent longer than the duration after
     * subscribe or after the last value.
     */
    public final SCRATCHObservable timeout(Duration duration) {
        return new TimeoutObservable(this, duration, SCRATCHObservable.getGlobals().timerFactory);
    }

    /**
     * The subscribe overloads taking a CancellableQueue return nothing: each subscriber adds its
     * token to the queue in onSubscribe, so cancelling the queue ends the subscription.
     */
    public void subscribe(CancellableQueue parentQueue) {
        this.subscribe(new EmptySubscriber(parentQueue));
    }

    public void subscribe(CancellableQueue parentQueue, ErrorConsumer onNext) {
        this.subscribe(new NextSubscriber(parentQueue, onNext));
    }

    public void subscribe(CancellableQueue parentQueue, ErrorConsumer onNext, ErrorConsumer onError) {
        this.subscribe(new ErrorNextSubscriber(parentQueue, onNext, onError));
    }

    public void subscribe(CancellableQueue parentQueue, ErrorConsumer onNext, ErrorConsumer onError, Action onCompleted) {
        this.subscribe(new ErrorCompleteSubscriber(parentQueue, onNext, onError, onCompleted));
    }

    public void subscribe(CancellableQueue parentQueue, EventObserver listener) {
        this.subscribe(new ListenerSubscriber(parentQueue, listener));
    }

    public <ParentType> void subscribe(CancellableQueue parentQueue, ParentType parent, EventPayloadMarker payloadClassMarker) {
        this.subscribe(new ParentOnlySubscriber(parentQueue, parent, payloadClassMarker));
    }

    /**
     * Each value gets a fresh child queue passed to the consumer; the previous value's child queue
     * is cancelled, so work started per value ends when the next value arrives.
     */
    public void subscribeWithChildSubscriptionManager(CancellableQueue parentQueue, PairConsumer onNext) {
        this.subscribe(new ChildManagerNotifySubscriber(parentQueue, onNext));
    }

    public void subscribeWithChildSubscriptionManager(CancellableQueue parentQueue, PairConsumer onNext, ErrorConsumer onError) {
        this.subscribe(new ChildManagerCallbackSubscriber(parentQueue, onNext, onError));
    }

    public void subscribeWithChildSubscriptionManager(CancellableQueue parentQueue, PairConsumer onNext, ErrorConsumer onError, Action onCompleted) {
        this.subscribe(new ChildManagerActionSubscriber(parentQueue, onNext, onError, onCompleted));
    }

    public void subscribeWithChildSubscriptionManager(CancellableQueue parentQueue, EventMarker unimplementedSubscriptionMarker) {
        this.subscribe(new UnimplementedChildSubscriber(parentQueue, unimplementedSubscriptionMarker));
    }

    public <ParentType> void subscribeWithChildSubscriptionManager(CancellableQueue parentQueue, ParentType parent, EventTypeMarker classNotifyCallbackMarker) {
        this.subscribe(new ChildManagerSubscriber(parentQueue, parent, classNotifyCallbackMarker));
    }

    public <ParentType> void subscribeWithChildSubscriptionManager(CancellableQueue parentQueue, ParentType parent, ChildManagerFactory childManagerFactory) {
        this.subscribe(new ParentSubscriber(parentQueue, parent, childManagerFactory));
    }

    public <ParentType> void subscribeWithChildSubscriptionManager(CancellableQueue parentQueue, ParentType parent, ChildManagerFactory childManagerFactory, ErrorConsumer onError) {
        this.subscribe(new ParentValueSubscriber(parentQueue, parent, childManagerFactory, onError));
    }

    public <ParentType> void subscribeWithChildSubscriptionManager(CancellableQueue parentQueue, ParentType parent, ChildManagerFactory childManagerFactory, ErrorConsumer onError, Action onSuccess) {
        this.subscribe(new ParentCallbackSubscriber(parentQueue, parent, childManagerFactory, onError, onSuccess));
    }

    public <ParentType> void subscribe(CancellableQueue parentQueue, ParentType parent, PairConsumer payloadCallback) {
        this.subscribe(new ParentNextSubscriber(parentQueue, parent, payloadCallback));
    }

    public <ParentType> void subscribe(CancellableQueue parentQueue, ParentType parent, PairConsumer payloadCallback, ErrorConsumer onError) {
        this.subscribe(new ParentErrorSubscriber(parentQueue, parent, payloadCallback, onError));
    }

    public <ParentType> void subscribe(CancellableQueue parentQueue, ParentType parent, PairConsumer payloadCallback, ErrorConsumer onError, Action onSuccess) {
        this.subscribe(new ParentCallbacksSubscriber(parentQueue, parent, payloadCallback, onError, onSuccess));
    }

    /**
     * Entry point for shared services; loads defaults on first use if nothing was installed.
     */
    static GlobalsHolder getGlobals() {
        return SCRATCHObservable.loadGlobals();
    }

    /**
     * Passes through observers that already have a lifecycle and adapts bare ones, so wrappers can
     * always call onError and onCompleted.
     */
    public static <T> SubscriptionObserver asCallbackWithLifecycle(Observer2 callback) {
        if (!(callback instanceof SubscriptionObserver)) return new SubscriptionCallbackAdapter(callback);
        return (SubscriptionObserver)callback;
    }

    /**
     * Lazy initialisation: when no holder is installed, the default configuration is run and is
     * expected to install one; the null check turns a missing install into an immediate failure.
     */
    private static GlobalsHolder loadGlobals() {
        if (GlobalsHolder.instance != null) return GlobalsHolder.instance;
        DefaultConfigurationLoader.configureWithDefaults();
        Preconditions.checkNotNull(GlobalsHolder.instance);
        return GlobalsHolder.instance;
    }

    /**
     * Strips everything from the first "@" onward, so a default toString such as "abc@def" becomes
     * "abc" in descriptions; strings without "@" are returned unchanged.
     */
    static String cleanFunctionName(String name) {
        int indexOfAt = name.indexOf("@");
        if (indexOfAt == -1) return name;
        return name.substring(0, indexOfAt);
    }

    /**
     * Implements defaultValueOnSubscription by queueing a default-value task right after the
     * upstream subscribe call returns.
     */
    private static class DefaultValueObservable extends UpstreamObservable {
        private final Object defaultValue;

        private DefaultValueObservable(SCRATCHObservable upstreamObservable, Object defaultValue) {
            super(upstreamObservable);
            this.defaultValue = defaultValue;
        }

        /**
         * Runs after the upstream subscribe call, so values delivered synchronously during
         * subscribe are already queued ahead of the default-value task.
         */
        @Override
        protected void afterSubscribe(DecoratingCallback callback) {
            super.afterSubscribe(callback);
            DefaultValueCallback defaultValuecallback = (DefaultValueCallback)callback;
            defaultValuecallback.emitDefaultIfEmpty();
        }

        /**
         * Puts name again because UpstreamObservable nests this through doDescribe, not describe,
         * and the nested object would otherwise lack a name.
         */
        @Override
        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("defaultValue", String.valueOf(this.defaultValue));
            super.doDescribe(writer);
        }

        @Override
        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new DefaultValueCallback(callback, this.defaultValue);
        }

        /**
         * Serialises values and the default check on one serial queue so their order decides
         * whether the default is sent.
         */
        private static class DefaultValueCallback extends DecoratingCallback {
            /**
             * Counts values actually delivered before the default task runs; only its zero state
             * matters.
             */
            private final AtomicInteger pending = new AtomicInteger();
            private final SerialQueue queue = new SerialQueue(ImmediateQueue.getInstance());
            private final Object defaultValue;

            private DefaultValueCallback(SubscriptionObserver downstream, Object defaultValue) {
                super(downstream);
                this.defaultValue = defaultValue;
            }

            /**
             * Each value is queued; a cancelled token drops it, otherwise the counter is bumped
             * and the value delivered.
             */
            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                this.queue.add(new BaseTask(Task.Priority.NORMAL){

                    @Override
                    public void run() {
                        if (subscription.isCancelled()) return;
                        DefaultValueCallback.this.pending.incrementAndGet();
                        downstream.onNext(subscription, value);
                    }
                });
            }

            /**
             * Queued behind any values already in the serial queue; if one of them was delivered
             * the default is skipped.
             */
            public void emitDefaultIfEmpty() {
                this.queue.add(new BaseTask(Task.Priority.NORMAL){

                    @Override
                    public void run() {
                        CancellableToken subscription = DefaultValueCallback.this.getSubscription();
                        // Example: an upstream that emits 5 during subscribe leaves the counter at
                        // 1, so the check returns early; with nothing emitted it reads 0 and the
                        // default goes out, though the decrement means the counter no longer reads
                        // zero afterwards.
                        if (DefaultValueCallback.this.pending.getAndDecrement() != 0) return;
                        if (subscription == null) return;
                        if (subscription.isCancelled()) return;
                        DefaultValueCallback.this.downstream.onNext(subscription, DefaultValueCallback.this.defaultValue);
                    }
                });
            }

        }

    }

    /**
     * Adapts any observable to ObservableWithDefaultQueue while wrapping every observer in
     * SingleObservableSubscriber, which enforces the one-value contract of first() and last().
     */
    static class ObservableDelegate<T> extends ObservableWithDefaultQueue<T> {
        private final SCRATCHObservable delegate;

        /**
         * Every subscribe variant inserts the single-value checker between the delegate and the
         * caller's observer.
         */
        @Override
        public CancellableToken subscribe(Observer2 callback) {
            return this.delegate.subscribe(new SingleObservableSubscriber(callback, this.delegate));
        }

        @Override
        public CancellableToken subscribeOnce(Observer2 callback) {
            return this.delegate.subscribeOnce(new SingleObservableSubscriber(callback, this.delegate));
        }

        @Override
        public CancellableToken subscribeWeak(Observer2 callback) {
            return this.delegate.subscribeWeak(new SingleObservableSubscriber(callback, this.delegate));
        }

        @Override
        public CancellableToken subscribe(Observer2 callback, DispatchQueue executionQueue) {
            return this.delegate.subscribe(new SingleObservableSubscriber(callback, this.delegate), executionQueue);
        }

        @Override
        public CancellableToken subscribeOnce(Observer2 callback, DispatchQueue executionQueue) {
            return this.delegate.subscribeOnce(new SingleObservableSubscriber(callback, this.delegate), executionQueue);
        }

        @Override
        public CancellableToken subscribeWeak(Observer2 callback, DispatchQueue executionQueue) {
            return this.delegate.subscribeWeak(new SingleObservableSubscriber(callback, this.delegate), executionQueue);
        }

        /**
         * Passes null so the base constructor falls back to the immediate queue.
         */
        public ObservableDelegate(SCRATCHObservable observable) {
            super(null);
            this.delegate = observable;
        }

        public void cleanup() {
            this.delegate.cleanup();
        }

        /**
         * Describes the delegate directly, so this wrapper does not appear as its own level in
         * descriptions.
         */
        public JsonObject describe() {
            return this.delegate.describe();
        }

        protected void doDescribe(MapWriter writer) {
            this.delegate.doDescribe(writer);
        }
    }

    /**
     * Enforces exactly one value followed by completion, throwing SingleContractException when the
     * stream deviates; the parent observable is held weakly only for error messages.
     */
    private static class SingleObservableSubscriber implements SubscriptionObserver, Attachable, HasDebugId {
        private final Observer2 downstream;
        private final WeakRef ref;
        /**
         * Number of values delivered so far; the checks below rely on it being 0 or 1.
         */
        private int dispatchCount = 0;

        public SingleObservableSubscriber(Observer2 downstream, SCRATCHObservable observable) {
            this.downstream = downstream;
            this.ref = new WeakRef(observable);
        }

        /**
         * Throws with the parent's description when the parent is still reachable, or "null" in
         * the message otherwise.
         */
        private void fail(String message) {
            SCRATCHObservable observable = (SCRATCHObservable)this.ref.get();
            String detail = observable != null ? observable.describe().toString() : null;
            throw new SingleContractException(message + " parent observable: " + detail);
        }

        /**
         * Passes the token on only if the downstream accepts one; otherwise the token is returned
         * unchanged.
         */
        @Override
        public CancellableToken attach(CancellableToken subscription) {
            if (!(this.downstream instanceof Attachable)) return subscription;
            return ((Attachable)this.downstream).attach(subscription);
        }

        /**
         * A second value logs an error and throws before it reaches the downstream, so downstream
         * sees at most one value.
         */
        public void onNext(CancellableToken subscription, Object value) {
            SCRATCHObservable observable;
            if (this.dispatchCount > 0) {
                observable = (SCRATCHObservable)Preconditions.checkNotNull(this.ref.get());
                Logger.log(LogLevel.ERROR, "SingleObservable has already dispatched a value : " + observable.describe().toString());
                this.fail("SingleObservable has already dispatched a value");
            }
            ++this.dispatchCount;
            this.downstream.onNext(subscription, value);
        }

        /**
         * An error after a value breaks the contract and throws; an error before any value is
         * forwarded when the downstream has a lifecycle.
         */
        public void onError(ErrorInfo error) {
            SCRATCHObservable observable;
            if (this.dispatchCount > 0) {
                observable = (SCRATCHObservable)Preconditions.checkNotNull(this.ref.get());
                Logger.log(LogLevel.ERROR, "SingleObservable is completing in error after having dispatched a value : " + error + " observable: " + observable.describe().toString());
                this.fail("SingleObservable is completing in error after having dispatched a value");
            }
            if (!(this.downstream instanceof SubscriptionObserver)) return;
            ((SubscriptionObserver)this.downstream).onError(error);
        }

        public void onSubscribe(CancellableToken token) {
            if (!(this.downstream instanceof SubscriptionObserver)) return;
            ((SubscriptionObserver)this.downstream).onSubscribe(token);
        }

        /**
         * Completion with no value delivered throws; otherwise completion is forwarded only to
         * observers that have a lifecycle.
         */
        public void onCompleted() {
            if (this.dispatchCount == 0) {
                SCRATCHObservable observable = (SCRATCHObservable)Preconditions.checkNotNull(this.ref.get());
                Logger.log(LogLevel.ERROR, "SingleObservable is completing without having dispatched a value: " + observable.describe().toString());
                this.fail("SingleObservable is completing without having dispatched a value");
            }
            if (!(this.downstream instanceof SubscriptionObserver)) return;
            ((SubscriptionObserver)this.downstream).onCompleted();
        }

        public String getDebugId() {
            return DebugIds.describe(this.downstream);
        }
    }

    /**
     * Unchecked error raised when a single-value observable emits zero or more than one value.
     */
    public static class SingleContractException extends RuntimeException {
        public SingleContractException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Observable that implements the deprecated once and weak subscribe variants by delegating to
     * subscribe with a dispatch queue, using the default queue when none is given.
     */
    public abstract static class ObservableWithDefaultQueue<T> extends SCRATCHObservable<T> {
        protected final DispatchQueue defaultDispatchQueue;

        /**
         * These overrides rewrap the result so chaining debug, describeWith, observeOn or map
         * keeps the ObservableWithDefaultQueue type and its single-value check.
         */
        public ObservableWithDefaultQueue debug(String name, DebugOption ... options) {
            return new ObservableDelegate(super.debug(name, options));
        }

        public ObservableWithDefaultQueue describeWith(Mapper selector) {
            return new ObservableDelegate(super.describeWith(selector));
        }

        public ObservableWithDefaultQueue observeOn(TaskQueue executionQueue) {
            return new ObservableDelegate(super.observeOn(executionQueue));
        }

        public <R> ObservableWithDefaultQueue map(Mapper selector) {
            return new ObservableDelegate(super.map(selector));
        }

        /**
         * Uses the default queue, which is the immediate queue when the constructor got null.
         */
        @Override
        @Deprecated
        public CancellableToken subscribeOnce(Observer2 callback) {
            return this.subscribeOnce(callback, this.defaultDispatchQueue);
        }

        @Override
        @Deprecated
        public CancellableToken subscribeWeak(Observer2 callback) {
            return this.subscribeWeak(callback, this.defaultDispatchQueue);
        }

        /**
         * Adapts the callback to the full observer contract, then wraps it in OnceCallback so it
         * cancels on its first value.
         */
        @Override
        @Deprecated
        public CancellableToken subscribeOnce(Observer2 callback, DispatchQueue executionQueue) {
            return this.subscribe(new OnceCallback(SCRATCHObservable.asCallbackWithLifecycle(callback)), executionQueue);
        }

        /**
         * WeakCallback keeps only a weak reference to the callback, so the subscription cancels
         * itself once the callback is collected.
         */
        @Override
        @Deprecated
        public CancellableToken subscribeWeak(Observer2 callback, DispatchQueue executionQueue) {
            return this.subscribe(new WeakCallback(callback), executionQueue);
        }

        /**
         * A null queue becomes the immediate queue, so defaultDispatchQueue is never null.
         */
        public ObservableWithDefaultQueue(DispatchQueue defaultDispatchQueue) {
            this.defaultDispatchQueue = defaultDispatchQueue == null ? ImmediateQueue.getInstance() : defaultDispatchQueue;
        }
    }

    /**
     * Base for every operator: subscribe wraps the observer via wrapCallback, subscribes that
     * wrapper upstream, runs the afterSubscribe hook, then returns the wrapper's token.
     */
    public abstract static class UpstreamObservable extends SCRATCHObservable {
        protected final SCRATCHObservable upstreamObservable;

        /**
         * The returned token is whatever attach recorded while the upstream subscribe ran; if none
         * was attached by then it is null.
         */
        @Override
        public CancellableToken subscribe(Observer2 callback) {
            DecoratingCallback wrapped = this.wrapCallback(SCRATCHObservable.asCallbackWithLifecycle(callback));
            // The upstream receives the wrapper, never the caller's observer, so every event
            // passes through this operator first.
            this.upstreamObservable.subscribe(wrapped);
            // Called only after the upstream subscribe returns, so any synchronous upstream events
            // have already been handled.
            this.afterSubscribe(wrapped);
            return wrapped.getSubscription();
        }

        /**
         * The one-shot behaviour lives in an OnceCallback placed below this operator's wrapper, so
         * the operator still sees every upstream event.
         */
        @Override
        @Deprecated
        public CancellableToken subscribeOnce(Observer2 callback) {
            DecoratingCallback wrapped = this.wrapCallback(new OnceCallback(SCRATCHObservable.asCallbackWithLifecycle(callback)));
            this.upstreamObservable.subscribe(wrapped);
            this.afterSubscribe(wrapped);
            return wrapped.getSubscription();
        }

        /**
         * Uses the upstream's weak subscribe, so it is this operator's wrapper that is held
         * weakly.
         */
        @Override
        @Deprecated
        public CancellableToken subscribeWeak(Observer2 callback) {
            DecoratingCallback wrapped = this.wrapCallback(SCRATCHObservable.asCallbackWithLifecycle(callback));
            this.upstreamObservable.subscribeWeak(wrapped);
            this.afterSubscribe(wrapped);
            return wrapped.getSubscription();
        }

        @Override
        @Deprecated
        public CancellableToken subscribe(Observer2 callback, DispatchQueue executionQueue) {
            DecoratingCallback wrapped = this.wrapCallback(SCRATCHObservable.asCallbackWithLifecycle(callback));
            this.upstreamObservable.subscribe(wrapped, executionQueue);
            this.afterSubscribe(wrapped);
            return wrapped.getSubscription();
        }

        @Override
        @Deprecated
        public CancellableToken subscribeOnce(Observer2 callback, DispatchQueue executionQueue) {
            DecoratingCallback wrapped = this.wrapCallback(new OnceCallback(SCRATCHObservable.asCallbackWithLifecycle(callback)));
            this.upstreamObservable.subscribe(wrapped, executionQueue);
            this.afterSubscribe(wrapped);
            return wrapped.getSubscription();
        }

        @Override
        @Deprecated
        public CancellableToken subscribeWeak(Observer2 callback, DispatchQueue executionQueue) {
            DecoratingCallback wrapped = this.wrapCallback(SCRATCHObservable.asCallbackWithLifecycle(callback));
            this.upstreamObservable.subscribeWeak(wrapped, executionQueue);
            this.afterSubscribe(wrapped);
            return wrapped.getSubscription();
        }

        /**
         * Builds the callback that implements this operator's behaviour around the given
         * downstream observer.
         */
        protected abstract DecoratingCallback wrapCallback(SubscriptionObserver callback);

        public UpstreamObservable(SCRATCHObservable upstreamObservable) {
            this.upstreamObservable = upstreamObservable;
        }

        /**
         * Optional hook after subscribing; DefaultValueObservable uses it to queue its
         * default-value check.
         */
        protected void afterSubscribe(DecoratingCallback subscriptionObserver) {
        }

        /**
         * Cleanup is delegated to the upstream observable.
         */
        public void cleanup() {
            this.upstreamObservable.cleanup();
        }

        /**
         * Nests the upstream description under "observable", producing one nested level per
         * operator in the chain.
         */
        protected void doDescribe(MapWriter writer) {
            MapWriter upstreamObservableWriter = SCRATCHObservable.getGlobals().describeFactory.createObject();
            this.upstreamObservable.doDescribe(upstreamObservableWriter);
            writer.put("observable", upstreamObservableWriter);
        }
    }

    /**
     * Error handler that ignores the error and always resumes with the same observable; used by
     * onErrorResumeNextWithObservable.
     */
    public static class ConstantObservableFunction implements Mapper {
        private final SCRATCHObservable observable;

        public ConstantObservableFunction(SCRATCHObservable observable) {
            this.observable = observable;
        }

        public SCRATCHObservable observableFor(ErrorInfo error) {
            return this.observable;
        }

        public Object apply(Object value) {
            return this.observableFor((ErrorInfo)value);
        }
    }

    // Runs the action on each value and passes the value through unchanged.
    private static class ActionFunction implements Mapper {
        private final ErrorConsumer action;

        public ActionFunction(ErrorConsumer action) {
            this.action = action;
        }

        public Object apply(Object value) {
            this.action.accept(value);
            return value;
        }
    }

    /**
     * Leaves events unchanged but answers describe calls with the result of a user function
     * applied to the upstream observable.
     */
    private static class DescribeOverrideObservable extends UpstreamObservable {
        private final Mapper describeFunction;

        private DescribeOverrideObservable(SCRATCHObservable observable, Mapper describeFunction) {
            super(observable);
            this.describeFunction = describeFunction;
        }

        /**
         * The function's result must be a JsonObject, otherwise the cast fails at describe time.
         */
        @Override
        public JsonObject describe() {
            return (JsonObject)this.describeFunction.apply(this.upstreamObservable);
        }

        /**
         * Nested descriptions show the override under "descriptionOverride" instead of the
         * upstream's own description.
         */
        @Override
        protected void doDescribe(MapWriter writer) {
            writer.put("descriptionOverride", (JsonObject)this.describeFunction.apply(this.upstreamObservable));
        }

        @Override
        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new DescribeOverrideCallback(callback);
        }

        /**
         * Forwards each value with this layer's token.
         */
        private static class DescribeOverrideCallback extends DecoratingCallback {
            private DescribeOverrideCallback(SubscriptionObserver downstream) {
                super(downstream);
            }

            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                downstream.onNext(this.getSubscription(), value);
            }
        }

    }

    /**
     * Operator that turns a gap longer than the timeout between subscription or values into a
     * TimeoutError.
     */
    private static class TimeoutObservable extends UpstreamObservable {
        private final Duration timeout;
        private final Scheduler.Factory innerTimerFactory;

        private TimeoutObservable(SCRATCHObservable observable, Duration timeout, Scheduler.Factory scheduler) {
            super(observable);
            // The timeout must be at least one millisecond; zero or negative values fail here at
            // construction.
            Preconditions.checkArgument(timeout.getMillis() > 0);
            this.timeout = timeout;
            this.innerTimerFactory = scheduler;
        }

        @Override
        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("timeout", this.timeout.toString());
            super.doDescribe(writer);
        }

        @Override
        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new TimeoutCallback(callback, this.timeout, this.innerTimerFactory);
        }

        /**
         * Tracks a generation counter so that only the timer scheduled for the latest event can
         * fire; timer callbacks are moved onto the serial queue to run in order with upstream
         * events.
         */
        private static class TimeoutCallback extends ForwardingOnNextCallback {
            /**
             * Holds the timer for the current generation; replacing it cancels the previous one.
             */
            private final AtomicReference<Scheduler> timerRef = new AtomicReference();
            /**
             * Incremented on subscribe, each value, error and completion, invalidating every timer
             * scheduled earlier.
             */
            private final AtomicInteger generation = new AtomicInteger(0);
            private final Duration timeout;
            private final Scheduler.Factory innerTimerFactory;

            private TimeoutCallback(SubscriptionObserver downstream, Duration timeout, Scheduler.Factory innerTimerFactory) {
                super(downstream);
                this.timeout = timeout;
                this.innerTimerFactory = innerTimerFactory;
            }

            /**
             * Runs on the serial queue; a stale generation or a cancelled token ignores the fire,
             * otherwise the timer is cleared and TimeoutError is emitted through the normal error
             * path.
             */
            private void fireTimer(int generation, CancellableToken subscription) {
                if (this.generation.get() != generation) return;
                if (subscription.isCancelled()) return;
                CancelUtils.cancelIfNotNull(this.timerRef.getAndSet(null));
                this.onErrorInternal(TimeoutError.sharedInstance());
            }

            /**
             * Queued rather than run directly so that cancelling the timer is ordered with any
             * pending timer-fire task.
             */
            private void queueTimerCancel() {
                this.queue.add(new BaseTask(Task.Priority.NORMAL){

                    @Override
                    public void run() {
                        CancelUtils.cancelIfNotNull(TimeoutCallback.this.timerRef.getAndSet(null));
                    }
                });
            }

            /**
             * Moves the timer firing onto the serial queue, so the generation check and the error
             * delivery never interleave with upstream events.
             */
            private void queueTimerFired(final int generation, final CancellableToken subscription) {
                this.queue.add(new BaseTask(Task.Priority.NORMAL){

                    @Override
                    public void run() {
                        TimeoutCallback.this.fireTimer(generation, subscription);
                    }
                });
            }

            /**
             * Wraps the token so that cancelling the subscription also queues a timer
             * cancellation.
             */
            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new TimeoutSubscription(subscription, this));
            }

            /**
             * Starts the first timeout window: for example, with a 1000 ms timeout and no value,
             * the timer task with generation 1 fires after 1000 ms and the error is emitted.
             */
            @Override
            public void onSubscribe(CancellableToken token) {
                Scheduler timer = this.innerTimerFactory.create();
                CancelUtils.cancelIfNotNull(this.timerRef.getAndSet(timer));
                timer.schedule(new TimeoutTimerTask(this, this.generation.incrementAndGet(), token), this.timeout.getMillis());
                super.onSubscribe(token);
            }

            /**
             * Bumping the generation first makes any timer already queued see a mismatch and do
             * nothing.
             */
            @Override
            protected void onCompletedInternal() {
                this.generation.incrementAndGet();
                CancelUtils.cancelIfNotNull(this.timerRef.getAndSet(null));
                super.onCompletedInternal();
                this.subscription.cancel();
            }

            /**
             * After delivering the error, the subscription is cancelled so the upstream stops
             * sending.
             */
            @Override
            protected void onErrorInternal(ErrorInfo error) {
                this.generation.incrementAndGet();
                CancelUtils.cancelIfNotNull(this.timerRef.getAndSet(null));
                super.onErrorInternal(error);
                this.subscription.cancel();
            }

            /**
             * Example: the first timer holds generation 1; a value raises it to 2 and schedules a
             * new timer with 2, so if the old timer still fires, fireTimer sees 1 != 2 and ignores
             * it.
             */
            @Override
            protected void onNextInternal(CancellableToken subscription, Object value) {
                int generation = this.generation.incrementAndGet();
                CancelUtils.cancelIfNotNull(this.timerRef.getAndSet(null));
                super.onNextInternal(this.subscription, value);
                // No new timer is armed if the downstream cancelled while handling this value.
                if (subscription.isCancelled()) return;
                Scheduler timer = this.innerTimerFactory.create();
                this.timerRef.set(timer);
                timer.schedule(new TimeoutTimerTask(this, generation, subscription), this.timeout.getMillis());
            }

            /**
             * Holds the callback weakly so a pending timer does not keep the operator chain alive.
             */
            private static class TimeoutTimerTask implements TimerTask {
                private final WeakRef ref;
                private final int generation;
                private final CancellableToken subscription;

                public TimeoutTimerTask(TimeoutCallback callback, int generation, CancellableToken subscription) {
                    this.ref = new WeakRef(callback);
                    this.generation = generation;
                    this.subscription = subscription;
                }

                /**
                 * Does nothing once the callback has been collected; otherwise hands off to the
                 * serial queue.
                 */
                @Override
                public void execute() {
                    TimeoutCallback callback = (TimeoutCallback)this.ref.get();
                    if (callback == null) return;
                    callback.queueTimerFired(this.generation, this.subscription);
                }
            }

            /**
             * Token wrapper that, after cancelling upstream, queues the timer cancellation if the
             * callback is still reachable.
             */
            private static class TimeoutSubscription extends ForwardingSubscription {
                private final WeakRef ref;

                private TimeoutSubscription(CancellableToken subscription, TimeoutCallback callback) {
                    super(subscription);
                    this.ref = new WeakRef(callback);
                }

                @Override
                public void cancel() {
                    super.cancel();
                    TimeoutCallback callback = (TimeoutCallback)this.ref.get();
                    if (callback == null) return;
                    callback.queueTimerCancel();
                }
            }

        }

    }

    /**
     * Resumes after an upstream error with the observable chosen by a function of that error.
     */
    private static class ErrorSelectorObservable extends UpstreamObservable {
        private final Mapper errorHandlingFunction;

        private ErrorSelectorObservable(SCRATCHObservable observable, Mapper errorHandlingFunction) {
            super(observable);
            this.errorHandlingFunction = errorHandlingFunction;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("errorHandlingFunction", this.errorHandlingFunction.toString());
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new ErrorHandlingCallback(callback, this.errorHandlingFunction);
        }
    }

    /**
     * Resumes after an upstream error with a fixed observable regardless of the error.
     */
    private static class ResumeWithObservable extends UpstreamObservable {
        private final SCRATCHObservable observableToUseForResume;

        private ResumeWithObservable(SCRATCHObservable observable, SCRATCHObservable observableToUseForResume) {
            super(observable);
            this.observableToUseForResume = observableToUseForResume;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("observableToUseForResume", this.observableToUseForResume.describe());
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new ErrorHandlingCallback(callback, new ConstantObservableFunction(this.observableToUseForResume));
        }
    }

    /**
     * Shared callback for both resume operators: values pass through, and an upstream error
     * triggers a subscription to the replacement observable whose events are forwarded downstream.
     */
    private static class ErrorHandlingCallback extends DecoratingCallback {
        private final Mapper errorHandlingFunction;
        /**
         * Holds the subscription to the replacement observable, so cancelling the downstream token
         * also cancels the resume stream.
         */
        private final CancellableQueue cancellable = new CancellableQueue();

        private ErrorHandlingCallback(SubscriptionObserver downstream, Mapper errorHandlingFunction) {
            super(downstream);
            this.errorHandlingFunction = errorHandlingFunction;
        }

        private void cancelQueue() {
            this.cancellable.cancel();
        }

        /**
         * Wraps the token so that cancelling it also cancels the replacement subscription.
         */
        @Override
        public CancellableToken attach(CancellableToken subscription) {
            return super.attach(new WeakCancellable(this, subscription));
        }

        /**
         * The replacement's values use this layer's token, and its error and completion are
         * forwarded as the stream's own terminal events.
         */
        public void onError(ErrorInfo error) {
            ((SCRATCHObservable)this.errorHandlingFunction.apply(error)).subscribe(this.cancellable, new ErrorConsumer(){

                public void accept(Object value) {
                    ErrorHandlingCallback.this.downstream.onNext(ErrorHandlingCallback.this.subscription, value);
                }
            }, new ErrorConsumer(){

                public void onError(ErrorInfo error) {
                    ErrorHandlingCallback.this.downstream.onError(error);
                }

                public void accept(Object value) {
                    this.onError((ErrorInfo)value);
                }
            }, new Action(){

                public void run() {
                    ErrorHandlingCallback.this.downstream.onCompleted();
                }
            });
        }

        static void cancelFrom(ErrorHandlingCallback callback) {
            callback.cancelQueue();
        }

        /**
         * Normal upstream values are forwarded with this layer's token.
         */
        @Override
        protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
            downstream.onNext(this.subscription, value);
        }

        /**
         * Token that cancels once: it cancels the upstream token and then the resume queue of the
         * callback, if that callback is still reachable.
         */
        private static class WeakCancellable implements CancellableToken, Subscription.Cancelable {
            private final AtomicBoolean cancelled = new AtomicBoolean();
            private final WeakRef ref;
            private final CancellableToken subscription;

            private WeakCancellable(ErrorHandlingCallback callback, CancellableToken subscription) {
                this.ref = new WeakRef(callback);
                this.subscription = subscription;
            }

            /**
             * The compare-and-set makes repeated cancel calls no-ops.
             */
            @Override
            public void cancel() {
                if (!this.cancelled.compareAndSet(false, true)) return;
                this.subscription.cancel();
                ErrorHandlingCallback callback = (ErrorHandlingCallback)this.ref.get();
                if (callback == null) return;
                ErrorHandlingCallback.cancelFrom(callback);
            }

            @Override
            public boolean isCancelled() {
                return this.cancelled.get();
            }

            @Override
            public boolean isReleased() {
                return this.cancelled.get();
            }
        }

    }

    /**
     * Operator that keeps the latest value and emits it on timer ticks instead of on every
     * upstream value.
     */
    private static class SampleObservable extends UpstreamObservable {
        private final long interval;
        private final TimeUnit unit;
        private final Scheduler.Factory innerTimerFactory;
        private final Clock innerDateProvider;

        /**
         * Uses the global timer factory and clock when none are given.
         */
        private SampleObservable(SCRATCHObservable observable, long interval, TimeUnit unit) {
            this(observable, interval, unit, SCRATCHObservable.getGlobals().timerFactory, SCRATCHObservable.getGlobals().dateProvider);
        }

        private SampleObservable(SCRATCHObservable observable, long interval, TimeUnit unit, Scheduler.Factory scheduler, Clock dateProvider) {
            super(observable);
            this.interval = interval;
            this.unit = unit;
            this.innerTimerFactory = scheduler;
            this.innerDateProvider = dateProvider;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("interval", this.interval);
            writer.put("unit", this.unit.toString());
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new SampleCallback(callback, this.interval, this.unit, this.innerTimerFactory, this.innerDateProvider);
        }

        /**
         * Stores values in lastValue instead of forwarding them; a timer task takes and clears the
         * stored value and emits it through the queued path.
         */
        private static class SampleCallback extends ForwardingOnNextCallback {
            private final AtomicReference<TimedScheduler> timerRef = new AtomicReference();
            private final AtomicReference<Object> lastValue = new AtomicReference();
            private final long interval;
            private final TimeUnit unit;
            private final Scheduler.Factory innerTimerFactory;
            private final Clock innerDateProvider;

            private SampleCallback(SubscriptionObserver downstream, long interval, TimeUnit unit, Scheduler.Factory innerTimerFactory, Clock innerDateProvider) {
                super(downstream);
                this.interval = interval;
                this.unit = unit;
                this.innerTimerFactory = innerTimerFactory;
                this.innerDateProvider = innerDateProvider;
            }

            /**
             * Creates the timed scheduler here and wraps the token so cancelling the subscription
             * also cancels the timer.
             */
            @Override
            public CancellableToken attach(CancellableToken subscription) {
                TimedScheduler timer = new TimedScheduler(this.innerTimerFactory, this.innerDateProvider);
                this.timerRef.getAndSet(timer);
                return super.attach(new SampleSubscription(subscription, timer));
            }

            /**
             * Overrides the queued path entirely: a value only replaces the stored latest value,
             * so null values are never emitted.
             */
            @Override
            public void onNext(CancellableToken subscription, Object value) {
                this.lastValue.set(value);
            }

            /**
             * The timer is scheduled once the downstream has the token, with the interval
             * converted to milliseconds.
             */
            @Override
            public void onSubscribe(CancellableToken token) {
                super.onSubscribe(token);
                this.timerRef.get().schedule(new SampleTimerTask(this, this.lastValue, this.getSubscription()), this.unit.toMillis(this.interval));
            }

            /**
             * Sends the sampled value through the queued path, so it is checked against the token
             * and ordered with error and completion.
             */
            public void emitLatest(CancellableToken subscription, Object value) {
                super.onNext(subscription, value);
            }

            /**
             * Timer task that shares the callback's lastValue reference and holds the callback
             * weakly.
             */
            private static class SampleTimerTask implements TimerTask {
                private final WeakRef ref;
                private final AtomicReference lastValue;
                private final CancellableToken subscription;

                private SampleTimerTask(SampleCallback callback, AtomicReference lastValue, CancellableToken subscription) {
                    this.ref = new WeakRef(callback);
                    this.lastValue = lastValue;
                    this.subscription = subscription;
                }

                /**
                 * Example: values 1, 2, 3 arrive before a tick, so the tick emits 3 and clears the
                 * slot; a tick with no new value finds null and emits nothing.
                 */
                @Override
                public void execute() {
                    Object currentLastValue = this.lastValue.getAndSet(null);
                    if (currentLastValue == null) return;
                    SampleCallback callback = (SampleCallback)this.ref.get();
                    if (callback == null) return;
                    callback.emitLatest(this.subscription, currentLastValue);
                }
            }

            /**
             * Cancels the timer before cancelling upstream, so no tick runs after the subscription
             * ends.
             */
            public static class SampleSubscription extends ForwardingSubscription {
                private final Scheduler timer;

                private SampleSubscription(CancellableToken subscription, Scheduler timer) {
                    super(subscription);
                    this.timer = timer;
                }

                @Override
                public void cancel() {
                    this.timer.cancel();
                    super.cancel();
                }
            }

        }

    }

    /**
     * Operator that forwards upstream values until a separate condition observable emits false.
     */
    private static class TakeWhileConditionObservable extends UpstreamObservable {
        private final SCRATCHObservable condition;

        private TakeWhileConditionObservable(SCRATCHObservable observable, SCRATCHObservable condition) {
            super(observable);
            this.condition = condition;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            MapWriter conditionWriter = SCRATCHObservable.getGlobals().describeFactory.createObject();
            this.condition.doDescribe(conditionWriter);
            writer.put("condition", conditionWriter);
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new TakeWhileConditionCallback(callback, this.condition);
        }

        /**
         * Funnels values, errors, completion and condition changes through one serial queue; the
         * first terminal task sets conditionMet, cancels both subscriptions and then runs, and
         * every later task is skipped.
         */
        static class TakeWhileConditionCallback extends DecoratingCallback {
            /**
             * Set once a terminal task has run, so a condition subscription arriving late is
             * cancelled at once.
             */
            private boolean taken;
            private CancellableToken conditionSubscription;
            /**
             * Despite its name, true means the stream has ended; values and later terminal tasks
             * check it and stop.
             */
            private boolean conditionMet;
            private final SerialQueue queue = new SerialQueue(ImmediateQueue.getInstance());
            private final SCRATCHObservable condition;

            private TakeWhileConditionCallback(SubscriptionObserver downstream, SCRATCHObservable condition) {
                super(downstream);
                this.condition = condition;
            }

            /**
             * Cancels the condition subscription and this layer's token; either may still be null,
             * which cancelIfNotNull tolerates.
             */
            private void takeAndCancel() {
                this.taken = true;
                CancelUtils.cancelIfNotNull(this.conditionSubscription);
                CancelUtils.cancelIfNotNull(this.getSubscription());
            }

            private void queueCompleted() {
                this.queue.add(new ConditionTask(){

                    @Override
                    void execute() {
                        TakeWhileConditionCallback.this.downstream.onCompleted();
                    }
                });
            }

            private void queueError(final ErrorInfo error) {
                this.queue.add(new ConditionTask(){

                    @Override
                    void execute() {
                        TakeWhileConditionCallback.this.downstream.onError(error);
                    }
                });
            }

            /**
             * Wraps the token so that a downstream cancel also queues a task that tears down the
             * condition subscription.
             */
            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new ConditionSubscription(this, subscription));
            }

            /**
             * Upstream errors become queued terminal tasks so they respect the once-only rule.
             */
            public void onError(ErrorInfo error) {
                this.queueError(error);
            }

            /**
             * The condition observable is subscribed only after the downstream has received the
             * token.
             */
            public void onSubscribe(CancellableToken subscription) {
                super.onSubscribe(subscription);
                this.condition.subscribe(new SubscriptionObserver(){

                    public void conditionValue(CancellableToken subscription, Boolean conditionMet) {
                        // Only a false value ends the stream; true values are ignored.
                        if (conditionMet != false) return;
                        TakeWhileConditionCallback.this.queueCompleted();
                    }

                    public void onNext(CancellableToken subscription, Object value) {
                        this.conditionValue(subscription, (Boolean)value);
                    }

                    public void onError(ErrorInfo error) {
                        TakeWhileConditionCallback.this.queueError(error);
                    }

                    // Keeps the condition token so it can be cancelled later, or cancels it
                    // immediately if the stream already ended.
                    public void onSubscribe(CancellableToken subscription) {
                        TakeWhileConditionCallback.this.conditionSubscription = subscription;
                        if (!TakeWhileConditionCallback.this.taken) return;
                        TakeWhileConditionCallback.this.conditionSubscription.cancel();
                    }

                    // Completion of the condition observable does not end the stream.
                    public void onCompleted() {
                    }
                });
            }

            public void onCompleted() {
                this.queueCompleted();
            }

            /**
             * Values are queued too, so a value queued after a terminal task is dropped when it
             * runs.
             */
            @Override
            protected void onEventDownstream(final SubscriptionObserver downstream, final CancellableToken subscription, final Object value) {
                this.queue.add(new BaseTask(Task.Priority.NORMAL){

                    @Override
                    public void run() {
                        CancellableToken currentSubscription = TakeWhileConditionCallback.this.getSubscription();
                        if (TakeWhileConditionCallback.this.conditionMet) return;
                        if (currentSubscription == null) return;
                        if (currentSubscription.isCancelled()) return;
                        downstream.onNext(subscription, value);
                    }
                });
            }

            /**
             * Queues an empty terminal task; running it still sets conditionMet and cancels both
             * subscriptions.
             */
            public void queueNoOp() {
                this.queue.add(new ConditionTask(){

                    @Override
                    void execute() {
                    }
                });
            }

            /**
             * Token that cancels upstream once and then asks the callback, if still reachable, to
             * queue its teardown task.
             */
            private static class ConditionSubscription implements CancellableToken, Subscription.Cancelable {
                private final AtomicBoolean cancelled = new AtomicBoolean();
                private final WeakRef ref;
                private final CancellableToken subscription;

                private ConditionSubscription(TakeWhileConditionCallback callback, CancellableToken subscription) {
                    this.ref = new WeakRef(callback);
                    this.subscription = subscription;
                }

                @Override
                public void cancel() {
                    if (!this.cancelled.compareAndSet(false, true)) return;
                    this.subscription.cancel();
                    TakeWhileConditionCallback callback = (TakeWhileConditionCallback)this.ref.get();
                    if (callback == null) return;
                    callback.queueNoOp();
                }

                @Override
                public boolean isCancelled() {
                    return this.cancelled.get();
                }

                @Override
                public boolean isReleased() {
                    return this.cancelled.get();
                }
            }

            /**
             * Template for tasks that may end the stream: only the first one to run does anything.
             */
            abstract class ConditionTask extends BaseTask {
                ConditionTask() {
                    super(Task.Priority.NORMAL);
                }

                abstract void execute();

                public void run() {
                    if (TakeWhileConditionCallback.this.conditionMet) return;
                    TakeWhileConditionCallback.this.conditionMet = true;
                    TakeWhileConditionCallback.this.takeAndCancel();
                    this.execute();
                }
            }

        }

    }

    /**
     * Operator that forwards values while a predicate holds, optionally including the value that
     * failed it.
     */
    private static class TakeWhileObservable extends UpstreamObservable {
        private final Mapper predicate;
        private final boolean includeLastValue;

        private TakeWhileObservable(SCRATCHObservable observable, Mapper predicate, boolean includeLastValue) {
            super(observable);
            this.predicate = predicate;
            this.includeLastValue = includeLastValue;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("includeLastValue", this.includeLastValue);
            writer.put("predicate", SCRATCHObservable.cleanFunctionName(this.predicate.toString()));
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new TakeWhilePredicateCallback(callback, this.predicate, this.includeLastValue);
        }

        /**
         * Applies the predicate to each value synchronously; the predicate must return a Boolean.
         */
        private static class TakeWhilePredicateCallback extends DecoratingCallback {
            private final Mapper predicate;
            private final boolean includeLastValue;

            private TakeWhilePredicateCallback(SubscriptionObserver downstream, Mapper predicate, boolean includeLastValue) {
                super(downstream);
                this.predicate = predicate;
                this.includeLastValue = includeLastValue;
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new ForwardingSubscription(subscription));
            }

            /**
             * Example for takeWhile with x < 3 over 1, 2, 3: 1 and 2 are forwarded, 3 fails, and
             * completion follows; with includeLastValue, 3 is forwarded before completion.
             */
            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                CancellableToken currentSubscription = this.getSubscription();
                Boolean isConditionStillValid = (Boolean)this.predicate.apply(value);
                if (!isConditionStillValid.booleanValue()) {
                    if (!currentSubscription.isCancelled()) {
                        if (this.includeLastValue) {
                            downstream.onNext(currentSubscription, value);
                        }
                        downstream.onCompleted();
                    }
                    // The sender's token is cancelled even when the downstream already cancelled,
                    // so the upstream stops sending.
                    subscription.cancel();
                    return;
                }
                downstream.onNext(currentSubscription, value);
            }
        }

        /**
         * Inverts a Boolean predicate for takeUntil.
         */
        private static class NegatedPredicate implements Mapper {
            private final Mapper predicate;

            public NegatedPredicate(Mapper predicate) {
                this.predicate = predicate;
            }

            public Boolean apply(Object value) {
                Boolean result = (Boolean)this.predicate.apply(value);
                return !result;
            }
        }

    }

    /**
     * Operator that maps each upstream value to an inner observable and forwards only the most
     * recent inner's events.
     */
    private static class SwitchMapObservable extends UpstreamObservable {
        private final Mapper func;

        private SwitchMapObservable(SCRATCHObservable observable, Mapper func) {
            super(observable);
            this.func = func;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("func", SCRATCHObservable.cleanFunctionName(this.func.toString()));
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new SwitchMapCallback(callback, this.func, this);
        }

        /**
         * Keeps at most one inner subscriber in innerRef; the stream completes only when the
         * upstream is done and the current inner has completed, and ends on the first error from
         * either.
         */
        private static class SwitchMapCallback extends DecoratingCallback {
            /**
             * Set by upstream error or completion; completion then waits for the current inner
             * stream.
             */
            private boolean upstreamDone;
            private ErrorInfo pendingError;
            private final AtomicReference innerRef = new AtomicReference();
            private final AtomicBoolean terminated = new AtomicBoolean();
            private final SerialQueue queue = new SerialQueue(ImmediateQueue.getInstance());
            /**
             * Starts true so an upstream that completes without values completes immediately.
             */
            private boolean innerCompleted = true;
            private final Mapper mapper;
            private final WeakRef ref;

            private SwitchMapCallback(SubscriptionObserver downstream, Mapper mapper, SwitchMapObservable observable) {
                super(downstream);
                this.mapper = mapper;
                this.ref = new WeakRef(observable);
            }

            static void onInnerCompleted(SwitchMapCallback callback) {
                callback.handleInnerCompleted();
            }

            static void onInnerError(SwitchMapCallback callback, ErrorInfo error) {
                callback.handleInnerError(error);
            }

            private void handleInnerCompleted() {
                this.innerCompleted = true;
                this.tryEmit();
            }

            private void handleInnerError(ErrorInfo error) {
                this.pendingError = error;
                this.tryEmit();
            }

            private void cancelInner() {
                SwitchMapInnerSubscriber innerCallback = (SwitchMapInnerSubscriber)this.innerRef.getAndSet(null);
                if (innerCallback == null) return;
                CancelUtils.cancelIfNotNull(SwitchMapInnerSubscriber.getInnerSubscription(innerCallback));
            }

            /**
             * The terminated flag guarantees one terminal event; an error wins over completion and
             * both cancel the upstream and inner subscriptions afterwards.
             */
            private void tryEmit() {
                if (this.pendingError != null) {
                    if (!this.terminated.compareAndSet(false, true)) return;
                    super.onError(this.pendingError);
                    this.cancelUpstream();
                    return;
                }
                if (!(this.upstreamDone && this.innerCompleted)) return;
                if (!this.terminated.compareAndSet(false, true)) return;
                super.onCompleted();
                this.cancelUpstream();
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new SwitchMapSubscription(this, subscription));
            }

            /**
             * The inner is cancelled first so it cannot send more values after the error.
             */
            public void onError(ErrorInfo error) {
                this.upstreamDone = true;
                this.pendingError = error;
                this.cancelInner();
                this.tryEmit();
            }

            /**
             * Completion is deferred while an inner stream is still active.
             */
            public void onCompleted() {
                this.upstreamDone = true;
                this.tryEmit();
            }

            /**
             * Cancels the previous inner, registers a new inner subscriber, and subscribes it to
             * the mapped observable through this callback's serial queue.
             */
            @Override
            protected void onEventDownstream(final SubscriptionObserver downstream, final CancellableToken subscription, Object value) {
                this.cancelInner();
                final SwitchMapInnerSubscriber innerCallback = new SwitchMapInnerSubscriber(this, downstream, this.getSubscription());
                // The slot was just cleared, so a failure here means another value registered an
                // inner at the same time; the upstream must then be serialized.
                if (!this.innerRef.compareAndSet(null, innerCallback)) {
                    SwitchMapObservable observable = (SwitchMapObservable)this.ref.get();
                    String subscriptionObservable = observable != null ? observable.describe().toString() : "";
                    throw new RuntimeException("A race condition has occurred: there already is another registered innerObservable. Try making the `upstream` observable serialized by calling `serialize()` on it. SourceObservable " + subscriptionObservable);
                }
                // Marks the new inner as active before subscribing so a synchronous completion
                // from it sets the flag back to true.
                this.innerCompleted = false;
                ((SCRATCHObservable)this.mapper.apply(value)).observeOn(this.queue).subscribe(innerCallback);
            }

            /**
             * Cancels both the outer token and the current inner subscription.
             */
            public void cancelUpstream() {
                CancelUtils.cancelIfNotNull(this.getSubscription());
                this.cancelInner();
            }

            /**
             * Inner observer that forwards values with the outer token and reports inner
             * completion or error back to the callback held weakly.
             */
            private static class SwitchMapInnerSubscriber extends DecoratingCallback {
                private CancellableToken innerSubscription;
                private final WeakRef ref;
                private final CancellableToken outerSubscription;

                private SwitchMapInnerSubscriber(SwitchMapCallback callback, SubscriptionObserver downstream, CancellableToken outerSubscription) {
                    super(downstream);
                    this.ref = new WeakRef(callback);
                    this.outerSubscription = outerSubscription;
                }

                static CancellableToken getInnerSubscription(SwitchMapInnerSubscriber callback) {
                    return callback.innerSubscription;
                }

                /**
                 * Records the outer token as its own so checkSubscription passes and values carry
                 * the outer token, while the inner token is left unchanged.
                 */
                @Override
                public CancellableToken attach(CancellableToken subscription) {
                    this.subscription = this.outerSubscription;
                    return subscription;
                }

                public void onError(ErrorInfo error) {
                    SwitchMapCallback callback = (SwitchMapCallback)this.ref.get();
                    if (callback == null) return;
                    SwitchMapCallback.onInnerError(callback, error);
                }

                /**
                 * The inner token is stored so cancelInner can stop this inner stream.
                 */
                public void onSubscribe(CancellableToken innerSubscription) {
                    this.innerSubscription = innerSubscription;
                }

                public void onCompleted() {
                    SwitchMapCallback callback = (SwitchMapCallback)this.ref.get();
                    if (callback == null) return;
                    SwitchMapCallback.onInnerCompleted(callback);
                }

                /**
                 * Values stop once the outer subscription is cancelled, even if the inner keeps
                 * emitting.
                 */
                @Override
                protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                    if (this.outerSubscription.isCancelled()) return;
                    downstream.onNext(this.outerSubscription, value);
                }
            }

            /**
             * Token that cancels once, cancelling the upstream token and then the callback's outer
             * and inner subscriptions.
             */
            private static class SwitchMapSubscription implements CancellableToken, Subscription.Cancelable {
                private final AtomicBoolean cancelled = new AtomicBoolean();
                private final WeakRef ref;
                private final CancellableToken subscription;

                private SwitchMapSubscription(SwitchMapCallback callback, CancellableToken subscription) {
                    this.ref = new WeakRef(callback);
                    this.subscription = subscription;
                }

                @Override
                public void cancel() {
                    if (!this.cancelled.compareAndSet(false, true)) {
                        return;
                    }
                    this.subscription.cancel();
                    SwitchMapCallback callback = (SwitchMapCallback)this.ref.get();
                    if (callback == null) return;
                    callback.cancelUpstream();
                }

                @Override
                public boolean isCancelled() {
                    return this.cancelled.get();
                }

                @Override
                public boolean isReleased() {
                    return this.cancelled.get();
                }
            }

        }

    }

    /**
     * Operator behind first(): emits the first value then completes, or errors if the upstream
     * completes empty.
     */
    private static class FirstObservable extends UpstreamObservable {
        private FirstObservable(SCRATCHObservable observable) {
            super(observable);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new FirstCallback(callback);
        }

        private static class FirstCallback extends DecoratingCallback {
            private FirstCallback(SubscriptionObserver downstream) {
                super(downstream);
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new ForwardingSubscription(subscription));
            }

            /**
             * Reached only when no value came first, since a value completes the stream itself;
             * then reports NO_SUCH_ELEMENT_ERROR.
             */
            @Override
            public void onCompleted() {
                this.downstream.onError(SCRATCHObservable.NO_SUCH_ELEMENT_ERROR);
            }

            /**
             * Cancels the sender first so no more values arrive, then emits and completes unless
             * the downstream cancelled during onNext.
             */
            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                subscription.cancel();
                CancellableToken currentSubscription = this.getSubscription();
                downstream.onNext(currentSubscription, value);
                if (currentSubscription.isCancelled()) return;
                downstream.onCompleted();
            }
        }

    }

    /**
     * Operator behind last(): remembers the latest value and emits it on upstream completion.
     */
    private static class LastObservable extends UpstreamObservable {
        private LastObservable(SCRATCHObservable observable) {
            super(observable);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new LastCallback(callback);
        }

        private static class LastCallback extends DecoratingCallback {
            private Object lastValue;
            /**
             * Used as the "has a value" flag, since the stored value itself may be null.
             */
            private CancellableToken lastSubscription;

            private LastCallback(SubscriptionObserver downstream) {
                super(downstream);
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new ForwardingSubscription(subscription));
            }

            /**
             * Emits the remembered value and completes; with no value it reports
             * NO_SUCH_ELEMENT_ERROR instead.
             */
            @Override
            public void onCompleted() {
                if (this.lastSubscription != null) {
                    CancellableToken currentSubscription = this.getSubscription();
                    this.downstream.onNext(currentSubscription, this.lastValue);
                    if (currentSubscription.isCancelled()) return;
                    super.onCompleted();
                    return;
                }
                this.downstream.onError(SCRATCHObservable.NO_SUCH_ELEMENT_ERROR);
            }

            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                this.lastSubscription = subscription;
                this.lastValue = value;
            }
        }

    }

    /**
     * Operator that emits fixed values at subscription before any upstream values.
     */
    private static class StartWithObservable extends UpstreamObservable {
        private final Object[] values;

        private StartWithObservable(SCRATCHObservable observable, Object ... values) {
            super(observable);
            this.values = values;
        }

        /**
         * Example: startWith("a", "b") describes as valuesCount 2 and values
         * [{"[0]":"a"},{"[1]":"b"}]; a null start value would throw here through toString.
         */
        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("valuesCount", this.values.length);
            DataListBuilder listBuilder = SCRATCHObservable.getGlobals().describeFactory.createArray();
            int i = 0;
            for (Object value : this.values) {
                MapWriter valueWriter = SCRATCHObservable.getGlobals().describeFactory.createObject();
                valueWriter.put("[" + String.valueOf(i) + "]", value.toString());
                listBuilder.add(valueWriter);
                ++i;
            }
            writer.put("values", listBuilder);
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new StartWithCallback(callback, this.values);
        }

        private static class StartWithCallback extends DecoratingCallback {
            private final Object[] values;

            private StartWithCallback(SubscriptionObserver downstream, Object ... values) {
                super(downstream);
                this.values = values;
            }

            /**
             * Start values are emitted synchronously after the token is handed down, stopping as
             * soon as the downstream cancels.
             */
            @Override
            public void onSubscribe(CancellableToken subscription) {
                super.onSubscribe(subscription);
                CancellableToken currentSubscription = this.getSubscription();
                for (Object startValue : this.values) {
                    if (currentSubscription.isCancelled()) return;
                    this.downstream.onNext(currentSubscription, startValue);
                }
            }

            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                downstream.onNext(this.getSubscription(), value);
            }
        }

    }

    /**
     * Operator that moves event delivery onto a task queue.
     */
    private static class ObserveOnObservable extends UpstreamObservable {
        private final TaskQueue queue;

        private ObserveOnObservable(SCRATCHObservable observable, TaskQueue queue) {
            super(observable);
            // Wrapping as a serial queue keeps events in order even on a concurrent queue.
            this.queue = SerialQueue.wrapQueue(queue);
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("executionQueue", SCRATCHObservable.cleanFunctionName(this.queue.toString()));
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new ObserveOnCallback(callback, this.queue);
        }

        /**
         * Queues one task per value, error or completion; each task checks the token when it runs,
         * so events queued before a cancel are dropped.
         */
        private static class ObserveOnCallback extends DecoratingCallback {
            private final TaskQueue queue;

            private ObserveOnCallback(SubscriptionObserver downstream, TaskQueue queue) {
                super(downstream);
                this.queue = queue;
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new ForwardingSubscription(subscription));
            }

            /**
             * Error and completion go through the same queue as values, so they arrive after
             * earlier values.
             */
            public void onError(final ErrorInfo error) {
                this.queue.add(new OnErrorTask(this.downstream, this.getSubscription(), error));
            }

            public void onCompleted() {
                this.queue.add(new OnCompletedTask(this.downstream, this.getSubscription()));
            }

            @Override
            protected void onEventDownstream(final SubscriptionObserver downstream, final CancellableToken subscription, final Object value) {
                this.queue.add(new OnNextTask(downstream, this.getSubscription(), value));
            }

            /**
             * Task that delivers one value unless the subscription was cancelled in the meantime;
             * the debug id names the target observer.
             */
            private static class OnNextTask extends BaseTask {
                private final SubscriptionObserver subscriptionObserver;
                private final CancellableToken subscription;
                private final Object value;

                private OnNextTask(SubscriptionObserver subscriptionObserver, CancellableToken subscription, Object value) {
                    super(Task.Priority.NORMAL);
                    this.subscriptionObserver = subscriptionObserver;
                    this.subscription = subscription;
                    this.value = value;
                }

                @Override
                public String getDebugId() {
                    return DebugIds.describe(this.subscriptionObserver);
                }

                @Override
                public void run() {
                    if (this.subscription.isCancelled()) return;
                    this.subscriptionObserver.onNext(this.subscription, this.value);
                }
            }

            private static class OnCompletedTask extends BaseTask {
                private final SubscriptionObserver subscriptionObserver;
                private final CancellableToken subscription;

                private OnCompletedTask(SubscriptionObserver subscriptionObserver, CancellableToken subscription) {
                    super(Task.Priority.NORMAL);
                    this.subscriptionObserver = subscriptionObserver;
                    this.subscription = subscription;
                }

                @Override
                public void run() {
                    if (this.subscription.isCancelled()) return;
                    this.subscriptionObserver.onCompleted();
                }
            }

            private static class OnErrorTask extends BaseTask {
                private final SubscriptionObserver subscriptionObserver;
                private final CancellableToken subscription;
                private final ErrorInfo error;

                private OnErrorTask(SubscriptionObserver subscriptionObserver, CancellableToken subscription, ErrorInfo error) {
                    super(Task.Priority.NORMAL);
                    this.subscriptionObserver = subscriptionObserver;
                    this.subscription = subscription;
                    this.error = error;
                }

                @Override
                public void run() {
                    if (this.subscription.isCancelled()) return;
                    this.subscriptionObserver.onError(this.error);
                }
            }

        }

    }

    /**
     * Operator behind take(): limits how many values pass before completion.
     */
    private static class TakeObservable extends UpstreamObservable {
        private final int remaining;

        private TakeObservable(SCRATCHObservable observable, int remaining) {
            super(observable);
            this.remaining = remaining;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("remaining", this.remaining);
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new TakeCallback(callback, this.remaining);
        }

        /**
         * Counts down per value; reaching zero completes the downstream and cancels the upstream.
         */
        private static class TakeCallback extends DecoratingCallback {
            private int remaining;

            private TakeCallback(SubscriptionObserver downstream, int remaining) {
                super(downstream);
                this.remaining = remaining;
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new ForwardingSubscription(subscription));
            }

            /**
             * A zero count completes right after the token is handed down and cancels upstream
             * before any value.
             */
            @Override
            public void onSubscribe(CancellableToken subscription) {
                super.onSubscribe(subscription);
                if (this.remaining != 0) return;
                this.downstream.onCompleted();
                subscription.cancel();
            }

            /**
             * Example with take(2): the first value leaves 1 and is forwarded, the second leaves
             * 0, is forwarded, then completion follows and the upstream is cancelled.
             */
            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                CancellableToken currentSubscription = this.getSubscription();
                downstream.onNext(currentSubscription, value);
                // The count must not be negative: a negative starting count fails this argument
                // check on the first value.
                Preconditions.checkArgument(--this.remaining >= 0);
                if (this.remaining != 0) return;
                if (!currentSubscription.isCancelled()) {
                    downstream.onCompleted();
                }
                subscription.cancel();
            }
        }

    }

    /**
     * Operator that batches values into lists per time window.
     */
    private static class BufferObservable extends UpstreamObservable {
        private final Duration duration;
        private final Scheduler.Factory innerTimerFactory;

        private BufferObservable(SCRATCHObservable observable, Duration duration) {
            this(observable, duration, SCRATCHObservable.getGlobals().timerFactory);
        }

        private BufferObservable(SCRATCHObservable observable, Duration duration, Scheduler.Factory innerTimerFactory) {
            super(observable);
            this.duration = duration;
            this.innerTimerFactory = innerTimerFactory;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("durationInMs", this.duration.getMillis());
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new BufferCallback(callback, this.duration, this.innerTimerFactory);
        }

        /**
         * Buffers values on a serial queue; the first value of a window creates the list and
         * starts a timer whose task emits the list and clears the slot.
         */
        private static class BufferCallback extends DecoratingCallback {
            private Scheduler timer;
            private final SerialQueue queue = new SerialQueue(ImmediateQueue.getInstance());
            /**
             * Holds the current window's list, or null when no window is open.
             */
            private final AtomicReference bufferRef = new AtomicReference();
            private final Duration duration;
            private final Scheduler.Factory innerTimerFactory;

            private BufferCallback(SubscriptionObserver downstream, Duration duration, Scheduler.Factory innerTimerFactory) {
                super(downstream);
                this.duration = duration;
                this.innerTimerFactory = innerTimerFactory;
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new ForwardingSubscription(subscription));
            }

            /**
             * Work runs on the serial queue so value appends and the timer's emit never
             * interleave.
             */
            @Override
            protected void onEventDownstream(final SubscriptionObserver downstream, final CancellableToken subscription, final Object value) {
                this.queue.add(new BaseTask(Task.Priority.NORMAL){

                    @Override
                    public void run() {
                        CancellableToken currentSubscription = BufferCallback.this.getSubscription();
                        long duration = BufferCallback.this.duration.getMillis();
                        if (duration > 0) {
                            // Only the value that finds the slot empty opens a window and starts
                            // its timer; later values in that window just append.
                            if (BufferCallback.this.bufferRef.compareAndSet(null, new ArrayList<Object>())) {
                                if (BufferCallback.this.timer != null) {
                                    CancelUtils.cancelIfNotNull(BufferCallback.this.timer);
                                }
                                BufferCallback.this.timer = BufferCallback.this.innerTimerFactory.create();
                                BufferCallback.this.timer.schedule(new BufferTimerTask(downstream, currentSubscription, BufferCallback.this.bufferRef, BufferCallback.this.queue), duration);
                            }
                            ((List)BufferCallback.this.bufferRef.get()).add(value);
                        } else {
                            // With a non-positive duration, each value is sent at once as a
                            // one-element list.
                            CancelUtils.cancelIfNotNull(BufferCallback.this.timer);
                            if (!currentSubscription.isCancelled()) {
                                downstream.onNext(currentSubscription, Collections.singletonList(value));
                            }
                        }
                    }
                });
            }

            /**
             * Timer task that hops onto the serial queue, swaps the buffer out and emits it as an
             * unmodifiable list.
             */
            private static class BufferTimerTask implements TimerTask {
                private final Observer2 downstream;
                private final CancellableToken subscription;
                private final AtomicReference bufferRef;
                private final SerialQueue queue;

                private BufferTimerTask(Observer2 downstream, CancellableToken subscription, AtomicReference bufferRef, SerialQueue queue) {
                    this.downstream = downstream;
                    this.subscription = subscription;
                    this.bufferRef = bufferRef;
                    this.queue = queue;
                }

                /**
                 * Example with a 100 ms window: values a and b in the window are emitted together
                 * as [a, b], and the next value opens a new window.
                 */
                @Override
                public void execute() {
                    this.queue.add(new BaseTask(Task.Priority.NORMAL){

                        @Override
                        public void run() {
                            List buffer = (List)BufferTimerTask.this.bufferRef.getAndSet(null);
                            if (BufferTimerTask.this.subscription.isCancelled()) return;
                            BufferTimerTask.this.downstream.onNext(BufferTimerTask.this.subscription, Collections.unmodifiableList(buffer));
                        }
                    });
                }
            }

        }

    }

    /**
     * Operator that emits a value only after a quiet period with no newer value.
     */
    private static class DebounceObservable extends UpstreamObservable {
        private final Mapper selector;
        private final Scheduler.Factory innerTimerFactory;

        private DebounceObservable(SCRATCHObservable observable, Mapper selector) {
            this(observable, selector, SCRATCHObservable.getGlobals().timerFactory);
        }

        private DebounceObservable(SCRATCHObservable observable, Mapper selector, Scheduler.Factory innerTimerFactory) {
            super(observable);
            this.selector = selector;
            this.innerTimerFactory = innerTimerFactory;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("debounceInterval", this.selector.toString());
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new DebounceCallback(callback, this.selector, this.innerTimerFactory);
        }

        /**
         * Replaces the pending timer on every value; only the timer for the latest value gets to
         * emit it.
         */
        private static class DebounceCallback extends ForwardingOnNextCallback {
            private final AtomicReference<Scheduler> timerRef = new AtomicReference();
            private final Mapper selector;
            private final Scheduler.Factory innerTimerFactory;

            private DebounceCallback(SubscriptionObserver downstream, Mapper selector, Scheduler.Factory innerTimerFactory) {
                super(downstream);
                this.selector = selector;
                this.innerTimerFactory = innerTimerFactory;
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(new DebounceSubscription(subscription, this));
            }

            /**
             * Runs the selector synchronously on the caller's thread instead of the queue; the
             * selector must return a Long.
             */
            @Override
            public void onNext(final CancellableToken subscription, final Object value) {
                CancellableToken currentSubscription = this.getSubscription();
                Long debounceInterval = (Long)this.selector.apply(value);
                // Example with 300 ms: values at 0 ms and 100 ms each start a timer, the second
                // cancels the first, so only the second value is emitted at about 400 ms.
                if (debounceInterval > 0) {
                    Scheduler timer = this.innerTimerFactory.create();
                    CancelUtils.cancelIfNotNull(this.timerRef.getAndSet(timer));
                    timer.schedule(new DebounceTimerTask(this, currentSubscription, value, timer), debounceInterval);
                } else {
                    CancelUtils.cancelIfNotNull(this.timerRef.getAndSet(null));
                    super.onNext(subscription, value);
                }
            }

            /**
             * Clears the timer slot only if it still holds this task's timer, so a newer pending
             * timer is kept.
             */
            public void emitDebounced(CancellableToken subscription, Object value, Scheduler expectedTimer) {
                super.onNext(subscription, value);
                this.timerRef.compareAndSet(expectedTimer, null);
            }

            /**
             * Cancels any pending timer before cancelling upstream, so a debounced value does not
             * fire after cancel.
             */
            private static class DebounceSubscription extends ForwardingSubscription {
                private final WeakRef ref;

                public DebounceSubscription(CancellableToken subscription, DebounceCallback callback) {
                    super(subscription);
                    this.ref = new WeakRef(callback);
                }

                @Override
                public void cancel() {
                    DebounceCallback callback = (DebounceCallback)this.ref.get();
                    if (callback != null) {
                        CancelUtils.cancelIfNotNull(callback.timerRef.getAndSet(null));
                    }
                    super.cancel();
                }
            }

            /**
             * Timer task that holds its callback strongly and its own timer weakly.
             */
            private static class DebounceTimerTask implements TimerTask {
                private final DebounceCallback callback;
                private final WeakRef timer;
                private final CancellableToken subscription;
                private final Object value;

                private DebounceTimerTask(DebounceCallback callback, CancellableToken subscription, Object value, Scheduler timer) {
                    this.callback = callback;
                    this.timer = new WeakRef(timer);
                    this.subscription = subscription;
                    this.value = value;
                }

                @Override
                public void execute() {
                    this.callback.emitDebounced(this.subscription, this.value, (Scheduler)this.timer.get());
                }
            }

        }

        /**
         * Selector that returns the same interval for every value.
         */
        private static class ConstantLongSelector implements Mapper {
            private final long interval;

            public ConstantLongSelector(long interval) {
                this.interval = interval;
            }

            public Long apply(Object value) {
                return this.interval;
            }

            /**
             * Lets describe show the interval, such as "500", instead of an object id.
             */
            public String toString() {
                return Long.toString(this.interval);
            }
        }

    }

    /**
     * Operator behind map(): applies the function to every value.
     */
    private static class MapObservable extends UpstreamObservable {
        private final Mapper func;

        private MapObservable(SCRATCHObservable observable, Mapper func) {
            super(observable);
            this.func = func;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("func", SCRATCHObservable.cleanFunctionName(this.func.toString()));
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new MapCallback(callback, this.func);
        }

        private static class MapCallback extends DecoratingCallback {
            private final Mapper mapper;

            private MapCallback(SubscriptionObserver downstream, Mapper mapper) {
                super(downstream);
                this.mapper = mapper;
            }

            @Override
            public CancellableToken attach(CancellableToken subscription) {
                return super.attach(subscription);
            }

            /**
             * The mapped result is forwarded with this layer's token; an exception from the
             * function propagates to the caller that delivered the value.
             */
            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                Object modifiedValue = this.mapper.apply(value);
                downstream.onNext(this.getSubscription(), modifiedValue);
            }
        }

    }

    /**
     * Operator behind filter(): forwards only values the predicate accepts.
     */
    private static class FilterObservable extends UpstreamObservable {
        private final Predicate predicate;

        private FilterObservable(SCRATCHObservable observable, Predicate predicate) {
            super(observable);
            this.predicate = predicate;
        }

        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.getName());
            writer.put("filter", SCRATCHObservable.cleanFunctionName(this.predicate.toString()));
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new FilterCallback(callback, this.predicate);
        }

        private static class FilterCallback extends DecoratingCallback {
            private final Predicate predicate;

            private FilterCallback(SubscriptionObserver downstream, Predicate predicate) {
                super(downstream);
                this.predicate = predicate;
            }

            /**
             * Rejected values are dropped silently, with no downstream call.
             */
            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                if (!this.predicate.test(value)) return;
                downstream.onNext(this.getSubscription(), value);
            }
        }

    }

    /**
     * Operator behind distinctUntilChanged().
     */
    private static class DistinctObservable extends UpstreamObservable {
        private DistinctObservable(SCRATCHObservable observable) {
            super(observable);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new DistinctCallback(callback);
        }

        /**
         * Remembers the last emitted value and compares new values with equals.
         */
        private static class DistinctCallback extends DecoratingCallback {
            private Object last;

            private DistinctCallback(SubscriptionObserver downstream) {
                super(downstream);
            }

            private void emit(Observer2 downstream, Object value) {
                this.last = value;
                downstream.onNext(this.getSubscription(), value);
            }

            /**
             * Example: a, a, b, null, null, c emits a, b, null, c: the first null is emitted since
             * it differs from b, the second is dropped while the stored value is null, and c is
             * emitted.
             */
            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                if (this.last == null && value != null) {
                    this.emit(downstream, value);
                    return;
                }
                if (this.last == null) return;
                // Array values are rejected once stored, because equals on arrays compares
                // identity.
                if (this.last instanceof Object[]) {
                    throw new RuntimeException("distinctUntilChanged() is not supported on Object[] (j2js limitation)");
                }
                if (this.last.equals(value)) return;
                this.emit(downstream, value);
            }
        }

    }

    /**
     * Operator that logs events under a debug name and can log call stacks and event durations.
     */
    private static class DebugObservable extends UpstreamObservable {
        private final String debugName;
        private final boolean shouldOutputSubscriptionCallStack;
        private final boolean isVerboseCallStack;
        private final boolean shouldOutputEventsDuration;

        /**
         * Reads each option as a flag; order and duplicates in the options make no difference.
         */
        private DebugObservable(SCRATCHObservable observable, String name, DebugOption ... options) {
            super(observable);
            this.debugName = name;
            List<DebugOption> optionsArrayList = Arrays.asList(options);
            this.shouldOutputSubscriptionCallStack = optionsArrayList.contains(DebugOption.OUTPUT_SUBSCRIPTION_CALL_STACK);
            this.isVerboseCallStack = optionsArrayList.contains(DebugOption.VERBOSE_CALL_STACK);
            this.shouldOutputEventsDuration = optionsArrayList.contains(DebugOption.OUTPUT_EVENTS_DURATION);
        }

        /**
         * A name given with setName is shown instead of the debug name.
         */
        protected void doDescribe(MapWriter writer) {
            writer.put("name", this.name != null ? this.name : this.debugName);
            super.doDescribe(writer);
        }

        protected DecoratingCallback wrapCallback(SubscriptionObserver callback) {
            return new DebugCallback(callback, this.debugName, this.shouldOutputSubscriptionCallStack, this.isVerboseCallStack, this.shouldOutputEventsDuration);
        }

        /**
         * Logs each event after passing it downstream, tagging lines with a per-callback uid.
         */
        private static class DebugCallback extends DecoratingCallback {
            /**
             * Plain static counter that gives each debug callback its own uid, starting at 10000.
             */
            private static int nextUid = 10000;
            private final int uid = nextUid++;
            private final String name;
            private final boolean shouldOutputSubscriptionCallStack;
            private final boolean isVerboseCallStack;
            private final boolean shouldOutputEventsDuration;

            DebugCallback(SubscriptionObserver downstream, String name, boolean shouldOutputSubscriptionCallStack, boolean isVerboseCallStack, boolean shouldOutputEventsDuration) {
                super(downstream);
                this.name = name;
                this.shouldOutputSubscriptionCallStack = shouldOutputSubscriptionCallStack;
                this.isVerboseCallStack = isVerboseCallStack;
                this.shouldOutputEventsDuration = shouldOutputEventsDuration;
                // The call stack is captured in the constructor, which runs inside wrapCallback
                // during subscribe.
                if (!shouldOutputSubscriptionCallStack) return;
                this.logSubscriptionCallStack();
            }

            @Override
            public void onError(ErrorInfo error) {
                Logger.log(LogLevel.DEBUG, this.name + " onError: " + error);
                this.downstream.onError(error);
            }

            @Override
            public void onCompleted() {
                Logger.log(LogLevel.DEBUG, this.name + " onCompleted");
                this.downstream.onCompleted();
            }

            /**
             * The measured time covers only the downstream onNext call, not the logging.
             */
            @Override
            protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
                long startTime = System.nanoTime();
                downstream.onNext(this.getSubscription(), value);
                Logger.log(LogLevel.DEBUG, this.name + " onEvent: " + value);
                if (!this.shouldOutputEventsDuration) return;
                long callDeltaTime = System.nanoTime() - startTime;
                this.logEventDuration(callDeltaTime, downstream);
            }

            int getUid() {
                return this.uid;
            }

            /**
             * Converts nanoseconds to microseconds and picks a unit: 2,500,000 ns is 2500 us,
             * above 1000, so it prints 2.5 ms; 500 us stays in us; above 1,000,000 us prints
             * seconds.
             */
            void logEventDuration(long time, Object downstream) {
                float delta = (float)time / 1000.0f;
                float divisor = 1000.0f;
                String unit = " us";
                if (delta > 1000000.0f) {
                    divisor = 1000000.0f;
                    unit = " s";
                } else if (delta > 1000.0f) {
                    unit = " ms";
                } else {
                    divisor = 1.0f;
                }
                float dividedDelta = delta / divisor;
                Logger.log(LogLevel.DEBUG, this.name + "time: " + dividedDelta + unit + " uid " + this.uid + " (" + DebugIds.describe(downstream) + ")");
            }

            /**
             * Builds one log entry listing the subscription call stack, collapsing runs of frames
             * from the library's own package into a skipped-count line unless verbose.
             */
            void logSubscriptionCallStack() {
                String callstackLineSuffix = "(" + this.name + " uid " + this.getUid() + ")\n";
                StringBuilder builder = new StringBuilder(4000);
                builder.append("Subscription callback: ");
                builder.append(this);
                builder.append(callstackLineSuffix);
                int skippedCallStackLines = 0;
                int outputtedCallStackLines = 0;
                CallStack.CallStackElement[] callStack = SCRATCHObservable.getGlobals().callStackProvider.getCallStack();
                int i = 0;
                while (i < callStack.length) {
                    CallStack.CallStackElement callStackElement = callStack[i];
                    // A frame with no class name is always kept; otherwise library frames are
                    // skipped unless verbose.
                    boolean shouldInclude = this.isVerboseCallStack || callStackElement.getClassName() == null || !callStackElement.getClassName().startsWith("com.dralanor.scratch");
                    if (shouldInclude) {
                        if (skippedCallStackLines > 0) {
                            builder.append("\tat ... (skipped ");
                            builder.append(skippedCallStackLines);
                            builder.append(" ");
                            builder.append("com.dralanor.scratch");
                            builder.append(" callstack lines)");
                            builder.append(callstackLineSuffix);
                            skippedCallStackLines = 0;
                        }
                        builder.append("\tat ");
                        builder.append(callStackElement.getLineString());
                        builder.append(" (");
                        builder.append(this.name);
                        builder.append(" uid ");
                        builder.append(this.getUid());
                        builder.append(")\n");
                        // The post-increment means the loop stops after 21 kept lines, then
                        // reports how many frames remain after the current one.
                        if (!this.isVerboseCallStack && outputtedCallStackLines++ >= 20) {
                            builder.append("\tat ... and ");
                            builder.append(callStack.length - i - 1 + skippedCallStackLines);
                            builder.append(" more lines ");
                            builder.append(callstackLineSuffix);
                            break;
                        }
                    } else {
                        ++skippedCallStackLines;
                    }
                    ++i;
                }
                // Reports library frames skipped at the tail of the stack.
                if (skippedCallStackLines > 0) {
                    builder.append("\tat ... (skipped ");
                    builder.append(skippedCallStackLines);
                    builder.append(" scratch callstack lines) ");
                    builder.append(callstackLineSuffix);
                }
                Logger.log(LogLevel.DEBUG, builder.toString());
            }
        }

    }

    /**
     * Holds the upstream token, so the upstream chain stays reachable from the downstream
     * subscriber. isCancelled reflects only this wrapper's own cancel, not upstream's. isReleased is
     * true once the upstream token reports itself released.
     */
    public static class ForwardingSubscription implements CancellableToken, Subscription.Cancelable {
        /**
         * The upstream token; isReleased treats a null token as released.
         */
        private final CancellableToken ref;
        private final AtomicBoolean cancelled = new AtomicBoolean();

        public ForwardingSubscription(CancellableToken token) {
            this.ref = token;
        }

        /**
         * Cancels the upstream token only on the first call.
         */
        @Override
        public void cancel() {
            if (!this.cancelled.compareAndSet(false, true)) return;
            CancelUtils.cancelIfNotNull((CancellableResource)this.ref);
        }

        @Override
        public boolean isCancelled() {
            return this.cancelled.get();
        }

        /**
         * Upstream tokens that cannot report release are treated as not released.
         */
        @Override
        public boolean isReleased() {
            CancellableToken token = this.ref;
            if (token == null) return true;
            if (token instanceof Subscription.Cancelable) return ((Subscription.Cancelable)token).isReleased();
            return false;
        }
    }

    /**
     * Queued callback that forwards each value with the sender's token.
     */
    public static abstract class ForwardingOnNextCallback extends QueuedCallback {
        public ForwardingOnNextCallback(SubscriptionObserver downstream) {
            super(downstream);
        }

        @Override
        protected void onEventDownstream(SubscriptionObserver downstream, CancellableToken subscription, Object value) {
            downstream.onNext(subscription, value);
        }
    }

    /**
     * Base for callbacks that must serialise events: value, error and completion become tasks on
     * one serial queue, and each task checks the token before delivering.
     */
    public static abstract class QueuedCallback extends DecoratingCallback {
        /**
         * A serial queue over the immediate queue, shared with subclass tasks such as timer fires
         * so all run in order.
         */
        protected final SerialQueue queue = new SerialQueue(ImmediateQueue.getInstance());

        public QueuedCallback(SubscriptionObserver downstream) {
            super(downstream);
        }

        /**
         * Not final, so subclasses such as debounce and sample can handle values outside the
         * queue.
         */
        public void onNext(final CancellableToken subscription, final Object value) {
            this.queue.add(new BaseTask(Task.Priority.NORMAL){

                @Override
                public void run() {
                    QueuedCallback.this.onNextInternal(subscription, value);
                }
            });
        }

        /**
         * Final so every error goes through the queue; subclasses hook onErrorInternal instead.
         */
        public final void onError(final ErrorInfo error) {
            this.queue.add(new BaseTask(Task.Priority.NORMAL){

                @Override
                public void run() {
                    QueuedCallback.this.onErrorInternal(error);
                }
            });
        }

        public final void onCompleted() {
            this.queue.add(new BaseTask(Task.Priority.NORMAL){

                @Override
                public void run() {
                    QueuedCallback.this.onCompletedInternal();
                }
            });
        }

        /**
         * Each internal handler drops its event once this layer's token is cancelled, so nothing
         * is delivered after cancel.
         */
        protected void onCompletedInternal() {
            this.checkSubscription();
            if (this.getSubscription().isCancelled()) return;
            this.downstream.onCompleted();
        }

        protected void onErrorInternal(ErrorInfo error) {
            this.checkSubscription();
            if (this.getSubscription().isCancelled()) return;
            this.downstream.onError(error);
        }

        protected void onNextInternal(CancellableToken subscription, Object value) {
            this.checkSubscription();
            if (this.getSubscription().isCancelled()) return;
            this.onEventDownstream(this.downstream, subscription, value);
        }
    }

    /**
     * Subscriber that gives each value its own child queue and cancels the previous one, scoping
     * per-value work to the lifetime of that value.
     */
    abstract static class ChildManagedCallback extends BaseCallback {
        /**
         * The child queue of the most recent value, replaced on each new value.
         */
        private final AtomicReference<CancellableQueue> pendingCancellable = new AtomicReference();
        /**
         * Parent of every per-value queue; registered in the caller's queue so cancelling that
         * queue cancels them all.
         */
        private final CancellableQueue childCancellable = new CancellableQueue();

        ChildManagedCallback(CancellableQueue parentQueue) {
            super(parentQueue);
            parentQueue.add(this.childCancellable);
        }

        /**
         * Example: value A gets queue qA; when B arrives, qB is added, qA is cancelled and pruned,
         * and B's handler receives qB.
         */
        @Override
        protected final void onNextQueued(Object value) {
            CancellableQueue childQueue = new CancellableQueue();
            this.childCancellable.add(childQueue);
            CancellableQueue previousQueue = this.pendingCancellable.getAndSet(childQueue);
            if (previousQueue != null) {
                previousQueue.cancel();
                this.childCancellable.removeCancelled();
            }
            this.onNextScoped(childQueue, value);
        }

        protected abstract void onNextScoped(CancellableQueue childQueue, Object value);
    }

    /**
     * Holds the parent object weakly and drops values once it has been collected.
     */
    abstract static class ParentValueCallback extends ChildManagedCallback {
        private final WeakRef ref;

        ParentValueCallback(CancellableQueue parentQueue, Object callback) {
            super(parentQueue);
            this.ref = new WeakRef(callback);
        }

        @Override
        protected final void onNextScoped(CancellableQueue childQueue, Object value) {
            Object callback = this.ref.get();
            if (callback == null) return;
            this.onValueWithParent(childQueue, value, callback);
        }

        protected abstract void onValueWithParent(CancellableQueue childQueue, Object value, Object parent);
    }

    /**
     * Like ParentValueCallback but without per-value child queues: values go to onValueWithParent
     * while the parent is alive.
     */
    abstract static class ParentCallback extends BaseCallback implements HasDebugId {
        private final WeakRef ref;

        ParentCallback(CancellableQueue parentQueue, Object callback) {
            super(parentQueue);
            this.ref = new WeakRef(callback);
        }

        @Override
        protected final void onNextQueued(Object value) {
            Object callback = this.ref.get();
            if (callback == null) return;
            this.onValueWithParent(value, callback);
        }

        /**
         * Returns the debug description of the parent, used inside getDebugId strings.
         */
        public String getSubscription() {
            return DebugIds.describe(this.ref.get());
        }

        protected abstract void onValueWithParent(Object value, Object parent);
    }

    /**
     * Base for the queue-bound subscribers: values go to onNextQueued, and the token from
     * onSubscribe is added to the caller's queue.
     */
    abstract static class BaseCallback implements SubscriptionObserver {
        private CancellableToken subscription;
        private final CancellableQueue cancellable;

        BaseCallback(CancellableQueue parentQueue) {
            this.cancellable = Preconditions.checkNotNull(parentQueue);
        }

        protected abstract void onNextQueued(Object value);

        /**
         * Final so every value takes the onNextQueued path; the token argument is not used.
         */
        public final void onNext(CancellableToken subscription, Object value) {
            this.onNextQueued(value);
        }

        /**
         * Errors and completion are ignored unless a subclass overrides them.
         */
        public void onError(ErrorInfo error) {
        }

        /**
         * Adding the token to the caller's queue is what binds the subscription's lifetime to that
         * queue.
         */
        public void onSubscribe(CancellableToken token) {
            this.subscription = token;
            this.cancellable.add(token);
        }

        public void onCompleted() {
        }
    }

    /**
     * Subscribes without reacting to values, keeping the subscription active until the queue is
     * cancelled.
     */
    private static class EmptySubscriber extends BaseCallback {
        public EmptySubscriber(CancellableQueue parentQueue) {
            super(parentQueue);
        }

        @Override
        protected void onNextQueued(Object value) {
        }
    }

    /**
     * Forwards values to the consumer and ignores error and completion.
     */
    private static class NextSubscriber extends BaseCallback implements HasDebugId {
        private final ErrorConsumer onNext;

        public NextSubscriber(CancellableQueue parentQueue, ErrorConsumer onNext) {
            super(parentQueue);
            this.onNext = onNext;
        }

        @Override
        protected void onNextQueued(Object value) {
            this.onNext.accept(value);
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.onNext);
        }
    }

    /**
     * Forwards values and errors; completion is ignored.
     */
    private static class ErrorNextSubscriber extends BaseCallback implements HasDebugId {
        private final ErrorConsumer onNext;
        private final ErrorConsumer onError;

        public ErrorNextSubscriber(CancellableQueue parentQueue, ErrorConsumer onNext, ErrorConsumer onError) {
            super(parentQueue);
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        protected void onNextQueued(Object value) {
            this.onNext.accept(value);
        }

        public void onError(ErrorInfo error) {
            this.onError.accept(error);
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.onNext);
        }
    }

    /**
     * Forwards values, errors and completion to their handlers.
     */
    private static class ErrorCompleteSubscriber extends BaseCallback implements HasDebugId {
        private final ErrorConsumer onNext;
        private final ErrorConsumer onError;
        private final Action onComplete;

        public ErrorCompleteSubscriber(CancellableQueue parentQueue, ErrorConsumer onNext, ErrorConsumer onError, Action onSuccess) {
            super(parentQueue);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onSuccess;
        }

        @Override
        protected void onNextQueued(Object value) {
            this.onNext.accept(value);
        }

        public void onError(ErrorInfo error) {
            this.onError.accept(error);
        }

        public void onCompleted() {
            this.onComplete.run();
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.onNext);
        }
    }

    /**
     * Forwards all four events to one listener, after registering the token in the queue.
     */
    private static class ListenerSubscriber extends BaseCallback implements HasDebugId {
        private final EventObserver listener;

        public ListenerSubscriber(CancellableQueue parentQueue, EventObserver listener) {
            super(parentQueue);
            this.listener = listener;
        }

        @Override
        protected void onNextQueued(Object value) {
            this.listener.onNext(value);
        }

        public void onError(ErrorInfo error) {
            this.listener.onError(error);
        }

        /**
         * The token is registered before the listener sees it, so the queue can cancel it even if
         * the listener fails.
         */
        public void onSubscribe(CancellableToken token) {
            super.onSubscribe(token);
            this.listener.onSubscribe(token);
        }

        public void onCompleted() {
            this.listener.onCompleted();
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.listener);
        }
    }

    /**
     * Sends each value with the parent to the pair consumer while the parent is alive, and
     * forwards error and completion.
     */
    private static class ParentCallbacksSubscriber extends ParentCallback {
        private final PairConsumer pairConsumer;
        private final ErrorConsumer onError;
        private final Action onComplete;

        public ParentCallbacksSubscriber(CancellableQueue parentQueue, Object callback, PairConsumer pairConsumer, ErrorConsumer onError, Action onSuccess) {
            super(parentQueue, callback);
            this.pairConsumer = pairConsumer;
            this.onError = onError;
            this.onComplete = onSuccess;
        }

        public void onError(ErrorInfo error) {
            this.onError.accept(error);
        }

        public void onCompleted() {
            this.onComplete.run();
        }

        @Override
        protected void onValueWithParent(Object value, Object parent) {
            this.pairConsumer.accept(value, parent);
        }

        /**
         * Debug id combines the consumer's and the parent's descriptions.
         */
        @Override
        public String getDebugId() {
            return DebugIds.describe(this.pairConsumer) + "+Parent=" + super.getSubscription();
        }
    }

    /**
     * Parent-scoped subscriber that forwards values and errors; completion is ignored.
     */
    private static class ParentErrorSubscriber extends ParentCallback {
        private final PairConsumer pairConsumer;
        private final ErrorConsumer onError;

        public ParentErrorSubscriber(CancellableQueue parentQueue, Object callback, PairConsumer pairConsumer, ErrorConsumer onError) {
            super(parentQueue, callback);
            this.pairConsumer = pairConsumer;
            this.onError = onError;
        }

        public void onError(ErrorInfo error) {
            this.onError.accept(error);
        }

        @Override
        protected void onValueWithParent(Object value, Object parent) {
            this.pairConsumer.accept(value, parent);
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.pairConsumer) + "+Parent=" + super.getSubscription();
        }
    }

    /**
     * Parent-scoped subscriber for values only.
     */
    private static class ParentNextSubscriber extends ParentCallback {
        private final PairConsumer pairConsumer;

        public ParentNextSubscriber(CancellableQueue parentQueue, Object callback, PairConsumer pairConsumer) {
            super(parentQueue, callback);
            this.pairConsumer = pairConsumer;
        }

        @Override
        protected void onValueWithParent(Object value, Object parent) {
            this.pairConsumer.accept(value, parent);
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.pairConsumer) + "+Parent=" + super.getSubscription();
        }
    }

    private static class ParentOnlySubscriber extends ParentCallback {
        public ParentOnlySubscriber(CancellableQueue parentQueue, Object parent, EventPayloadMarker payloadMarker) {
            super(parentQueue, parent);
        }

        @Override
        public void onError(ErrorInfo error) {
            throw null;
        }

        @Override
        public void onSubscribe(CancellableToken token) {
            super.onSubscribe(token);
            throw null;
        }

        @Override
        public void onCompleted() {
            throw null;
        }

        @Override
        protected void onValueWithParent(Object value, Object parent) {
            throw null;
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(null) + "+Parent=" + super.getSubscription();
        }
    }

    private static class UnimplementedChildSubscriber extends ChildManagedCallback implements HasDebugId {
        public UnimplementedChildSubscriber(CancellableQueue parentQueue, EventMarker marker) {
            super(parentQueue);
        }

        @Override
        public void onError(ErrorInfo error) {
            throw null;
        }

        @Override
        public void onSubscribe(CancellableToken token) {
            super.onSubscribe(token);
            throw null;
        }

        @Override
        public void onCompleted() {
            throw null;
        }

        @Override
        protected void onNextScoped(CancellableQueue childQueue, Object value) {
            throw null;
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(null);
        }
    }

    private static class ParentSubscriber extends ParentValueCallback implements HasDebugId {
        public ParentSubscriber(CancellableQueue parentQueue, Object callback, ChildManagerFactory childManagerFactory) {
            super(parentQueue, callback);
        }

        @Override
        protected void onValueWithParent(CancellableQueue childQueue, Object value, Object parent) {
            throw null;
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(null);
        }
    }

    private static class ParentValueSubscriber extends ParentValueCallback implements HasDebugId {
        private final ErrorConsumer onError;

        public ParentValueSubscriber(CancellableQueue parentQueue, Object callback, ChildManagerFactory childManagerFactory, ErrorConsumer onError) {
            super(parentQueue, callback);
            this.onError = onError;
        }

        public void onError(ErrorInfo error) {
            this.onError.accept(error);
        }

        @Override
        protected void onValueWithParent(CancellableQueue childQueue, Object value, Object parent) {
            throw null;
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(null);
        }
    }

    private static class ParentCallbackSubscriber extends ParentValueCallback implements HasDebugId {
        private final ErrorConsumer onError;
        private final Action onComplete;

        public ParentCallbackSubscriber(CancellableQueue parentQueue, Object callback, ChildManagerFactory childManagerFactory, ErrorConsumer onError, Action onSuccess) {
            super(parentQueue, callback);
            this.onError = onError;
            this.onComplete = onSuccess;
        }

        public void onError(ErrorInfo error) {
            this.onError.accept(error);
        }

        public void onCompleted() {
            this.onComplete.run();
        }

        @Override
        protected void onValueWithParent(CancellableQueue childQueue, Object value, Object parent) {
            throw null;
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(null);
        }
    }

    /**
     * Hands each value and its child queue to the consumer; error and completion are ignored.
     */
    private static class ChildManagerNotifySubscriber extends ChildManagedCallback implements HasDebugId {
        private final PairConsumer pairConsumer;

        public ChildManagerNotifySubscriber(CancellableQueue parentQueue, PairConsumer pairConsumer) {
            super(parentQueue);
            this.pairConsumer = pairConsumer;
        }

        @Override
        protected void onNextScoped(CancellableQueue childQueue, Object value) {
            this.pairConsumer.accept(value, childQueue);
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.pairConsumer);
        }
    }

    /**
     * Child-queue subscriber that also forwards errors.
     */
    private static class ChildManagerCallbackSubscriber extends ChildManagedCallback implements HasDebugId {
        private final PairConsumer pairConsumer;
        private final ErrorConsumer onError;

        public ChildManagerCallbackSubscriber(CancellableQueue parentQueue, PairConsumer pairConsumer, ErrorConsumer onError) {
            super(parentQueue);
            this.pairConsumer = pairConsumer;
            this.onError = onError;
        }

        public void onError(ErrorInfo error) {
            this.onError.accept(error);
        }

        @Override
        protected void onNextScoped(CancellableQueue childQueue, Object value) {
            this.pairConsumer.accept(value, childQueue);
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.pairConsumer);
        }
    }

    /**
     * Child-queue subscriber that forwards values, errors and completion.
     */
    private static class ChildManagerActionSubscriber extends ChildManagedCallback implements HasDebugId {
        private final PairConsumer pairConsumer;
        private final ErrorConsumer onError;
        private final Action onComplete;

        public ChildManagerActionSubscriber(CancellableQueue parentQueue, PairConsumer pairConsumer, ErrorConsumer onError, Action onSuccess) {
            super(parentQueue);
            this.pairConsumer = pairConsumer;
            this.onError = onError;
            this.onComplete = onSuccess;
        }

        public void onError(ErrorInfo error) {
            this.onError.accept(error);
        }

        public void onCompleted() {
            this.onComplete.run();
        }

        @Override
        protected void onNextScoped(CancellableQueue childQueue, Object value) {
            this.pairConsumer.accept(value, childQueue);
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(this.pairConsumer);
        }
    }

    private static class ChildManagerSubscriber extends ParentValueCallback implements HasDebugId {
        public ChildManagerSubscriber(CancellableQueue parentQueue, Object parent, EventTypeMarker classNotifyMarker) {
            super(parentQueue, parent);
        }

        @Override
        public void onError(ErrorInfo error) {
            throw null;
        }

        @Override
        public void onSubscribe(CancellableToken token) {
            super.onSubscribe(token);
            throw null;
        }

        @Override
        public void onCompleted() {
            throw null;
        }

        @Override
        protected void onValueWithParent(CancellableQueue childQueue, Object value, Object parent) {
            throw null;
        }

        @Override
        public String getDebugId() {
            return DebugIds.describe(null);
        }
    }

}
