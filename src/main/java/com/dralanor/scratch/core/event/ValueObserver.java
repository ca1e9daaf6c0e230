package com.dralanor.scratch.core.event;

/**
 * Observer for subscribe(group, observer): each value goes to onValue.
 */
public abstract class ValueObserver<T> extends EventObserver<T> {

    @Override
    public final void onNext(T value) {
        onValue(value);
    }

    public abstract void onValue(T value);
}
