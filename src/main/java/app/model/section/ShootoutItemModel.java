/*
 * Holds a ShootoutItem's eight display values and isHidden in a CallbackViewModel keyed by
 * ShootoutItemFields. Construction runs through builder(). The Builder makes the model, opens one
 * transaction and stages each typed setter's value. build() then stages the isHidden default and
 * applies the whole edit at once. Getters cast store reads. The ScratchObservableBridge built in
 * the constructor lets data-binding callbacks follow store changes. observeProperty gives
 * per-field observables. equals and hashCode delegate to the store.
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

public class ShootoutItemModel implements ShootoutItem 
{
    public static class Builder 
    {
        private final ShootoutItemModel model;
        private final Transaction2 editor;

        /**
         * Opening the edit here ties every later setter call to this one transaction.
         */
        Builder()
        {
            model = new ShootoutItemModel();
            editor = model.beginEdit();
        }

        /**
         * Each setter stages one value in the shared editor and returns this for chaining. The
         * logo setters take ImageSource and the score and text setters take TextModel, matching
         * the key types.
         */
        public Builder setAwayTeamLogo(ImageSource awayTeamLogo)
        {
            editor.put(ShootoutItemFields.awayTeamLogo, awayTeamLogo);
            return this;
        }

        public Builder setAwayTeamScore(TextModel awayTeamScore)
        {
            editor.put(ShootoutItemFields.awayTeamScore, awayTeamScore);
            return this;
        }

        public ShootoutItemModel build()
        {
            // Staging defaults before apply() puts isHidden into the same commit. With no isHidden
            // setter on this Builder, that value comes only from applyDefaults.
            model.applyDefaults(editor);
            editor.apply();
            return model;
        }

        public Builder setHomeTeamLogo(ImageSource homeTeamLogo)
        {
            editor.put(ShootoutItemFields.homeTeamLogo, homeTeamLogo);
            return this;
        }

        public Builder setHomeTeamScore(TextModel homeTeamScore)
        {
            editor.put(ShootoutItemFields.homeTeamScore, homeTeamScore);
            return this;
        }

        public Builder setImage(ImageSource image)
        {
            editor.put(ShootoutItemFields.image, image);
            return this;
        }

        public Builder setResult(TextModel result)
        {
            editor.put(ShootoutItemFields.result, result);
            return this;
        }

        public Builder setScorer(TextModel scorer)
        {
            editor.put(ShootoutItemFields.scorer, scorer);
            return this;
        }

        public Builder setScorerTeamLogo(ImageSource scorerTeamLogo)
        {
            editor.put(ShootoutItemFields.scorerTeamLogo, scorerTeamLogo);
            return this;
        }
    }

    private ScratchObservableBridge callbacks;

    private final CallbackViewModel store;	

    /**
     * The assignment order matters: getObservable() dereferences store, so creating the bridge
     * first would throw NullPointerException.
     */
    ShootoutItemModel() 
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
     * Synchronized on the model instance, sharing its lock with cancel.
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

    /**
     * Forwards to the store's cancel under the same lock that beginEdit takes.
     */
    @Override
    public synchronized void cancel(){
        this.store.cancel();
    }

    /**
     * Equal only to itself or to another ShootoutItemModel whose store is equal; hashCode follows
     * the same store, so equal models share a hash.
     */
    @Override
    public boolean equals(Object object)
    {
        if ( this == object)
        {
            return true;
        }

        if ( !(object instanceof ShootoutItemModel))
        {
            return false;
        }

        ShootoutItemModel other = (ShootoutItemModel) object;
        return this.store.equals(other.store);
    }

    /**
     * Getters cast the raw store value; a value of another type under this key would throw
     * ClassCastException here.
     */
    @Override
    public ImageSource getAwayTeamLogo()
    {
        //noinspection ConstantConditions
        return (ImageSource)getProperty(ShootoutItemFields.awayTeamLogo);
    }

    @Override
    public TextModel getAwayTeamScore()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(ShootoutItemFields.awayTeamScore);
    }

    @Override
    public ImageSource getHomeTeamLogo()
    {
        //noinspection ConstantConditions
        return (ImageSource)getProperty(ShootoutItemFields.homeTeamLogo);
    }

    @Override
    public TextModel getHomeTeamScore()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(ShootoutItemFields.homeTeamScore);
    }

    @Override
    public ImageSource getImage()
    {
        //noinspection ConstantConditions
        return (ImageSource)getProperty(ShootoutItemFields.image);
    }

    @Override
    public TextModel getResult()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(ShootoutItemFields.result);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    /**
     * Checks the pending editor, not the applied store, so a value staged earlier in the same edit
     * counts. When isHidden is missing, it stages what BooleanValueReader reads from the map entry
     * "value" = false.
     */
    public void applyDefaults(Transaction2 editor)
    {
        NamedFieldKey firstField = ShootoutItemFields.isHidden;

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
        return (Boolean)getProperty(ShootoutItemFields.isHidden);
    }

    @Override
    public ImageSource getScorerTeamLogo()
    {
        //noinspection ConstantConditions
        return (ImageSource)getProperty(ShootoutItemFields.scorerTeamLogo);
    }

    @Override
    public TextModel getScorer()
    {
        //noinspection ConstantConditions
        return (TextModel)getProperty(ShootoutItemFields.scorer);
    }
}
