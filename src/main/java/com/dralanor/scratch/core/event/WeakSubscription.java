/*
 * Holds its owner weakly. cancel passes the owner to onRelease only if it is still reachable, then
 * swaps in an empty reference so later cancels do nothing. isReleased is true after that, or once
 * the owner has been collected.
 */
package com.dralanor.scratch.core.event;

import ref.WeakRef;

public abstract class WeakSubscription implements Subscription, Subscription.Cancelable {

    private WeakRef reference;

    public WeakSubscription(final Object owner) {
        reference = new WeakRef(owner);
    }

    @Override
    public final void cancel() {
        final Object owner = reference.get();
        if (owner != null) {
            onRelease(owner);
            reference = new WeakRef(null);
        }
    }

    protected abstract void onRelease(Object owner);

    @Override
    public boolean isReleased() {
        return reference.get() == null;
    }

}
