/*
 * Parses the cancel-transfer answer with Gson and gives null instead of throwing when the JSON
 * cannot be read.
 */
package com.dranotix.tickets.transfer

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.util.Log

/**
 * Answer of a cancel-transfer request; Host transfers are cancelled asynchronously and report a
 * polling key and rate.
 */
data class TmxCancelTransferResponseBody(
    @SerializedName("status")
    val status: PollingTransferStatus? = null,
    @SerializedName("polling_key")
    val pollingKey: String? = null,
    @SerializedName("polling_rate")
    val pollingRate: Long? = null
) {
    /**
     * Returns the same value as status.
     */
    fun getPollingStatus(): PollingTransferStatus? = status

    companion object {
        private val TAG = TmxCancelTransferResponseBody::class.java.simpleName

        @JvmStatic
        fun fromJson(response: String?): TmxCancelTransferResponseBody? =
            try {
                // Gson reports malformed text as JsonSyntaxException, a RuntimeException, which is
                // caught below; a null response makes fromJson return null.
                GsonBuilder().create().fromJson(response, TmxCancelTransferResponseBody::class.java)
            } catch (e: RuntimeException) {
                Log.e(TAG, "Error parsing JSON: ${e.message}")
                null
            }
    }
}
