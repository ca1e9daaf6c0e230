/*
 * Backs a player row with one CallbackViewModel that holds every value under a PlayerRowProperties
 * key. A row is built through newBuilder: each with-method puts into a transaction opened on the
 * new model, and build adds a default hidden flag before applying the transaction. After that, the
 * setters write straight to the store one key at a time. Getters cast the stored values back.
 * Callbacks, equality, hashing and the lifecycle calls all go to the same store.
 */
package app.stats;

import action.Action;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;
import util.MapBuilder;

public class PlayerRowModel implements PlayerRow {
    private final CallbackViewModel properties = new CallbackViewModel();
    /**
     * Field initializers run in declaration order, so properties already exists when getObservable
     * reads it here; declaring this field above properties would throw NullPointerException at
     * construction.
     */
    private ScratchObservableBridge observableDelegate = new ScratchObservableBridge(this, getObservable());

    public static class PlayerRowBuilder {
        private final PlayerRowModel model = new PlayerRowModel();
        private final Transaction2 values = this.model.createPropertyMap();

        PlayerRowBuilder() {}

        public PlayerRowModel build() {
            // Must run before apply so the default hidden flag is committed together with the
            // other values; a flag already in the transaction is kept.
            this.model.initHiddenProperty(this.values);
            this.values.apply();
            return this.model;
        }

        public PlayerRowBuilder withName(TextModel title) {
            this.values.put(PlayerRowProperties.name, title);
            return this;
        }

        public PlayerRowBuilder withNumber(TextModel title) {
            this.values.put(PlayerRowProperties.number, title);
            return this;
        }

        public PlayerRowBuilder withTap(Action tap) {
            this.values.put(PlayerRowProperties.tap, tap);
            return this;
        }
    }

    PlayerRowModel() {}

    /**
     * The only public way to get a builder, since the builder and model constructors are both
     * package-private.
     */
    public static PlayerRowBuilder newBuilder() {
        return new PlayerRowBuilder();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.observableDelegate.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public synchronized void cancel() {
        this.properties.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerRowModel)) {
            return false;
        }
        return this.properties.equals(((PlayerRowModel) obj).properties);
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.properties.get(fieldKey);
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }

    public void initHiddenProperty(Transaction2 transaction) {
        // Fills the flag only when the transaction has none; the default is the Boolean that
        // BooleanValueReader reads from a one-entry map whose "value" is false.
        if (transaction.get(PlayerRowProperties.isHidden) == null) {
            transaction.put(PlayerRowProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.valueOf(false)).build()));
        }
    }

    @Override
    public final void onStart() {
        this.properties.retain();
    }

    @Override
    public final void onStop() {
        this.properties.release();
    }

    public synchronized Transaction2 createPropertyMap() {
        return this.properties.beginTransaction();
    }

    /**
     * Writes immediately, outside any transaction, and accepts any object; the typed getters cast,
     * so a value of the wrong type fails with ClassCastException only when it is read.
     */
    public void setProperty(FieldKey fieldKey, Object obj) {
        this.properties.set(fieldKey, obj);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.observableDelegate.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void setName(TextModel title) {
        setProperty(PlayerRowProperties.name, title);
    }

    public void setNumber(TextModel title) {
        setProperty(PlayerRowProperties.number, title);
    }

    public void setTap(Action tap) {
        setProperty(PlayerRowProperties.tap, tap);
    }

    public SCRATCHObservable getObservable() {
        return this.properties.observable();
    }

    @Override
    public Action getTap() {
        return (Action) getProperty(PlayerRowProperties.tap);
    }

    @Override
    public TextModel name() {
        return (TextModel) getProperty(PlayerRowProperties.name);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.properties.observe(fieldKey);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(PlayerRowProperties.isHidden);
    }

    @Override
    public TextModel getNumber() {
        return (TextModel) getProperty(PlayerRowProperties.number);
    }
}
