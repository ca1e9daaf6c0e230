/*
 * Base class for the main screen's tab controllers. It carries out MainTabView navigation and
 * messaging requests by forwarding them to MainActivity or ActivityNavigator. Screens open through
 * activity.openScreen with a target activity class and usually a route, and ticketing requests go
 * to androidTicketmasterService. Subclasses inherit these defaults and may override onTabRefresh
 * and the open methods.
 */
package com.dordetro.app.main

import ticketing2.TicketProvider
import app.button.Outcome
import com.dordetro.app.challenges.ChallengesActivity
import com.dordetro.app.common.BaseViewController
import com.dordetro.app.common.WebViewActivity
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.connections.MyConnectionsActivity
import com.dordetro.app.connections.PresenceSDKActivity
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.gamedetails.GameDetailsActivity
import com.dordetro.app.news.NewsArticleActivity
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.dordetro.app.service.AndroidTicketmasterService
import com.dordetro.app.settings.SettingsActivity
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity
import com.dordetro.app.videos.VideosActivity
import app.route.Route
import tabs.MainTabView
import ui.ActivityNavigator

abstract class MainTabViewController<VM>(
        private val activity: MainActivity,
) : BaseViewController<VM>(activity), MainTabView {

    /**
     * Must be assigned before openTicketmasterEvent or sendBackendRequest is called, since both
     * use it directly.
     */
    lateinit var androidTicketmasterService: AndroidTicketmasterService

    /**
     * Only stored here: setTabActive writes it, isTabActive reads it, and FeedTabViewController
     * sets it to true when created.
     */
    private var isTabActive = false

    fun isTabActive() = isTabActive

    fun setTabActive(isActive: Boolean) {
        isTabActive = isActive
    }

    override fun dismissRouteOverlay(route: Route) {
        activity.dismissRouteOverlay(route)
    }

    override fun openPlayerDetails(route: Route) {
        activity.openScreen(
            PlayerDetailsListActivity::class.java,
            route,
        )
    }

    override fun openSettings(route: Route) {
        activity.openScreen(
            SettingsActivity::class.java,
            route,
        )
    }

    override fun openNewsArticle(route: Route) {
        activity.openScreen(
            NewsArticleActivity::class.java,
            route,
        )
    }

    /**
     * openCustomContent and openCustomContentDetail open the same CustomContentDetailsActivity
     * with the route; openNewsArticle and openNewsFromRoute likewise both open
     * NewsArticleActivity.
     */
    override fun openCustomContent(route: Route) {
        activity.openScreen(
            CustomContentDetailsActivity::class.java,
            route,
        )
    }

    override fun openCustomContentDetail(route: Route) {
        activity.openScreen(
            CustomContentDetailsActivity::class.java,
            route,
        )
    }

    override fun openNewsFromRoute(route: Route) {
        activity.openScreen(
            NewsArticleActivity::class.java,
            route,
        )
    }

    override fun openMyConnections(route: Route) {
        activity.openScreen(
                MyConnectionsActivity::class.java,
                route,
        )
    }

    /**
     * Opens the presence screen without a route, unlike the other screen openers here.
     */
    override fun openPresence() {
        activity.openScreen(
                PresenceSDKActivity::class.java,
        )
    }

    override fun openClubLogin(route: Route) {
        activity.openScreen(
            Club1909LoginActivity::class.java,
            route,
        )
    }

    override fun openGameDetails(
            route: Route,
    ) {
        activity.openScreen(
            GameDetailsActivity::class.java,
            route,
        )
    }

    override fun openWebView(route: Route) {
        activity.openScreen(
                WebViewActivity::class.java,
                route,
        )
    }

    override fun openTickets(route: Route) {
        activity.openScreen(
                PurchaseTicketsTabEventsActivity::class.java,
                route,
        )
    }

    /**
     * Hands the event id and the activity straight to the ticketing service.
     */
    override fun openTicketmasterEvent(
            ticketmasterEventId: String,
    ) {
        androidTicketmasterService.openEvent(activity, ticketmasterEventId)
    }

    /**
     * Forwarded unchanged to the activity; title may be null.
     */
    override fun showMessage(
            messageType: Outcome,
            title: String?,
            message: String,
    ) {
        activity.showMessage(messageType, title, message)
    }

    override fun openVideos(route: Route) {
        activity.openScreen(
                VideosActivity::class.java,
                route,
        )
    }

    override fun openRoute(route: Route) {
        ActivityNavigator.launchRoute(activity, route)
    }

    override fun showRouteOverlay(route: Route) {
        activity.showRouteOverlay(route)
    }

    override fun showRouteDialog(route: Route) {
        activity.showRouteDialog(route)
    }

    override fun showRouteAlert(route: Route) {
        activity.showRouteAlert(route)
    }

    override fun showRouteToast(route: Route) {
        activity.showRouteToast(route)
    }

    override fun forwardRouteToActivity(route: Route) {
        activity.forwardRouteToActivity(route)
    }

    /**
     * Ignored routes produce no action here, and subclasses may override this.
     */
    override fun onRouteIgnored(route: Route) {
    }

    override fun openChallenges(route: Route) {
        activity.openScreen(
                ChallengesActivity::class.java,
                route,
        )
    }

    override fun openWebUrl(url: String) {
        ActivityNavigator.openUrl(
            activity,
            url,
        )
    }

    /**
     * Passes the chosen TicketProvider to the ticketing service's connect.
     */
    override fun sendBackendRequest(backendName: TicketProvider) {
        androidTicketmasterService.connect(backendName)
    }

    /**
     * Does nothing by default; the feed tab overrides it to scroll its list to the top.
     */
    open fun onTabRefresh() {}

    /**
     * This and the next two are open defaults that forward to the matching MainActivity methods;
     * finishWithRoute hands its route to handleRoute.
     */
    open fun openUrl(url: String) = activity.openUrl(url)

    open fun showConfirmationDialog(route: Route) = activity.showConfirmationDialog(route)

    open fun finishWithRoute(route: Route) = activity.handleRoute(route)

}
