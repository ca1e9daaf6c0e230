/*
 * Holds an answer panel's title, answer, come-back-later text and hidden flag as keyed entries in
 * one CallbackViewModel store, addressed by the QuestionProperties keys. Instances come from the
 * builder, which opens a store transaction, collects the values, fills in a default for the hidden
 * flag and then applies the whole batch in one step. The setters write single keys straight to the
 * store. Data-binding callbacks go through a ScratchObservableBridge over the store's observable.
 * Equality and hash code depend only on the store.
 */
package app.button2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class AnswerContentModel implements AnswerContent {

    private final CallbackViewModel store;
    private ScratchObservableBridge propertyBinding;

    /**
     * Package-private, so instances come from builder(). The store is assigned first because the
     * bridge reads getObservable(), which would otherwise dereference a null store.
     */
    AnswerContentModel() {
        this.store = new CallbackViewModel();
        this.propertyBinding = new ScratchObservableBridge(this, getObservable());
    }

    public static AnswerContentModel.AnswerContentBuilder builder() {
        return new AnswerContentModel.AnswerContentBuilder();
    }

    public Object getProperty(FieldKey key) {
        return this.store.get(key);
    }

    public SCRATCHObservable getObservable() {
        return this.store.observable();
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    public void setAnswer(Choice answer) { this.setProperty(QuestionProperties.answer, answer); }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyBinding.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.store.observe(key);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AnswerContentModel)) {
            return false;
        } else {
            AnswerContentModel bean = (AnswerContentModel)obj;
            // Two models are equal when their stores are equal, which keeps this consistent with
            // hashCode, which also delegates to the store.
            return this.store.equals(bean.store);
        }
    }

    public void setComeBackLaterText(TextModel comeBackLater) {
        this.setProperty(QuestionProperties.comeBackLaterText, comeBackLater); }

    public void setHidden(Boolean hidden) { this.setProperty(QuestionProperties.isHidden, hidden); }

    @Override
    public Choice getAnswer() {
        return (Choice)this.getProperty(QuestionProperties.answer);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)this.getProperty(QuestionProperties.title);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    /**
     * Sets isHidden only when the transaction holds no value for it, so a value given through
     * hidden(...) wins. The default is read through BooleanValueReader from a map whose "value"
     * entry is false.
     */
    public void applyDefaults(Transaction2 transaction) {
        BooleanValueReader reader;
        if (transaction.get(QuestionProperties.isHidden) == null) {
            reader = new BooleanValueReader();
            transaction.put(QuestionProperties.isHidden, reader.readBoolean(Boolean.class, MapBuilder.create().put("value", false).build()));
        }
    }

    @Override
    public final void release() {
        this.store.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyBinding.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Builder-made models get this value from applyDefaults when none was given. A model whose key
     * was never written gives whatever the store returns for a missing key.
     */
    @Override
    public Boolean isHidden() {
        return (Boolean)this.getProperty(QuestionProperties.isHidden);
    }

    /**
     * Writes one key immediately, outside any transaction, and applies no defaults.
     */
    public void setProperty(FieldKey key, Object value) {
        this.store.set(key, value);
    }

    /**
     * Opens a new transaction on the store on every call rather than returning a map. Values put
     * into it take effect only when it is applied.
     */
    public synchronized Transaction2 getPropertyMap() {
        return this.store.beginTransaction();
    }

    /**
     * Collects all values in the single transaction opened at construction. Nothing reaches the
     * model until build() applies that transaction.
     */
    public static class AnswerContentBuilder {

        private final AnswerContentModel model;
        private final Transaction2 transaction;

        AnswerContentBuilder() {
            this.model = new AnswerContentModel();
            this.transaction = this.model.getPropertyMap();
        }

        public AnswerContentModel.AnswerContentBuilder answer(Choice answer) {
            this.transaction.put(QuestionProperties.answer, answer);
            return this;
        }

        public AnswerContentModel build() {
            // Defaults are added before apply so that the hidden flag lands in the same batch as
            // the other values.
            this.model.applyDefaults(this.transaction);
            this.transaction.apply();
            // Returns the builder's one model instance, so building again does not create a new
            // model.
            return this.model;
        }

        public AnswerContentModel.AnswerContentBuilder comeBackLaterText(TextModel comeBackLaterText) {
            this.transaction.put(QuestionProperties.comeBackLaterText, comeBackLaterText);
            return this;
        }

        public AnswerContentModel.AnswerContentBuilder hidden(Boolean hidden) {
            this.transaction.put(QuestionProperties.isHidden, hidden);
            return this;
        }

        public AnswerContentModel.AnswerContentBuilder title(TextModel title) {
            this.transaction.put(QuestionProperties.title, title);
            return this;
        }
    }
}
