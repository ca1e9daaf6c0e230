/*
 * Holds a cards screen's next button, first and second card images, title and subtitle in a
 * CallbackViewModel keyed by CardsScreenProperties, and exposes each through a typed getter.
 * Outside the package, instances come from builder(), whose setters fill one transaction that
 * build() completes with the isHidden default and applies. Binding callbacks go through a bridge
 * over the store's observable, while observe and the lifecycle calls delegate to the store itself.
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

public class CardsScreenModelImpl implements CardsScreenModel{

    private final CallbackViewModel properties;

    private ScratchObservableBridge observableHelper;

    /**
     * properties is assigned before the bridge because getObservable dereferences it. The reverse
     * order throws a NullPointerException.
     */
    CardsScreenModelImpl() {
        this.properties = new CallbackViewModel();
        this.observableHelper = new ScratchObservableBridge(this, getObservable());
    }
    public static CardsScreenModelBuilder builder() {
        return new CardsScreenModelBuilder();
    }

    public static class CardsScreenModelBuilder {

        private final CardsScreenModelImpl model;
        private final Transaction2 values;

        CardsScreenModelBuilder() {
            this.model = new CardsScreenModelImpl();
            // This is the one transaction the builder owns, and all setters and build() use it.
            // Each setter returns the builder so calls can chain.
            this.values = model.getValues();
        }

        /**
         * Defaults must go in before apply(), or the isHidden value would miss this transaction.
         * Repeated calls return the same model, not a new one.
         */
        public CardsScreenModelImpl build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }

        public CardsScreenModelBuilder setNextButton(ButtonViewModel nextButton) {
            values.put(CardsScreenProperties.nextButton, nextButton);
            return this;
        }
        public CardsScreenModelBuilder setFirstCard(ImageSource cardImage) {
            values.put(CardsScreenProperties.firstCard, cardImage);
            return this;
        }
        public CardsScreenModelBuilder setSecondCard(ImageSource cardImage) {
            values.put(CardsScreenProperties.secondCard, cardImage);
            return this;
        }

        public CardsScreenModelBuilder setTitle(TextModel title) {
            values.put(CardsScreenProperties.title, title);
            return this;
        }
        public CardsScreenModelBuilder setSubTitle(TextModel subTitle) {
            values.put(CardsScreenProperties.subTitle, subTitle);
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
    /**
     * Two models are equal when their stores are equal, and hashCode uses the same store so the
     * two agree.
     */
    @Override
    public boolean equals(Object other)
    {
        if( this == other )
        {
            return true;
        }
        if( !( other instanceof CardsScreenModelImpl ) )
        {
            return false;
        }
        CardsScreenModelImpl model = (CardsScreenModelImpl)other;
        return this.properties.equals( model.properties );
    }

    @Override
    public int hashCode() { return  this.properties.hashCode(); }

    // isHidden defaults to false when the builder did not set it
    public void applyDefaults( Transaction2 transaction )
    {
        // Fills isHidden only when the transaction has nothing under it, so a value put earlier
        // survives. No builder setter writes this key.
        NamedFieldKey isHiddenKey = CardsScreenProperties.isHidden;
        if( transaction.get( isHiddenKey ) == null )
        {
            Map defaults = MapBuilder.create().put( "value", Boolean.FALSE ).build();
            // Stores whatever BooleanValueReader makes of the one-entry defaults map for
            // Boolean.class.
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
        return (Boolean) this.getProperty(CardsScreenProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey)
    {
        return this.properties.observe( fieldKey );
    }
    /**
     * Synchronized with cancel. Each call asks the store for beginTransaction again, so the
     * builder calls it only once.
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


    /**
     * Each getter casts what the store holds under its key. Values put through the builder's typed
     * setters match these casts, and a value of any other type throws ClassCastException.
     */
    @Override
    public ButtonViewModel getNextButton() {
        return (ButtonViewModel) this.getProperty(CardsScreenProperties.nextButton);
    }

    @Override
    public ImageSource getFirstCard() {
        return (ImageSource) this.getProperty(CardsScreenProperties.firstCard);
    }

    @Override
    public ImageSource getSecondCard() {
        return (ImageSource) this.getProperty(CardsScreenProperties.secondCard);
    }

    @Override
    public TextModel getSubTitle() {
        return (TextModel) this.getProperty(CardsScreenProperties.subTitle);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getProperty(CardsScreenProperties.title);
    }
}
