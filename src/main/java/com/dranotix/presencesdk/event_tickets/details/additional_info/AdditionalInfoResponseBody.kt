package com.dranotix.presencesdk.event_tickets.details.additional_info

import com.google.gson.annotations.SerializedName

/**
 * One entry of the tickets' additional info: the price code of a ticket.
 */
data class AdditionalInfoResponseBody(
    @SerializedName("ticket_id") val ticketId: String? = null,
    @SerializedName("price_code") val priceCode: String? = null
)
