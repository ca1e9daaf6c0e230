/*
 * A callback contract for message lifecycle events: before and after display, before and after
 * dismissal, page changes, and actions on a message or on its preview.
 */
package app.message;

import app.messaging.Message;
import app.messaging.MessageAction;
import app.messaging.MessagePage;

/**
 * All observers of message events should implement this interface
 */
public interface MessageEventListener {

    void onMessageActionOccurredOnMessage(Message message, MessageAction messageAction);

    void onMessageActionOccurredOnPreview(Message message, MessageAction messageAction);

    /**
     * Receives the page that is now shown for the message.
     */
    void onMessagePageChanged(Message message, MessagePage messagePagePresentedModel);

    void onMessageWasDismissed(Message message);

    void onMessageWasDisplayed(Message message);

    void onMessageWillDismiss(Message message);

    void onMessageWillDisplay(Message message);
}
