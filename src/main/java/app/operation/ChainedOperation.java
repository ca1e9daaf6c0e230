/*
 * Starts a freshly produced inner operation on each start() and watches the result it publishes. A
 * pending or cancelled result completes this operation at once. Any other result's list goes to a
 * call built by the CallFactory. That call's release hook restarts this operation, and its error
 * listener forwards errors to onError. A retryable call is published on the subscriptions subject
 * and then retried; otherwise this operation completes with the call's results.
 */
package app.operation;

import net.eltaria.CallFactory;
import net.eltaria.Releasable;
import com.dralanor.scratch.core.event.ObservableFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SimpleObservable;
import app.diagnostics.DebugIds;

/**
 * {@link BaseOperation} that runs a produced operation and, when that operation ends with errors, hands them to a
 * call from the {@link CallFactory}; the call may restart this operation.
 */
public class ChainedOperation extends BaseOperation {
    /**
     * Subject on which each retryable call is published just before its retry; its subscriptions
     * are cleaned up once this operation completes.
     */
    private final SimpleObservable subscriptions = ObservableFactory.newSubject();
    private final CallFactory source;
    private final OperationFactory factory;

    public static interface OperationFactory {
        public Operation create();
    }

    public ChainedOperation(OperationFactory factory, CallFactory source) {
        this.factory = factory;
        this.source = source;
    }

    @Override
    public void complete(DefaultResultApi result) {
        // The base completion runs first, so subscriptions are cleaned up only after the result
        // has been recorded.
        super.complete(result);
        subscriptions.cleanupSubscriptions();
    }

    @Override
    public void start() {
        super.start();

        // A new inner operation is created on every start, so a restart triggered by a call's
        // release subscribes to and runs a fresh one rather than the finished one.
        Operation operation = factory.create();

        class ResultObserver implements SCRATCHObservable.Observer2, DebugIds.HasDebugId {
            @SuppressWarnings("unchecked")
            public void handleResult(SCRATCHObservable.CancellableToken token, final DefaultResultApi result) {
                // With DefaultResult, isPending means no error list and not cancelled, so a clean
                // result and a cancelled one both complete directly. A result after setError has a
                // non-null list and takes the else branch.
                if (result.isPending() || result.isCancelled()) {
                    ChainedOperation.this.complete(result);
                } else {
                    CallFactory.BaseCall call = source.createCall(new Releasable() {
                        @Override
                        public void release() {
                            // Releasing the call re-enters start(), which repeats the whole chain
                            // with a new inner operation.
                            ChainedOperation.this.start();
                        }

                    }, result.getResults());

                    call.setErrorListener(new CallFactory.ErrorListener() {
                        @Override
                        public void onError(ErrorInfo errorInfo) {
                            ChainedOperation.this.onError(errorInfo);
                        }
                    });

                    ChainedOperation.this.track(call);
                    // The call is tracked on both branches, before it is either retried or used
                    // for completion.
                    if (call.isRetryable()) {
                        subscriptions.notifyEvent(call);
                        call.retry();
                    } else {
                        ChainedOperation.this.completeWith(call.getResults());
                    }
                }
            }

            @Override
            public void onNext(SCRATCHObservable.CancellableToken cancellableToken, Object object) {
                handleResult(cancellableToken, (DefaultResultApi) object);
            }

            @Override
            public String getDebugId() {
                return DebugIds.describe(ChainedOperation.this);
            }
        }

        // Subscribing before start() means a result emitted while start() runs already has an
        // observer.
        operation.getObservable().subscribe(new ResultObserver());

        track(operation);

        operation.start();
    }
}
