package com.dranotix.tickets.transfer

import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.google.gson.annotations.SerializedName

/**
 * Answer to a transfer request. The recipient, note and channel are not sent back by the server:
 * the transfer dialog copies them in from its own request.
 */
data class TmxInitiateTransferResponseBody(
    @SerializedName("transfer_id") val transferId: String? = null,
    @SerializedName("transfer_status") val transferStatus: String? = null,
    @SerializedName("transfer_url") val transferUrl: String? = null,
    @SerializedName("polling_status") val pollingStatus: PollingTransferStatus? = null,
    @SerializedName("polling_key") val pollingKey: String? = null,
    @SerializedName("polling_rate") val pollingRate: Long? = null,
    val recipient: InitiateTransferPostBody.TransferRecipient? = null,
    val note: String? = null,
    val transferRecipientType: TransferRecipientType? = null
) {
    val transferType: TransferRecipientType?
        get() = transferRecipientType
}
