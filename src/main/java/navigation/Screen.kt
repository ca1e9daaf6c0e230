package navigation

import app.route.Route

/**
 * A part of a screen that hands the routes it is asked to open on to its activity.
 */
interface Screen {
    fun navigateToRoute(route: Route)

    fun navigateTo(route: Route)
}
