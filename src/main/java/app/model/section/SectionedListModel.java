/*
 * Keeps a SectionedList's values in a CallbackViewModel keyed by SectionedListFields. It can be
 * filled in two ways. The Builder stages values in one transaction that build() completes with
 * defaults and applies. After construction, setSections and setIsHidden write straight to the
 * store through setValue. Getters read the store and cast. The bridge forwards store changes to
 * data-binding callbacks, and equality and hashing follow the store.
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

public class SectionedListModel implements SectionedList 
{
    public static class Builder 
    {
        private final SectionedListModel model;
        private final Transaction2 editor;

        /**
         * Starts the edit immediately, so setter calls only stage values until build().
         */
        Builder()
        {
            model = new SectionedListModel();
            editor = model.beginEdit();
        }

        public SectionedListModel build()
        {
            // Defaults join the staged values before the single apply(), so they are committed
            // together.
            model.applyDefaults(editor);
            editor.apply();
            return model;
        }

        /**
         * This is the one Builder here that can stage isHidden. When the editor reports the staged
         * value, applyDefaults keeps it instead of writing false.
         */
        public Builder setIsHidden(Boolean isHidden)
        {
            editor.put(SectionedListFields.isHidden, isHidden);
            return this;
        }

        public Builder setSections(List sections)
        {
            editor.put(SectionedListFields.sections, sections);
            return this;
        }

        public Builder setTitle(TextModel title)
        {
            editor.put(SectionedListFields.title, title);
            return this;
        }
    }

    private ScratchObservableBridge callbacks;

    private final CallbackViewModel store;	

    /**
     * store must be assigned first because getObservable(), called for the bridge, reads it.
     */
    SectionedListModel() 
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

    /**
     * Direct setters exist only for isHidden and sections; in this class the title can be set only
     * through the Builder.
     */
    public void setIsHidden(Boolean value)
    {
        setValue(SectionedListFields.isHidden, value);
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
     * Only another SectionedListModel with an equal store compares equal, and hashCode uses that
     * store too.
     */
    @Override
    public boolean equals(Object object)
    {
        if ( this == object)
        {
            return true;
        }

        if ( !(object instanceof SectionedListModel))
        {
            return false;
        }

        SectionedListModel other = (SectionedListModel) object;
        return this.store.equals(other.store);
    }

    public void setSections(List value)
    {
        setValue(SectionedListFields.sections, value);
    }

    /**
     * Writes straight to the store through store.set, outside any Transaction2. Key and value are
     * untyped, so a value of the wrong type only surfaces when the matching getter casts it and
     * throws ClassCastException.
     */
    public void setValue(FieldKey key, Object value)
    {
        store.set(key, value);
    }

    @Override
    public List getSections()
    {
        //noinspection ConstantConditions
        return (List)getProperty(SectionedListFields.sections);
    }

    @Override
    public TextModel getTitle()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(SectionedListFields.title);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    /**
     * Stages isHidden = false, produced by BooleanValueReader from a map with key "value", only
     * when the editor returns null for that field.
     */
    public void applyDefaults(Transaction2 editor)
    {
        NamedFieldKey firstField = SectionedListFields.isHidden;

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
        return (Boolean)getProperty(SectionedListFields.isHidden);
    }

    /**
     * Synchronized on this model, like cancel.
     */
    public synchronized Transaction2 beginEdit(){
        return store.beginTransaction();
    }
}
