/*
 * Switch group model storing a title, a list of switches and enabled and hidden flags in a
 * CallbackViewModel keyed by SwitchGroupProperties. The static builder opens one transaction on a
 * new item, collects puts, and build adds defaults for both flags before applying. After building,
 * setEnabled writes straight to the store through setPropertyValue. Getters cast what the store
 * returns, and databinding callbacks pass through a ScratchObservableBridge over the store's
 * observable.
 */
package app.settings3;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;

import util.MapBuilder;

import java.util.List;

import scratch.binding.ScratchObservableBridge;

public class SwitchGroupItemBase implements SwitchGroupItem {
    /**
     * One builder, one item and one transaction; build returns the same item each time it is
     * called.
     */
    public static class SwitchGroupItemBuilder {
        private final SwitchGroupItemBase item;
        private final Transaction2 properties;

        SwitchGroupItemBuilder() {
            this.item = new SwitchGroupItemBase();
            this.properties = this.item.getProperties();
        }

        /**
         * initDefaults runs before apply, so both flag defaults join the caller's puts in one
         * transaction and never replace a value already put.
         */
        public SwitchGroupItemBase build() {
            this.item.initDefaults(this.properties);
            this.properties.apply();
            return this.item;
        }

        /**
         * The list is stored as given; later changes to it by the caller are not shown to pass
         * through the store.
         */
        public SwitchGroupItemBuilder withLabeledSwitches(List<Object> value) {
            this.properties.put(SwitchGroupProperties.labeledSwitches, value);
            return this;
        }

        public SwitchGroupItemBuilder withTitle(TextModel value) {
            this.properties.put(SwitchGroupProperties.title, value);
            return this;
        }
    }

    private ScratchObservableBridge changeRegistry;
    private final CallbackViewModel propertyStore;

    /**
     * The store is created before the bridge because getObservable reads it.
     */
    SwitchGroupItemBase() {
        this.propertyStore = new CallbackViewModel();
        this.changeRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public static SwitchGroupItemBuilder newBuilder() {
        return new SwitchGroupItemBuilder();
    }

    public Object getProperty(FieldKey fieldName) {
        return this.propertyStore.get(fieldName);
    }

    /**
     * The raw List cast is unchecked, so elements are not checked against Object-typed callers and
     * a non-list value throws ClassCastException.
     */
    @Override
    public List<Object> getLabeledSwitches() {
        return (List) getProperty(SwitchGroupProperties.labeledSwitches);
    }

    public SCRATCHObservable getObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    /**
     * Writes isEnabled directly to the store, outside any transaction, so it can change the flag
     * after build.
     */
    public void setEnabled(Boolean enabled) {
        setPropertyValue(SwitchGroupProperties.isEnabled, enabled);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.changeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.propertyStore.observe(key);
    }

    @Override
    public synchronized void cancel() {
        this.propertyStore.cancel();
    }

    /**
     * Equality follows the stores and agrees with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwitchGroupItemBase)) {
            return false;
        }
        SwitchGroupItemBase theOther = (SwitchGroupItemBase) o;
        return this.propertyStore.equals(theOther.propertyStore);
    }

    /**
     * Public, so any caller can write any key directly to the store.
     */
    public void setPropertyValue(FieldKey fieldName, Object value) {
        this.propertyStore.set(fieldName, value);
    }

    /**
     * Shares this object's lock with cancel, so beginning a transaction and cancelling never
     * overlap.
     */
    public synchronized Transaction2 getProperties() {
        return this.propertyStore.beginTransaction();
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(SwitchGroupProperties.title);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    /**
     * Reads the flag written by the default or by setEnabled; the builder has no method of its own
     * for it.
     */
    @Override
    public Boolean isEnabled() {
        return (Boolean) getProperty(SwitchGroupProperties.isEnabled);
    }

    /**
     * Each flag is filled only when the transaction holds no value for it. isEnabled gets the
     * Boolean read from a map holding true under "value", and isHidden the one read from a map
     * holding false; so a group built with no flags put starts enabled and not hidden.
     */
    public void initDefaults(Transaction2 properties) {
        if (properties.get(SwitchGroupProperties.isEnabled) == null) {
            properties.put(SwitchGroupProperties.isEnabled, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value", Boolean.valueOf(true)).build()));
        }
        if (properties.get(SwitchGroupProperties.isHidden) == null) {
            properties.put(SwitchGroupProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value", Boolean.valueOf(false)).build()));
        }
    }

    @Override
    public final void release() {
        this.propertyStore.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.changeRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(SwitchGroupProperties.isHidden);
    }
}
