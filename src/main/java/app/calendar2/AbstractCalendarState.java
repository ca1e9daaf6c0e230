/*
 * Abstract calendar state that keeps every calendar property in one CallbackViewModel store, keyed
 * by CalendarProperties field keys. Getters read a value from the store and cast it to its type.
 * Writes go through a Transaction2 from getProperties, wrapped by CalendarStateBuilder, whose
 * setters stage values until build applies them. Data-binding callbacks are forwarded to a
 * ScratchObservableBridge built over the store's observable. retain, release and cancel forward to
 * the store, and equality and hash code depend on the store alone.
 */
package app.calendar2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import java.util.List;

import ads.AdsHolder;

import app.button.LoadingState;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import scratch.binding.ScratchObservableBridge;

public abstract class AbstractCalendarState implements CalendarState {
    private final CallbackViewModel store = new CallbackViewModel();
    /**
     * This initializer calls getObservable(), which reads store, so store must stay declared above
     * this field; declared below it, store would still be null here.
     */
    private ScratchObservableBridge changeSupport = new ScratchObservableBridge(this, getObservable());

    AbstractCalendarState() {
    }

    /**
     * Each call opens a new transaction, and nothing reaches the store until the returned
     * builder's build() runs.
     */
    public CalendarStateBuilder newBuilder() {
        return new CalendarStateBuilder(getProperties());
    }

    public SubscriptionGroup getEventSource() {
        return store.getEventQueue();
    }

    @Override
    public final void retain() {
        store.retain();
    }

    /**
     * Synchronized so that transactions on this instance begin one at a time.
     */
    public synchronized Transaction2 getProperties() {
        return store.beginTransaction();
    }

    @Override
    public List getMonthTabs() {
        return (List) getProperty(CalendarProperties.monthTabs);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeSupport.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return store.observe(fieldKey);
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check is against the abstract type, so two different subclasses whose stores are
        // equal count as equal.
        if (!(obj instanceof AbstractCalendarState)) {
            return false;
        }
        return store.equals(((AbstractCalendarState) obj).store);
    }

    @Override
    public int getStartMonthIndex() {
        // Auto-unboxing: a null stored value throws NullPointerException here instead of giving 0.
        return (Integer) getProperty(CalendarProperties.startMonthIndex);
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) getProperty(CalendarProperties.ad);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    @Override
    public GameLabels getLegend() {
        return (GameLabels) getProperty(CalendarProperties.legend);
    }

    public Object getProperty(FieldKey key) {
        return store.get(key);
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public LoadingState getLoadingIndicator() {
        return (LoadingState) getProperty(CalendarProperties.loadingIndicator);
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeSupport.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public List getDaysOfWeek() {
        return (List) getProperty(CalendarProperties.daysOfWeek);
    }

    /**
     * Stages property values in the transaction it was given, and setters return this so calls can
     * chain.
     */
    public static class CalendarStateBuilder {
        private final Transaction2 properties;

        CalendarStateBuilder(Transaction2 properties) {
            this.properties = properties;
        }

        public CalendarStateBuilder setAd(AdsHolder ad) {
            properties.put(CalendarProperties.ad, ad);
            return this;
        }

        /**
         * Applies the staged values to the existing state and returns nothing, so the caller keeps
         * its reference to that state.
         */
        public void build() {
            properties.apply();
        }

        public CalendarStateBuilder setDaysOfWeek(List daysOfWeek) {
            properties.put(CalendarProperties.daysOfWeek, daysOfWeek);
            return this;
        }

        public CalendarStateBuilder setLegend(GameLabels legend) {
            properties.put(CalendarProperties.legend, legend);
            return this;
        }

        public CalendarStateBuilder setLoadingIndicator(LoadingState loadingIndicator) {
            properties.put(CalendarProperties.loadingIndicator, loadingIndicator);
            return this;
        }

        public CalendarStateBuilder setMonthTabs(List monthTabs) {
            properties.put(CalendarProperties.monthTabs, monthTabs);
            return this;
        }

        public CalendarStateBuilder setStartMonthIndex(int startMonthIndex) {
            // The int is boxed to Integer, which matches the cast in getStartMonthIndex.
            properties.put(CalendarProperties.startMonthIndex, startMonthIndex);
            return this;
        }
    }
}
