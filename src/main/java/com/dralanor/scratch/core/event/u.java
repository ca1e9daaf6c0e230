package com.dralanor.scratch.core.event;

/**
 * Subscription group: cancelling it cancels every subscription added with k, and a subscription
 * added after the cancel is cancelled at once.
 */
public class u extends CancellableQueue implements c_2 {

    public Subscription k(Subscription subscription) {
        return add(subscription);
    }
}
