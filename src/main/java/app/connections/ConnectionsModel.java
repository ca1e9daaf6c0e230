/*
 * Holds the connections page state in a CallbackViewModel keyed by PageProperties fields. It
 * exposes that state as a SCRATCH observable and, through ScratchObservableBridge, as an androidx
 * data-binding Observable. The typed getters read a field with get2 and cast it. Writes go through
 * Builder, which stages values in one Transaction2 from getEditor and commits them together on
 * apply. retain, release, cancel, equals and hashCode all delegate to the store.
 */
package app.connections;

import androidx.databinding.Observable;

import ads.AdsHolder;

import scratch.binding.ScratchObservableBridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.ui.cell.NavigationBarItem;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import java.util.List;

public abstract class ConnectionsModel implements ConnectionsView {
    /**
     * Single backing store; every getter, observer, transaction and lifecycle call below goes to
     * it.
     */
    private final CallbackViewModel store;
    private ScratchObservableBridge registry;

    ConnectionsModel() {
        this.store = new CallbackViewModel();
        // Built after the store because getObservable reads it; the callbacks registered below are
        // attached through this bridge.
        this.registry = new ScratchObservableBridge(this, getObservable());
    }

    public SCRATCHObservable getObservable() {
        return store.observable();
    }

    public Builder builder() {
        // Each call opens a fresh transaction, so values put on the returned Builder stay staged
        // until its apply is called.
        return new Builder(getEditor());
    }

    @Override
    public final void retain() {
        store.retain();
    }

    public SubscriptionGroup getEvents() {
        return store.getEventQueue();
    }

    @Override
    public List getConnections() {
        return (List) get2(PageProperties.connections);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey field) {
        return store.observe(field);
    }

    @Override
    public MessageScreen getHeader() {
        return (MessageScreen) get2(PageProperties.header);
    }

    @Override
    public synchronized void cancel() {
        store.cancel();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ConnectionsModel))
            return false;
        ConnectionsModel other = (ConnectionsModel) o;
        // Two models are equal when their stores are, matching hashCode, which also uses only the
        // store.
        return store.equals(other.store);
    }

    public synchronized Transaction2 getEditor() {
        return store.beginTransaction();
    }

    @Override
    public AdsHolder getAd() {
        return (AdsHolder) get2(PageProperties.ad);
    }

    @Override
    public int hashCode() {
        return store.hashCode();
    }

    public Object get2(FieldKey field) {
        // Untyped lookup shared by the getters; a value of another type than the getter expects
        // fails at that getter's cast.
        return store.get(field);
    }

    @Override
    public final void release() {
        store.release();
    }

    @Override
    public NavigationBarItem getToolbar() {
        return (NavigationBarItem) get2(PageProperties.toolbar);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        registry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public ContentScreen getStatusLink() {
        return (ContentScreen) get2(PageProperties.statusLink);
    }

    /**
     * Fluent writer over one transaction: each setter puts a PageProperties field and returns
     * this, and the model sees nothing until apply commits.
     */
    public static class Builder {
        private final Transaction2 values;

        Builder(Transaction2 values) {
            this.values = values;
        }

        public Builder ad(AdsHolder ad) {
            this.values.put(PageProperties.ad, ad);
            return this;
        }

        public void apply() {
            this.values.apply();
        }

        public Builder connections(List connections) {
            this.values.put(PageProperties.connections, connections);
            return this;
        }

        public Builder header(MessageScreen header) {
            this.values.put(PageProperties.header, header);
            return this;
        }

        public Builder statusLink(ContentScreen statusLink) {
            this.values.put(PageProperties.statusLink, statusLink);
            return this;
        }

        public Builder toolbar(NavigationBarItem toolbar) {
            this.values.put(PageProperties.toolbar, toolbar);
            return this;
        }
    }
}
