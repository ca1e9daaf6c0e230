package app.scoreboard2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;
import java.util.Map;

import annotations.BooleanValueReader;
import scratch.binding.ScratchObservableBridge;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

/**
 * List view model holding items, a total count and an isHidden flag, all kept in the store.
 */
public class ItemListImpl implements ItemList {

    private final CallbackViewModel store = new CallbackViewModel();

    /**
     * This must stay below store, because field initializers run in declaration order and
     * createObservable() reads store.
     */
    private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, createObservable());

    ItemListImpl()
    {
    }

    /** Creates a new builder. */
    public static ItemListBuilder builder() {
        return new ItemListBuilder();
    }

    /** Gets the value stored for the given field. */
    public Object getValue(FieldKey fieldKey)
    {
        return store.get(fieldKey);
    }

    public SCRATCHObservable createObservable()
    {
        return store.observable();
    }

    /** Retains the underlying store. */
    @Override
    public final void retain()
    {
        store.retain();
    }

    /**
     * Writes to the store directly, outside any transaction.
     */
    public void setItems(List value) {
        setValue(ItemListProperties.items, value );
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableHelper.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /** Observes changes to the given field. */
    @Override
    public SCRATCHObservable observe(FieldKey fieldKey)
    {
        return store.observe(fieldKey);
    }

    @Override
    public synchronized void cancel()
    {
        store.cancel();
    }

    /**
     * Compares stores only. Objects of other classes never match.
     */
    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj )
        {
            return true;
        }
        if ( obj instanceof ItemListImpl)
        {
            final ItemListImpl other = (ItemListImpl) obj;
            return this.store.equals(other.store);
        }
        return false;
    }

    /**
     * The int is boxed to Integer, matching the key's declared class.
     */
    public void setTotalItemCount(int value){
        setValue(ItemListProperties.totalItemCount, value);
    }

    public void setValue(FieldKey key, Object value) {
        store.set( key, value );
    }

    @Override
    public List getItems() {
        return (List) getValue(ItemListProperties.items);
    }

    @Override
    public int hashCode() {
        return this.store.hashCode();
    }

    /** Get the value of the field named "totalItemCount". */
    @Override
    public int getTotalItemCount() {
        // The cast unboxes the stored Integer. If totalItemCount was never set, the null value
        // throws NullPointerException here.
        return (int) getValue( ItemListProperties.totalItemCount );
    }

    /** Assigns default values to fields that have them. */
    public void applyDefaults(Transaction2 values)
    {
        // Adds isHidden only when the transaction lacks it, so a value already put there is kept.
        if ( values.get( ItemListProperties.isHidden ) == null )
        {
            // Default source is a one-entry map whose "value" entry is Boolean.FALSE.
            Map metaModel = MapBuilder.builder().put("value", Boolean.FALSE).build();
            values.put( ItemListProperties.isHidden, new BooleanValueReader().readBoolean( Boolean.class, metaModel ) );
        }
    }

    /** Releases the underlying store. */
    @Override
    public final void release()
    {
        store.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableHelper.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /** Get the value of the field named "isHidden". */
    @Override
    public Boolean getHidden() {
        return (Boolean) getValue(ItemListProperties.isHidden);
    }

    public synchronized Transaction2 createValues()
    {
        return store.beginTransaction();
    }

    /** Collects field values and builds an ItemListImpl. */
    public static class ItemListBuilder
    {
        /**
         * The list and its transaction exist from construction. Nothing reaches the list until
         * build().
         */
        private final ItemListImpl item = new ItemListImpl();

        private final Transaction2 values = item.createValues();

        ItemListBuilder()
        {
        }

        /** Applies defaults and the collected values, then returns the list. */
        public ItemListImpl build()
        {
            // Defaults must be put before apply() so they take effect with the collected values.
            item.applyDefaults( values );
            values.apply();
            return item;
        }

        /** Builder method to set the value of the field named "items". */
        public ItemListBuilder setItems(List items) {
            values.put( ItemListProperties.items, items );
            return this;
        }

        /** Builder method to set the value of the field named "totalItemCount". */
        public ItemListBuilder setTotalItemCount(int totalItemCount) {
            // The int is boxed to Integer when put.
            values.put( ItemListProperties.totalItemCount, totalItemCount );
            return this;
        }
    }
}
