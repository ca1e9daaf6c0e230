/*
 * Exposes methods that the page in the web view calls from JavaScript, and turns each call into a
 * MoreTicketActionsFlow event. JavascriptInterface methods run on a WebView thread, so each one
 * launches in the activity's lifecycleScope, which runs the dispatch on the main thread and
 * cancels it once the activity is destroyed.
 */
package com.dranotix.presencesdk.moreticketactions

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class MoreTicketActionsJSInterface(private val activity: AppCompatActivity) {
    companion object {
        const val MORE_TICKET_ACTIONS_JSBRIDGE = "Android"
        const val TAG = "MoreTicketActionsJSInterface"
    }

    @JavascriptInterface
    fun appviewCloseWebview(value: String) {
        activity.lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCancelTransferSelected)
        }
    }

    @JavascriptInterface
    fun appviewLaunchSMSTransfer(orderIds: String) {
        // Expects a JSON object such as {"seat_transfer_ids":["a","b"]}, which yields [a, b]. The
        // event is dispatched even when parsing fails, carrying only the ids read before the
        // failure, often none.
        activity.lifecycleScope.launch {
            val eventIds = arrayListOf<String>()
            try {
                val jsonObject = JSONObject(orderIds)
                val seatTransferIds: JSONArray = jsonObject.getJSONArray("seat_transfer_ids")
                for (i in 0 until seatTransferIds.length()) {
                    eventIds.add(seatTransferIds.getString(i))
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing seat transfer ids", e)
            }
            MoreTicketActionsFlow.dispatch(
                MoreTicketActionsEvent.OnSMSTransferSelected(eventIds)
            )
        }
    }

    @JavascriptInterface
    fun closeWithDeeplink(deeplink: String?) {
        activity.lifecycleScope.launch {
            // A null deeplink is treated as a plain cancel.
            MoreTicketActionsFlow.dispatch(
                if (deeplink == null) MoreTicketActionsEvent.OnCancelTransferSelected
                else MoreTicketActionsEvent.OnCloseWithDeeplinkSelected(deeplink)
            )
        }
    }
}
