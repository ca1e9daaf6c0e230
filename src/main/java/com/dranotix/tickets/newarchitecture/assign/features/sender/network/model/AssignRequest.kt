package com.dranotix.tickets.newarchitecture.assign.features.sender.network.model

import com.google.gson.annotations.SerializedName

/**
 * The body of an assign: the tickets (the chosen one first, then its dependants), the recipient
 * (none for a SELF delivery) and the delivery type.
 */
data class AssignRequest(
    @SerializedName("friendly_name")
    val friendlyName: String,
    @SerializedName("tickets")
    val tickets: List<Ticket>,
    @SerializedName("recipient")
    val recipient: Recipient? = null,
    @SerializedName("e_delivery_type")
    val eDeliveryType: String
) {
    data class Ticket(
        @SerializedName("id")
        val id: String,
        @SerializedName("dependant")
        val dependant: Boolean
    )

    data class Recipient(
        @SerializedName("email")
        val email: String?,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("phone")
        val phone: String?
    )
}
