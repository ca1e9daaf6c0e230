/*
 * Maps the transfer request to Gson snake_case keys; every field is optional and defaults to null,
 * so a caller sets only what its transfer needs.
 */
package com.dranotix.tickets.transfer

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that starts a transfer of tickets to a recipient.
 */
data class InitiateTransferPostBody(
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("order_token") val orderToken: String? = null,
    @SerializedName("encoded_order_id") val encodedOrderId: String? = null,
    @SerializedName("seat_transfer_ids") val seatTransferIds: List<String>? = null,
    @SerializedName("ticket_ids") val ticketIds: List<String>? = null,
    @SerializedName("send_archtics_sql") val sendArchticsSql: Boolean? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("recipient") val recipient: TransferRecipient? = null
) {
    /**
     * The recipient's contact data, sent nested under the recipient key; every part may be null.
     */
    data class TransferRecipient(
        @SerializedName("first_name") val firstName: String? = null,
        @SerializedName("last_name") val lastName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phone") val phone: String? = null
    )
}
