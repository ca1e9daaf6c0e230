package tabs

import app.route.Route
import ticketing2.TicketProvider
import app.button.Outcome

/**
 * What a main tab's presenters ask of the screen that shows the tab: open the other screens of the
 * app for a route, show messages and route overlays, and hand routes on to the activity.
 */
interface MainTabView {
    fun dismissRouteOverlay(route: Route)
    fun openPlayerDetails(route: Route)
    fun openSettings(route: Route)
    fun openNewsArticle(route: Route)
    fun openCustomContent(route: Route)
    fun openCustomContentDetail(route: Route)
    fun openNewsFromRoute(route: Route)
    fun openMyConnections(route: Route)
    fun openPresence()
    fun openClubLogin(route: Route)
    fun openGameDetails(route: Route)
    fun openWebView(route: Route)
    fun openTickets(route: Route)
    fun openTicketmasterEvent(ticketmasterEventId: String)
    fun showMessage(messageType: Outcome, title: String?, message: String)
    fun openVideos(route: Route)
    fun openRoute(route: Route)
    fun showRouteOverlay(route: Route)
    fun showRouteDialog(route: Route)
    fun showRouteAlert(route: Route)
    fun showRouteToast(route: Route)
    fun forwardRouteToActivity(route: Route)
    fun onRouteIgnored(route: Route)
    fun openChallenges(route: Route)
    fun openWebUrl(url: String)
    fun sendBackendRequest(backendName: TicketProvider)
}
