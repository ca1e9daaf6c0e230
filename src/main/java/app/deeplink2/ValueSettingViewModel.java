/*
 * Holds a setting's title label, value label and hidden flag in a CallbackViewModel delegate,
 * keyed by the ValueSettingProperties field keys. The builder opens a transaction on a fresh view
 * model, its with methods put values, and build runs applyDefaults before apply commits them
 * together. After building, setHidden and setValue write to the delegate directly. Reads are cast
 * to TextModel or Boolean, and Android data-binding callbacks are relayed by a
 * ScratchObservableBridge over the delegate's observable.
 */
package app.deeplink2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

public class ValueSettingViewModel implements LabeledViewModel {
    private final CallbackViewModel delegate = new CallbackViewModel();
    private ScratchObservableBridge callbacks;

    /**
     * Package-private, so code outside this package gets instances through builder(). The delegate
     * field initializer has already run here, which getObservable needs to build the bridge.
     */
    ValueSettingViewModel() {
        this.callbacks = new ScratchObservableBridge(this, getObservable());
    }

    public static ValueSettingViewModelBuilder builder() {
        return new ValueSettingViewModelBuilder();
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
    public void setHidden(Boolean hidden)
    {
        setValue(ValueSettingProperties.isHidden, hidden);
    }


    @Override
    public TextModel getValueLabel() {
        return (TextModel) getValue(ValueSettingProperties.valueLabel);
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
        if (!(obj instanceof ValueSettingViewModel)) {
            return false;
        }
        ValueSettingViewModel other = (ValueSettingViewModel) obj;
        return delegate.equals(other.delegate);
    }

    public void setValue(FieldKey key, Object value) {
        delegate.set(key, value);
    }

    public synchronized Transaction2 createValues() {
        return delegate.beginTransaction();
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    /**
     * Only isHidden gets a default, and only when the transaction reports it as null. It receives
     * whatever BooleanValueReader reads from a one-entry map holding value FALSE, so a value given
     * to withHidden is kept. The labels stay unset unless the builder provides them.
     */
    public void applyDefaults(Transaction2 transaction) {


        NamedFieldKey isHidden = ValueSettingProperties.isHidden;

        if(transaction.get(isHidden) == null)
        {
            Map map = MapBuilder.create()
                    .put("value", Boolean.FALSE)
                    .build();

            transaction.put(isHidden,  new BooleanValueReader()
                    .readBoolean(Boolean.class, map));
        }
    }

    @Override
    public final void release() {
        delegate.release();
    }

    @Override
    public TextModel getTitleLabel() {
        return (TextModel) getValue(ValueSettingProperties.titleLabel);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(ValueSettingProperties.isHidden);
    }

    /**
     * Collects title, value and hidden values in one transaction on a new view model; nothing is
     * visible through the getters until build calls apply.
     */
    public static class ValueSettingViewModelBuilder {
        private final ValueSettingViewModel viewModel;
        private final Transaction2 values;

        ValueSettingViewModelBuilder() {
            this.viewModel = new ValueSettingViewModel();
            this.values = viewModel.createValues();
        }

        public ValueSettingViewModel build() {
            // Defaults are put before apply, so they are committed with the builder's values.
            viewModel.applyDefaults(values);
            values.apply();
            return viewModel;
        }


        public ValueSettingViewModelBuilder withHidden(Boolean hidden)
        {
            values.put(ValueSettingProperties.isHidden, hidden);
            return this;
        }


        public ValueSettingViewModelBuilder withTitleLabel(TextModel titleLabel) {
            values.put(ValueSettingProperties.titleLabel, titleLabel);
            return this;
        }

        public ValueSettingViewModelBuilder withValueLabel(TextModel valueLabel) {
            values.put(ValueSettingProperties.valueLabel, valueLabel);
            return this;
        }

    }
}
