/*
 * Maps each app mode to a route parameter value and an analytics label; buildRoute puts the route
 * value into a new Route under appModeSwitchDialogResult.
 */
package app.deeplink2;

import app.route.Route;

public enum AppMode
{
  DORDETRO,
  BELL_CENTRE;

  private String getRouteParamValue()
  {
    if(this == BELL_CENTRE)
    {
      return "appModeBellCentre";
    }
    else {
      return "appModeDordetro";
    }
  }

  public Route buildRoute()
  {
    Route route = new Route();
    route.addParam("appModeSwitchDialogResult", getRouteParamValue());
    return route;
  }

  public String getAnalyticsValue()
  {
    switch (this)
    {
      case BELL_CENTRE:
        return "Centre Bell";

      case DORDETRO:
        return "Dordetro";

      // Both constants are handled above, so this branch is not reached with the current
      // constants.
      default:
        return "";
    }
  }
}
