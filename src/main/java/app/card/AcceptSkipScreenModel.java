/*
 * Keeps a screen's accept and skip buttons, player image, title and subtitle in a
 * CallbackViewModel keyed by AcceptSkipScreenProperties constants. Outside the package, instances
 * come only from builder(). Its setters put values into one transaction taken from getValues, and
 * build() adds the isHidden default and applies it. Lifecycle calls and reads pass straight to the
 * store, and binding callbacks go through a bridge over its observable.
 */
package app.card;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class AcceptSkipScreenModel implements SkipScreenModel{

    private final CallbackViewModel properties;

    private ScratchObservableBridge observableHelper;
    /**
     * The store must be assigned first because getObservable reads it, so swapping these lines
     * would throw a NullPointerException.
     */
    AcceptSkipScreenModel() {
        this.properties = new CallbackViewModel();
        this.observableHelper = new ScratchObservableBridge(this, getObservable());
    }

    public static AcceptSkipScreenModelBuilder builder() {
        return new AcceptSkipScreenModelBuilder();
    }

    public static class AcceptSkipScreenModelBuilder {

        private final AcceptSkipScreenModel model;
        private final Transaction2 values;

        AcceptSkipScreenModelBuilder() {
            this.model = new AcceptSkipScreenModel();
            this.values = model.getValues();
        }

        /**
         * applyDefaults must run before apply() so the isHidden default is in the transaction.
         * Every call returns the same model instance.
         */
        public AcceptSkipScreenModel build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public AcceptSkipScreenModelBuilder setAcceptButton(ButtonViewModel acceptButton) {
            values.put(AcceptSkipScreenProperties.acceptButton, acceptButton);
            return this;
        }
        public AcceptSkipScreenModelBuilder setSkipButton(ButtonViewModel skipButton) {
            values.put(AcceptSkipScreenProperties.skipButton, skipButton);
            return this;
        }
        public AcceptSkipScreenModelBuilder setPlayerImage(ImageSource playerImage) {
            values.put(AcceptSkipScreenProperties.playerImage, playerImage);
            return this;
        }
        public AcceptSkipScreenModelBuilder setTitle(TextModel title) {
            values.put(AcceptSkipScreenProperties.title, title);
            return this;
        }
        public AcceptSkipScreenModelBuilder setSubTitle(TextModel subTitle) {
            values.put(AcceptSkipScreenProperties.subTitle, subTitle);
            return this;
        }
    }
    public Object getProperty(FieldKey fieldKey)
    {
        return this.properties.get(fieldKey);
    }
    public SCRATCHObservable getObservable()
    {
        return this.properties.observable();
    }
    @Override
    public final void retain()
    {
        this.properties.retain();
    }
    @Override
    public synchronized void cancel()
    {
        this.properties.cancel();
    }
    @Override
    public boolean equals(Object other)
    {
        // Equality is by store content, not identity. hashCode delegates to the same store, which
        // keeps it in step with equals.
        if( this == other )
        {
            return true;
        }
        if( !( other instanceof AcceptSkipScreenModel ) )
        {
            return false;
        }
        AcceptSkipScreenModel model = (AcceptSkipScreenModel)other;
        return this.properties.equals( model.properties );
    }

    @Override
    public int hashCode() { return  this.properties.hashCode(); }

    // isHidden defaults to false when the builder did not set it
    public void applyDefaults( Transaction2 transaction )
    {
        // Only a missing value is filled, and one already in the transaction is kept. The builder
        // has no isHidden setter, so on that path the key gets its value here.
        NamedFieldKey isHiddenKey = AcceptSkipScreenProperties.isHidden;
        if( transaction.get( isHiddenKey ) == null )
        {
            // The default is a one-entry map under "value" read through BooleanValueReader, so the
            // stored value is whatever that reader returns.
            Map defaults = MapBuilder.create().put( "value", Boolean.FALSE ).build();
            transaction.put( isHiddenKey, new BooleanValueReader().readBoolean( Boolean.class, defaults ) );
        }
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableHelper.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        // Throws ClassCastException if a non-Boolean sits under isHidden. A stored null comes back
        // as null.
        return (Boolean) this.getProperty(AcceptSkipScreenProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey)
    {
        return this.properties.observe( fieldKey );
    }
    /**
     * Synchronized like cancel, so opening a transaction and cancelling cannot overlap through
     * this model. The builder calls it once and keeps the result.
     */
    public synchronized Transaction2 getValues()
    {
        return this.properties.beginTransaction();
    }
    @Override
    public final void release()
    {
        this.properties.release();
    }

    @Override
    public ButtonViewModel getSkipButton() {
        return (ButtonViewModel) this.getProperty(AcceptSkipScreenProperties.skipButton);
    }
}
