/*
 * A ResultHandler that is also told of tab events, each with its Route.
 */
package app.team;

import app.button.ResultHandler;
import app.route.Route;

public interface TeamEvent extends ResultHandler {
    void onTabEvent(Route route);
}
