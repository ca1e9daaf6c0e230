/*
 * Holds the goalie and skater stats summaries and a hidden flag in a CallbackViewModel keyed by
 * TableProperties. The Builder creates the instance, opens a transaction on it and stages the two
 * tables; build() has initDefaults add a hidden flag when none was staged, then applies
 * everything. Afterwards setIsHidden and setValue write straight to the state, getters cast stored
 * values, and binding callbacks pass through a ScratchObservableBridge over the state's
 * observable.
 */
package app.header;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import util.MapBuilder;
import app.stats.PlayerStatsSummary;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class TableContainerViewModelImpl implements TableContainerViewModel {

    public static class Builder {
        /**
         * Declared before values, whose initializer opens the transaction on this instance.
         */
        private final TableContainerViewModelImpl viewModel = new TableContainerViewModelImpl();
        private final Transaction2 values = viewModel.newPropertyMap();

        Builder() {
            // nothing
        }

        /**
         * initDefaults stages the hidden flag into the same transaction that apply then commits.
         * The builder has no hidden-flag setter, so the default always applies at build time.
         */
        public TableContainerViewModelImpl build() {
            viewModel.initDefaults(values);
            values.apply();

            return viewModel;
        }

        public Builder setGoalieTable(PlayerStatsSummary goalieTable) {
            values.put(TableProperties.goalieTable, goalieTable);

            return this;
        }

        public Builder setSkaterTable(PlayerStatsSummary skaterTable) {
            values.put(TableProperties.skaterTable, skaterTable);

            return this;
        }

    }

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Declared after state because getObservable() reads state during field initialization.
     */
    private ScratchObservableBridge bindings = new ScratchObservableBridge(this, getObservable());

    TableContainerViewModelImpl() {

    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        this.state.retain();
    }

    /**
     * Writes straight to the state, outside any transaction; this is how the flag changes after
     * build().
     */
    public void setIsHidden(Boolean isHidden) {
        setValue(TableProperties.isHidden, isHidden);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.state.cancel();
    }

    @Override
    public PlayerStatsSummary getGoalieTable() {
        return (PlayerStatsSummary) this.getValue(TableProperties.goalieTable);
    }

    /**
     * Equal when the backing states are equal; hashCode hashes the same state, keeping the two
     * consistent.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof TableContainerViewModelImpl) {
            final TableContainerViewModelImpl other = (TableContainerViewModelImpl) object;
            return this.state.equals(other.state);
        } else {
            return false;
        }
    }

    public void setValue(FieldKey key, Object value) {
        state.set(key, value);
    }

    public synchronized Transaction2 newPropertyMap() {
        return this.state.beginTransaction();
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    /**
     * Fills the key only when values.get returns null for it. Because this Builder never stages
     * isHidden, a fresh build always receives the reader's result for Boolean.FALSE.
     */
    public void initDefaults(Transaction2 values) {
        // isHidden falls back to false when the builder did not set it
        NamedFieldKey key = TableProperties.isHidden;
        if (values.get(key) == null) {
            // The default is given as a one-entry map under "value" and passed through
            // BooleanValueReader instead of being put directly.
            Map props = MapBuilder.create().put("value", Boolean.FALSE).build();
            values.put(key, (new BooleanValueReader()).readBoolean(Boolean.class, props));
        }
    }

    @Override
    public final void release() {
        this.state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * After build() this holds the initDefaults value until setIsHidden or setValue replaces it.
     */
    @Override
    public Boolean getIsHidden() {
        return (Boolean) this.getValue(TableProperties.isHidden);
    }

    @Override
    public PlayerStatsSummary getSkaterTable() {
        return (PlayerStatsSummary) this.getValue(TableProperties.skaterTable);
    }

}
