/*
 * Declares a Route cancel hook and an action-code handler taking callbacks, subscriptions and
 * launch source.
 */
package app.deeplink2;

import app.route.Route;
import com.dralanor.scratch.core.event.SubscriptionGroup;

public interface ActionHandler {
    void onCancel(Route route);

    void handleAction(String actionCode, ArticleCallbacks callbacks, SubscriptionGroup event, LaunchSource launchSource);
}
