package com.dralanor.scratch.core.event;

/**
 * Observer whose subscription joins the given group; each value goes to f.
 */
public abstract class g<T> extends AbstractObserver {

    public g(CancellableQueue subscriptionGroup) {
        super(subscriptionGroup);
    }

    @Override
    protected final void onValue(Object result) {
        f((T) result);
    }

    protected abstract void f(T value);
}
