/*
 * Settings row model storing a switch, a description and a hidden flag in a CallbackViewModel
 * keyed by LabeledSwitchProperties. The static builder creates the item, opens one transaction,
 * collects puts, and build fills the hidden default into that transaction before applying it.
 * Getters cast what the store returns, and databinding callbacks go through a
 * ScratchObservableBridge over the store's observable. Equality, hashing and lifecycle calls
 * delegate to the store.
 */
package app.settings3;

import androidx.databinding.Observable;

import app.deeplink2.SwitchableItem;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class LabeledSwitchItemBase implements LabeledSwitchItem {
    /**
     * Each builder owns one item and one transaction opened at construction; nothing is applied
     * until build.
     */
    public static class LabeledSwitchItemBuilder {
        private final LabeledSwitchItemBase item;
        private final Transaction2 properties;

        LabeledSwitchItemBuilder() {
            this.item = new LabeledSwitchItemBase();
            this.properties = this.item.getPropertyMap();
        }

        /**
         * initDefaults runs before apply so a caller's value always wins: withHidden(true) puts
         * true first, so the default is skipped, while a chain without withHidden gets the default
         * put into the same transaction.
         */
        public LabeledSwitchItemBase build() {
            this.item.initDefaults(this.properties);
            this.properties.apply();
            return this.item;
        }

        public LabeledSwitchItemBuilder withDescription(TextModel value) {
            this.properties.put(LabeledSwitchProperties.description, value);
            return this;
        }

        /**
         * The only builder method that sets isHidden; leaving it out lets build supply the
         * default.
         */
        public LabeledSwitchItemBuilder withHidden(Boolean value) {
            this.properties.put(LabeledSwitchProperties.isHidden, value);
            return this;
        }

        public LabeledSwitchItemBuilder withLabeledSwitch(SwitchableItem value) {
            this.properties.put(LabeledSwitchProperties.labeledSwitch, value);
            return this;
        }
    }

    private ScratchObservableBridge changeRegistry;
    private final CallbackViewModel propertyStore;

    /**
     * propertyStore is assigned before the bridge, since getObservable reads it and would
     * otherwise hit a null field.
     */
    LabeledSwitchItemBase() {
        this.propertyStore = new CallbackViewModel();
        this.changeRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public static LabeledSwitchItemBuilder newBuilder() {
        return new LabeledSwitchItemBuilder();
    }

    public Object getProperty(FieldKey fieldName) {
        return this.propertyStore.get(fieldName);
    }

    public SCRATCHObservable getObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    /**
     * Shares this object's lock with cancel, so beginning a transaction and cancelling never
     * overlap.
     */
    public synchronized Transaction2 getPropertyMap() {
        return this.propertyStore.beginTransaction();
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
     * Same-class instances are equal when their stores are equal, which keeps this consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LabeledSwitchItemBase)) {
            return false;
        }
        LabeledSwitchItemBase theOther = (LabeledSwitchItemBase) o;
        return this.propertyStore.equals(theOther.propertyStore);
    }

    /**
     * The cast trusts that the key holds a SwitchableItem; any other stored type throws
     * ClassCastException.
     */
    @Override
    public SwitchableItem getLabeledSwitch() {
        return (SwitchableItem) getProperty(LabeledSwitchProperties.labeledSwitch);
    }

    @Override
    public TextModel getDescription() {
        return (TextModel) getProperty(LabeledSwitchProperties.description);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    /**
     * Puts a default only when the transaction has no isHidden value; the default is what
     * BooleanValueReader reads from a one-entry map holding false under "value".
     */
    public void initDefaults(Transaction2 properties) {
        if (properties.get(LabeledSwitchProperties.isHidden) == null) {
            properties.put(LabeledSwitchProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value", Boolean.valueOf(false)).build()));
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

    /**
     * Reads the value set by withHidden or by initDefaults, cast to Boolean.
     */
    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(LabeledSwitchProperties.isHidden);
    }
}
