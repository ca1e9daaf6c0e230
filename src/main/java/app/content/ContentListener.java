/*
 * Extends ResultHandler with a hook that binds content for a route.
 */
package app.content;

import app.button.ResultHandler;
import app.route.Route;

public interface ContentListener extends ResultHandler {
    void bindContent(Route route);
}
