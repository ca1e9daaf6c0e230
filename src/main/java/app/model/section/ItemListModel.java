/*
 * Holds an ItemList's values in a CallbackViewModel, keyed by the ItemListFields constants.
 * Instances come from builder(). The Builder opens one transaction on a fresh model and stages
 * each setter's value in it. build() then adds the isHidden default and applies the transaction.
 * Getters read the store and cast the result. Observers attach through observeProperty and
 * getObservable, or through data-binding callbacks relayed by a ScratchObservableBridge. Equality
 * and hashing both follow the store.
 */
package app.model.section;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;
import java.util.Map;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class ItemListModel implements ItemList 
{
    public static class Builder 
    {
        private final ItemListModel model;
        private final Transaction2 editor;

        /**
         * Opens the transaction at construction, so every setter call writes into the same pending
         * edit and nothing is applied until build().
         */
        Builder()
        {
            model = new ItemListModel();
            editor = model.beginEdit();
        }

        public ItemListModel build()
        {
            // Defaults are staged before apply() so they commit with the other staged values. This
            // Builder has no isHidden setter, so applyDefaults is the only code here that stages
            // that field.
            model.applyDefaults(editor);
            editor.apply();
            return model;
        }

        public Builder setEmptyView(TextModel emptyView)
        {
            editor.put(ItemListFields.emptyView, emptyView);
            return this;
        }

        public Builder setItems(List items)
        {
            editor.put(ItemListFields.items, items);
            return this;
        }

        public Builder setTitle(TextModel title)
        {
            editor.put(ItemListFields.title, title);
            return this;
        }
    }

    private ScratchObservableBridge callbacks;

    private final CallbackViewModel store;	

    /**
     * Package-private, so code outside this package goes through builder(). store is assigned
     * before the bridge is made because getObservable() reads it; swapping the two lines would
     * throw a NullPointerException.
     */
    ItemListModel() 
    {
        store = new CallbackViewModel();
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public Object getProperty(FieldKey key){
        return store.get(key);
    }

    public SCRATCHObservable getObservable(){
        return store.observable();
    }

    @Override
    public final void dispose() {
        store.retain();
    }

    public synchronized Transaction2 beginEdit(){
        return store.beginTransaction();
    }

    @Override
    public TextModel getEmptyView()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(ItemListFields.emptyView);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey field){
        return store.observe(field);
    }

    @Override
    public synchronized void cancel(){
        this.store.cancel();
    }

    /**
     * Two models are equal when their stores are equal. The class check keeps other model types
     * unequal even when their stores match. hashCode uses the same store, so equal models hash
     * alike.
     */
    @Override
    public boolean equals(Object object)
    {
        if ( this == object)
        {
            return true;
        }

        if ( !(object instanceof ItemListModel))
        {
            return false;
        }

        ItemListModel other = (ItemListModel) object;
        return this.store.equals(other.store);
    }

    @Override
    public List getItems()
    {
        //noinspection ConstantConditions
        return (List)getProperty(ItemListFields.items);
    }

    @Override
    public TextModel getTitle()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(ItemListFields.title);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    /**
     * Stages isHidden only when the editor reports null for it, so a value staged earlier in the
     * same edit is kept. The false default is passed through BooleanValueReader as the map entry
     * "value", and what it returns, not the literal, is what gets stored.
     */
    public void applyDefaults(Transaction2 editor)
    {
        NamedFieldKey firstField = ItemListFields.isHidden;

        if (editor.get(firstField) == null)
        {
            Map map = MapBuilder.create()
                .put("value", false)
                .build();

            Object defaultValue = new BooleanValueReader().readBoolean(Boolean.class, map);
            editor.put(firstField, defaultValue);
        }
    }

    @Override
    public final void unbind() {
        store.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean getIsHidden()
    {
        //noinspection ConstantConditions
        return (Boolean)getProperty(ItemListFields.isHidden);
    }
}
