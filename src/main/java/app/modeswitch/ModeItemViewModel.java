/*
 * Holds one mode-switch entry's display values in a CallbackViewModel store keyed by
 * ModeItemProperties, and exposes them through typed getters, keyed observation and Android
 * data-binding callbacks. Instances are made only through ModeItemBuilder. It opens a transaction
 * on a new item's store, collects values, fills the default flags through initDefaults, then
 * applies the transaction and returns the item. Retain, release and cancel are forwarded to the
 * same store, and equality and hash code come from it too, so two items are equal exactly when
 * their stores are.
 */
package app.modeswitch;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class ModeItemViewModel implements ModeItem {
    /**
     * The single source of every property value; all getters, observe, lifecycle calls and
     * equality go through it.
     */
    private final CallbackViewModel item;
    private ScratchObservableBridge callbackRegistry;

    ModeItemViewModel() {
        item = new CallbackViewModel();
        // The store must already exist here, because getObservable() reads it; the bridge relays
        // store changes to the data-binding callbacks added and removed below.
        callbackRegistry = new ScratchObservableBridge(this, this.getObservable());
    }

    @Override
    public Action getTap() {
        // Each getter casts the raw stored value to the type its key declares in
        // ModeItemProperties, so a value put under a key with another type fails here with
        // ClassCastException.
        return (Action) this.getProperty(ModeItemProperties.tap);
    }

    public Object getProperty(FieldKey key) {
        return this.item.get(key);
    }

    public SCRATCHObservable getObservable() {
        return this.item.observable();
    }

    public static ModeItemViewModel.ModeItemBuilder builder() {
        return new ModeItemViewModel.ModeItemBuilder();
    }

    @Override
    public Boolean isSelected() {
        return (Boolean) this.getProperty(ModeItemProperties.isSelected);
    }

    @Override
    public final void retain() {
        this.item.retain();
    }

    /**
     * Synchronized, so transactions on one item are begun one at a time; each call opens a new
     * transaction on the store.
     */
    public synchronized Transaction2 getPropertyMap() {
        return this.item.beginTransaction();
    }

    @Override
    public Tag getImageResource() {
        return (Tag) this.getProperty(ModeItemProperties.imageResource);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbackRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public ImageSource getLogo() {
        return (ImageSource) this.getProperty(ModeItemProperties.logo);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.item.observe(key);
    }

    @Override
    public synchronized void cancel() {
        this.item.cancel();
    }

    @Override
    public Tag getBackgroundImageResource() {
        return (Tag) this.getProperty(ModeItemProperties.backgroundImageResource);
    }

    @Override
    public ImageSource getArrow() {
        return (ImageSource) this.getProperty(ModeItemProperties.arrow);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ModeItemViewModel)) {
            return false;
        } else {
            ModeItemViewModel that = (ModeItemViewModel) obj;
            // Equality ignores the bridge and compares only the stores, which matches hashCode
            // below.
            return this.item.equals(that.item);
        }
    }

    @Override
    public String getTitle() {
        return (String) this.getProperty(ModeItemProperties.title);
    }

    @Override
    public int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public Boolean isEnabled() {
        return (Boolean) this.getProperty(ModeItemProperties.isEnabled);
    }

    // Fills in default flag values that the transaction does not set.
    public void initDefaults(Transaction2 transaction) {
        // Only flags still unset are filled, and a value already in the transaction is kept. For
        // example, a builder that sets only the tap action ends with isSelected false, isEnabled
        // true and isHidden false.
        if (transaction.get(ModeItemProperties.isSelected) == null) {
            // Each default is built as a one-entry map under the key "value" and turned into a
            // Boolean by BooleanValueReader.
            Map<String, Object> selectedValue = MapBuilder.<String, Object>builder().put("value", false).build();
            transaction.put(ModeItemProperties.isSelected, new BooleanValueReader().readBoolean(Boolean.class, selectedValue));
        }

        if (transaction.get(ModeItemProperties.isEnabled) == null) {
            Map<String, Object> enabledValue = MapBuilder.<String, Object>builder().put("value", true).build();
            transaction.put(ModeItemProperties.isEnabled, new BooleanValueReader().readBoolean(Boolean.class, enabledValue));
        }

        if (transaction.get(ModeItemProperties.isHidden) == null) {
            Map<String, Object> hiddenValue = MapBuilder.<String, Object>builder().put("value", false).build();
            transaction.put(ModeItemProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, hiddenValue));
        }
    }

    @Override
    public final void release() {
        this.item.release();
    }

    @Override
    public TextModel getModeDescription() {
        return (TextModel) this.getProperty(ModeItemProperties.modeDescription);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbackRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) this.getProperty(ModeItemProperties.isHidden);
    }

    public static class ModeItemBuilder {
        private final Transaction2 properties;
        private final ModeItemViewModel item;

        /**
         * The item is created first so that its transaction can be taken here; every with-method
         * writes into this one transaction.
         */
        ModeItemBuilder() {
            this.item = new ModeItemViewModel();
            this.properties = this.item.getPropertyMap();
        }

        /**
         * Only arrow, logo, mode description and tap have builder setters. Title, the two image
         * resources and the three flags are not set here, and the flags get their defaults in
         * build().
         */
        public ModeItemBuilder withArrow(ImageSource value) {
            this.properties.put(ModeItemProperties.arrow, value);
            return this;
        }

        public ModeItemViewModel build() {
            // Defaults must be filled before apply(), so the three flags are part of the same
            // applied transaction as the other values.
            this.item.initDefaults(this.properties);
            this.properties.apply();
            return this.item;
        }

        public ModeItemBuilder withLogo(ImageSource value) {
            this.properties.put(ModeItemProperties.logo, value);
            return this;
        }

        public ModeItemBuilder withModeDescription(TextModel value) {
            this.properties.put(ModeItemProperties.modeDescription, value);
            return this;
        }

        public ModeItemBuilder withTap(Action value) {
            this.properties.put(ModeItemProperties.tap, value);
            return this;
        }
    }
}
