/*
 * Concrete view model whose onStart and onStop run optional Runnable callbacks, skipping each when
 * null, and which adds alias methods forwarding to BaseViewModel's get, set, observable, observe,
 * beginTransaction, retain and release.
 */
package app.viewmodel2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

public class CallbackViewModel extends BaseViewModel {
    private Runnable startCallback;
    private Runnable stopCallback;

    /**
     * Exposes the subscription group that cancel() cancels, so callers can add subscriptions tied
     * to this view model.
     */
    public SubscriptionGroup getEventQueue() {
        return this.eventQueue;
    }

    @Override
    protected void onStart() {
        if (this.startCallback != null) {
            startCallback.run();
        }
    }

    @Override
    protected void onStop() {
        if (this.stopCallback != null) {
            stopCallback.run();
        }
    }

    // The same operations under the names some view models call them by.

    public Object getProperty(FieldKey key) {
        return get(key);
    }

    public Object getValue(FieldKey key) {
        return get(key);
    }

    public void setProperty(FieldKey key, Object value) {
        set(key, value);
    }

    public void setValue(FieldKey key, Object value) {
        set(key, value);
    }

    /**
     * This, propertyChanged and propertyChanges stream whole snapshots, not one field; use
     * observeProperty for that.
     */
    public SCRATCHObservable getObservable() {
        return observable();
    }

    public SCRATCHObservable propertyChanged() {
        return observable();
    }

    public Transaction2 newTransaction() {
        return beginTransaction();
    }

    public Transaction2 edit() {
        return beginTransaction();
    }

    /**
     * bind, attach and initialize each add one retain, matched by unbind, detach or destroy.
     */
    public void bind() {
        retain();
    }

    public void attach() {
        retain();
    }

    public void unbind() {
        release();
    }

    public void detach() {
        release();
    }

    public Transaction2 beginEdit() {
        return beginTransaction();
    }

    public SCRATCHObservable observeProperty(FieldKey key) {
        return observe(key);
    }

    public SCRATCHObservable propertyChanges() {
        return observable();
    }

    public void initialize() {
        retain();
    }

    /**
     * Only releases; it does not call cancel(), so the stream stays open.
     */
    public void destroy() {
        release();
    }
}
