/*
 * Abstract base for box score items that keeps loading, error, title and container values in one
 * CallbackViewModel keyed by GameSummaryProperties. Updates are batched: getBuilder() wraps a
 * fresh transaction from getPropertyMap(), the with-calls stage values, and the builder's apply()
 * commits them. Android data-binding callbacks go through a ScratchObservableBridge built over the
 * store's observable, and equality and hashing both come from the store.
 */
package app.boxscore;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

/**
 * reload and the other BoxScoreItem members not implemented here are left to subclasses.
 */
public abstract class BoxScoreItemBase implements BoxScoreItem {
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    BoxScoreItemBase() {
        // Relies on store being assigned by its field initializer, which Java runs before this
        // constructor body.
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public BoxScoreItemBuilder getBuilder() {
        // Each call opens a separate transaction; chain the with-methods and finish with apply(),
        // because this builder has no build() or defaults step.
        return new BoxScoreItemBuilder(this.getPropertyMap());
    }

    public com.dralanor.scratch.core.event.SubscriptionGroup getEventSource() {
        return this.store.getEventQueue();
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    public synchronized Transaction2 getPropertyMap() {
        return this.store.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.store.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public LoadingState getLoading() {
        // Getters cast the stored value, so a value of another type under the key throws
        // ClassCastException.
        return (LoadingState) getProperty(GameSummaryProperties.loading);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoxScoreItemBase)) {
            return false;
        }
        // Equal items have equal stores, which matches hashCode; instanceof lets any subclass
        // compare equal to another.
        return this.store.equals(((BoxScoreItemBase) o).store);
    }

    @Override
    public BoxScoreContainer getContainer() {
        return (BoxScoreContainer) getProperty(GameSummaryProperties.container);
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) getProperty(GameSummaryProperties.error);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(GameSummaryProperties.title);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.store.get(fieldKey);
    }

    @Override
    public final void release() {
        this.store.release();
    }

    public SCRATCHObservable getObservable() {
        return this.store.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Wraps one transaction; the with-methods stage values under GameSummaryProperties keys and
     * return this for chaining.
     */
    public static class BoxScoreItemBuilder {
        private final Transaction2 bag;

        BoxScoreItemBuilder(Transaction2 transaction) {
            this.bag = transaction;
        }

        /**
         * Commits the staged values in one call; it returns void, so it ends a chain.
         */
        public void apply() {
            this.bag.apply();
        }

        public BoxScoreItemBuilder withContainer(BoxScoreContainer boxScoreContainer) {
            this.bag.put(GameSummaryProperties.container, boxScoreContainer);
            return this;
        }

        public BoxScoreItemBuilder withError(ErrorState2 errorState2) {
            this.bag.put(GameSummaryProperties.error, errorState2);
            return this;
        }

        public BoxScoreItemBuilder withLoading(LoadingState loadingState) {
            this.bag.put(GameSummaryProperties.loading, loadingState);
            return this;
        }

        public BoxScoreItemBuilder withTitle(TextModel textModel) {
            this.bag.put(GameSummaryProperties.title, textModel);
            return this;
        }

    }
}
