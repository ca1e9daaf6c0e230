/*
 * Holds a card list's header and cards in a CallbackViewModel keyed by ChallengesProperties and
 * exposes them through typed getters. Changes go through a Transaction2: newBuilder opens one, the
 * builder's with-methods put values into it, and its apply hands them to the transaction. Android
 * data-binding callbacks are routed through a ScratchObservableBridge over the same state's
 * observable. Equality, hashing and retain, release and cancel all delegate to that state, while
 * binding to a Challenge is left to subclasses.
 */
package app.challenges;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class CardListModel implements CardList {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Built during field initialisation from getObservable(), which reads state. state is declared
     * first, so it already exists here; moving this field above it would make getObservable
     * dereference null.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());

    CardListModel() {
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    /**
     * Each call opens a new transaction through getValues, so the builder must be finished with
     * apply() to hand over what it collected.
     */
    public CardListModel.Builder newBuilder() {
        return new CardListModel.Builder(getValues());
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public CancellableQueue getEventBus() {
        return state.getEventQueue();
    }

    @Override
    public Header2 getHeader() {
        // The cast throws ClassCastException if the headerViewModel entry holds another type;
        // withHeader stores Header2 values, matching it.
        return (Header2) getValue(ChallengesProperties.headerViewModel);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return state.observe(key);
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
        if (!(obj instanceof CardListModel)) {
            return false;
        }
        CardListModel other = (CardListModel) obj;
        // Equality rests on state alone, so two instances, even of different subclasses, are equal
        // when their states are; hashCode delegates the same way to stay consistent with this.
        return state.equals(other.state);
    }

    @Override
    public List getCards() {
        return (List) getValue(ChallengesProperties.cards);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Synchronized on this instance, like cancel, so the two never run at the same time for one
     * list.
     */
    public synchronized Transaction2 getValues() {
        return state.beginTransaction();
    }

    /**
     * Wraps the transaction opened by newBuilder; with-methods chain by returning this, and apply
     * is called last.
     */
    public static class Builder {
        private final Transaction2 values;

        Builder(Transaction2 values) {
            this.values = values;
        }

        public void apply() {
            values.apply();
        }

        public Builder withCards(List value) {
            values.put(ChallengesProperties.cards, value);
            return this;
        }

        public Builder withHeader(Header2 value) {
            values.put(ChallengesProperties.headerViewModel, value);
            return this;
        }

        /**
         * The int is autoboxed on storage, so withInitialCardIndex(2) stores Integer 2 under
         * initialCardIndex.
         */
        public Builder withInitialCardIndex(int value) {
            values.put(ChallengesProperties.initialCardIndex, value);
            return this;
        }
    }
}
