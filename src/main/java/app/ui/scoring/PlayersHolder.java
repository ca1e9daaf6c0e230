/*
 * Base for a titled list of players, kept in a CallbackViewModel under PlayerProperties keys.
 * Setters write straight to the state, getters read back with a cast, and binding callbacks go
 * through a ScratchObservableBridge created over the state's observable. Equality, hash and
 * lifecycle calls delegate to the state; ScorerHelper fills the list with selectable rows.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

import java.util.List;

public abstract class PlayersHolder implements PlayersView {
    private final CallbackViewModel state;
    private ScratchObservableBridge callbacks;

    /**
     * state must exist before newObservable runs; since newObservable is public and overridable, a
     * subclass override would run before that subclass's fields are initialized.
     */
    PlayersHolder() {
        state = new CallbackViewModel();
        callbacks = new ScratchObservableBridge(this, newObservable());
    }

    /**
     * Replaces the whole list in state; rows already shown are restyled elsewhere, not through
     * this call.
     */
    public void setPlayers(List players) {
        setValue(PlayerProperties.players, players);
    }

    @Override
    public List getPlayers() {
        return (List) getValue(PlayerProperties.players);
    }

    public void setTitle(TextModel title) {
        setValue(PlayerProperties.title, title);
    }

    @Override
    public final void retain() {
        state.retain();
    }

    public void setValue(FieldKey field, Object value) {
        state.set(field, value);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    /**
     * Compares only the states, so any two PlayersHolder subclasses with equal states are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayersHolder)) {
            return false;
        }
        return state.equals(((PlayersHolder) object).state);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(PlayerProperties.title);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    public Object getValue(FieldKey field) {
        return state.get(field);
    }

    @Override
    public final void release() {
        state.release();
    }

    public SCRATCHObservable newObservable() {
        return state.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

}
