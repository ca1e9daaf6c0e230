/*
 * Ad unit whose size and id live in a CallbackViewModel under the AdProperties keys. A unit is
 * made through Builder, which opens a transaction on a new unit, stages values with put and
 * commits them with apply in build. The getters read back from the same state, equality and hash
 * delegate to it, and data-binding callbacks go through a ScratchObservableBridge built over the
 * state's observable.
 */
package ads;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

public class AdUnitImpl implements AdUnit {

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Field initializers run in order, so state already exists when observable() is called here;
     * putting this line above state would throw NullPointerException.
     */
    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, observable());

    /**
     * Package-private; code outside the package obtains units through newBuilder.
     */
    AdUnitImpl() {
    }

    public void setValues(final Transaction2 values) {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AdUnitImpl unit;
        private final Transaction2 values;

        /**
         * One unit and one transaction per builder: the setters stage values into this
         * transaction, and build commits it.
         */
        Builder() {
            unit = new AdUnitImpl();
            values = unit.getValues();
        }

        public Builder size(AdSize adSize) {
            values.put(AdProperties.adSize, adSize);
            return this;
        }

        public Builder adUnitId(String adUnitId) {
            values.put(AdProperties.adUnitId, adUnitId);
            return this;
        }

        /**
         * Returns the same unit each time it is called, since the builder keeps a single unit and
         * a single transaction.
         */
        public AdUnitImpl build() {
            unit.setValues(values);
            values.apply();
            return unit;
        }

    }

    public Object getValue(FieldKey field) {
        return state.get(field);
    }

    public SCRATCHObservable observable() {
        return state.observable();
    }

    @Override
    public final void retain() {
        state.retain();
    }

    /**
     * Synchronized like cancel, so beginning a transaction and cancelling never run at the same
     * time on one unit.
     */
    public synchronized Transaction2 getValues() {
        return state.beginTransaction();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return state.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        state.cancel();
    }

    /**
     * Equality and hashCode both delegate to state, which keeps them consistent with each other;
     * two distinct units with equal states are equal.
     */
    @Override
    public boolean equals(Object object) {
        if(this == object)
            return true;
        if(!(object instanceof AdUnitImpl))
            return false;

        AdUnitImpl that = (AdUnitImpl) object;
        return state.equals(that.state);
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @Override
    public final void release() {
        state.release();
    }

    @Override
    public AdSize getAdSize() {
        return (AdSize) getValue(AdProperties.adSize);
    }

    @Override
    public String getAdUnitId() {
        return (String) getValue(AdProperties.adUnitId);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        callbacks.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }
}
