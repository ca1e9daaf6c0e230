/*
 * Holds a player-details view model's values in a CallbackViewModel keyed by FieldKey. Writes go
 * through a Builder that fills a transaction and publishes it on apply(). Reads go through
 * getValue and the typed getters, and observe exposes a stream per key. A ScratchObservableBridge
 * built in the constructor adapts the store's observable to androidx data-binding callbacks.
 * retain, release, cancel, equals and hashCode all delegate to that same store.
 */
package app.playerdetails;

import androidx.databinding.Observable;

import app.indicator.ButtonViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import scratch.binding.ScratchObservableBridge;

public abstract class BasePlayerDetailsViewModel implements PlayerDetailsContract {
    private final CallbackViewModel presenter = new CallbackViewModel();
    private ScratchObservableBridge propertyChangeRegistry;

    /**
     * Collects puts in one transaction; nothing is published until apply() is called, and each
     * with-method returns the same builder for chaining.
     */
    public static class Builder {
        private final Transaction2 bindingMap;

        Builder(Transaction2 values) {
            bindingMap = values;
        }

        public void apply() {
            bindingMap.apply();
        }

        public Builder withCloseButton(ButtonViewModel closeButton) {
            bindingMap.put(PlayerDetailsProperties.closeButton, closeButton);
            return this;
        }

        public Builder withPlayerDetailsRouteList(List playerDetailsRouteList) {
            bindingMap.put(PlayerDetailsProperties.playerDetailsRouteList, playerDetailsRouteList);
            return this;
        }
    }

    BasePlayerDetailsViewModel() {
        // The presenter field is initialized before this body runs, so createObservable can read
        // it here. An override of createObservable, however, runs before subclass fields are set.
        propertyChangeRegistry = new ScratchObservableBridge(this, createObservable());
    }

    /**
     * Each call opens a new transaction on the store.
     */
    public Builder newBuilder() {
        return new Builder(getStateMap());
    }

    public synchronized Transaction2 getStateMap() {
        return presenter.beginTransaction();
    }

    @Override
    public final void retain() {
        presenter.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return presenter.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        presenter.cancel();
    }

    @Override
    public List getPlayerDetailsRouteList() {
        // Casts the stored value, so a value of another type under this key throws
        // ClassCastException; getCloseButton follows the same rule.
        return (List) getValue(PlayerDetailsProperties.playerDetailsRouteList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasePlayerDetailsViewModel)) {
            return false;
        }
        // Equality is the store's equality, so two view models with equal stores compare equal,
        // and hashCode matches that.
        return presenter.equals(((BasePlayerDetailsViewModel) obj).presenter);
    }

    @Override
    public ButtonViewModel getCloseButton() {
        return (ButtonViewModel) getValue(PlayerDetailsProperties.closeButton);
    }

    @Override
    public int hashCode() {
        return presenter.hashCode();
    }

    public Object getValue(FieldKey fieldKey) {
        return presenter.get(fieldKey);
    }

    @Override
    public final void release() {
        presenter.release();
    }

    public SCRATCHObservable createObservable() {
        return presenter.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }
}
