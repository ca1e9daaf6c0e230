package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import java.io.Serializable

/**
 * One ticket in the assign screens: its seat label, whether it can be transferred and assigned,
 * and whether it was already scanned.
 */
data class TicketUI(
    val ticketId: String,
    val label: String,
    val status: Status,
    val assignStatus: Status,
    val scanned: Boolean,
    val assignEligible: Boolean
) : Serializable {

    enum class Status {
        AVAILABLE, INELIGIBLE
    }
}
