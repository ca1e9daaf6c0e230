/*
 * Stores a PeriodItem's fields in a CallbackViewModel under the PeriodItemFields keys. A Builder
 * creates the model, opens a single transaction and stages each value through a typed setter.
 * build() stages the isHidden default and applies everything in one commit. Reads go through
 * getProperty plus a cast. Change notification reaches data-binding callbacks through a
 * ScratchObservableBridge over the store's observable, and reaches per-field observers through
 * observeProperty.
 */
package app.model.section;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class PeriodItemModel implements PeriodItem 
{
    public static class Builder 
    {
        private final PeriodItemModel model;
        private final Transaction2 editor;

        /**
         * The transaction is opened here, so every setter call writes into it. build() is the
         * point where the staged values are applied.
         */
        Builder()
        {
            model = new PeriodItemModel();
            editor = model.beginEdit();
        }

        /**
         * Each setter stages one value in the shared editor and returns this, so calls chain in
         * any order.
         */
        public Builder setAssists(TextModel assists)
        {
            editor.put(PeriodItemFields.assists, assists);
            return this;
        }

        public PeriodItemModel build()
        {
            // applyDefaults must run before apply() so that isHidden is part of the same commit.
            // There is no isHidden setter on this Builder, so the value comes from applyDefaults.
            model.applyDefaults(editor);
            editor.apply();
            return model;
        }

        public Builder setImage(ImageSource image)
        {
            editor.put(PeriodItemFields.image, image);
            return this;
        }

        public Builder setPlayStrength(TextModel playStrength)
        {
            editor.put(PeriodItemFields.playStrength, playStrength);
            return this;
        }

        public Builder setScorer(TextModel scorer)
        {
            editor.put(PeriodItemFields.scorer, scorer);
            return this;
        }

        public Builder setTeamLogo(ImageSource teamLogo)
        {
            editor.put(PeriodItemFields.teamLogo, teamLogo);
            return this;
        }

        public Builder setTime(TextModel time)
        {
            editor.put(PeriodItemFields.time, time);
            return this;
        }
    }

    private ScratchObservableBridge callbacks;

    private final CallbackViewModel store;	

    /**
     * The store has to exist before getObservable() is called for the bridge, since that method
     * dereferences it.
     */
    PeriodItemModel() 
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
     * Locks on this model, the same monitor cancel uses; the getters take no lock.
     */
    public synchronized Transaction2 beginEdit(){
        return store.beginTransaction();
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
     * Equality is identity or equal stores among PeriodItemModel instances only; hashCode
     * delegates to the same store to keep the equals/hashCode contract.
     */
    @Override
    public boolean equals(Object object)
    {
        if ( this == object)
        {
            return true;
        }

        if ( !(object instanceof PeriodItemModel))
        {
            return false;
        }

        PeriodItemModel other = (PeriodItemModel) object;
        return this.store.equals(other.store);
    }

    /**
     * Each getter casts whatever the store holds for its key. The Builder's setters are typed, so
     * values staged through them match these casts.
     */
    @Override
    public TextModel getAssists()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(PeriodItemFields.assists);
    }

    @Override
    public ImageSource getImage()
    {
        //noinspection ConstantConditions
        return (ImageSource)getProperty(PeriodItemFields.image);
    }

    @Override
    public TextModel getPlayStrength()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(PeriodItemFields.playStrength);
    }

    @Override
    public TextModel getScorer()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(PeriodItemFields.scorer);
    }

    @Override
    public TextModel getTime()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(PeriodItemFields.time);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    /**
     * Writes false into isHidden only when the editor has nothing for it. The value passes through
     * BooleanValueReader, which reads the "value" entry of a one-entry map.
     */
    public void applyDefaults(Transaction2 editor)
    {
        NamedFieldKey firstField = PeriodItemFields.isHidden;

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
        return (Boolean)getProperty(PeriodItemFields.isHidden);
    }

    @Override
    public ImageSource getTeamLogo()
    {
        //noinspection ConstantConditions
        return (ImageSource)getProperty(PeriodItemFields.teamLogo);
    }
}
