/*
 * Backs PasswordScreen with a CallbackViewModel store keyed by PasswordProperties keys. Builder
 * opens a transaction on a new instance, puts each field it is given, runs applyDefaults and
 * applies. The class has no setters, so the only write path it exposes is a transaction from
 * createValues. Getters return whatever the store holds for their key, cast to its type, and a
 * ScratchObservableBridge turns the store's observable into data-binding callbacks.
 */
package app.connections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ButtonState;
import app.deeplink2.ImageItem;
import form.field.FormField;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class PasswordScreenImpl implements PasswordScreen {
    /**
     * Sole holder of field values; equals, hashCode and every getter delegate to it.
     */
    private final CallbackViewModel store = new CallbackViewModel();
    private ScratchObservableBridge observableHelper;

    /**
     * Runs after store's initializer, so getObservable already returns the store's observable
     * here.
     */
    PasswordScreenImpl() {
        this.observableHelper = new ScratchObservableBridge(this, getObservable());
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    @Nullable
    public FormField getPasswordFormFieldText() {
        // The cast is to the key's declared class; a mismatched value written through a
        // transaction fails here with ClassCastException.
        return (FormField) getValue(PasswordProperties.passwordFormFieldText);
    }

    @Override
    @Nullable
    public ImageItem getNumericalRule() {
        return (ImageItem) getValue(PasswordProperties.numericalRule);
    }

    @Override
    @Nullable
    public FormField getPasswordConfirmationFormFieldText() {
        return (FormField) getValue(PasswordProperties.passwordConfirmationFormFieldText);
    }

    @Override
    @Nullable
    public TextModel getPasswordRulesLabel() {
        return (TextModel) getValue(PasswordProperties.passwordRulesLabel);
    }

    @Override
    @Nullable
    public ButtonState getSubmitButton() {
        return (ButtonState) getValue(PasswordProperties.submitButton);
    }

    @Override
    @Nullable
    public ImageItem getCapitalLetterRule() {
        return (ImageItem) getValue(PasswordProperties.capitalLetterRule);
    }

    @Override
    @Nullable
    public ImageItem getPasswordLengthRule() {
        return (ImageItem) getValue(PasswordProperties.passwordLengthRule);
    }

    @Override
    @Nullable
    public ImageItem getSpecialCharacterRule() {
        return (ImageItem) getValue(PasswordProperties.specialCharacterRule);
    }

    /**
     * Public and synchronized on this instance, so callers other than Builder may open further
     * transactions to change fields after build.
     */
    @NonNull
    public synchronized Transaction2 createValues() {
        return store.beginTransaction();
    }

    @Nullable
    public Object getValue(@NonNull FieldKey key) {
        return store.get(key);
    }

    @NonNull
    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    @NonNull
    public SCRATCHObservable observe(@NonNull FieldKey key) {
        return store.observe(key);
    }

    @Override
    public final void retain() {
        store.retain();
    }

    /**
     * Shares the instance lock with createValues.
     */
    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableHelper.removeOnPropertyChangedCallback(callback);
    }

    /**
     * No field of this screen gets a default, but build still calls this before apply.
     */
    public void applyDefaults(@NonNull Transaction2 values) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other class, so a ServiceScreenImpl with an equal store is never
        // equal to this.
        if (!(obj instanceof PasswordScreenImpl)) {
            return false;
        }
        PasswordScreenImpl other = (PasswordScreenImpl) obj;
        return store.equals(other.store);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on store.
        return store.hashCode();
    }

    /**
     * Fluent builder bound to one new screen and one open transaction; each with method puts a
     * single key and returns this for chaining.
     */
    public static class Builder {
        private final PasswordScreenImpl impl;
        private final Transaction2 values;

        Builder() {
            impl = new PasswordScreenImpl();
            values = impl.createValues();
        }

        @NonNull
        public Builder withPasswordFormFieldText(@NonNull FormField passwordFormFieldText) {
            values.put(PasswordProperties.passwordFormFieldText, passwordFormFieldText);
            return this;
        }

        @NonNull
        public Builder withNumericalRule(@NonNull ImageItem numericalRule) {
            values.put(PasswordProperties.numericalRule, numericalRule);
            return this;
        }

        @NonNull
        public Builder withPasswordConfirmationFormFieldText(@NonNull FormField passwordConfirmationFormFieldText) {
            values.put(PasswordProperties.passwordConfirmationFormFieldText, passwordConfirmationFormFieldText);
            return this;
        }

        @NonNull
        public Builder withPasswordRulesLabel(@NonNull TextModel passwordRulesLabel) {
            values.put(PasswordProperties.passwordRulesLabel, passwordRulesLabel);
            return this;
        }

        @NonNull
        public Builder withSubmitButton(@NonNull ButtonState submitButton) {
            values.put(PasswordProperties.submitButton, submitButton);
            return this;
        }

        @NonNull
        public Builder withCapitalLetterRule(@NonNull ImageItem capitalLetterRule) {
            values.put(PasswordProperties.capitalLetterRule, capitalLetterRule);
            return this;
        }

        @NonNull
        public Builder withPasswordLengthRule(@NonNull ImageItem passwordLengthRule) {
            values.put(PasswordProperties.passwordLengthRule, passwordLengthRule);
            return this;
        }

        @NonNull
        public Builder withSpecialCharacterRule(@NonNull ImageItem specialCharacterRule) {
            values.put(PasswordProperties.specialCharacterRule, specialCharacterRule);
            return this;
        }

        @NonNull
        public PasswordScreenImpl build() {
            // applyDefaults is empty here, but because it runs before apply, any default added to
            // it would join the same commit.
            impl.applyDefaults(values);
            values.apply();
            // Returns the builder's own instance every time, so two build calls give the same
            // object.
            return impl;
        }
    }
}
