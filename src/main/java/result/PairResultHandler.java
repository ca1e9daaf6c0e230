/*
 * Handles a validated combined value of three parts. The first part, a ResultState, decides the
 * outcome, while the second and third parts are passed along only on success. dispatch sorts each
 * value into exactly one of success, pending or error and calls the matching abstract hook with
 * the payload.
 */
package result;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.events2.ResultState;
import app.events2.TripleCombineObservable;
import app.events2.ValidatedPairEventHandler;

public abstract class PairResultHandler extends ValidatedPairEventHandler {
    public PairResultHandler(SubscriptionGroup subscriptions, Object payload) {
        super(subscriptions, payload);
    }

    @Override
    protected void handleValidated(Object value, Object payload) {
        TripleCombineObservable.TripleValue triple = (TripleCombineObservable.TripleValue)value;
        this.dispatch(triple, payload);
    }

    protected abstract void onError(Object payload);

    protected abstract void onPending(Object payload);

    protected abstract void onSuccess(Object data, Object second, Object third, Object payload);

    protected void dispatch(TripleCombineObservable.TripleValue triple, Object payload) {
        ResultState first = (ResultState)triple.first();
        Object data = first.getData();
        boolean hasData = data != null;
        boolean isError;
        // Error means no data and not pending, success means data present whatever the pending
        // flag says, and pending is what remains. Example: null data with pending true gives
        // onPending, null data with pending false gives onError, and data with pending true gives
        // onSuccess.
        if (!hasData && !((ResultState)triple.first()).isPending()) {
            isError = true;
        } else {
            isError = false;
        }

        boolean isSuccess;
        if (!isError && hasData) {
            isSuccess = true;
        } else {
            isSuccess = false;
        }

        boolean isPending;
        if (!isError && !isSuccess) {
            isPending = true;
        } else {
            isPending = false;
        }

        if (isSuccess) {
            this.onSuccess(data, triple.second(), triple.third(), payload);
        } else if (isPending) {
            this.onPending(payload);
        } else {
            this.onError(payload);
        }
    }
}
