/*
 * Handles screen actions given as a Route, on top of ResultHandler.
 */
package app.card2;

import app.button.ResultHandler;
import app.route.Route;

public interface ScreenActionHandler extends ResultHandler {
  void handle(Route route);
}
