/*
 * Holds the post-game page's values in a CallbackViewModel, keyed by SubmissionPropertyHolder
 * fields. Subclasses change them through updateProperties, whose Builder stages puts in one
 * transaction until apply. The getters read the values back with a cast, and observe and the
 * property callbacks carry changes to the bound page. The view and back-press hooks forward to
 * abstract methods that a subclass implements.
 */
package app.postgame2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.button.ImageSource;
import app.button.ObservableView;
import app.button.ResultHandler;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import postgame2.PagedListViewModel;
import scratch.binding.ScratchObservableBridge;

/**
 * Base of the post-game quiz screen's presenter: the page values that PagedListBinding binds
 * (title, back button, background, rows), keyed by SubmissionPropertyHolder, and the rewarded-ad
 * callbacks of the locked question.
 */
public abstract class BaseDialogViewModel implements ObservableView<SubmissionDialog>, PagedListViewModel {

    /**
     * Every page value lives here; retain and release forward to it, and getLifecycle hands out
     * its event queue.
     */
    private final CallbackViewModel state = new CallbackViewModel();
    // state is assigned first because the bridge reads its observable.
    private final ScratchObservableBridge callbacks = new ScratchObservableBridge(this, state.observable());

    public abstract void onAdError(String adId);

    public abstract void onAdCompleted(boolean hasCompletedMinimumViewTime);

    public abstract void onAdStarted();

    public abstract void onAdCancelled();

    public abstract void onAdHidden();

    public abstract boolean consumesBackPress();

    public abstract void onViewAttached(ResultHandler view);

    @Override
    public void onResult(ResultHandler view) {
        // The attached view goes straight to the subclass.
        onViewAttached(view);
    }

    @Override
    public boolean isBackHandled() {
        // Whether a back press is consumed is left to the subclass.
        return consumesBackPress();
    }

    /**
     * Nothing changes until Builder.apply() runs.
     */
    public Builder updateProperties() {
        // Each call opens a new transaction on state, so separate builders stage separate changes.
        return new Builder(state.beginTransaction());
    }

    public SubscriptionGroup getLifecycle() {
        return state.getEventQueue();
    }

    @Override
    public TextModel getTitle() {
        // Each getter casts what was put under its key; a value of another type fails here with a
        // ClassCastException.
        return (TextModel) state.get(SubmissionPropertyHolder.title);
    }

    public ButtonViewModel getBackButton() {
        return (ButtonViewModel) state.get(SubmissionPropertyHolder.backButton);
    }

    @Override
    public ButtonViewModel getIndicator() {
        // The indicator is the back button itself.
        return getBackButton();
    }

    @Override
    public DialogStyle getContainer() {
        return (DialogStyle) state.get(SubmissionPropertyHolder.container);
    }

    @Override
    public ImageSource getBackground() {
        return (ImageSource) state.get(SubmissionPropertyHolder.background);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return state.observe(key);
    }

    /**
     * Final so subclasses cannot change how the shared state is retained and released.
     */
    @Override
    public final void retain() {
        state.retain();
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void start() {
        // The lifecycle overrides only call the ObservableView defaults.
        ObservableView.super.start();
    }

    @Override
    public void onStart() {
        ObservableView.super.onStart();
    }

    @Override
    public void stop() {
        ObservableView.super.stop();
    }

    @Override
    public void onStop() {
        ObservableView.super.onStop();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // The bridge links data binding callbacks to the state's observable.
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    public static class Builder {

        private final Transaction2 values;

        Builder(Transaction2 values) {
            this.values = values;
        }

        public Builder container(DialogStyle container) {
            // Each setter stages one key and returns the builder, so calls chain.
            values.put(SubmissionPropertyHolder.container, container);
            return this;
        }

        public Builder title(TextModel title) {
            values.put(SubmissionPropertyHolder.title, title);
            return this;
        }

        public Builder backButton(ButtonViewModel backButton) {
            values.put(SubmissionPropertyHolder.backButton, backButton);
            return this;
        }

        public Builder background(ImageSource background) {
            values.put(SubmissionPropertyHolder.background, background);
            return this;
        }

        public void apply() {
            // Commits all staged values together; without this call none of them take effect.
            values.apply();
        }
    }
}
