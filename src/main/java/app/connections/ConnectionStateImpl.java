/*
 * Holds a connection status in a CallbackViewModel store keyed by ConnectionProperties keys.
 * Builder opens a transaction on a fresh instance and collects values; build then fills the
 * isHidden default and applies the transaction, and after that the setters write straight to the
 * store. Reads go through getValue with a cast. A ScratchObservableBridge routes the store's
 * observable to data-binding callbacks, and equality and hash are those of the store.
 */
package app.connections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import color.Color2;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class ConnectionStateImpl implements ConnectionState {
    /**
     * The field initializer runs before the constructor body, so store already exists when the
     * constructor asks it for its observable.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observableHelper;

    /**
     * Package-private: code outside this package gets instances through newBuilder.
     */
    ConnectionStateImpl() {
        this.observableHelper = new ScratchObservableBridge(this, getObservable());
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Color2 getTextColor() {
        // The cast is not checked against the key's class, so a value of another type written
        // through setProperty fails here with ClassCastException.
        return (Color2) getValue(ConnectionProperties.textColor);
    }

    @Override
    @Nullable
    public Boolean getHidden() {
        return (Boolean) getValue(ConnectionProperties.isHidden);
    }

    @Override
    public String getText() {
        return (String) getValue(ConnectionProperties.text);
    }

    @Override
    public Boolean isConnected() {
        return (Boolean) getValue(ConnectionProperties.isConnected);
    }

    @Override
    public Boolean isLoading() {
        return (Boolean) getValue(ConnectionProperties.isLoading);
    }

    /**
     * Synchronized on this instance, as cancel is, so the two never run at the same time on one
     * object.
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
     * Builder.build calls this before apply. It replaces only a null isHidden: withHidden(true)
     * leaves true in place, while a null value becomes the Boolean that BooleanValueReader reads
     * from the one-entry map value=false.
     */
    public void applyDefaults(@NonNull Transaction2 values) {
        if (values.get(ConnectionProperties.isHidden) == null) {
            Map<String, Object> map = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            values.put(ConnectionProperties.isHidden, new BooleanValueReader().<Boolean>readBoolean(Boolean.class, map));
        }
    }

    /**
     * Writes to the store directly, outside any transaction; any key and any value, including
     * null, are passed on as given.
     */
    public void setProperty(@NonNull FieldKey key, @Nullable Object value) {
        store.set(key, value);
    }

    public void setConnected(Boolean value) {
        setProperty(ConnectionProperties.isConnected, value);
    }

    public void setHidden(Boolean value) {
        setProperty(ConnectionProperties.isHidden, value);
    }

    public void setText(String value) {
        setProperty(ConnectionProperties.text, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check rejects null and every other screen class, even one whose store
        // holds equal values.
        if (!(obj instanceof ConnectionStateImpl)) {
            return false;
        }
        ConnectionStateImpl other = (ConnectionStateImpl) obj;
        return store.equals(other.store);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on the store.
        return store.hashCode();
    }

    /**
     * Wraps one new ConnectionStateImpl and its open transaction. Only connected, hidden and
     * loading can be set here; other fields go through setProperty or the setters after build.
     */
    public static class Builder {
        private final ConnectionStateImpl impl;

        private final Transaction2 values;

        Builder() {
            impl = new ConnectionStateImpl();
            values = impl.createValues();
        }

        @NonNull
        public Builder withConnected(@NonNull Boolean connected) {
            values.put(ConnectionProperties.isConnected, connected);
            return this;
        }

        @NonNull
        public Builder withHidden(@Nullable Boolean hidden) {
            values.put(ConnectionProperties.isHidden, hidden);
            return this;
        }

        @NonNull
        public Builder withLoading(@NonNull Boolean loading) {
            values.put(ConnectionProperties.isLoading, loading);
            return this;
        }

        @NonNull
        public ConnectionStateImpl build() {
            // Defaults go into the same transaction before apply, so they are committed together
            // with the builder's values.
            impl.applyDefaults(values);
            values.apply();
            return impl;
        }
    }
}
