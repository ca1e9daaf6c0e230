/*
 * Holds a label's hidden flag and its prefix and suffix text as keyed fields inside a
 * CallbackViewModel, and exposes them through the LabelPair getters. Values are written through a
 * transaction: the Builder opens one on a new component, collects the setter values, fills the
 * isHidden default and applies it in build. Data binding callbacks go through a bridge over the
 * delegate's observable, and retain, release and cancel are forwarded to the delegate.
 */
package app.standings2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class LabelComponent implements LabelPair {
    private final CallbackViewModel delegate;
    /**
     * Created in the constructor after the delegate, because it reads observable() from that
     * delegate.
     */
    private ScratchObservableBridge callbacks;

    public static class Builder {
        private final LabelComponent component;
        private final Transaction2 values;

        /**
         * Opens the transaction at once, so every setter call below writes into it until build
         * applies it.
         */
        Builder() {
            this.component = new LabelComponent();
            this.values = this.component.getViewModelState();
        }

        public LabelComponent build() {
            // Defaults are filled before apply, so a builder that never called setHidden still
            // commits an isHidden value.
            this.component.applyDefaults(this.values);
            this.values.apply();
            return this.component;
        }

        public Builder setHidden(Boolean bool) {
            this.values.put(LabelFields.isHidden, bool);
            return this;
        }

        public Builder setPrefixLabel(TextModel label) {
            this.values.put(LabelFields.prefixLabel, label);
            return this;
        }

        public Builder setSuffixLabel(TextModel label) {
            this.values.put(LabelFields.suffixLabel, label);
            return this;
        }
    }

    LabelComponent() {
        this.delegate = new CallbackViewModel();
        this.callbacks = new ScratchObservableBridge(this, observable());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Object getProperty(FieldKey key) {
        return this.delegate.get(key);
    }

    public SCRATCHObservable observable() {
        return this.delegate.observable();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.delegate.observe(key);
    }

    @Override
    public final void retain() {
        this.delegate.retain();
    }

    @Override
    public synchronized void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelComponent)) {
            return false;
        }
        // Equality and hashCode both rest on the delegate, so two components holding equal
        // delegates count as equal.
        if (this.delegate.equals(((LabelComponent) obj).delegate)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    // Fills in the default for isHidden when it has not been set.
    public void applyDefaults(Transaction2 q) {
        if (q.get(LabelFields.isHidden) == null) {
            // The default comes from reading a Boolean out of a one-entry map whose "value" entry
            // is false.
            q.put(LabelFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.builder().put("value", Boolean.valueOf(false)).build()));
        }
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(LabelFields.isHidden);
    }

    @Override
    public TextModel getLabel() {
        // getLabel reads the suffix label field, while getValue below reads the prefix label
        // field.
        return (TextModel) getProperty(LabelFields.suffixLabel);
    }

    @Override
    public TextModel getValue() {
        return (TextModel) getProperty(LabelFields.prefixLabel);
    }

    /**
     * Each call begins a new transaction on the delegate; the Builder is the caller here that
     * applies it.
     */
    public synchronized Transaction2 getViewModelState() {
        return this.delegate.beginTransaction();
    }
}
