/*
 * Turns SDK actions into analytics events. Each track method picks an action name and some
 * key/value pairs, and send packs them into a Bundle and hands them to whatever handler
 * UserAnalyticsDelegate holds at that moment. Only trackTransferCancel belongs to the AnalyticsApi
 * interface; callers reach the other methods through the single instance that getInstance builds.
 */
package com.dranotix.tickets.eventanalytic

import android.content.Context
import android.os.Bundle
import com.dranotix.tickets.login.TMLoginApi

/**
 * Analytics of the SDK's own actions.
 */
interface AnalyticsApi {
    fun trackTransferCancel(ticketsCount: Int)
}

/**
 * Reports the SDK's actions as [UserAnalyticsDelegate] events.
 */
class TmxProxyAnalyticsApi private constructor(context: Context) : AnalyticsApi {

    /**
     * Every value goes into the Bundle as a string, whatever its type: true becomes "true", an
     * offset of 1500L becomes "1500", and a null value is stored as a null string under its key.
     */
    private fun send(action: String, vararg data: Pair<String, Any?>) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        // The handler is read on each call, so a handler the app sets later applies to every event
        // sent after that.
        UserAnalyticsDelegate.handler.sendAnalyticsEvent(UserAnalyticsDelegate.AnalyticsData(action, bundle))
    }

    /**
     * The email is not sent; only the name of the backend enum constant goes out, under the key
     * "backend".
     */
    fun trackLogout(email: String?, backendName: TMLoginApi.BackendName) =
        send("com.dranotix.tickets.LOGOUT", "backend" to backendName.name)

    fun trackDatetimeChanged() = send("com.dranotix.tickets.DATETIMECHANGED")

    fun trackNtpTimeSync(host: String, success: Boolean, isDeviceConnected: Boolean, offset: Long) =
        send(
            "com.dranotix.tickets.NTPTIMESYNC",
            "host" to host,
            "success" to success,
            "connected" to isDeviceConnected,
            "offset" to offset
        )

    fun trackSecureViewNotRefreshed() = send("com.dranotix.tickets.SECUREVIEWNOTREFRESHED")

    /**
     * The key comes from the shared ActionData names, while the action name here is a literal
     * string.
     */
    fun trackWallet(eventId: String) =
        send("com.dranotix.tickets.WALLET", UserAnalyticsActions.ActionData.EVENT_ID.actionDataName to eventId)

    fun trackTransferInit(ticketsCount: Int) =
        send(UserAnalyticsActions.Action.ACTION_TRANSFERINITIATED.actionName, "tickets_count" to ticketsCount)

    override fun trackTransferCancel(ticketsCount: Int) =
        send(UserAnalyticsActions.Action.ACTION_TRANSFERCANCELLED.actionName, "tickets_count" to ticketsCount)

    fun trackPostingCancelled(ticketsCount: Int, postingId: String?) =
        send(
            UserAnalyticsActions.Action.ACTION_RESALECANCELLED.actionName,
            "tickets_count" to ticketsCount,
            UserAnalyticsActions.ActionData.CANCEL_RESALE_POSTING_ID.actionDataName to postingId
        )

    fun screenshotTaken() = send("com.dranotix.tickets.SCREENSHOT")

    companion object {
        @Volatile
        private var instance: TmxProxyAnalyticsApi? = null

        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // null check inside synchronized stops two threads that both saw null from building two
        // instances. The instance is built from the application context, and later calls ignore
        // their argument.
        @JvmStatic
        fun getInstance(context: Context): TmxProxyAnalyticsApi =
            instance ?: synchronized(this) {
                instance ?: TmxProxyAnalyticsApi(context.applicationContext).also { instance = it }
            }
    }
}
