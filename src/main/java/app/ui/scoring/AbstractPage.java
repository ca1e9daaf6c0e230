/*
 * Base for page view models that keep every property in a CallbackViewModel delegate instead of
 * fields. Getters read a value by ContainerProperties key and cast it to the declared type. Writes
 * go through a Builder that fills a Transaction2 from createValues and commits it on apply. retain
 * and release attach and detach the delegate, and data-binding listeners are fed by a bridge over
 * the delegate's change stream.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.indicator.ButtonViewModel;
import app.model.LabelContent;
import app.model.state.TextModel;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import scratch.binding.ScratchObservableBridge;

/**
 * Base page whose state lives in the delegate, keyed by ContainerProperties.
 */
public abstract class AbstractPage implements Page {

    /**
     * Declared before callbacks because field initializers run in textual order, and the bridge
     * below reads this delegate's change stream while it is being built.
     */
    private final CallbackViewModel delegate = new CallbackViewModel();

    private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getPropertyChanges());

    AbstractPage() {
    }

    /**
     * Not static: the builder writes into a transaction opened on this page's own delegate, and
     * nothing reaches the page until Builder.apply runs.
     */
    public AbstractPage.Builder newBuilder() {

        return new Builder(createValues());
    }

    /**
     * Final, so a subclass cannot skip attaching the delegate; release is the matching detach.
     */
    @Override
    public final void retain() {
        delegate.attach();
    }

    public com.dralanor.scratch.core.event.SubscriptionGroup getCancellableQueue() {
        return delegate.getEventQueue();
    }

    /**
     * Synchronized on the page, like cancel, so opening a transaction and cancelling never run at
     * the same time.
     */
    public synchronized Transaction2 createValues() {
        return delegate.newTransaction();
    }

    @Override
    public LabelContent getPresentedBy() {
        // Throws ClassCastException if something other than a LabelContent is stored under this
        // key; the other typed getters work the same way.
        return (LabelContent) getValue(ContainerProperties.presentedBy);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.addOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return delegate.observe(key);
    }

    @Override
    public synchronized void cancel() {
        delegate.cancel();
    }

    /**
     * Equality and hashCode both come from the delegate, so they stay consistent, and pages of
     * different subclasses compare equal when their delegates do.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbstractPage)) {
            return false;
        }
        AbstractPage other = (AbstractPage) o;
        return delegate.equals(other.delegate);
    }

    @Override
    public ButtonViewModel getBackButton() {
        return (ButtonViewModel) getValue(ContainerProperties.backButton);
    }

    @Override
    public PagesHolder getContainer() {
        return (PagesHolder) getValue(ContainerProperties.container);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel) getValue(ContainerProperties.title);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final void release() {
        delegate.detach();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.removeOnPropertyChangedCallback(callback);
    }

    public Object getValue(FieldKey key) {
        return delegate.get(key);
    }

    public SCRATCHObservable getPropertyChanges() {
        return delegate.propertyChanges();
    }

    /**
     * Each setter only puts into the transaction and returns the builder for chaining; values are
     * committed together in apply.
     */
    public static class Builder {

        private final Transaction2 values;

        Builder(Transaction2 values) {

            this.values = values;
        }

        public AbstractPage.Builder setPresentedBy(LabelContent presentedBy) {

            values.put(ContainerProperties.presentedBy, presentedBy);
            return this;
        }

        public AbstractPage.Builder setBackButton(ButtonViewModel backButton) {

            values.put(ContainerProperties.backButton, backButton);
            return this;
        }

        public AbstractPage.Builder setContainer(PagesHolder container) {

            values.put(ContainerProperties.container, container);
            return this;
        }

        public AbstractPage.Builder setTitle(TextModel title) {

            values.put(ContainerProperties.title, title);
            return this;
        }

        public void apply() {
            values.apply();
        }
    }

}
