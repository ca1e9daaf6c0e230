/*
 * Route-taking navigation targets for the presenter; its other view calls are inherited through
 * ArticleCallbacks.
 */
package gamedetails;

import app.deeplink2.ArticleCallbacks;
import app.route.Route;

public interface GameDetailsView extends ArticleCallbacks {
    void onNavigate(Route route);

    void showPlayer(Route route);

    void showDialog(Route route);

    void onTabSelected(Route route);

    void showStats(Route route);
}
