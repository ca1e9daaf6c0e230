/*
 * Shows a single result on an ErrorState passed as the payload, switching its loader and error
 * visibility and handing successful data to handleResult.
 */
package result;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.button.ErrorState;

public abstract class ToggleResultHandler extends SingleResultHandler {
    public ToggleResultHandler(SubscriptionGroup subscriptions, ErrorState errorState) {
        // The ErrorState becomes the payload, which is why each hook casts its argument back.
        super(subscriptions, errorState);
    }

    @Override
    protected void onError(Object errorState) {
        showFailure((ErrorState) errorState);
    }

    @Override
    protected void onPending(Object errorState) {
        showPending((ErrorState) errorState);
    }

    @Override
    protected void onSuccess(Object data, Object errorState) {
        showSuccess(data, (ErrorState) errorState);
    }

    protected abstract void handleResult(Object data, ErrorState errorState);

    protected void showPending(ErrorState errorState) {
        ResultStateUpdater.markPending(errorState);
    }

    protected void showFailure(ErrorState errorState) {
        ResultStateUpdater.markFailure(errorState);
    }

    protected void showSuccess(Object data, ErrorState errorState) {
        // Indicators are updated before handleResult runs, so the subclass starts from the success
        // state already shown.
        ResultStateUpdater.markSuccess(errorState);
        this.handleResult(data, errorState);
    }
}
