/*
 * Forwards calls from a WebView page's JavaScript into MoreTicketActionsFlow as
 * MoreTicketActionsEvent values. Each bridge method launches a coroutine in the activity's
 * lifecycleScope and dispatches exactly one event, so dispatches are cancelled once the activity
 * is destroyed. String payloads are parsed before dispatch: SMS details through Gson into SmsData,
 * and seat transfer ids through org.json.
 */
package com.dranotix.tickets.moreticketactions

import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsEvent
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsFlow

class MoreTicketActionsJSInterface(private val activity: AppCompatActivity) {

    companion object {
        const val MORE_TICKET_ACTIONS_JSBRIDGE = "Android"
        const val TAG = "MoreTicketActionsJSInterface"
    }

    @JavascriptInterface
    fun appviewCloseWebview(value: String) {
        // The value argument is ignored, and this sends the same cancel event that
        // closeWithDeeplink sends for a null deeplink.
        activity.lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCancelTransferSelected)
        }
    }

    @JavascriptInterface
    fun appviewComposeSMS(smsText: String) {
        activity.lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(
                MoreTicketActionsEvent.OnSentSMSSelected(SmsData.fromJson(smsText))
            )
        }
    }

    @JavascriptInterface
    fun appviewLaunchSMSTransfer(orderIds: String) {
        activity.lifecycleScope.launch {
            val seatTransferIds: MutableList<String> = mutableListOf()
            try {
                val jsonOrderIds = JSONObject(orderIds)
                val transferIds = jsonOrderIds.getJSONArray("seat_transfer_ids")
                for (i in 0 until transferIds.length()) {
                    seatTransferIds.add(transferIds.getString(i))
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing seat transfer ids", e)
            }
            MoreTicketActionsFlow.dispatch(
                MoreTicketActionsEvent.OnSMSTransferSelected(seatTransferIds)
            )
        }
    }

    @JavascriptInterface
    fun closeWithDeeplink(deeplink: String?) {
        activity.lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(
                if (deeplink == null) MoreTicketActionsEvent.OnCancelTransferSelected
                else MoreTicketActionsEvent.OnCloseWithDeeplinkSelected(deeplink)
            )
        }
    }

    data class SmsData(
        @SerializedName("phoneNumber") val phoneNumber: String,
        @SerializedName("message") val message: String
    ) {
        companion object {
            fun fromJson(response: String): SmsData? {
                return try {
                    // Any Gson exception, such as malformed JSON, is turned into a null result.
                    GsonBuilder().create().fromJson(response, SmsData::class.java)
                } catch (ex: Exception) {
                    null
                }
            }
        }
    }
}
