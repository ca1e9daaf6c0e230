/*
 * Bar view model whose six values live in a CallbackViewModel keyed by ComparisonBarProperties
 * fields, not in Java fields. Builder is the shown way to make one: it opens a transaction on a
 * fresh model, puts each value, then runs applyDefaults and apply in build. Typed getters read and
 * cast from the store, and observe and getObservable expose its change streams. A
 * ScratchObservableBridge relays those changes to androidx data-binding callbacks. Equality and
 * hashing delegate to the store, so two bars compare by content.
 */
package app.peltevo;

import androidx.databinding.Observable;

import color.Color2;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public class ComparisonBarModel implements ComparisonBar {
    private final CallbackViewModel propertyStore = new CallbackViewModel();
    private ScratchObservableBridge callbackRegistry;

    ComparisonBarModel() {
        super();
        // The bridge is built from getObservable, which reads propertyStore; field initializers
        // run before this body, so the store already exists here.
        callbackRegistry = new ScratchObservableBridge(this, getObservable());
    }

    public static ComparisonBarModel.Builder builder() {
        return new Builder();
    }

    @Override
    public Color2 getAwayColor() {
        return (Color2) getProperty(ComparisonBarProperties.awayColor);
    }

    public Object getProperty(FieldKey property) {
        return propertyStore.get(property);
    }

    public SCRATCHObservable getObservable() {
        return propertyStore.observable();
    }

    @Override
    public double getHomeSideRatio() {
        // The cast unboxes a Double, so this throws NullPointerException if the store holds null
        // for the ratio. Both bar factories in BaseComparisonViewModel set it.
        return (Double) getProperty(ComparisonBarProperties.homeSideRatio); /* NonNull */
    }

    @Override
    public final void retain() {
        propertyStore.retain();
    }

    /**
     * Each call begins a new transaction on the store; the Builder takes one at construction and
     * keeps it until build.
     */
    public synchronized Transaction2 getPropertyMap() {
        return propertyStore.beginTransaction();
    }

    @Override
    public TextModel getHomeValueLabel() {
        return (TextModel) getProperty(ComparisonBarProperties.homeValueLabel);
    }

    @Override
    public TextModel getAwayValueLabel() {
        return (TextModel) getProperty(ComparisonBarProperties.awayValueLabel);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbackRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey property) {
        return propertyStore.observe(property);
    }

    @Override
    public synchronized void cancel() {
        propertyStore.cancel();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ComparisonBarModel)) {
            return false;
        }
        final ComparisonBarModel that = (ComparisonBarModel) object;
        // Distinct bars whose stores are equal count as equal, in line with hashCode below.
        return propertyStore.equals(that.propertyStore);
    }

    @Override
    public TextModel getName() {
        return (TextModel) getProperty(ComparisonBarProperties.name);
    }

    @Override
    public int hashCode() {
        return propertyStore.hashCode();
    }

    @Override
    public Color2 getHomeColor() {
        return (Color2) getProperty(ComparisonBarProperties.homeColor);
    }

    /**
     * Hook called by build with the still-open transaction, before apply; it puts nothing here.
     */
    public void applyDefaults(Transaction2 properties) {
    }

    @Override
    public final void release() {
        propertyStore.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbackRegistry.removeOnPropertyChangedCallback(callback);
    }

    public static class Builder {

        private final ComparisonBarModel model = new ComparisonBarModel();
        /**
         * Initialised after model, so the transaction is opened on this builder's own bar.
         */
        private final Transaction2 properties = model.getPropertyMap();

        Builder() {
        }

        public Builder setAwayColor(Color2 value) {
            properties.put(ComparisonBarProperties.awayColor, value);
            return this;
        }

        public Builder setAwayValueLabel(TextModel value) {
            properties.put(ComparisonBarProperties.awayValueLabel, value);
            return this;
        }

        public ComparisonBarModel build() {
            // applyDefaults runs before apply so any defaults join the same apply; repeated build
            // calls return the same model instance.
            model.applyDefaults(properties);
            properties.apply();
            return model;
        }

        public Builder setHomeColor(Color2 value) {
            properties.put(ComparisonBarProperties.homeColor, value);
            return this;
        }

        public Builder setHomeSideRatio(double value) {
            properties.put(ComparisonBarProperties.homeSideRatio, value);
            return this;
        }

        public Builder setHomeValueLabel(TextModel value) {
            properties.put(ComparisonBarProperties.homeValueLabel, value);
            return this;
        }

        public Builder setName(TextModel value) {
            properties.put(ComparisonBarProperties.name, value);
            return this;
        }

    }

}
