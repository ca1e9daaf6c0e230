package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import java.io.Serializable

/**
 * The event that an assign starts from, with its tickets as the assign screens show them. It
 * travels to the assign screen in an Intent.
 */
data class EventUI(
    val id: String,
    val name: String,
    val tickets: MutableList<TicketUI>
) : Serializable
