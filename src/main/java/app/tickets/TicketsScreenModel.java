/*
 * Abstract state holder for the tickets screen. Header, tickets list, quick-action header, error
 * and loading state are kept in a CallbackViewModel and read back by cast lookups keyed by
 * TicketsScreenProperties. Subclasses change them with newBuilder, whose with* calls fill one
 * transaction that apply passes on. Data-binding callbacks are served by a ScratchObservableBridge
 * over the state's observable, and getCancellableQueue exposes the state's event queue. Lifecycle
 * calls, equality and hashing go to the state.
 */
package app.tickets;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class TicketsScreenModel implements TicketsScreenViewModel {
    private final CallbackViewModel state;
    private ScratchObservableBridge propertyChangedRegistry;

    TicketsScreenModel() {
        state = new CallbackViewModel();
        // Uses getObservable, which reads state, so this must run after state is set. An override
        // of getObservable in a subclass runs here before that subclass's fields exist.
        propertyChangedRegistry = new ScratchObservableBridge(this, getObservable());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangedRegistry.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public HeaderViewModel getHeaderViewModel() {
        // The header is stored as the HeaderViewModel interface, so any implementation put through
        // withHeaderViewModel, such as a HeaderModel, comes back here.
        return (HeaderViewModel)getValue(TicketsScreenProperties.headerViewModel);
    }

    @Override
    public TicketItemsViewModel getTicketsList() {
        return (TicketItemsViewModel)getValue(TicketsScreenProperties.ticketsList);
    }

    @Override
    public ActionButtonsViewModel getQuickActionHeaderViewModel() {
        return (ActionButtonsViewModel)getValue(TicketsScreenProperties.quickActionHeaderViewModel);
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2)getValue(TicketsScreenProperties.error);
    }

    @Override
    public LoadingState getLoading() {
        return (LoadingState)getValue(TicketsScreenProperties.loading);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        propertyChangedRegistry.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * cancel and getEditor lock the same monitor, so beginning a transaction and cancelling cannot
     * run at once on one model.
     */
    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    /**
     * Exposes state.getEventQueue() typed as a SubscriptionGroup.
     */
    public com.dralanor.scratch.core.event.SubscriptionGroup getCancellableQueue() {
        return state.getEventQueue();
    }

    /**
     * Because the check is instanceof, two different subclasses with equal state compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TicketsScreenModel)) {
            return false;
        } else {
            TicketsScreenModel rhs = (TicketsScreenModel) obj;
            return this.state.equals(rhs.state);
        }
    }

    public Object getValue(FieldKey fieldKey) {
        return state.get(fieldKey);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    /**
     * Begins a new transaction on each call. The returned builder writes into it, and its apply
     * calls the transaction's apply.
     */
    public Builder newBuilder() {
        return new Builder(getEditor());
    }

    public synchronized Transaction2 getEditor() {
        return state.beginTransaction();
    }

    public static class Builder {
        private final Transaction2 editor;

        Builder(Transaction2 editor) {
            this.editor = editor;
        }

        public void apply() {
            editor.apply();
        }

        public Builder withError(ErrorState2 error) {
            editor.put(TicketsScreenProperties.error, error);
            return this;
        }

        public Builder withHeaderViewModel(HeaderViewModel headerViewModel) {
            editor.put(TicketsScreenProperties.headerViewModel, headerViewModel);
            return this;
        }

        public Builder withLoading(LoadingState loading) {
            editor.put(TicketsScreenProperties.loading, loading);
            return this;
        }

        public Builder withQuickActionHeaderViewModel(ActionButtonsViewModel quickActionHeaderViewModel) {
            editor.put(TicketsScreenProperties.quickActionHeaderViewModel, quickActionHeaderViewModel);
            return this;
        }

        public Builder withTicketsList(TicketItemsViewModel ticketsList) {
            editor.put(TicketsScreenProperties.ticketsList, ticketsList);
            return this;
        }
    }
}
