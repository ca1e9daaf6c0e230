package com.dranotix.tickets.eventanalytic

import android.os.Bundle
import com.dranotix.tickets.util.Log

/**
 * Hands the SDK's analytics events to the handler the app set; by default they are logged.
 */
object UserAnalyticsDelegate {

    data class AnalyticsData @JvmOverloads constructor(
        val actionName: String,
        val data: Bundle? = null
    )

    fun interface Handler {
        fun sendAnalyticsEvent(data: AnalyticsData?)
    }

    @JvmField
    var handler: Handler = Handler { data ->
        if (data != null) Log.d("UserAnalyticsDelegate", "analytics event ${data.actionName}")
    }

    fun getHandler(): Handler = handler
}
