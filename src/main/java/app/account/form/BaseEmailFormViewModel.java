/*
 * Holds an email form's description, email field, submit button and hidden flag in a
 * CallbackViewModel, keyed by ResetPasswordProperties fields, and implements EmailFormView over
 * them. Getters cast the stored value for each key, and EmailFormEditor groups writes into one
 * transaction that takes effect on apply(). Android property-change callbacks are routed through a
 * ScratchObservableBridge built over the delegate's observable, while observeProperty hands out
 * per-key observables directly.
 */
package app.account.form;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ButtonState;

import form.field.FormField;

import app.model.state.TextModel;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class BaseEmailFormViewModel implements EmailFormView {
    private final CallbackViewModel delegate;
    private ScratchObservableBridge callbacks;

    BaseEmailFormViewModel() {
        this.delegate = new CallbackViewModel();
        // createObservable() reads delegate, so this line must run after delegate is set.
        this.callbacks = new ScratchObservableBridge(this, this.createObservable());
    }

    @Override
    public final void dispose() {
        this.delegate.retain();
    }

    /**
     * Each call starts its own transaction through getPropertyEditor, so setters on one editor are
     * committed by that editor's apply().
     */
    public EmailFormEditor edit() {
        return new EmailFormEditor(this.getPropertyEditor());
    }

    public synchronized Transaction2 getPropertyEditor() {
        return this.delegate.beginTransaction();
    }

    @Override
    public FormField getEmailField() {
        return (FormField) this.getValue(ResetPasswordProperties.emailFormFieldText);
    }

    @Override
    public ButtonState getSubmitButton() {
        return (ButtonState) this.getValue(ResetPasswordProperties.submitButton);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observableObserver) {
        this.callbacks.addOnPropertyChangedCallback(observableObserver);
    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey propertyField) {
        return this.delegate.observe(propertyField);
    }

    @Override
    public synchronized void cancel() {
        this.delegate.cancel();
    }

    /**
     * Equality and hashCode both defer to the delegate, so two view models that wrap equal
     * delegates compare equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BaseEmailFormViewModel)) {
            return false;
        } else {
            BaseEmailFormViewModel that = (BaseEmailFormViewModel)o;
            return this.delegate.equals(that.delegate);
        }
    }

    @Override
    public TextModel getDescription() {
        return (TextModel) this.getValue(ResetPasswordProperties.description);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    public Object getValue(FieldKey propertyField) {
        return this.delegate.get(propertyField);
    }

    @Override
    public final void destroy() {
        this.delegate.release();
    }

    public SCRATCHObservable createObservable() {
        return this.delegate.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observableObserver) {
        this.callbacks.removeOnPropertyChangedCallback(observableObserver);
    }

    /**
     * This value is read-only here: EmailFormEditor has no setter for the isHidden key.
     */
    @Override
    public Boolean isHidden() {
        return (Boolean) this.getValue(ResetPasswordProperties.isHidden);
    }

    /**
     * Each fluent setter puts one value into the wrapped transaction and returns this for
     * chaining. For example, edit().setDescription(d).setEmailField(f).apply() writes both values
     * and commits them through one apply() call.
     */
    public static class EmailFormEditor {
        private final Transaction2 properties;

        EmailFormEditor(Transaction2 properties) {
            this.properties = properties;
        }

        public void apply() {
            this.properties.apply();
        }

        public EmailFormEditor setDescription(TextModel description) {
            this.properties.put(ResetPasswordProperties.description, description);
            return this;
        }

        public EmailFormEditor setEmailField(FormField emailField) {
            this.properties.put(ResetPasswordProperties.emailFormFieldText, emailField);
            return this;
        }

        public EmailFormEditor setSubmitButton(ButtonState submitButton) {
            this.properties.put(ResetPasswordProperties.submitButton, submitButton);
            return this;
        }
    }
}
