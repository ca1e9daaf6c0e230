/*
 * Stores button states in a CallbackViewModel and exposes them to data binding and to observers.
 * Writes go through edit(), which opens a transaction and wraps it in a builder. The builder's
 * with-methods put values, and its apply() commits them. Reads cast whatever is stored under a
 * field key. Property-change callbacks are forwarded to a bridge built over the same model's
 * observable, and equality and hashing both delegate to that model.
 */
package app.tickets;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import buttons.ObservableButtonState;
import scratch.binding.ScratchObservableBridge;

public abstract class ActionButtonsViewModelImpl implements ActionButtonsViewModel {

    private final CallbackViewModel properties = new CallbackViewModel();
    /**
     * Declared after properties because field initializers run top to bottom; getObservable()
     * dereferences properties, so swapping these two fields would throw a NullPointerException
     * during construction.
     */
    private ScratchObservableBridge observableHelper = new ScratchObservableBridge(this, getObservable());

    ActionButtonsViewModelImpl() {
    }

    /**
     * Each call starts a separate transaction, so values put on one builder are committed only by
     * that builder's own apply().
     */
    public ActionButtonsViewModelBuilder edit() {
        return new ActionButtonsViewModelBuilder(getProperties());
    }

    public synchronized Transaction2 getProperties() {
        return properties.beginTransaction();
    }

    @Override
    public final void dispose() {
        properties.retain();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableHelper.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return properties.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        properties.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionButtonsViewModelImpl)) {
            return false;
        }
        ActionButtonsViewModelImpl other = (ActionButtonsViewModelImpl) obj;
        // Equality is decided entirely by the backing CallbackViewModel, and hashCode below uses
        // the same object, so the two stay consistent.
        return properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    public Object getProperty(FieldKey fieldKey) {
        return properties.get(fieldKey);
    }

    @Override
    public final void destroy() {
        properties.release();
    }

    @Override
    public ObservableButtonState getTicketsButton() {
        // The cast relies on the builder having stored an ObservableButtonState under this key; a
        // value of another type would throw ClassCastException here.
        return (ObservableButtonState) getProperty(TicketsWalletProperties.ticketsButtonViewModel);
    }

    @Override
    public ObservableButtonState getWalletButton() {
        return (ObservableButtonState) getProperty(TicketsWalletProperties.walletButtonViewModel);
    }

    public SCRATCHObservable getObservable() {
        return properties.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        observableHelper.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public Boolean isHidden() {
        return (Boolean) getProperty(TicketsWalletProperties.isHidden);
    }

    public static class ActionButtonsViewModelBuilder {
        private final Transaction2 properties;

        ActionButtonsViewModelBuilder(Transaction2 dispatcher) {
            this.properties = dispatcher;
        }

        /**
         * Nothing put through the with-methods reaches the model until this is called.
         */
        public void apply() {
            properties.apply();
        }

        public ActionButtonsViewModelBuilder withTicketsButton(ObservableButtonState observableButtonState) {
            properties.put(TicketsWalletProperties.ticketsButtonViewModel, observableButtonState);
            return this;
        }

        public ActionButtonsViewModelBuilder withWalletButton(ObservableButtonState observableButtonState) {
            properties.put(TicketsWalletProperties.walletButtonViewModel, observableButtonState);
            return this;
        }
    }
}
