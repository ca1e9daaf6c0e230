/*
 * Turns a validated value, cast to ResultState, into exactly one call of onSuccess, onPending or
 * onError. The payload is passed through to each hook, and on success the result's data goes along
 * with it.
 */
package result;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;

public abstract class SingleResultHandler extends ValidatedPairEventHandler {
    public SingleResultHandler(SubscriptionGroup subscriptions, Object payload) {
        super(subscriptions, payload);
    }

    @Override
    protected void handleValidated(Object value, Object payload) {
        ResultState result = (ResultState)value;
        this.dispatch(result, payload);
    }

    protected abstract void onError(Object payload);

    protected abstract void onPending(Object payload);

    protected abstract void onSuccess(Object data, Object payload);

    protected void dispatch(ResultState result, Object payload) {
        Object data = result.getData();
        boolean hasData = data != null;
        boolean isError;
        // No data and not pending is an error, any non-null data is success even while pending,
        // and no data while pending is pending. Example: a result with null data and isPending
        // false reaches onError.
        if (!hasData && !result.isPending()) {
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
            this.onSuccess(data, payload);
        } else if (isPending) {
            this.onPending(payload);
        } else {
            this.onError(payload);
        }
    }
}
