package com.dralanor.scratch.core.event;

import app.operation.DispatchQueue;

/**
 * Cold observable whose connection is handed to connect as a subscription group, cancelled when
 * the last subscriber leaves.
 */
public abstract class GroupedColdObservable<T> extends ColdObservable<T> {

    public GroupedColdObservable() {
        super();
    }

    protected GroupedColdObservable(boolean dispatchLastResultOnSubscribe, DispatchQueue dispatchQueue) {
        super(dispatchLastResultOnSubscribe, dispatchQueue);
    }

    @Override
    protected final void connect(CancellableQueue connection) {
        SubscriptionGroup group = new SubscriptionGroup();
        connection.add(group);
        connect(group);
    }

    protected abstract void connect(SubscriptionGroup subscriptionGroup);
}
