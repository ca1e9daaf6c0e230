/*
 * Stores a cell's component and CellType in a CallbackViewModel keyed by CellProperties, and
 * passes that store's change events to data-binding callbacks through a ScratchObservableBridge.
 * Outside this package, instances come from Builder. The builder opens a transaction with
 * newValues, and each with-method puts one value into it. build() then runs applyDefaults, applies
 * the transaction and returns the model. Getters read straight from the store and cast to the
 * key's type. retain, release and cancel pass through to the store, and equality and hash code
 * follow it.
 */
package app.recycler;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;
import bindable.BindableModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public class CellModelImpl implements CellModel {
    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Must stay below state, because instance field initializers run in textual order and
     * getObservable() reads state, which would still be null if this line came first.
     */
    private ScratchObservableBridge propertyChangeRegistry = new ScratchObservableBridge(this, getObservable());

    CellModelImpl() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getProperty(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Opens a fresh transaction on the store each time it is called. Builder calls it once and
     * keeps the result for all of its puts.
     */
    public synchronized Transaction2 newValues() {
        return state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) is false. Two distinct cells compare equal
        // when their stores do.
        if (!(obj instanceof CellModelImpl)) return false;
        final CellModelImpl other = (CellModelImpl) obj;
        return state.equals(other.state);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @Override
    public BindableModel getCellComponent() {
        return (BindableModel) getProperty(CellProperties.cellComponent);
    }

    /**
     * Hook that build() runs on the pending transaction before applying it. It is empty here, so
     * nothing is put for properties the builder left out.
     */
    public void applyDefaults(Transaction2 values) {
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(propertyChangedCallback);
    }

    @Override
    public CellType getCellType() {
        return (CellType) getProperty(CellProperties.cellType);
    }

    public static class Builder {
        private final CellModelImpl model = new CellModelImpl();
        private final Transaction2 values = model.newValues();

        Builder() {
        }

        /**
         * Defaults go in before apply(), so they are committed in the same transaction as the
         * caller's values.
         */
        public CellModelImpl build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public Builder withCellComponent(BindableModel cellComponent) {
            values.put(CellProperties.cellComponent, cellComponent);
            return this;
        }

        public Builder withCellType(CellType cellType) {
            values.put(CellProperties.cellType, cellType);
            return this;
        }
    }
}
