/*
 * Abstract base for section view models that keeps the header, title and parent roster in one
 * CallbackViewModel, keyed by the SectionProperties field keys. Reads go through getProperty and a
 * cast to the expected type. Writes go through a builder from newBuilder, which puts values into a
 * Transaction2 and then calls apply on it. Retain, release, cancel and observe all forward to that
 * same view model, and data-binding callbacks pass through a bridge built over its observable.
 * addItem and refresh are left to subclasses.
 */
package app.roster;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public abstract class ContainerSectionBase implements ContainerSection {

    public SubscriptionGroup getEvents() {
        return viewModel.getEventQueue();
    }

    private final CallbackViewModel viewModel = new CallbackViewModel();
    /**
     * This field must stay declared after viewModel. Field initializers run in declaration order,
     * and createObservable reads viewModel, so swapping the two would throw a NullPointerException
     * during construction.
     */
    private ScratchObservableBridge bridge = new ScratchObservableBridge(this, createObservable());

    ContainerSectionBase() {
    }

    /**
     * Each call opens a fresh transaction through getProperties. The builder's with-methods only
     * put values into that transaction, so nothing is written until apply is called.
     */
    public ContainerSectionBuilder newBuilder() {
        return new ContainerSectionBuilder(getProperties());
    }

    @Override

    public final void retain() {
        viewModel.retain();
    }

    /**
     * Synchronized on this, like cancel, so opening a transaction and cancelling the same section
     * never run at the same time.
     */
    public synchronized Transaction2 getProperties() {
        return viewModel.beginTransaction();
    }

    @Override

    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey property) {
        return viewModel.observe(property);
    }

    @Override
    public PlayerCardViewModel getHeader() {
        // Casts the raw stored value, so a value of another type under the header key fails here
        // with a ClassCastException.
        return (PlayerCardViewModel) getProperty(SectionProperties.header);
    }

    @Override
    public synchronized void cancel() {
        viewModel.cancel();
    }

    @Override

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContainerSectionBase)) {
            return false;
        }
        ContainerSectionBase other = (ContainerSectionBase) o;
        // Equality and hashCode both delegate to the wrapped view model, which keeps them
        // consistent. Any two ContainerSectionBase subclasses compare equal when their view models
        // do.
        return viewModel.equals(other.viewModel);
    }

    @Override
    public RosterViewModel getContainer() {
        return (RosterViewModel) getProperty(SectionProperties.container);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getProperty(SectionProperties.title);
    }

    @Override

    public int hashCode() {
        return viewModel.hashCode();
    }

    public Object getProperty(FieldKey property) {
        return viewModel.get(property);
    }

    @Override
    public final void release() {
        viewModel.release();
    }

    public SCRATCHObservable createObservable() {
        return viewModel.observable();
    }

    @Override

    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        bridge.removeOnPropertyChangedCallback(callback);
    }

    /**
     * Fluent writer over one transaction. Each with-method returns this so calls chain, and a
     * single apply at the end hands all the values over at once, as in
     * newBuilder().withTitle(t).withHeader(h).apply().
     */
    public static class ContainerSectionBuilder {

        private final Transaction2 properties;

        ContainerSectionBuilder(Transaction2 properties) {
            this.properties = properties;
        }

        public void apply() {
            properties.apply();
        }

        public ContainerSectionBuilder withContainer(RosterViewModel container) {
            properties.put(SectionProperties.container, container);
            return this;
        }

        public ContainerSectionBuilder withHeader(PlayerCardViewModel header) {
            properties.put(SectionProperties.header, header);
            return this;
        }

        public ContainerSectionBuilder withTitle(TextModel title) {
            properties.put(SectionProperties.title, title);
            return this;
        }
    }
}
