/*
 * Gson model of a ticket's assign. SerializedName maps the API's snake_case keys, and since every
 * parameter has a default, absent keys keep those defaults. Being Serializable, it can be carried
 * in Intents.
 */
package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The assign state of a ticket, as the tickets API returns it with the ticket.
 */
data class AssignSecureTicket(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("assign_type")
    val assignType: String? = null,
    @SerializedName("dependant")
    val dependant: Boolean = false,
    @SerializedName("recipient")
    val recipient: Recipient? = null
) : Serializable {

    /**
     * Every field is nullable with a null default, so a recipient without an e-mail or phone still
     * parses, and mapToData compares whichever of the two is present.
     */
    data class Recipient(
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("phone")
        val phone: String? = null
    ) : Serializable
}
