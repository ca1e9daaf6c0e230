package com.dralanor.scratch.core.event;

/**
 * Observer for subscribe(group, observer): each value goes to c.
 */
public abstract class l<T> extends EventObserver<T> {

    @Override
    public final void onNext(T value) {
        c(value);
    }

    public abstract void c(T value);
}
