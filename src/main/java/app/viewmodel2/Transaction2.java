/*
 * A MutableFields layer over a store's latest snapshot that, on apply, publishes itself to that
 * store through notifyEventIfChanged.
 */
package app.viewmodel2;

import ref.WeakRef;

import com.dralanor.scratch.core.event.EventSubject;

public class Transaction2 extends MutableFields {
    private final WeakRef weakObservable;

    public Transaction2(EventSubject observable) {
        super((Fields) observable.getLastResult());
        // apply does nothing once get() on this WeakRef returns null.
        this.weakObservable = new WeakRef(observable);
    }

    @Override
    public <T> Transaction2 put(FieldKey key, T value) {
        super.put(key, value);
        return this;
    }

    public synchronized void apply() {
        EventSubject observable = (EventSubject)this.weakObservable.get();

        if (observable != null) {
            observable.notifyEventIfChanged(this);
        }
    }

    public <T> Transaction2 cancelAndReplaceField(FieldKey key, T value) {
        // The old value is found through get, so an inherited value is cancelled too before the
        // new one is stored in this layer.
        this.cancelObjectifIsCancellable(this.get(key));

        return this.put(key, value);
    }
}
