/*
 * Adapts a subscription to a simpler callback: each delivered value goes to onValue, and errors
 * and completion are ignored unless overridden. The token received in onSubscribe is kept for
 * getSubscription2 and also added to the CancellableQueue supplied at construction.
 */
package com.dralanor.scratch.core.event;

import app.operation.ErrorInfo;
import app.util.Preconditions;

public abstract class AbstractObserver implements SCRATCHObservable.SubscriptionObserver {

    private final CancellableQueue target;
    private SCRATCHObservable.CancellableToken subscription;

    public AbstractObserver(final CancellableQueue target) {
        this.target = Preconditions.requireNonNull(target);
    }

    public SCRATCHObservable.CancellableToken getSubscription2() {
        return subscription;
    }

    @Override
    public final void onNext(final SCRATCHObservable.CancellableToken subscription, final Object result) {
        onValue(result);
    }

    protected abstract void onValue(Object result);

    @Override
    public void onError(final ErrorInfo error) {
    }

    @Override
    public void onSubscribe(final SCRATCHObservable.CancellableToken cancellable) {
        subscription = cancellable;
        // Each onSubscribe call adds its token to the queue, while the stored field keeps only the
        // latest one.
        target.add(cancellable);
    }

    @Override
    public void onCompleted() {
    }

}
