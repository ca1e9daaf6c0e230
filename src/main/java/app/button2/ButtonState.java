/*
 * Keeps a button's properties in a CallbackViewModel keyed by the ButtonSchema field keys and
 * exposes them through typed getters and a few setters. Builder opens one transaction on a new
 * state, records values, fills boolean defaults, then applies it. Reads cast the stored Object to
 * the key's type; writes go straight to the model. Changes can be observed as SCRATCH observables
 * or, through the bridge, as androidx data-binding callbacks.
 */
package app.button2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import color.Color2;

import action.Action;

import util.MapBuilder;

import scratch.binding.ScratchObservableBridge;

public class ButtonState implements QuestionStyles {

    private final CallbackViewModel             properties;
    private       ScratchObservableBridge callbacks;

    /**
     * Package-private, so outside code obtains instances only through builder().
     */
    ButtonState() {
        properties = new CallbackViewModel();
        // This must follow the assignment of properties, because getObservable reads that field.
        callbacks = new ScratchObservableBridge(this, getObservable());
    }
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final ButtonState buttonState;
        private final Transaction2        values;
        Builder() {
            buttonState = new ButtonState();
            // The builder writes into this transaction rather than into the state, so nothing
            // reaches the model until build applies it.
            values = buttonState.getValues();
        }

        /**
         * Defaults are added to the same transaction before apply, so explicit and default values
         * land together; a builder that set nothing still yields isSelected false, isEnabled true
         * and isHidden false.
         */
        public ButtonState build() {
            buttonState.applyDefaults(values);
            values.apply();
            return buttonState;
        }
        public Builder withHighlightedColor(Color2 highlightedColor) {
            values.put(ButtonSchema.highlightedColor, highlightedColor);
            return this;
        }
        public Builder withEnabled(Boolean isEnabled) {
            values.put(ButtonSchema.isEnabled, isEnabled);
            return this;
        }
        public Builder withSelected(Boolean isSelected) {
            values.put(ButtonSchema.isSelected, isSelected);
            return this;
        }
        public Builder withSpecialIcon(ImageSource specialIcon) {
            values.put(ButtonSchema.specialIcon, specialIcon);
            return this;
        }
        public Builder withStrokeColor(Color2 strokeColor) {
            values.put(ButtonSchema.strokeColor, strokeColor);
            return this;
        }
        public Builder withTap(Action tap) {
            values.put(ButtonSchema.tap, tap);
            return this;
        }
        public Builder withTextColor(Color2 textColor) {
            values.put(ButtonSchema.textColor, textColor);
            return this;
        }
        public Builder withTitle(String title) {
            values.put(ButtonSchema.title, title);
            return this;
        }
    }

    @Override
    public Action getTap() {
        return (Action) getProperty(ButtonSchema.tap);
    }

    /**
     * Returns the raw stored value; the typed getters cast it, so a value of another type stored
     * through setProperty fails with ClassCastException when read by the typed getter.
     */
    public Object getProperty(FieldKey fieldKey) {
        return properties.get(fieldKey);
    }

    @Override
    public Color2 getTextColor() {
        return (Color2) getProperty(ButtonSchema.textColor);
    }

    public SCRATCHObservable getObservable() {
        return properties.observable();
    }

    @Override
    public Boolean isSelected() {
        return (Boolean) getProperty(ButtonSchema.isSelected);
    }

    @Override
    public final void dispose() {
        properties.retain();
    }

    public void setStrokeColor(Color2 value) {
        setProperty(ButtonSchema.strokeColor, value);
    }

    @Override
    public Color2 getHighlightedColor() {
        return (Color2) getProperty(ButtonSchema.highlightedColor);
    }

    @Override
    public Tag getImageResource() {
        return (Tag) getProperty(ButtonSchema.imageResource);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Forwards to the bridge built over this state's observable, so data-binding listeners see
        // the same changes that SCRATCH subscribers see.
        callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey fieldKey) {
        // Gives a per-key observable, unlike getObservable, which covers the whole model.
        return properties.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        properties.cancel();
    }

    @Override
    public ImageSource getSpecialIcon() {
        return (ImageSource) getProperty(ButtonSchema.specialIcon);
    }

    @Override
    public Tag getBackgroundImageResource() {
        return (Tag) getProperty(ButtonSchema.backgroundImageResource);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both delegate to the property model, keeping them consistent: two
        // distinct states with equal properties compare equal and hash alike.
        if (this == o)
            return true;

        if(!(o instanceof ButtonState))
            return false;

        ButtonState other = (ButtonState)o;
        return properties.equals(other.properties);

    }

    public void setTextColor(Color2 value) {
        setProperty(ButtonSchema.textColor, value);
    }

    public void setProperty(FieldKey fieldKey, Object value) {
        properties.set(fieldKey, value);
    }

    @Override
    public String getTitle() {
        return (String) getProperty(ButtonSchema.title);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public Boolean isEnabled() {
        return (Boolean) getProperty(ButtonSchema.isEnabled);
    }

    /** Fills in default values for the boolean properties that are still unset. */
    public void applyDefaults(
        Transaction2 transaction) {
        // A property counts as unset only when the transaction returns null for it; an explicit
        // false or true stays. Example: withEnabled(false) leaves isEnabled false, while
        // isSelected and isHidden receive the values read from maps whose value entry is false.
        if(transaction.get(ButtonSchema.isSelected) == null)
            transaction.put(ButtonSchema.isSelected, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", false).build()));
        if(transaction.get(ButtonSchema.isEnabled) == null)
            transaction.put(ButtonSchema.isEnabled, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", true).build()));
        if(transaction.get(ButtonSchema.isHidden) == null)
            transaction.put(ButtonSchema.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", false).build()));
    }

    public final void clear() {
        properties.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(ButtonSchema.isHidden);
    }

    @Override
    public Color2 getStrokeColor() {
        return (Color2) getProperty(ButtonSchema.strokeColor);
    }

    /**
     * Each call begins a new transaction on the model; changes recorded in it take effect only
     * when apply is called on it, as Builder.build does.
     */
    public synchronized Transaction2 getValues() {
        return properties.beginTransaction();
    }
}
