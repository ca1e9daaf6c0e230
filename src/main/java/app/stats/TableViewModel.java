/*
 * Holds a stats table's display state (column list, highlighted row index, bottom delimiter row
 * index, hidden flag) in a CallbackViewModel under StatsTableProperties keys. The single setters
 * write one key at once, while edit returns a Builder that queues puts in a transaction until
 * apply. Observers reach the same store through observe or, for data binding, through the bridge.
 * onStart and onStop retain and release the store.
 */
package app.stats;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import scratch.binding.ScratchObservableBridge;

public abstract class TableViewModel implements PlayerStatsSummary {
    private final CallbackViewModel viewModel = new CallbackViewModel();
    /**
     * Must stay after viewModel: field initializers run in order, and createObservable reads
     * viewModel, which would still be null if this line came first.
     */
    private ScratchObservableBridge callbackBridge = new ScratchObservableBridge(this, this.createObservable());
    
    TableViewModel() {
    }
    
    public void setColumns(final List list) {
        this.setValue(StatsTableProperties.columns, list);
    }
    
    public void setHabsRowHighlightIndex(final Integer value) {
        this.setValue(StatsTableProperties.habsRowHighlightIndex, value);
    }
    
    @Override
    public final void onStart() {
        this.viewModel.retain();
    }
    
    public void setHidden(final Boolean value) {
        this.setValue(StatsTableProperties.isHidden, value);
    }
    
    @Override
    public Integer getGoals() {
        // Returns the stored highlight row index, cast from Object; a value of another type under
        // that key throws ClassCastException.
        return (Integer) this.getValue(StatsTableProperties.habsRowHighlightIndex);
    }
    
    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbackBridge.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }
    
    @Override
    public SCRATCHObservable observe(final FieldKey key) {
        return this.viewModel.observe(key);
    }
    
    @Override
    public synchronized void cancel() {
        this.viewModel.cancel();
    }
    
    @Override
    public List getStats() {
        // Returns whatever list is stored under the columns key.
        return (List) this.getValue(StatsTableProperties.columns);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableViewModel)) {
            return false;
        }
        final TableViewModel tableViewModel = (TableViewModel)o;
        // Both equality and hashCode come from the wrapped store, which keeps them consistent.
        return this.viewModel.equals(tableViewModel.viewModel);
    }
    
    public void setSpecialRowBottomDelimiterIndex(final Integer value) {
        this.setValue(StatsTableProperties.specialRowBottomDelimiterIndex, value);
    }
    
    @Override
    public Integer getTeamId() {
        // Returns the stored special-row bottom delimiter index.
        return (Integer) this.getValue(StatsTableProperties.specialRowBottomDelimiterIndex);
    }
    
    /**
     * Each call begins a new transaction through getEditor; the Builder's puts reach the store
     * through apply.
     */
    public Builder edit() {
        return new Builder(this.getEditor());
    }
    
    @Override
    public int hashCode() {
        return this.viewModel.hashCode();
    }
    
    public Object getValue(final FieldKey key) {
        return this.viewModel.get(key);
    }
    
    @Override
    public final void onStop() {
        // Releases what onStart retained.
        this.viewModel.release();
    }
    
    public SCRATCHObservable createObservable() {
        return this.viewModel.observable();
    }
    
    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.callbackBridge.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }
    
    @Override
    public Boolean isHidden() {
        return (Boolean) this.getValue(StatsTableProperties.isHidden);
    }
    
    public void setValue(final FieldKey fieldKey, final Object value) {
        this.viewModel.set(fieldKey, value);
    }
    
    /**
     * Synchronized like cancel, so on one instance beginning a transaction and cancelling never
     * run at the same time.
     */
    public synchronized Transaction2 getEditor() {
        return this.viewModel.beginTransaction();
    }
    
    /**
     * Fluent wrapper over one transaction: each with method returns this for chaining, and apply
     * hands the queued values to the transaction's apply.
     */
    public static class Builder
    {
        private final Transaction2 editor;
        
        Builder(final Transaction2 editor) {
            this.editor = editor;
        }
        
        public void apply() {
            this.editor.apply();
        }
        
        public Builder withColumns(final List list) {
            this.editor.put(StatsTableProperties.columns, list);
            return this;
        }
        
        public Builder withHabsRowHighlightIndex(final Integer n) {
            this.editor.put(StatsTableProperties.habsRowHighlightIndex, n);
            return this;
        }
        
        public Builder withHidden(final Boolean b) {
            this.editor.put(StatsTableProperties.isHidden, b);
            return this;
        }
        
        public Builder withSpecialRowBottomDelimiterIndex(final Integer n) {
            this.editor.put(StatsTableProperties.specialRowBottomDelimiterIndex, n);
            return this;
        }
    }
}
