/*
 * Holds a message screen's title, description and hidden flag in a CallbackViewModel store keyed
 * by MessageProperties keys. Builder puts title and description into a transaction on a new
 * instance, and build adds the isHidden default before applying it. After that, setHidden and
 * setProperty write straight to the store. Getters cast whatever the store returns, and a
 * ScratchObservableBridge forwards the store's observable to data-binding callbacks.
 */
package app.connections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class MessageScreenImpl implements MessageScreen {
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observableHelper;

    /**
     * Package-private; store is already set by its field initializer when the bridge is built
     * here.
     */
    MessageScreenImpl() {
        this.observableHelper = new ScratchObservableBridge(this, getObservable());
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    @Nullable
    public TextModel getDescription() {
        return (TextModel) getValue(MessageProperties.description);
    }

    @Override
    @Nullable
    public TextModel getTitle() {
        return (TextModel) getValue(MessageProperties.title);
    }

    /**
     * This can still be null after build, because setHidden accepts null.
     */
    @Override
    @Nullable
    public Boolean getHidden() {
        return (Boolean) getValue(MessageProperties.isHidden);
    }

    /**
     * Synchronized on this instance, and shares that lock with cancel.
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
     * Builder has no withHidden, so this is the only step in build that sets isHidden. It acts
     * only when the transaction holds null for that key.
     */
    public void applyDefaults(@NonNull Transaction2 values) {
        if (values.get(MessageProperties.isHidden) == null) {
            Map<String, Object> map = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            values.put(MessageProperties.isHidden, new BooleanValueReader().<Boolean>readBoolean(Boolean.class, map));
        }
    }

    /**
     * Bypasses any transaction and writes to the store at once.
     */
    public void setProperty(@NonNull FieldKey key, @Nullable Object value) {
        store.set(key, value);
    }

    public void setHidden(@Nullable Boolean value) {
        setProperty(MessageProperties.isHidden, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two screens are equal only when both are MessageScreenImpl and their stores are equal.
        if (!(obj instanceof MessageScreenImpl)) {
            return false;
        }
        MessageScreenImpl other = (MessageScreenImpl) obj;
        return store.equals(other.store);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    /**
     * Wraps one new screen and its open transaction; build may be called more than once but always
     * returns that same screen.
     */
    public static class Builder {
        private final MessageScreenImpl impl;
        private final Transaction2 values;

        Builder() {
            impl = new MessageScreenImpl();
            values = impl.createValues();
        }

        @NonNull
        public Builder withDescription(@NonNull TextModel description) {
            values.put(MessageProperties.description, description);
            return this;
        }

        @NonNull
        public Builder withTitle(@NonNull TextModel title) {
            values.put(MessageProperties.title, title);
            return this;
        }

        @NonNull
        public MessageScreenImpl build() {
            // The default must be put before apply to become part of the committed values.
            impl.applyDefaults(values);
            values.apply();
            return impl;
        }
    }
}
