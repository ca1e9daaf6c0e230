/*
 * Holds a switchable item's label, toggle model, enabled, hidden and showInfo values in a
 * CallbackViewModel delegate, keyed by the SwitchableItemProperties field keys. The builder opens
 * a transaction on a fresh view model, its with methods and showInfo put values, and build runs
 * applyDefaults before apply commits everything at once. After building, setEnabled and setValue
 * write to the delegate directly instead of through a transaction. Reads are cast to each
 * property's type, and Android data-binding callbacks are relayed by a ScratchObservableBridge
 * over the delegate's observable.
 */
package app.deeplink2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.toggle.ToggleModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class SwitchableItemViewModel implements SwitchableItem {
    private final CallbackViewModel delegate = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    /**
     * Package-private, so code outside this package gets instances through builder(). The delegate
     * field initializer has already run here, which getObservable needs to build the bridge.
     */
    SwitchableItemViewModel() {
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static SwitchableItemViewModelBuilder builder() {
        return new SwitchableItemViewModelBuilder();
    }

    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getObservable() {
        return delegate.observable();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    /**
     * Writes through setValue, straight to the delegate without opening a transaction, so the
     * change is not grouped with other updates.
     */
    public void setEnabled(Boolean enabled)
    {
        setValue(SwitchableItemProperties.isEnabled, enabled);
    }


    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    /**
     * Equality and hashCode both come from the delegate, so two view models match exactly when
     * their delegates do.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchableItemViewModel)) {
            return false;
        }
        SwitchableItemViewModel other = (SwitchableItemViewModel) obj;
        return delegate.equals(other.delegate);
    }

    public void setValue(FieldKey key, Object value) {
        delegate.set(key, value);
    }

    public synchronized Transaction2 createValues() {
        return delegate.beginTransaction();
    }

    @Override
    public TextModel getLabel() {
        return (TextModel) getValue(SwitchableItemProperties.label);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public Boolean isEnabled() {
        return (Boolean) getValue(SwitchableItemProperties.isEnabled);
    }

    /**
     * Fills only keys the transaction reports as null, so an isEnabled value passed to withEnabled
     * is kept. isEnabled gets whatever BooleanValueReader reads from a one-entry map holding value
     * TRUE, and isHidden the same with FALSE. showInfo, label and the toggle model get no default.
     */
    public void applyDefaults(Transaction2 transaction) {
        NamedFieldKey isEnabled = SwitchableItemProperties.isEnabled;
        NamedFieldKey isHidden = SwitchableItemProperties.isHidden;

        if(transaction.get(isEnabled) == null) {
            Map map = MapBuilder.create()
                    .put("value", Boolean.TRUE)
                    .build();

            transaction.put(isEnabled, new BooleanValueReader().readBoolean(Boolean.class, map));
        }


        //Visible by default
        if(transaction.get(isHidden) == null) {
            Map map =
                    MapBuilder.create().put("value", Boolean.FALSE)
                            .build();

            transaction.put(isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
        }
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public ToggleModel getSwitchViewModel() {
        return (ToggleModel) getValue(SwitchableItemProperties.switchViewModel);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(SwitchableItemProperties.isHidden);
    }

    /**
     * Collects every value in one transaction, and build commits it only after defaults are
     * filled. isHidden has no builder setter, so it is always left to applyDefaults.
     */
    public static class SwitchableItemViewModelBuilder {
        private final SwitchableItemViewModel viewModel;
        private final Transaction2 values;

        SwitchableItemViewModelBuilder() {
            this.viewModel = new SwitchableItemViewModel();
            this.values = viewModel.createValues();
        }

        public SwitchableItemViewModel build() {
            viewModel.applyDefaults(values);
            values.apply();
            return viewModel;
        }

        /**
         * A null here counts as unset, so applyDefaults will fill isEnabled from its TRUE map.
         */
        public SwitchableItemViewModelBuilder withEnabled(Boolean isEnabled)
        {
            values.put(SwitchableItemProperties.isEnabled, isEnabled);
            return this;
        }

        public SwitchableItemViewModelBuilder showInfo(Boolean showInfo) {
            values.put(SwitchableItemProperties.showInfo, showInfo);
            return this;
        }

        public SwitchableItemViewModelBuilder withLabel(TextModel label) {
            values.put(SwitchableItemProperties.label, label);
            return this;
        }

        public SwitchableItemViewModelBuilder withSwitchViewModel(ToggleModel switchViewModel) {
            values.put(SwitchableItemProperties.switchViewModel, switchViewModel);
            return this;
        }

    }
}
