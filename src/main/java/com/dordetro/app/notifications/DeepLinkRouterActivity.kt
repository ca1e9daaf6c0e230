/*
 * Routes an incoming link to a screen and then hands off navigation. onCreate takes the link from
 * the intent data, falling back to a string extra, and sends the user to MainActivity when the
 * link is absent or when parsing throws. Firebase dynamic links are unwrapped first; other links
 * are resolved directly with a launch source. ActionHandler receives this activity as its
 * ArticleCallbacks and calls back into the overrides, which start a target screen either directly
 * or through a TaskStackBuilder. pendingIntent, stored by onComment, is shared by onStart2, onRate
 * and startRouteActivity.
 */
package com.dordetro.app.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.button.Outcome
import androidx.core.app.TaskStackBuilder
import com.dordetro.app.BaseTicketmasterActivity
import com.dordetro.app.challenges.ChallengesActivity
import com.dordetro.app.common.WebViewActivity
import com.dordetro.app.common.dialog.ConfirmationDialogFragment
import com.dordetro.app.connections.Club1909LoginActivity
import com.dordetro.app.connections.MyConnectionsActivity
import com.dordetro.app.customcontent.CustomContentDetailsActivity
import com.dordetro.app.gamedetails.GameDetailsActivity
import com.dordetro.app.main.MainActivity
import com.dordetro.app.news.NewsActivity
import com.dordetro.app.news.NewsArticleActivity
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.dordetro.app.settings.SettingsActivity
import com.dordetro.app.ticketmaster.MyTicketsActivity
import com.dordetro.app.ticketmaster.PurchaseActivity
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity
import com.dordetro.app.videos.VideosActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.deeplink2.ActionHandler
import app.deeplink2.ArticleCallbacks
import app.deeplink2.LaunchSource
import analytics.AnalyticsEventTrigger
import app.ui2.ActivityExtensionsKt
import app.ui2.RouteBundleKt
import app.resources.AppModule
import app.route.Route

class DeepLinkRouterActivity : BaseTicketmasterActivity(), ArticleCallbacks {

    /**
     * Holds the subscriptions of the current resolveDeepLink call. It is replaced on each call and
     * cancelled in onDestroy.
     */
    private var subscriptions = SubscriptionGroup()

    /**
     * Never assigned in this class, so it must be set before onCreate reaches resolveDeepLink or
     * dispatchRoute runs, since reading an unset lateinit throws.
     */
    lateinit var deepLinkHandler: ActionHandler
    private var pendingIntent: Intent? = null

    init {
        // Injection runs during construction, so members are set before any lifecycle callback.
        AppModule.getInstance().injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dynamicLink = intent?.dataString
        // The intent data takes precedence over the link passed as an extra.
        var link: String? = intent.getStringExtra("ll_deep_link_url")
        link = dynamicLink ?: link

        // This is null only when the intent has neither data nor the extra. A blank link is
        // trimmed to an empty string and still goes through the try below.
        val pendingDeepLink = link?.trim()

        if (pendingDeepLink == null) {
            startActivity(Intent(this, MainActivity::class.java))
            return
        }

        try {
            // Any exception thrown inside this try, such as from Route parsing, opens MainActivity
            // instead. The Firebase listeners run later, outside it.
            val firstPathSegment = Route(pendingDeepLink).firstSegment

            when (firstPathSegment) {
                // Dynamic links are first resolved through Firebase.
                "hockeyclub.example" -> {
                    // The listeners are registered with this activity, so the Task API drops them
                    // when the activity stops. A null result and a failure both fall back to
                    // MainActivity.
                    val deepLinkFcm = FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(Uri.parse(pendingDeepLink))
                    deepLinkFcm
                        .addOnSuccessListener(
                            this
                        ) { pendingDynamicLinkData: PendingDynamicLinkData? ->

                            if (pendingDynamicLinkData != null) {
                                resolveDeepLink(pendingDynamicLinkData.link.toString(), source = LaunchSource.DYNAMIC_LINK)
                            } else {
                                startActivity(Intent(this, MainActivity::class.java))
                            }

                        }
                        .addOnFailureListener(
                            this
                        ) { startActivity(Intent(this, MainActivity::class.java)) }
                }
                // Otherwise, resolve the deep link.
                else -> {
                    // Intent data wins over notification origin: a link in dataString is DEEP_LINK
                    // even if the activity came from a notification. For example, no data, the
                    // extra set and not from a notification gives IN_APP.
                    val launchSource = when {
                        dynamicLink != null -> {
                            LaunchSource.DEEP_LINK
                        }

                        ActivityExtensionsKt.isFromNotification(this) -> {
                            LaunchSource.NOTIFICATION
                        }

                        else -> {
                            LaunchSource.IN_APP
                        }
                    }
                    resolveDeepLink(pendingDeepLink, source = launchSource)
                }
            }
        } catch (exception: Exception) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    private fun resolveDeepLink(pendingDeepLink: String, source: LaunchSource) {
        // Cancelling the previous group first means a second call leaves only one handleAction run
        // with live subscriptions.
        subscriptions.cancel()
        subscriptions = SubscriptionGroup()
        deepLinkHandler.handleAction(pendingDeepLink, this, subscriptions, source)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.cancel()
    }

    private fun navigateToTab(routePath: Route, tab: String) {
        // The tab name becomes a boolean extra on a MainActivity intent, which is started directly
        // with no parent stack.
        val intent = ActivityExtensionsKt.startWithRoute(this, MainActivity::class.java, routePath, false)
        intent.putExtra(tab, true)
        startActivity(intent)
    }

    private fun startRouteActivity(cls: Class<*>, routePath: Route = AnalyticsEventTrigger.emptyRoute()) {
        val intent = ActivityExtensionsKt.startWithRoute(this, cls, routePath, false)

        // With a stored pendingIntent, that intent goes in with its parent stack and the target is
        // pushed on top, so back returns to it. Without one, the target goes in with its own
        // parent stack. startActivities then launches the whole stack at once.
        val taskStackBuilder = TaskStackBuilder.create(this)
        if (pendingIntent != null) {
            val stackIntentParent = taskStackBuilder.addNextIntentWithParentStack(
                pendingIntent!!
            )
            if (stackIntentParent.addNextIntent(intent) == null) {
                taskStackBuilder.addNextIntentWithParentStack(intent)
            }
        } else {
            taskStackBuilder.addNextIntentWithParentStack(intent)
        }

        taskStackBuilder.startActivities()
    }

    public override fun finishWithRoute(route: Route) {
    }

    /** This screen shows no content: a message from the link handling shows as a toast. */
    override fun showMessage(outcome: Outcome, title: String?, message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    public override fun openWebView(route: Route) {
        startRouteActivity(WebViewActivity::class.java, route)
    }

    public override fun onComment(route: Route) {
        // Stores the intent without launching it. onStart2 and onRate launch it for an empty
        // route, and startRouteActivity stacks it under the next target.
        pendingIntent = ActivityExtensionsKt.startWithRoute(this, MainActivity::class.java, route, false)
        pendingIntent?.putExtra("appModeSwitch", true)
    }

    public override fun onFollow(route: Route) {
        startRouteActivity(ChallengesActivity::class.java, route)
    }

    public override fun showRouteDialog(route: Route) {
        navigateToTab(route, "navigateToPurchaseTicketsTab")
    }

    public override fun pushRoute(route: Route) {
        startRouteActivity(MyConnectionsActivity::class.java, route)
    }

    public override fun openUrl(url: String) {
        ActivityExtensionsKt.openUrlInCustomTab(this, url)
    }

    public override fun onLike(route: Route) {
        startRouteActivity(NewsArticleActivity::class.java, route)
    }

    public override fun onShare(route: Route) {
        startRouteActivity(SettingsActivity::class.java, route)
    }

    fun dispatchRoute(route: Route) {
        deepLinkHandler.onCancel(route)
    }

    public override fun showConfirmationDialog(route: Route) {
        val fragment = ConfirmationDialogFragment()
        // The route travels to the dialog as its arguments bundle, and the tag lets the fragment
        // manager find the dialog.
        fragment.arguments = RouteBundleKt.toBundle(route)
        fragment.show(supportFragmentManager, "confirmationDialog")
    }

    public override fun popToRoute(route: Route) {
        startRouteActivity(Club1909LoginActivity::class.java, route)
    }

    public override fun onStop2(route: Route) {
        navigateToTab(route, "navigateToCalendarTab")
    }

    override fun onStart2(route: Route) {
        // Opens the home tab. A stored intent (a mode switch) is reused with the home-tab flag.
        // Without one, the route opens a fresh main screen.
        if (pendingIntent != null) {
            // putExtra changes the stored intent itself, so the home-tab flag stays on it for
            // later onRate or startRouteActivity uses.
            pendingIntent?.putExtra("navigateToHomeTab", true)
            startActivity(pendingIntent)
        } else {
            navigateToTab(route, "navigateToHomeTab")
        }
    }

    public override fun onDelete(route: Route) {
        navigateToTab(route, "navigateToTeamTab")
    }

    public override fun onRate(route: Route) {
        // The stored intent is reused only for the empty route. For example, after onComment,
        // onRate(emptyRoute) relaunches it, while any other route opens a new MainActivity intent
        // for that route.
        if (pendingIntent != null && route == AnalyticsEventTrigger.emptyRoute()) {
            startActivity(pendingIntent)
        } else {
            startActivity(ActivityExtensionsKt.startWithRoute(this, MainActivity::class.java, route, false))
        }
    }

    override fun navigateToRoute(route: Route) {
        startActivity(
            ActivityExtensionsKt.startWithRoute(this, CustomContentDetailsActivity::class.java, route, false)
        )
    }

    override fun dismissDialog() {
        // No route is given, so MyTicketsActivity gets the default empty route.
        startRouteActivity(
            MyTicketsActivity::class.java
        )
    }

    override fun showError(ticketmasterEventId: String) {
        // The event id goes into PurchaseActivity's own intent, which is started directly,
        // bypassing the task stack.
        startActivity(PurchaseActivity.newIntent(this, ticketmasterEventId))
    }

    public override fun replaceRoute(route: Route) {
        startRouteActivity(PurchaseTicketsTabEventsActivity::class.java, route)
    }

    public override fun onLoad(route: Route) {
        navigateToTab(route, "navigateToMoreTab")
    }

    public override fun presentRoute(route: Route) {
        // The login dialog is shown through an activity extension with this activity as host.
        ActivityExtensionsKt.showClub1909LoginDialog(this, route)
    }

    public override fun onOpen(route: Route) {
        startRouteActivity(VideosActivity::class.java, route)
    }

    public override fun onSave(route: Route) {
        startRouteActivity(NewsActivity::class.java, route)
    }

    public override fun openRoute(route: Route) {
        // The route's persistableString is opened as a URL in a custom tab via openUrl.
        openUrl(route.persistableString)
    }

    public override fun onHide(route: Route) {
        startRouteActivity(GameDetailsActivity::class.java, route)
    }

    public override fun onPin(route: Route) {
        startRouteActivity(CustomContentDetailsActivity::class.java, route)
    }

    public override fun onReport(route: Route) {
        startRouteActivity(PlayerDetailsListActivity::class.java, route)
    }

}
