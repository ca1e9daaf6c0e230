package com.dralanor.scratch.core.event;

/**
 * A cancellable resource, such as a call or a view model, that can go into a subscription group.
 */
public interface CancellableResource extends Subscription {
}
