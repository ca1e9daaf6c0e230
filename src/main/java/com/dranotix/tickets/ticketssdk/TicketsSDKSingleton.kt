package com.dranotix.tickets.ticketssdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.presencesdk.EventTicketsConfiguration
import com.dranotix.presencesdk.EventTicketsManager
import com.dranotix.presencesdk.EventsConfiguration
import com.dranotix.presencesdk.EventsManager
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.TicketsOrderDelegate
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.event_tickets.EventListBusManager
import com.dranotix.tickets.event_tickets.EventListBusManagerImpl
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.event_tickets.modules.InvitesBusManager
import com.dranotix.tickets.event_tickets.modules.InvitesBusManagerImpl
import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.orderupgrade.OrderUpgrade
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractor
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractorWithTmLoginApi
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.TMTicketsTheme
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Tickets SDK singleton that provides entry points into the SDK.
 *
 */
object TicketsSDKSingleton {
    private val TAG = TicketsSDKSingleton::class.java.name

    /**
     * Set by both jumpToOrderOrEvent overloads and cleared only by needInvalidateCache.
     */
    private val mDoInvalidateServerCache = AtomicBoolean(false)

    /**
     * Null until setTicketsSdkClient is called. Until then every delegating call here returns null
     * or does nothing.
     */
    private var ticketsSDKClient: TicketsSDKClient? = null

    var moduleDelegate: TicketsModuleDelegate? = null
    var orderDelegate: TicketsOrderDelegate? = null

    private var logoutMenuCallback: (() -> Unit)? = null
    var canShowHelp = false

    /**
     * A weak reference, so the singleton does not keep the listener alive. Readers must handle
     * get() returning null after collection.
     */
    var contextMenuListener : WeakReference<ContextMenuListener>? = null

    /**
     * Created once with the object and shared for the life of the process.
     */
    val eventListBusManager: EventListBusManager = EventListBusManagerImpl()

    /**
     * Created once with the object and shared for the life of the process.
     */
    val invitesBusManager: InvitesBusManager = InvitesBusManagerImpl()

    val logoutMenuItemCallback: (() -> Unit)?
        get() {
            return logoutMenuCallback
        }


    fun addLogoutMenuItemToEventsScreen(listener: () -> Unit) {
        // Only one callback is kept; a later call replaces the earlier one.
        logoutMenuCallback = listener
    }
    /**
     * Returns information about the signed-in member
     *
     * @return the [TMMemberInfo] object if no errors; else, null
     */

    fun getDetails(context: Context): TMMemberInfo? {
        return ticketsSDKClient?.getDetails(context)
    }

    /**
     * Starts the login process.
     *
     * @param activity the [FragmentActivity] instance for login view opening
     */

    fun getLoginIntent(activity: FragmentActivity): Intent? {
        // The extra is added only when a client is set and returns an intent. For version 1.2.3
        // the value is "Tickets v1.2.3".
        var intent = ticketsSDKClient?.login(activity)
        intent?.putExtra(
            "LOGIN_LANDING_PAGE_NAME_AND_VERSION",
            "Tickets v${versionNumber}"
        )
        // Null when no client is set or the client returns no intent.
        return intent
    }

    /**
     * Logout from sdk. Set log out interactor for logging out
     * @param context - [Context] (Activity Context)
     * @param logoutInteractor - [LogoutInteractor] specify to be logged out with
     * @param block - the code block to execute after logout
     */

    fun logout(
        context: Context,
        logoutInteractor: LogoutInteractor,
        block: (() -> Unit)? = null
    ) {
        ticketsSDKClient?.logout(context, logoutInteractor, block)
    }

    /**
     * Logout from sdk. Set log out interactor for logging out
     * @param context - [Context] (Activity Context)
     * @param logoutInteractor - [LogoutInteractor] specify to be logged out with
     */

    fun logout(
        context: Context,
        logoutInteractor: LogoutInteractor
    ) {
        // Same as the three-argument overload with no block to run after logout.
        ticketsSDKClient?.logout(context, logoutInteractor, null)
    }

    /**
     * Logout from sdk. Set log out interactor for logging out
     * @param context - [Context] (Activity Context)
     * @param block - the code block to execute after logout
     */

    fun logout(
        context: Context,
        block: (() -> Unit)? = null
    ) {
        // A new LogoutInteractorWithTmLoginApi is built from the given context on every call.
        logout(
            context,
            LogoutInteractorWithTmLoginApi(context),
            block
        )
    }

    /**
     * Logout from sdk using the TM login api interactor.
     * @param context - [Context] (Activity Context)
     */

    fun logout(
        context: Context
    ) {
        logout(context, LogoutInteractorWithTmLoginApi(context), null)
    }

    /**
     * Gets the [Fragment] containing the TmxEventFragment.
     *
     * @param context the Activity Context instance
     * @return the TmxEventFragment instance
     */
    fun getEventsFragment(context: Context): Fragment? =
        ticketsSDKClient?.eventsFragment

    /**
     * Gets the [Fragment] containing the TmxEventFragment.
     *
     * @param context the Activity Context instance
     * @param memberId The member id associated with the instance of the events fragment
     * @return the TmxEventFragment instance
     */
    fun getEventsFragmentByMemberId(context: Context, memberId: String): Fragment? =
        ticketsSDKClient?.getEventsFragmentByMemberId(context, memberId)

    /**
     * Get a list of events for the signed in user. Only supported for TM and LN apps;
     * otherwise the call is only logged.
     *
     * @param context the Activity Context instance for background service
     * @param eventsConfiguration the EventsConfiguration instance holding the events listener
     */
    fun getEvents(context: Context, eventsConfiguration: EventsConfiguration) {
        // Apps that are neither TM nor LN get only a log line. The events listener is never
        // invoked.
        if (!CommonUtils.checkIfTmApp(context) && !CommonUtils.checkIfLnApp(context)) {
            Log.i(
                TAG,
                "getEvents not supported for this configuration ${context.applicationInfo.packageName}"
            )
            return
        }

        val eventsManager = EventsManager(context)
        // Without a listener no request is made.
        eventsConfiguration.eventsListener?.let {
            eventsManager.getEvents(
                it
            )
        }
    }

    /**
     * Fetches the tickets of a single order of an event and reports them to the configuration's listener.
     * Only supported for TM and LN apps; otherwise the call is only logged.
     *
     * @param context the Activity Context instance for background service
     * @param eventTicketsConfiguration the EventTicketsConfiguration instance holding the event, order id and listener
     */
    fun getOrderTickets(context: Context, eventTicketsConfiguration: EventTicketsConfiguration) {
        if (!CommonUtils.checkIfTmApp(context) && !CommonUtils.checkIfLnApp(context)) {
            Log.i(
                TAG,
                "getOrderTickets not supported for this configuration ${context.applicationContext.packageName}"
            )
            return
        }

        val eventTicketsManager = EventTicketsManager(context)
        // All three values must be present; otherwise nothing is fetched and the listener is never
        // called. The getters are read again below, and the `!!` relies on them returning the same
        // non-null values.
        if (eventTicketsConfiguration.psdkEvent != null && !eventTicketsConfiguration.orderId
                .isNullOrEmpty() && eventTicketsConfiguration.eventTicketsListener != null
        ) {
            eventTicketsManager.getOrderTickets(
                eventTicketsConfiguration.psdkEvent!!,
                eventTicketsConfiguration.orderId!!,
                eventTicketsConfiguration.eventTicketsListener!!
            )
        }
    }

    /**
     * Sets the environment to be Production or Staging.
     *
     * @param context Application Context
     * @param env the environment to be set
     */

    fun setEnvironment(context: Context, env: SDKEnvironment) {
        // Unlike the three-argument overload, this one does not update
        // ConfigManager.hostEnvironment; it passes US to TmxGlobalConstants only.
        TmxGlobalConstants.setEnvironment(env, HostEnvironment.US, context)
    }

    /**
     * Sets the environment to be Production or Staging.
     *
     * @param context Application Context
     * @param env the developer environment to be set
     * @param environment the host environment to be set; US when null
     */

    fun setEnvironment(context: Context, env: SDKEnvironment, environment: HostEnvironment?) {
        // A null host environment falls back to US. The same value is stored in ConfigManager and
        // passed to TmxGlobalConstants.
        ConfigManager.getInstance(context).hostEnvironment = environment ?: HostEnvironment.US
        TmxGlobalConstants.setEnvironment(env, environment ?: HostEnvironment.US, context)
    }

    /**
     * Opens the order upgrade web view.
     *
     * @param context Application Context
     * @param venueId the venueId passed to the order upgrade web view
     */

    fun presentOrderUpgrade(context: Context, venueId: String?) {
        OrderUpgrade().openOrderUpgradeWebView(context, venueId)
    }

    /**
     * Gets the [TMAuthentication] held by the SDK client.
     *
     * @return the [TMAuthentication] instance
     */

    fun getTMAuthentication(): TMAuthentication? =
        ticketsSDKClient?.tmAuthentication

    /**
     * Sets the [TMTicketsTheme] attribute for the colors
     * theme of the SDK. To reflect the change, the SDK view needs to restart.
     *
     * @param context Activity Context instance
     * @param themeColor the [TMTicketsTheme] instance
     *
     */

    fun setThemeColor(context: Context, themeColor: TMTicketsTheme) {
        ticketsSDKClient?.setThemeColor(context, themeColor)
    }
    /**
     * Null when no client is set.
     */
    val primaryColor: Int?
        /**
         * Gets main theme color that have been set
         */
        get() = ticketsSDKClient?.run {
            getPrimaryColorFromColors(
                tmTicketsTheme
            )
        }

    /**
     * Sets the web environment.
     *
     * @param webEnv WebEnvironment
     */

    fun setWebEnvronment(webEnv: WebEnvironment) {
        // Behaves the same as setWebEnvironment.
        TmxGlobalConstants.setWebEnvironment(webEnv)
    }

    /**
     * Sets the web environment.
     *
     * @param webEnv WebEnvironment
     */

    fun setWebEnvironment(webEnv: WebEnvironment) {
        TmxGlobalConstants.setWebEnvironment(webEnv)
    }


    /**
     * Sets the branding colors for the SDK.
     * @param context the Activity Context to apply the theme
     * @param brandingColor main branding color
     * @param headerColor header color
     * @param ticketColor ticket color
     */

    fun setBrandingColors(
        context: Context,
        @ColorInt brandingColor: Int? = null,
        @ColorInt headerColor: Int? = null,
        @ColorInt ticketColor: Int? = null
    ) {
        ticketsSDKClient?.setBrandingColors(
            context,
            brandingColor,
            headerColor,
            ticketColor
        )
    }


    /**
     * Jumps to an event or order with the given action.
     *
     * @param context the Activity Context instance
     * @param searchId orderId or eventId
     * @param actionType view, sell or transfer
     */

    fun jumpToOrderOrEvent(
        context: Context,
        searchId: String?,
        actionType: ActionType
    ) {
        // This check only logs. The jump still goes ahead without a started events fragment.
        if (getEventsFragment(context) == null) {
            Log.i(
                TAG,
                "jumpToOrder but SDK is not started! It could be that JTO from Experience flow."
            )
        }

        Log.d(TAG, "jumpToOrder launched")
        mDoInvalidateServerCache.set(true)

        val eventsFragment =
            getEventsFragment(context)?.getFragmentByClass(TmxEventListView::class.java.name)
        // The list is refreshed only when a TmxEventListView is a child of the events fragment.
        // Otherwise the jump proceeds without a refresh.
        if (eventsFragment is TmxEventListView) {
            Log.d(
                TAG,
                "EventListView is not found, launching in background to have the way to return"
            )
            eventsFragment.refreshEventList(false)
        }

        val intent = Intent(context, EventTicketsView::class.java)

        // CLEAR_TOP with SINGLE_TOP reuses an EventTicketsView already in the task. Activities
        // above it are finished and it receives this intent as a new intent, so repeated jumps do
        // not stack copies.
        intent.setAction("android.intent.action.VIEW_EVENT")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("JUMPTOEVENT_search_string", searchId)
                .putExtra("JUMPTOEVENT_id_type", "any")
                .putExtra("JUMPTOEVENT_action_type", actionType.name)

        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. Without it Android rejects the startActivity call.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    /**
     * Jumps to an event or order, treating the id as any id type.
     *
     * @param context the Activity Context instance
     * @param eventId orderId or eventId
     */
    fun jumpToOrderOrEvent(
        context: Context,
        eventId: String) {
        // Delegates with EventIdType.any. No action type extra is sent.
        jumpToOrderOrEvent(context, eventId, EventIdType.any)
    }

    /**
     * Jumps to an event or order.
     *
     * @param context the Activity Context instance
     * @param eventId orderId or eventId
     * @param eventIdType event, order or any
     */
    fun jumpToOrderOrEvent(
        context: Context,
        eventId: String,
        eventIdType: EventIdType) {
        if (getEventsFragment(context) == null) {
            Log.i(
                TAG,
                "jumpToOrder but SDK is not started! It could be that JTO from Experience flow."
            )
        }

        Log.d(TAG, "jumpToOrder launched")
        mDoInvalidateServerCache.set(true)

        val eventsFragment =
            getEventsFragment(context)?.getFragmentByClass(TmxEventListView::class.java.name)
        if (eventsFragment is TmxEventListView) {
            Log.d(
                TAG,
                "EventListView is not found, launching in background to have the way to return"
            )
            eventsFragment.refreshEventList(false)
        }

        val intent = Intent(context, EventTicketsView::class.java)

        intent.setAction("android.intent.action.VIEW_EVENT")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("JUMPTOEVENT_search_string", eventId)
                .putExtra("JUMPTOEVENT_id_type", eventIdType.name)

        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }


    /**
     * Returns true at most once per jump: compareAndSet reads the flag and clears it in one atomic
     * step, so only one caller sees true. Later calls return false until a jump sets the flag
     * again.
     */
    fun needInvalidateCache() = mDoInvalidateServerCache.compareAndSet(true, false)

    // Returns the last child fragment whose class name contains the given name
    private fun Fragment.getFragmentByClass(className: String?):Fragment? {
        var childFragment: Fragment? = null
        // Any exception, for example from reading childFragmentManager of a fragment that is not
        // attached, is logged. The method then returns the match found so far, or null.
        try {
            val fragments = childFragmentManager.fragments
            for (fragment in fragments) {
                val classnameNew = fragment.javaClass.name
                // Case-sensitive substring match on the runtime class name. The loop keeps going,
                // so the last matching child wins.
                if (classnameNew.contains(className!!, false)) {
                    childFragment = fragment
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Fragment may be not attached")
        }
        return childFragment
    }

    /**
     * Null when no client is set.
     */
    fun getColors(): TicketsColors ? = ticketsSDKClient?.getColors()

    val versionNumber: String
        get() = CommonUtils.getPsdkVersionString()

    fun registerContextMenuListener(listener: ContextMenuListener) {
        // Replaces any listener registered before.
        contextMenuListener = WeakReference(listener)
    }

    fun unregisterContextMenuListener() {
        contextMenuListener = null
    }

    /**
     * Replaces any previously set client. Later calls go to the new one.
     */
    fun setTicketsSdkClient(client: TicketsSDKClient) {
        ticketsSDKClient = client
    }

    /***
     * This enum is used in functions to specify the network in which to use
     */

    @Suppress("unused")
    enum class SDKEnvironment {
        Production,
        Staging,
        Preprod,
        QA,
        TEST
    }
    /**
     * This enum is used in functions to specify the host environment
     */
    enum class HostEnvironment {
        US,
        UK
    }

    /**
     * This enum is used in functions to specify the network in which to web view pages in
     */

    enum class WebEnvironment {
        Production,
        Staging,
        Preprod,
        Preprod2,
        Preprod3,
        QA,
        Alpha,
        Beta,
        AppDemo
    }

    /**
     * This enum is used in functions to jump to event and specify the action type
     */
    enum class ActionType {
        view,
        sell,
        transfer
    }

    /**
     * This enum is used to specify the Id type used to jump to Event
     */
    enum class EventIdType {
        event,
        order,
        any
    }
}
