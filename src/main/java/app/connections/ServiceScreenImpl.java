/*
 * Backs ServiceScreen with a CallbackViewModel store keyed by ServiceProperties keys. A Builder
 * creates one instance, opens its transaction, puts any of the eight fields, runs the empty
 * applyDefaults and applies. The class has no setters, so the transaction from createValues is its
 * only exposed write path. Getters cast what the store holds for their key, and a
 * ScratchObservableBridge relays the store's observable to data-binding callbacks. Equality and
 * hashing come from the store alone.
 */
package app.connections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class ServiceScreenImpl implements ServiceScreen {
    /**
     * The field initializer runs before the constructor body, which relies on it through
     * getObservable.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observableHelper;

    /**
     * Package-private: outside this package, instances come only from newBuilder.
     */
    ServiceScreenImpl() {
        this.observableHelper = new ScratchObservableBridge(this, getObservable());
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the nested connection model held under connectedState, cast from Object; null if the
     * store holds null.
     */
    @Override
    @Nullable
    public ConnectionState getConnectedState() {
        return (ConnectionState) getValue(ServiceProperties.connectedState);
    }

    @Override
    @Nullable
    public TextModel getServiceTitle() {
        return (TextModel) getValue(ServiceProperties.serviceTitle);
    }

    @Override
    @Nullable
    public TextModel getSubText() {
        return (TextModel) getValue(ServiceProperties.subText);
    }

    @Override
    @Nullable
    public ButtonViewModel getSecondaryButton() {
        return (ButtonViewModel) getValue(ServiceProperties.secondaryButton);
    }

    @Override
    @Nullable
    public ButtonState getPrimaryButton() {
        return (ButtonState) getValue(ServiceProperties.primaryButton);
    }

    @Override
    @Nullable
    public ImageSource getLogo() {
        return (ImageSource) getValue(ServiceProperties.logo);
    }

    @Override
    @Nullable
    public TextModel getEmail() {
        return (TextModel) getValue(ServiceProperties.email);
    }

    @Override
    @Nullable
    public TextModel getName() {
        return (TextModel) getValue(ServiceProperties.name);
    }

    /**
     * Synchronized on this instance together with cancel; callers other than Builder may use it to
     * change fields after build.
     */
    @NonNull
    public synchronized Transaction2 createValues() {
        return store.beginTransaction();
    }

    @Nullable
    public Object getValue(@NonNull FieldKey key) {
        return store.get(key);
    }

    @NonNull
    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    @NonNull
    public SCRATCHObservable observe(@NonNull FieldKey key) {
        return store.observe(key);
    }

    @Override
    public final void retain() {
        store.retain();
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Empty: no field of this screen has a default, yet build still calls it before apply.
     */
    public void applyDefaults(@NonNull Transaction2 values) {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class check comes first, so null and other screen implementations are not equal even
        // when their store is.
        if (!(obj instanceof ServiceScreenImpl)) {
            return false;
        }
        ServiceScreenImpl other = (ServiceScreenImpl) obj;
        return store.equals(other.store);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the store.
        return store.hashCode();
    }

    /**
     * Builder tied to one new screen and its transaction; every with method puts one key and
     * returns this for chaining.
     */
    public static class Builder {
        private final ServiceScreenImpl impl;
        private final Transaction2 values;

        Builder() {
            impl = new ServiceScreenImpl();
            values = impl.createValues();
        }

        @NonNull
        public Builder withConnectedState(@NonNull ConnectionState connectedState) {
            // The nested model keeps its own store; this puts only the object under
            // connectedState.
            values.put(ServiceProperties.connectedState, connectedState);
            return this;
        }

        @NonNull
        public Builder withServiceTitle(@NonNull TextModel serviceTitle) {
            values.put(ServiceProperties.serviceTitle, serviceTitle);
            return this;
        }

        @NonNull
        public Builder withSubText(@NonNull TextModel subText) {
            values.put(ServiceProperties.subText, subText);
            return this;
        }

        @NonNull
        public Builder withSecondaryButton(@NonNull ButtonViewModel secondaryButton) {
            values.put(ServiceProperties.secondaryButton, secondaryButton);
            return this;
        }

        @NonNull
        public Builder withPrimaryButton(@NonNull ButtonState primaryButton) {
            values.put(ServiceProperties.primaryButton, primaryButton);
            return this;
        }

        @NonNull
        public Builder withLogo(@NonNull ImageSource logo) {
            values.put(ServiceProperties.logo, logo);
            return this;
        }

        @NonNull
        public Builder withEmail(@NonNull TextModel email) {
            values.put(ServiceProperties.email, email);
            return this;
        }

        @NonNull
        public Builder withName(@NonNull TextModel name) {
            values.put(ServiceProperties.name, name);
            return this;
        }

        @NonNull
        public ServiceScreenImpl build() {
            // Running applyDefaults before apply lets any defaults join the builder's values in
            // the same commit.
            impl.applyDefaults(values);
            values.apply();
            // Returns the builder's single instance, so repeated build calls hand back the same
            // object.
            return impl;
        }
    }
}
