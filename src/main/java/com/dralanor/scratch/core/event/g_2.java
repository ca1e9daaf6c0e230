package com.dralanor.scratch.core.event;

/**
 * The subscriber of g under the name some adapters use.
 */
public abstract class g_2<T> extends g<T> {

    public g_2(CancellableQueue subscriptionGroup) {
        super(subscriptionGroup);
    }
}
