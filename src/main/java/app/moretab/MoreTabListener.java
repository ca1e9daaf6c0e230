/*
 * Callbacks the More tab uses to hand off navigation: one method per tapped section, each
 * receiving the Route that triggered it, plus login and URL loading.
 */
package app.moretab;

import app.button.ResultHandler;
import app.deeplink2.RouteHandler;
import app.route.Route;

public interface MoreTabListener extends ResultHandler, RouteHandler {
    void onChallengesTapped(Route trigger);

    void onNhlTapped(Route trigger);

    void onSettingsTapped(Route trigger);

    void onVideosTapped(Route trigger);

    void onNewsTapped(Route trigger);

    void onConnectionsTapped(Route trigger);

    void openLoginPage(Route trigger);

    void loadUrl(String url);
}
