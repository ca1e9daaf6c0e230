/*
 * Turns the accept-invite JSON body into a polling key and a polling interval in milliseconds, and
 * returns null instead of throwing when the text cannot be parsed.
 */
package com.dranotix.tickets.transfer.inapp.polling

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.util.Log

data class AcceptInviteResponse(
    @SerializedName("polling_key")
    val pollingKey: String,
    @SerializedName("polling_rate")
    var pollingRate: Long = 5000
) {

    companion object {

        private val TAG = AcceptInviteResponse::class.java.simpleName

        @JvmStatic
        fun fromJson(response: String): AcceptInviteResponse? {
            return try {
                val gson = GsonBuilder().create()
                val parsed: AcceptInviteResponse? = gson.fromJson(response, AcceptInviteResponse::class.java)
                // A zero polling_rate is reset to the 5000 ms default. Gson may also leave 0 when
                // the field is absent.
                if (parsed != null && parsed.pollingRate == 0L) parsed.pollingRate = 5000
                parsed
            } catch (exception: RuntimeException) {
                // Gson reports malformed JSON as a RuntimeException, so the error is logged and
                // null is returned.
                Log.e(TAG, "Error parsing JSON: " + exception.message)
                null
            }
        }
    }
}
