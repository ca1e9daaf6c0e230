/*
 * Backs an action card with a CallbackViewModel that stores every value by FieldKey, so each
 * getter is a cast lookup through getValue with a key from ActionCardProperties. Writes go through
 * a Transaction2 begun by getEditor. The nested Builder puts values into that transaction and
 * hands them on only when apply is called. Data-binding callbacks are routed to a
 * ScratchObservableBridge built over the same state's observable. Retain, release, cancel,
 * equality and hashing are all delegated to the state.
 */
package app.tickets;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class ActionCardModel implements ActionCardItem {
    private final CallbackViewModel state;
    private ScratchObservableBridge propertyChangedRegistry;

    ActionCardModel() {
        state = new CallbackViewModel();
        // The bridge must be built after state is assigned, because createObservable reads state.
        // createObservable is public and overridable, so a subclass override runs here before that
        // subclass's own fields are set.
        propertyChangedRegistry = new ScratchObservableBridge(this, createObservable());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangedRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Action getAction() {
        return (Action)getValue(ActionCardProperties.action);
    }

    @Override
    public ImageSource getActionImage() {
        return (ImageSource)getValue(ActionCardProperties.actionImage);
    }

    @Override
    public Action getOnSeenAction() {
        return (Action)getValue(ActionCardProperties.onSeenAction);
    }

    @Override
    public ImageSource getHeaderImage() {
        return (ImageSource)getValue(ActionCardProperties.headerImage);
    }

    @Override
    public TextModel getShortDescription() {
        return (TextModel)getValue(ActionCardProperties.shortDescription);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)getValue(ActionCardProperties.title);
    }

    /**
     * isEnabled and isHidden are read here, but the Builder has no setter for either. They can
     * only be written through getEditor directly.
     */
    @Override
    public Boolean isEnabled() {
        return (Boolean)getValue(ActionCardProperties.isEnabled);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean)getValue(ActionCardProperties.isHidden);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangedRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * cancel and getEditor lock the same monitor, so beginning a transaction and cancelling never
     * interleave on one card.
     */
    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    public SCRATCHObservable createObservable() {
        return state.observable();
    }

    /**
     * The check uses instanceof ActionCardModel, so two different subclasses whose state is equal
     * compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ActionCardModel)) {
            return false;
        } else {
            ActionCardModel rhs = (ActionCardModel) obj;
            return this.state.equals(rhs.state);
        }
    }

    /**
     * Every getter funnels through here. If a value of another type is stored under a key, it
     * surfaces as a ClassCastException at that getter, not here.
     */
    public Object getValue(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Each call begins a fresh transaction via getEditor. The returned builder writes into it, and
     * its apply calls the transaction's apply.
     */
    public Builder newBuilder() {
        return new Builder(getEditor());
    }

    public synchronized Transaction2 getEditor() {
        return state.beginTransaction();
    }

    public static class Builder {
        private final Transaction2 editor;

        Builder(Transaction2 editor) {
            this.editor = editor;
        }

        /**
         * Call this after the with* calls. The builder keeps no copy of the values; it only
         * forwards them to the editor.
         */
        public void apply() {
            editor.apply();
        }

        public Builder withAction(Action action) {
            editor.put(ActionCardProperties.action, action);
            return this;
        }

        public Builder withActionImage(ImageSource actionImage) {
            editor.put(ActionCardProperties.actionImage, actionImage);
            return this;
        }

        public Builder withOnSeenAction(Action onSeenAction) {
            editor.put(ActionCardProperties.onSeenAction, onSeenAction);
            return this;
        }

        public Builder withHeaderImage(ImageSource headerImage) {
            editor.put(ActionCardProperties.headerImage, headerImage);
            return this;
        }

        public Builder withShortDescription(TextModel shortDescription) {
            editor.put(ActionCardProperties.shortDescription, shortDescription);
            return this;
        }

        public Builder withTitle(TextModel title) {
            editor.put(ActionCardProperties.title, title);
            return this;
        }
    }
}
