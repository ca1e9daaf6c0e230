/*
 * Holds a player row's five properties in a CallbackViewModel keyed by PlayerProperties, and
 * relays its change events to data-binding callbacks through a ScratchObservableBridge. Outside
 * this package, instances come from Builder. The builder opens a transaction with newValues and
 * collects values through its with-methods; build() then calls applyDefaults and applies the
 * transaction. The class has no setters, so after build a value changes only through a new
 * transaction from newValues. Getters cast the stored value to the key's type, while lifecycle
 * calls, equality and hash code go to the store.
 */
package app.recycler;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class PlayerViewModelImpl implements PlayerViewModel {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Must be declared after state, because field initializers run in order and getObservable()
     * dereferences state.
     */
    private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, getObservable());

    PlayerViewModelImpl() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getProperty(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Each call opens a separate transaction. Builder takes exactly one when it is created.
     */
    public synchronized Transaction2 newValues() {
        return state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Rejects null and other types, including other view models holding the same values.
        if (!(obj instanceof PlayerViewModelImpl)) return false;
        final PlayerViewModelImpl other = (PlayerViewModelImpl) obj;
        return state.equals(other.state);
    }

    @Override
    public TextModel getName() {
        return (TextModel) getProperty(PlayerProperties.name);
    }

    @Override
    public TextModel getNumber() {
        return (TextModel) getProperty(PlayerProperties.number);
    }

    @Override
    public TextModel getPosition() {
        return (TextModel) getProperty(PlayerProperties.position);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Empty, so build() fills in nothing: a property never passed to the builder gets no value
     * here.
     */
    public void applyDefaults(Transaction2 values) {
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public ImageSource getInjuredIcon() {
        return (ImageSource) getProperty(PlayerProperties.injuredIcon);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public ImageSource getCountryFlag() {
        return (ImageSource) getProperty(PlayerProperties.countryFlag);
    }

    public static class Builder {
        private final PlayerViewModelImpl model = new PlayerViewModelImpl();
        private final Transaction2 values = model.newValues();

        Builder() {
        }

        /**
         * Defaults are applied after the caller's puts, so an override of applyDefaults sees the
         * builder's values and can fill only the gaps before the single apply().
         */
        public PlayerViewModelImpl build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public Builder withCountryFlag(ImageSource countryFlag) {
            values.put(PlayerProperties.countryFlag, countryFlag);
            return this;
        }

        public Builder withInjuredIcon(ImageSource injuredIcon) {
            values.put(PlayerProperties.injuredIcon, injuredIcon);
            return this;
        }

        public Builder withName(TextModel name) {
            values.put(PlayerProperties.name, name);
            return this;
        }

        public Builder withNumber(TextModel number) {
            values.put(PlayerProperties.number, number);
            return this;
        }

        public Builder withPosition(TextModel position) {
            values.put(PlayerProperties.position, position);
            return this;
        }
    }
}
