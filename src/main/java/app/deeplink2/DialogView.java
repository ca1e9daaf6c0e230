/*
 * A result handler that can show a route and dismiss itself.
 */
package app.deeplink2;

import app.button.ResultHandler;
import app.route.Route;

public interface DialogView extends ResultHandler {
    void showRoute(Route route);

    void dismiss();
}
