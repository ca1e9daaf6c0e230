package com.dralanor.scratch.core.event;

import app.operation.DispatchQueue;

/**
 * Cold observable whose connection is handed to connect as a subscription group, cancelled when
 * the last subscriber leaves.
 */
public abstract class e_2<T> extends ColdObservable<T> {

    public e_2() {
        super();
    }

    protected e_2(boolean dispatchLastResultOnSubscribe, DispatchQueue dispatchQueue) {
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
