/*
 * Keeps the coverage view model's title, loading state, error state and container in a
 * CallbackViewModel delegate, keyed by the FieldKey constants of BaseCoverageViewModelProperties.
 * Single values are written with setValue and read back by typed getters that cast what the
 * delegate returns. Several values can instead be put through newBuilder into one Transaction2 and
 * handed over with a single apply call. Data-binding callbacks go through a
 * ScratchObservableBridge fed by the delegate's propertyChanges stream. Equality, hashing, retain,
 * release and cancel all defer to the delegate.
 */
package game.coverage;

import androidx.databinding.Observable;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

public abstract class BaseCoverageViewModel implements CoverageViewModel {

    private final CallbackViewModel delegate = new CallbackViewModel();
    /**
     * Must stay declared after delegate: Java runs field initializers in textual order, and
     * propertyChanges() reads delegate, which would still be null if this line came first.
     */
    private ScratchObservableBridge observableBridge = new ScratchObservableBridge(this, propertyChanges());

    BaseCoverageViewModel() {}

    public void setContainer(CoverageContainer container) {
        setValue(BaseCoverageViewModelProperties.container, container);
    }

    /**
     * Builder depends on this: it puts every with-value into the transaction returned here and
     * calls apply() on that same object.
     */
    public synchronized Transaction2 getPropertyBag() {
        return delegate.newTransaction();
    }

    @Override
    public final void retain() {
        delegate.retain();
    }

    public Builder newBuilder() {
        return new Builder(getPropertyBag());
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableBridge.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    @Override
    public LoadingState getLoading() {
        // A value of another type stored under this key makes the cast throw ClassCastException,
        // because setValue accepts any Object.
        return (LoadingState) getValue(BaseCoverageViewModelProperties.loading);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseCoverageViewModel)) {
            return false;
        }
        BaseCoverageViewModel other = (BaseCoverageViewModel) o;
        // Two view models are equal exactly when their delegates are equal, which keeps equals
        // consistent with hashCode below.
        return delegate.equals(other.delegate);
    }

    /**
     * PelteVoViewModel passes this to every data-source refresh and to its load subscription.
     */
    public SubscriptionGroup getPropertyState() {
        return delegate.getEventQueue();
    }

    public void setValue(FieldKey key, Object value) {
        delegate.setValue(key, value);
    }

    @Override
    public CoverageContainer getContainer() {
        return (CoverageContainer) getValue(BaseCoverageViewModelProperties.container);
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) getValue(BaseCoverageViewModelProperties.error);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(BaseCoverageViewModelProperties.title);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    public Object getValue(FieldKey key) {
        return delegate.getValue(key);
    }

    @Override
    public final void release() {
        delegate.release();
    }

    public SCRATCHObservable propertyChanges() {
        return delegate.propertyChanges();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        observableBridge.removeOnPropertyChangedCallback(callback);
    }

    /**
     * The chained with-methods put title, loading and error into the one transaction given at
     * construction, and apply() commits it. There is no with-method for the container, which is
     * set only through setContainer.
     */
    public static class Builder {

        private final Transaction2 values;

        Builder(Transaction2 values) {
            this.values = values;
        }

        public void apply() {
            values.apply();
        }

        public Builder withError(ErrorState2 error) {
            values.put(BaseCoverageViewModelProperties.error, error);
            return this;
        }

        public Builder withLoading(LoadingState loading) {
            values.put(BaseCoverageViewModelProperties.loading, loading);
            return this;
        }

        public Builder withTitle(TextModel title) {
            values.put(BaseCoverageViewModelProperties.title, title);
            return this;
        }
    }
}
