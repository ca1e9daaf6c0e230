package app.push;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Interface by which an application can implement a handler for the app sdk to
 * delegate the handling of HMS push notification into the host app's context.
 *
 */
public interface HmsNotificationHandler {

    /**
     * Host app can implement this method in order to intercept and process push notifications
     * coming from the Huawei Mobile Services platform.
     *
     * @param intent the received intent from the push notification that was received by the
     *               HMS Push receiver.
     */
    Object handleHMSNotificationOpenIntent(Activity activity, Intent intent,
                                           Continuation<? super Unit> continuation);
}
