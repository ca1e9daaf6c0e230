/*
 * Wraps the first outcome of an observable as a promise. createPromise subscribes to the upstream
 * and settles once, pushing either one value and then completion, or an error, into an inner
 * subject that every subscriber reads. The then, onSuccess and onError family goes through chain.
 * chain maps one promise's outcome to a new promise and forwards that promise's result into the
 * next link. A depth counter routes some links through the observeOnStrategy scheduler. Each
 * promise carries a PromiseDescriber that builds a nested JSON description of the chain, cut down
 * to a placeholder once the promise settles, and a second settlement is reported to
 * alreadyCompletedStrategy.
 */
package com.dralanor.scratch.core.event;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.configuration.ScratchConfiguration;
import app.diagnostics.DebugIds;
import action.Action;
import app.events2.DefaultSchedulerProvider;
import app.events2.ErrorConsumer;
import app.events2.EventTransformer;
import app.events2.LogSink;
import app.events2.Mapper;
import app.events2.MarkerInterface;
import app.events2.SchedulerProvider;
import app.events2.WeakSubscription;
import app.operation.BaseTask;
import app.operation.CancelledError;
import app.operation.DispatchQueue;
import app.operation.ErrorInfo;
import app.operation.ImmediateQueue;
import app.operation.SerialQueue;
import app.operation.Task;
import app.operation.TaskQueue;
import app.json.JsonObject;
import app.json.MapWriter;
import ref.WeakRef;

public class UserDataSource extends SCRATCHObservable.ObservableWithDefaultQueue implements DebugIds.HasDebugId {
    /**
     * When true, settled promises keep describing their full upstream chain instead of switching
     * to the settledPromise placeholder.
     */
    public static boolean debugDescribeEntireChain = false;

    /**
     * Shared do-nothing consumer, used as the error side of onSuccess.
     */
    private static final ErrorConsumer noopConsumer = new NoopConsumer();
    /**
     * Placeholder upstream that chained describers point to after settlement; its describer writes
     * only a name. It uses the explicit-depth constructor because observeOnStrategy, declared
     * below, is still null while this static field is initialised.
     */
    private static final UserDataSource settledPromise = new UserDataSource(new SettledChainDescriber(), 1);
    /**
     * Public and non-final; receives the message when a promise is settled a second time, and the
     * default strategy throws.
     */
    public static LogSink alreadyCompletedStrategy = new AlreadyCompletedThrowingStrategy();
    /**
     * Supplies both the starting queue depth of new promises, through getPriority, and the
     * scheduler that chain switches to once a depth reaches zero.
     */
    public static SchedulerProvider observeOnStrategy = new DefaultSchedulerProvider(10);

    /**
     * Set by the first dispatchSuccess or dispatchError; the compareAndSet there lets only one
     * settlement through.
     */
    private final AtomicBoolean isCompleted = new AtomicBoolean();
    private final AtomicBoolean isCancelled = new AtomicBoolean();
    /**
     * Counts down as chain is called on this promise; chain uses it to decide when a link is
     * observed on the scheduler.
     */
    private final AtomicInteger remainingAllowedQueueDepth;
    /**
     * Inner subject holding the outcome; all subscribe overloads read from it rather than from the
     * upstream.
     */
    private final SimpleObservable observableResult;
    /**
     * Cancelled each time a dispatch finishes without the completion strategy throwing.
     */
    private final WeakSubscription selfRetainedReference;
    private PromiseDescriber promiseDescriber;

    private UserDataSource(PromiseDescriber promiseDescriber) {
        // Starting depth is taken from observeOnStrategy at construction time.
        this(promiseDescriber, observeOnStrategy.getPriority());
    }

    private UserDataSource(PromiseDescriber promiseDescriber, int remainingAllowedQueueDepth) {
        super(null);

        this.remainingAllowedQueueDepth = new AtomicInteger(remainingAllowedQueueDepth);
        this.observableResult = ObservableFactory.newSubject();
        this.observableResult.setName("promiseInnerResultObservable");
        // The subject's extra describer reaches back to this promise through WeakPromiseDescriber,
        // so describing the subject also writes the promise's own description.
        this.observableResult.setAdditionalDescriber(new WeakPromiseDescriber(this, promiseDescriber));

        this.promiseDescriber = promiseDescriber;

        this.selfRetainedReference = new WeakSubscription(this);
    }

    /**
     * Returns the shared stateless mapper that turns an observable into a promise of its first()
     * element.
     */
    public static <T> Mapper fromFirst() {
        return FirstObservableMapper.getInstance();
    }

    /**
     * Like fromFirst(), but every promise the mapper creates ties its subscriptions to
     * cancellableQueue.
     */
    public static <T> Mapper fromFirst(final CancellableQueue cancellableQueue) {
        return new FirstSingleMapper(cancellableQueue);
    }

    public static <T> UserDataSource fromSingle(SCRATCHObservable.ObservableWithDefaultQueue observable) {
        return fromSingle(observable, null);
    }

    public static <T> UserDataSource fromSingle(SCRATCHObservable.ObservableWithDefaultQueue observable, CancellableQueue cancellableQueue) {
        return createPromise(observable, cancellableQueue, createDescriber(observable));
    }

    /**
     * Describes a fromSingle promise by its state and the upstream observable's own description.
     * It is not a BasePromiseDescriber, so settlement does not cut this description down.
     */
    private static PromiseDescriber createDescriber(final SCRATCHObservable.ObservableWithDefaultQueue observable) {
        class FromSingleDescriber implements PromiseDescriber, DebugIds.HasDebugId {
            @Override
            public void describe2(UserDataSource promise, MapWriter writer) {
                writer.put("name", "SCRATCHPromise.fromSingle");
                writer.put("completion", observableResultOf(promise).completion + "");
                writer.put("resolvedValue", observableResultOf(promise).getLastResult() + "");
                writer.putObject("upstream", observable.describe());
            }

            @Override
            public String getDebugId() {
                return "PromiseDescriber@" + DebugIds.describe(observable);
            }
        }
        return new FromSingleDescriber();
    }

    /**
     * Creates the promise and subscribes it to observable. Results, errors and cancellation all
     * pass through one SerialQueue over the immediate queue. The cancelled and completed flags
     * they share decide which of them settles the promise.
     */
    private static UserDataSource createPromise(final SCRATCHObservable.ObservableWithDefaultQueue observable, final CancellableQueue cancellableQueue, PromiseDescriber promiseDescriber) {
        final UserDataSource promise = new UserDataSource(promiseDescriber);
        final CancellableQueue subscriptions = new CancellableQueue();

        // Ties this promise's subscriptions to the caller's queue when one is given.
        if (cancellableQueue != null) {
            cancellableQueue.add(subscriptions);
        }

        final ImmediateQueue immediateQueue = ImmediateQueue.getInstance();
        final SerialQueue serialQueue = new SerialQueue(immediateQueue);

        final AtomicBoolean cancelled = new AtomicBoolean();
        final AtomicBoolean completed = new AtomicBoolean();
        class SuccessHandler implements ErrorConsumer, DebugIds.HasDebugId {
            @Override
            public void accept(Object result) {
                // A value arriving after the cancel task has set cancelled is dropped.
                if (!cancelled.get()) {
                    completed.set(true);
                    promise.dispatchSuccess(result);
                    // completed is set before this, so if the CancellationHandler's task runs
                    // afterwards it only marks cancelled and dispatches no CancelledError.
                    subscriptions.cancel();
                }
            }

            @Override
            public String getDebugId() {
                return "PromiseSuccess@" + DebugIds.describe(promise);
            }
        }
        class ErrorHandler implements ErrorConsumer<ErrorInfo>, DebugIds.HasDebugId {
            @Override
            public void accept(ErrorInfo error) {
                // Same guard as the success side: an error after cancellation is ignored.
                if (!cancelled.get()) {
                    completed.set(true);
                    promise.dispatchError(error);
                    subscriptions.cancel();
                }
            }

            @Override
            public String getDebugId() {
                return "PromiseError@" + DebugIds.describe(promise);
            }
        }
        // Observing on serialQueue puts both handlers on the same queue that the cancel task uses.
        observable
                .observeOn(serialQueue)
                .subscribe(subscriptions, new SuccessHandler(), new ErrorHandler());

        // Added after subscribing; if subscriptions is cancelled before any outcome, this rejects
        // the promise with CancelledError.
        subscriptions.add(new CancellationHandler(serialQueue, cancelled, completed, promise, subscriptions));

        return promise;
    }

    /**
     * Lets the static describer classes read a promise's completion state and last result.
     */
    static SimpleObservable observableResultOf(final UserDataSource promise) {
        return promise.observableResult;
    }

    /**
     * Goes through createPromise over an errorOnce observable, so it settles on the same
     * ErrorHandler path as any other promise.
     */
    public static <T> UserDataSource rejected(ErrorInfo error) {
        return createPromise(ObservableFactory.errorOnce(error), null, new RejectedDescriber(error));
    }

    public static <T> UserDataSource resolved(T value) {
        // Settles through the SuccessHandler path with the single value from just(value); the
        // describer records that value.
        return createPromise(ObservableFactory.just(value), null, new ResolvedDescriber(value));
    }

    @Override
    public void cleanup() {
        // Only the inner subject is cleaned up; upstream subscriptions are left as they are.
        observableResult.cleanup();
    }

    public final <R> UserDataSource composePromise(EventTransformer transformer) {
        // Hands this promise to the transformer, which builds and returns the new promise.
        return transformer.transform(this);
    }

    public final <R> R convertPromise(Mapper mapper) {
        // Unchecked cast: the caller's R must match the type the mapper actually returns.
        return (R) mapper.apply(this);
    }

    @Override
    public JsonObject describe() {
        // A fresh writer from the storage factory, filled in by the current describer, which may
        // already have been switched to the settled placeholder.
        MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
        promiseDescriber.describe2(this, writer);
        return writer;
    }

    protected void dispatchError(ErrorInfo error) {
        if (!isCompleted.compareAndSet(false, true)) {
            // With the default strategy this call throws, so the selfRetainedReference cancel
            // below is skipped on this path.
            UserDataSource.alreadyCompletedStrategy.log("Promise is already completed.\nCompletion: " + observableResult.completion + "\nPromise: " + describe());
        } else {
            // Once settled, stop describing the upstream chain unless the whole chain is wanted
            if (!debugDescribeEntireChain && promiseDescriber instanceof BasePromiseDescriber) {
                ((BasePromiseDescriber) promiseDescriber).setPromise(settledPromise);
            }
            // Error goes to the inner subject only after the describer is cut, so anyone
            // describing on error already sees the short form.
            observableResult.dispatchOnError(error);
        }
        // Runs after either branch as long as the strategy returns normally.
        selfRetainedReference.cancel();
    }

    protected void dispatchSuccess(Object result) {
        if (!isCompleted.compareAndSet(false, true)) {
            // Same double-settlement report as dispatchError, with the same effect on the cancel
            // below.
            UserDataSource.alreadyCompletedStrategy.log("Promise already completed.\nCompletion: " + observableResult.completion + "\nPromise: " + describe());
        } else if (!isCancelled.get()) {
            // Same description cut as in dispatchError, dropping this describer's reference to the
            // upstream promise.
            if (!debugDescribeEntireChain && promiseDescriber instanceof BasePromiseDescriber) {
                ((BasePromiseDescriber) promiseDescriber).setPromise(settledPromise);
            }
            // The value is emitted before completion, and isCompleted lets this happen at most
            // once, so subscribers see one value and then the end of the stream.
            observableResult.notifyEvent(result);
            observableResult.dispatchOnCompleted();
        }

        selfRetainedReference.cancel();
    }

    @Override
    public SCRATCHObservable.CancellableToken subscribe(SCRATCHObservable.Observer2 observer) {
        // Subscribers attach to the inner subject, so they receive the outcome even when they
        // subscribe after settlement, as far as the subject replays it.
        return observableResult.subscribe(observer);
    }

    @Override
    public SCRATCHObservable.CancellableToken subscribe(SCRATCHObservable.Observer2 observer, DispatchQueue queue) {
        // Delivery moves onto queue because the subject is observed on it before subscribing.
        return observableResult.observeOn(queue).subscribe(observer);
    }

    @Override
    public UserDataSource debug(final String name, SCRATCHObservable.DebugOption... options) {
        // The base class's debug observable becomes a new promise whose describer points back at
        // this one.
        return createPromise(super.debug(name, options), null, new DebugDescriber(this));
    }

    @Override
    public UserDataSource describeWith(final Mapper descriptionMapper) {
        // The new promise's description is whatever descriptionMapper builds from this promise.
        return createPromise(super.describeWith(descriptionMapper), null, new DescriptionOverrideDescriber(this, descriptionMapper));
    }

    @Override
    protected void doDescribe(MapWriter writer) {
        writer.put("name", name);
        writer.putObject("observableResult", observableResult.describe());
    }

    @Override
    public String getDebugId() {
        return "SCRATCHPromise." + DebugIds.describe(observableResult);
    }

    @Override
    public UserDataSource map(final Mapper mapper) {
        // The mapped observable becomes a new promise; the map function's cleaned name is kept for
        // descriptions.
        return createPromise(super.map(mapper), null, new MapDescriber(this, cleanFunctionName(mapper.toString())));
    }

    @Override
    public UserDataSource observeOn(TaskQueue taskQueue) {
        // chain also calls this once a depth counter reaches zero, so that hop shows up as an
        // observeOn link in descriptions.
        return createPromise(super.observeOn(taskQueue), null, new ObserveOnDescriber(this, taskQueue.toString()));
    }

    public UserDataSource onError(ErrorConsumer onError) {
        // A fresh NoopConsumer on the success side lets values pass; the error still propagates
        // because ThenErrorMapper returns rejected(error) after calling onError.
        return thenWithDescriber(
                new NoopConsumer(),
                onError,
                new ThenDescriber(this, "onError", "---", cleanFunctionName(onError.toString())));

    }

    public UserDataSource onErrorReturn(Mapper<ErrorInfo, UserDataSource> mapper) {
        // Values pass through ResolvingMapper; errors are replaced by whatever promise mapper
        // returns, so the next link can resolve after an error.
        return chain(new ResolvingMapper(), mapper, new ThenDescriber(this, "onErrorReturn", "---", cleanFunctionName(mapper.toString())));
    }

    public UserDataSource onSettled(final Action action) {
        // Runs action on either outcome; thenWithDescriber then passes the original value or error
        // on unchanged.
        return thenWithDescriber(new ErrorConsumer() {
                                     @Override
                                     public void accept(Object value) {
                                         action.run();
                                     }
                                 },
                new ErrorConsumer<ErrorInfo>() {
                    @Override
                    public void accept(ErrorInfo errorInfo) {
                        action.run();
                    }
                },
                new SettledCallbackDescriber(this, "onSettled", "action", cleanFunctionName(action.toString())));
    }

    public <U> UserDataSource onSettledReturn(final MarkerInterface supplier) {
        return chain(new Mapper<Object, UserDataSource>() {
                         @Override
                         public UserDataSource apply(Object value) {
                             throw null;
                         }
                     },
                new Mapper<ErrorInfo, UserDataSource>() {
                    @Override
                    public UserDataSource apply(ErrorInfo value) {
                        throw null;
                    }
                },
                new SettledCallbackDescriber(this, "onSettledReturn", "supplier", cleanFunctionName(supplier.toString())));
    }

    public UserDataSource onSuccess(ErrorConsumer onSuccess) {
        // Errors pass through untouched via the shared noopConsumer.
        return thenWithDescriber(
                onSuccess,
                noopConsumer,
                new ThenDescriber(this, "onSuccess", cleanFunctionName(onSuccess.toString()), "---"));
    }

    public <U> UserDataSource onSuccessReturn(Mapper mapper) {
        // A value is replaced by the promise mapper returns, which ChoiceListData uses to turn a
        // result into a resolved or rejected promise; errors go through RejectingMapper unchanged.
        return chain(mapper, new RejectingMapper(), new ThenDescriber(this, "onSuccessReturn", cleanFunctionName(mapper.toString()), "---"));
    }

    public UserDataSource then(ErrorConsumer onSuccess, ErrorConsumer onError) {
        // Both consumers only observe; the outcome reaches the next link unchanged.
        return thenWithDescriber(
                onSuccess,
                onError,
                new ThenDescriber(this, "then", cleanFunctionName(onSuccess.toString()), cleanFunctionName(onError.toString())));
    }

    public <U> UserDataSource thenReturn(Mapper<Object, UserDataSource> successMapper, Mapper<ErrorInfo, UserDataSource> errorMapper) {
        // Both sides replace the outcome with the mapper's promise, so either outcome can become a
        // success or an error.
        return chain(successMapper, errorMapper, new ThenDescriber(this, "thenReturn", cleanFunctionName(successMapper.toString()), cleanFunctionName(errorMapper.toString())));
    }

    private static class FirstObservableMapper implements Mapper<SCRATCHObservable, UserDataSource> {
        private static final FirstObservableMapper INSTANCE = new FirstObservableMapper();

        public static Mapper<SCRATCHObservable, UserDataSource> getInstance() {
            return INSTANCE;
        }

        @Override
        public UserDataSource apply(SCRATCHObservable observable) {
            return fromSingle(observable.first());
        }
    }

    /**
     * Keeps the queue so each promise it builds can be cancelled through it.
     */
    private static class FirstSingleMapper implements Mapper<SCRATCHObservable, UserDataSource> {
        private final CancellableQueue cancellableQueue;

        private FirstSingleMapper(CancellableQueue cancellableQueue) {
            this.cancellableQueue = cancellableQueue;
        }

        @Override
        public UserDataSource apply(SCRATCHObservable observable) {
            return fromSingle(observable.first(), cancellableQueue);
        }
    }

    /**
     * Builds the next link. This promise's outcome is passed to successMapper or errorMapper, the
     * promise that mapper returns is subscribed, and its outcome settles next. next is returned at
     * once and settles later.
     */
    private UserDataSource chain(final Mapper<Object, UserDataSource> successMapper, final Mapper<ErrorInfo, UserDataSource> errorMapper, PromiseDescriber promiseDescriber) {
        UserDataSource next;

        // Worked depth example with a starting depth of 3. chain on p0 leaves p0 at 2 and gives p1
        // 2. p1 gives p2 1. p2 drops to 0 and gives p3 0. chain on p3, already 0, gives p4 a fresh
        // default depth. Each call on the same promise takes one more from its own counter.
        if (remainingAllowedQueueDepth.get() == 0) {
            next = new UserDataSource(promiseDescriber);
        } else {
            next = new UserDataSource(promiseDescriber, remainingAllowedQueueDepth.decrementAndGet());
        }

        // Holds the subscription to this promise and to each inner promise the mappers return.
        final CancellableQueue cancellableQueue = new CancellableQueue();
        final UserDataSource finalNext = next;

        class SuccessWrapper implements ErrorConsumer, DebugIds.HasDebugId {
            @Override
            public void accept(Object result) {
                class InnerSuccessHandler implements ErrorConsumer, DebugIds.HasDebugId {
                    @Override
                    public void accept(Object value) {
                        // The inner promise's value settles next directly.
                        finalNext.dispatchSuccess(value);
                    }

                    @Override
                    public String getDebugId() {
                        return DebugIds.describe(finalNext);
                    }
                }
                class InnerErrorHandler implements ErrorConsumer<ErrorInfo>, DebugIds.HasDebugId {
                    @Override
                    public void accept(ErrorInfo value) {
                        // An inner rejection rejects next.
                        finalNext.dispatchError(value);
                    }

                    @Override
                    public String getDebugId() {
                        return "PromiseError@" + DebugIds.describe(finalNext);
                    }
                }
                // The mapper runs only when this promise succeeds, and the promise it returns is
                // subscribed into the same queue as this one.
                successMapper.apply(result).subscribe(cancellableQueue, new InnerSuccessHandler(), new InnerErrorHandler());
            }

            @Override
            public String getDebugId() {
                return "PromiseSuccessWrapper@" + DebugIds.describe(successMapper);
            }
        }
        SuccessWrapper successWrapper = new SuccessWrapper();

        class ErrorWrapper implements ErrorConsumer<ErrorInfo>, DebugIds.HasDebugId {
            @Override
            public void accept(ErrorInfo result) {
                class InnerSuccessHandler2 implements ErrorConsumer, DebugIds.HasDebugId {
                    @Override
                    public void accept(Object value) {
                        finalNext.dispatchSuccess(value);
                    }

                    @Override
                    public String getDebugId() {
                        return DebugIds.describe(finalNext);
                    }
                }
                class InnerErrorHandler2 implements ErrorConsumer<ErrorInfo>, DebugIds.HasDebugId {
                    @Override
                    public void accept(ErrorInfo value) {
                        // If errorMapper returns a rejected promise, next rejects with that error.
                        finalNext.dispatchError(value);
                    }

                    @Override
                    public String getDebugId() {
                       return "PromiseError@" + DebugIds.describe(finalNext);
                    }
                }
                // An error can become a success here: if errorMapper returns a resolved promise,
                // next resolves.
                errorMapper.apply(result).subscribe(cancellableQueue, new InnerSuccessHandler2(), new InnerErrorHandler2());
            }

            @Override
            public String getDebugId() {
                return "PromiseError@" + DebugIds.describe(errorMapper);
            }
        }
        ErrorWrapper errorWrapper = new ErrorWrapper();

        // Once the allowed queue depth is used up, observe on the strategy's queue instead
        UserDataSource thisObservable = this;
        // Continuing the example: p2 and p3 are at 0 here, so their links subscribe through the
        // scheduler, while p0 and p1, at 2 and 1, subscribe directly.
        if (remainingAllowedQueueDepth.get() <= 0) {
            thisObservable = observeOn(observeOnStrategy.getScheduler());
        }

        // Connect our success and error observer wrappers
        thisObservable.subscribe(cancellableQueue, successWrapper, errorWrapper);

        return next;
    }

    /**
     * Turns side-effect consumers into mappers for chain: each runs its consumer and then returns
     * a new resolved or rejected promise holding the same value or error.
     */
    public UserDataSource thenWithDescriber(final ErrorConsumer onSuccess, final ErrorConsumer onError, PromiseDescriber promiseDescriber) {
        class ThenSuccessMapper implements Mapper<Object, UserDataSource>, DebugIds.HasDebugId {
            @Override
            public UserDataSource apply(Object value) {
                onSuccess.accept(value);
                return resolved(value);
            }

            @Override
            public String getDebugId() {
                return DebugIds.describe(onSuccess);
            }
        }

        class ThenErrorMapper implements Mapper<ErrorInfo, UserDataSource>, DebugIds.HasDebugId {
            @Override
            public UserDataSource apply(ErrorInfo errorInfo) {
                onError.accept(errorInfo);
                return rejected(errorInfo);
            }

            @Override
            public String getDebugId() {
                return DebugIds.describe(onError);
            }
        }

        return chain(new ThenSuccessMapper(), new ThenErrorMapper(), promiseDescriber);
    }

    /**
     * Describer of the settledPromise placeholder; it ends every cut-down description.
     */
    private static class SettledChainDescriber implements PromiseDescriber {
        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.put("name","SCRATCHPromise.settledUpstreamChain");
        }
    }

    /**
     * Describes a promise from rejected() by the error captured at creation.
     */
    private static class RejectedDescriber implements PromiseDescriber {
        private final ErrorInfo error;

        public RejectedDescriber(ErrorInfo error) {
            this.error = error;
        }

        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.put("name", "SCRATCHPromise.rejected");
            writer.put("error", error.toString());
        }
    }

    /**
     * Describes a promise from resolved() by the value captured at creation.
     */
    private static class ResolvedDescriber implements PromiseDescriber {
        private final Object value;

        public ResolvedDescriber(Object value) {
            this.value = value;
        }

        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.put("name", "SCRATCHPromise.resolved");
            writer.put("resolvedValue", value.toString());
        }
    }

    /**
     * Writes the callback names, this promise's completion and last result, then recurses into the
     * upstream promise's describe(). Describing the last link therefore walks back until a settled
     * placeholder or a non-chained describer stops it.
     */
    private static class ThenDescriber extends BasePromiseDescriber {
        private final String name;
        private final String onSuccessDescription;
        private final String onErrorDescription;


        public ThenDescriber(UserDataSource promise, String name, String onSuccessDescription, String onErrorDescription) {
            super(promise);
            this.name = name;
            this.onSuccessDescription = onSuccessDescription;
            this.onErrorDescription = onErrorDescription;
        }

        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.put("name", "SCRATCHPromise." + name);
            writer.put("onSuccess", onSuccessDescription);
            writer.put("onError", onErrorDescription);
            writer.put("completion", observableResultOf(promise).completion + "");
            writer.put("resolvedValue", observableResultOf(promise).getLastResult() + "");
            writer.putObject("upstreamPromise", this.promise.describe());
        }
    }

    /**
     * Same shape as ThenDescriber, but also records the queue's toString() as observeOnQueue.
     */
    private static class ObserveOnDescriber extends BasePromiseDescriber {
        private final String queueName;

        public ObserveOnDescriber(UserDataSource promise, String queueName) {
            super(promise);
            this.queueName = queueName;
        }

        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.put("name", "SCRATCHPromise.observeOn");
            writer.put("observeOnQueue", queueName);
            writer.put("completion", observableResultOf(promise).completion + "");
            writer.put("resolvedValue", observableResultOf(promise).getLastResult() + "");
            writer.putObject("upstreamPromise", this.promise.describe());
        }
    }

    /**
     * Same shape as ThenDescriber for a promise made by debug().
     */
    private static class DebugDescriber extends BasePromiseDescriber {
        public DebugDescriber(UserDataSource promise) {
            super(promise);
        }

        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.put("name", "SCRATCHPromise.debug");
            writer.put("completion", observableResultOf(promise).completion + "");
            writer.put("resolvedValue", observableResultOf(promise).getLastResult() + "");
            writer.putObject("upstreamPromise", this.promise.describe());
        }
    }

    /**
     * Same shape as ThenDescriber, plus the cleaned name of the map function.
     */
    private static class MapDescriber extends BasePromiseDescriber {
        private final String mapFunctionName;

        public MapDescriber(UserDataSource promise, String mapFunctionName) {
            super(promise);
            this.mapFunctionName = mapFunctionName;
        }

        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.put("name", "SCRATCHPromise.map");
            writer.put("mapFunction", mapFunctionName);
            writer.put("completion", observableResultOf(promise).completion + "");
            writer.put("resolvedValue", observableResultOf(promise).getLastResult() + "");
            writer.putObject("upstreamPromise", this.promise.describe());
        }
    }

    /**
     * Writes only what mapper makes of the upstream promise, ignoring the described promise. After
     * settlement mapper receives settledPromise instead, unless debugDescribeEntireChain is set.
     */
    private static class DescriptionOverrideDescriber extends BasePromiseDescriber {
        private final Mapper mapper;

        public DescriptionOverrideDescriber(UserDataSource promise, Mapper mapper) {
            super(promise);
            this.mapper = mapper;
        }

        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.putObject("descriptionOverride", (JsonObject) mapper.apply(this.promise));
        }
    }

    /**
     * Extra describer set on the inner subject. It reads the promise through promiseRef and writes
     * nothing when get() returns null.
     */
    private static class WeakPromiseDescriber implements StatefulObservable.Describer {
        private final WeakRef<UserDataSource> promiseRef;
        private final PromiseDescriber describer;

        public WeakPromiseDescriber(UserDataSource promise, PromiseDescriber describer) {
            this.promiseRef = new WeakRef<UserDataSource>(promise);
            this.describer = describer;
        }

        @Override
        public void describe3(MapWriter writer) {
            UserDataSource promise = promiseRef.get();
            if (promise != null) {
                describer.describe2(promise, writer);
            }
        }
    }

    /**
     * Error side that forwards an error as a new rejected promise.
     */
    private static class RejectingMapper implements Mapper<ErrorInfo, UserDataSource> {
        @Override
        public UserDataSource apply(ErrorInfo value) {
            return rejected(value);
        }
    }

    /**
     * Success side that forwards a value as a new resolved promise.
     */
    private static class ResolvingMapper implements Mapper<Object, UserDataSource> {
        @Override
        public UserDataSource apply(Object value) {
            return resolved(value);
        }
    }

    /**
     * Registered in a promise's subscriptions so that cancelling them rejects a still-pending
     * promise and cancels the upstream.
     */
    private static class CancellationHandler implements Subscription, Subscription.Cancelable {
        private final SerialQueue serialQueue;
        private final AtomicBoolean cancelledFlag;
        private final AtomicBoolean completedFlag;
        private final UserDataSource promise;
        private final CancellableQueue upstream;

        public CancellationHandler(SerialQueue serialQueue, AtomicBoolean cancelledFlag, AtomicBoolean completedFlag, UserDataSource promise, CancellableQueue upstream) {
            this.serialQueue = serialQueue;
            this.cancelledFlag = cancelledFlag;
            this.completedFlag = completedFlag;
            this.promise = promise;
            this.upstream = upstream;
        }

        @Override
        public void cancel() {
            // The work is queued on the serial queue rather than done inline, so it is ordered
            // with the result handlers; if a result ran first, completedFlag is set and only
            // cancelledFlag changes.
            serialQueue.add(new BaseTask(Task.Priority.NORMAL) {
                @Override
                public String getDebugId() {
                    return "PromiseCancel@" + DebugIds.describe(promise);
                }

                @Override
                public void run() {
                    cancelledFlag.set(true);
                    if (!completedFlag.get()) {
                        // Rejects before cancelling the upstream, so subscribers get
                        // CancelledError first.
                        promise.dispatchError(CancelledError.sharedInstance());
                        upstream.cancel();
                    }
                }
            });
        }

        @Override
        public boolean isReleased() {
            // Released once either flag is set, whether the promise was cancelled or completed.
            return cancelledFlag.get() || completedFlag.get();
        }
    }

    /**
     * Ignores every item; used where one side of a then should do nothing.
     */
    private static class NoopConsumer implements ErrorConsumer {
        @Override
        public void accept(Object item) {
        }
    }

    /**
     * Same shape as ThenDescriber, but writes the single callback's name under a caller-chosen
     * key.
     */
    private static class SettledCallbackDescriber extends BasePromiseDescriber {
        private final String name;
        private final String key;
        private final String value;

        public SettledCallbackDescriber(UserDataSource promise, String name, String key, String value) {
            super(promise);
            this.name = name;
            this.key = key;
            this.value = value;
        }

        @Override
        public void describe2(UserDataSource promise, MapWriter writer) {
            writer.put("name", "SCRATCHPromise." + name);
            writer.put(key, value);
            writer.put("completion", observableResultOf(promise).completion + "");
            writer.put("resolvedValue", observableResultOf(promise).getLastResult() + "");
            writer.putObject("upstreamPromise", this.promise.describe());
        }
    }

    /**
     * Holds the upstream promise for chained describers. dispatchSuccess and dispatchError call
     * setPromise with settledPromise, which drops this describer's reference to the upstream
     * chain.
     */
    private static abstract class BasePromiseDescriber implements PromiseDescriber {
        protected UserDataSource promise;

        public BasePromiseDescriber(UserDataSource promise) {
            this.promise = promise;
        }

        public void setPromise(UserDataSource replacementPromise) {
            this.promise = replacementPromise;
        }
    }

    /**
     * describe2 receives the promise being described, while BasePromiseDescriber subclasses keep
     * the upstream one in their own field.
     */
    interface PromiseDescriber {
        void describe2(UserDataSource promise, MapWriter writer);
    }
}
