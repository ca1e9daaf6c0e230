package functions;

/**
 * Factory of the child subscription managers that subscribeWithChildSubscriptionManager hands to
 * its callbacks.
 */
public interface ChildManagerFactory {
}
