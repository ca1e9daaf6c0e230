package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model

import com.google.gson.annotations.SerializedName

/**
 * One ticket's assign as the assigns endpoint lists it for Archtics tickets, whose tickets response
 * does not carry it.
 */
data class TicketAssign(
    @SerializedName("ticket_id")
    override val ticketId: String? = null,
    @SerializedName("assign")
    override var assign: AssignSecureTicket? = null,
    @SerializedName("assign_status")
    override var assignStatus: String? = null
) : EventTicketAssign
