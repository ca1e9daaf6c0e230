/*
 * Keeps the text, its color and a hidden flag in one callback view model store and reads them back
 * with casts. Values reach the store in two ways: one at a time through the setters, or in a batch
 * through the builder, which opens a transaction, fills it, adds the hidden default and applies
 * it. The store's observable is exposed directly and through a bridge that registers
 * property-change callbacks. Equality, hashing, retain, release and cancel all delegate to the
 * store.
 */
package app.model.state;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import color.Color2;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

/**
 * Implementation of {@link TextModel} whose properties are kept in a {@link CallbackViewModel}.
 */
public class TextModelImpl implements TextModel {

    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * This field must stay declared after store, because field initializers run in order and
     * getObservable() reads store, which would still be null if this line came first.
     */
    private ScratchObservableBridge propertyHelper = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so code outside the package obtains instances through builder().
     */
    TextModelImpl() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getProperty(FieldKey name) {
        return store.get(name);
    }

    /**
     * @return the color of the text
     */
    @Override
    public Color2 getTextColor() {
        // Casts whatever the store holds for the key. The cast yields null for a null value and
        // throws ClassCastException if setProperty stored a value of another type under this key.
        return (Color2) getProperty(ModelProperties.textColor);
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    public void setHidden(Boolean hidden) {
        setProperty(ModelProperties.isHidden, hidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey name) {
        return store.observe(name);
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (!(another instanceof TextModelImpl)) {
            return false;
        }

        TextModelImpl model = (TextModelImpl) another;

        // Two models are equal exactly when their stores are equal, which matches hashCode, since
        // it also delegates to the store.
        return store.equals(model.store);
    }

    public void setTextColor(Color2 value) {
        setProperty(ModelProperties.textColor, value);
    }

    public void setProperty(FieldKey name, Object value) {
        store.set(name, value);
    }

    @Override
    public String getText() {
        return (String) getProperty(ModelProperties.text);
    }

    @Override
    public int hashCode() {
       return store.hashCode();
    }

    public void applyDefaults(Transaction2 transaction) {
        // Fills the hidden flag only when the transaction holds null for it, so a non-null value
        // put through the builder is kept.
        if (transaction.get(ModelProperties.isHidden) == null) {
            // The default is read through BooleanValueReader from a map holding false under the
            // key "value".
            Map defaultValue = MapBuilder.create().put("value", false).build();
            BooleanValueReader converter = new BooleanValueReader();
            transaction.put(ModelProperties.isHidden, converter.readBoolean(Boolean.class, defaultValue));
        }
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyHelper.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(ModelProperties.isHidden);
    }

    public void setText(String text) {
        setProperty(ModelProperties.text, text);
    }

    public static class Builder {

        private final TextModelImpl model = new TextModelImpl();
        /**
         * One transaction is opened on the builder's own model. The builder setters only put into
         * it, and build applies it.
         */
        private final Transaction2 properties = model.createPropertyMap();

        Builder() {

        }

        public TextModelImpl build() {
            // Defaults go in before apply so the hidden flag is part of the same applied
            // transaction as the caller's values.
            model.applyDefaults(properties);
            properties.apply();
            return model;
        }


        public Builder setHidden(Boolean hidden) {
            properties.put(ModelProperties.isHidden, hidden);
            return this;
        }


        public Builder setText(String  text) {
            properties.put(ModelProperties.text, text);
            return this;
        }

        public Builder setTextColor(Color2 textColor) {
            properties.put(ModelProperties.textColor, textColor);
            return this;
        }
    }

    public synchronized Transaction2 createPropertyMap() {
        return store.beginTransaction();
    }
}
