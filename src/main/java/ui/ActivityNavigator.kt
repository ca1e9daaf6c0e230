package ui

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.route.Route
import app.ui2.ActivityExtensionsKt
import app.ui2.RouteBundleKt
import com.dordetro.app.notifications.DeepLinkRouterActivity

/**
 * Navigation that the main tabs start from their activity: routes go through the app's deep-link
 * router, links open in a custom tab.
 */
object ActivityNavigator {
    /** Opens the route's screen through DeepLinkRouterActivity and its route table. */
    @JvmStatic
    fun launchRoute(activity: Activity, route: Route) {
        val intent = Intent(activity, DeepLinkRouterActivity::class.java)
            .putExtra("ll_deep_link_url", route.persistableString)
        activity.startActivity(intent)
    }

    /** A secondary route is a web page: its url parameter opens in a custom tab. */
    @JvmStatic
    fun launchSecondaryRoute(activity: Activity, route: Route) {
        openUrl(activity, RouteBundleKt.getUrlParam(route))
    }

    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        ActivityExtensionsKt.openUrlInCustomTab(activity, url)
    }

    /** A playing video keeps the screen on until it stops. */
    @JvmStatic
    fun notifyVideoStarted(activity: AppCompatActivity) {
        ActivityExtensionsKt.keepScreenOn(activity)
    }

    @JvmStatic
    fun notifyVideoStopped(activity: AppCompatActivity) {
        ActivityExtensionsKt.clearKeepScreenOn(activity)
    }
}
