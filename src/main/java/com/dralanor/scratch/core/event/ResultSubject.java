/*
 * Publishes ResultState values (pending, success, or errors with data) and drops any state equal
 * to the last one. The notify helpers build a state and pass it through notifyEvent, which
 * compares it to the last result under the subject's lock and only then hands it to the parent's
 * dispatch. Two wrapper observers filter delivery: one forwards only finished successes, the other
 * forwards the first non-pending result and cancels its own subscription.
 */
package com.dralanor.scratch.core.event;

import java.util.Collections;
import java.util.List;

import app.events2.ResultState;
import app.operation.CancelledError;
import app.operation.DefaultResultApi;
import app.operation.DispatchQueue;
import app.operation.ErrorInfo;
import app.operation.UnknownError;

public class ResultSubject extends SimpleObservable<ResultState<Object>> {

    /**
     * Forwards only results that are non-null, not pending and free of errors; pending and error
     * states are swallowed.
     */
    private static class SuccessOnlyObserver implements SCRATCHObservable.Observer2<ResultState<Object>> {

        private final SCRATCHObservable.Observer2<ResultState<Object>> delegate;

        SuccessOnlyObserver(SCRATCHObservable.Observer2<ResultState<Object>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onNext(final SCRATCHObservable.CancellableToken token, final ResultState<Object> result) {
            forwardIfSuccess(token, result);
        }

        public void forwardIfSuccess(SCRATCHObservable.CancellableToken  token, ResultState<Object> result) {
            if (result != null && !result.isPending() && !result.hasErrors()) {
                delegate.onNext(token, result);
            }
        }
    }

    /**
     * Passes on the first non-null, non-pending result, whether success or error, cancelling the
     * token before forwarding it to the delegate.
     */
    private static class FirstResultObserver implements SCRATCHObservable.Observer2<ResultState<Object>> {

        private final SCRATCHObservable.Observer2<ResultState<Object>> delegate;

        FirstResultObserver(SCRATCHObservable.Observer2<ResultState<Object>> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onNext(final SCRATCHObservable.CancellableToken token, final ResultState<Object> result) {
            cancelAndForward(token, result);
        }

        public void cancelAndForward(SCRATCHObservable.CancellableToken  token, ResultState<Object> result) {
            if (result != null && !result.isPending()) {
                token.cancel();
                delegate.onNext(token, result);
            }
        }
    }

    public ResultSubject notifyErrors(final List<ErrorInfo> errors) {
        // Reuses the data of the last result, or null if there is none, so reporting errors keeps
        // previously published data.
        final Object data = getLastResult() != null ? getLastResult().getData() : null;
        return notifyErrors(errors, data);
    }

    public ResultSubject notifyErrors(final List<ErrorInfo> errors, final Object data) {
        notifyEvent(ResultState.createWithErrors(errors, data));
        return this;
    }

    public ResultSubject notifyError(final ErrorInfo error) {
        this.notifyErrors(Collections.singletonList(error));
        return this;
    }

    public ResultSubject notifyPending() {
        this.notifyEvent(ResultState.createPending());
        return this;
    }

    public void notifyResult(DefaultResultApi result) {
        // The checks run in this order, so a cancelled result that also has results is reported
        // through those results as errors, not as CancelledError.
        if (result.isPending()) {
            this.notifySuccess(result.getValue());
        } else if (result.hasResults()) {
            this.notifyErrors(result.getResults(), result.getValue());
        } else if (result.isCancelled()) {
            this.notifyError(CancelledError.sharedInstance());
        } else {
            this.notifyError(UnknownError.defaultError);
        }
    }

    public ResultSubject notifySuccess(Object data) {
        this.notifyEvent(ResultState.createSuccess(data));
        return this;
    }

    @Override
    public void notifyEvent(ResultState<Object> resultState) {
        boolean equals;

        // Only the comparison is locked; dispatch runs outside the block, so observers are called
        // without holding the subject's monitor.
        synchronized (this) {
            // Objects.equals tolerates a null last result, so the first event is published unless
            // it is itself null.
            equals = java.util.Objects.equals(this.getLastResult(), resultState);
        }

        if (!equals) {
            super.notifyEvent(resultState);
        }
    }

    public SCRATCHObservable.CancellableToken subscribeForSuccess(SCRATCHObservable.Observer2<ResultState<Object>> observer) {
        // The null queue is passed to subscribe unchanged; its handling is left to the parent
        // class.
        return this.subscribeForSuccess(observer, null);
    }

    public SCRATCHObservable.CancellableToken subscribeForSuccess(SCRATCHObservable.Observer2<ResultState<Object>> observer,
                                                DispatchQueue dispatchQueue) {
        return this.subscribe(new SuccessOnlyObserver(observer), dispatchQueue);
    }

    public SCRATCHObservable.CancellableToken subscribeOnceForNotPending(SCRATCHObservable.Observer2<ResultState<Object>> observer) {
        return this.subscribeOnceForNotPending(observer, null);
    }

    public SCRATCHObservable.CancellableToken subscribeOnceForNotPending(SCRATCHObservable.Observer2<ResultState<Object>> observer,
                                                       DispatchQueue dispatchQueue) {
        // Each call wraps the observer anew, so the cancel-after-first behaviour applies per
        // subscription.
        return this.subscribe(new FirstResultObserver(observer), dispatchQueue);
    }
}
