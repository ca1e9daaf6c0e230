package navigation

import android.app.Activity
import android.os.Bundle
import app.route.Route
import app.ui2.ActivityExtensionsKt
import app.ui2.RouteBundleKt

/** The route this screen was started with (the "route" extra). */
fun Activity.getRoute(): Route = ActivityExtensionsKt.getRoute(this)

/** What a screen started with startWithRoute was handed: its route. */
fun getNavigationData(activity: Activity): Route = activity.getRoute()

/** The route as fragment arguments, as getRouteArgument reads them. */
fun Route.toBundle(): Bundle = RouteBundleKt.toBundle(this)
