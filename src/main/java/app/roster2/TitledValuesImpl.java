/*
 * Stores a title, a values list and a hidden flag in a CallbackViewModel under the
 * TitledValuesProperties keys. A TitledValuesBuilder creates the instance and stages each setter's
 * value in a single transaction. On build() it adds the hidden default and applies the transaction
 * before returning. Getters cast what getProperty returns for their key; data-binding callbacks go
 * through the ScratchObservableBridge, per-key observables through getPropertyObservable, and
 * equals and hashCode use the state only.
 */
package app.roster2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class TitledValuesImpl implements TitledValues {
    private ScratchObservableBridge observers;
    private final CallbackViewModel state = new CallbackViewModel();

    TitledValuesImpl() {
        // state's field initializer has already run, so the bridge receives the observable of a
        // live state.
        this.observers = new ScratchObservableBridge(this, getObservable());
    }

    public static class TitledValuesBuilder {
        private final TitledValuesImpl titledValues = new TitledValuesImpl();

        /**
         * Declared after titledValues on purpose: initializers run in textual order, and swapping
         * them would call getPendingValues on null.
         */
        private final Transaction2 pending = titledValues.getPendingValues();

        TitledValuesBuilder() {
        }

        public TitledValuesImpl build() {
            // The builder offers no isHidden setter, so setDefaults fills it in, and it runs
            // before apply() so the default is committed in the same transaction.
            titledValues.setDefaults(pending);

            pending.apply();

            return titledValues;
        }

        public TitledValuesImpl.TitledValuesBuilder setTitle(TextModel title) {
            pending.put(TitledValuesProperties.title, title);

            return this;
        }

        public TitledValuesImpl.TitledValuesBuilder setValues(List values) {
            pending.put(TitledValuesProperties.values, values);

            return this;
        }
    }

    public static TitledValuesImpl.TitledValuesBuilder builder() {
        return new TitledValuesImpl.TitledValuesBuilder();
    }

    public Object getProperty(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void dispose() {
        state.retain();
    }

    /**
     * Each call begins a transaction on state; it is synchronized on this instance, as cancel()
     * is.
     */
    public synchronized Transaction2 getPendingValues() {
        return state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable getPropertyObservable(FieldKey key) {
        return state.observe(key);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object that) {
        if (this == that)
            return true;

        if (!(that instanceof TitledValuesImpl))
            return false;

        TitledValuesImpl thatTitledValues = (TitledValuesImpl) that;

        // Equality rests on state only, the same value hashCode uses, so the two remain
        // consistent.
        return state.equals(thatTitledValues.state);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(TitledValuesProperties.title);
    }

    @Override
    public List getValues() {
        return (List) getProperty(TitledValuesProperties.values);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    // Sets isHidden to false when the builder left it unset.
    public void setDefaults(Transaction2 pending) {
        NamedFieldKey isHidden = TitledValuesProperties.isHidden;
        // Example: if pending holds TRUE for isHidden, it is left alone; if get gives null, the
        // Boolean read by BooleanValueReader from a one-entry map with "value" set to
        // Boolean.FALSE is put instead.
        if(pending.get(isHidden) == null) pending.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", Boolean.FALSE).build()));
    }

    @Override
    public final void initialize() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        // Overrides a method inherited through BindableModel, since TitledValues declares no
        // isHidden.
        return (Boolean) getProperty(TitledValuesProperties.isHidden);
    }

}
