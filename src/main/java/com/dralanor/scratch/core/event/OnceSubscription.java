/*
 * Holds one value in an atomic reference. cancel takes the value out with getAndSet(null) and
 * passes it to onCancelValue, so only the first cancel sees the value and later ones pass null.
 * isReleased is true once the value has been taken, or from the start if it was null.
 */
package com.dralanor.scratch.core.event;

import java.util.concurrent.atomic.AtomicReference;

public class OnceSubscription implements Subscription, Subscription.Cancelable {

    protected final AtomicReference<Object> value;

    public OnceSubscription(final Object initialValue) {
        value = new AtomicReference<>(initialValue);
    }

    protected void onCancelValue(Object value) {

    }

    @Override
    public final void cancel() {
        final Object value = takeValue();
        onCancelValue(value);
    }

    protected Object takeValue() {
        return value.getAndSet(null);

    }

    @Override
    public boolean isReleased() {
        return value.get() == null;
    }

}
