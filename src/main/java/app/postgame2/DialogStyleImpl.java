/*
 * Keeps the rows under one NamedFieldKey in a CallbackViewModel. Builder stages the first list in
 * a transaction that build applies, setItems later sets the list directly, and the bridge passes
 * changes to data binding callbacks.
 */
package app.postgame2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

/**
 * Observable list of post-game quiz rows; setItems replaces them and tells the bound pager.
 */
public class DialogStyleImpl implements DialogStyle {

    /**
     * Key named items, with getItems and setItems as its accessor names and List as its type.
     */
    static final NamedFieldKey items = new NamedFieldKey("items", "getItems", "setItems", List.class);

    private final CallbackViewModel state = new CallbackViewModel();
    // state is assigned first because observable() reads it.
    private final ScratchObservableBridge callbacks = new ScratchObservableBridge(this, state.observable());

    /**
     * Package-private, so outside code creates instances through builder.
     */
    DialogStyleImpl() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final DialogStyleImpl model = new DialogStyleImpl();
        /**
         * The transaction opens when the builder is created, on the model that build returns.
         */
        private final Transaction2 values = model.state.beginTransaction();

        public Builder items(List<VideoSettings> rows) {
            values.put(items, rows);
            return this;
        }

        public DialogStyleImpl build() {
            // Applies the staged rows and returns that same model.
            values.apply();
            return model;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<VideoSettings> getItems() {
        // Unchecked cast, because the key accepts any List.
        return (List<VideoSettings>) state.get(items);
    }

    public void setItems(List<VideoSettings> rows) {
        // Replaces the list at once, without a transaction.
        state.set(items, rows);
    }

    @Override
    public final void retain() {
        state.retain();
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }
}
