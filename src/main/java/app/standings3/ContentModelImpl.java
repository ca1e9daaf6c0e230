/*
 * Holds content (a StandingsViewModel), error and loading-indicator values in a CallbackViewModel
 * store keyed by ContentProperties. The Builder opens a transaction on a new model, each setter
 * puts one value into it, and build runs prepare and then applies the transaction in one step.
 * Typed getters read back from the store, and data-binding callbacks are relayed by a bridge over
 * the store's observable.
 */
package app.standings3;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import scratch.binding.ScratchObservableBridge;

/**
 * ViewModel implementation backed by a property store. Instances are built through the Builder;
 * prepare() can set default values before the builder commits them.
 */
public class ContentModelImpl implements ContentViewModel {
    /**
     * Holds every property value; equals, hashCode, retain, release and cancel all delegate to it.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observableSupport;

    /**
     * Instances are created by the builder.
     */
    ContentModelImpl() {
        // The store field is initialized before this body runs, so observable() already has a
        // store to hand to the bridge.
        observableSupport = new ScratchObservableBridge(this, this.observable());
    }

    public static ContentModelImpl.Builder builder() {
        return new ContentModelImpl.Builder();
    }

    public Object get(FieldKey fieldKey) {
        // Untyped lookup; the typed getters below cast its result to the key's type.
        return store.get(fieldKey);
    }

    public SCRATCHObservable observable() {
        return store.observable();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    /**
     * Each call opens a fresh transaction on the store; the Builder opens exactly one and applies
     * it in build.
     */
    public synchronized Transaction2 newBinder() {
        return this.store.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableSupport.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return store.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentModelImpl)) return false;
        ContentModelImpl that = (ContentModelImpl) o;
        // Equality is decided by the stores, and hashCode also uses the store's hash, so the two
        // stay consistent.
        return this.store.equals(that.store);
    }

    @Override public StandingsViewModel getContent() {
        // The Builder's setContent only accepts a StandingsViewModel for this key, so the cast
        // matches what it stores.
        return (StandingsViewModel)get(ContentProperties.content);
    }

    @Override public ErrorState2 getError() {
        return (ErrorState2)get(ContentProperties.error);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    /**
     * Hook run by build before the transaction applies; it is empty here, so properties left unset
     * on the Builder get no default.
     */
    public void prepare(Transaction2 values) {}

    @Override
    public final void release() {
        this.store.release();
    }

    @Override public LoadingState getLoadingIndicator() {
        return (LoadingState)get(ContentProperties.loadingIndicator);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableSupport.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Each Builder owns one model and one open transaction; nothing reaches the store until build.
     */
    public static class Builder {
        private final ContentModelImpl model;

        /**
         * Collects all property values until build() applies them.
         */
        private final Transaction2 values;

        /**
         * Creates the model and opens a transaction on it.
         */
        Builder() {
            this.model = new ContentModelImpl();
            this.values = model.newBinder();
        }

        /**
         * Lets the model set its defaults, commits the values and returns the model.
         *
         * @return the initialized model
         */
        public ContentModelImpl build() {
            // prepare runs first so that any defaults it adds are applied together with the
            // caller's values.
            model.prepare(values);
            values.apply();
            return model;
        }

        public ContentModelImpl.Builder setContent(StandingsViewModel value) {
            // Buffered in the transaction; the model does not see it until build.
            values.put(ContentProperties.content, value);

            return this;
        }

        public ContentModelImpl.Builder setError(ErrorState2 value) {
            values.put(ContentProperties.error, value);

            return this;
        }

        public ContentModelImpl.Builder setLoadingIndicator(LoadingState value) {
            values.put(ContentProperties.loadingIndicator, value);

            return this;
        }
    }
}
