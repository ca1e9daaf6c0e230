/*
 * Keeps a predictor item's fields in a CallbackViewModel keyed by the PredictorItemProperties
 * keys, and each typed getter casts whatever the store holds for its key. Writes go through
 * PredictorItemBuilder, which wraps a transaction from openEditor and puts values into it until
 * commit applies them. Data-binding callbacks are routed through a ScratchObservableBridge built
 * over the store's observable. retain, release and cancel pass straight to the store, and the
 * store's equality also defines item equality.
 */
package predictor;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.model.LabelContent;

import app.game.model.GameSummary;

import scratch.binding.ScratchObservableBridge;

import app.model.state.TextModel;

import app.button.ButtonState;

public abstract class BasePredictorItem implements PredictorItem {
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * Instance initializers run in declaration order, so store is already set when getObservable()
     * runs here; placing this field above store would call observable() on null.
     */
    private ScratchObservableBridge propertyChangeSupport = new ScratchObservableBridge(this, getObservable());

    @Override
    public LabelContent getPresentedBy() {
        // A null stored value casts to null; a value of another type throws ClassCastException
        // here, as in the other typed getters.
        return (LabelContent) getValue(PredictorItemProperties.presentedBy);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeSupport.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeSupport.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.store.observe(key);
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    @Override
    public synchronized void cancel() {
        // synchronized like openEditor, so cancelling the store and opening a transaction on the
        // same item cannot interleave.
        this.store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BasePredictorItem)) {
            return false;
        }
        // Two distinct items are equal only when their stores compare equal; the item's own
        // subclass fields take no part.
        return this.store.equals(((BasePredictorItem) o).store);
    }

    @Override
    public int hashCode() {
        // Uses the same store as equals so that equal items hash alike.
        return this.store.hashCode();
    }

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    BasePredictorItem() {
    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override
    public ButtonState getActionButton() {
        return (ButtonState) getValue(PredictorItemProperties.actionButton);
    }

    /**
     * The single read path behind every typed getter in this class.
     */
    public Object getValue(FieldKey key) {
        return this.store.get(key);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(PredictorItemProperties.isHidden);
    }

    public PredictorItemBuilder newBuilder() {
        // Each call opens a fresh transaction, and nothing reaches the store until the builder's
        // commit.
        return new PredictorItemBuilder(openEditor());
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(PredictorItemProperties.title);
    }

    @Override
    public GameSummary getWinner() {
        return (GameSummary) getValue(PredictorItemProperties.winner);
    }

    public SCRATCHObservable getObservable() {
        return this.store.observable();
    }

    /**
     * Each call begins a separate transaction; callers apply it themselves, as
     * PredictorItemBuilder does in commit.
     */
    public synchronized Transaction2 openEditor() {
        return this.store.beginTransaction();
    }

    /**
     * Sets title, presentedBy, actionButton and winner; isHidden has no setter here and keeps
     * whatever the store already holds.
     */
    public static class PredictorItemBuilder {
        private final Transaction2 editor;

        PredictorItemBuilder(Transaction2 editor) {
            this.editor = editor;
        }

        public PredictorItemBuilder withTitle(TextModel title) {
            this.editor.put(PredictorItemProperties.title, title);
            return this;
        }

        public PredictorItemBuilder withPresentedBy(LabelContent presentedBy) {
            this.editor.put(PredictorItemProperties.presentedBy, presentedBy);
            return this;
        }

        public PredictorItemBuilder withActionButton(ButtonState actionButton) {
            this.editor.put(PredictorItemProperties.actionButton, actionButton);
            return this;
        }

        public PredictorItemBuilder withWinner(GameSummary winner) {
            this.editor.put(PredictorItemProperties.winner, winner);
            return this;
        }

        public void commit() {
            // Applies every put made on this builder's transaction in one step.
            this.editor.apply();
        }
    }
}
