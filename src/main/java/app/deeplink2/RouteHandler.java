/*
 * Pushes a route, pops back to one, or presents one.
 */
package app.deeplink2;

import app.route.Route;

public interface RouteHandler
{
  void pushRoute(Route route);

  void popToRoute(Route route);

  void presentRoute(Route route);
}
