package navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import app.button.ResultHandler
import app.route.Route
import app.ui2.ActivityExtensionsKt

/** The route a dialog or fragment was opened with (RouteBundleKt.toBundle puts it in the arguments). */
fun getRouteArgument(fragment: Fragment): Route = Route(fragment.arguments?.getString("route"))

/** Hands a route chosen in a dialog or fragment to its screen, which routes it on. */
fun openRoute(fragment: Fragment, route: Route) {
    (fragment.activity as? ResultHandler)?.handleRoute(route)
}

fun Activity.openUrlInCustomTab(url: String) = ActivityExtensionsKt.openUrlInCustomTab(this, url)
