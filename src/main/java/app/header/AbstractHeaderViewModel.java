/*
 * Base for the header screen's view model. Every property lives in one CallbackViewModel under
 * TeamStatsProperties keys, and the typed getters cast whatever it holds. Values change either one
 * at a time through setValue and setHeader, or in a batch through builder(), whose setters stage
 * into a transaction that build() applies. Data-binding callbacks go through a
 * ScratchObservableBridge over the state's observable. Equality and hashing compare the state, and
 * retain, release and cancel pass straight to it. A concrete subclass must still supply refresh
 * from HeaderViewModel.
 */
package app.header;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class AbstractHeaderViewModel implements HeaderViewModel {

    /**
     * Stages title, header and container into one transaction taken from newPropertyMap. Each
     * setter returns the same builder for chaining.
     */
    public static class Builder {
        private final Transaction2 values;

        /**
         * Package-private, so outside this package a Builder is obtained only from builder().
         */
        Builder(Transaction2 values) {
            this.values = values;
        }

        public void build() {
            values.apply();
        }

        public Builder setContainer(ContentViewModel container) {
            values.put(TeamStatsProperties.container, container);

            return this;
        }

        public Builder setHeader(PlayerViewModel header) {
            values.put(TeamStatsProperties.header, header);

            return this;
        }

        public Builder setTitle(TextModel title) {
            values.put(TeamStatsProperties.title, title);

            return this;
        }

    }

    private final CallbackViewModel state = new CallbackViewModel();
    /**
     * Must stay declared after state. Field initializers run in textual order, and getObservable()
     * reads state, which would still be null here if the two were swapped.
     */
    private ScratchObservableBridge bindings = new ScratchObservableBridge(this, getObservable());

    AbstractHeaderViewModel() {

    }

    /**
     * Writes straight to the state, outside any builder transaction.
     */
    public void setValue(FieldKey key, Object value) {
        state.set(key, value);
    }

    @Override
    public final void retain() {
        this.state.retain();
    }

    public synchronized Transaction2 newPropertyMap() {
        return this.state.beginTransaction();
    }

    public Object getValue(FieldKey key) {
        return state.get(key);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey fieldKey) {
        return this.state.observe(fieldKey);
    }

    @Override
    public app.header.PlayerViewModel getHeader() {
        // Yields null when no header is stored; a stored value of another type fails the cast with
        // ClassCastException.
        return (app.header.PlayerViewModel) this.getValue(TeamStatsProperties.header);
    }

    @Override
    public synchronized void cancel() {
        this.state.cancel();
    }

    /**
     * Any two AbstractHeaderViewModel instances, whatever their concrete subclass, are equal when
     * their states are equal. hashCode hashes the same state, so the two stay consistent.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof AbstractHeaderViewModel) {
            final AbstractHeaderViewModel other = (AbstractHeaderViewModel) object;
            return this.state.equals(other.state);
        } else {
            return false;
        }
    }

    public SCRATCHObservable getObservable() {
        return state.observable();
    }

    public void setHeader(app.header.PlayerViewModel header) {
        setValue(TeamStatsProperties.header, header);
    }

    @Override
    public ContentViewModel getContainer() {
        return (ContentViewModel) this.getValue(TeamStatsProperties.container);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) this.getValue(TeamStatsProperties.title);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final void release() {
        this.state.release();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        this.bindings.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Each call opens its own transaction through newPropertyMap. build() applies it to this same
     * instance, which is why build() returns nothing.
     */
    public Builder builder() {
        return new Builder(newPropertyMap());
    }

    public SubscriptionGroup getEvents() {
        return state.getEventQueue();
    }

}
