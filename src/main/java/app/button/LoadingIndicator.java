/*
 * Holds a loading indicator's one property, isHidden, in a CallbackViewModel keyed by
 * LoadingProperties. The Builder opens one transaction on a new indicator, optionally sets
 * isHidden, and in build stores FALSE if it is still unset before applying the batch. Afterwards
 * setHidden and setIsHidden write the key directly. Callbacks pass through a
 * ScratchObservableBridge, and equality and hash code follow the property model alone.
 */
package app.button;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class LoadingIndicator implements LoadingState {

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final LoadingIndicator indicator;
            private final Transaction2 transaction;

            Builder() {
                indicator = new LoadingIndicator();
                transaction = indicator.getPropertyBag();
            }

            public LoadingIndicator build() {
                indicator.applyDefaults(transaction);
                transaction.apply();
                return indicator;
            }

            /**
             * Passing null leaves the key reading null, so build stores FALSE.
             */
            public Builder hidden(Boolean isHidden) {
                transaction.put(LoadingProperties.isHidden, isHidden);
                return this;
            }

        }

        private final CallbackViewModel properties = new CallbackViewModel();
        /**
         * Must follow properties, since getObservable reads that field during initialisation.
         */
        private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());


        /**
         * Package-private, so outside code gets indicators through builder().
         */
        LoadingIndicator() {
        }

        public Object getProperty(FieldKey key) {
            return properties.getProperty(key);
        }

        public SCRATCHObservable getObservable() {
            return properties.getObservable();
        }

        @Override
        public final void bind() {
            properties.bind();
        }

        public void setHidden(boolean isHidden) {
            setIsHidden(isHidden);
        }

        public void setIsHidden(Boolean isHidden) {
            setProperty(LoadingProperties.isHidden, isHidden);
        }

        @Override
        public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            callbacks.addOnPropertyChangedCallback(callback);
        }

        @Override
        public SCRATCHObservable observe(FieldKey key) {
            return properties.observe(key);
        }

        /**
         * Shares this object's lock with getPropertyBag, so cancelling and opening a transaction
         * do not overlap on one indicator.
         */
        @Override
        public synchronized void cancel() {
            properties.cancel();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoadingIndicator)) {
                return false;
            }
            LoadingIndicator other = (LoadingIndicator) o;
            // Two indicators are equal when their property models are equal, for example both
            // built with defaults only.
            return properties.equals(other.properties);
        }

        public void setProperty(FieldKey key, Object value) {
            properties.setProperty(key, value);
        }

        public synchronized Transaction2 getPropertyBag() {
            return properties.newTransaction();
        }

        @Override
        public int hashCode() {
            return properties.hashCode();
        }

        // Puts a default value for each property the transaction leaves unset.
        public void applyDefaults(Transaction2 transaction) {
            // The only default this class applies; isHidden becomes FALSE, built as a one-entry
            // map under "value" and read back through BooleanValueReader.
            NamedFieldKey isHidden = LoadingProperties.isHidden;
            if (transaction.get(isHidden) == null) {
                Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
                transaction.put(isHidden, new BooleanValueReader().read(Boolean.class, map));
            }
        }

        @Override
        public final void unbind() {
            properties.unbind();
        }

        @Override
        public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            callbacks.removeOnPropertyChangedCallback(callback);
        }

        @Override
        public Boolean isHidden() {
            // Returns the boxed value, so a null written later through setIsHidden(null) or
            // setProperty comes back as null, not false.
            return (Boolean) getProperty(LoadingProperties.isHidden);
        }
    }
