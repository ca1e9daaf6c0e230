/*
 * Base for game feed cards. It keeps their values in a CallbackViewModel read through
 * GameFeedCardProperties keys, and exposes them as typed getters and data-binding callbacks.
 * Subclasses fill the card by calling newBuilder, chaining with-methods and calling build, which
 * applies a single transaction. Equality and hash code come only from the store, and retain,
 * release and cancel pass straight to it.
 */
package app.model.game;

import androidx.databinding.Observable;

import action.Action;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.game.model.GameListItem;

import app.indicator.ButtonViewModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class AbstractGameFeedCard implements GameFeedCard {
    /**
     * Must stay declared above observable, whose initializer reads it through getObservable.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observable = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private, so only classes in this package can extend it.
     */
    AbstractGameFeedCard() {
    }

    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    /**
     * Each call opens a new transaction; it shares the card's lock with cancel.
     */
    public synchronized Transaction2 getValues() {
        return store.beginTransaction();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    public ButtonViewModel getFanPulseButton() {
        return (ButtonViewModel) getProperty(GameFeedCardProperties.fanPulseButton);
    }

    @Override
    public GameListItem getGameCard() {
        return (GameListItem) getProperty(GameFeedCardProperties.gameCard);
    }

    @Override
    public Action getTapAction() {
        return (Action) getProperty(GameFeedCardProperties.tapAction);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey key) {
        return store.observe(key);
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two cards of any subclasses compare equal when their stores match, even if their
        // concrete types differ.
        if (!(obj instanceof AbstractGameFeedCard)) {
            return false;
        }
        AbstractGameFeedCard other = (AbstractGameFeedCard) obj;
        return store.equals(other.store);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    @Override
    public final void release() {
        store.release();
    }


    @Override
    public ButtonViewModel getGameButton() {
        return (ButtonViewModel) getProperty(GameFeedCardProperties.gameButton);
    }


    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observable.removeOnPropertyChangedCallback(callback);
    }

    /**
     * No with-method sets isHidden, and this class applies no default for it.
     */
    @Override
    public Boolean getIsHidden() {
        return (Boolean) getProperty(GameFeedCardProperties.isHidden);
    }


    /**
     * Returns a builder over a fresh transaction, so values given to it reach the store only when
     * build is called.
     */
    public AbstractGameFeedCard.Builder newBuilder() {
        return new AbstractGameFeedCard.Builder(getValues());
    }


    /**
     * Unlike PollCard's builder, it does not create the card and build returns nothing; it only
     * applies the transaction it was handed.
     */
    public static class Builder {
        private final Transaction2 values;

        Builder(Transaction2 t) { values= t;}

        public void build() {
            values.apply();
        }


        public Builder withFanPulseButton(ButtonViewModel button) {
            values.put(GameFeedCardProperties.fanPulseButton, button);
            return this;
        }

        public Builder withGameButton(ButtonViewModel button) {
            values.put(GameFeedCardProperties.gameButton, button);
            return this;
        }

        public Builder withGameCard(GameListItem card) {
            values.put(GameFeedCardProperties.gameCard, card);
            return this;
        }

        public Builder withTapAction(Action action) {
            values.put(GameFeedCardProperties.tapAction, action);
            return this;
        }

    }


}
