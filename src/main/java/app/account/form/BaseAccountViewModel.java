/*
 * Keeps an account form's properties in a CallbackViewModel and exposes them as typed getters,
 * Android data-binding callbacks and observables. Reads go through getValue with a field key.
 * Writes go through edit(), which wraps a fresh transaction in AccountFormEditor, and they take
 * effect when apply() is called. Property-change callbacks are forwarded to a
 * ScratchObservableBridge built over the delegate's observable.
 */
package app.account.form;

import androidx.databinding.Observable;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.connections.PasswordScreen;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

public abstract class BaseAccountViewModel implements ChildBinding {
    private final CallbackViewModel delegate;

    private ScratchObservableBridge scratchObservableBridge;

    BaseAccountViewModel() {
        delegate = new CallbackViewModel();
        // The bridge takes createObservable(), which reads delegate, so delegate must be assigned
        // on the line before.
        this.scratchObservableBridge = new ScratchObservableBridge(this, createObservable());
    }

    /**
     * Each call opens a new transaction through getPropertyEditor. Chained setters on the returned
     * editor land in that transaction until apply() is called.
     */
    public AccountFormEditor edit() {
        return new AccountFormEditor(getPropertyEditor());
    }

    public com.dralanor.scratch.core.event.SubscriptionGroup getEvents() {
        return delegate.getEventQueue();
    }

    @Override
    public final void dispose() {
        delegate.retain();
    }

    public synchronized Transaction2 getPropertyEditor() {
        return delegate.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observableObserver) {
        scratchObservableBridge.addOnPropertyChangedCallback(observableObserver);
    }

    @Override
    public PasswordScreen getAccountFormViewModel() {
        return (PasswordScreen) this.getValue(AccountFormProperties.accountFormViewModel);
    }

    @Override
    public SCRATCHObservable observeProperty(final FieldKey propertyField) {
        return delegate.observe(propertyField);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    /**
     * Two view models are equal when their delegates are equal, and hashCode below also comes from
     * the delegate, so equals and hashCode stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BaseAccountViewModel)) {
            return false;
        } else {
            BaseAccountViewModel that = (BaseAccountViewModel) o;
            return this.delegate.equals(that.delegate);
        }
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }


    /**
     * Returns whatever the delegate stores for the key as an Object. The typed getters cast it, so
     * a value of another type stored under a key throws ClassCastException when it is read.
     */
    public Object getValue(FieldKey propertyField) {
        return this.delegate.get(propertyField);
    }

    @Override
    public final void destroy() {
        delegate.release();
    }

    public SCRATCHObservable createObservable() {
        return delegate.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback observableObserver) {
        scratchObservableBridge.removeOnPropertyChangedCallback(observableObserver);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getValue(AccountFormProperties.isHidden);
    }

    public static class AccountFormEditor {
        private final Transaction2 properties;

        AccountFormEditor(Transaction2 properties) {
            this.properties = properties;
        }

        public BaseAccountViewModel.AccountFormEditor setAccountForm(PasswordScreen accountForm) {
            this.properties.put(AccountFormProperties.accountFormViewModel, accountForm);
            return this;
        }

        public void apply() {
            this.properties.apply();
        }
    }

}
