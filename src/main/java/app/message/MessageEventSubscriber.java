package app.message;

import app.messaging.Message;
import app.messaging.MessageAction;
import app.messaging.MessagePage;

import subscription.SubscriptionSource;

/**
 * Interface for our message subscribers
 *
 */
public interface MessageEventSubscriber extends SubscriptionSource {

    /**
     * Events related to Messages, can be called from within Modal/Banner/Embedded implementations
     * 
     * @param message which triggered the event
     * @param messagePageViewModel related to the event
     */
    void messagePageChanged(Message message, MessagePage messagePageViewModel);

    /**
     * If an action occurs on the Message, the metadata on that action should be shared with the
     * Subscribers
     * 
     * @param message which triggered the event
     * @param messageAction related to the event
     */
    void messageActionOccurredOnMessage(Message message, MessageAction messageAction);

    /**
     * If a preview action occurs on the Message, the metadata should also be shared
     * 
     * @param message which triggered the event
     * @param messageAction related to the event
     */
    void messageActionOccurredOnPreview(Message message, MessageAction messageAction);

    /**
     * Called when a message is about to be displayed
     * 
     * @param message that will be displayed
     */
    void messageWillDisplay(Message message);

    /**
     * When a message is displayed, update the subscribers using this method
     *
     * @param message that was displayed
     */
    void messageWasDisplayed(Message message);

    /**
     * When a message is about to be dismissed, update all subscribers
     * 
     * @param message that is about to be dismissed
     */
    void messageWillDismiss(Message message);

    /**
     * When a message is dismissed, update all subscribers
     * 
     * @param message that was dismissed
     */
    void messageWasDismissed(Message message);

    /**
     * Besides these, each message method mirrors a MessageEventListener method with the "on"
     * prefix dropped.
     */
    @Override
    boolean getHasSubscribers();
    
    @Override
    void subscribe(Object obj);

    @Override
    void unsubscribe(Object allListener);
}
