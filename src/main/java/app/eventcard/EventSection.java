/*
 * Abstract tickets section whose state is stored in a CallbackViewModel under TicketsProperties
 * keys. Each getter reads its key through getProperty2 and casts the result. Changes go through
 * edit(), which opens a transaction; the Builder stages values there and commits them only when
 * apply is called. A ScratchObservableBridge attaches Android data-binding callbacks to the
 * model's observable. Equality, hashing, retain and release all delegate to the model.
 */
package app.eventcard;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import tabs.TabsView;
import app.tickets.HeaderViewModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class EventSection implements EventListItem {
    /**
     * Holds every property; two sections are equal exactly when their models are equal.
     */
    private final CallbackViewModel model;
    private ScratchObservableBridge propertyChangeRegistry;

    EventSection() {
        model = new CallbackViewModel();
        // The model must already exist here, since getObservable2 reads its observable to feed the
        // bridge.
        propertyChangeRegistry = new ScratchObservableBridge(this, getObservable2());
    }

    /**
     * Staged values stay in the transaction and change nothing until apply. Each setter returns
     * the builder for chaining.
     */
    public static class Builder {
        private final Transaction2 properties;

        Builder(Transaction2 map) {
            properties = map;
        }

        public void apply() {
            properties.apply();
        }

        public EventSection.Builder setError(final ErrorState2 value) {
            this.properties.put(TicketsProperties.error, value);

            return this;
        }

        public EventSection.Builder setEvents(final List value) {
            this.properties.put(TicketsProperties.events, value);

            return this;
        }

        public EventSection.Builder setHeader(final HeaderViewModel value) {
            this.properties.put(TicketsProperties.header, value);

            return this;
        }

        public EventSection.Builder setLoading(final LoadingState value) {
            this.properties.put(TicketsProperties.loading, value);

            return this;
        }

        /**
         * Stored under promotionCategoriesButtonsPicker, the key that getPromotionCategoriesPicker
         * reads.
         */
        public EventSection.Builder setPromotionCategoriesPicker(final TabsView value) {
            this.properties.put(TicketsProperties.promotionCategoriesButtonsPicker, value);

            return this;
        }
    }

    /**
     * Returns whatever the model holds for the key. The typed getters cast it, so a value of the
     * wrong type put under a key fails with ClassCastException when it is read.
     */
    public Object getProperty2(final FieldKey key) {
        return model.get(key);
    }

    @Override
    public final void retain() {
     model.retain();
    }

    public SCRATCHObservable getObservable2() {
        return model.observable();
    }

    @Override
    public TabsView getPromotionCategoriesPicker() {
        return (TabsView) getProperty2(TicketsProperties.promotionCategoriesButtonsPicker);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyChangeRegistry.addOnPropertyChangedCallback(callback);
    }

    public SCRATCHObservable observe(FieldKey field) {
        return this.model.observe(field);
    }

    @Override
    public HeaderViewModel getHeader() {
        return (HeaderViewModel) getProperty2(TicketsProperties.header);
    }

    @Override
    public synchronized void cancel() {
        model.cancel();
    }

    @Override
    public LoadingState getLoading() {
        return (LoadingState) getProperty2(TicketsProperties.loading);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof EventSection)) {
            return false;
        }
        EventSection other = (EventSection) object;
        return this.model.equals(other.model);
    }

    /**
     * Each call gets its own transaction through getPropertyMap, so separate builders are
     * committed separately.
     */
    public EventSection.Builder edit() {
        return new EventSection.Builder(getPropertyMap());
    }

    public SubscriptionGroup getChangeEvents() {
        return model.getEventQueue();
    }

    @Override
    public ErrorState2 getError() {
        return (ErrorState2) getProperty2(TicketsProperties.error);
    }

    @Override
    public List getEvents() {
        return (List) getProperty2(TicketsProperties.events);
    }

    @Override
    public int hashCode() {
       return this.model.hashCode();
    }

    @Override
    public final void release() {
        model.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyChangeRegistry.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Synchronized on the section, as is cancel.
     */
    public synchronized Transaction2 getPropertyMap() {
        return model.beginTransaction();
    }
}
