/*
 * Holds a confirm dialog's title, message, confirm button and cancel button in one
 * CallbackViewModel. It exposes them as typed getters and, through a bridge, as an Android
 * data-binding Observable. Writes go through a builder wrapping one transaction from the same
 * state: chain the setters, then call apply(). Getters read each value by its ConfirmDialogFields
 * key, so a value must be stored under the key its getter reads. Lifetime calls, cancel, per-field
 * observation, equality and hashing all delegate to that one state object.
 */
package app.model.detail;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class AbstractConfirmDialog implements ConfirmDialogView {

    /**
     * Must stay declared before bindings. Field initializers run in textual order, and the next
     * line's createObservable() reads this field, which would still be null otherwise.
     */
    private final CallbackViewModel state = new CallbackViewModel();
    private ScratchObservableBridge bindings = new ScratchObservableBridge(this, createObservable());

    @Override
    public final void retain() {
        state.retain();
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        bindings.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        bindings.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public SCRATCHObservable createObservable() {
        return state.observable();
    }

    /**
     * Synchronized on the dialog, the same lock cancel() takes, so opening a transaction and
     * cancelling never run at the same time on one dialog.
     */
    public synchronized Transaction2 createBatch() {
        return state.beginTransaction();
    }

    @Override
    public TextModel getTitleLabel() {
        // The cast throws ClassCastException if a value of another type was stored under this key;
        // the other getters behave the same way.
        return (TextModel) getValue(ConfirmDialogFields.titleLabel);
    }

    @Override
    public TextModel getMessageLabel() {
        return (TextModel) getValue(ConfirmDialogFields.messageLabel);
    }

    @Override
    public ButtonViewModel getConfirmButton() {
        return (ButtonViewModel) getValue(ConfirmDialogFields.confirmButton);
    }

    @Override
    public ButtonViewModel getCancelButton() {
        return (ButtonViewModel) getValue(ConfirmDialogFields.cancelButton);
    }

    public Object getValue(FieldKey field) {
        return state.get(field);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return state.observe(field);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so instances of different subclasses compare equal when their state
        // objects are equal; hashCode uses the same state, which keeps it consistent with equals.
        if (!(o instanceof AbstractConfirmDialog)) return false;

        AbstractConfirmDialog that = (AbstractConfirmDialog) o;

        return this.state.equals(that.state);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    public ConfirmDialogBuilder builder() {
        // Each call opens a fresh transaction, so use one builder per batch of changes and finish
        // it with apply().
        return new ConfirmDialogBuilder(createBatch());
    }

    public static class ConfirmDialogBuilder {

        private final Transaction2 batch;

        ConfirmDialogBuilder(Transaction2 batch) {
            this.batch = batch;
        }

        public void apply() {
            batch.apply();
        }

        public ConfirmDialogBuilder setTitleLabel(TextModel titleLabel) {
            batch.put(ConfirmDialogFields.titleLabel, titleLabel);
            return this;
        }

        public ConfirmDialogBuilder setMessageLabel(TextModel messageLabel) {
            batch.put(ConfirmDialogFields.messageLabel, messageLabel);
            return this;
        }

        public ConfirmDialogBuilder setConfirmButton(ButtonViewModel confirmButton) {
            batch.put(ConfirmDialogFields.confirmButton, confirmButton);
            return this;
        }

        public ConfirmDialogBuilder setCancelButton(ButtonViewModel cancelButton) {
            batch.put(ConfirmDialogFields.cancelButton, cancelButton);
            return this;
        }

    }
}
