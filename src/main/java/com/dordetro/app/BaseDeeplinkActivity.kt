/*
 * Maps each ArticleCallbacks action onto a specific screen or dialog for activities built on
 * BaseActivity. Most callbacks build their launch through startActivityWithRoute, which starts for
 * result, so routes returned by those screens come back through onActivityResult. dismissDialog,
 * showError and navigateToRoute call startActivity directly instead, so nothing comes back from
 * them. Callbacks with empty bodies ignore their route.
 */
package com.dordetro.app

import com.dordetro.app.challenges.ChallengesActivity
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.connections.MyConnectionsActivity
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.gamedetails.GameDetailsActivity
import com.dordetro.app.news.NewsActivity
import com.dordetro.app.news.NewsArticleActivity
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.dordetro.app.settings.SettingsActivity
import com.dordetro.app.ticketmaster.MyTicketsActivity
import com.dordetro.app.ticketmaster.PurchaseActivity
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity
import com.dordetro.app.videos.VideosActivity
import app.deeplink2.ArticleCallbacks
import analytics.AnalyticsEventTrigger
import app.ui2.ActivityExtensionsKt
import app.ui2.RouteBundleKt
import app.route.Route

abstract class BaseDeeplinkActivity<T : ArticleCallbacks> : BaseActivity<T>(), ArticleCallbacks {
    /**
     * Takes the URL parameter out of the route and opens it in a custom tab through openUrl.
     */
    override fun openRoute(route: Route) =
        openUrl(RouteBundleKt.getUrlParam(route))

    override fun onPin(route: Route) = startActivityWithRoute(CustomContentDetailsActivity::class.java, route)
    override fun onLike(route: Route) = startActivityWithRoute(NewsArticleActivity::class.java, route)
    override fun onFollow(route: Route) = startActivityWithRoute(ChallengesActivity::class.java, route)
    /**
     * Does nothing with the route, as do onStop2, onRate, onDelete, onComment and onLoad.
     */
    override fun onStart2(route: Route) {}
    override fun onSave(route: Route) = startActivityWithRoute(NewsActivity::class.java, route)
    override fun onHide(route: Route) = startActivityWithRoute(GameDetailsActivity::class.java, route)
    override fun onStop2(route: Route) {}
    override fun onRate(route: Route) {}
    override fun onOpen(route: Route) = startActivityWithRoute(VideosActivity::class.java, route)
    override fun onDelete(route: Route) {}
    override fun onComment(route: Route) {}
    override fun onShare(route: Route) = startActivityWithRoute(SettingsActivity::class.java, route)
    override fun onLoad(route: Route) {}
    override fun onReport(route: Route) = startActivityWithRoute(PlayerDetailsListActivity::class.java, route)

    override fun presentRoute(route: Route) {
        // Shows a login dialog for the route instead of starting an activity.
        ActivityExtensionsKt.showClub1909LoginDialog(this, route)
    }

    override fun pushRoute(route: Route) {
        startActivityWithRoute(MyConnectionsActivity::class.java, route)
    }

    /**
     * Always opens MyTicketsActivity with an empty route, started without a result request and
     * without the hasTransition extra.
     */
    override fun dismissDialog() =
        startActivity(ActivityExtensionsKt.startWithRoute(this, MyTicketsActivity::class.java, AnalyticsEventTrigger.emptyRoute(), false))

    /**
     * Starts PurchaseActivity from the intent that newIntent builds for the given event id.
     */
    override fun showError(ticketmasterEventId: String) =
        startActivity(PurchaseActivity.newIntent(this, ticketmasterEventId))

    /**
     * Behaves like BaseActivity.openUrl: the URL opens in a custom tab.
     */
    override fun openUrl(url: String) {
        ActivityExtensionsKt.openUrlInCustomTab(this, url)
    }

    override fun navigateToRoute(route: Route) {
        startActivity(ActivityExtensionsKt.startWithRoute(this, CustomContentDetailsActivity::class.java, route, false))
    }

    override fun popToRoute(route: Route) {
        startActivityWithRoute(Club1909LoginActivity::class.java, route)
    }

    /**
     * replaceRoute and showRouteDialog both open PurchaseTicketsTabEventsActivity with the given
     * route.
     */
    override fun replaceRoute(route: Route) = startActivityWithRoute(PurchaseTicketsTabEventsActivity::class.java, route)

    override fun showRouteDialog(route: Route) = startActivityWithRoute(PurchaseTicketsTabEventsActivity::class.java, route)
}
