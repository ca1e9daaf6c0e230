/*
 * Holds the demo screen's values in a CallbackViewModel keyed by DemoScreenProperties: buttons,
 * texts, images, a header, a game feed card and a list of demo images. Outside the package,
 * instances come from builder(), which fills one transaction from getValues and, in build(), adds
 * the isHidden default and applies it. Typed getters cast stored values back. observe, the
 * lifecycle calls and equality go to the store, and binding callbacks go to a bridge over its
 * observable.
 */
package app.card;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;
import java.util.Map;

import app.button.ImageSource;
import app.obrera.ObreRa;
import app.indicator.ButtonViewModel;
import app.model.game.GameFeedCard;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class DemoScreenModelImpl implements DemoScreenModel {
    private final CallbackViewModel properties;

    private ScratchObservableBridge observableHelper;

    /**
     * Assignment order matters: getObservable reads properties, so the store has to exist before
     * the bridge.
     */
    DemoScreenModelImpl() {
        this.properties = new CallbackViewModel();
        this.observableHelper = new ScratchObservableBridge(this, getObservable());
    }

    public static DemoScreenModelBuilder builder() {
        return new DemoScreenModelBuilder();
    }

    public static class DemoScreenModelBuilder {

        private final DemoScreenModelImpl model;
        private final Transaction2 values;

        DemoScreenModelBuilder() {
            this.model = new DemoScreenModelImpl();
            // This is the builder's single transaction, shared by every setter and by build().
            // Setters return the builder so calls chain.
            this.values = model.getValues();
        }

        /**
         * applyDefaults precedes apply() so the isHidden default is part of this transaction.
         * Calling build() again returns the same model instance.
         */
        public DemoScreenModelImpl build() {
            model.applyDefaults(values);
            values.apply();
            return model;
        }
        public DemoScreenModelBuilder setSubTitle(TextModel subTitle) {
            values.put(DemoScreenProperties.subTitle, subTitle);
            return this;
        }
        public DemoScreenModelBuilder setNextButton(ButtonViewModel nextButton) {
            values.put(DemoScreenProperties.nextButton, nextButton);
            return this;
        }
        public DemoScreenModelBuilder setHeader(ObreRa subTitle) {
            values.put(DemoScreenProperties.header, subTitle);
            return this;
        }

        public DemoScreenModelBuilder setTitle(TextModel header) {
            values.put(DemoScreenProperties.title, header);
            return this;
        }
        public DemoScreenModelBuilder setInstructions(TextModel instructions) {
            values.put(DemoScreenProperties.instructions, instructions);
            return this;
        }
        /**
         * The two image keys written by this setter and the next have no typed getter here, so
         * read them with getProperty and their DemoScreenProperties keys.
         */
        public DemoScreenModelBuilder setBackgroundImage(ImageSource backgroundImage) {
            values.put(DemoScreenProperties.backgroundImage, backgroundImage);
            return this;
        }
        public DemoScreenModelBuilder setCentreBellLogo(ImageSource centreBellLogo) {
            values.put(DemoScreenProperties.centreBellLogo, centreBellLogo);
            return this;
        }

        public DemoScreenModelBuilder setDemoCardTitle(TextModel title) {
            values.put(DemoScreenProperties.demoCardTitle, title);
            return this;
        }
        public DemoScreenModelBuilder setDordetroFeedGameViewModel(GameFeedCard gfCard) {
            values.put(DemoScreenProperties.dordetroFeedGameViewModel, gfCard);
            return this;
        }
        /**
         * The list goes in untyped, and neither this setter nor getDemoImages checks its element
         * types.
         */
        public DemoScreenModelBuilder setDemoImages(List playerImage) {
            values.put(DemoScreenProperties.demoImages, playerImage);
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
     * Models are equal when their two stores are equal, regardless of identity. hashCode uses the
     * same store so it agrees with equals.
     */
    @Override
    public boolean equals(Object other)
    {
        if( this == other )
        {
            return true;
        }
        if( !( other instanceof DemoScreenModelImpl ) )
        {
            return false;
        }
        DemoScreenModelImpl model = (DemoScreenModelImpl)other;
        return this.properties.equals( model.properties );
    }

    @Override
    public int hashCode() { return  this.properties.hashCode(); }

    // isHidden defaults to false when the builder did not set it
    public void applyDefaults( Transaction2 transaction )
    {
        NamedFieldKey isHiddenKey = DemoScreenProperties.isHidden;
        // A value already in the transaction under isHidden is kept. The builder offers no setter
        // for it, so on the builder path this branch supplies the value.
        if( transaction.get( isHiddenKey ) == null )
        {
            Map defaults = MapBuilder.create().put( "value", Boolean.FALSE ).build();
            // The stored value is BooleanValueReader's result for the one-entry "value" map.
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
        // A non-Boolean under isHidden makes this cast throw ClassCastException. A stored null
        // returns null.
        return (Boolean) this.getProperty(DemoScreenProperties.isHidden);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey)
    {
        return this.properties.observe( fieldKey );
    }
    /**
     * Synchronized, like cancel. Each call runs beginTransaction on the store again, which is why
     * the builder calls it just once.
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
     * Each getter casts the value under its key. The builder's typed setters keep these casts
     * valid, and a value of another type throws ClassCastException.
     */
    @Override
    public ButtonViewModel getNextButton() {
        return (ButtonViewModel) this.getProperty(DemoScreenProperties.nextButton);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getProperty(DemoScreenProperties.title);
    }

    @Override
    public TextModel getSubTitle() {
        return (TextModel) this.getProperty(DemoScreenProperties.subTitle);
    }

    @Override
    public TextModel getDemoCardTitle() {
        return (TextModel) this.getProperty(DemoScreenProperties.demoCardTitle);
    }

    @Override
    public List getDemoImages() {
        return (List) this.getProperty(DemoScreenProperties.demoImages);
    }

    @Override
    public TextModel getInstructions() {
            return (TextModel) this.getProperty(DemoScreenProperties.instructions);
        }

    @Override
    public ObreRa getHeader() {
        return (ObreRa) this.getProperty(DemoScreenProperties.header);
    }

    @Override
    public GameFeedCard getDordetroFeedGameViewModel() {
        return (GameFeedCard) this.getProperty(DemoScreenProperties.dordetroFeedGameViewModel);
    }


}
