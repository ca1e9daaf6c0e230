/*
 * Suspend-style display of one notification, resuming with a Boolean result.
 */
package du;

import au.NotificationData;

import oz.Continuation;

public interface NotificationDisplayer {
    Object displayNotification(NotificationData notificationData, Continuation<? super Boolean> continuation);
}
