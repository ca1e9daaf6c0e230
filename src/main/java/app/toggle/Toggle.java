/*
 * A toggle view model holding isOn, isEnabled, isHidden and showInfo in a CallbackViewModel keyed
 * by ToggleProperties. Builder opens a transaction on a new Toggle, stages values, fills missing
 * defaults and applies them in one step. Later setters change values directly, and data-binding
 * callbacks go through a bridge over the delegate's observable.
 */
package app.toggle;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import util.MapBuilder;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import scratch.binding.ScratchObservableBridge;

public class Toggle implements ToggleModel {
    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Needs delegate set first, so delegate must stay declared above this field.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());


    /**
     * Not public, so code outside the package creates instances through builder().
     */
    Toggle() {
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable getPropertyObservable(FieldKey fieldKey) {
        return this.delegate.observe(fieldKey);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.removeOnPropertyChangedCallback(callback);
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.delegate.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return this.delegate.observable();
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final void retain() {
        this.delegate.retain();
    }

    public void setIsEnabled(Boolean isEnabled) {
        // Sets the value at once, outside any transaction.
        setValue(ToggleProperties.isEnabled, isEnabled);
    }

    @Override
    public void setIsOn(Boolean isOn) {
        setValue(ToggleProperties.isOn, isOn);
    }

    @Override
    public synchronized void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Toggle)) {
            return false;
        }
        Toggle toggle = (Toggle) o;
        // Two toggles are equal when their delegates are equal, so equality follows the stored
        // values.
        return delegate.equals(toggle.delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    public void setValue(FieldKey fieldKey, Object value) {
        this.delegate.set(fieldKey, value);
    }

    /**
     * Starts a transaction on the delegate; nothing reaches the toggle until apply is called on
     * it.
     */
    public synchronized Transaction2 createValues() {
        return this.delegate.beginTransaction();
    }

    @Override
    public Boolean isEnabled() {
        return (Boolean) getProperty(ToggleProperties.isEnabled);
    }

    @Override
    public Boolean isOn() {
        return (Boolean) getProperty(ToggleProperties.isOn);
    }

    /**
     * Fills only entries still null, so values set on Builder win. isOn and isHidden get values
     * read from a map holding FALSE, and isEnabled from one holding TRUE, each through
     * BooleanValueReader. showInfo gets no default.
     */
    public void applyDefaults(Transaction2 values) {
        if (values.get(ToggleProperties.isOn) == null) {
            Map isOnValueReference = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            BooleanValueReader reader = new BooleanValueReader();
            values.put(ToggleProperties.isOn, reader.readBoolean(Boolean.class, isOnValueReference));
        }
        if (values.get(ToggleProperties.isEnabled) == null) {
            Map isEnabledValueReference = MapBuilder.create()
                    .put("value", Boolean.TRUE)
                    .build();
            BooleanValueReader reader = new BooleanValueReader();
            values.put(ToggleProperties.isEnabled, reader.readBoolean(Boolean.class, isEnabledValueReference));
        }
        if (values.get(ToggleProperties.isHidden) == null) {
            Map isHiddenValueReference = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();
            BooleanValueReader reader = new BooleanValueReader();
            values.put(ToggleProperties.isHidden, reader.readBoolean(Boolean.class, isHiddenValueReference));
        }
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(ToggleProperties.isHidden);
    }

    /**
     * Each Builder owns one new Toggle and its pending transaction.
     */
    public static class Builder {
        private final Toggle toggle;
        private final Transaction2 values;

        Builder() {
            toggle = new Toggle();
            values = toggle.createValues();
        }

        public Builder setIsEnabled(Boolean isEnabled) {
            values.put(ToggleProperties.isEnabled, isEnabled);
            return this;
        }

        public Builder setIsOn(Boolean isOn) {
            values.put(ToggleProperties.isOn, isOn);
            return this;
        }

        public Builder showInfo(Boolean showInfo) {
            values.put(ToggleProperties.showInfo, showInfo);
            return this;
        }

        /**
         * Defaults go into the same transaction before apply, so they arrive together with the
         * builder values.
         */
        public Toggle build() {
            toggle.applyDefaults(values);
            values.apply();
            return toggle;
        }
    }
}
