/*
 * A player card view model whose state lives in a CallbackViewModel store keyed by the
 * PlayerCardProperties keys. Typed getters read from the store and cast the result. Writes go
 * either through putValue, one key at a time, or through a Transaction2 that is applied as a
 * batch. The nested builder opens one transaction on a new instance, stages values in it and
 * applies it in build. Android property-change callbacks are forwarded to a bridge that listens to
 * the store's observable.
 */
package app.roster;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.recycler.PlayerViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class PlayerCardViewModelImpl implements PlayerCardViewModel {
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * Field initialisers run in declaration order, so the store already exists when observable()
     * is called here; declaring this field above the store would make that call hit a null store.
     */
    private ScratchObservableBridge propertyCallbacks = new ScratchObservableBridge(this, this.observable());

    PlayerCardViewModelImpl() {
    }

    public static PlayerCardViewModelImpl.PlayerCardViewModelBuilder builder() {
        return new PlayerCardViewModelImpl.PlayerCardViewModelBuilder();
    }

    /**
     * Untyped lookup; the typed getters cast its result, so a stored value of the wrong type only
     * fails, with a ClassCastException, when it is read.
     */
    public Object getValue(FieldKey key) {
        return this.store.get(key);
    }

    public SCRATCHObservable observable() {
        return this.store.observable();
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    /**
     * Writes straight to the store outside any transaction; RosterPresenter uses it to replace the
     * header's info box after the card is built.
     */
    public void setPlayerInfoBox(PlayerViewModel playerInfoBoxVal) {
        this.putValue(PlayerCardProperties.playerInfoBoxViewModel, playerInfoBoxVal);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyCallbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return this.store.observe(field);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }


    /**
     * Two cards are equal when their stores are equal, so equality follows the store's own
     * comparison rather than object identity; hashCode also comes from the store to stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PlayerCardViewModelImpl)) {
            return false;
        } else {
            PlayerCardViewModelImpl other = (PlayerCardViewModelImpl)o;
            return this.store.equals(other.store);
        }
    }

    public void putValue(FieldKey key, Object value) {
        this.store.set(key, value);
    }

    /**
     * Synchronized, and each call returns a transaction from the store; values put into it are
     * pushed by its apply, as build does.
     */
    public synchronized Transaction2 createEditor() {
        return this.store.beginTransaction();
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    /**
     * Hook that build calls before apply; the card supplies no defaults, so keys the builder never
     * set are not filled here.
     */
    public void applyDefaults(Transaction2 editor) {

    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override
    public ImageSource getActionShot() {
        return (ImageSource) this.getValue(PlayerCardProperties.actionShot);
    }

    @Override
    public TextModel getSeasonName() {
        return (TextModel) this.getValue(PlayerCardProperties.seasonName);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyCallbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public PlayerViewModel getPlayerInfoBoxViewModel() {
        return (PlayerViewModel) this.getValue(PlayerCardProperties.playerInfoBoxViewModel);
    }

    public static class PlayerCardViewModelBuilder {
        /**
         * One new card per builder; its transaction is opened in the next field.
         */
        private final PlayerCardViewModelImpl impl = new PlayerCardViewModelImpl();
        /**
         * Relies on impl being initialised first, which the declaration order guarantees.
         */
        private final Transaction2 editor = this.impl.createEditor();

        PlayerCardViewModelBuilder() {
        }

        public PlayerCardViewModelImpl.PlayerCardViewModelBuilder setActionShot(ImageSource actionShotVal) {
            this.editor.put(PlayerCardProperties.actionShot, actionShotVal);
            return this;
        }

        /**
         * Defaults go into the same transaction before apply writes all staged values at once; the
         * card instance created with the builder is then returned.
         */
        public PlayerCardViewModelImpl build() {
            this.impl.applyDefaults(this.editor);
            this.editor.apply();
            return this.impl;
        }

        public PlayerCardViewModelImpl.PlayerCardViewModelBuilder setPlayerInfoBox(PlayerViewModel playerInfoBoxVal) {
            this.editor.put(PlayerCardProperties.playerInfoBoxViewModel, playerInfoBoxVal);
            return this;
        }

        public PlayerCardViewModelImpl.PlayerCardViewModelBuilder setSeasonName(TextModel seasonNameVal) {
            this.editor.put(PlayerCardProperties.seasonName, seasonNameVal);
            return this;
        }

        public PlayerCardViewModelImpl.PlayerCardViewModelBuilder setTitle(TextModel titleVal) {
            this.editor.put(PlayerCardProperties.title, titleVal);
            return this;
        }
    }
}
