/*
 * Stores the loading indicator, error and content container in a CallbackViewModel keyed by
 * ContentProperties. Instances come from builder(). The Builder owns a fresh view model and a
 * transaction opened on it, stages each setter's value, runs initDefaults, then applies the
 * transaction. Getters cast the stored values, binding callbacks are bridged to the state's
 * observable, and equality, hashing and lifecycle calls go to the state.
 */
package app.header;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class ContentViewModelImpl implements ContentViewModel {

    public static class Builder {
        /**
         * Declared before values, whose initializer opens the transaction on this instance.
         */
        private final ContentViewModelImpl viewModel = new ContentViewModelImpl();
        private final Transaction2 values = viewModel.newPropertyMap();

        Builder() {
            // nothing
        }

        /**
         * Returns the same instance the builder created, so each builder yields one view model.
         */
        public ContentViewModelImpl build() {
            viewModel.initDefaults(values);
            values.apply();

            return viewModel;
        }

        public Builder setContent(ContainerViewModel content) {
            values.put(ContentProperties.content, content);

            return this;
        }

        public Builder setError(ErrorState2 error) {
            values.put(ContentProperties.error, error);

            return this;
        }

        public Builder setLoadingIndicator(LoadingState loadingIndicator) {
            values.put(ContentProperties.loadingIndicator, loadingIndicator);

            return this;
        }

    }

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Declared after state because getObservable() reads state while fields are being initialized.
     */
    private ScratchObservableBridge bindings = new ScratchObservableBridge(this, getObservable());

    ContentViewModelImpl() {

    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        this.state.retain();
    }

    /**
     * With no setValue on this class, changes after build() go through a transaction obtained
     * here.
     */
    public synchronized Transaction2 newPropertyMap() {
        return this.state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.state.cancel();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof ContentViewModelImpl) {
            final ContentViewModelImpl other = (ContentViewModelImpl) object;
            return this.state.equals(other.state);
        } else {
            return false;
        }
    }

    /**
     * Yields null when the builder never set content, since initDefaults stages nothing for this
     * class.
     */
    @Override
    public ContainerViewModel getContent() {
        return (ContainerViewModel) this.getValue(ContentProperties.content);
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) this.getValue(ContentProperties.error);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    /**
     * Stages nothing, so unset properties stay unset after build(); build() still calls it before
     * apply.
     */
    public void initDefaults(Transaction2 values) {

    }

    @Override
    public final void release() {
        this.state.release();
    }

    @Override
    public LoadingState getLoadingIndicator() {
        return (LoadingState) this.getValue(ContentProperties.loadingIndicator);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

}
