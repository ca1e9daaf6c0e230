/*
 * Settings row model holding a picker, a picker title, a description and a hidden flag in a
 * CallbackViewModel keyed by PickerProperties. The static builder opens one transaction on a new
 * item, collects puts, and build adds the hidden default before applying. After building,
 * setDescription writes through setPropertyValue straight to the store rather than through a
 * transaction. Getters cast what the store returns, and databinding callbacks pass through a
 * ScratchObservableBridge over the store's observable.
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

import scratch.binding.ScratchObservableBridge;

import tabs.TabsView;

public class PickerItemBase implements PickerItem {
    /**
     * Unlike the other builders, this one takes its transaction from getProperties; it is still
     * opened once per builder.
     */
    public static class PickerItemBuilder {
        private final PickerItemBase item;
        private final Transaction2 properties;

        PickerItemBuilder() {
            this.item = new PickerItemBase();
            this.properties = this.item.getProperties();
        }

        /**
         * Defaults are put before apply, so they only fill keys the caller did not set and land in
         * the same transaction.
         */
        public PickerItemBase build() {
            this.item.initDefaults(this.properties);
            this.properties.apply();
            return this.item;
        }

        public PickerItemBuilder withDescription(TextModel value) {
            this.properties.put(PickerProperties.description, value);
            return this;
        }

        public PickerItemBuilder withPicker(TabsView value) {
            this.properties.put(PickerProperties.picker, value);
            return this;
        }

        public PickerItemBuilder withPickerTitle(TextModel value) {
            this.properties.put(PickerProperties.pickerTitle, value);
            return this;
        }
    }

    private ScratchObservableBridge changeRegistry;
    private final CallbackViewModel propertyStore;

    /**
     * The store must be created before the bridge, because getObservable dereferences it.
     */
    PickerItemBase() {
        this.propertyStore = new CallbackViewModel();
        this.changeRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public static PickerItemBuilder newBuilder() {
        return new PickerItemBuilder();
    }

    public Object getProperty(FieldKey key) {
        return this.propertyStore.get(key);
    }

    public SCRATCHObservable getObservable() {
        return this.propertyStore.observable();
    }

    @Override
    public final void retain() {
        this.propertyStore.retain();
    }

    /**
     * Writes a single value through the store's set, outside any builder transaction, so
     * initDefaults does not run for it.
     */
    public void setDescription(TextModel description) {
        setPropertyValue(PickerProperties.description, description);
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
        if (!(o instanceof PickerItemBase)) {
            return false;
        }
        PickerItemBase theOther = (PickerItemBase) o;
        return this.propertyStore.equals(theOther.propertyStore);
    }

    /**
     * Public, so any caller holding the item can write any key, including keys this class has no
     * getter for.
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
    public TextModel getDescription() {
        return (TextModel) getProperty(PickerProperties.description);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    /**
     * Fills isHidden only when the transaction holds no value for it; the builder has no method
     * for that key, so the default is put on every build unless the transaction already held a
     * value.
     */
    public void initDefaults(Transaction2 properties) {
        if (properties.get(PickerProperties.isHidden) == null) {
            properties.put(PickerProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value", Boolean.valueOf(false)).build()));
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
        return (Boolean) getProperty(PickerProperties.isHidden);
    }

    /**
     * The cast trusts that the picker key holds a TabsView.
     */
    @Override
    public TabsView getPicker() {
        return (TabsView) getProperty(PickerProperties.picker);
    }

    @Override
    public TextModel getPickerTitle() {
        return (TextModel) getProperty(PickerProperties.pickerTitle);
    }
}
