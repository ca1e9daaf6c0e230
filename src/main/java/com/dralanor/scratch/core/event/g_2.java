package com.dralanor.scratch.core.event;

/**
 * The subscriber of GroupObserver under the name some adapters use.
 */
public abstract class g_2<T> extends GroupObserver<T> {

    public g_2(CancellableQueue subscriptionGroup) {
        super(subscriptionGroup);
    }
}
