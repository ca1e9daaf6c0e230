/*
 * Holds a points display (balance, label, logo) plus an isHidden flag in a CallbackViewModel keyed
 * by PointsProperties. Instances come from builder(): the builder opens a transaction on a fresh
 * model and collects values, and build() fills defaults and applies everything in one step before
 * returning the model. Observation, lifecycle, equality and hashing delegate to the
 * CallbackViewModel, and ScratchObservableBridge relays changes to data-binding callbacks.
 */
package app.club;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import annotations.BooleanValueReader;

import util.MapBuilder;

import app.model.state.TextModel;

import app.button.ImageSource;

public class PointsViewModel implements PointsViewState {
    /**
     * Declared before observableHelper because that initializer calls getObservable(), which reads
     * this field; initializers run in declaration order.
     */
    private final CallbackViewModel properties = new CallbackViewModel();
    private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, getObservable());

    /**
     * Package-private; outside app.club, models are obtained through builder().
     */
    PointsViewModel() {
    }

    public Object getProperty(FieldKey fieldKey) {
        return this.properties.get(fieldKey);
    }

    public SCRATCHObservable getObservable() {
        return this.properties.observable();
    }

    @Override
    public final void retain() {
        this.properties.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.properties.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.properties.cancel();
    }

    /**
     * Equal models have equal CallbackViewModels; hashCode hashes the same object, so the two
     * agree.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointsViewModel)) {
            return false;
        }
        PointsViewModel that = (PointsViewModel) o;
        return this.properties.equals(that.properties);
    }

    /**
     * Writes one value at once, outside a transaction; setHidden uses this after build.
     */
    public void setProperty(FieldKey fieldKey, Object value) {
        this.properties.set(fieldKey, value);
    }

    public synchronized Transaction2 newPropertyMap() {
        return this.properties.beginTransaction();
    }

    @Override
    public ImageSource getPointsLogo() {
        return (ImageSource) getProperty(PointsProperties.pointsLogo);
    }

    @Override
    public TextModel getPointsBalance() {
        return (TextModel) getProperty(PointsProperties.pointsBalance);
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }

    // Defaults isHidden to false when the transaction leaves it unset.
    public void initDefaults(Transaction2 values) {
        // Only a null entry is replaced. withHidden(true) or withHidden(false) survives, while
        // withHidden(null), or no call at all, ends up with the default.
        if (values.get(PointsProperties.isHidden) == null) {
            values.put(PointsProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, MapBuilder.create().put("value", false).build()));
        }
    }

    @Override
    public final void release() {
        this.properties.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observableHelper.removeOnPropertyChangedCallback(callback);
    }

    public void setHidden(Boolean isHidden) {
        setProperty(PointsProperties.isHidden, isHidden);
    }

    public static PointsViewModelBuilder builder() {
        return new PointsViewModelBuilder();
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(PointsProperties.isHidden);
    }

    @Override
    public TextModel getPointsLabel() {
        return (TextModel) getProperty(PointsProperties.pointsLabel);
    }

    public static class PointsViewModelBuilder {
        private final PointsViewModel viewModel;
        private final Transaction2 values;

        /**
         * The model and its transaction are created together, and nothing put through the builder
         * reaches the model until build() applies the transaction.
         */
        PointsViewModelBuilder() {
            PointsViewModel pointsViewModel = new PointsViewModel();
            this.viewModel = pointsViewModel;
            this.values = pointsViewModel.newPropertyMap();
        }

        /**
         * Defaults run before apply, so the default isHidden is committed in the same transaction
         * as the other values.
         */
        public PointsViewModel build() {
            this.viewModel.initDefaults(this.values);
            this.values.apply();
            return this.viewModel;
        }

        public PointsViewModelBuilder withHidden(Boolean isHidden) {
            this.values.put(PointsProperties.isHidden, isHidden);
            return this;
        }

        public PointsViewModelBuilder withPointsBalance(TextModel pointsBalance) {
            this.values.put(PointsProperties.pointsBalance, pointsBalance);
            return this;
        }

        public PointsViewModelBuilder withPointsLabel(TextModel pointsLabel) {
            this.values.put(PointsProperties.pointsLabel, pointsLabel);
            return this;
        }

        public PointsViewModelBuilder withPointsLogo(ImageSource pointsLogo) {
            this.values.put(PointsProperties.pointsLogo, pointsLogo);
            return this;
        }
    }
}
