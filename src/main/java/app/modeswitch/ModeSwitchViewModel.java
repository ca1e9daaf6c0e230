/*
 * Base class for the mode-switch dialog model. It keeps the title and both mode items in a
 * CallbackViewModel store keyed by ModeSwitchProperties, with typed getters, keyed observation and
 * data-binding callbacks on top. Subclasses fill the store through builder(), which wraps a fresh
 * transaction; values set on the builder reach the store through its apply(). Lifecycle calls,
 * equality and hash code all go to the store.
 */
package app.modeswitch;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class ModeSwitchViewModel  implements ModeSwitchModel{
    private final CallbackViewModel propertyStore;
    private ScratchObservableBridge callbackRegistry;

    ModeSwitchViewModel() {
        this.propertyStore = new CallbackViewModel();
        // This runs after the store is assigned, since getObservable() reads it. A subclass
        // constructor runs only after this one, so the store is ready when it calls builder().
        this.callbackRegistry = new ScratchObservableBridge(this, this.getObservable());
    }

    @Override
    public ModeItem getHabsModeItem() {
        // Getters cast the stored value to the key's declared type; a value of another type fails
        // with ClassCastException.
        return (ModeItem) this.getProperty(ModeSwitchProperties.habsModeItem);
    }


    @Override
    public ModeItem getBellCentreModeItem() {
        return (ModeItem) this.getProperty(ModeSwitchProperties.bellCentreModeItem);
    }

    public ModeSwitchBuilder builder() {
        // Each call opens a new transaction through getPropertyMap(), so separate builders never
        // share one.
        return new ModeSwitchBuilder(this.getPropertyMap());
    }

    public synchronized Transaction2 getPropertyMap() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbackRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.propertyStore.observe(key);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ModeSwitchViewModel)) {
            return false;
        } else {
            ModeSwitchViewModel that = (ModeSwitchViewModel) obj;
            // Equality compares only the stores and ignores the bridge, which matches hashCode.
            return this.propertyStore.equals(that.propertyStore);
        }
    }

    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getProperty(ModeSwitchProperties.title);
    }

    public Object getProperty(FieldKey key) {
        return this.propertyStore.get(key);
    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    public SCRATCHObservable getObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbackRegistry.removeOnPropertyChangedCallback(callback);
    }

    public static class ModeSwitchBuilder {
        private final Transaction2 properties;

        ModeSwitchBuilder(Transaction2 properties) {
            this.properties = properties;
        }

        public void apply() {
            // Ends the chain: the with-methods return the builder, and only this method calls
            // apply() on the transaction.
            this.properties.apply();
        }

        public ModeSwitchBuilder withBellCentreModeItem(ModeItem value) {
            this.properties.put(ModeSwitchProperties.bellCentreModeItem, value);
            return this;
        }

        public ModeSwitchBuilder withHabsModeItem(ModeItem value) {
            this.properties.put(ModeSwitchProperties.habsModeItem, value);
            return this;
        }

        public ModeSwitchBuilder withTitle(TextModel value) {
            this.properties.put(ModeSwitchProperties.title, value);
            return this;
        }
    }
}
