/*
 * Keeps a standings header item's title, header and container in a CallbackViewModel, under
 * TitleHeaderProperties keys. The typed getters and setters all go through getValue and setValue.
 * Batched changes go through Editor, which fills the Transaction2 that beginEdit opens.
 * Data-binding callbacks are attached to a bridge built over the delegate's observable. Equality,
 * hashing, retain, release and cancel are passed on to the delegate.
 */
package app.standings3;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.standings2.StandingsRow;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.Transaction2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import scratch.binding.ScratchObservableBridge;

public abstract class BaseStandingsItem implements StandingsHeaderViewModel {

    /**
     * Every read, write, transaction and observation of this item goes to this object, so two
     * items are equal exactly when their delegates are.
     */
    private final CallbackViewModel delegate;
    private ScratchObservableBridge propertyRegistry;

    /**
     * Each with call stores one value in the transaction and returns the same Editor, for example
     * edit().withTitle(t).withHeader(h).apply(). The Editor itself never touches the delegate.
     */
    public static class Editor {
        private final Transaction2 transaction;

        Editor(Transaction2 transaction) {
            this.transaction = transaction;
        }

        public void apply() {
            this.transaction.apply();
        }

        public Editor withContainer(ContentViewModel container) {
            this.transaction.put(TitleHeaderProperties.container, container);
            return this;
        }

        public Editor withHeader(StandingsRow header) {
            this.transaction.put(TitleHeaderProperties.header, header);
            return this;
        }

        public Editor withTitle(TextModel title) {
            this.transaction.put(TitleHeaderProperties.title, title);
            return this;
        }
    }

    /**
     * The delegate has to be assigned first because createObservable reads it. Reversing these two
     * lines would throw a NullPointerException inside createObservable.
     */
    BaseStandingsItem() {
        this.delegate = new CallbackViewModel();
        this.propertyRegistry = new ScratchObservableBridge(this, this.createObservable());
    }

    public Editor edit() {
        return new Editor(this.beginEdit());
    }

    public SubscriptionGroup getChangeListener() {
        return this.delegate.getEventQueue();
    }

    @Override
    public ContentViewModel getContainer() {
        // The cast expects a ContentViewModel under this key. setContainer and withContainer keep
        // to that, but a setValue call with this key and another type would make this throw
        // ClassCastException.
        return (ContentViewModel)this.getValue(TitleHeaderProperties.container);
    }

    @Override
    public StandingsRow getHeader() {
        return (StandingsRow)this.getValue(TitleHeaderProperties.header);
    }

    public Object getValue(FieldKey key) {
        return this.delegate.get(key);
    }

    @Override
    public TextModel getTitle() {
        return (TextModel)this.getValue(TitleHeaderProperties.title);
    }

    public void setContainer(ContentViewModel container) {
        this.setValue(TitleHeaderProperties.container, container);
    }

    public void setHeader(StandingsRow header) {
        this.setValue(TitleHeaderProperties.header, header);
    }

    public void setTitle(TextModel title) {
        this.setValue(TitleHeaderProperties.title, title);
    }

    /**
     * Writes straight to the delegate rather than through a transaction from beginEdit.
     */
    public void setValue(FieldKey key, Object value) {
        this.delegate.set(key, value);
    }

    @Override
    public synchronized void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseStandingsItem)) {
            return false;
        } else {
            BaseStandingsItem item = (BaseStandingsItem)other;
            return this.delegate.equals(item.delegate);
        }
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final void retain() {
        this.delegate.retain();
    }

    public synchronized Transaction2 beginEdit() {
        return this.delegate.beginTransaction();
    }

    public SCRATCHObservable createObservable() {
        return this.delegate.observable();
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyRegistry.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.propertyRegistry.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        return this.delegate.observe(key);
    }
}
