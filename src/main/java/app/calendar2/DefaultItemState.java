/*
 * Item state (color, image, hidden flag) kept in a CallbackViewModel, read through casting getters
 * and written only through a transaction. ItemStateBuilder creates the item and opens its
 * transaction together. Setters stage values, and build fills in the hidden-flag default, applies
 * the transaction and returns the item. Property-change callbacks go through a
 * ScratchObservableBridge over the store's observable, and equality and hash code come from the
 * store.
 */
package app.calendar2;

import androidx.databinding.Observable;

import app.button.ImageSource;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import color.Color2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import util.MapBuilder;

import annotations.BooleanValueReader;

import scratch.binding.ScratchObservableBridge;

public class DefaultItemState implements ItemState {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Uses state through getObservable(), so state must stay declared above this field.
     */
    private ScratchObservableBridge changeSupport = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside the package builds items through builder().
     */
    DefaultItemState() {
    }

    public static ItemStateBuilder builder() {
        return new ItemStateBuilder();
    }

    public Object getProperty(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public synchronized Transaction2 beginTransaction() {
        return state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeSupport.addOnPropertyChangedCallback(callback);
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
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultItemState)) {
            return false;
        }
        return state.equals(((DefaultItemState) obj).state);
    }

    @Override
    public Color2 getColor() {
        return (Color2) getProperty(ItemProperties.color);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) getProperty(ItemProperties.image);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Writes isHidden only when the transaction holds no value for it, so a value set by setHidden
     * wins over the default. The default is read by BooleanValueReader from a one-entry map whose
     * "value" entry is Boolean.FALSE.
     */
    public void applyDefaults(Transaction2 properties) {
        NamedFieldKey fieldKey = ItemProperties.isHidden;
        if (properties.get(fieldKey) == null) {
            Map fields = MapBuilder.newBuilder().put("value", Boolean.FALSE).build();
            properties.put(fieldKey, new BooleanValueReader().readBoolean(Boolean.class, fields));
        }
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeSupport.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(ItemProperties.isHidden);
    }

    public static class ItemStateBuilder {
        private final DefaultItemState item = new DefaultItemState();
        /**
         * Depends on item, declared just above, so each builder owns exactly one item and one open
         * transaction.
         */
        private final Transaction2 properties = item.beginTransaction();

        ItemStateBuilder() {
        }

        public DefaultItemState build() {
            // Defaults go in before apply() so they are committed together with the staged setter
            // values.
            item.applyDefaults(properties);
            properties.apply();
            return item;
        }

        public ItemStateBuilder setColor(Color2 color) {
            properties.put(ItemProperties.color, color);
            return this;
        }

        public ItemStateBuilder setImage(ImageSource image) {
            properties.put(ItemProperties.image, image);
            return this;
        }

        public ItemStateBuilder setHidden(Boolean hidden) {
            properties.put(ItemProperties.isHidden, hidden);
            return this;
        }
    }
}
