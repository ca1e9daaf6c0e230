/*
 * Base for observables that carry a default dispatch queue. The once and weak subscribe variants
 * are routed to the subclass's subscribe, and the default queue is used when none is given.
 */
package com.dralanor.scratch.core.event;

import app.operation.DispatchQueue;
import app.operation.ImmediateQueue;

public abstract class BaseObservable<T> extends SCRATCHObservable<T> {
    protected final DispatchQueue defaultDispatchQueue;

    @Deprecated
    @Override
    public CancellableToken subscribeOnce(final Observer2 callback) {
        return subscribeOnce(callback, defaultDispatchQueue);
    }

    @Deprecated
    @Override
    public CancellableToken subscribeWeak(final Observer2 callback) {
        return subscribeWeak(callback, defaultDispatchQueue);
    }

    @Deprecated
    @Override
    public CancellableToken subscribeOnce(final Observer2 callback, final DispatchQueue dispatchQueue) {
        // The once wrapper receives the lifecycle-wrapped callback, while the weak wrapper in the
        // next method gets the raw callback.
        return subscribe(new OnceCallback(asCallbackWithLifecycle(callback)), dispatchQueue);
    }

    @Deprecated
    @Override
    public CancellableToken subscribeWeak(final Observer2 callback, final DispatchQueue dispatchQueue) {
        return subscribe(new WeakCallback(callback), dispatchQueue);
    }

    public BaseObservable(final DispatchQueue defaultDispatchQueue) {
        // A null queue falls back to the ImmediateQueue singleton, so defaultDispatchQueue is
        // never null.
        this.defaultDispatchQueue = defaultDispatchQueue != null ? defaultDispatchQueue : ImmediateQueue.getInstance();
    }

}
