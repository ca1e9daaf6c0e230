/*
 * A ResultHandler that can also open the app-mode dialog for a route.
 */
package app.home;

import app.button.ResultHandler;
import app.route.Route;

public interface HomeView extends ResultHandler {
    void showAppModeDialog(Route route);
}
