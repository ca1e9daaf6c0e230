package app.calendar2;

import app.button.ResultHandler;
import app.route.Route;

/**
 * Action handler for events that occur in this screen.
 */
public interface CalendarListener extends ResultHandler {

  /**
   * Each callback receives the Route the event applies to. Results arrive through ResultHandler.
   */
  void onSelect(Route route);

  void onUpdate(Route route);

  void onRefresh(Route route);
}
