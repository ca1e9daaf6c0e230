/*
 * Abstract TableList that keeps a tables list and a hidden flag in a CallbackViewModel store keyed
 * by TablesProperties. It has no Builder: values are written directly with set or setTables, and
 * subclasses supply onTablesChanged to react to new stats. equals and hashCode delegate to the
 * store, and data-binding callbacks are bridged from the store's observable.
 */
package app.standings3;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import scratch.binding.ScratchObservableBridge;

import java.util.List;

/**
 * Base TableList backed by a property store; subclasses implement onTablesChanged().
 */
public abstract class TablesModel implements TableList {
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observableSupport;

    /**
     * Instances are created by subclasses.
     */
    TablesModel() {
        // The store field is initialized before this body runs, so observable() already has a
        // store to hand to the bridge.
        observableSupport = new ScratchObservableBridge(this, this.observable());
    }

    /**
     * Untyped list; getTables hands it back as a raw List.
     */
    public void setTables(List value) {
        set(TablesProperties.tables, value);
    }

    public void set(FieldKey fieldKey, Object value) {
        this.store.set(fieldKey, value);
    }

    @Override
    public final void retain() {
        this.store.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableSupport.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return store.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.store.cancel();
    }

    @Override public List getTables() {
        return (List)get(TablesProperties.tables);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check is on the base type, so two different subclasses with equal stores compare
        // equal, and subclass state such as TappableHeaderHandler's seen titles is not compared.
        if (!(o instanceof TablesModel)) return false;
        TablesModel that = (TablesModel) o;
        return this.store.equals(that.store);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    public Object get(FieldKey fieldKey) {
        return store.get(fieldKey);
    }

    @Override
    public final void release() {
        this.store.release();
    }

    public SCRATCHObservable observable() {
        return store.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableSupport.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override public Boolean getHidden() {
        // No default is written for isHidden in this class; the value comes only from a caller's
        // set.
        return (Boolean)get(TablesProperties.isHidden);
    }
}
