package com.dralanor.scratch.core.event;

/**
 * Subscription group: cancelling it cancels every subscription added with addSubscription, and a subscription
 * added after the cancel is cancelled at once.
 */
public class SubscriptionGroup extends CancellableQueue implements CancellableResource {

    public Subscription addSubscription(Subscription subscription) {
        return add(subscription);
    }
}
