package com.dralanor.scratch.core.event;

/**
 * The subscriber of GroupObserver under the name some adapters use.
 */
public abstract class GroupSubscriber<T> extends GroupObserver<T> {

    public GroupSubscriber(CancellableQueue subscriptionGroup) {
        super(subscriptionGroup);
    }
}
