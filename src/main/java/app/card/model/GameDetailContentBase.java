/*
 * Holds the game detail model's values in a CallbackViewModel keyed by the GameDetailProperties
 * keys, and each typed getter reads through getProperty and casts the result. Writes go through a
 * builder that wraps a transaction taken from getProperties, and its commit calls apply on that
 * transaction. Databinding callbacks are routed through a ScratchObservableBridge over the store's
 * observable. Retain, release, cancel, observe, equals and hashCode all delegate to the same
 * store. Subclasses supply the refresh and bind behaviour.
 */
package app.card.model;

import androidx.databinding.Observable;

import app.game.model.GameListItem;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public abstract class GameDetailContentBase implements GameDetailContent {
    /**
     * Chains puts into one transaction; the with-methods only put values, so a chain must end with
     * commit for apply to be called.
     */
    public static class GameDetailContentBuilder {
        private final Transaction2 properties;

        /**
         * Built by newBuilder, which passes it a new transaction from the model's store.
         */
        GameDetailContentBuilder(Transaction2 properties) {
            this.properties = properties;
        }

        public void commit() {
            properties.apply();
        }

        public GameDetailContentBuilder withGameCard(GameListItem gameCard) {
            properties.put(GameDetailProperties.gameCard, gameCard);
            return this;
        }

        public GameDetailContentBuilder withSponsor(SponsorItem sponsor) {
            properties.put(GameDetailProperties.sponsor, sponsor);
            return this;
        }
    }

    /**
     * Adapts the store's observable to androidx databinding callbacks registered on this model.
     */
    private ScratchObservableBridge changeRegistry;
    private final CallbackViewModel propertyStore;

    /**
     * The store must be assigned first: getObservable reads propertyStore, so swapping the two
     * assignments would throw a NullPointerException while building the bridge.
     */
    GameDetailContentBase() {
        propertyStore = new CallbackViewModel();
        changeRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public SCRATCHObservable getObservable() {
        return propertyStore.observable();
    }

    @Override
    public final void retain() {
        propertyStore.retain();
    }

    /**
     * Each call begins a new transaction, so two builders taken from one model hold separate
     * transactions.
     */
    public GameDetailContentBuilder newBuilder() {
        return new GameDetailContentBuilder(getProperties());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return propertyStore.observe(key);
    }

    @Override
    public synchronized void cancel() {
        propertyStore.cancel();
    }

    /**
     * Equality rests only on the stores, and the instanceof test accepts any subclass, so two
     * models of different subclasses with equal stores compare equal; hashCode uses the same
     * store, which keeps the pair consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameDetailContentBase)) {
            return false;
        }
        GameDetailContentBase theOther = (GameDetailContentBase) o;
        return propertyStore.equals(theOther.propertyStore);
    }

    /**
     * The store's event queue, typed as a SubscriptionGroup, is what subclasses pass to their
     * event handlers and to refresh calls.
     */
    public com.dralanor.scratch.core.event.SubscriptionGroup getEventSource() {
        return propertyStore.getEventQueue();
    }

    /**
     * Shares this object's lock with cancel, so beginning a transaction and cancelling never run
     * at the same time on one model.
     */
    public synchronized Transaction2 getProperties() {
        return propertyStore.beginTransaction();
    }

    /**
     * The cast trusts the key: a value of another type stored under gameCard would throw
     * ClassCastException here.
     */
    @Override
    public GameListItem getGameCard() {
        return (GameListItem) getProperty(GameDetailProperties.gameCard);
    }

    @Override
    public int hashCode() {
        return propertyStore.hashCode();
    }

    public Object getProperty(FieldKey key) {
        return propertyStore.get(key);
    }

    @Override
    public final void release() {
        propertyStore.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeRegistry.removeOnPropertyChangedCallback(callback);
    }

    /**
     * The builder has no method for this key, so whatever this returns was written to the store by
     * some other code.
     */
    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(GameDetailProperties.isHidden);
    }

    @Override
    public SponsorItem getSponsor() {
        return (SponsorItem) getProperty(GameDetailProperties.sponsor);
    }
}
