/*
 * Holds an open question's id, choice list and hidden flag as keyed entries in a CallbackViewModel
 * store, addressed by the OpenQuestionProperties keys. The builder opens one store transaction,
 * collects the choices and the hidden flag, adds the hidden default and applies everything
 * together. The setters write single keys directly. Data-binding callbacks pass through a
 * ScratchObservableBridge over the store's observable, and equality and hash code depend only on
 * the store.
 */
package app.button2;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.List;

public class OpenQuestionModel implements OpenQuestion {

    private final CallbackViewModel store;
    private ScratchObservableBridge propertyBinding;

    /**
     * The store must exist before the bridge is made, because the bridge reads the store's
     * observable.
     */
    OpenQuestionModel() {
        this.store = new CallbackViewModel();
        this.propertyBinding = new ScratchObservableBridge(this, getObservable());
    }

    public static OpenQuestionModel.OpenQuestionBuilder builder() {
        return new OpenQuestionModel.OpenQuestionBuilder();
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

    public void setChoices(List choices) {
        this.setProperty(OpenQuestionProperties.choices, choices); }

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
        } else if (!(obj instanceof OpenQuestionModel)) {
            return false;
        } else {
            OpenQuestionModel bean = (OpenQuestionModel)obj;
            // Equality is store equality, which matches hashCode below.
            return this.store.equals(bean.store);
        }
    }

    public void setQuestionId(String questionId) {
        this.setProperty(OpenQuestionProperties.questionId, questionId); }

    public void setProperty(FieldKey key, Object value) {
        this.store.set(key, value);
    }

    @Override
    public String getQuestionId() {
        return (String)this.getProperty(OpenQuestionProperties.questionId);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    /**
     * Adds false for isHidden only when the builder left it empty, so an explicit hidden(...)
     * value is kept.
     */
    public void applyDefaults(Transaction2 transaction) {
        BooleanValueReader reader;
        if (transaction.get(OpenQuestionProperties.isHidden) == null) {
            reader = new BooleanValueReader();
            transaction.put(OpenQuestionProperties.isHidden, reader.readBoolean(Boolean.class, MapBuilder.create().put("value", false).build()));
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

    @Override
    public Boolean isHidden() {
        return (Boolean)this.getProperty(OpenQuestionProperties.isHidden);
    }

    @Override
    public List getChoices() {
        // Raw List cast, with no check on the element type.
        return (List)this.getProperty(OpenQuestionProperties.choices);
    }

    /**
     * Each call starts a separate transaction, and writes made to it stay pending until it is
     * applied.
     */
    public synchronized Transaction2 getPropertyMap() {
        return this.store.beginTransaction();
    }

    /**
     * The builder has no question id method, so the id is set afterwards with setQuestionId.
     */
    public static class OpenQuestionBuilder {

        private final OpenQuestionModel model;
        private final Transaction2 transaction;

        OpenQuestionBuilder() {
            this.model = new OpenQuestionModel();
            this.transaction = this.model.getPropertyMap();
        }

        public OpenQuestionModel build() {
            // Defaults go into the same transaction before apply, so they are written in the same
            // batch as the other values.
            this.model.applyDefaults(this.transaction);
            this.transaction.apply();
            return this.model;
        }

        public OpenQuestionModel.OpenQuestionBuilder choices(List choices) {
            this.transaction.put(OpenQuestionProperties.choices, choices);
            return this;
        }

        public OpenQuestionModel.OpenQuestionBuilder hidden(Boolean hidden) {
            this.transaction.put(OpenQuestionProperties.isHidden, hidden);
            return this;
        }

    }
}
