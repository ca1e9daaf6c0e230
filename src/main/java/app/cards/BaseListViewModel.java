/*
 * Abstract list screen model that keeps its six ListFields values in one CallbackViewModel store
 * and exposes them as typed getters, a per-field observer and data-binding callbacks. Writes go
 * through a BaseListViewModelBuilder that wraps a Transaction2 from createEditor: chained with
 * calls record values, and apply() passes them on through the transaction. The same
 * CallbackViewModel also backs retain/release, cancel, equality and the event source. Only classes
 * in app.cards can subclass it, because the constructor is package-private.
 */
package app.cards;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.scoreboard2.ListedContent;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseListViewModel implements ListViewModel {
    private final CallbackViewModel values = new CallbackViewModel();
    /**
     * Built from createObservable(), which reads values, so values must stay declared above this
     * field; if the two were swapped, this initializer would run while values is still null.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, this.createObservable());

    BaseListViewModel() {
    }

    @Override
    public final void release() {
        values.release();
    }

    @Override
    public final void retain() {
        values.retain();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Any two BaseListViewModel subclasses are compared by their stored values alone, so
        // different subclasses holding equal values are equal; hashCode uses the same store to
        // stay consistent with this.
        if (!(o instanceof BaseListViewModel)) return false;
        final BaseListViewModel tm = (BaseListViewModel) o;
        return values.equals(tm.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public BaseListViewModelBuilder createBuilder() {
        return new BaseListViewModelBuilder(createEditor());
    }

    public Object getValue(FieldKey field) {
        return values.get(field);
    }

    public SubscriptionGroup getEventSource() {
        return values.getEventQueue();
    }

    @Override
    public ListedContent getFastScroller() {
        // Each getter casts the raw stored value to the type its ListFields key declares; a value
        // of another type put under that key fails here with ClassCastException.
        return (ListedContent) this.getValue(ListFields.fastScroller);
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) this.getValue(ListFields.error);
    }

    @Override
    public LoadingState getLoading() {
        return (LoadingState) this.getValue(ListFields.loading);
    }

    public LoadingState getPullToRefreshLoading() {
        return (LoadingState) this.getValue(ListFields.pullToRefreshLoading);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getValue(ListFields.title);
    }

    @Override
    public CardListViewModel getCardListContainer() {
        return (CardListViewModel) this.getValue(ListFields.cardListContainer);
    }

    /**
     * Synchronized on this instance together with cancel, so starting a transaction and cancelling
     * cannot run at the same time.
     */
    public synchronized Transaction2 createEditor() {
        return values.beginTransaction();
    }

    @Override
    public SCRATCHObservable observe(final FieldKey field) {
        return values.observe(field);
    }

    public SCRATCHObservable createObservable() {
        return values.getObservable();
    }

    @Override
    public synchronized void cancel() {
        values.cancel();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Setters only record into the Transaction2 and return this for chaining; apply() is the one
     * call that invokes the transaction's apply, so a builder dropped before apply() never reaches
     * it.
     */
    public static class BaseListViewModelBuilder {
        private final Transaction2 values;

        BaseListViewModelBuilder(final Transaction2 values) {
            this.values = values;
        }

        public BaseListViewModelBuilder withFastScroller(ListedContent fastScroller) {
            values.put(ListFields.fastScroller, fastScroller);
            return this;
        }

        public BaseListViewModelBuilder withError(ErrorState2 error) {
            values.put(ListFields.error, error);
            return this;
        }

        public BaseListViewModelBuilder withLoading(LoadingState loading) {
            values.put(ListFields.loading, loading);
            return this;
        }

        public BaseListViewModelBuilder withPullToRefreshLoading(LoadingState pullToRefreshLoading) {
            values.put(ListFields.pullToRefreshLoading, pullToRefreshLoading);
            return this;
        }

        public BaseListViewModelBuilder withTitle(TextModel title) {
            values.put(ListFields.title, title);
            return this;
        }

        public BaseListViewModelBuilder withCardListContainer(CardListViewModel cardListContainer) {
            values.put(ListFields.cardListContainer, cardListContainer);
            return this;
        }

        public void apply() {
            values.apply();
        }
    }
}
