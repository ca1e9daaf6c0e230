/*
 * A roster container view model whose error, loading-indicator and section-list values sit in a
 * CallbackViewModel store keyed by RosterViewModelProperties. Getters read from the store and
 * cast. Writes go through a transaction from edit, which the nested builder opens on a new
 * instance and applies in build. Property-change callbacks are relayed through a bridge on the
 * store's observable, and retain, release and cancel are passed to the store.
 */
package app.roster;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class RosterViewModelImpl implements RosterViewModel {
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * Declared after store because observable(), called during field initialisation, reads the
     * store.
     */
    private ScratchObservableBridge propertyCallbacks = new ScratchObservableBridge(this, this.observable());

    RosterViewModelImpl() {}

    public static RosterViewModelImpl.RosterViewModelBuilder builder() {
        return new RosterViewModelImpl.RosterViewModelBuilder();
    }

    public Object getValue(FieldKey key) {
        return this.store.get(key);
    }

    public SCRATCHObservable observable() {
        return this.store.observable();
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    /**
     * Synchronized on this instance, so concurrent callers open their transactions one at a time
     * against the one shared store.
     */
    public synchronized Transaction2 edit() {
        return this.store.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyCallbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return this.store.observe(field);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    /**
     * Two containers are equal when their stores are equal; hashCode also comes from the store, so
     * equal instances hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RosterViewModelImpl)) {
            return false;
        } else {
            RosterViewModelImpl other = (RosterViewModelImpl)o;
            return this.store.equals(other.store);
        }
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) this.getValue(RosterViewModelProperties.error);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    /**
     * No defaults, so any of the three values the builder leaves unset is not filled in.
     */
    public void applyDefaults(Transaction2 editor) {
    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override
    public LoadingState getLoadingIndicator() {
        return (LoadingState) this.getValue(RosterViewModelProperties.loadingIndicator);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyCallbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public RosterSections getRosterListContainer() {
        return (RosterSections) this.getValue(RosterViewModelProperties.rosterListContainer);
    }

    public static class RosterViewModelBuilder {
        /**
         * One new instance per builder, with a single transaction opened on it in the next field.
         */
        private final RosterViewModelImpl impl = new RosterViewModelImpl();
        private final Transaction2 editor = this.impl.edit();

        RosterViewModelBuilder() {
        }

        /**
         * Runs the empty defaults hook, applies the one transaction and returns the instance.
         */
        public RosterViewModelImpl build() {
            this.impl.applyDefaults(this.editor);
            this.editor.apply();
            return this.impl;
        }

        public RosterViewModelBuilder setError(ErrorState2 errorVal) {
            this.editor.put(RosterViewModelProperties.error, errorVal);
            return this;
        }

        public RosterViewModelBuilder setLoadingIndicator(LoadingState loadingIndicatorVal) {
            this.editor.put(RosterViewModelProperties.loadingIndicator, loadingIndicatorVal);
            return this;
        }

        public RosterViewModelBuilder setRosterListContainer(RosterSections rosterListContainerVal) {
            this.editor.put(RosterViewModelProperties.rosterListContainer, rosterListContainerVal);
            return this;
        }
    }

}
