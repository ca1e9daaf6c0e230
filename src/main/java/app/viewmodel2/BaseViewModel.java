/*
 * Keeps a view model's state as a stream of Fields snapshots in an EventSubject, starting from an
 * empty MutableFields. Writes go through the transaction from beginTransaction, and reads take the
 * store's latest snapshot. retain and release count users, calling the subclass's onStart on the
 * first retain and onStop when the count returns to zero. cancel tears everything down once and
 * swaps in an EmptyFieldsTransaction, so later writes are dropped.
 */
package app.viewmodel2;

import app.events2.Mapper;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.EventSubject;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import com.dralanor.scratch.viewmodel.ReusableFieldsTransaction;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseViewModel implements ViewModel2 {
    /**
     * Subscriptions tied to this view model; cancel() cancels the whole group.
     */
    protected SubscriptionGroup eventQueue = new SubscriptionGroup();
    public final AtomicInteger retainCount = new AtomicInteger(0);
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    private EventSubject store = new EventSubject(true);
    private ReusableFieldsTransaction transaction = null;

    /**
     * Publishes an empty root snapshot with no parent, so get, equals and the first transaction
     * always have a Fields to read.
     */
    public BaseViewModel() {
        store.notifyEvent(new MutableFields(null));
    }

    public Object get(FieldKey key) {
        Fields viewModelFields = (Fields) store.getLastResult();

        if (viewModelFields == null) {
            return null;
        }

        return viewModelFields.get(key);
    }

    public SCRATCHObservable observable() {
        return this.store;
    }

    /**
     * Increases the retain count; onStart() is called when it reaches 1.
     */
    @Override
    public final void retain() {
        if (this.retainCount.incrementAndGet() == 1) {
            this.onStart();
        }
    }

    public void set(FieldKey key, Object value) {
        // Opens or reuses the transaction, stores one value and applies it at once; after cancel
        // the value is silently dropped.
        this.beginTransaction().put(key, value).apply();
    }

    @Override
    public SCRATCHObservable observe(FieldKey key) {
        // Maps each published snapshot to this key's value; distinctUntilChanged stops changes to
        // other keys from re-emitting an unchanged value.
        return this.store.map(new Mapper() {
            public Object fieldValue(Fields fields) { return fields.get(key); }

            @Override
            public Object apply(Object fields) { return fieldValue((Fields) fields); }
        }).distinctUntilChanged();
    }

    /**
     * Cancels the event queue, the cancellable field values and the current transaction, then
     * completes the BaseViewModel stream. Also sets the transaction to EmptyFieldsTransaction so
     * any subsequent changes to the ViewModel are ignored.
     */
    @Override
    public synchronized void cancel() {
        // compareAndSet lets only the first call do the teardown; later calls do nothing.
        if (this.cancelled.compareAndSet(false, true)) {
            this.eventQueue.cancel();
            Fields viewModelFields = (Fields) this.store.getLastResult();

            // Cancels cancellable values in the latest snapshot, inherited ones included, since
            // cancelAllChilds flattens first.
            if (viewModelFields instanceof MutableFields) {
                ((MutableFields)viewModelFields).cancelAllChilds();
            }

            if (this.transaction != null) {
                this.transaction.cancel();
            }

            // Set before completing the store; because EmptyFieldsTransaction.reuse returns
            // itself, beginTransaction hands out only no-op transactions from now on.
            this.transaction = new EmptyFieldsTransaction();

            this.store.dispatchOnCompleted();
        }
    }

    /**
     * Called when retainCount goes from 0 to 1.
     */
    protected abstract void onStart();

    /**
     * Decreases the retain count without terminating the stream as cancel() does; onStop() is
     * called when it reaches 0.
     */
    @Override
    public final void release() {
        // onStop runs only on the exact step from 1 to 0.
        if (this.retainCount.decrementAndGet() == 0) {
            this.onStop();
        }
    }

    /**
     * Called when retainCount decreases to 0.
     */
    protected abstract void onStop();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BaseViewModel other = (BaseViewModel) obj;
        Fields viewModelFields = (Fields) this.store.getLastResult();
        Fields otherViewModelFields = (Fields) other.store.getLastResult();

        // Equal when classes match and latest snapshots are equal, matching hashCode.
        return viewModelFields != null && viewModelFields.equals(otherViewModelFields);
    }

    public synchronized Transaction2 beginTransaction() {
        // Keeps one transaction per view model: reuse() of the previous one is tried first, and
        // only a null result creates a new one on the store.
        ReusableFieldsTransaction reusableTransaction = this.transaction != null ? this.transaction.reuse() : null;

        if (reusableTransaction == null) {
            reusableTransaction = new ReusableFieldsTransaction(this.store);
        }

        this.transaction = reusableTransaction;

        return this.transaction;
    }

    @Override
    public int hashCode() {
        Fields viewModelFields = (Fields) this.store.getLastResult();
        int hashCode;

        if (viewModelFields != null) {
            hashCode = viewModelFields.hashCode();
        } else {
            hashCode = super.hashCode();
        }

        return hashCode;
    }
}
