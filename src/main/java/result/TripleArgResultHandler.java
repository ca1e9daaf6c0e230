/*
 * Shows a three-part result on an ErrorState payload: the loader appears while pending, and on
 * success the indicators are hidden before all three values go to handleResult. onError stays
 * abstract here, so subclasses supply it and can call showFailure.
 */
package result;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.button.ErrorState;

public abstract class TripleArgResultHandler extends PairResultHandler {
    public TripleArgResultHandler(SubscriptionGroup subscriptions, ErrorState errorState) {
        // The ErrorState is stored as the payload and cast back in each hook.
        super(subscriptions, errorState);
    }

    @Override
    protected void onPending(Object errorState) {
        showPending((ErrorState) errorState);
    }

    @Override
    protected void onSuccess(Object data, Object second, Object third, Object errorState) {
        showSuccess(data, second, third, (ErrorState) errorState);
    }

    protected abstract void handleResult(Object data, Object second, Object third, ErrorState errorState);

    protected void showPending(ErrorState errorState) {
        ResultStateUpdater.markPending(errorState);
    }

    protected void showFailure(ErrorState errorState) {
        ResultStateUpdater.markFailure(errorState);
    }

    protected void showSuccess(Object data, Object second, Object third, ErrorState errorState) {
        ResultStateUpdater.markSuccess(errorState);
        this.handleResult(data, second, third, errorState);
    }
}
