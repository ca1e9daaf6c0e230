/*
 * Base login view model that keeps every property in one CallbackViewModel store keyed by
 * LoginProperties fields. Subclasses fill it through edit(), which opens a transaction and wraps
 * it in LoginViewModelBuilder; the builder's puts go into that transaction, and commit applies it.
 * Each getter reads the store through getProperty and casts to the key's declared type.
 * Data-binding callbacks go through a bridge over the store's observable. Equality, hashing,
 * retain, release and cancel delegate to the store.
 */
package app.account.form;

import androidx.databinding.Observable;

import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import form.field.FormField;

import scratch.binding.ScratchObservableBridge;

public abstract class LoginViewModelBase implements LoginViewModel {
    private final CallbackViewModel store = new CallbackViewModel();

    /**
     * Relies on store being declared, and so initialized, first; getObservable() reads it during
     * this field's initialization.
     */
    private ScratchObservableBridge observers = new ScratchObservableBridge(this, getObservable());

    LoginViewModelBase() {
    }

    @Override
    public FormField getPasswordField() {
        return (FormField) getProperty(LoginProperties.passwordFormFieldText);
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    /**
     * Each call opens a new transaction through getPropertyStore, and only the builder's commit
     * calls apply on it, so every chain should end with commit.
     */
    public LoginViewModelBuilder edit() {
        return new LoginViewModelBuilder(getPropertyStore());
    }


    @Override
    public final void retain() {
        store.retain();

    }


    /**
     * Returns the store's event queue; LoginPresenter passes it when subscribing to the login
     * request.
     */
    public com.dralanor.scratch.core.event.SubscriptionGroup getStore() {
        return store.getEventQueue();
    }

    @Override
    public ButtonViewModel getForgotPasswordButton() {
        return ((ButtonViewModel) getProperty(LoginProperties.forgotPasswordButton));

    }

    @Override
    public FormField getEmailField() {
        return ((FormField) getProperty(LoginProperties.emailFormFieldText));

    }

    @Override
    public ButtonState getConnectButton() {
        return ((ButtonState) getProperty(LoginProperties.connectButton));

    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observers.addOnPropertyChangedCallback(callback);
    }

    @Override
    public ButtonViewModel getRegisterButton() {
        return ((ButtonViewModel) getProperty(LoginProperties.registerButton));

    }

    @Override
    public SCRATCHObservable observeProperty(FieldKey key) {
        return store.observe(key);
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }


    /**
     * Compares stores only, so two different subclasses of this base with equal stores count as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginViewModelBase)) {
            return false;
        }
        LoginViewModelBase otherViewModel = (LoginViewModelBase) obj;

        return store.equals(otherViewModel.store);

    }

    /**
     * Synchronized on this instance so concurrent callers begin transactions one at a time.
     */
    public synchronized Transaction2 getPropertyStore() {
        return store.beginTransaction();
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }


    /**
     * Returns whatever the store holds under key, uncast. The typed getters do the cast, so a
     * value of another type under a key fails there with ClassCastException.
     */
    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    @Override
    public final void release() {
        store.release();
    }


    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observers.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public Boolean isHidden() {
        return ((Boolean) getProperty(LoginProperties.isHidden));

    }

    @Override
    public TextModel getErrorMessage() {
        return ((TextModel) getProperty(LoginProperties.errorMessage));

    }


    /**
     * Thin wrapper over one transaction: each with-method puts a value under its LoginProperties
     * key and returns this for chaining.
     */
    public static class LoginViewModelBuilder {
        private final Transaction2 store;

        LoginViewModelBuilder(Transaction2 store) {
            this.store = store;
        }

        /**
         * Returns void, so it must be the last call in a chain.
         */
        public void commit() {
            this.store.apply();
        }

        public LoginViewModelBuilder withConnectButton(ButtonState connectButton) {
            this.store.put(LoginProperties.connectButton, connectButton);
            return this;

        }

        public LoginViewModelBuilder withEmailField(FormField emailField) {
            this.store.put(LoginProperties.emailFormFieldText, emailField);
            return this;

        }

        public LoginViewModelBuilder withErrorMessage(TextModel errorMessage) {
            this.store.put(LoginProperties.errorMessage, errorMessage);
            return this;

        }

        public LoginViewModelBuilder withForgotPasswordButton(ButtonViewModel forgotPasswordButton) {
            this.store.put(LoginProperties.forgotPasswordButton, forgotPasswordButton);
            return this;

        }

        public LoginViewModelBuilder withPasswordField(FormField passwordField) {
            this.store.put(LoginProperties.passwordFormFieldText, passwordField);
            return this;

        }

        public LoginViewModelBuilder withRegisterButton(ButtonViewModel registerButton) {
            this.store.put(LoginProperties.registerButton, registerButton);
            return this;

        }
    }
}
