/*
 * Shows route dialogs, navigates to or replaces routes, dismisses dialogs and shows error text.
 */
package app.deeplink2;

import app.route.Route;

public interface RouteNavigator
{
  void showRouteDialog(Route route);

  void navigateToRoute(Route route);

  void dismissDialog();

  void showError(String error);

  void replaceRoute(Route route);
}
