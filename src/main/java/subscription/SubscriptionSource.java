/*
 * Contract for adding and removing subscriber objects and reporting whether any are present.
 */
package subscription;

public interface SubscriptionSource {
    boolean getHasSubscribers();

    void subscribe(Object obj);

    void unsubscribe(Object obj);
}
