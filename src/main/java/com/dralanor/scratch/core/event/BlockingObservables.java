/*
 * Reads an observable's value synchronously by subscribing a capturing observer, cancelling at
 * once, and returning what it stored.
 */
package com.dralanor.scratch.core.event;

import java.util.concurrent.atomic.AtomicReference;

import app.operation.SerialQueue;

public abstract class BlockingObservables {

    private static class ValueHolderObserver implements SCRATCHObservable.Observer2<Object> {

        private final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onNext(SCRATCHObservable.CancellableToken token, Object event) {
            value.set(event);
        }
    }

    public static Object await(SCRATCHObservable observable) {
        ValueHolderObserver observer = new ValueHolderObserver();
        // Only events delivered before cancel are captured, the latest one winning; with none,
        // await returns null.
        SCRATCHObservable.CancellableToken token = observable.subscribe(observer, SerialQueue.IMMEDIATE);
        token.cancel();
        return observer.value.get();
    }

}
