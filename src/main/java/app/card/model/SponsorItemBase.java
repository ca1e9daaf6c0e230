/*
 * Sponsor model keeping its logo, label and hidden flag in a CallbackViewModel keyed by
 * SponsorProperties. The static builder creates the item, opens one transaction on it and collects
 * puts; build then fills defaults into that same transaction before applying it. Getters cast
 * values read from the store, and databinding callbacks pass through a ScratchObservableBridge
 * over the store's observable. Equality, hashing and lifecycle calls delegate to the store.
 */
package app.card.model;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class SponsorItemBase implements SponsorItem {
    /**
     * One builder belongs to one item and one transaction; build returns that same item each time
     * it is called.
     */
    public static class SponsorItemBuilder {
        private final SponsorItemBase item;
        private final Transaction2 properties;

        SponsorItemBuilder() {
            this.item = new SponsorItemBase();
            this.properties = this.item.getPropertyMap();
        }

        /**
         * Defaults go in before apply so they land in the same transaction and only fill keys the
         * caller left unset.
         */
        public SponsorItemBase build() {
            this.item.initDefaults(this.properties);
            this.properties.apply();
            return this.item;
        }

        public SponsorItemBuilder withLabel(TextModel value) {
            this.properties.put(SponsorProperties.label, value);
            return this;
        }

        public SponsorItemBuilder withLogo(ImageSource value) {
            this.properties.put(SponsorProperties.logo, value);
            return this;
        }
    }

    private ScratchObservableBridge changeRegistry;
    private final CallbackViewModel propertyStore;

    /**
     * The store must exist before the bridge, because getObservable reads it.
     */
    SponsorItemBase() {
        this.propertyStore = new CallbackViewModel();
        this.changeRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public static SponsorItemBuilder newBuilder() {
        return new SponsorItemBuilder();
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
     * Delegates to the stores, matching hashCode, so two items with equal stores are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SponsorItemBase)) {
            return false;
        }
        SponsorItemBase theOther = (SponsorItemBase) o;
        return this.propertyStore.equals(theOther.propertyStore);
    }

    @Override
    public TextModel getLabel() {
        return (TextModel) getProperty(SponsorProperties.label);
    }

    @Override
    public ImageSource getLogo() {
        return (ImageSource) getProperty(SponsorProperties.logo);
    }

    @Override
    public int hashCode() {
        return this.propertyStore.hashCode();
    }

    /**
     * The builder has no method for isHidden, so the key is filled here when the transaction holds
     * no value for it; the value is the Boolean that BooleanValueReader reads from a one-entry map
     * holding false under "value".
     */
    public void initDefaults(Transaction2 properties) {
        if (properties.get(SponsorProperties.isHidden) == null) {
            properties.put(SponsorProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value", Boolean.valueOf(false)).build()));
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
     * The cast trusts that only Boolean values are stored under isHidden.
     */
    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(SponsorProperties.isHidden);
    }
}
