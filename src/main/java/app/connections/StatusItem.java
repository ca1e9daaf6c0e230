/*
 * Observable model of the account-link status banner, storing each field in a CallbackViewModel
 * under StatusItemProperties keys. Builder creates the item and opens a transaction on it; build
 * fills unset flags through applyDefaults, then commits. After that, setters write single fields
 * straight to the store with setValue, and the store's observable is bridged to data-binding
 * callbacks. Several getters map to differently named fields: getActive reads areAccountLinked,
 * getServiceTitle reads statusLabel, getSecondaryButton reads infoButton and getTextColor reads
 * backgroundColor.
 */
package app.connections;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;

import app.indicator.ButtonViewModel;

import color.Color2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ImageSource;

import annotations.BooleanValueReader;

import app.model.state.TextModel;

import util.MapBuilder;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;

import java.util.Map;

public class StatusItem implements ContentScreen {
    private final CallbackViewModel store;
    private ScratchObservableBridge registry;

    StatusItem() {
        this.store = new CallbackViewModel();
        // The bridge needs the store's observable, so the store is created first.
        this.registry = new ScratchObservableBridge(this, observable());
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object get(FieldKey field) {
        // Untyped read used by the getters, which cast the result to each key's type.
        return store.get(field);
    }

    public SCRATCHObservable observable() {
        return store.observable();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    @Override
    public ButtonViewModel getSecondaryButton() {
        return (ButtonViewModel) get(StatusItemProperties.infoButton);
    }

    public void setAreAccountLinked(Boolean areAccountLinked) {
        setValue(StatusItemProperties.areAccountLinked, areAccountLinked);
    }

    @Override
    public ImageSource getLogo() {
        return (ImageSource) get(StatusItemProperties.statusLogo);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return store.observe(field);
    }

    @Override
    public TextModel getServiceTitle() {
        return (TextModel) get(StatusItemProperties.statusLabel);
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof StatusItem))
            return false;
        StatusItem other = (StatusItem) o;
        // Equality, like hashCode, depends only on the store.
        return store.equals(other.store);
    }

    public void setBackgroundColor(Color2 backgroundColor) {
        setValue(StatusItemProperties.backgroundColor, backgroundColor);
    }

    public void setIsHidden(Boolean hidden) {
        setValue(StatusItemProperties.isHidden, hidden);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    // Both flags default to false when the builder left them unset.
    public void applyDefaults(Transaction2 tx) {
        // Only entries still null in the transaction are filled, each through BooleanValueReader
        // reading the value from a one-entry map. Example: the not-linked status built by the
        // presenter sets isHidden to TRUE, so only areAccountLinked receives false.
        NamedFieldKey areAccountLinked = StatusItemProperties.areAccountLinked;
        if (tx.get(areAccountLinked) == null) {
            Map source = MapBuilder.create().put("value", Boolean.FALSE).build();
            tx.put(areAccountLinked, new BooleanValueReader().readBoolean(Boolean.class, source));
        }
        NamedFieldKey isHidden = StatusItemProperties.isHidden;
        if (tx.get(isHidden) == null) {
            Map source = MapBuilder.create().put("value", Boolean.FALSE).build();
            tx.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, source));
        }
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public Boolean getActive() {
        // Non-null after build, since applyDefaults fills it, unless a caller later sets null.
        return (Boolean) get(StatusItemProperties.areAccountLinked);
    }

    @Override
    public Color2 getTextColor() {
        return (Color2) get(StatusItemProperties.backgroundColor);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean getIsHidden() {
        return (Boolean) get(StatusItemProperties.isHidden);
    }

    public void setValue(FieldKey field, Object value) {
        // Writes one field directly, without a transaction; the public setters use it after build.
        store.set(field, value);
    }

    public synchronized Transaction2 getEditor() {
        // Each call opens a new transaction; Builder takes exactly one when it is constructed.
        return store.beginTransaction();
    }

    public static class Builder {
        private final StatusItem impl;
        private final Transaction2 values;

        Builder() {
            this.impl = new StatusItem();
            // The builder owns its item and a single transaction, so values stay staged until
            // build.
            this.values = this.impl.getEditor();
        }

        public Builder backgroundColor(Color2 backgroundColor) {
            this.values.put(StatusItemProperties.backgroundColor, backgroundColor);
            return this;
        }

        public StatusItem build() {
            // Defaults are put into the same transaction, so they must be applied before it is
            // committed.
            this.impl.applyDefaults(this.values);
            this.values.apply();
            return this.impl;
        }

        public Builder infoButton(ButtonViewModel infoButton) {
            this.values.put(StatusItemProperties.infoButton, infoButton);
            return this;
        }

        public Builder isHidden(Boolean isHidden) {
            this.values.put(StatusItemProperties.isHidden, isHidden);
            return this;
        }

        public Builder statusLabel(TextModel statusLabel) {
            this.values.put(StatusItemProperties.statusLabel, statusLabel);
            return this;
        }

        public Builder statusLogo(ImageSource statusLogo) {
            this.values.put(StatusItemProperties.statusLogo, statusLogo);
            return this;
        }
    }
}
