/*
 * Stores a SportItem's section type, nested period and shootout items, and isHidden in a
 * CallbackViewModel keyed by SportItemFields. The Builder creates the model, opens one transaction
 * and stages each setter's value. build() adds the isHidden default and applies the edit in one
 * step. Getters cast store reads back to their interface types. The ScratchObservableBridge
 * connects data-binding callbacks to the store's observable. Equality and hashing both delegate to
 * the store.
 */
package app.model.section;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class SportItemModel implements SportItem 
{
    public static class Builder 
    {
        private final SportItemModel model;
        private final Transaction2 editor;

        /**
         * Creates the model and its single pending edit together; setters only stage values into
         * it.
         */
        Builder()
        {
            model = new SportItemModel();
            editor = model.beginEdit();
        }

        public SportItemModel build()
        {
            // Defaults are staged before apply() so they commit with the rest. This Builder has no
            // isHidden setter.
            model.applyDefaults(editor);
            editor.apply();
            return model;
        }

        public Builder setPeriodItem(PeriodItem periodItem)
        {
            editor.put(SportItemFields.periodItem, periodItem);
            return this;
        }

        /**
         * Nothing here checks the section type against which item is set. The Builder accepts
         * either item, both or neither, whatever the SectionType.
         */
        public Builder setSectionType(SectionType sectionType)
        {
            editor.put(SportItemFields.sectionType, sectionType);
            return this;
        }

        public Builder setShootoutItem(ShootoutItem shootoutItem)
        {
            editor.put(SportItemFields.shootoutItem, shootoutItem);
            return this;
        }
    }

    private ScratchObservableBridge callbacks;

    private final CallbackViewModel store;	

    /**
     * Package-private; store is created before getObservable() is used for the bridge, since that
     * call reads store.
     */
    SportItemModel() 
    {
        store = new CallbackViewModel();
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public ShootoutItem getShootoutItem()
    {
        //noinspection ConstantConditions
        return (ShootoutItem)getProperty(SportItemFields.shootoutItem);
    }

    public Object getProperty(FieldKey key){
        return store.get(key);
    }

    public SCRATCHObservable getObservable(){
        return store.observable();
    }

    @Override
    public SectionType getSectionType()
    {
        //noinspection ConstantConditions
        return (SectionType)getProperty(SportItemFields.sectionType);
    }

    @Override
    public final void dispose() {
        store.retain();
    }

    public synchronized Transaction2 beginEdit(){
        return store.beginTransaction();
    }

    @Override
    public PeriodItem getPeriodItem()
    {
        //noinspection ConstantConditions
        return (PeriodItem)getProperty(SportItemFields.periodItem);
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
     * Equality requires the same class and equal stores; hashCode uses the store as well, keeping
     * the two consistent.
     */
    @Override
    public boolean equals(Object object)
    {
        if ( this == object)
        {
            return true;
        }

        if ( !(object instanceof SportItemModel))
        {
            return false;
        }

        SportItemModel other = (SportItemModel) object;
        return this.store.equals(other.store);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    /**
     * Stages isHidden only when the editor has no value for it. The false default is read through
     * BooleanValueReader from a one-entry map keyed "value".
     */
    public void applyDefaults(Transaction2 editor)
    {
        NamedFieldKey firstField = SportItemFields.isHidden;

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
        return (Boolean)getProperty(SportItemFields.isHidden);
    }
}
