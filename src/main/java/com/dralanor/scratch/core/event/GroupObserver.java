package com.dralanor.scratch.core.event;

/**
 * Observer whose subscription joins the given group; each value goes to onEvent.
 */
public abstract class GroupObserver<T> extends AbstractObserver {

    public GroupObserver(CancellableQueue subscriptionGroup) {
        super(subscriptionGroup);
    }

    @Override
    protected final void onValue(Object result) {
        onEvent((T) result);
    }

    protected abstract void onEvent(T value);
}
