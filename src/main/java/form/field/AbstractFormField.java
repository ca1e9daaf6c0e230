/*
 * Keeps a form field's state as keyed values in a CallbackViewModel delegate, read and written
 * through FormFieldProperties keys, with getters casting the stored Object to the expected type.
 * Values change one at a time through setProperty, or in a batch through a Transaction2 from
 * createValues that the nested builder fills and apply() commits. build() fills the four boolean
 * flags with defaults where the transaction has no value, then commits. start and stop retain and
 * release the delegate, and data-binding callbacks reach the delegate's observable through a
 * ScratchObservableBridge.
 */
package form.field;

import androidx.databinding.Observable;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import annotations.BooleanValueReader;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public abstract class AbstractFormField implements FormField {

    /**
     * Wraps one open transaction, so puts made through it take effect together only when apply()
     * is called; a builder that is never applied changes nothing through these puts.
     */
    public static class FormFieldBuilder {
        private final Transaction2 values;

        FormFieldBuilder(final Transaction2 values) {
            this.values = values;
        }

        public void apply() {
            values.apply();
        }

        public FormFieldBuilder setToggleButton(ButtonViewModel value) {
            this.values.put(FormFieldProperties.toggleButton, value);
            return this;
        }
    }

    @Override
    public TextModel getErrorLabel() {
        // Each getter casts whatever is stored under its key, so a value of another type written
        // through setProperty surfaces here as a ClassCastException.
        return (TextModel) getProperty(FormFieldProperties.errorLabel);
    }

    public Object getProperty(final FieldKey key) {
        return this.delegate.get(key);
    }

    public SCRATCHObservable createObservable() {
        return this.delegate.observable();
    }

    public FormFieldBuilder builder() {
        return new FormFieldBuilder(createValues());
    }

    @Override
    public final void start() {
        this.delegate.retain();
    }

    public void setProperty(final FieldKey key, final Object value) {
        this.delegate.set(key, value);
    }

    public void setErrorLabel(TextModel value) {
        setProperty(FormFieldProperties.errorLabel, value);
    }

    /**
     * Synchronized on this, like cancel(), so starting a transaction and cancelling the delegate
     * cannot interleave on the same field.
     */
    public synchronized Transaction2 createValues() {
        return this.delegate.beginTransaction();
    }

    @Override
    public Boolean isDisplayErrorLabel() {
        return (Boolean) getProperty(FormFieldProperties.isDisplayErrorLabel);
    }

    @Override
    public void addOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observeProperty(final FieldKey fieldKey) {
        return this.delegate.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean equals(final Object other) {
        // Equality and hashCode both defer to the delegate, so two fields are equal exactly when
        // their delegates are, which keeps the two methods consistent.
        if (this == other)
            return true;
        if (!(other instanceof AbstractFormField))
            return false;
        AbstractFormField that = (AbstractFormField) other;
        return this.delegate.equals(that.delegate);
    }

    public void setFieldType(FieldType value) {
        setProperty(FormFieldProperties.fieldType, value);
    }

    public void setMandatory(Boolean value) {
        setProperty(FormFieldProperties.isMandatory, value);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public Boolean isEnabled() {
        return (Boolean) getProperty(FormFieldProperties.isEnabled);
    }

    public AbstractFormField build() {
        // Defaults go into the same transaction before apply, so the field's stored values and its
        // defaults are committed together. With nothing put, the result is isMandatory false,
        // isDisplayErrorLabel false, isHidden false and isEnabled true.
        final Transaction2 values = createValues();
        applyDefaults(values);
        values.apply();
        return this;
    }

    @Override
    public final void stop() {
        this.delegate.release();
    }

    @Override
    public TextModel getTitleLabel() {
        return (TextModel) getProperty(FormFieldProperties.titleLabel);
    }

    @Override
    public ButtonViewModel getToggleButton() {
        return (ButtonViewModel) getProperty(FormFieldProperties.toggleButton);
    }

    @Override
    public TextFieldState getTextField() {
        return (TextFieldState) getProperty(FormFieldProperties.textField);
    }

    /**
     * Only keys whose value in this transaction is null are filled, so a value put earlier in the
     * same transaction is kept. Each default is passed to BooleanValueReader as a one-entry map
     * under "value".
     */
    public void applyDefaults(Transaction2 transaction) {
        if (transaction.get(FormFieldProperties.isMandatory) == null) {
            final Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction.put(FormFieldProperties.isMandatory, new BooleanValueReader().readBoolean(Boolean.class, map));
        }

        if (transaction.get(FormFieldProperties.isDisplayErrorLabel) == null) {
            final Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction.put(FormFieldProperties.isDisplayErrorLabel, new BooleanValueReader().readBoolean(Boolean.class, map));
        }

        if (transaction.get(FormFieldProperties.isHidden) == null) {
            final Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
            transaction.put(FormFieldProperties.isHidden, new BooleanValueReader().readBoolean(Boolean.class, map));
        }

        if (transaction.get(FormFieldProperties.isEnabled) == null) {
            final Map map = MapBuilder.create().put("value", Boolean.TRUE).build();
            transaction.put(FormFieldProperties.isEnabled, new BooleanValueReader().readBoolean(Boolean.class, map));
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(final Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(FormFieldProperties.isHidden);
    }

    public void setTextField(TextFieldState value) {
        setProperty(FormFieldProperties.textField, value);
    }

    public void setTitleLabel(TextModel value) {
        setProperty(FormFieldProperties.titleLabel, value);
    }

    /**
     * Holds every property value; final, and assigned before the bridge because createObservable
     * reads it.
     */
    private final CallbackViewModel delegate;
    private ScratchObservableBridge propertyChangeRegistry;

    /**
     * Package-private, so only code in this package can subclass or create fields. Reversing the
     * two assignments would make createObservable dereference a null delegate.
     */
    AbstractFormField() {
        this.delegate = new CallbackViewModel();
        propertyChangeRegistry = new ScratchObservableBridge(this, createObservable());
    }
}
