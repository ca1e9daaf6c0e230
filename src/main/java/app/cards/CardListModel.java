/*
 * Concrete card list model holding a card list and a hidden flag in a CallbackViewModel.
 * Construction goes through builder(): the builder opens a transaction when it is created,
 * collects with calls, and build() fills defaults before applying it, so isHidden gets a value
 * when none was given. setCardList and setHidden instead write straight to the store with set,
 * outside any transaction. Observation, data-binding callbacks, retain/release and equality all
 * delegate to the same store.
 */
package app.cards;

import androidx.databinding.Observable;

import annotations.BooleanValueReader;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import scratch.binding.ScratchObservableBridge;

public class CardListModel implements CardListViewModel {
    private final CallbackViewModel model = new CallbackViewModel();
    /**
     * getObservable() reads model, so model must stay declared above this initializer.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, this.getObservable());

    CardListModel() {
    }

    @Override
    public final void release() {
        model.release();
    }

    @Override
    public final void retain() {
        model.retain();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof CardListModel)) return false;
        final CardListModel tm = (CardListModel) o;
        return model.equals(tm.model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void applyDefaults(final Transaction2 transaction) {
        {
            // Only a missing or null isHidden is filled; a value given through withHidden is kept,
            // e.g. withHidden(true) stays true, while an untouched builder gets the value
            // BooleanValueReader reads from a map holding false.
            if(transaction.get(CardListFields.isHidden) == null) {
                transaction.put(CardListFields.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", false).build()));
            }
        }
    }

    public static CardListModelBuilder builder() {
        return new CardListModelBuilder();
    }

    public SCRATCHObservable getObservable() {
        return model.getObservable();
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) this.getValue(CardListFields.isHidden);
    }

    @Override
    public List getCardList() {
        return (List) this.getValue(CardListFields.cardList);
    }
    public void setValue(FieldKey field, Object value) {
        model.set(field, value);
    }

    public Object getValue(FieldKey field) {
        return model.get(field);
    }

    public static class CardListModelBuilder {
        private final CardListModel model = new CardListModel();
        private final Transaction2 values;

        CardListModelBuilder() {
            // Runs after the model field initializer, so the transaction belongs to this builder's
            // own model.
            values = model.createEditor();
        }

        /**
         * Defaults go into the same transaction, so they must be put before values.apply(); the
         * model returned is the one created along with the builder.
         */
        public CardListModel build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public CardListModelBuilder withCardList(List cardList) {
            values.put(CardListFields.cardList, cardList);
            return this;
        }

        public CardListModelBuilder withHidden(Boolean isHidden) {
            values.put(CardListFields.isHidden, isHidden);
            return this;
        }
    }

    @Override
    public synchronized void cancel() {
        model.cancel();
    }

    @Override
    public SCRATCHObservable observe(FieldKey endpoint) {
        return model.observe(endpoint);
    }

    public synchronized Transaction2 createEditor() {
        return model.beginTransaction();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void setCardList(List cardList) {
        setValue(CardListFields.cardList, cardList);
    }

    public void setHidden(Boolean isHidden) {
        setValue(CardListFields.isHidden, isHidden);
    }
}
