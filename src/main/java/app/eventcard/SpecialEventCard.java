/*
 * Promotional card view model whose name, description, image, action button and hidden flag live
 * in a CallbackViewModel under SpecialEventProperties keys. Outside this package, cards are
 * created only through builder(). The Builder makes the card, opens one transaction on it and
 * stages values, and build() fills the hidden default before committing and returning the card.
 * Getters read and cast from the model, and Android data-binding callbacks are bridged to the
 * model's observable. equals and hashCode delegate to the model, so lists of cards compare by
 * their models.
 */
package app.eventcard;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class SpecialEventCard implements EventCardContent {
    private final CallbackViewModel model;
    private ScratchObservableBridge propertyChangeRegistry;

    /**
     * Package-private. The model is created before the bridge because getObservable reads it.
     */
    SpecialEventCard() {
       model = new CallbackViewModel();
       propertyChangeRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public static class Builder {

       private final SpecialEventCard card;
       /**
        * One transaction serves the whole build, so nothing is visible on the card until build()
        * applies it.
        */
       private final Transaction2 properties;

       Builder() {
           card = new SpecialEventCard();
           properties = card.getPropertyMap();
       }

       public Builder setActionButton(final ButtonViewModel actionButton) {
           properties.put(SpecialEventProperties.actionButton, actionButton);

           return this;
       }

        /**
         * Defaults go in first so they land in the same commit as the staged values; the same card
         * instance is returned.
         */
        public SpecialEventCard build() {
           card.applyDefaults(properties);
           properties.apply();
           return card;
        }

       public Builder setDescription(final TextModel description) {
           properties.put(SpecialEventProperties.description, description);

           return this;
       }

       public Builder setImage(final ImageSource image) {
           properties.put(SpecialEventProperties.image, image);

           return this;
       }

       public Builder setName(final TextModel name) {
           properties.put(SpecialEventProperties.name, name);

           return this;
       }
    }

    public static Builder builder() {
       return new Builder();
    }

    /**
     * The typed getters cast this value, so a wrong type stored under a key fails with
     * ClassCastException.
     */
    public Object getProperty(final FieldKey key) {
       return model.get(key);
    }

    public SCRATCHObservable getObservable() {
       return model.observable();
    }

    @Override
    public final void retain() {
     model.retain();
    }

    public synchronized Transaction2 getPropertyMap() {
      return model.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
       this.propertyChangeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey field) {
       return this.model.observe(field);
    }

    @Override
    public synchronized void cancel() {
        model.cancel();
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
           return true;
        }
        if(!(object instanceof SpecialEventCard)) {
           return false;
        }
        SpecialEventCard other = (SpecialEventCard) object;
        return this.model.equals(other.model);
    }

    @Override
    public ButtonViewModel getActionButton() {
        return (ButtonViewModel) getProperty(SpecialEventProperties.actionButton);
    }

    @Override
    public TextModel getDescription() {
        return (TextModel) getProperty(SpecialEventProperties.description);
    }

    @Override
    public ImageSource getImage() {
        return (ImageSource) getProperty(SpecialEventProperties.image);
    }

    @Override
    public int hashCode() {
       return this.model.hashCode();
    }

    /**
     * Fills isHidden only when the transaction holds null for it, so an explicitly staged value is
     * kept. The default is what BooleanValueReader reads from a one-entry map holding
     * Boolean.FALSE under "value".
     */
    public void applyDefaults(Transaction2 map) {
       if(map.get(SpecialEventProperties.isHidden) == null) {
           final Map is_hidden_value_args = MapBuilder.create().put("value", Boolean.FALSE).build();
           final BooleanValueReader is_hidden_value_converter = new BooleanValueReader();
           map.put(SpecialEventProperties.isHidden, is_hidden_value_converter.readBoolean(Boolean.class, is_hidden_value_args));
       }
    }

    @Override
    public final void release() {
    model.release();
}

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyChangeRegistry.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Reads the isHidden key, which build() fills when nothing was staged for it.
     */
    @Override
    public Boolean getHidden() {
        return (Boolean) getProperty(SpecialEventProperties.isHidden);
    }
}
