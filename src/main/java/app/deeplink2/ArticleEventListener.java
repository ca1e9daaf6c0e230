/*
 * Declares four void callbacks, each taking a single Route.
 */
package app.deeplink2;

import app.route.Route;

public interface ArticleEventListener {
    void onStart2(Route route);

    void onStop2(Route route);

    void onDelete(Route route);

    void onLoad(Route route);
}
