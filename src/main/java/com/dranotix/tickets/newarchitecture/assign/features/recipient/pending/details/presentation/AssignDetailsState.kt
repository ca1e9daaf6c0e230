/*
 * Tracks the two phases separately. Each phase stays null until it starts and then holds its
 * loading flag, its result and its error. Errors are kept as display strings rather than
 * Throwables.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.domain.model.AssignDetails

/**
 * UI state for the [AssignDetailsViewModel]: loading the details, then accepting the assign.
 */
data class AssignDetailsState(
    val details: Details? = null,
    val accept: Accept? = null
) {
    data class Details(
        val isLoading: Boolean = false,
        val data: AssignDetails? = null,
        val error: String? = null
    )

    data class Accept(
        val isLoading: Boolean = false,
        val accepted: Accepted? = null,
        val error: String? = null
    ) {
        /**
         * The only thing kept from a successful accept is a ticket count.
         */
        data class Accepted(val ticketsCount: Int)
    }
}
