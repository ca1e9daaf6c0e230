/*
 * Merges five callback interfaces into one type and adds two more Route hooks.
 */
package app.deeplink2;

import app.button.ResultHandler;
import app.route.Route;

public interface ArticleCallbacks extends
        ResultHandler,
        RouteHandler,
        ArticleListener,
        RouteNavigator,
        ArticleEventListener {
    void onComment(Route route);

    void onRate(Route route);
}
