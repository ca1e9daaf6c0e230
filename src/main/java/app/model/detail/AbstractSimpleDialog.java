/*
 * Same state, bridge and builder pattern as the confirm-dialog base, here for a dialog with a
 * title, content text and a single close button, all keyed by SimpleDialogFields. Typed getters
 * cast what the shared CallbackViewModel holds under each key. Changes are written through a
 * builder over one transaction and finished with apply().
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

public abstract class AbstractSimpleDialog implements SimpleDialogView {

    /**
     * Must stay declared before bindings, because the bindings initializer calls
     * createObservable(), which reads this field.
     */
    private final CallbackViewModel state = new CallbackViewModel();
    private ScratchObservableBridge bindings = new ScratchObservableBridge(this, createObservable());

    /**
     * Package-private, so only classes in this package, such as SimpleDialog, can extend it.
     */
    AbstractSimpleDialog() {}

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
     * Shares the dialog's lock with cancel(), so a transaction is never opened while cancel runs
     * on the same dialog.
     */
    public synchronized Transaction2 createBatch() {
        return state.beginTransaction();
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(SimpleDialogFields.title);
    }

    @Override
    public TextModel getContent() {
        return (TextModel) getValue(SimpleDialogFields.content);
    }

    @Override
    public ButtonViewModel getCloseButton() {
        return (ButtonViewModel) getValue(SimpleDialogFields.closeButton);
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
        // Any subclass of AbstractSimpleDialog can be equal to another when their state objects
        // are equal; hashCode follows the same state.
        if (!(o instanceof AbstractSimpleDialog)) return false;

        AbstractSimpleDialog that = (AbstractSimpleDialog) o;

        return this.state.equals(that.state);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    public SimpleDialogBuilder builder() {
        // Every call starts a new transaction; changes made through the returned builder are
        // handed over only by its apply().
        return new SimpleDialogBuilder(createBatch());
    }

    public static class SimpleDialogBuilder {

        private final Transaction2 batch;

        SimpleDialogBuilder(Transaction2 batch) {
            this.batch = batch;
        }

        public void apply() {
            batch.apply();
        }

        public SimpleDialogBuilder setTitle(TextModel title) {
            batch.put(SimpleDialogFields.title, title);
            return this;
        }

        public SimpleDialogBuilder setContent(TextModel content) {
            batch.put(SimpleDialogFields.content, content);
            return this;
        }

        public SimpleDialogBuilder setCloseButton(ButtonViewModel closeButton) {
            batch.put(SimpleDialogFields.closeButton, closeButton);
            return this;
        }

    }
}
